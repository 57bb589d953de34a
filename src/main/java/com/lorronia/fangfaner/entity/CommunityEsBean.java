/*
 * Holds a nested result object: a top-level status part (Code, Msg, Success, Errors), a DataBean
 * payload and a PMBean of paging counts. DataBean groups one BuildingBean with two item lists,
 * EsfList of EsfListBean and CJList of CJListBean. Apart from DataBean's two list getters, which
 * hand back an empty list for null, and the two PriceUnit getters, which hand back an empty string
 * for null, every getter returns its field unchanged. No setter validates its input, so keeping
 * Success, Code, Errors and the paging counts consistent is up to whoever fills the objects.
 * Nothing is synchronized, so instances shared across threads need outside locking.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder; because Code is an int and Success a boolean, a freshly constructed instance
 * reads as code 0 with Success false until its setters run, so an unfilled object cannot be told
 * apart from a filled one that carries those values.
 */
public class CommunityEsBean {

    /**
     * Code and Success are stored independently; nothing here ties a given code to Success being
     * true or false, so callers that branch on one should not assume the other agrees.
     */
    private int Code;
    private String Msg;
    private boolean Success;
    /**
     * Errors is a single String, not a list, and stays null unless set; callers that show it need
     * their own null check.
     */
    private String Errors;
    /**
     * Data may be null, and the null-safe list getters live on DataBean, so an expression like
     * getData().getEsfList() still throws a NullPointerException when no DataBean was set.
     */
    private DataBean Data;
    /**
     * Paging numbers for the whole result; CJListBean items carry their own separate page fields
     * that nothing here keeps in step with this one.
     */
    private PMBean PM;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getErrors() {
        return Errors;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object, and
     * the result is null when nothing was set.
     */
    public DataBean getData() {
        return Data;
    }

    public PMBean getPM() {
        return PM;
    }


    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    /**
     * Stores the caller's DataBean reference as is, without copying; later changes the caller
     * makes to that DataBean are visible through getData.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Stores the reference as is, so the same PMBean shared between two results would change in
     * both.
     */
    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    /**
     * Four plain int counters that all start at 0; the class keeps no relation among them, so for
     * example TotalCount 45 and PageSize 20 may be stored alongside any PageCount, and a caller
     * wanting the page count from the totals computes (45 + 20 - 1) / 20 = 3 itself.
     */
    public static class PMBean {

        /**
         * The class does not fix whether page counting starts at 0 or 1; it stores whatever index
         * is set.
         */
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        /**
         * An int, so a total above Integer.MAX_VALUE cannot be held here.
         */
        private int TotalCount;

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * Payload holder; its two list getters never return null, while getBuilding does return null
     * when unset.
     */
    public static class DataBean {

        /**
         * Unlike the two lists, Building gets no substitute when null, so
         * getBuilding().getAvgPrice() needs a null check first.
         */
        private BuildingBean Building;
        /**
         * The field itself may be null; only getEsfList hides that, so code inside this class that
         * reads the field directly must still handle null.
         */
        private List<EsfListBean> EsfList;
        private List<CJListBean> CJList;

        public BuildingBean getBuilding() {
            return Building;
        }

        /**
         * When the field is null this returns a brand-new empty ArrayList on every call and does
         * not store it, so elements added to that list are lost and two calls return two different
         * objects; when the field is set it returns the stored list itself, so additions write
         * through to this bean.
         */
        public List<EsfListBean> getEsfList() {

            // Example: with EsfList null, getEsfList().add(item) followed by getEsfList().size()
            // gives 0, because the second call builds another empty list; calling setEsfList first
            // makes the additions stick.
            return EsfList == null ? new ArrayList<EsfListBean>() : EsfList;
        }

        /**
         * Same rule as getEsfList: a new unstored empty list when the field is null, otherwise the
         * stored list itself.
         */
        public List<CJListBean> getCJList() {
            return CJList == null ? new ArrayList<CJListBean>() : CJList;
        }

        public void setBuilding(BuildingBean Building) {
            this.Building = Building;
        }

        /**
         * Keeps the caller's list reference rather than a copy, and accepts null, after which
         * getEsfList goes back to returning fresh empty lists.
         */
        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        /**
         * Same reference-keeping behaviour as setEsfList; passing null is allowed.
         */
        public void setCJList(List<CJListBean> CJList) {
            this.CJList = CJList;
        }

        /**
         * Single-value holder for one double.
         */
        public static class BuildingBean {

            /**
             * Starts at 0.0, so an unset average and a real average of zero read the same.
             */
            private double AvgPrice;

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }
        }

        /**
         * Flat record with a large number of fields and no behaviour; every getter returns its
         * field unchanged except getPriceUnit, so String fields other than PriceUnit can come back
         * null and numeric fields read 0 when unset.
         */
        public static class EsfListBean {

            private int ID;
            private String Title;
            private int AgentID;
            private String Mobile;
            private String Description;
            private String ImageUrl;
            /**
             * May hold null; only the getter turns that into an empty string.
             */
            private String PriceUnit;
            /**
             * PurposeType and PurposeTypeName are set separately, and nothing checks that the
             * number and the name describe the same thing.
             */
            private int PurposeType;
            private String PurposeTypeName;
            private String SeeState;
            private String AreaName;
            private String ShangQuanName;
            private String SiteName;
            /**
             * Price, UnitPrice and AvgPrice are three independent doubles; none is computed here
             * from the others or from ProducingArea, so a caller that changes one must update the
             * rest itself.
             */
            private double Price;
            private double UnitPrice;
            private double AvgPrice;
            private double Depth;
            private double GateWidth;
            private int BuildingID;
            private String BuildingName;
            /**
             * LouCengStr is a free-form string kept beside the FloorNum and SumFloor ints; setting
             * one does not update the others.
             */
            private String LouCengStr;
            private int FloorNum;
            /**
             * No check keeps FloorNum within SumFloor; both accept any int, negatives included.
             */
            private int SumFloor;
            private String ProduceEvidence;
            /**
             * HasElevator is a String while HasRoomParts and HasLoan are ints, so comparisons
             * against these flag-like fields must follow each field's own type.
             */
            private String HasElevator;
            private String PropertyRights;
            /**
             * The time and date fields in this class are plain Strings with no parsing or format
             * check, so any text, or null, is stored as given.
             */
            private String ListedTime;
            private String LastDealTime;
            private int IsCheck;
            private int IsEntrust;
            private String SysCode;
            private int HouseState;
            private String CertificationID;
            private int HasRoomParts;
            private int HasLoan;
            private int ShangQuanID;
            private int AreaID;
            private int CityID;
            private String LadderHouseholds;
            private int AreaRangeID;
            private int PriceRangeID;
            private double ProducingArea;
            /**
             * CreatDate and CreateDateStr, like LastEditDate and LastEditDateStr, are separate
             * fields; setting one leaves its partner unchanged.
             */
            private String CreatDate;
            private String LastEditDate;
            /**
             * Read and written only through getOrientation and setOrientation, so the accessor
             * names do not match this field's name.
             */
            private String OrientationName;
            private int HouseWeightSource;
            private int IsRecommend;
            private int CountT;
            private int CountW;
            private int CountF;
            private int FollowNum;
            private int IsShow;
            private String CreateDateStr;
            private String LastEditDateStr;
            private String MarkName;
            private String MetroName;
            /**
             * The wildcard element type means callers must cast each element to whatever they
             * expect; unlike DataBean's lists, this getter returns null when nothing was set.
             */
            private List<?> MarkNameAndColor;
            /**
             * View, click, follow and image counters below are independent ints starting at 0;
             * none is derived from another in this class.
             */
            private int SeeSevenNum;
            private int SeeNum;
            private int ClickIPNum;
            private int ClickNum;
            private int ImgQualified;
            private int ImgNum;
            private String DecorateName;
            private int DecorateTypeID;

            public int getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public int getAgentID() {
                return AgentID;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getDescription() {
                return Description;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getPriceUnit() {
                // A null unit comes back as "", so building text such as price followed by unit
                // appends nothing instead of the word null.
                return  PriceUnit == null? "" :  PriceUnit;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public String getSeeState() {
                return SeeState;
            }

            public String getAreaName() {
                return AreaName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public double getPrice() {
                return Price;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public double getDepth() {
                return Depth;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public String getProduceEvidence() {
                return ProduceEvidence;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public String getLastDealTime() {
                return LastDealTime;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public String getSysCode() {
                return SysCode;
            }

            public int getHouseState() {
                return HouseState;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public int getCityID() {
                return CityID;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            /**
             * Returns the OrientationName field; there is no getter named after the field itself.
             */
            public String getOrientation() {
                return OrientationName;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public int getCountT() {
                return CountT;
            }

            public int getCountW() {
                return CountW;
            }

            public int getCountF() {
                return CountF;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public int getIsShow() {
                return IsShow;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            public String getMetroName() {
                return MetroName;
            }

            /**
             * Returns the stored list reference, or null when unset, with elements of unknown
             * type.
             */
            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public String getDecorateName() {
                return DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Unlike the other setters this one returns the bean itself, so it can sit inside an
             * expression such as list.add(new EsfListBean().setPriceUnit(unit)); because every
             * other setter returns void, a chain can go on from here only into a getter or one
             * final void setter.
             */
            public EsfListBean setPriceUnit(String priceUnit) {
                // Null is accepted and stored; getPriceUnit then reports it as "".
                PriceUnit = priceUnit;
                return this;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setProduceEvidence(String ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setPropertyRights(String PropertyRights) {
                this.PropertyRights = PropertyRights;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setLastDealTime(String LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setHasRoomParts(int HasRoomParts) {
                this.HasRoomParts = HasRoomParts;
            }

            public void setHasLoan(int HasLoan) {
                this.HasLoan = HasLoan;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            /**
             * Writes the OrientationName field, pairing with getOrientation.
             */
            public void setOrientation(String orientation) {
                this.OrientationName = orientation;
            }

            public void setHouseWeightSource(int HouseWeightSource) {
                this.HouseWeightSource = HouseWeightSource;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            /**
             * Keeps the given list reference without copying, and the wildcard lets a list of any
             * element type be stored.
             */
            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setDecorateName(String DecorateName) {
                this.DecorateName = DecorateName;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }
        }

        /**
         * Record with no behaviour beyond getPriceUnit's null handling; some fields are typed
         * Object, and each item carries its own paging fields next to the ones in PMBean.
         */
        public static class CJListBean {

            /**
             * These four Object fields accept a value of any type, so callers need an instanceof
             * check or a cast before using them, and the getters return them unchanged, null
             * included.
             */
            private Object ContractSysCode;
            private Object MobileD;
            private Object SysCode;
            private Object HouseCreateTime;
            /**
             * The String fields here, other than PriceUnit, come back null from their getters when
             * unset.
             */
            private String SysClientCode;
            private String EntryTime;
            private String SignContractDate;
            private String UsersMobile;
            private String ImageUrl;
            /**
             * Nullable in the field, but getPriceUnit reports null as "".
             */
            private String PriceUnit;
            /**
             * Here the orientation is kept in a field actually named Orientation, unlike
             * EsfListBean, which keeps it in OrientationName.
             */
            private String Orientation;
            private String LouCengStr;
            private String DecorateTypeName;
            private String SignContractDateStr;
            private String CreateTime;
            private String SysAgentCode;

            /**
             * Price, ProducingArea, Depth and GateWidth are doubles while CountT is an int; none
             * of them is computed from another here.
             */
            private double Price;
            private int CountT;
            private double ProducingArea;
            private double Depth;
            private double GateWidth;

            private int AreaRangeID;
            private double AvgPrice;
            private int BuildingID;
            private int CityID;
            private int CountF;
            private int CountW;
            private String CreateDateStr;
            private int DecorateTypeID;
            private int FloorNum;
            private int HouseType;
            private int ID;
            private int IsShow;
            /**
             * PageCount, PageIndex, PageSize and TotalCount are per-item copies of paging data;
             * nothing links them to the PMBean on the enclosing CommunityEsBean or to the other
             * items.
             */
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private int PriceRangeID;
            private int SeeNum;
            private int SumFloor;

            private int TotalCount;

            private String Title;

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

            /**
             * Returns whatever object was stored, with no conversion, so the caller decides how to
             * interpret it.
             */
            public Object getContractSysCode() {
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

            public Object getHouseCreateTime() {
                return HouseCreateTime;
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

            public int getIsShow() {
                return IsShow;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public Object getMobileD() {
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

            /**
             * Null becomes "", matching the EsfListBean getter, so text built from either kind of
             * item treats a missing unit the same way.
             */
            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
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

            /**
             * Returns Object, whereas EsfListBean.getSysCode returns String, so code that handles
             * both item types cannot read this value into one String variable without a cast.
             */
            public Object getSysCode() {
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

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setContractSysCode(Object ContractSysCode) {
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

            public void setHouseCreateTime(Object HouseCreateTime) {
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

            public void setMobileD(Object MobileD) {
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

            /**
             * Returns the bean so it can be used inside an expression; the remaining setters
             * return void and cannot continue a chain.
             */
            public CJListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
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

            /**
             * Accepts any object; the getter hands it back unchanged, so the type stored here is
             * the type callers must expect.
             */
            public void setSysCode(Object SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Sets only this item's own total; the TotalCount on PMBean is a separate field and is
             * not touched.
             */
            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            /**
             * Stores the value as given, null included, with no format check.
             */
            public void setUsersMobile(String UsersMobile) {
                this.UsersMobile = UsersMobile;
            }
        }
    }
}
