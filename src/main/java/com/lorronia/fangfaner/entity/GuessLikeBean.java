/*
 * Holds a result made of an int code, an error string, a success flag and a list of DataBean
 * records. Each record carries prices, counts, coordinates, dates and display strings. The outer
 * and nested classes are plain holders with no logic beyond getData's null substitution and the
 * chaining setters for the two boolean flags. Nothing here validates or synchronizes values.
 * Callers read whatever the setters last stored, and fields never set keep Java's defaults of
 * null, 0, 0.0 or false.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeBean {

    /**
     * Capitalised field names match the getter and setter suffixes exactly, so getCode and setCode
     * pair with Code; the same pattern holds for every field in this file except IsTvHouse and
     * IsVrHouse.
     */
    private int Code;
    private String Errors;
    private boolean Success;
    /**
     * May stay null if never set; getData hides that from readers, but the field itself is never
     * replaced.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * When Data is null, a new empty ArrayList is built on every call and not stored, so anything
     * added to it is lost: with Data null, getData().add(x) followed by getData().size() still
     * gives 0. When Data is set, the stored list itself is returned, so changes made through it
     * show in later calls.
     */
    public List<DataBean> getData() {

        return Data == null ? new ArrayList<DataBean>() : Data;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Stores the given list reference as is, including null, which getData then turns into a fresh
     * empty list.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * One record of the Data list; all fields are independent, and a default-constructed instance
     * has null strings, zero numbers and false flags.
     */
    public static class DataBean {

        private String AreaName;
        /**
         * AvgPrice and UnitPrice are ints while Price is a double, so fractional values only
         * survive in Price; the unit strings beside them are held separately and are not applied
         * to the numbers here.
         */
        private int AvgPrice;
        private String AvgPriceUnit;
        private int BuildingID;
        private String BuildingName;
        private String CertificationID;
        private String CompletionDateStr;
        private int CountF;
        private int CountT;
        private int CountW;
        private String DecorateTypeName;
        /**
         * Held as free text rather than a boolean, so any yes or no reading of it depends entirely
         * on the string's content.
         */
        private String HasElevator;
        private int HouseState;
        private int HouseType;
        private int ID;
        private String ImageUrl;
        /**
         * The getters for these two flags are isTvHouse and isVrHouse, dropping the Is prefix of
         * the field names, and their setters return this so the calls can be chained.
         */
        private boolean IsTvHouse;
        private boolean IsVrHouse;
        private String LadderHouseholds;
        private String LastEditDateStr;
        /**
         * Latitude and Longitude default to 0.0 when unset, which cannot be told apart here from a
         * real coordinate of zero.
         */
        private double Latitude;
        private String ListedTimeStr;
        private double Longitude;
        private String LouCengStr;
        private String Orientation;
        private double Price;
        private String PriceUnit;
        private double ProducingArea;
        /**
         * Typed as Object, so any assigned value is kept without conversion and readers must check
         * its runtime type before use.
         */
        private Object PurposeTypeName;
        private String ShangQuanName;
        private String SysCode;
        private String Title;
        private int UnitPrice;
        private String XQAddress;
        /**
         * Wildcard list whose elements are untyped; unlike the outer getData, its getter can
         * return null.
         */
        private List<?> MarkNameAndColor;

        public String getAreaName() {
            return AreaName;
        }

        public int getAvgPrice() {
            return AvgPrice;
        }

        public String getAvgPriceUnit() {
            return AvgPriceUnit;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public String getCertificationID() {
            return CertificationID;
        }

        public String getCompletionDateStr() {
            return CompletionDateStr;
        }

        public int getCountF() {
            return CountF;
        }

        public int getCountT() {
            return CountT;
        }

        public int getCountW() {
            return CountW;
        }

        public String getDecorateTypeName() {
            return DecorateTypeName;
        }

        public String getHasElevator() {
            return HasElevator;
        }

        public int getHouseState() {
            return HouseState;
        }

        public int getHouseType() {
            return HouseType;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public boolean isTvHouse() {
            return IsTvHouse;
        }

        public boolean isVrHouse() {
            return IsVrHouse;
        }

        public String getLadderHouseholds() {
            return LadderHouseholds;
        }

        public String getLastEditDateStr() {
            return LastEditDateStr;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getListedTimeStr() {
            return ListedTimeStr;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getLouCengStr() {
            return LouCengStr;
        }

        public String getOrientation() {
            return Orientation;
        }

        public double getPrice() {
            return Price;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public Object getPurposeTypeName() {
            return PurposeTypeName;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public String getSysCode() {
            return SysCode;
        }

        public String getTitle() {
            return Title;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public String getXQAddress() {
            return XQAddress;
        }

        public List<?> getMarkNameAndColor() {
            return MarkNameAndColor;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setAvgPrice(int AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public void setAvgPriceUnit(String AvgPriceUnit) {
            this.AvgPriceUnit = AvgPriceUnit;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public void setCertificationID(String CertificationID) {
            this.CertificationID = CertificationID;
        }

        public void setCompletionDateStr(String CompletionDateStr) {
            this.CompletionDateStr = CompletionDateStr;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public void setCountW(int CountW) {
            this.CountW = CountW;
        }

        public void setDecorateTypeName(String DecorateTypeName) {
            this.DecorateTypeName = DecorateTypeName;
        }

        public void setHasElevator(String HasElevator) {
            this.HasElevator = HasElevator;
        }

        public void setHouseState(int HouseState) {
            this.HouseState = HouseState;
        }

        public void setHouseType(int HouseType) {
            this.HouseType = HouseType;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        /**
         * Returns this instead of void, unlike the other DataBean setters, so calls such as
         * setTvHouse(true).setVrHouse(false) can be chained.
         */
        public DataBean setTvHouse(boolean TvHouse) {
            IsTvHouse = TvHouse;
            return this;
        }

        public DataBean setVrHouse(boolean vrHouse) {
            IsVrHouse = vrHouse;
            return this;
        }

        public void setLadderHouseholds(String LadderHouseholds) {
            this.LadderHouseholds = LadderHouseholds;
        }

        public void setLastEditDateStr(String LastEditDateStr) {
            this.LastEditDateStr = LastEditDateStr;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setListedTimeStr(String ListedTimeStr) {
            this.ListedTimeStr = ListedTimeStr;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setLouCengStr(String LouCengStr) {
            this.LouCengStr = LouCengStr;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public void setPurposeTypeName(Object PurposeTypeName) {
            this.PurposeTypeName = PurposeTypeName;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUnitPrice(int UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public void setXQAddress(String XQAddress) {
            this.XQAddress = XQAddress;
        }

        /**
         * Stores the reference as is, so later changes to the passed list show through
         * getMarkNameAndColor.
         */
        public void setMarkNameAndColor(List<?> MarkNameAndColor) {
            this.MarkNameAndColor = MarkNameAndColor;
        }
    }
}
