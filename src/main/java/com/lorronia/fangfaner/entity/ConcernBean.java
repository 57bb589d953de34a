/*
 * Holds one paged query response as plain objects: a status part (Success, Code, Msg, Errors), a
 * Data part carrying four lists of item beans, and a PM part with page counters. No method here
 * parses, checks or computes anything; every method reads or writes exactly one field. The
 * exceptions to plain reading are the four DataBean list getters, which turn null into an empty
 * list, and a set of String getters that turn null into "" or "--". Objects are filled through the
 * setters or by whatever writes the fields, then read back through the getters, with no required
 * call order. Setters come in two shapes, void and returning this for chaining, so a chain stops
 * at the first void setter.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope: the status fields and the two nested parts sit side by side, and nothing
 * ties Success to Code, Msg or Errors, so a caller has to decide which one it trusts.
 */
public class ConcernBean {

    /**
     * May stay null when no data was set; getData hands back null as is, so calling
     * getBuildingList or the other list getters through it needs a null check first.
     */
    private DataBean Data;
    /**
     * Primitive boolean, so an unset value reads as false, the same as an explicit failure.
     */
    private boolean Success;
    /**
     * Primitive int defaulting to 0; the class gives 0 no special meaning and never compares Code
     * against anything.
     */
    private int Code;
    private String Msg;
    /**
     * A single String rather than a list; a mapper that delivers several errors must join them
     * itself before setting this.
     */
    private String Errors;
    /**
     * Page counters for the whole response; like Data, it can be null, and getPM does not supply a
     * default object.
     */
    private PMBean PM;

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given object itself, so later changes the caller makes to that DataBean show up
     * through getData.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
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

    /**
     * Groups four independent lists; no method links an item in one list to an item in another,
     * even where both carry the same BuildingID.
     */
    public static class DataBean {
        /**
         * Each list may be null here; the getters below hide that from readers but not from code
         * that reads the fields directly.
         */
        private List<BuildingListBean> BuildingList;
        private List<CzfListBean> CzfList;
        private List<EsfListBean> EsfList;
        private List<AgentListBean> AgentList;

        public List<BuildingListBean> getBuildingList() {
            // While the field is null, each call builds a new empty ArrayList that is never
            // stored, so getBuildingList().add(x) is lost: the next call returns another empty
            // list. Use setBuildingList to keep items.
            return BuildingList == null ? new ArrayList<>() : BuildingList;
        }

        public void setBuildingList(List<BuildingListBean> BuildingList) {
            // Keeps the caller's list reference rather than a copy, so adding to the passed list
            // afterwards also changes what getBuildingList returns.
            this.BuildingList = BuildingList;
        }

        public List<CzfListBean> getCzfList() {
            // Same null handling as getBuildingList: an empty list on each call while CzfList is
            // null, with writes to that list discarded.
            return CzfList == null ? new ArrayList<>() : CzfList;
        }

        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        public List<EsfListBean> getEsfList() {
            // A new empty list per call while EsfList is null; two calls give two separate
            // instances, so identity checks between them fail.
            return EsfList == null ? new ArrayList<>() : EsfList;
        }

        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        public List<AgentListBean> getAgentList() {
            // Empty-list default as above; once setAgentList has stored a non-null list, this
            // returns that same stored instance every time.
            return AgentList == null ? new ArrayList<>() : AgentList;
        }

        public void setAgentList(List<AgentListBean> AgentList) {
            this.AgentList = AgentList;
        }

        /**
         * One building entry; it holds only stored values, and its counters and prices are kept
         * exactly as they were set.
         */
        public static class BuildingListBean {

