/*
 * Holds a paged list response: a status code, a message, error text, a success flag, a PMBean with
 * paging counts and a list of DataBean listing records. Values arrive only through setters and are
 * stored as given. No getter here replaces null with a default, so every String, every Object and
 * the list itself can come back null. Paging appears in two places, the top-level PMBean and each
 * record's own paging fields, and nothing here keeps them in step. A few record setters return
 * this for chaining, while the rest return void.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ShangOfficeChangResultBean {

    private int Code;
    private String Msg;
    /**
     * PM stays null until setPM runs, so a call such as getPM().getPageCount() needs a null check
     * first.
     */
    private PMBean PM;
    private String Errors;
    private boolean Success;
    /**
     * getData returns the stored list itself, so adding to it or clearing it changes this
     * response. It returns null when no list was set.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public PMBean getPM() {
        return PM;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Four paging counts with no relation enforced among them. PageCount is not worked out from
     * TotalCount and PageSize here: a reply with TotalCount 45 and PageSize 10 reads PageCount 0
     * unless a setter stored 5.
     */
    public static class PMBean {

        private int PageSize;
        private int PageIndex;
        private int TotalCount;
        private int PageCount;

        public int getPageSize() {
            return PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }
    }

    /**
     * One listing record. Int and double fields read 0 when unset, boolean fields read false, and
     * String and Object fields read null.
     */
    public static class DataBean {

        private int ID;
        private int CountT;
        private int CountF;
        /**
         * These per-record paging fields are separate from PMBean and are never copied from it, so
         * they can disagree with the top-level page counts.
         */
        private int PageIndex;
        private int PageSize;
        private int TotalCount;
        private int PageCount;
        private int CityID;
        /**
         * CityName is typed Object, like MarkColorAndMetro, CertificationID, MarkName,
         * TradePriceStr and domainName. Whatever value was stored comes back unconverted, so
         * callers must check its type before casting.
         */
        private Object CityName;
        private String Title;
        /**
         * ID, InfoID and UsersFollowInfoID are three separate ints; none is filled from another
         * here, so a caller must read the one its request needs.
         */
        private int InfoID;
        private int UsersFollowInfoID;
        private int BuildingID;
        private int AreaID;
        private int PurposeType;
        /**
         * HouseState, IsShow and InfoType are plain ints with no allowed range checked here.
         * IsShow in particular is a number, unlike the boolean IsTvHouse, so it has to be compared
         * as an int.
         */
        private int HouseState;
        private boolean IsTvHouse;
        private int IsShow;
        private int DecorateTypeID;
        /**
         * DecorateTypeName is stored apart from DecorateTypeID, as PurposeTypeName is from
         * PurposeType and OrientationName from Orientation. Nothing keeps an id and its name in
         * step, so updating one does not update the other.
         */
        private String DecorateTypeName;
        private Object MarkColorAndMetro;
        private double ProducingArea;
        private int CountW;
        private Object CertificationID;
        /**
         * OldPrice, Price, UnitPrice and TradePrice are separate doubles. Nothing here derives one
         * from another, so each must be set on its own.
         */
        private double OldPrice;
        private Object MarkName;
        private String ImageUrl;
        private int ShangQuanID;
        private String ShangQuanName;
        /**
         * PriceStr and UnitPriceStr are text stored on their own, not formatted from Price or
         * UnitPrice. If only one side is set, the text and the number can differ.
         */
        private String PriceStr;
        private double UnitPrice;
        /**
         * FloorNum and SumFloor are independent ints, and nothing checks that one lies within the
         * other.
         */
        private int FloorNum;
        private String UnitPriceStr;
        private double TradePrice;
        private Object TradePriceStr;
        private String PriceUnit;
        private int InfoType;
        private String BuildingName;
        private String AreaName;
        /**
         * CreatDate is kept as raw text. Nothing here parses it, so any date work needs the caller
         * to parse it and to handle null.
         */
        private String CreatDate;
        private String PurposeTypeName;
        private int SumFloor;
        private double Price;
        private String OrientationName;
        /**
         * IsIncrease and PriceIncrease are independent. Setting a positive PriceIncrease does not
         * set IsIncrease, which reads false until setIsIncrease runs.
         */
        private boolean IsIncrease;
        private double PriceIncrease;
        private String SysCode;
        private int Orientation;
        private Object domainName;
        /**
         * isCompare and isselecte are flags held on the record itself, so their state lives as
         * long as this object and starts as false.
         */
        private boolean isCompare;
        private boolean isselecte;
        private String WapShareUrl;
        private boolean IsVrHouse;

        public int getID() {
            return ID;
        }

        public int getCountT() {
            return CountT;
        }

        public int getCountF() {
            return CountF;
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

        public int getPageCount() {
            return PageCount;
        }

        public int getCityID() {
            return CityID;
        }

        public Object getCityName() {
            return CityName;
        }

        public String getTitle() {
            return Title;
        }

        public int getInfoID() {
            return InfoID;
        }

        public int getUsersFollowInfoID() {
            return UsersFollowInfoID;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public int getAreaID() {
            return AreaID;
        }

        public int getPurposeType() {
            return PurposeType;
        }

        public int getHouseState() {
            return HouseState;
        }

        /**
         * isTvHouse and isVrHouse read the IsTvHouse and IsVrHouse fields, while IsIncrease and
         * isCompare are read through isIsIncrease and isIsCompare. The accessor names follow no
         * single pattern, so code that looks members up by name must use these exact spellings.
         */
        public boolean isTvHouse() {
            return IsTvHouse;
        }

        public int getIsShow() {
            return IsShow;
        }

        public int getDecorateTypeID() {
            return DecorateTypeID;
        }

        public String getDecorateTypeName() {
            return DecorateTypeName;
        }

        public Object getMarkColorAndMetro() {
            return MarkColorAndMetro;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public int getCountW() {
            return CountW;
        }

        public Object getCertificationID() {
            return CertificationID;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public Object getMarkName() {
            return MarkName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getShangQuanID() {
            return ShangQuanID;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public String getPriceStr() {
            return PriceStr;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public int getFloorNum() {
            return FloorNum;
        }

        public String getUnitPriceStr() {
            return UnitPriceStr;
        }

        public double getTradePrice() {
            return TradePrice;
        }

        public Object getTradePriceStr() {
            return TradePriceStr;
        }

        public String getPriceUnit() {
            return PriceUnit;
        }

        public int getInfoType() {
            return InfoType;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public String getCreatDate() {
            return CreatDate;
        }

        public String getPurposeTypeName() {
            return PurposeTypeName;
        }

        public int getSumFloor() {
            return SumFloor;
        }

        public double getPrice() {
            return Price;
        }

        public String getOrientationName() {
            return OrientationName;
        }

        public boolean isIsIncrease() {
            return IsIncrease;
        }

        public double getPriceIncrease() {
            return PriceIncrease;
        }

        public String getSysCode() {
            return SysCode;
        }

        public int getOrientation() {
            return Orientation;
        }

        public Object getDomainName() {
            return domainName;
        }

        public boolean isIsCompare() {
            return isCompare;
        }

        public boolean isVrHouse() {
            return IsVrHouse;
        }

        public boolean isselecte() {
            return isselecte;
        }

        public String getWapShareUrl() {
            return WapShareUrl;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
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

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setCityName(Object CityName) {
            this.CityName = CityName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setInfoID(int InfoID) {
            this.InfoID = InfoID;
        }

        public void setUsersFollowInfoID(int UsersFollowInfoID) {
            this.UsersFollowInfoID = UsersFollowInfoID;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public void setPurposeType(int PurposeType) {
            this.PurposeType = PurposeType;
        }

        public void setHouseState(int HouseState) {
            this.HouseState = HouseState;
        }

        /**
         * setTvHouse, setIsselecte and setVrHouse return this, so these three can be chained, as
         * in item.setTvHouse(true).setVrHouse(false). Every other record setter returns void.
         */
        public DataBean setTvHouse(boolean tvHouse) {
            IsTvHouse = tvHouse;
            return this;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public void setDecorateTypeID(int DecorateTypeID) {
            this.DecorateTypeID = DecorateTypeID;
        }

        public void setDecorateTypeName(String DecorateTypeName) {
            this.DecorateTypeName = DecorateTypeName;
        }

        public void setMarkColorAndMetro(Object MarkColorAndMetro) {
            this.MarkColorAndMetro = MarkColorAndMetro;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public void setCountW(int CountW) {
            this.CountW = CountW;
        }

        public void setCertificationID(Object CertificationID) {
            this.CertificationID = CertificationID;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public void setMarkName(Object MarkName) {
            this.MarkName = MarkName;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setShangQuanID(int ShangQuanID) {
            this.ShangQuanID = ShangQuanID;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public void setPriceStr(String PriceStr) {
            this.PriceStr = PriceStr;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public void setFloorNum(int FloorNum) {
            this.FloorNum = FloorNum;
        }

        public void setUnitPriceStr(String UnitPriceStr) {
            this.UnitPriceStr = UnitPriceStr;
        }

        public void setTradePrice(double TradePrice) {
            this.TradePrice = TradePrice;
        }

        public void setTradePriceStr(Object TradePriceStr) {
            this.TradePriceStr = TradePriceStr;
        }

        public void setPriceUnit(String PriceUnit) {
            this.PriceUnit = PriceUnit;
        }

        public void setInfoType(int InfoType) {
            this.InfoType = InfoType;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setCreatDate(String CreatDate) {
            this.CreatDate = CreatDate;
        }

        public void setPurposeTypeName(String PurposeTypeName) {
            this.PurposeTypeName = PurposeTypeName;
        }

        public void setSumFloor(int SumFloor) {
            this.SumFloor = SumFloor;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setOrientationName(String OrientationName) {
            this.OrientationName = OrientationName;
        }

        public void setIsIncrease(boolean IsIncrease) {
            this.IsIncrease = IsIncrease;
        }

        public void setPriceIncrease(double PriceIncrease) {
            this.PriceIncrease = PriceIncrease;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        public void setOrientation(int Orientation) {
            this.Orientation = Orientation;
        }

        public void setDomainName(Object domainName) {
            this.domainName = domainName;
        }

        public void setIsCompare(boolean isCompare) {
            this.isCompare = isCompare;
        }

        /**
         * Returning this lets a caller set the flag and pass the same record on in one expression,
         * for example list.add(item.setIsselecte(true)).
         */
        public DataBean setIsselecte(boolean isselecte) {
            this.isselecte = isselecte;
            return this;
        }

        public void setWapShareUrl(String WapShareUrl) {
            this.WapShareUrl = WapShareUrl;
        }

        /**
         * The parameter name differs from the field by case, so this assignment reaches IsVrHouse
         * without this., and isVrHouse reads the same field back.
         */
        public DataBean setVrHouse(boolean vrHouse) {
            IsVrHouse = vrHouse;
            return this;
        }
    }
}
