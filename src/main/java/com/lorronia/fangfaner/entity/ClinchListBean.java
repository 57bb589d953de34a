/*
 * Holds a paged list response of house rows: status fields, a PMBean of page counters and a list
 * of DataBean rows. All values are stored and returned as given, with nothing computed or checked.
 * Unset fields keep Java defaults, so Errors, PM and Data are null until assigned. There is no Msg
 * field.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ClinchListBean {
    /**
     * Code : 0
     * Data : [{"CountF":1,"CountT":1,"FloorNum":"2","ID":33535,"ImageUrl":"/UserFiles/pic/HouseImage/p2686262_xf_a.jpg","OrientationName":"thbvh","Price":100000,"PriceUnit":"元/套","ProducingArea":99.9,"SignContractDate":"2018-10-26 00:00:00","SumFloor":2,"SysCode":"9ce0b653-a9b4-421f-4096-6d854e4a1d1c","Title":"西安经开-保利·未来公馆","UnitPrice":1001.3}]
     * Errors : null
     * PM : {"PageCount":0,"PageIndex":1,"PageSize":20,"TotalCount":1}
     * Success : true
     */

    private int Code;
    private String Errors;
    private PMBean PM;
    private boolean Success;
    /**
     * getData() returns this list itself, or null if it was never set, so check for null before
     * iterating.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Four int counters with plain accessors. No paging arithmetic happens here, so the sample's
     * TotalCount 1 next to PageCount 0 comes back unchanged.
     */
    public static class PMBean {
        /**
         * PageCount : 0
         * PageIndex : 1
         * PageSize : 20
         * TotalCount : 1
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
     * One row of the list. Most setters are void; only setSysCode returns this. getSysCode turns
     * null into an empty string, while ImageUrl, Title, PriceUnit and the other Strings come back
     * as stored, null included.
     */
    public static class DataBean {
        /**
         * CountF : 1
         * CountT : 1
         * FloorNum : 2
         * ID : 33535
         * ImageUrl : /UserFiles/pic/HouseImage/p2686262_xf_a.jpg
         * OrientationName : thbvh
         * Price : 100000.0
         * PriceUnit : 元/套
         * ProducingArea : 99.9
         * SignContractDate : 2018-10-26 00:00:00
         * SumFloor : 2
         * SysCode : 9ce0b653-a9b4-421f-4096-6d854e4a1d1c
         * Title : 西安经开-保利·未来公馆
         * UnitPrice : 1001.3
         */

        private int CountF;
        private int CountT;
        /**
         * A String here, unlike the int SumFloor, so parse it before comparing the two. The
         * sample's "2" then equals SumFloor 2.
         */
        private String FloorNum;
        private int ID;
        /**
         * The sample shows a path without a host, and nothing here completes it to a full address.
         */
        private String ImageUrl;
        /**
         * Read and written through getOrientation and setOrientation, whose names differ from the
         * field. Code that looks for getOrientationName will not find an accessor.
         */
        private String OrientationName;
        private double Price;
        private String PriceUnit;
        private double ProducingArea;
        /**
         * Kept as raw text in the sample's format; no date parsing happens here.
         */
        private String SignContractDate;
        private int SumFloor;
        private String SysCode;
        private String Title;
        /**
         * Stored as received rather than derived from Price and ProducingArea, so it need not
         * equal their quotient.
         */
        private double UnitPrice;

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

        public String getFloorNum() {
            return FloorNum;
        }

        public void setFloorNum(String FloorNum) {
            this.FloorNum = FloorNum;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getOrientation() {
            return OrientationName;
        }

        public void setOrientation(String OrientationName) {
            this.OrientationName = OrientationName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public String getSignContractDate() {
            return SignContractDate;
        }

        public void setSignContractDate(String SignContractDate) {
            this.SignContractDate = SignContractDate;
        }

        public int getSumFloor() {
            return SumFloor;
        }

        public void setSumFloor(int SumFloor) {
            this.SumFloor = SumFloor;
        }

        public String getSysCode() {
            if (SysCode == null)
                return "";
            return SysCode;
        }

        public DataBean setSysCode(String sysCode) {
            SysCode = sysCode;
            return this;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }
    }
}