            private int AreaID;
            private String AreaName;
            /**
             * A double with no unit of its own; PriceUnit is a separate string and nothing here
             * combines the two into display text.
             */
            private double AvgPrice;
            private String BeApartFromMetroDesc;
            private int BuildingCode;
            private int BuildingID;
            private String BuildingName;
            private int CityID;
            private String CityName;
            /**
             * CzfNum and EsfNum are stored counts, not derived from the sizes of DataBean's lists;
             * they can disagree with those lists without any error.
             */
            private int CzfNum;
            private int EsfNum;
            private int ID;
            private String ImageUrl;
            private String MarkMsg;
            private String MarkName;
            /**
             * Paging values repeated on each item; they are independent of PMBean, and the class
             * does not check that PageIndex stays below PageCount.
             */
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private String PriceUnit;
            private int ShangQuanID;
            private String ShangQuanName;
            private int TotalCount;
            private int UsersFollowInfoID;
            /**
             * Returned as stored, possibly null, unlike the fields whose getters substitute "".
             */
            private String XQAddress;
            /**
             * Defaults to false on construction; it is a plain flag with getter and fluent setter,
             * and nothing in this class reads or changes it.
             */
            private boolean selecte;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getBeApartFromMetroDesc() {
                // Null becomes "", so callers can call length() or isEmpty() without a null check;
                // for example, an unset value yields length 0.
                return BeApartFromMetroDesc == null ? "" : BeApartFromMetroDesc;
            }

