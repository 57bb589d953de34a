/*
 * Holds a response made of a status code, error text, message, success flag and a list of building
 * records. Each record carries listing details such as prices, area, counts, coordinates, text
 * dates and a list of mark entries. Reading is null-tolerant: both list getters and most String
 * getters return an empty list or empty string instead of null, so display code can use the values
 * directly. The record's setters each return the record itself, so a caller can chain several
 * assignments when filling one in by hand.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so an instance can go through Java serialization, but only if every
 * object it reaches is serializable as well.
 */
public class CompareBuildingAboutBean implements Serializable{

    /**
     * Primitive fields default to 0 and false until set, so an unset Code reads as 0 and an unset
     * Success as false.
     */
    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * May be null; read it through getData, which substitutes an empty list.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns a new empty ArrayList when Data is null. That list is not stored, so adding to it
     * leaves the bean unchanged and the next call returns another fresh list. When Data is set,
     * the stored list itself is returned, so changes made to it show through the bean.
     */
    public List<DataBean> getData() {
        return Data==null?new ArrayList<>():Data;
    }

    /**
     * Errors and Msg are returned as stored and can be null, unlike the guarded String getters of
     * DataBean.
     */
    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * One record in Data. Every setter returns this, so calls chain: new
     * DataBean().setBuildingID(5).setPrice(12.5) yields a record with those two values and
     * defaults everywhere else.
     */
    public static class DataBean implements Serializable{

        /**
         * String fields start as null; most getters below map null to an empty string.
         */
        private String AreaName;
        /**
         * Price values use different types: AvgPrice and TradePrice are int while Price and
         * UnitPrice are double, so a value like 12.5 fits only the double fields.
         */
        private int AvgPrice;
        private String AvgPriceUnit;
        private int BuildingID;
        private String BuildingName;
        private String CertificationID;
        private int ComparisonID;
        private String CompletionDateStr;
        /**
         * CountF, CountT and CountW are plain ints, read and written as stored and defaulting to
         * 0.
         */
        private int CountF;
        private int CountT;
        private int CountW;
        private String DecorateTypeName;
        private String Furniture;
        private String HasElevator;
        private int HouseState;
        private int HouseType;
        private int ID;
        private String ImageUrl;
        /**
         * isCompare is an int, not a boolean, so callers compare it with numbers; unset reads as
         * 0.
         */
        private int isCompare;
        private boolean IsTvHouse;
        private boolean IsVrHouse;
        private String LadderHouseholds;
        private String LastEditDateStr;
        /**
         * Latitude and Longitude are doubles defaulting to 0.0, so an unset position reads as 0,0
         * rather than as missing.
         */
        private double Latitude;
        private String ListedTimeStr;
        private double Longitude;
        private String LouCengStr;
        private String Orientation;
        private String OrientationName;
        private String Payment;
        private double Price;
        private String PriceUnit;
        private double ProducingArea;
        private String PurposeTypeName;
        private String ShangQuanName;
        private String ShortestLease;
        private String Title;
        private int TradePrice;
        private double UnitPrice;
        private String XQAddress;
        /**
         * isEdite and isSelect are flags written only through setEdite and setSelect; both start
         * false.
         */
        private boolean isEdite;
        private boolean isSelect;
        /**
         * Elements are of HouseListBean's nested mark type. The field may be null;
         * getMarkNameAndColor substitutes an empty list.
         */
        private List<HouseListBean.DataBean.ListDataBean.MarkNameBean> MarkNameAndColor;

        public String getAreaName() {
            // Guarded getter pattern used by most String fields: null becomes "", so length checks
            // and concatenation need no null test. A stored "" therefore reads the same as an
            // unset field.
            return AreaName==null?"":AreaName;
        }

        public int getAvgPrice() {
            return AvgPrice;
        }

