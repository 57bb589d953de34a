/*
 * Carries the detail of one house listing as flat fields, in a form that can be passed around
 * serialized. Each String getter swaps null for an empty string, and getMarkNameAndColor swaps
 * null for a new empty list, so readers need no null checks. The int and double fields read 0 or
 * 0.0 until set. Every setter of the outer class returns this, so an instance can be filled in one
 * chained expression such as new BaseHouseDetailBean().setID(1).setTitle(t).
 */
package com.lorronia.fangfaner.entity;

import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets the object go through Java serialization. That succeeds only if
 * the objects held in MarkNameAndColor are serializable as well.
 */
public class BaseHouseDetailBean implements Serializable {

    private String Payment;
    private String LadderHouseholds;
    //电梯
    private String HasElevator;
    //装修
    private String DecorateTypeName;
    //朝向
    private String Orientation;
    //数字 房间的数量
    private int CountF;
    //厅数字
    private int CountT;
    //厕数字
    private int CountW;
    //楼层
    private String LouCengStr;
    private int HouseType;
    //面积
    private double ProducingArea;
    //多少钱
    private double Price;
    //平米价格
    private double UnitPrice;
    //类型
    private String PriceUnit;
    //小区
    private String XQAddress;
    //年代
    private String CompletionDateStr;
    /**
     * Latitude and Longitude are stored as given with no range check. Both read 0.0 when never
     * set, which cannot be told apart from a real zero coordinate.
     */
    private double Latitude;
    private double Longitude;
    //最后修改时间
    private String LastEditDateStr;
    //录入时间
    private String ListedTimeStr;
    private String Title;
    private String CertificationID;
    //用途类型CN
    private String PurposeTypeName;
    //家具
    private String Furniture;
    //ID
    private int ID;
    /**
     * Returned as stored; nothing here adds a host or checks the format.
     */
    private String ImageUrl;
    //标签
    private List<FeaturesNameAndColor> MarkNameAndColor;