            /**
             * Returns this so calls can chain, for example
             * setBeApartFromMetroDesc(a).setMarkMsg(b).setMarkName(c).
             */
            public BuildingListBean setBeApartFromMetroDesc(String beApartFromMetroDesc) {
                BeApartFromMetroDesc = beApartFromMetroDesc;
                return this;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getBuildingName() {
                // No null default here: an unset BuildingName returns null, so string operations
                // on it need a check.
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public void setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public void setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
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

            public String getMarkMsg() {
                // Null becomes "", matching getMarkName and getPriceUnit in this class.
                return MarkMsg == null ? "" : MarkMsg;
            }

            public BuildingListBean setMarkMsg(String markMsg) {
                MarkMsg = markMsg;
                return this;
            }

            public String getMarkName() {
                return MarkName == null ? "" : MarkName;
            }

            public BuildingListBean setMarkName(String markName) {
                MarkName = markName;
                return this;
            }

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

            public String getPriceUnit() {
                // An unset unit reads as "", so concatenating AvgPrice with it gives just the
                // number's text.
                return PriceUnit == null ? "" : PriceUnit;
            }

            public BuildingListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getUsersFollowInfoID() {
                return UsersFollowInfoID;
            }

            public void setUsersFollowInfoID(int UsersFollowInfoID) {
                this.UsersFollowInfoID = UsersFollowInfoID;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            public boolean isSelecte() {
                return selecte;
            }

            /**
             * Fluent like the other setters that return BuildingListBean, so a selection change
             * can be chained with other updates.
             */
            public BuildingListBean setSelecte(boolean selecte) {
                this.selecte = selecte;
                return this;
            }
        }

        /**
         * One list entry with room counts, prices and flags; the class stores them only, and
         * nothing keeps the price fields consistent with one another.
         */
        public static class CzfListBean {

            private int AreaID;
            private String AreaName;
            private int BuildingID;
            private String BuildingName;
            private int CityID;
            private String CityName;
            /**
             * The three counts are plain ints that default to 0 when unset; nothing here sums or
             * formats them.
             */
            private int CountF;//室
            private int CountT;//厅
            private int CountW;//卫
            private int DecorateTypeID;
            private String DecorateTypeName;
            private int HouseState;
            private int ID;
            private String ImageUrl;
            /**
             * IsIncrease, OldPrice, Price and PriceIncrease are set independently; no method
             * computes PriceIncrease from Price and OldPrice or sets IsIncrease from them.
             */
            private boolean IsIncrease;
            /**
             * Read through isTvHouse and written through setTvHouse; the accessor names drop the
             * field's Is prefix.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private double OldPrice;
            private String OrientationName;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private double Price;
            private double PriceIncrease;
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private String PurposeTypeName;
            private int ShangQuanID;
            private String ShangQuanName;
            private String SysCode;
            private String Title;
            private int TotalCount;
            /**
             * TradePrice and TradePriceStr are separate fields: setting one leaves the other
             * unchanged, so both must be set for them to agree.
             */
            private double TradePrice;
            private String TradePriceStr;
            private int UsersFollowInfoID;
            /**
             * Returned as "" when unset, so a caller testing for a link should check isEmpty()
             * rather than null.
             */
            private String WapShareUrl;
            private boolean selecte;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int countF) {
                CountF = countF;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int countT) {
                CountT = countT;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int countW) {
                CountW = countW;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public CzfListBean setDecorateTypeID(int decorateTypeID) {
                DecorateTypeID = decorateTypeID;
                return this;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName == null ? "" : DecorateTypeName;
            }

            public CzfListBean setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
                return this;
            }

            public int getHouseState() {
                return HouseState;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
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

            /**
             * Accessor named isIsIncrease because it keeps the field's own Is prefix, unlike
             * isTvHouse and isVrHouse.
             */
            public boolean isIsIncrease() {
                return IsIncrease;
            }

            public void setIsIncrease(boolean IsIncrease) {
                this.IsIncrease = IsIncrease;
            }


            public double getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double oldPrice) {
                OldPrice = oldPrice;
            }

            public String getOrientationName() {
                // Null becomes "" here, while EsfListBean's getter of the same name returns "--"
                // instead.
                return OrientationName == null ? "" : OrientationName;
            }

            public CzfListBean setOrientationName(String orientationName) {
                OrientationName = orientationName;
                return this;
            }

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

            /**
             * Primitive double, so an unset price reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getPriceIncrease() {
                return PriceIncrease;
            }

            public void setPriceIncrease(double priceIncrease) {
                PriceIncrease = priceIncrease;
            }

            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            public CzfListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double producingArea) {
                ProducingArea = producingArea;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            /**
             * Returns this, while EsfListBean's setPurposeType is void; code that chains calls
             * must not assume the same shape in both classes.
             */
            public CzfListBean setPurposeType(int purposeType) {
                PurposeType = purposeType;
                return this;
            }

            public String getPurposeTypeName() {
                // Null becomes "", so an unset name and an empty name look the same to callers.
                return PurposeTypeName == null ? "" : PurposeTypeName;
            }

            public CzfListBean setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
                return this;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public String getSysCode() {
                // Null becomes "" here; AgentListBean's getSysCode has no such default and can
                // return null.
                return SysCode == null ? "" : SysCode;
            }

            public CzfListBean setSysCode(String sysCode) {
                SysCode = sysCode;
                return this;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public double getTradePrice() {
                return TradePrice;
            }

            public void setTradePrice(double TradePrice) {
                this.TradePrice = TradePrice;
            }

            public String getTradePriceStr() {
                // Null becomes ""; TradePrice is not consulted, so an unset string with a set
                // TradePrice still reads as "".
                return TradePriceStr == null ? "" : TradePriceStr;
            }

            public CzfListBean setTradePriceStr(String tradePriceStr) {
                TradePriceStr = tradePriceStr;
                return this;
            }

            public int getUsersFollowInfoID() {
                return UsersFollowInfoID;
            }

            public void setUsersFollowInfoID(int UsersFollowInfoID) {
                this.UsersFollowInfoID = UsersFollowInfoID;
            }

            public String getWapShareUrl() {
                return WapShareUrl == null ? "" : WapShareUrl;
            }

            public CzfListBean setWapShareUrl(String wapShareUrl) {
                WapShareUrl = wapShareUrl;
                return this;
            }

            /**
             * Defaults to false on construction and changes only through setSelecte.
             */
            public boolean isSelecte() {
                return selecte;
            }

            /**
             * Returns this so a selection change can be chained with other fluent setters of
             * CzfListBean.
             */
            public CzfListBean setSelecte(boolean selecte) {
                this.selecte = selecte;
                return this;
            }

            /**
             * Reads the IsTvHouse field; false unless setTvHouse(true) was called.
             */
            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public CzfListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            /**
             * Reads the IsVrHouse field, written only by setVrHouse; false until then.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public CzfListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }
        }

        /**
         * Close to CzfListBean but not the same: it adds UnitPrice and CertificationID, has no
         * CityName, uses isselecte for its flag, returns "--" for a missing orientation, and its
         * setPurposeType returns nothing.
         */
        public static class EsfListBean {

            private int AreaID;
            private String AreaName;
            private int BuildingID;
            private String BuildingName;
            private int CityID;
            private int CountF;
            private int CountT;
            private int CountW;
            private int DecorateTypeID;
            private String DecorateTypeName;
            private int HouseState;
            private int ID;
            private String ImageUrl;
            private boolean IsIncrease;
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private double OldPrice;
            private String OrientationName;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private double Price;
            private double PriceIncrease;
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private String PurposeTypeName;
            private int ShangQuanID;
            private String ShangQuanName;
            private String SysCode;
            private String Title;
            private int TotalCount;
            private double TradePrice;
            private String TradePriceStr;
            /**
             * Stored on its own as a double; nothing here divides Price by ProducingArea to check
             * or fill it.
             */
            private double UnitPrice;
            private int UsersFollowInfoID;
            private String WapShareUrl;
            /**
             * Read through isselecte() and written through setIsselecte, not isSelecte/setSelecte
             * as in the other two item classes.
             */
            private boolean isselecte;//标记位
            /**
             * A String, with a getter that returns null when unset rather than "".
             */
            private String CertificationID;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public String getCertificationID() {
                // No null default, so callers must handle null themselves.
                return CertificationID;
            }

            public void setCertificationID(String certificationID) {
                // A void setter, so it cannot be chained like setSysCode or setWapShareUrl in this
                // class.
                CertificationID = certificationID;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int countF) {
                CountF = countF;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int countT) {
                CountT = countT;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int countW) {
                CountW = countW;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public EsfListBean setDecorateTypeID(int decorateTypeID) {
                // Returns this; the name and the ID are set separately and nothing checks that
                // they match.
                DecorateTypeID = decorateTypeID;
                return this;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName == null ? "" : DecorateTypeName;
            }

            public EsfListBean setDecorateTypeName(String decorateTypeName) {
                DecorateTypeName = decorateTypeName;
                return this;
            }

            public int getHouseState() {
                return HouseState;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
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

            public boolean isIsIncrease() {
                return IsIncrease;
            }

            public void setIsIncrease(boolean IsIncrease) {
                this.IsIncrease = IsIncrease;
            }

            public double getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double oldPrice) {
                OldPrice = oldPrice;
            }

            public String getOrientationName() {
                // Null becomes the two-character placeholder "--" rather than "", so isEmpty() on
                // an unset value is false and its length is 2.
                return OrientationName == null ? "--" : OrientationName;
            }

            public EsfListBean setOrientationName(String orientationName) {
                OrientationName = orientationName;
                return this;
            }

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

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public double getPriceIncrease() {
                return PriceIncrease;
            }

            public void setPriceIncrease(double priceIncrease) {
                PriceIncrease = priceIncrease;
            }

            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            public EsfListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double producingArea) {
                ProducingArea = producingArea;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            /**
             * Void, unlike CzfListBean's version, so it ends any chain of fluent setters.
             */
            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName == null ? "" : PurposeTypeName;
            }

            public EsfListBean setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
                return this;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public String getSysCode() {
                return SysCode == null ? "" : SysCode;
            }

            public EsfListBean setSysCode(String sysCode) {
                SysCode = sysCode;
                return this;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public double getTradePrice() {
                return TradePrice;
            }

            public void setTradePrice(double TradePrice) {
                this.TradePrice = TradePrice;
            }

            public String getTradePriceStr() {
                return TradePriceStr == null ? "" : TradePriceStr;
            }

            public EsfListBean setTradePriceStr(String tradePriceStr) {
                TradePriceStr = tradePriceStr;
                return this;
            }

            public double getUnitPrice() {
                // Primitive double; an unset value reads as 0.0.
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public int getUsersFollowInfoID() {
                return UsersFollowInfoID;
            }

            public void setUsersFollowInfoID(int UsersFollowInfoID) {
                this.UsersFollowInfoID = UsersFollowInfoID;
            }

            public String getWapShareUrl() {
                return WapShareUrl == null ? "" : WapShareUrl;
            }

            public EsfListBean setWapShareUrl(String wapShareUrl) {
                WapShareUrl = wapShareUrl;
                return this;
            }

            /**
             * Lower-case accessor name matching the field isselecte; false until
             * setIsselecte(true).
             */
            public boolean isselecte() {
                return isselecte;
            }

            /**
             * Returns this so it can be chained with setTvHouse, setVrHouse and the other fluent
             * setters here.
             */
            public EsfListBean setIsselecte(boolean isselecte) {
                this.isselecte = isselecte;
                return this;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public EsfListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public EsfListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }
        }

        /**
         * One agent entry; all fields are stored values with no formatting, and only getBrandName
         * substitutes "" for null.
         */
        public static class AgentListBean {

            private String AgentName;
            /**
             * Kept as a String, so a numeric score must be parsed by the caller, and an unset
             * score reads as null.
             */
            private String AgentScore;
            private int AreaID;
            private String AreaName;
            private int BrandId;
            private String BrandName;
            private int BuildingID;
            private String BuildingName;
            private int CityID;
            private String CityName;
            private String EnterprisePhone;
            private String ExtensionNumber;
            private int ID;
            private String ImageUrl;
            /**
             * InfoType, IsConfinement and IsNewHouseIM are ints while IsDel is a boolean; the
             * class does not restrict the int values to 0 or 1.
             */
            private int InfoType;
            private int IsConfinement;
            private boolean IsDel;
            private int IsNewHouseIM;
            private String Mobile;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private int ServeNum;
            private int ShangQuanID;
            /**
             * A single String rather than a list of IDs; any splitting into separate IDs happens
             * outside this class.
             */
            private String ShangQuanIDList;
            private String ShangQuanName;
            private int StoreID;
            private String StoreName;
            private String SysCode;
            private int TotalCount;
            /**
             * Primitive int, so an unset value reads as 0.
             */
            private int UsersFollowInfoID;

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public String getAgentScore() {
                return AgentScore;
            }

            public void setAgentScore(String AgentScore) {
                this.AgentScore = AgentScore;
            }

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getBrandId() {
                return BrandId;
            }

            public AgentListBean setBrandId(int brandId) {
                BrandId = brandId;
                return this;
            }

            public String getBrandName() {
                // The only getter in AgentListBean that turns null into ""; the other String
                // getters of this class can return null.
                return BrandName == null ? "" : BrandName;
            }

            public AgentListBean setBrandName(String brandName) {
                // Returns this, like setBrandId, setInfoType, setDel and setIsNewHouseIM; the
                // remaining setters here are void.
                BrandName = brandName;
                return this;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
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

            public int getInfoType() {
                return InfoType;
            }

            public AgentListBean setInfoType(int infoType) {
                InfoType = infoType;
                return this;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public void setIsConfinement(int IsConfinement) {
                this.IsConfinement = IsConfinement;
            }

            /**
             * Named isDel rather than isIsDel; reads the IsDel field, false until setDel(true).
             */
            public boolean isDel() {
                return IsDel;
            }

            /**
             * Returns this so a change to the deleted flag can be chained with other fluent
             * setters.
             */
            public AgentListBean setDel(boolean del) {
                IsDel = del;
                return this;
            }

            /**
             * An int despite the Is prefix, so callers compare it with a number rather than
             * testing it as a boolean.
             */
            public int getIsNewHouseIM() {
                return IsNewHouseIM;
            }

            public AgentListBean setIsNewHouseIM(int isNewHouseIM) {
                IsNewHouseIM = isNewHouseIM;
                return this;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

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

            public int getServeNum() {
                return ServeNum;
            }

            public void setServeNum(int ServeNum) {
                this.ServeNum = ServeNum;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public String getShangQuanIDList() {
                return ShangQuanIDList;
            }

            public void setShangQuanIDList(String ShangQuanIDList) {
                this.ShangQuanIDList = ShangQuanIDList;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public int getStoreID() {
                return StoreID;
            }

            public void setStoreID(int StoreID) {
                this.StoreID = StoreID;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getSysCode() {
                // Returns null when unset, unlike the SysCode getters of CzfListBean and
                // EsfListBean, which return "".
                return SysCode;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getUsersFollowInfoID() {
                return UsersFollowInfoID;
            }

            public void setUsersFollowInfoID(int UsersFollowInfoID) {
                this.UsersFollowInfoID = UsersFollowInfoID;
            }
        }
    }

    /**
     * Page counters for the whole response, held apart from the per-item paging fields; nothing
     * checks that the two agree.
     */
    public static class PMBean {

        /**
         * All four are primitive ints defaulting to 0; the class does not derive PageCount from
         * TotalCount and PageSize or keep PageIndex within PageCount.
         */
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;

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

        public int getPageCount() {
            // Returned as stored; with nothing set it is 0, so a caller that loops up to it runs
            // zero times.
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            // Stored independently of how many items DataBean's lists actually hold, so it can
            // differ from the sum of their sizes.
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
