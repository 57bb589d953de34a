/*
 * Holds one paged list response made of status fields (Code, Errors, Msg, Success), a PMBean of
 * page counters and a list of DataBean rows. Every member is a plain field with a getter and a
 * void setter, and nothing validates, converts or computes, so whatever is assigned is returned
 * unchanged. Fields never assigned keep Java defaults: 0 for numbers, false for Success, and null
 * for the Strings, PM and Data. Callers must null-check getPM() and getData() before use.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class AssessmentListBean {
    /**
     * Code : 0
     * Data : []
     * Errors : null
     * Msg : success
     * PM : {"PageCount":0,"PageIndex":1,"PageSize":20,"TotalCount":20}
     * Success : true
     */

    private int Code;
    /**
     * A String that the sample shows as null on success; getErrors() passes null through rather
     * than replacing it with an empty string.
     */
    private String Errors;
    private String Msg;
    private PMBean PM;
    /**
     * Read through isSuccess(). It is false until set, so an instance that was never filled reads
     * as a failure, and nothing here ties its value to Code.
     */
    private boolean Success;
    /**
     * Null until set, and getData() returns the field as is, so an absent list and an empty list
     * stay two different states for the caller.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public PMBean getPM() {
        return PM;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Page counters stored as four ints with plain accessors. No paging arithmetic happens here,
     * so values such as the sample's PageCount 0 next to TotalCount 20 come back exactly as
     * stored.
     */
    public static class PMBean {
        /**
         * PageCount : 0
         * PageIndex : 1
         * PageSize : 20
         * TotalCount : 20
         */

        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * One row of the list. Field names keep the exact capitalized spelling of the sample keys
     * above. OldAvgPrice has no sample entry, so it reads 0.0 whenever nothing sets it.
     */
    public static class DataBean {
        /**
         * BuildingName : 滨河自来水小区
         * Id : 1
         * FloorNum : 6
         * AvgPrice : 65000.0
         * SumFloor : 6
         * CreateTime : /Date(1533182182000+0800)/
         * CountF : 2
         * CountT : 1
         * CountW : 1
         * Orientation : 朝向北
         * Price : 110.0
         * PriceIncrease : 0.0
         * LastEditTime : /Date(1533182182000+0800)/
         * PricePercent : 0.0
         * CityID : 18
         * CookieID :
         * BuildingCode : 203939
         * UserId : 0
         * Area : 90.0
         * IsDel : 0
         * BuildingID : 49
         * OldPrice : 0.0
         * PageIndex : 1
         * PageCount : 0
         * OrientationId : 3
         * IsCorrect : 0
         * PageSize : 20
         * TotalCount : 20
         */

        private String BuildingName;
        private int Id;
        private int FloorNum;
        /**
         * Prices and Area are doubles, so arithmetic on them can carry binary rounding error;
         * round them for display rather than comparing them for exact equality.
         */
        private double AvgPrice;
        private int SumFloor;
        /**
         * Kept as the raw string in the form shown in the sample, with no date parsing in this
         * class. LastEditTime is handled the same way.
         */
        private String CreateTime;
        private int CountF;
        private int CountT;
        private int CountW;
        private String Orientation;
        private double Price;
        private double PriceIncrease;
        private String LastEditTime;
        private double PricePercent;
        private int CityID;
        /**
         * A String, so the sample's empty value and an absent one (null) stay distinguishable,
         * because the getter does not turn null into an empty string.
         */
        private String CookieID;
        private int BuildingCode;
        private int UserId;
        private double Area;
        /**
         * IsDel and IsCorrect are ints rather than booleans, so callers compare them with numbers;
         * this class gives the values no meaning.
         */
        private int IsDel;
        private int BuildingID;
        private double OldPrice;
        /**
         * Each row also carries its own PageIndex, PageCount, PageSize and TotalCount, separate
         * from the outer PMBean. Nothing copies or checks values between the two.
         */
        private int PageIndex;
        private int PageCount;
        private int OrientationId;
        private int IsCorrect;
        private int PageSize;
        private int TotalCount;
        private double OldAvgPrice;

        public String getBuildingName() {
            return BuildingName;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getFloorNum() {
            return FloorNum;
        }

        public void setFloorNum(int FloorNum) {
            this.FloorNum = FloorNum;
        }

        public double getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(double AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public int getSumFloor() {
            return SumFloor;
        }

        public void setSumFloor(int SumFloor) {
            this.SumFloor = SumFloor;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCountF() {
            return CountF;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
        }

        public int getCountT() {
            return CountT;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public int getCountW() {
            return CountW;
        }

        public String getOrientation() {
            return Orientation;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getPriceIncrease() {
            return PriceIncrease;
        }

        public void setPriceIncrease(double PriceIncrease) {
            this.PriceIncrease = PriceIncrease;
        }

        public String getLastEditTime() {
            return LastEditTime;
        }

        public void setLastEditTime(String LastEditTime) {
            this.LastEditTime = LastEditTime;
        }

        public double getPricePercent() {
            return PricePercent;
        }

        public void setPricePercent(double PricePercent) {
            this.PricePercent = PricePercent;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getCookieID() {
            return CookieID;
        }

        public void setCookieID(String CookieID) {
            this.CookieID = CookieID;
        }

        public int getBuildingCode() {
            return BuildingCode;
        }

        public void setBuildingCode(int BuildingCode) {
            this.BuildingCode = BuildingCode;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public int getIsDel() {
            return IsDel;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getOrientationId() {
            return OrientationId;
        }

        public void setOrientationId(int OrientationId) {
            this.OrientationId = OrientationId;
        }

        public int getIsCorrect() {
            return IsCorrect;
        }

        public void setIsCorrect(int IsCorrect) {
            this.IsCorrect = IsCorrect;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getOldAvgPrice() {
            return OldAvgPrice;
        }

        public void setOldAvgPrice(double OldAvgPrice) {
            this.OldAvgPrice = OldAvgPrice;
        }
    }
}