    /**
     * On null this builds a fresh ArrayList on every call and does not store it. Items added to
     * that list are lost and the field stays null, so to attach labels, build a list and pass it
     * to setMarkNameAndColor.
     */
    public List<FeaturesNameAndColor> getMarkNameAndColor() {
        if(MarkNameAndColor==null){
            return new ArrayList<>();
        }
        return MarkNameAndColor;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through the
     * getter.
     */
    public BaseHouseDetailBean setMarkNameAndColor(List<FeaturesNameAndColor> markNameAndColor) {
        MarkNameAndColor = markNameAndColor;
        return this;
    }

    /**
     * The same null-to-empty rule applies to each String getter below. An empty result may
     * therefore mean the value was never set or was set to an empty string.
     */
    public String getPayment() {
        if (Payment == null)
            return "";
        return Payment;
    }

    public String getLadderHouseholds() {
        if (LadderHouseholds == null)
            return "";
        return LadderHouseholds;
    }


    public String getHasElevator() {
        if (HasElevator == null)
            return "";
        return HasElevator;
    }

    public String getDecorateTypeName() {
        if (DecorateTypeName == null)
            return "";
        return DecorateTypeName;
    }

    public String getOrientation() {
        if (Orientation == null)
            return "";
        return Orientation;
    }

    /**
     * The count getters return the stored int with no fallback, so 0 can mean unset or a real
     * zero.
     */
    public int getCountF() {
        return CountF;
    }

    public int getCountT() {
        return CountT;
    }

    public int getCountW() {
        return CountW;
    }

    public String getLouCengStr() {
        if (LouCengStr == null)
            return "";
        return LouCengStr;
    }

    /**
     * ProducingArea, Price and UnitPrice are independent fields. UnitPrice is not derived from the
     * other two here, so the three can disagree if they are set inconsistently.
     */
    public double getProducingArea() {
        return ProducingArea;
    }

    public double getPrice() {
        return Price;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getPriceUnit() {
        if (PriceUnit == null)
            return "";
        return PriceUnit;
    }

    public String getXQAddress() {
        if (XQAddress == null)
            return "";
        return XQAddress;
    }

    public String getCompletionDateStr() {
        if (CompletionDateStr == null)
            return "";
        return CompletionDateStr;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getLastEditDateStr() {
        if (LastEditDateStr == null)
            return "";
        return LastEditDateStr;
    }

    public String getListedTimeStr() {
        if (ListedTimeStr == null)
            return "";
        return ListedTimeStr;
    }

    public String getTitle() {
        if (Title == null)
            return "";
        return Title;
    }


    public String getPurposeTypeName() {
        if (PurposeTypeName == null)
            return "";
        return PurposeTypeName;
    }


    public String getFurniture() {
        if (Furniture == null)
            return "";
        return Furniture;
    }

    public int getID() {
        return ID;
    }

    public String getImageUrl() {
        if (ImageUrl == null)
            return "";
        return ImageUrl;
    }

    public String getCertificationID() {
        if (CertificationID == null)
            return "";
        return CertificationID;
    }

    public BaseHouseDetailBean setCertificationID(String certificationID) {
        CertificationID = certificationID;
        return this;
    }

    /**
     * Accepts null, which getPayment then reports as an empty string.
     */
    public BaseHouseDetailBean setPayment(String payment) {
        Payment = payment;
        return this;
    }

    public BaseHouseDetailBean setLadderHouseholds(String ladderHouseholds) {
        LadderHouseholds = ladderHouseholds;
        return this;
    }


    public BaseHouseDetailBean setHasElevator(String hasElevator) {
        HasElevator = hasElevator;
        return this;
    }


    public BaseHouseDetailBean setDecorateTypeName(String decorateTypeName) {
        DecorateTypeName = decorateTypeName;
        return this;
    }

    public BaseHouseDetailBean setOrientation(String orientation) {
        Orientation = orientation;
        return this;
    }

    public BaseHouseDetailBean setCountF(int countF) {
        CountF = countF;
        return this;
    }

    public BaseHouseDetailBean setCountT(int countT) {
        CountT = countT;
        return this;
    }

    public BaseHouseDetailBean setCountW(int countW) {
        CountW = countW;
        return this;
    }

    public BaseHouseDetailBean setLouCengStr(String louCengStr) {
        LouCengStr = louCengStr;
        return this;
    }

    public BaseHouseDetailBean setProducingArea(double producingArea) {
        ProducingArea = producingArea;
        return this;
    }

    public BaseHouseDetailBean setPrice(double price) {
        Price = price;
        return this;
    }

    public BaseHouseDetailBean setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
        return this;
    }

    public BaseHouseDetailBean setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
        return this;
    }

    public BaseHouseDetailBean setXQAddress(String XQAddress) {
        this.XQAddress = XQAddress;
        return this;
    }

    public BaseHouseDetailBean setCompletionDateStr(String completionDateStr) {
        CompletionDateStr = completionDateStr;
        return this;
    }

    public BaseHouseDetailBean setLatitude(double latitude) {
        Latitude = latitude;
        return this;
    }

    public BaseHouseDetailBean setLongitude(double longitude) {
        Longitude = longitude;
        return this;
    }

    public BaseHouseDetailBean setLastEditDateStr(String lastEditDateStr) {
        LastEditDateStr = lastEditDateStr;
        return this;
    }

    public BaseHouseDetailBean setListedTimeStr(String listedTimeStr) {
        ListedTimeStr = listedTimeStr;
        return this;
    }

    public BaseHouseDetailBean setTitle(String title) {
        Title = title;
        return this;
    }


    public BaseHouseDetailBean setPurposeTypeName(String purposeTypeName) {
        PurposeTypeName = purposeTypeName;
        return this;
    }

    public BaseHouseDetailBean setFurniture(String furniture) {
        Furniture = furniture;
        return this;
    }

    public BaseHouseDetailBean setID(int ID) {
        this.ID = ID;
        return this;
    }

    public BaseHouseDetailBean setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
        return this;
    }

    public int getHouseType() {
        return HouseType;
    }

    public BaseHouseDetailBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }


    /**
     * A label entry holding a name, a text color and a background color, each a String such as the
     * sample's #ab60ff. Its getters return an empty string for null. Its setters are void, so
     * unlike the outer class's setters they cannot be chained.
     */
    public static class MarkNameBean implements Serializable {
        /**
         * Name : 标签名
         * Color : #ab60ff
         * BgColor : #ab60ff
         */
        private String Name;
        private String Color;
        private String BgColor;

        public String getName() {
            if (Name == null)
                return "";
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getColor() {
            if (Color == null)
                return "";
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getBgColor() {
            if (BgColor == null)
                return "";
            return BgColor;
        }

        public void setBgColor(String bgColor) {
            BgColor = bgColor;
        }
    }

}
