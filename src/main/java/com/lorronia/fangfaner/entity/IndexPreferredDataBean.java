/*
 * Holds one row of a home page house list as it comes from a reply. No field has a setter or
 * constructor, so values can only be filled in from outside by setting the fields directly, and a
 * new instance holds zeros, false and nulls. The two nested types carry the tag lists shown with a
 * row.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the home page house lists (preferred, recommended, second-hand, rent, new houses).
 * Houses fill the title, room counts, area and prices; new-house rows fill the name, cover photo,
 * area range, average price, project type and image mark.
 */
public class IndexPreferredDataBean {

    private int ID;
    private int HouseType;
    private String Title;
    private String Name;
    private int CountF;
    private int CountT;
    private double ProducingArea;
    private String OrientationName;
    private String AreaName;
    private String ShangQuanName;
    /**
     * Both prices are plain doubles with no unit of their own. The unit text is kept apart in
     * PriceUnit and AvgPriceUnit.
     */
    private double Price;
    private String PriceUnit;
    private double UnitPrice;
    private String AvgPriceUnit;
    private String ImageUrl;
    /**
     * These are two separate flags, so a row can have both, either or neither set.
     */
    private boolean IsVrHouse;
    private boolean IsTvHouse;
    private String Cover_Photo;
    private String AreaRange;
    /**
     * Unlike Price and UnitPrice, the new-house average price is kept as given text rather than as
     * a number.
     */
    private String BuildingAvgPrice;
    private String ProjectTypeName;
    private String ImgMark;
    private List<MarkNameAndColorBean> MarkNameAndColor;
    private List<FeaturesNameAndColorBean> FeaturesNameAndColor;

    public int getID() {
        return ID;
    }

    public int getHouseType() {
        return HouseType;
    }

    public String getTitle() {
        return Title;
    }

    public String getName() {
        return Name;
    }

    public int getCountF() {
        return CountF;
    }

    public int getCountT() {
        return CountT;
    }

    public double getProducingArea() {
        return ProducingArea;
    }

    public String getOrientationName() {
        return OrientationName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getShangQuanName() {
        return ShangQuanName;
    }

    public double getPrice() {
        return Price;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getAvgPriceUnit() {
        return AvgPriceUnit;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public boolean isVrHouse() {
        return IsVrHouse;
    }

    public boolean isTvHouse() {
        return IsTvHouse;
    }

    public String getCover_Photo() {
        return Cover_Photo;
    }

    public String getAreaRange() {
        return AreaRange;
    }

    public String getBuildingAvgPrice() {
        return BuildingAvgPrice;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getImgMark() {
        return ImgMark;
    }

    public List<MarkNameAndColorBean> getMarkNameAndColor() {
        // When the field is null this returns a fresh empty list, so callers can loop over it
        // without a null check. Items added to that empty list are not kept, because the field
        // stays null.
        return MarkNameAndColor == null ? new ArrayList<MarkNameAndColorBean>() : MarkNameAndColor;
    }

    public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
        // Unlike getMarkNameAndColor, this returns the field as it is, so callers must handle null
        // when a reply has no features.
        return FeaturesNameAndColor;
    }

    /**
     * A mark tag holds its text, text colour and background colour, all as strings in the form the
     * reply gives them.
     */
    public static class MarkNameAndColorBean {
        private String Name;
        private String Color;
        private String BgColor;

        public String getName() {
            return Name;
        }

        public String getColor() {
            return Color;
        }

        public String getBgColor() {
            return BgColor;
        }
    }

    /**
     * Has the same three fields as MarkNameAndColorBean, but is a separate type, so the two lists
     * cannot be mixed.
     */
    public static class FeaturesNameAndColorBean {
        private String Name;
        private String Color;
        private String BgColor;

        public String getName() {
            return Name;
        }

        public String getColor() {
            return Color;
        }

        public String getBgColor() {
            return BgColor;
        }
    }
}