        public String getAvgPriceUnit() {
            return AvgPriceUnit==null?"":AvgPriceUnit;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public String getBuildingName() {
            return BuildingName==null?"":BuildingName;
        }

        public String getCertificationID() {
            return CertificationID==null?"":CertificationID;
        }

        public int getComparisonID() {
            return ComparisonID;
        }

        public String getCompletionDateStr() {
            return CompletionDateStr==null?"":CompletionDateStr;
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
            return DecorateTypeName==null?"":DecorateTypeName;
        }

        public String getFurniture() {
            return Furniture==null?"":Furniture;
        }

        public String getHasElevator() {
            // Returns the field as stored, so it can yield null when the value was never set.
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
            return ImageUrl==null?"":ImageUrl;
        }

        public int getIsCompare() {
            return isCompare;
        }

        public String getLadderHouseholds() {
            return LadderHouseholds==null?"":LadderHouseholds;
        }

        public String getLastEditDateStr() {
            return LastEditDateStr==null?"":LastEditDateStr;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getListedTimeStr() {
            return ListedTimeStr==null?"":ListedTimeStr;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getLouCengStr() {
            return LouCengStr==null?"":LouCengStr;
        }

        public String getOrientation() {
            return Orientation==null?"":Orientation;
        }

        public String getOrientationName() {
            return OrientationName==null?"":OrientationName;
        }

        public String getPayment() {
            return Payment==null?"":Payment;
        }

        public double getPrice() {
            return Price;
        }

        public String getPriceUnit() {
            return PriceUnit==null?"":PriceUnit;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public String getPurposeTypeName() {
            return PurposeTypeName==null?"":PurposeTypeName;
        }

        public String getShangQuanName() {
            return ShangQuanName==null?"":ShangQuanName;
        }

        public String getShortestLease() {
            return ShortestLease==null?"":ShortestLease;
        }

        public String getTitle() {
            return Title==null?"":Title;
        }

        public int getTradePrice() {
            return TradePrice;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public String getXQAddress() {
            return XQAddress==null?"":XQAddress;
        }

        public boolean isEdite() {
            return isEdite;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Reads IsTvHouse; its setter is setTvHouse, without the Is prefix, and isVrHouse pairs
         * with setVrHouse the same way.
         */
        public boolean isTvHouse() {
            return IsTvHouse;
        }

        public boolean isVrHouse() {
            return IsVrHouse;
        }

        public List<HouseListBean.DataBean.ListDataBean.MarkNameBean> getMarkNameAndColor() {
            // Behaves like the outer getData: a fresh empty list on null that is not kept in the
            // field.
            return MarkNameAndColor==null?new ArrayList<HouseListBean.DataBean.ListDataBean.MarkNameBean>():MarkNameAndColor;
        }

        /**
         * Stores the reference as given, null included, and returns this for chaining; the getter
         * later reports null as "".
         */
        public DataBean setAreaName(String AreaName) {
            this.AreaName = AreaName;
            return this;
        }

        public DataBean setAvgPrice(int AvgPrice) {
            this.AvgPrice = AvgPrice;
            return this;
        }

        public DataBean setAvgPriceUnit(String AvgPriceUnit) {
            this.AvgPriceUnit = AvgPriceUnit;
            return this;
        }

        public DataBean setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
            return this;
        }

        public DataBean setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
            return this;
        }

        public DataBean setCertificationID(String CertificationID) {
            this.CertificationID = CertificationID;
            return this;
        }

        public DataBean setComparisonID(int ComparisonID) {
            this.ComparisonID = ComparisonID;
            return this;
        }

        public DataBean setCompletionDateStr(String CompletionDateStr) {
            this.CompletionDateStr = CompletionDateStr;
            return this;
        }

        public DataBean setCountF(int CountF) {
            this.CountF = CountF;
            return this;
        }

        public DataBean setCountT(int CountT) {
            this.CountT = CountT;
            return this;
        }

        public DataBean setCountW(int CountW) {
            this.CountW = CountW;
            return this;
        }

        public DataBean setDecorateTypeName(String DecorateTypeName) {
            this.DecorateTypeName = DecorateTypeName;
            return this;
        }

        public DataBean setFurniture(String Furniture) {
            this.Furniture = Furniture;
            return this;
        }

        public DataBean setHasElevator(String HasElevator) {
            this.HasElevator = HasElevator;
            return this;
        }

        public DataBean setHouseState(int HouseState) {
            this.HouseState = HouseState;
            return this;
        }

        public DataBean setHouseType(int HouseType) {
            this.HouseType = HouseType;
            return this;
        }

        public DataBean setID(int ID) {
            this.ID = ID;
            return this;
        }

        public DataBean setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
            return this;
        }

        /**
         * Takes any int; no range is checked here.
         */
        public DataBean setIsCompare(int isCompare) {
            this.isCompare = isCompare;
            return this;
        }

        public DataBean setTvHouse(boolean IsTvHouse) {
            this.IsTvHouse = IsTvHouse;
            return this;
        }

        public DataBean setVrHouse(boolean IsVrHouse) {
            this.IsVrHouse = IsVrHouse;
            return this;
        }

        public DataBean setLadderHouseholds(String LadderHouseholds) {
            this.LadderHouseholds = LadderHouseholds;
            return this;
        }

        public DataBean setLastEditDateStr(String LastEditDateStr) {
            this.LastEditDateStr = LastEditDateStr;
            return this;
        }

        public DataBean setLatitude(double Latitude) {
            this.Latitude = Latitude;
            return this;
        }

        public DataBean setListedTimeStr(String ListedTimeStr) {
            this.ListedTimeStr = ListedTimeStr;
            return this;
        }

        public DataBean setLongitude(double Longitude) {
            this.Longitude = Longitude;
            return this;
        }

        public DataBean setLouCengStr(String LouCengStr) {
            this.LouCengStr = LouCengStr;
            return this;
        }

        public DataBean setOrientation(String Orientation) {
            this.Orientation = Orientation;
            return this;
        }

        public DataBean setOrientationName(String OrientationName) {
            this.OrientationName = OrientationName;
            return this;
        }

        public DataBean setPayment(String Payment) {
            this.Payment = Payment;
            return this;
        }

        public DataBean setPrice(double Price) {
            this.Price = Price;
            return this;
        }

        public DataBean setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
            return this;
        }

        public DataBean setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
            return this;
        }

        public DataBean setPurposeTypeName(String PurposeTypeName) {
            this.PurposeTypeName = PurposeTypeName;
            return this;
        }

        public DataBean setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
            return this;
        }

        public DataBean setShortestLease(String ShortestLease) {
            this.ShortestLease = ShortestLease;
            return this;
        }

        public DataBean setTitle(String Title) {
            this.Title = Title;
            return this;
        }

        public DataBean setTradePrice(int TradePrice) {
            this.TradePrice = TradePrice;
            return this;
        }

        public DataBean setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
            return this;
        }

        public DataBean setXQAddress(String XQAddress) {
            this.XQAddress = XQAddress;
            return this;
        }

        /**
         * Writes isEdite; the parameter name differs from the field, so no this prefix is needed.
         */
        public DataBean setEdite(boolean edite) {
            isEdite = edite;
            return this;
        }

        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * visible through getMarkNameAndColor.
         */
        public DataBean setMarkNameAndColor(List<HouseListBean.DataBean.ListDataBean.MarkNameBean> markNameAndColor) {
            MarkNameAndColor = markNameAndColor;
            return this;
        }
    }
}
