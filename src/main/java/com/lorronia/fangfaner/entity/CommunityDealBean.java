/*
 * Holds one paged response of deal records as plain mutable state. The outer envelope carries a
 * numeric code, a success flag, message and error text, a paging block (PMBean) and a list of
 * records (DataBean). Every member is a field with a getter and setter that store or return the
 * value unchanged, with no validation, parsing or derived values. A caller fills the object
 * through the setters or by reflection and then reads it back. No call order is enforced, and
 * anything never set keeps its Java default.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Field names start with a capital letter while the accessors follow bean naming (getCode,
 * isSuccess), so a tool binding by field name sees Code and one binding by property sees code;
 * renaming either side changes what such tools match.
 */
public class CommunityDealBean {

    /**
     * Defaults to 0 until set; nothing here relates it to Success, so a nonzero Code stored
     * alongside Success true is kept as is.
     */
    private int Code;
    /**
     * Primitive, so a response that never sets it reads as false rather than null.
     */
    private boolean Success;
    private String Msg;
    /**
     * Kept as a single String rather than a list, and null until set.
     */
    private String Errors;
    /**
     * Null until set, so getPM().getPageIndex() throws NullPointerException on an envelope whose
     * paging block was never filled.
     */
    private PMBean PM;
    /**
     * May be null as well as empty, so callers iterating getData() must check for null first.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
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

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getData().
     */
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
     * Paging counters kept exactly as set, with no computation between them. With TotalCount 45
     * and PageSize 20, PageCount stays 0 unless 3 is set explicitly. Whether PageIndex counts from
     * 0 or 1 is not fixed by this code.
     */
    public static class PMBean {

        /**
         * All four counters are primitive ints defaulting to 0, so an unfilled block reports zero
         * pages of size zero instead of failing.
         */
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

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

    /**
     * One record in the Data list; like the outer class, it only stores and returns values.
     */
    public static class DataBean {

        private int AreaRangeID;
        /**
         * Prices and areas are doubles, so decimal amounts can pick up binary rounding; sums or
         * equality checks built on them should allow for that.
         */
        private double AvgPrice;
        private int BuildingID;
        private int CityID;
        private String ContractSysCode;
        private int CountF;
        private int CountT;
        private int CountW;
        /**
         * This and CreateTime, EntryTime, HouseCreateTime and SignContractDate are plain Strings;
         * no format is checked or parsed here, so callers must parse them themselves.
         */
        private String CreateDateStr;
        private String CreateTime;
        private int DecorateTypeID;
        private String DecorateTypeName;
        private double Depth;
        private String EntryTime;
        private int FloorNum;
        private double GateWidth;
        private String HouseCreateTime;
        private int HouseType;
        private int ID;
        private String ImageUrl;
        /**
         * An int, not a boolean; this class gives no meaning to particular values.
         */
        private int IsShow;
        private String LouCengStr;
        private String MobileD;
        private String Orientation;
        /**
         * Each record repeats the paging fields of PMBean; nothing keeps these in step with the
         * outer PM block, so the two can disagree.
         */
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private double Price;
        private int PriceRangeID;
        private double ProducingArea;
        private int SeeNum;
        private String SignContractDate;
        private String SignContractDateStr;
        private int SumFloor;
        private String SysAgentCode;
        private String SysClientCode;
        private String SysCode;
        private String Title;
        private int TotalCount;
        /**
         * Stored as free text with no format check, like MobileD.
         */
        private String UsersMobile;

        public int getAreaRangeID() {
            return AreaRangeID;
        }

        public double getAvgPrice() {
            return AvgPrice;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public int getCityID() {
            return CityID;
        }

        public String getContractSysCode() {
            return ContractSysCode;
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

        public String getCreateDateStr() {
            return CreateDateStr;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDecorateTypeID() {
            return DecorateTypeID;
        }

        public String getDecorateTypeName() {
            return DecorateTypeName;
        }

        public double getDepth() {
            return Depth;
        }

        public String getEntryTime() {
            return EntryTime;
        }

        public int getFloorNum() {
            return FloorNum;
        }

        public double getGateWidth() {
            return GateWidth;
        }

        public String getHouseCreateTime() {
            return HouseCreateTime;
        }

        public int getHouseType() {
            return HouseType;
        }

        /**
         * Returns 0 for a record whose ID was never set, which cannot be told apart here from a
         * real ID of 0.
         */
        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getIsShow() {
            return IsShow;
        }

        public String getLouCengStr() {
            return LouCengStr;
        }

        public String getMobileD() {
            return MobileD;
        }

        public String getOrientation() {
            return Orientation;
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

        public int getPriceRangeID() {
            return PriceRangeID;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public int getSeeNum() {
            return SeeNum;
        }

        public String getSignContractDate() {
            return SignContractDate;
        }

        public String getSignContractDateStr() {
            return SignContractDateStr;
        }

        public int getSumFloor() {
            return SumFloor;
        }

        public String getSysAgentCode() {
            return SysAgentCode;
        }

        public String getSysClientCode() {
            return SysClientCode;
        }

        public String getSysCode() {
            return SysCode;
        }

        public String getTitle() {
            return Title;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public String getUsersMobile() {
            return UsersMobile;
        }

        public void setAreaRangeID(int AreaRangeID) {
            this.AreaRangeID = AreaRangeID;
        }

        public void setAvgPrice(double AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setContractSysCode(String ContractSysCode) {
            this.ContractSysCode = ContractSysCode;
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

        public void setCreateDateStr(String CreateDateStr) {
            this.CreateDateStr = CreateDateStr;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDecorateTypeID(int DecorateTypeID) {
            this.DecorateTypeID = DecorateTypeID;
        }

        public void setDecorateTypeName(String DecorateTypeName) {
            this.DecorateTypeName = DecorateTypeName;
        }

        public void setDepth(double Depth) {
            this.Depth = Depth;
        }

        public void setEntryTime(String EntryTime) {
            this.EntryTime = EntryTime;
        }

        public void setFloorNum(int FloorNum) {
            this.FloorNum = FloorNum;
        }

        public void setGateWidth(double GateWidth) {
            this.GateWidth = GateWidth;
        }

        public void setHouseCreateTime(String HouseCreateTime) {
            this.HouseCreateTime = HouseCreateTime;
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

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public void setLouCengStr(String LouCengStr) {
            this.LouCengStr = LouCengStr;
        }

        public void setMobileD(String MobileD) {
            this.MobileD = MobileD;
        }

        public void setOrientation(String Orientation) {
            this.Orientation = Orientation;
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

        public void setPriceRangeID(int PriceRangeID) {
            this.PriceRangeID = PriceRangeID;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public void setSeeNum(int SeeNum) {
            this.SeeNum = SeeNum;
        }

        public void setSignContractDate(String SignContractDate) {
            this.SignContractDate = SignContractDate;
        }

        public void setSignContractDateStr(String SignContractDateStr) {
            this.SignContractDateStr = SignContractDateStr;
        }

        public void setSumFloor(int SumFloor) {
            this.SumFloor = SumFloor;
        }

        public void setSysAgentCode(String SysAgentCode) {
            this.SysAgentCode = SysAgentCode;
        }

        public void setSysClientCode(String SysClientCode) {
            this.SysClientCode = SysClientCode;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Last setter; like the others it replaces the value outright, and passing null clears it.
         */
        public void setUsersMobile(String UsersMobile) {
            this.UsersMobile = UsersMobile;
        }
    }
}
