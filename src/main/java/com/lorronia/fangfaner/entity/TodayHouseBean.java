/*
 * Holds one decoded response as a tree of mutable beans: an outer object with a status code, a
 * success flag, message and error text, a paging block and a data block, where the data block
 * carries two lists of listing records. No method computes, checks or converts anything; every
 * getter returns the stored value or reference and every setter overwrites it. The tree therefore
 * holds only what a caller or a field-binding deserializer writes into it. The two listing classes
 * repeat most fields without sharing a base type, and both use one nested tag class for their
 * coloured labels.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has Code 0, Success false
 * and Data, PM, Msg and Errors all null; a reader must null-check Data and PM before walking into
 * them, because nothing here creates them.
 */
public class TodayHouseBean {

    /**
     * Code and Success are stored separately and no method relates them, so a response can hold
     * Code 0 with Success true or false. An unset Code also reads the same as an explicit 0.
     */
    private int Code;
    private DataBean Data;
    /**
     * Errors and Msg are plain strings with no default text; both stay null until a setter assigns
     * them, so string operations on the getter results need a null check first.
     */
    private String Errors;
    private String Msg;
    private PMBean PM;
    /**
     * A primitive boolean defaults to false, so a response whose flag was never written cannot be
     * told apart from one that was set to false; the getter follows the is-prefix form for
     * booleans.
     */
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the same DataBean held by this object rather than a copy, so changes made through
     * the returned bean are visible through this response as well.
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

