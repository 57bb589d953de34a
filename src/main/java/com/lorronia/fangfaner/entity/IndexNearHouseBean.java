/*
 * Holds the nearby-listings response: a page descriptor in PM, a result code, success flag and
 * error text, and a list of listing entries with location, price, layout and building fields.
 * PMBean only stores the paging numbers it receives and derives none of them from the others.
 * getData and getHasElevator replace null with an empty list or string, while every other
 * reference getter returns the field as stored. Prices are doubles with separate unit strings, so
 * a shown price pairs the number with its unit field.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近楼盘Bean
 */
public class IndexNearHouseBean
{

    /**
     * PM : {"PageIndex":1,"PageSize":5,"PageCount":0,"TotalCount":0}
     * Data : [{"ID":0,"CertificationID":"","Title":"","ListedTimeStr":"1900-01-01 00:00","LastEditDateStr":"1900-01-01 00:00","AreaName":"","ShangQuanName":"","ImageUrl":"","ImageUrl02":"","ImageUrl03":"","Price":0,"PriceUnit":"","Orientation":"","BuildingName":"","BuildingID":0,"ProducingArea":0,"UnitPrice":0,"CountW":0,"CountT":0,"CountF":0,"LouCengStr":"","DecorateTypeName":"","CompletionDateStr":"","HasElevator":"","LadderHouseholds":"","AvgPrice":0,"AvgPriceUnit":"","PurposeTypeName":"","HouseType":0,"MarkNameAndColor":[]}]
     * Code : 0
     * Success : true
     * Errors :
     */

    private PMBean PM;
    private int Code;
    private boolean Success;
    private String Errors;
    private List<DataBean> Data;

    public PMBean getPM()
    {
        return PM;
    }

