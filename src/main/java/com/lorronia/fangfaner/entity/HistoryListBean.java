/*
 * Holds a paged result: an int code, error and message strings, a success flag, a PMBean with
 * paging counters and a list of DataBean records. getData never returns null, and four DataBean
 * string getters replace null with an empty string, while the rest return whatever was stored.
 * Paging counters appear both in PMBean and on every DataBean. No code links them, so each copy
 * holds only what its own setters wrote.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class HistoryListBean {

    private int Code;
    private String Errors;
    /**
     * Msg sits beside Errors as a separate string, and neither getter substitutes an empty string
     * for null.
     */
    private String Msg;
    /**
     * Can be null when never set; getPM has no fallback, unlike getData.
     */
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns a new empty ArrayList when Data is null, built anew on each call and not stored, so
     * elements added to it are dropped: with Data null, getData().add(x) then getData().isEmpty()
     * is still true.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public PMBean getPM() {
        return PM;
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

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Record in the Data list; a default instance has null strings, zero numbers and false flags,
     * except that four string getters report empty strings for null.
     */
    public static class DataBean {

        private int AreaID;
        private String AreaName;
        private int BuildingID;
        private String BuildingName;
        private int CountF;
        private int CountT;
        private int CountW;
        /**
         * CreateDate and CreateDateStr are two independent strings; nothing here formats one from
         * the other.
         */
        private String CreateDate;
        private String CreateDateStr;
        private String DateSpanDesc;
        private int HouseState;
        private int ID;
        private String ImageUrl;
        private int InfoType;
        /**
         * An int rather than a boolean, so values other than 0 and 1 are stored unchanged; its
         * setter returns this for chaining.
         */
        private int IsShow;
        private boolean IsTvHouse;
        private boolean IsVrHouse;
        private String NewHouseAvgPrice;
        /**
         * These four paging values repeat, per record, the ones in PMBean and are not read by
         * anything here.
         */
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        /**
         * Price and UnitPrice are doubles here, whereas GuessLikeBean holds UnitPrice as an int;
         * PriceStr and PriceUnit are separate text kept alongside and are not derived from Price.
         */
        private double Price;
        private String PriceStr;
        private String PriceUnit;
        private double ProducingArea;
        private String PurposeName;
        private int PurposeType;
        private int ShangQuanID;
        private String ShangQuanName;
        private String Title;
        private int TotalCount;
        private double UnitPrice;

        public int getAreaID() {
            return AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public String getBuildingName() {
            return BuildingName;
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

        public String getCreateDate() {
            return CreateDate;
        }

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        /**
         * Null becomes an empty string, so concatenation shows nothing rather than the text null.
         */
        public String getDateSpanDesc() {
            return DateSpanDesc == null ? "" : DateSpanDesc;
        }

        public int getHouseState() {
            return HouseState;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getInfoType() {
            return InfoType;
        }

        public int getIsShow() {
            return IsShow;
        }

        public boolean isTvHouse() {
            return IsTvHouse;
        }

        public boolean isVrHouse() {
            return IsVrHouse;
        }

        public String getNewHouseAvgPrice() {
            // Same null-to-empty rule as getDateSpanDesc, applied to a price held as text.
            return NewHouseAvgPrice == null ? "" : NewHouseAvgPrice;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * With PriceStr and PriceUnit both null, getPriceStr() + getPriceUnit() yields an empty
         * string rather than nullnull; with PriceStr set to 120 and PriceUnit set, it gives 120
         * followed by that unit.
         */
        public String getPriceStr() {
            return PriceStr == null ? "" : PriceStr;
        }

        public String getPriceUnit() {
            return PriceUnit == null ? "" : PriceUnit;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public String getPurposeName() {
            return PurposeName;
        }

        public int getPurposeType() {
            return PurposeType;
        }

        public int getShangQuanID() {
            return ShangQuanID;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public String getTitle() {
            return Title;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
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

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setCreateDateStr(String CreateDateStr) {
            this.CreateDateStr = CreateDateStr;
        }

        /**
         * Returns this, as do the setters for IsShow, the two house flags, NewHouseAvgPrice,
         * PriceStr and PriceUnit, so those calls can be chained; the remaining setters return void
         * and end a chain.
         */
        public DataBean setDateSpanDesc(String dateSpanDesc) {
            DateSpanDesc = dateSpanDesc;
            return this;
        }

        public void setHouseState(int HouseState) {
            this.HouseState = HouseState;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setInfoType(int InfoType) {
            this.InfoType = InfoType;
        }

        public DataBean setIsShow(int isShow) {
            IsShow = isShow;
            return this;
        }

        /**
         * The field is IsTvHouse but the getter is isTvHouse, so the Is prefix is dropped in the
         * accessor names, as with IsVrHouse.
         */
        public DataBean setTvHouse(boolean tvHouse) {
            IsTvHouse = tvHouse;
            return this;
        }

        public DataBean setVrHouse(boolean vrHouse) {
            IsVrHouse = vrHouse;
            return this;
        }

        public DataBean setNewHouseAvgPrice(String newHouseAvgPrice) {
            NewHouseAvgPrice = newHouseAvgPrice;
            return this;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public DataBean setPriceStr(String priceStr) {
            PriceStr = priceStr;
            return this;
        }

        public DataBean setPriceUnit(String priceUnit) {
            PriceUnit = priceUnit;
            return this;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public void setPurposeName(String PurposeName) {
            this.PurposeName = PurposeName;
        }

        public void setPurposeType(int PurposeType) {
            this.PurposeType = PurposeType;
        }

        public void setShangQuanID(int ShangQuanID) {
            this.ShangQuanID = ShangQuanID;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }
    }

    /**
     * The four counters are stored independently and none is computed from another, so, for
     * example, TotalCount 45 and PageSize 10 do not set PageCount to 5 unless a caller does.
     */
    public static class PMBean {

        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int PageCount;

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
