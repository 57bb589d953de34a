/*
 * Holds one page of data as plain mutable objects: the outer class has the top-level fields Code,
 * Msg, Success, Errors and SubscribeType, a DataBean holding two lists of records, and a PMBean
 * holding four paging numbers. Only getSubscribeType transforms anything, turning a null value
 * into an empty string; every other accessor reads or writes one field as is. Any order of setter
 * calls works, but until a setter runs each field keeps its Java default of null, 0, 0.0 or false.
 * No method is synchronized, so a bean filled on one thread and read on another needs ordering
 * supplied by the caller.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every instance starts
 * with all fields at their defaults. Values arrive through the setters, or through any reflective
 * tool that writes private fields directly. None of the nested classes overrides equals, hashCode
 * or toString, so two beans holding identical values are still unequal unless they are the same
 * instance.
 */
public class MySubscribeListBean {

    /**
     * This is the only field whose getter replaces null. Whether it is set to null or never set,
     * it reads back as "", so a caller cannot tell either case from an explicitly stored empty
     * string.
     */
    private String SubscribeType;
    /**
     * Primitive int, so an unset code reads 0 and looks the same as a stored 0. The class gives no
     * value a meaning and does not tie Code to Success: Code 0 with Success false is stored
     * exactly as given.
     */
    private int Code;
    /**
     * Msg and Errors are returned exactly as stored, so unlike SubscribeType they read as null
     * when unset. Check for null before calling String methods on them.
     */
    private String Msg;
    /**
     * Null until setData runs, so the chained call getData().getCzfList() throws
     * NullPointerException on a fresh bean. It can also return null when a DataBean was set but
     * its list was not.
     */
    private DataBean Data;
    /**
     * Kept apart from Data: nothing checks that the paging numbers match the list sizes. For
     * example, PageSize 10 alongside an EsfList of 3 items is stored as given.
     */
    private PMBean PM;
    /**
     * Defaults to false, so a bean that was never filled reads as unsuccessful through isSuccess,
     * the usual accessor form for a boolean property.
     */
    private boolean Success;
    /**
     * A single String, not a collection. It holds whatever text was set, or null.
     */
    private String Errors;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored DataBean object, not a copy, so setters called on the returned object
     * change the data this bean holds.
     */
    public DataBean getData() {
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

    public String getSubscribeType() {
        // The ternary normalises only on read and the field itself stays null. For example, after
        // setSubscribeType(null), getSubscribeType().length() returns 0 instead of throwing, while
        // a direct read of SubscribeType inside this class still sees null.
        return SubscribeType == null ? "" : SubscribeType;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * The outer setters use lower-case parameter names, which do not shadow the capitalised
     * fields, so the bare assignment reaches the field. No setter in this file validates, trims or
     * copies its argument.
     */
    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * The parameter is also named PM and shadows the field, so this.PM is required. A bare PM = PM
     * would assign the parameter to itself and leave the field null.
     */
    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    /**
     * Stores null unchanged. The substitution with "" happens in getSubscribeType on every read,
     * not here.
     */
    public void setSubscribeType(String subscribeType) {
        SubscribeType = subscribeType;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * A static nested class, so it can be created as new MySubscribeListBean.PMBean() without an
     * outer instance. Its four ints are stored independently and none is derived from the others.
     */
    public static class PMBean {
        /**
         * Nothing here fixes whether counting starts at 0 or 1, and no range is enforced: a
         * negative index, or one larger than PageCount, is kept as given.
         */
        private int PageIndex;
        /**
         * Not computed from TotalCount and PageSize. With TotalCount 45 and PageSize 10 it stays 0
         * until setPageCount is called, so readers get only what was stored.
         */
        private int PageCount;
        /**
         * A stored 0 is kept. Integer division of TotalCount by a zero PageSize throws
         * ArithmeticException, so a caller deriving pages from these fields has to check for zero
         * first.
         */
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

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        /**
         * An int field, so no total above Integer.MAX_VALUE (2147483647) can be held. A long
         * passed in must be narrowed by the caller, and narrowing silently wraps values that are
         * too large.
         */
        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }
    }

    /**
     * Holds the two record lists side by side, each independently null or set. Both getters return
     * the stored list object itself, so adding to or removing from a returned list changes what
     * this bean holds.
     */
    public static class DataBean {
        /**
         * Typed as List<CzfListBean>, so a List<EsfListBean> cannot be assigned here even though
         * both element classes declare the same fields. Nothing filters the list, so duplicate and
         * null elements stay as supplied.
         */
        private List<CzfListBean> CzfList;
        private List<EsfListBean> EsfList;

        public List<CzfListBean> getCzfList() {
            return CzfList;
        }

        /**
         * Returns the stored list or null; DataBean never substitutes an empty list. Iterating
         * with for-each on a null list throws NullPointerException, so check first.
         */
        public List<EsfListBean> getEsfList() {
            return EsfList;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show
         * through getCzfList. The parameter has the same name as the field, hence this.
         */
        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        /**
         * One record with sixty-three private fields, each paired with a plain getter and setter
         * and with no other logic. EsfListBean declares the same field names and types in the same
         * order, yet the two classes share no supertype besides Object. Code handling both must
         * therefore treat them separately or copy values field by field.
         */
        public static class CzfListBean {
            /**
             * Id fields such as AgentID, ShangQuanID, AreaRangeID, CityID, BuildingID and AreaID
             * are plain ints with default 0, so an unset id reads the same as a stored 0. No
             * lookup or uniqueness check happens here.
             */
            private int AgentID;
            private String CertificationID;
            /**
             * Held as a String, unlike the int flags that follow such as IsRecommend. The class
             * attaches no meaning to the text, so compare it as text, not as a boolean.
             */
            private String HasElevator;
            /**
             * IsRecommend, IsCheck, IsEntrust, IsShow, HasRoomParts, HasLoan and ImgQualified are
             * stored as raw ints, not booleans, and their getters return the number unchanged. No
             * set of allowed values is enforced, so 2 or -1 is kept as given.
             */
            private int IsRecommend;
            /**
             * Date-like fields (CreateDateStr, LastDealTime, ListedTime, LastEditDate,
             * LastEditDateStr, CreatDate) are Strings and are never parsed here. String.compareTo
             * orders them character by character, which matches time order only when both values
             * use the same fixed-width format.
             */
            private String CreateDateStr;
            private String LastDealTime;
            private String ListedTime;
            /**
             * Not used for equality, since the class does not override equals or hashCode. Two
             * records with the same ID are distinct to List.contains or a HashSet unless they are
             * the very same object.
             */
            private int ID;
            private String Title;
            private int HasRoomParts;
            private int IsCheck;
            private String LastEditDate;
            /**
             * UnitPrice, Price, Depth, GateWidth and ProducingArea are binary doubles stored
             * without rounding, so 0.1 + 0.2 gives 0.30000000000000004; round or format before
             * showing them. UnitPrice is stored on its own and never recomputed from any other
             * field.
             */
            private double UnitPrice;
            /**
             * Counters such as FollowNum, ClickNum, ClickIPNum, SeeNum and SeeSevenNum are
             * independent ints. None is derived from another, and negative values are stored as
             * given.
             */
            private int FollowNum;
            private int IsEntrust;
            /**
             * CountF, CountT and CountW are three separate ints, and the class enforces no
             * relation among them.
             */
            private int CountF;
            private int ShangQuanID;
            private int HouseState;
            private int ImgNum;
            private int AreaRangeID;
            private int IsShow;
            private String LadderHouseholds;
            private int CountT;
            /**
             * FloorNum, SumFloor and the text LouCengStr are stored independently. The class
             * imposes no relation between the two ints, and LouCengStr is never built from them.
             */
            private int FloorNum;
            /**
             * Returned exactly as stored, with no check on its format.
             */
            private String Mobile;
            private int ClickIPNum;
            private int ClickNum;
            private int SeeSevenNum;
            private int PurposeType;
            private double Depth;
            private String LastEditDateStr;
            private String MetroName;
            private int CountW;
            private String Description;
            private double Price;
            private int CityID;
            private String SysCode;
            private String SeeState;
            private int DecorateTypeID;
            private int PriceRangeID;
            private String BuildingName;
            private String Orientation;
            private double GateWidth;
            private String ProduceEvidence;
            /**
             * Held only as text. Nothing here checks that it is a well-formed URL or loads it, and
             * ImgNum is not derived from it.
             */
            private String ImageUrl;
            private String AreaName;
            private int BuildingID;
            private String MarkName;
            private double ProducingArea;
            private String CreatDate;
            private int AreaID;
            private String DecorateName;
            private String LouCengStr;
            private int HasLoan;
            private int HouseWeightSource;
            private int ImgQualified;
            private String PropertyRights;
            private String PurposeTypeName;
            private int SeeNum;
            private String ShangQuanName;
            private String SiteName;
            private int SumFloor;
            /**
             * Wildcard List<?>: callers can read elements only as Object and must cast them, and
             * the compiler rejects adding anything except null through this type. The setter
             * accepts a list of any element type.
             */
            private List<?> MarkNameAndColor;

            public int getAgentID() {
                return AgentID;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getLastDealTime() {
                return LastDealTime;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public int getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getCountF() {
                return CountF;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public int getIsShow() {
                return IsShow;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public int getCountT() {
                return CountT;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public double getDepth() {
                return Depth;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getMetroName() {
                return MetroName;
            }

            public int getCountW() {
                return CountW;
            }

            public String getDescription() {
                return Description;
            }

            public double getPrice() {
                return Price;
            }

            public int getCityID() {
                return CityID;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getSeeState() {
                return SeeState;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getOrientation() {
                return Orientation;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public String getProduceEvidence() {
                return ProduceEvidence;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getMarkName() {
                return MarkName;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public int getAreaID() {
                return AreaID;
            }

            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getDecorateName() {
                return DecorateName;
            }

            /**
             * This group of setters uses lower-case parameter names, so a bare assignment reaches
             * the capitalised field without this.
             */
            public void setDecorateName(String decorateName) {
                DecorateName = decorateName;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public void setHasLoan(int hasLoan) {
                HasLoan = hasLoan;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public void setHouseWeightSource(int houseWeightSource) {
                HouseWeightSource = houseWeightSource;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public void setImgQualified(int imgQualified) {
                ImgQualified = imgQualified;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public void setPropertyRights(String propertyRights) {
                PropertyRights = propertyRights;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public void setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int seeNum) {
                SeeNum = seeNum;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String siteName) {
                SiteName = siteName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int sumFloor) {
                SumFloor = sumFloor;
            }

            /**
             * From here on the setters give their parameters exactly the field names, so each one
             * needs this. on the left side. Dropping it would silently assign the parameter to
             * itself and leave the field at its old value.
             */
            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setLastDealTime(String LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setHasRoomParts(int HasRoomParts) {
                this.HasRoomParts = HasRoomParts;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setProduceEvidence(String ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            /**
             * Keeps the caller's list reference, so later edits to that list show through
             * getMarkNameAndColor, and a null argument makes the getter return null.
             */
            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }
        }

        /**
         * Has the same sixty-three fields, types and accessors as CzfListBean, declared in the
         * same order, but it is a separate class. A field added to, renamed in or retyped in one
         * class is not reflected in the other.
         */
        public static class EsfListBean {
            /**
             * As in CzfListBean, the id fields are plain ints defaulting to 0. An EsfListBean and
             * a CzfListBean with equal ids are still unrelated objects of different classes.
             */
            private int AgentID;
            private String CertificationID;
            private String HasElevator;
            private int IsRecommend;
            private String CreateDateStr;
            private String LastDealTime;
            private String ListedTime;
            /**
             * Not consulted by equals or hashCode, which stay the identity-based ones from Object.
             * Two EsfListBean objects with the same ID therefore both stay in a HashSet.
             */
            private int ID;
            private String Title;
            private int HasRoomParts;
            private int IsCheck;
            private String LastEditDate;
            /**
             * Stored as a double without rounding and never recomputed from Price, ProducingArea
             * or any other field; setting Price leaves UnitPrice unchanged.
             */
            private double UnitPrice;
            private int FollowNum;
            private int IsEntrust;
            private int CountF;
            private int ShangQuanID;
            private int HouseState;
            private int ImgNum;
            private int AreaRangeID;
            private int IsShow;
            private String LadderHouseholds;
            private int CountT;
            private int FloorNum;
            private String Mobile;
            private int ClickIPNum;
            private int ClickNum;
            private int SeeSevenNum;
            private int PurposeType;
            private double Depth;
            private String LastEditDateStr;
            private String MetroName;
            private int CountW;
            /**
             * Free text returned exactly as stored, possibly null; no length limit or trimming is
             * applied.
             */
            private String Description;
            private double Price;
            private int CityID;
            private String SysCode;
            private String SeeState;
            private int DecorateTypeID;
            private int PriceRangeID;
            private String BuildingName;
            private String Orientation;
            private double GateWidth;
            private String ProduceEvidence;
            private String ImageUrl;
            private String AreaName;
            private int BuildingID;
            private String MarkName;
            private double ProducingArea;
            private String CreatDate;
            private int AreaID;
            private String DecorateName;
            private String LouCengStr;
            private int HasLoan;
            private int HouseWeightSource;
            private int ImgQualified;
            private String PropertyRights;
            private String PurposeTypeName;
            private int SeeNum;
            private String ShangQuanName;
            private String SiteName;
            private int SumFloor;
            /**
             * The same wildcard list type as in CzfListBean, so elements come back as Object and
             * need a cast, and only null can be added through this reference.
             */
            private List<?> MarkNameAndColor;

            public int getAgentID() {
                return AgentID;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public String getLastDealTime() {
                return LastDealTime;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public int getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getCountF() {
                return CountF;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public int getIsShow() {
                return IsShow;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public int getCountT() {
                return CountT;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public double getDepth() {
                return Depth;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getMetroName() {
                return MetroName;
            }

            public int getCountW() {
                return CountW;
            }

            public String getDescription() {
                return Description;
            }

            public double getPrice() {
                return Price;
            }

            public int getCityID() {
                return CityID;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getSeeState() {
                return SeeState;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getOrientation() {
                return Orientation;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public String getProduceEvidence() {
                return ProduceEvidence;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getMarkName() {
                return MarkName;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public int getAreaID() {
                return AreaID;
            }

            /**
             * Returns the stored list itself, so changes made through the returned list are
             * visible to every other holder of that list.
             */
            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getDecorateName() {
                return DecorateName;
            }

            /**
             * Like the matching CzfListBean group, these setters take lower-case parameters and
             * assign to the field without this.
             */
            public void setDecorateName(String decorateName) {
                DecorateName = decorateName;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String louCengStr) {
                LouCengStr = louCengStr;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public void setHasLoan(int hasLoan) {
                HasLoan = hasLoan;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public void setHouseWeightSource(int houseWeightSource) {
                HouseWeightSource = houseWeightSource;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public void setImgQualified(int imgQualified) {
                ImgQualified = imgQualified;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public void setPropertyRights(String propertyRights) {
                PropertyRights = propertyRights;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public void setPurposeTypeName(String purposeTypeName) {
                PurposeTypeName = purposeTypeName;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int seeNum) {
                SeeNum = seeNum;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String shangQuanName) {
                ShangQuanName = shangQuanName;
            }

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String siteName) {
                SiteName = siteName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int sumFloor) {
                SumFloor = sumFloor;
            }

            /**
             * The parameter shadows the field here, so this. is what makes the assignment reach
             * the field; the same holds for every setter that follows in this class.
             */
            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setLastDealTime(String LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setHasRoomParts(int HasRoomParts) {
                this.HasRoomParts = HasRoomParts;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setProduceEvidence(String ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            /**
             * Stores whatever list reference is passed, including null. No copy is made, so the
             * bean and the caller share the list from then on.
             */
            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }
        }
    }
}