    public int getCode()
    {
        return Code;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public String getErrors()
    {
        // Returned raw, so it can be null even though the sample shows an empty value.
        return Errors;
    }

    public List<DataBean> getData()
    {
        // A null list becomes a new empty ArrayList that is not kept. An absent Data therefore
        // reads as zero listings instead of throwing, but items added to the returned list do not
        // reach the bean.
        return Data == null ? new ArrayList<DataBean>() : Data;
    }

    public void setPM(PMBean PM)
    {
        this.PM = PM;
    }

    public void setCode(int code)
    {
        Code = code;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public void setErrors(String errors)
    {
        Errors = errors;
    }

    public void setData(List<DataBean> Data)
    {
        this.Data = Data;
    }

    /**
     * Paging numbers as sent: the sample asks for page 1 with 5 per page and reports 0 pages and 0
     * items. Nothing here checks that PageIndex lies within PageCount or that PageCount matches
     * TotalCount and PageSize, so a caller that pages further must check the values itself.
     */
    public static class PMBean
    {
        /**
         * PageIndex : 1
         * PageSize : 5
         * PageCount : 0
         * TotalCount : 0
         */

        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;

        public int getPageIndex()
        {
            return PageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public int getPageCount()
        {
            return PageCount;
        }

        public int getTotalCount()
        {
            return TotalCount;
        }

        public void setPageIndex(int PageIndex)
        {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize)
        {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount)
        {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount)
        {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * One listing. When the response omits a field, numeric fields stay 0 and string fields stay
     * null; among the string getters, only getHasElevator guards against null.
     */
    public static class DataBean
    {
        /**
         * ID : 0
         * CertificationID :
         * Title :
         * ListedTimeStr : 1900-01-01 00:00
         * LastEditDateStr : 1900-01-01 00:00
         * AreaName :
         * ShangQuanName :
         * ImageUrl :
         * ImageUrl02 :
         * ImageUrl03 :
         * Price : 0
         * PriceUnit :
         * Orientation :
         * BuildingName :
         * BuildingID : 0
         * ProducingArea : 0
         * UnitPrice : 0
         * CountW : 0
         * CountT : 0
         * CountF : 0
         * LouCengStr :
         * DecorateTypeName :
         * CompletionDateStr :
         * HasElevator :
         * LadderHouseholds :
         * AvgPrice : 0
         * AvgPriceUnit :
         * PurposeTypeName :
         * HouseType : 0
         * MarkNameAndColor : []
         */

        private int ID;
        private String CertificationID;
        private String Title;
        /**
         * These time fields, like CompletionDateStr, are kept as text and parsed nowhere here, so
         * any date comparison needs the caller to parse them.
         */
        private String ListedTimeStr;
        private String LastEditDateStr;
        private String AreaName;
        private String ShangQuanName;
        private String ImageUrl;
        private String ImageUrl02;
        private String ImageUrl03;
        /**
         * Price pairs with PriceUnit and AvgPrice with AvgPriceUnit. UnitPrice has no unit field
         * of its own, and the bean converts none of them.
         */
        private double Price;
        private String PriceUnit;
        private String Orientation;
        private String BuildingName;
        private int BuildingID;
        private double ProducingArea;
        private double UnitPrice;
        private int CountW;
        private int CountT;
        private int CountF;
        private String LouCengStr;
        private String DecorateTypeName;
        private String CompletionDateStr;
        /**
         * Held as text rather than a boolean, so callers must compare the string itself.
         */
        private String HasElevator;
        private String LadderHouseholds;
        private double AvgPrice;
        private String AvgPriceUnit;
        private String PurposeTypeName;
        private int HouseType;
        /**
         * The element type is left open by the wildcard, and the sample shows an empty array, so
         * readers must cast each element to the type the list actually holds.
         */
        private List<?> MarkNameAndColor;

        public int getID()
        {
            return ID;
        }

        public String getCertificationID()
        {
            return CertificationID;
        }

        public String getTitle()
        {
            return Title;
        }

        public String getListedTimeStr()
        {
            return ListedTimeStr;
        }

        public String getLastEditDateStr()
        {
            return LastEditDateStr;
        }

        public String getAreaName()
        {
            return AreaName;
        }

        public String getShangQuanName()
        {
            return ShangQuanName;
        }

        public String getImageUrl()
        {
            return ImageUrl;
        }

        public String getImageUrl02()
        {
            return ImageUrl02;
        }

        public String getImageUrl03()
        {
            return ImageUrl03;
        }

        public double getPrice()
        {
            return Price;
        }

        public String getPriceUnit()
        {
            return PriceUnit;
        }

        public String getOrientation()
        {
            return Orientation;
        }

        public String getBuildingName()
        {
            return BuildingName;
        }

        public int getBuildingID()
        {
            return BuildingID;
        }

        public double getProducingArea()
        {
            return ProducingArea;
        }

        public double getUnitPrice()
        {
            return UnitPrice;
        }

        public int getCountW()
        {
            return CountW;
        }

        public int getCountT()
        {
            return CountT;
        }

        public int getCountF()
        {
            return CountF;
        }

        public String getLouCengStr()
        {
            return LouCengStr;
        }

        public String getDecorateTypeName()
        {
            return DecorateTypeName;
        }

        public String getCompletionDateStr()
        {
            return CompletionDateStr;
        }

        public String getHasElevator()
        {
            // Null becomes an empty string; this is the only string getter in the class that does
            // so, so LadderHouseholds next to it can still return null.
            return HasElevator == null ? "" : HasElevator;
        }

        public String getLadderHouseholds()
        {
            return LadderHouseholds;
        }

        public double getAvgPrice()
        {
            return AvgPrice;
        }

        public String getAvgPriceUnit()
        {
            return AvgPriceUnit;
        }

        public String getPurposeTypeName()
        {
            return PurposeTypeName;
        }

        public int getHouseType()
        {
            return HouseType;
        }

        public List<?> getMarkNameAndColor()
        {
            // Returned as stored, so it can be null even though the sample shows an empty array.
            return MarkNameAndColor;
        }

        /**
         * Every setter in this class returns void, so none can be chained.
         */
        public void setID(int ID)
        {
            this.ID = ID;
        }

        public void setCertificationID(String CertificationID)
        {
            this.CertificationID = CertificationID;
        }

        public void setTitle(String Title)
        {
            this.Title = Title;
        }

        public void setListedTimeStr(String ListedTimeStr)
        {
            this.ListedTimeStr = ListedTimeStr;
        }

        public void setLastEditDateStr(String LastEditDateStr)
        {
            this.LastEditDateStr = LastEditDateStr;
        }

        public void setAreaName(String AreaName)
        {
            this.AreaName = AreaName;
        }

        public void setShangQuanName(String ShangQuanName)
        {
            this.ShangQuanName = ShangQuanName;
        }

        public void setImageUrl(String ImageUrl)
        {
            this.ImageUrl = ImageUrl;
        }

        public void setImageUrl02(String ImageUrl02)
        {
            this.ImageUrl02 = ImageUrl02;
        }

        public void setImageUrl03(String ImageUrl03)
        {
            this.ImageUrl03 = ImageUrl03;
        }

        public void setPrice(double Price)
        {
            this.Price = Price;
        }

        public void setPriceUnit(String PriceUnit)
        {
            this.PriceUnit = PriceUnit;
        }

        public void setOrientation(String Orientation)
        {
            this.Orientation = Orientation;
        }

        public void setBuildingName(String BuildingName)
        {
            this.BuildingName = BuildingName;
        }

        public void setBuildingID(int BuildingID)
        {
            this.BuildingID = BuildingID;
        }

        public void setProducingArea(double ProducingArea)
        {
            this.ProducingArea = ProducingArea;
        }

        public void setUnitPrice(double UnitPrice)
        {
            this.UnitPrice = UnitPrice;
        }

        public void setCountW(int CountW)
        {
            this.CountW = CountW;
        }

        public void setCountT(int CountT)
        {
            this.CountT = CountT;
        }

        public void setCountF(int CountF)
        {
            this.CountF = CountF;
        }

        public void setLouCengStr(String LouCengStr)
        {
            this.LouCengStr = LouCengStr;
        }

        public void setDecorateTypeName(String DecorateTypeName)
        {
            this.DecorateTypeName = DecorateTypeName;
        }

        public void setCompletionDateStr(String CompletionDateStr)
        {
            this.CompletionDateStr = CompletionDateStr;
        }

        public void setHasElevator(String HasElevator)
        {
            this.HasElevator = HasElevator;
        }

        public void setLadderHouseholds(String LadderHouseholds)
        {
            this.LadderHouseholds = LadderHouseholds;
        }

        public void setAvgPrice(double AvgPrice)
        {
            this.AvgPrice = AvgPrice;
        }

        public void setAvgPriceUnit(String AvgPriceUnit)
        {
            this.AvgPriceUnit = AvgPriceUnit;
        }

        public void setPurposeTypeName(String PurposeTypeName)
        {
            this.PurposeTypeName = PurposeTypeName;
        }

        public void setHouseType(int HouseType)
        {
            this.HouseType = HouseType;
        }

        /**
         * Accepts a list of any element type, with no check on what it contains.
         */
        public void setMarkNameAndColor(List<?> MarkNameAndColor)
        {
            this.MarkNameAndColor = MarkNameAndColor;
        }
    }
}