    /**
     * Reads the primitive flag directly and cannot return null; before any setSuccess call the
     * result is false.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Stores the caller's DataBean reference as is, replacing any earlier one; passing null clears
     * the data block, and later getData calls then return null.
     */
    public void setData(DataBean Data) {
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
     * Four independent ints, and nothing here derives one from another. With TotalCount 45 and
     * PageSize 10, getPageCount still returns whatever was last stored, which is 0 if setPageCount
     * was never called; any page arithmetic has to be done by the caller.
     */
    public static class PMBean {

        private int PageCount;
        /**
         * No base is enforced for PageIndex: 0 and 1 are both stored as given, and negative values
         * are accepted too, so code that turns this into an offset must know which base the writer
         * used.
         */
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

        /**
         * Overwrites the count with no check against TotalCount or PageSize, so an inconsistent
         * block such as PageCount 3 with TotalCount 0 can be stored.
         */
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
     * Both lists are null until set; no empty list is created by default. A reader that loops over
     * getCzfList or getEsfList without a null check throws NullPointerException on a fresh
     * DataBean.
     */
    public static class DataBean {
        private List<CzfListBean> CzfList;
        private List<EsfListBean> EsfList;

        /**
         * Hands back the stored list itself, not a copy, so adding or removing elements through
         * the result changes what this DataBean holds.
         */
        public List<CzfListBean> getCzfList() {
            return CzfList;
        }

        public List<EsfListBean> getEsfList() {
            return EsfList;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here; the list's element type is the only constraint, and null or empty lists are
         * accepted.
         */
        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        /**
         * Like setCzfList, stores the reference directly; the two lists are independent, and
         * setting one never touches the other.
         */
        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        /**
         * A flat record with only the implicit constructor: every int and double starts at 0 and
         * every String, Object and List starts at null, so an absent value and a real zero look
         * the same for the numeric fields.
         */
        public static class EsfListBean {

            private int AgentID;
            private int AreaID;
            private String AreaName;
            private int AreaRangeID;
            /**
             * AvgPrice, Price and UnitPrice are separate doubles. No method computes one from
             * another: with Price 300 and ProducingArea 100, getUnitPrice still returns its own
             * stored value, not 3.
             */
            private double AvgPrice;
            /**
             * Stored as a double with no unit or range check; negative values and NaN pass through
             * unchanged.
             */
            private double BeApartFromMetro;
            private int BuildingID;
            private String BuildingName;
            private String CertificationID;
            private int CityID;
            private int ClickIPNum;
            private int ClickNum;
            private int CountF;
            private int CountT;
            private int CountW;
            /**
             * CreatDate and CreateDateStr are two unrelated strings, and nothing parses or formats
             * one into the other; setting one leaves the other as it was, possibly null.
             */
            private String CreatDate;
            private String CreateDateStr;
            /**
             * Declared as Object, so any runtime type can be stored. Callers must check the type
             * before casting, since casting a value of another type to String throws
             * ClassCastException.
             */
            private Object DecorateName;
            private int DecorateTypeID;
            /**
             * Depth and GateWidth are doubles here but Object in CzfListBean, so code that reads
             * both listing kinds cannot share one accessor signature for them.
             */
            private double Depth;
            private String Description;
            /**
             * EnterprisePhone and ExtensionNumber are Object-typed and exist only in this class;
             * CzfListBean has neither field.
             */
            private Object EnterprisePhone;
            private Object ExtensionNumber;
            private int FloorNum;
            private int FollowNum;
            private double GateWidth;
            /**
             * HasElevator, HasLoan and HasRoomParts are ints, not booleans; any int is stored
             * unchanged, so a test such as value == 1 treats 2 or -1 as false.
             */
            private int HasElevator;
            private int HasLoan;
            private int HasRoomParts;
            private int HouseState;
            /**
             * HouseVRUrl and _housevrurl are independent fields with their own accessors; writing
             * one never updates the other, so readers must choose which one they consult.
             */
            private String HouseVRUrl;
            private int HouseWeightSource;
            private int ID;
            private String ImageUrl;
            private int ImgNum;
            private int ImgQualified;
            /**
             * IsCheck, IsEntrust, IsRecommend and IsShow are ints, while IsTvHouse and IsVrHouse
             * below are booleans; the two groups are read through different accessor forms, get
             * versus is.
             */
            private int IsCheck;
            private int IsEntrust;
            private int IsRecommend;
            private int IsShow;
            /**
             * The field is IsTvHouse, but its accessors are isTVHouse and setTVHouse with a
             * different case, so searching by the field's spelling will not find them.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            /**
             * LastDealTime is an Object while LastEditDate and ListedTime are Strings; no
             * conversion between these time fields happens here.
             */
            private Object LastDealTime;
            private String LastEditDate;
            private String LastEditDateStr;
            private String ListedTime;
            private String LouCengStr;
            private String MarkName;
            /**
             * Holds beans of the nested tag class below; the list is null until set, and
             * CzfListBean reuses the same element type.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;
            private String MetroName;
            private String MetroSiteName;
            private String Mobile;
            private int Orientation;
            private String OrientationName;
            /**
             * These paging ints sit on every listing and are separate from the PMBean block;
             * nothing copies values between the two, so they can disagree.
             */
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            /**
             * ProduceEvidence and PurposeTypeName are Object-typed and need the same type check
             * before casting as DecorateName.
             */
            private Object ProduceEvidence;
            private double ProducingArea;
            private String PropertyRights;
            private int PurposeType;
            private Object PurposeTypeName;
            private int PurposeTypeSearch;
            private int SeeNum;
            private int SeeSevenNum;
            private Object SeeState;
            private int ShangQuanID;
            private String ShangQuanName;
            private Object SiteName;
            /**
             * StrWhere and strOrder are Object-typed; strOrder starts with a lowercase letter,
             * unlike its neighbours, while its accessors are still named getStrOrder and
             * setStrOrder.
             */
            private Object StrWhere;
            private int SumFloor;
            /**
             * SysCode is a String here but an Object in CzfListBean, so values copied between the
             * two kinds need a type check in that direction.
             */
            private String SysCode;
            private String Title;
            private int TotalCount;
            /**
             * UnitPrice exists only on this class; CzfListBean has no such field, so code reading
             * it must know which listing kind it holds.
             */
            private double UnitPrice;
            private String _housevrurl;
            private Object strOrder;

            public int getAgentID() {
                return AgentID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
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

            public int getCityID() {
                return CityID;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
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

            public String getCreatDate() {
                return CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public Object getDecorateName() {
                return DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public double getDepth() {
                return Depth;
            }

            public String getDescription() {
                return Description;
            }

            public Object getEnterprisePhone() {
                return EnterprisePhone;
            }

            public Object getExtensionNumber() {
                return ExtensionNumber;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public int getHasElevator() {
                return HasElevator;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public int getHouseState() {
                return HouseState;
            }

            public String getHouseVRUrl() {
                return HouseVRUrl;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public int getIsShow() {
                return IsShow;
            }

            /**
             * Returns the primitive flag, false until setTVHouse(true) is called; it can never be
             * null.
             */
            public boolean isTVHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public Object getLastDealTime() {
                return LastDealTime;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            /**
             * Returns the stored list itself, so edits made through it change this listing's tags.
             */
            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getOrientation() {
                return Orientation;
            }

            public String getOrientationName() {
                return OrientationName;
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

            public String getPriceUnit() {
                return PriceUnit;
            }

            public Object getProduceEvidence() {
                return ProduceEvidence;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public Object getPurposeTypeName() {
                return PurposeTypeName;
            }

            public int getPurposeTypeSearch() {
                return PurposeTypeSearch;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public Object getSeeState() {
                return SeeState;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public Object getSiteName() {
                return SiteName;
            }

            /**
             * Placed by accessor name rather than field order; it returns the lowercase strOrder
             * field.
             */
            public Object getStrOrder() {
                return strOrder;
            }

            public Object getStrWhere() {
                return StrWhere;
            }

            public int getSumFloor() {
                return SumFloor;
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

            public double getUnitPrice() {
                return UnitPrice;
            }

            /**
             * The only accessor here with an underscore, matching its field; it reads _housevrurl,
             * not HouseVRUrl.
             */
            public String get_housevrurl() {
                return _housevrurl;
            }

            /**
             * The setters from here on overwrite their field without validation: negative IDs,
             * empty strings and null references are all stored as given.
             */
            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            /**
             * Accepts any double, including negative values, NaN and infinities; nothing clamps or
             * rounds it.
             */
            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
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

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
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

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            /**
             * Accepts any Object; whatever type is passed is what getDecorateName later returns.
             */
            public void setDecorateName(Object DecorateName) {
                this.DecorateName = DecorateName;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setEnterprisePhone(Object EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public void setExtensionNumber(Object ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHasElevator(int HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHasLoan(int HasLoan) {
                this.HasLoan = HasLoan;
            }

            public void setHasRoomParts(int HasRoomParts) {
                this.HasRoomParts = HasRoomParts;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseVRUrl(String HouseVRUrl) {
                this.HouseVRUrl = HouseVRUrl;
            }

            public void setHouseWeightSource(int HouseWeightSource) {
                this.HouseWeightSource = HouseWeightSource;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            /**
             * Unlike the void setters, returns this so that calls can be chained, for example
             * setTVHouse(true).setVrHouse(false) on one listing.
             */
            public EsfListBean setTVHouse(boolean TVHouse) {
                IsTvHouse = TVHouse;
                return this;
            }

            /**
             * Also returns this; the chain in setTVHouse works in either order, since the two
             * flags are independent.
             */
            public EsfListBean setVrHouse(boolean VrHouse) {
                IsVrHouse = VrHouse;
                return this;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastDealTime(Object LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            /**
             * Stores the caller's list reference, not a copy, so the caller's later edits to that
             * list change this listing's tags.
             */
            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setOrientation(int Orientation) {
                this.Orientation = Orientation;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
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

            /**
             * Sets only Price; PriceUnit, UnitPrice and AvgPrice keep their own values and are not
             * recalculated.
             */
            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            /**
             * PriceUnit is a free string stored as given; nothing ties it to the number in Price.
             */
            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProduceEvidence(Object ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPropertyRights(String PropertyRights) {
                this.PropertyRights = PropertyRights;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(Object PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setPurposeTypeSearch(int PurposeTypeSearch) {
                this.PurposeTypeSearch = PurposeTypeSearch;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setSeeState(Object SeeState) {
                this.SeeState = SeeState;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public void setStrOrder(Object strOrder) {
                this.strOrder = strOrder;
            }

            public void setStrWhere(Object StrWhere) {
                this.StrWhere = StrWhere;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }


            /**
             * Takes a String here, while the method of the same name in CzfListBean takes an
             * Object.
             */
            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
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

            /**
             * Writes only _housevrurl; HouseVRUrl is left as it was.
             */
            public void set_housevrurl(String _housevrurl) {
                this._housevrurl = _housevrurl;
            }

            /**
             * Three strings with no parsing of their contents; each is null until set. Because
             * both listing classes use this one type, a field added here appears in the tags of
             * both kinds.
             */
            public static class MarkNameAndColorBean {

                /**
                 * BgColor and Color are stored exactly as given, and no colour format is checked,
                 * so a caller rendering them must handle null and malformed values itself.
                 */
                private String BgColor;
                private String Color;
                private String Name;

                public String getBgColor() {
                    return BgColor;
                }

                public String getColor() {
                    return Color;
                }

                public String getName() {
                    return Name;
                }

                public void setBgColor(String BgColor) {
                    this.BgColor = BgColor;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }

        /**
         * Repeats most of EsfListBean's fields as its own copies with no shared base type, so a
         * change to a common field has to be made in both classes by hand. Depth, GateWidth and
         * SysCode are Object here, and this class adds Furniture, Payment, RentTypeName,
         * RentalMode and _renttypename.
         */
        public static class CzfListBean {

            private int AgentID;
            private int AreaID;
            private String AreaName;
            private int AreaRangeID;
            private double AvgPrice;
            private double BeApartFromMetro;
            private int BuildingID;
            private String BuildingName;
            private String CertificationID;
            private int CityID;
            private int ClickIPNum;
            private int ClickNum;
            private int CountF;
            private int CountT;
            private int CountW;
            private String CreatDate;
            private String CreateDateStr;
            private Object DecorateName;
            private int DecorateTypeID;
            /**
             * Depth and GateWidth are Object here, unlike the double fields in EsfListBean, so
             * they start as null instead of 0.
             */
            private Object Depth;
            private String Description;
            private int FloorNum;
            private int FollowNum;
            /**
             * Furniture and Payment exist only in this class and are plain strings, null until
             * set.
             */
            private String Furniture;
            private Object GateWidth;
            private int HasElevator;
            private int HouseState;
            private int ID;
            private String ImageUrl;
            private int ImgNum;
            private int ImgQualified;
            private int IsCheck;
            private int IsEntrust;
            private int IsShow;
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            private String LastEditDate;
            private String LastEditDateStr;
            private String LouCengStr;
            private String MarkName;
            /**
             * Uses the tag type nested in EsfListBean, so this class depends on that nested type
             * staying where it is.
             */
            private List<EsfListBean.MarkNameAndColorBean> MarkNameAndColor;
            private String MetroName;
            private String MetroSiteName;
            private String Mobile;
            private int Orientation;
            private String OrientationName;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private String Payment;
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private Object PurposeTypeName;
            private int PurposeTypeSearch;
            /**
             * RentTypeName and _renttypename are two independent strings with their own accessors;
             * writing one leaves the other unchanged.
             */
            private String RentTypeName;
            /**
             * A plain int with no range check; unset it reads 0.
             */
            private int RentalMode;
            private int SeeNum;
            private int SeeSevenNum;
            private Object SeeState;
            private int ShangQuanID;
            private String ShangQuanName;
            private Object SiteName;
            private Object StrWhere;
            private int SumFloor;
            /**
             * Object here but String in EsfListBean, so the same name can hold different types
             * across the two listing kinds.
             */
            private Object SysCode;
            private String Title;
            private int TotalCount;
            private String _renttypename;
            private Object strOrder;

            public int getAgentID() {
                return AgentID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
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

            public int getCityID() {
                return CityID;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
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

            public String getCreatDate() {
                return CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public Object getDecorateName() {
                return DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            /**
             * Returns the stored Object as it is, null if never set; callers must check its
             * runtime type before using it as a number.
             */
            public Object getDepth() {
                return Depth;
            }

            public String getDescription() {
                return Description;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public String getFurniture() {
                return Furniture;
            }

            public Object getGateWidth() {
                return GateWidth;
            }

            public int getHasElevator() {
                return HasElevator;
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

            public int getImgNum() {
                return ImgNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public int getIsShow() {
                return IsShow;
            }

            /**
             * Reads the primitive flag directly; it defaults to false, just as in EsfListBean.
             */
            public boolean isTVHouse() {
                return IsTvHouse;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            /**
             * Returns the shared tag type's list itself, so edits made through it change this
             * listing.
             */
            public List<EsfListBean.MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getMetroName() {
                return MetroName;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getOrientation() {
                return Orientation;
            }

            public String getOrientationName() {
                return OrientationName;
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

            public String getPayment() {
                return Payment;
            }

            public double getPrice() {
                return Price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public Object getPurposeTypeName() {
                return PurposeTypeName;
            }

            public int getPurposeTypeSearch() {
                return PurposeTypeSearch;
            }

            public String getRentTypeName() {
                return RentTypeName;
            }

            public int getRentalMode() {
                return RentalMode;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public Object getSeeState() {
                return SeeState;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public Object getStrOrder() {
                return strOrder;
            }

            public Object getStrWhere() {
                return StrWhere;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            /**
             * Returns an Object, so code written for EsfListBean's String-returning getSysCode
             * will not compile against this method without a cast.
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

            /**
             * Reads _renttypename only, never RentTypeName.
             */
            public String get_renttypename() {
                return _renttypename;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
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

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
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

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public void setDecorateName(Object DecorateName) {
                this.DecorateName = DecorateName;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            /**
             * Accepts any Object, such as a Double or a String, and getDepth returns that same
             * reference unchanged.
             */
            public void setDepth(Object Depth) {
                this.Depth = Depth;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public void setFurniture(String Furniture) {
                this.Furniture = Furniture;
            }

            /**
             * Like setDepth, stores any Object with no conversion to a number.
             */
            public void setGateWidth(Object GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHasElevator(int HasElevator) {
                this.HasElevator = HasElevator;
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

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            /**
             * Returns this for chaining, like the matching method in EsfListBean, but its return
             * type is CzfListBean.
             */
            public CzfListBean setTVHouse(boolean TVHouse) {
                IsTvHouse = TVHouse;
                return this;
            }

            public CzfListBean setVrHouse(boolean VrHouse) {
                IsVrHouse = VrHouse;
                return this;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            /**
             * Stores the caller's list of shared tag beans by reference; null clears the tags.
             */
            public void setMarkNameAndColor(List<EsfListBean.MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setOrientation(int Orientation) {
                this.Orientation = Orientation;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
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

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(Object PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setPurposeTypeSearch(int PurposeTypeSearch) {
                this.PurposeTypeSearch = PurposeTypeSearch;
            }

            public void setRentTypeName(String RentTypeName) {
                this.RentTypeName = RentTypeName;
            }

            /**
             * Stores any int, including negative values, without checking it against RentTypeName.
             */
            public void setRentalMode(int RentalMode) {
                this.RentalMode = RentalMode;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public void setSeeState(Object SeeState) {
                this.SeeState = SeeState;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public void setStrOrder(Object strOrder) {
                this.strOrder = strOrder;
            }

            public void setStrWhere(Object StrWhere) {
                this.StrWhere = StrWhere;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            /**
             * Accepts any Object, so a String, a number or null can be stored, and getSysCode
             * returns it unchanged.
             */
            public void setSysCode(Object SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            /**
             * Writes only _renttypename; RentTypeName keeps its own value.
             */
            public void set_renttypename(String _renttypename) {
                this._renttypename = _renttypename;
            }
        }
    }
}
