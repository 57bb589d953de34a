/*
 * Holds one response: a status envelope (Code, Success, Msg, Errors) plus a DataBean payload, all
 * built as plain mutable Serializable beans. DataBean groups one SubscribeBean, four lists of
 * listing beans and a todayTotalCount. Every class below the top level is a static nested class,
 * so each one can be created and serialized without an enclosing instance. Values go in only
 * through setters and come out through getters, which return the stored references rather than
 * copies. The only logic is in a few getters that return an empty string for a null field, and no
 * call order is required: unset references read as null and unset primitives as 0, 0.0 or false.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.List;

/*
*获取的关注
* */
public class MySubscribeBackBean implements Serializable {

    /**
     * Plain int that nothing in this class ties to Success, so a bean can hold any pairing of the
     * two. A caller must decide which of the two fields settles whether the call worked.
     */
    private int Code;
    /**
     * Payload holder that stays null until setData runs, so getData() must be null-checked before
     * the lists or the subscription are reached.
     */
    private DataBean Data;
    /**
     * Single String that stays null unless setErrors is called; nothing here derives it from Code
     * or Success.
     */
    private String Errors;
    /**
     * Stored as given, including null; callers that show it directly need their own null check.
     */
    private String Msg;
    /**
     * Primitive boolean, so a bean whose flag was never assigned reads false, which looks the same
     * as an explicit failure.
     */
    private boolean Success;

    /**
     * Returns 0 when setCode was never called, and that cannot be told apart from a real code of
     * 0.
     */
    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so setters called on the result
     * change this response as well.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the caller's DataBean by reference, so later changes the caller makes to that object
     * show through getData().
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    /**
     * Returns whatever String was last stored, null included; unlike getOrientationName and
     * getPriceUnit further down, it does no empty-string substitution.
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Uses the is prefix that is allowed for primitive boolean getters, so java.beans
     * introspection sees a property named success that is read here and written through
     * setSuccess.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static nested class, so a DataBean holds no hidden reference to a MySubscribeBackBean and
     * can be kept or serialized on its own. Java serialization of it succeeds only if every value
     * reachable from its fields is Serializable at run time.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared with the List interface type. Serialization needs the concrete list put here to
         * be Serializable as well as its elements, and the element class BuildingListBean
         * implements Serializable.
         */
        private List<BuildingListBean> buildingList;
        /**
         * Element type is the NewHouseListBean declared below, whose tag list uses a different
         * element class than the two today-lists.
         */
        private List<NewHouseListBean> newHouseList;
        /**
         * The one single-object member of DataBean, unlike the four lists; it stays null if
         * setSubscribe is never called.
         */
        private SubscribeBean subscribe;
        /**
         * Holds TodayCzfHouseListBean elements, which are not interchangeable with the
         * TodayEsfHouseListBean elements of the next list even though most fields match.
         */
        private List<TodayCzfHouseListBean> todayCzfHouseList;
        /**
         * A list of TodayEsfHouseListBean; together with the list above, it is the only part of
         * DataBean whose elements carry a per-item MarkNameAndColor list.
         */
        private List<TodayEsfHouseListBean> todayEsfHouseList;
        /**
         * Stored independently of the lists. Nothing here computes it from their sizes, so it can
         * differ, for example holding 5 while both today-lists hold 2 items each; code that needs
         * the real element count should read the lists.
         */
        private int todayTotalCount;

        /**
         * Returns the live list or null. If it is non-null, getBuildingList().add(x) grows the
         * bean's own list, because no copy is made.
         */
        public List<BuildingListBean> getBuildingList() {
            return buildingList;
        }


        /**
         * Same sharing as the other list getters: the returned reference is the bean's field, and
         * it is null if never set.
         */
        public List<NewHouseListBean> getNewHouseList() {
            return newHouseList;
        }


        /**
         * Null until setSubscribe is called; callers reading price or area bounds through it must
         * check for null first.
         */
        public SubscribeBean getSubscribe() {
            return subscribe;
        }

        /**
         * Returns the field itself, so sorting or filtering the result in place reorders the
         * bean's own data.
         */
        public List<TodayCzfHouseListBean> getTodayCzfHouseList() {
            return todayCzfHouseList;
        }

        /**
         * Returns the same list object on every call until setTodayEsfHouseList replaces it.
         */
        public List<TodayEsfHouseListBean> getTodayEsfHouseList() {
            return todayEsfHouseList;
        }


        /**
         * Reads 0 both when the count was set to 0 and when it was never set.
         */
        public int getTodayTotalCount() {
            return todayTotalCount;
        }

        /**
         * Stores the caller's list by reference, so items the caller adds to that list later show
         * up through getBuildingList().
         */
        public void setBuildingList(List<BuildingListBean> buildingList) {
            this.buildingList = buildingList;
        }

        /**
         * Accepts null, which replaces any earlier list; getNewHouseList() then returns null.
         */
        public void setNewHouseList(List<NewHouseListBean> newHouseList) {
            this.newHouseList = newHouseList;
        }

        /**
         * Replaces the previous subscription object without copying the one passed in.
         */
        public void setSubscribe(SubscribeBean subscribe) {
            this.subscribe = subscribe;
        }

        /**
         * Keeps the caller's list object, so this bean and the caller share one mutable list after
         * the call.
         */
        public void setTodayCzfHouseList(List<TodayCzfHouseListBean> todayCzfHouseList) {
            this.todayCzfHouseList = todayCzfHouseList;
        }

        /**
         * Like the other list setters, it does no validation: an empty list and null are both
         * stored as given.
         */
        public void setTodayEsfHouseList(List<TodayEsfHouseListBean> todayEsfHouseList) {
            this.todayEsfHouseList = todayEsfHouseList;
        }

        /**
         * Unlike the other DataBean setters it returns this, so new
         * DataBean().setTodayTotalCount(3).getTodayTotalCount() yields 3. Because the return type
         * is not void, java.beans.Introspector does not treat this method as the write method of
         * todayTotalCount, and introspection-based tools see that property as read-only.
         */
        public DataBean setTodayTotalCount(int todayTotalCount) {
            this.todayTotalCount = todayTotalCount;
            return this;
        }

        /**
         * Element type of todayEsfHouseList: a flat bean whose int, double, boolean and reference
         * fields default to 0, 0.0, false or null until set. It shares most field names with
         * TodayCzfHouseListBean but is a separate class whose only common supertype with it is
         * Object, so code that handles both lists must branch on type or repeat its logic.
         */
        public static class TodayEsfHouseListBean implements Serializable {

            private int AgentID;
            private int AreaID;
            private String AreaName;
            private int AreaRangeID;
            /**
             * Primitive double, so a listing with no value read for it shows 0.0 rather than null.
             */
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
            /**
             * Declared as Object, so any value type compiles here. A reader must check with
             * instanceof before casting, and serializing the bean throws NotSerializableException
             * if the stored value is not Serializable.
             */
            private Object DecorateName;
            private int DecorateTypeID;
            /**
             * double here but Object in TodayCzfHouseListBean, so a value read from one class
             * cannot be passed to the other's setDepth without boxing or a cast.
             */
            private double Depth;
            private String Description;
            /**
             * Object-typed like DecorateName, so the same instanceof check and Serializable
             * requirement apply to what is stored here.
             */
            private Object EnterprisePhone;
            private Object ExtensionNumber;
            private int FloorNum;
            private int FollowNum;
            /**
             * Another field that is double in this class and Object in TodayCzfHouseListBean.
             */
            private double GateWidth;
            private int HasElevator;
            private int HasLoan;
            private int HasRoomParts;
            private int HouseState;
            private String HouseVRUrl;
            private int HouseWeightSource;
            /**
             * int here and in TodayCzfHouseListBean but String in BuildingListBean, so matching
             * IDs across those classes needs a conversion.
             */
            private int ID;
            private String ImageUrl;
            private int ImgNum;
            private int ImgQualified;
            private int IsCheck;
            private int IsEntrust;
            private int IsRecommend;
            private int IsShow;
            /**
             * The accessors drop the Is prefix (isTvHouse and setTvHouse), so introspection sees a
             * property named tvHouse while the field itself is named IsTvHouse.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            private Object LastDealTime;
            private String LastEditDate;
            private String LastEditDateStr;
            private String ListedTime;
            private String LouCengStr;
            private String MarkName;
            private String MetroName;
            private String MetroSiteName;
            private String Mobile;
            private int Orientation;
            private String OrientationName;
            /**
             * PageCount, PageIndex, PageSize and TotalCount sit on every item rather than on
             * DataBean. Nothing here fills or checks them, so each item carries only what was set
             * on it, and items in one list may disagree.
             */
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private double Price;
            private int PriceRangeID;
            /**
             * Kept as a separate String from Price, and the two are set independently, so nothing
             * keeps a price and its unit paired.
             */
            private String PriceUnit;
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
            private Object StrWhere;
            private int SumFloor;
            /**
             * String here but Object in TodayCzfHouseListBean and BuildingListBean, so shared
             * handling of this field must accept Object.
             */
            private String SysCode;
            private String Title;
            private int TotalCount;
            private double UnitPrice;
            /**
             * A separate field from HouseVRUrl, with its own accessors; setting one leaves the
             * other unchanged.
             */
            private String _housevrurl;
            /**
             * Lower-case name, unlike its neighbours; the accessors getStrOrder and setStrOrder
             * still follow the usual capitalised form.
             */
            private Object strOrder;
            /**
             * The element type resolves to TodayEsfHouseListBean.MarkNameAndColorBean, the class
             * declared below, and not to the class of the same name inside TodayCzfHouseListBean.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;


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

            /**
             * Returns a primitive double, so an unset value comes back as 0.0 and cannot be told
             * apart from a real zero.
             */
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

            /**
             * Returns the stored Object without conversion; callers must cast to the type that was
             * put in.
             */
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

            /**
             * int, not boolean, and this class gives its values no meaning, so any int that was
             * stored comes back unchanged.
             */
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
             * Reads false both when the flag was cleared and when setTvHouse was never called.
             */
            public boolean isTvHouse() {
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
             * Returns the live list; adding to or removing from it changes this item's tags
             * directly.
             */
            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * Assigns without this. because the parameter name differs in case from the field, so
             * there is no shadowing to resolve.
             */
            public void setMarkNameAndColor(List<MarkNameAndColorBean> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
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

            /**
             * Never returns null: a null field yields "", and after setOrientationName("x") it
             * yields "x". Callers can concatenate the result or call length() on it without a
             * check, which the plain getters around it do not allow.
             */
            public String getOrientationName() {
                return OrientationName == null ? "" : OrientationName;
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

            /**
             * Returns Object, so callers must check the runtime type before use, as with the other
             * Object-typed getters in this class.
             */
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

            /**
             * Returns the stored value unchanged, null included; the class never supplies a
             * default for Object fields.
             */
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
             * Reads only _housevrurl; it never falls back to HouseVRUrl when this field is null.
             */
            public String get_housevrurl() {
                return _housevrurl;
            }

            public Object getStrOrder() {
                return strOrder;
            }

            /**
             * Accepts any Object, and the stored value must be Serializable if the bean is to be
             * serialized.
             */
            public void setStrOrder(Object strOrder) {
                this.strOrder = strOrder;
            }


            /**
             * This and the following plain setters assign without any validation or range check,
             * so negative counts or prices are stored exactly as given.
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
             * Overwrites the previous value with no link to Price or UnitPrice; nothing here
             * recomputes one from another.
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

            /**
             * Assigns directly to the field, because the lower-case parameter does not hide the
             * capitalised field name.
             */
            public void setEnterprisePhone(Object enterprisePhone) {
                EnterprisePhone = enterprisePhone;
            }

            public void setExtensionNumber(Object extensionNumber) {
                ExtensionNumber = extensionNumber;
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
             * Returns this so that calls can be chained, for example
             * item.setTvHouse(true).setVrHouse(false). The non-void return type means java.beans
             * introspection does not take it as the write method of tvHouse.
             */
            public TodayEsfHouseListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            /**
             * Chains like setTvHouse. It likewise does not count as a bean setter for
             * introspection because it returns a value.
             */
            public TodayEsfHouseListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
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

            /**
             * Stores null as given. The swap to "" happens only in getOrientationName, so the
             * field itself can still hold null, and that null is what Java serialization writes
             * out.
             */
            public TodayEsfHouseListBean setOrientationName(String orientationName) {
                OrientationName = orientationName;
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

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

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

            public void setStrWhere(Object StrWhere) {
                this.StrWhere = StrWhere;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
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

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            /**
             * Writes only _housevrurl and leaves HouseVRUrl as it was.
             */
            public void set_housevrurl(String _housevrurl) {
                this._housevrurl = _housevrurl;
            }

            /**
             * Three String fields with no defaults or checks. Being a static nested class, a list
             * of them serializes without pulling in the enclosing listing bean.
             */
            public static class MarkNameAndColorBean implements Serializable {

                private String BgColor;
                private String Color;
                private String Name;

                /**
                 * Returns the stored String or null; nothing here checks its format.
                 */
                public String getBgColor() {
                    return BgColor;
                }

                public String getColor() {
                    return Color;
                }

                public String getName() {
                    return Name;
                }

                /**
                 * Plain assignment; an item whose BgColor, Color and Name were never set reads
                 * null from all three getters.
                 */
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
         * Element type of todayCzfHouseList. Compared with TodayEsfHouseListBean it adds
         * Furniture, Payment, RentTypeName, RentalMode and _renttypename, and lacks fields such as
         * EnterprisePhone, HasLoan, IsRecommend, HouseVRUrl and UnitPrice. It also declares Depth,
         * GateWidth and SysCode as Object instead of double or String.
         */
        public static class TodayCzfHouseListBean implements Serializable {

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
             * Object here, double in TodayEsfHouseListBean; a reader must check the runtime type
             * before doing arithmetic with it.
             */
            private Object Depth;
            private String Description;
            private int FloorNum;
            private int FollowNum;
            private String Furniture;
            /**
             * Same Object typing as Depth, so the stored value may be of any class, including
             * null.
             */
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
            private String MetroName;
            private String MetroSiteName;
            private String Mobile;
            private int Orientation;
            private String OrientationName;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            /**
             * A free-form String; nothing in this class parses or validates it.
             */
            private String Payment;
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private Object PurposeTypeName;
            private int PurposeTypeSearch;
            private String RentTypeName;
            /**
             * int with no meaning attached in this class, stored and returned as given.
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
             * Object-typed, unlike the String SysCode of TodayEsfHouseListBean, so code shared
             * between the two must accept Object.
             */
            private Object SysCode;
            private String Title;
            private int TotalCount;
            /**
             * Independent of RentTypeName: each has its own getter and setter, and neither falls
             * back to the other.
             */
            private String _renttypename;
            private Object strOrder;
            /**
             * Resolves to TodayCzfHouseListBean.MarkNameAndColorBean, the class declared near the
             * end of this class, and not to the same-named class in TodayEsfHouseListBean.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;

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
             * Returns Object, so callers must cast, for example to Double or String, according to
             * what was stored.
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

            /**
             * Returns Object like getDepth, with the same casting requirement.
             */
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
             * Reads false when the flag was never set, the same as when it was cleared.
             */
            public boolean isTvHouse() {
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
             * Returns the bean's own list rather than a copy, or null if none was set.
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

            /**
             * Never returns null: a null field yields "", while any stored String is returned as
             * it is.
             */
            public String getOrientationName() {
                return OrientationName == null ? "" : OrientationName;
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

            public Object getStrWhere() {
                return StrWhere;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            /**
             * Returns Object, so a comparison with the String SysCode of TodayEsfHouseListBean
             * needs a cast or toString() first.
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
             * Reads _renttypename only, with no fallback to RentTypeName.
             */
            public String get_renttypename() {
                return _renttypename;
            }

            public Object getStrOrder() {
                return strOrder;
            }

            public void setStrOrder(Object strOrder) {
                this.strOrder = strOrder;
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
             * Takes any Object, so setDepth(2.5) stores a boxed Double and setDepth("2.5") stores
             * a String; both compile and are kept as given.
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
             * Like setDepth, it accepts any value, which is stored without conversion.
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
             * Returns this for chaining, so a non-void return means introspection does not treat
             * it as the tvHouse write method.
             */
            public TodayCzfHouseListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public TodayCzfHouseListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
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
             * The parameter's element type is this class's own MarkNameAndColorBean, so a list
             * built for TodayEsfHouseListBean cannot be passed without converting each element.
             */
            public void setMarkNameAndColor(List<MarkNameAndColorBean> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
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

            /**
             * Chains by returning this. A null stored here is read back as "" through
             * getOrientationName.
             */
            public TodayCzfHouseListBean setOrientationName(String orientationName) {
                OrientationName = orientationName;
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

            public void setStrWhere(Object StrWhere) {
                this.StrWhere = StrWhere;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            /**
             * Accepts any Object, which must be Serializable if this item is to be serialized.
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
             * Writes only _renttypename, leaving RentTypeName as it was.
             */
            public void set_renttypename(String _renttypename) {
                this._renttypename = _renttypename;
            }

            /**
             * Matches the MarkNameAndColorBean of TodayEsfHouseListBean field for field, yet it is
             * a distinct type, so an instance of one cannot be cast to the other.
             */
            public static class MarkNameAndColorBean implements Serializable {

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
         * Element type of buildingList. Its ID is a String, unlike the int IDs of the listing
         * beans, and its price field is lower-case while its accessors are getPrice and setPrice.
         * PriceUnit is the one field whose getter turns null into "".
         */
        public static class BuildingListBean implements Serializable{
            private double AreaCovered;
            private int AreaID;
            private String AreaName;
            private double AvgPrice;
            /**
             * A String kept alongside the double AvgPrice, and the two are set separately, so
             * nothing here keeps them in step.
             */
            private String AvgPriceStr;
            private String AvgPriceUnit;
            private double BeApartFromMetro;
            private double BuildingArea;
            private int BuildingCode;
            /**
             * Object-typed, so readers must check the runtime type, and serialization needs the
             * stored value to be Serializable.
             */
            private Object BuildingFeature;
            private Object BuildingIntroduce;
            private String BuildingName;
            private int CityID;
            private int CjNum;
            private Object ClickNumber;
            private String CompletionDate;
            private int CzfNum;
            private Object Developers;
            private int EsfNum;
            private int FollowNum;
            private double GreeningRate;
            /**
             * String, unlike the int ID of the other listing beans, so a lookup keyed by int needs
             * Integer.parseInt or a similar conversion first.
             */
            private String ID;
            /**
             * int, not boolean, and this class gives its values no meaning; any int can be stored.
             */
            private int ISFollow;
            private String ImageUrl;
            /**
             * Primitive double, so a missing coordinate reads 0.0 rather than null, and Latitude
             * 0.0 with Longitude 0.0 cannot be told apart from an unset position.
             */
            private double Latitude;
            private double Longitude;
            private int MakeMonthCount;
            private int MakeSumCount;
            private String MarkMsg;
            private String MetroName;
            private String MetroSiteName;
            private Object NearStroe;
            private double OldAvgPrice;
            private double OldPrice;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private Object ParkingSpaceContent;
            /**
             * Lower-case field name with accessors getPrice and setPrice, so the bean property
             * name and the field name agree only in lower case.
             */
            private double price;
            /**
             * The only field in this class whose getter substitutes "" for null.
             */
            private String PriceUnit;
            private Object PropertyCompany;
            private double PropertyFee;
            /**
             * Object here while PurposeType is int in the two today-list beans.
             */
            private Object PurposeType;
            private int ShangQuanID;
            private String ShangQuanName;
            private Object SiteName;
            private int SumHouseholds;
            private Object SysCode;
            private int TotalCount;
            private double VolumeRatio;
            private String XQAddress;
            /**
             * An int kept apart from the String CompletionDate, with its own setter, so the two
             * can disagree.
             */
            private int completiondates;

            public double getAreaCovered() {
                return AreaCovered;
            }

            public void setAreaCovered(double AreaCovered) {
                this.AreaCovered = AreaCovered;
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

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getAvgPriceStr() {
                return AvgPriceStr;
            }

            public void setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public double getBuildingArea() {
                return BuildingArea;
            }

            public void setBuildingArea(double BuildingArea) {
                this.BuildingArea = BuildingArea;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public Object getBuildingFeature() {
                return BuildingFeature;
            }

            public void setBuildingFeature(Object BuildingFeature) {
                this.BuildingFeature = BuildingFeature;
            }

            public Object getBuildingIntroduce() {
                return BuildingIntroduce;
            }

            public void setBuildingIntroduce(Object BuildingIntroduce) {
                this.BuildingIntroduce = BuildingIntroduce;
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

            public int getCjNum() {
                return CjNum;
            }

            public void setCjNum(int CjNum) {
                this.CjNum = CjNum;
            }

            public Object getClickNumber() {
                return ClickNumber;
            }

            public void setClickNumber(Object ClickNumber) {
                this.ClickNumber = ClickNumber;
            }

            public String getCompletionDate() {
                return CompletionDate;
            }

            public void setCompletionDate(String CompletionDate) {
                this.CompletionDate = CompletionDate;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public void setCzfNum(int CzfNum) {
                this.CzfNum = CzfNum;
            }

            public Object getDevelopers() {
                return Developers;
            }

            public void setDevelopers(Object Developers) {
                this.Developers = Developers;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public void setEsfNum(int EsfNum) {
                this.EsfNum = EsfNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public double getGreeningRate() {
                return GreeningRate;
            }

            public void setGreeningRate(double GreeningRate) {
                this.GreeningRate = GreeningRate;
            }

            /**
             * Returns the String ID or null, so string equality rather than == is needed to
             * compare it.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getISFollow() {
                return ISFollow;
            }

            public void setISFollow(int ISFollow) {
                this.ISFollow = ISFollow;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Returns 0.0 when never set, like Longitude.
             */
            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public int getMakeMonthCount() {
                return MakeMonthCount;
            }

            public void setMakeMonthCount(int MakeMonthCount) {
                this.MakeMonthCount = MakeMonthCount;
            }

            public int getMakeSumCount() {
                return MakeSumCount;
            }

            public void setMakeSumCount(int MakeSumCount) {
                this.MakeSumCount = MakeSumCount;
            }

            public String getMarkMsg() {
                return MarkMsg;
            }

            public void setMarkMsg(String MarkMsg) {
                this.MarkMsg = MarkMsg;
            }

            public String getMetroName() {
                return MetroName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public Object getNearStroe() {
                return NearStroe;
            }

            public void setNearStroe(Object NearStroe) {
                this.NearStroe = NearStroe;
            }

            public double getOldAvgPrice() {
                return OldAvgPrice;
            }

            public void setOldAvgPrice(double OldAvgPrice) {
                this.OldAvgPrice = OldAvgPrice;
            }

            public double getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double OldPrice) {
                this.OldPrice = OldPrice;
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

            public Object getParkingSpaceContent() {
                return ParkingSpaceContent;
            }

            public void setParkingSpaceContent(Object ParkingSpaceContent) {
                this.ParkingSpaceContent = ParkingSpaceContent;
            }

            /**
             * Returns the lower-case price field; 0.0 when never set.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Never returns null: a null PriceUnit yields "", and after setPriceUnit("x") it
             * yields "x".
             */
            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            /**
             * Returns this for chaining, so because it is not void, introspection does not take it
             * as the priceUnit write method. Null is stored as given and only replaced on read.
             */
            public BuildingListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public Object getPropertyCompany() {
                return PropertyCompany;
            }

            public void setPropertyCompany(Object PropertyCompany) {
                this.PropertyCompany = PropertyCompany;
            }

            public double getPropertyFee() {
                return PropertyFee;
            }

            public void setPropertyFee(double PropertyFee) {
                this.PropertyFee = PropertyFee;
            }

            /**
             * Returns Object, which differs from the int getPurposeType of the listing beans.
             */
            public Object getPurposeType() {
                return PurposeType;
            }

            public void setPurposeType(Object PurposeType) {
                this.PurposeType = PurposeType;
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

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public int getSumHouseholds() {
                return SumHouseholds;
            }

            public void setSumHouseholds(int SumHouseholds) {
                this.SumHouseholds = SumHouseholds;
            }

            public Object getSysCode() {
                return SysCode;
            }

            public void setSysCode(Object SysCode) {
                this.SysCode = SysCode;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public double getVolumeRatio() {
                return VolumeRatio;
            }

            public void setVolumeRatio(double VolumeRatio) {
                this.VolumeRatio = VolumeRatio;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }

            /**
             * Returns 0 when never set, independent of whatever getCompletionDate holds.
             */
            public int getCompletiondates() {
                return completiondates;
            }

            public void setCompletiondates(int completiondates) {
                this.completiondates = completiondates;
            }
        }

        /**
         * Element type of newHouseList. It spells several keys with underscores (Area_ID, City_ID,
         * Is_del) instead of the AreaID or CityID forms used elsewhere, and it carries its tags as
         * FeaturesNameAndColor with its own element class rather than a MarkNameAndColor list.
         */
        public static class NewHouseListBean implements Serializable {
            private String Address;
            /**
             * Object-typed, separate from the String AreaRange and AreaName; readers must cast it.
             */
            private Object Area;
            private String AreaName;
            private Object AreaPY;
            private String AreaRange;
            private int Area_ID;
            /**
             * One of three separate price fields (this String, the double Building_Price and the
             * double NewHouseAvgPrice), each set on its own with no conversion between them.
             */
            private String BuildingAvgPrice;
            private double Building_Price;
            private int Business_District_ID;
            private Object City_Domain;
            private int City_ID;
            private String Cover_Photo;
            private String Create_time;
            private Object Features_enum;
            private String HuXing;
            private int ID;
            private String ImgMark;
            /**
             * int, not boolean; stored and returned as given, since nothing here acts on its
             * value.
             */
            private int Is_del;
            private String JijiaStartTime;
            private Object Location;
            private Object MarkKey;
            private Object Metro_ids;
            private int Metro_site_id;
            private String Name;
            private double NewHouseAvgPrice;
            private String OtherCityName;
            private Object Other_Info;
            private String Platform_Enum;
            private String Project_Number;
            private int Project_State;
            private Object Project_Type;
            private String ShangQuanName;
            private Object ShangQuanPY;
            private Object Specific_Opening_Time;
            private Object Total_Price;
            /**
             * Lower-case field, unlike Mobile in the other beans, though the accessors are still
             * getMobile and setMobile.
             */
            private String mobile;
            /**
             * Object-typed, while FeaturesNameAndColor below is a typed list; the two are filled
             * independently.
             */
            private Object FeaturesName;
            private List<FeaturesNameAndColorBean> FeaturesNameAndColor;
            private int HouseType;
            private int IsFocus;
            private String ProjectTypeName;
            private int ViolationType;


            /**
             * Spelled with a capital TV, unlike IsTvHouse in the two today-list beans, so its
             * accessors are isTVHouse and setTVHouse and the property name differs from theirs.
             */
            private boolean IsTVHouse;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public Object getArea() {
                return Area;
            }

            public void setArea(Object Area) {
                this.Area = Area;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public Object getAreaPY() {
                return AreaPY;
            }

            public void setAreaPY(Object AreaPY) {
                this.AreaPY = AreaPY;
            }

            public String getAreaRange() {
                return AreaRange;
            }

            public void setAreaRange(String AreaRange) {
                this.AreaRange = AreaRange;
            }

            public int getArea_ID() {
                return Area_ID;
            }

            public void setArea_ID(int Area_ID) {
                this.Area_ID = Area_ID;
            }

            public String getBuildingAvgPrice() {
                return BuildingAvgPrice;
            }

            public void setBuildingAvgPrice(String BuildingAvgPrice) {
                this.BuildingAvgPrice = BuildingAvgPrice;
            }

            public double getBuilding_Price() {
                return Building_Price;
            }

            public void setBuilding_Price(double Building_Price) {
                this.Building_Price = Building_Price;
            }

            public int getBusiness_District_ID() {
                return Business_District_ID;
            }

            public void setBusiness_District_ID(int Business_District_ID) {
                this.Business_District_ID = Business_District_ID;
            }

            public Object getCity_Domain() {
                return City_Domain;
            }

            public void setCity_Domain(Object City_Domain) {
                this.City_Domain = City_Domain;
            }

            public int getCity_ID() {
                return City_ID;
            }

            public void setCity_ID(int City_ID) {
                this.City_ID = City_ID;
            }

            public String getCover_Photo() {
                return Cover_Photo;
            }

            public void setCover_Photo(String Cover_Photo) {
                this.Cover_Photo = Cover_Photo;
            }

            public String getCreate_time() {
                return Create_time;
            }

            public void setCreate_time(String Create_time) {
                this.Create_time = Create_time;
            }

            public Object getFeatures_enum() {
                return Features_enum;
            }

            public void setFeatures_enum(Object Features_enum) {
                this.Features_enum = Features_enum;
            }

            public String getHuXing() {
                return HuXing;
            }

            public void setHuXing(String HuXing) {
                this.HuXing = HuXing;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getImgMark() {
                return ImgMark;
            }

            public void setImgMark(String ImgMark) {
                this.ImgMark = ImgMark;
            }

            public int getIs_del() {
                return Is_del;
            }

            public void setIs_del(int Is_del) {
                this.Is_del = Is_del;
            }

            public String getJijiaStartTime() {
                return JijiaStartTime;
            }

            public void setJijiaStartTime(String JijiaStartTime) {
                this.JijiaStartTime = JijiaStartTime;
            }

            public Object getLocation() {
                return Location;
            }

            public void setLocation(Object Location) {
                this.Location = Location;
            }

            public Object getMarkKey() {
                return MarkKey;
            }

            public void setMarkKey(Object MarkKey) {
                this.MarkKey = MarkKey;
            }

            public Object getMetro_ids() {
                return Metro_ids;
            }

            public void setMetro_ids(Object Metro_ids) {
                this.Metro_ids = Metro_ids;
            }

            public int getMetro_site_id() {
                return Metro_site_id;
            }

            public void setMetro_site_id(int Metro_site_id) {
                this.Metro_site_id = Metro_site_id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getNewHouseAvgPrice() {
                return NewHouseAvgPrice;
            }

            public void setNewHouseAvgPrice(double NewHouseAvgPrice) {
                this.NewHouseAvgPrice = NewHouseAvgPrice;
            }

            public String getOtherCityName() {
                return OtherCityName;
            }

            public void setOtherCityName(String OtherCityName) {
                this.OtherCityName = OtherCityName;
            }

            public Object getOther_Info() {
                return Other_Info;
            }

            public void setOther_Info(Object Other_Info) {
                this.Other_Info = Other_Info;
            }

            public String getPlatform_Enum() {
                return Platform_Enum;
            }

            public void setPlatform_Enum(String Platform_Enum) {
                this.Platform_Enum = Platform_Enum;
            }

            public String getProject_Number() {
                return Project_Number;
            }

            public void setProject_Number(String Project_Number) {
                this.Project_Number = Project_Number;
            }

            public int getProject_State() {
                return Project_State;
            }

            public void setProject_State(int Project_State) {
                this.Project_State = Project_State;
            }

            public Object getProject_Type() {
                return Project_Type;
            }

            public void setProject_Type(Object Project_Type) {
                this.Project_Type = Project_Type;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public Object getShangQuanPY() {
                return ShangQuanPY;
            }

            public void setShangQuanPY(Object ShangQuanPY) {
                this.ShangQuanPY = ShangQuanPY;
            }

            public Object getSpecific_Opening_Time() {
                return Specific_Opening_Time;
            }

            public void setSpecific_Opening_Time(Object Specific_Opening_Time) {
                this.Specific_Opening_Time = Specific_Opening_Time;
            }

            public Object getTotal_Price() {
                return Total_Price;
            }

            public void setTotal_Price(Object Total_Price) {
                this.Total_Price = Total_Price;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Reads false when the flag was never set.
             */
            public boolean isTVHouse() {
                return IsTVHouse;
            }

            /**
             * Returns this for chaining, so this non-void setter is not taken as a bean write
             * method by introspection.
             */
            public NewHouseListBean setTVHouse(boolean TVHouse) {
                IsTVHouse = TVHouse;
                return this;
            }


            /**
             * Returns the stored Object unchanged; callers must cast it.
             */
            public Object getFeaturesName() {
                return FeaturesName;
            }

            public void setFeaturesName(Object featuresName) {
                FeaturesName = featuresName;
            }

            /**
             * Returns the bean's own list, or null if none was set; changes made to it affect this
             * item.
             */
            public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
                return FeaturesNameAndColor;
            }

            /**
             * Stores the caller's list by reference, without copying its elements.
             */
            public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> featuresNameAndColor) {
                FeaturesNameAndColor = featuresNameAndColor;
            }

            public int getHouseType() {
                return HouseType;
            }

            public void setHouseType(int houseType) {
                HouseType = houseType;
            }

            public int getIsFocus() {
                return IsFocus;
            }

            public void setIsFocus(int isFocus) {
                IsFocus = isFocus;
            }

            public String getProjectTypeName() {
                return ProjectTypeName;
            }

            public void setProjectTypeName(String projectTypeName) {
                ProjectTypeName = projectTypeName;
            }

            public int getViolationType() {
                return ViolationType;
            }

            public void setViolationType(int violationType) {
                ViolationType = violationType;
            }

            /**
             * Same three String fields as the two MarkNameAndColorBean classes, yet a distinct
             * type, so instances do not convert between them.
             */
            public static class FeaturesNameAndColorBean implements Serializable {

                private String BgColor;
                private String Color;
                private String Name;

                public String getBgColor() {
                    return BgColor;
                }

                public void setBgColor(String BgColor) {
                    this.BgColor = BgColor;
                }

                public String getColor() {
                    return Color;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }

        /**
         * The single subscription record inside DataBean. Its area and price bounds are plain ints
         * stored without checks, so setPriceMin(500) followed by setPriceMax(100) succeeds and
         * leaves an inverted range that any filter built from them must handle.
         */
        public static class SubscribeBean implements Serializable {

            /**
             * A String, while CityID is an int, so area and city identifiers need different
             * handling when compared or combined.
             */
            private String AreaId;
            private int AreaMax;
            private int AreaMin;
            private String AreaName;
            private int CityID;
            private String CityName;
            private int CountF;
            /**
             * A String kept next to the int CountF, each with its own setter; nothing keeps the
             * two consistent.
             */
            private String CountFS;
            private int CountT;
            private int CountW;
            private String CreateTime;
            private int Id;
            private int IsDel;
            private int IsJointRent;
            private String LastEditTime;
            private double Latitude;
            private double Longitude;
            private String MarkCode;
            private String MarkName;
            /**
             * A wildcard list: the getter yields List<?>, so elements come out as Object and
             * nothing but null can be added through that reference, while the setter accepts a
             * list of any element type.
             */
            private List<?> MarkNameAndColor;
            private int MessNo;
            private String MetroID;
            private String MetroName;
            private String MetroSiteID;
            private String MetroSiteName;
            private String Mobile;
            /**
             * Position1 to Position3 each pair with a Name field set through a separate setter, so
             * a position can carry a stale or missing name.
             */
            private String Position1;
            private String Position1Name;
            private String Position2;
            private String Position2Name;
            private String Position3;
            private String Position3Name;
            /**
             * int bounds, so an unset maximum reads 0, which is the same as an explicit maximum of
             * 0.
             */
            private int PriceMax;
            private int PriceMin;
            private String ShangQuanId;
            private String ShangQuanName;
            /**
             * int with no meaning attached in this class; any value is stored.
             */
            private int SubscribeType;
            private int UserId;

            public String getAreaId() {
                return AreaId;
            }

            public void setAreaId(String AreaId) {
                this.AreaId = AreaId;
            }

            public int getAreaMax() {
                return AreaMax;
            }

            public void setAreaMax(int AreaMax) {
                this.AreaMax = AreaMax;
            }

            public int getAreaMin() {
                return AreaMin;
            }

            public void setAreaMin(int AreaMin) {
                this.AreaMin = AreaMin;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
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

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public String getCountFS() {
                return CountFS;
            }

            public void setCountFS(String CountFS) {
                this.CountFS = CountFS;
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

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * Returns 0 when setId was never called.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getIsDel() {
                return IsDel;
            }

            public void setIsDel(int IsDel) {
                this.IsDel = IsDel;
            }

            public int getIsJointRent() {
                return IsJointRent;
            }

            public void setIsJointRent(int IsJointRent) {
                this.IsJointRent = IsJointRent;
            }

            public String getLastEditTime() {
                return LastEditTime;
            }

            public void setLastEditTime(String LastEditTime) {
                this.LastEditTime = LastEditTime;
            }

            public double getLatitude() {
                return Latitude;
            }

            /**
             * Returns this, so s.setLatitude(1.5).setLongitude(2.5) sets both coordinates in one
             * statement. Because it is not void, introspection does not treat it as the latitude
             * write method.
             */
            public SubscribeBean setLatitude(double latitude) {
                Latitude = latitude;
                return this;
            }

            public double getLongitude() {
                return Longitude;
            }

            /**
             * Chains like setLatitude; an unset coordinate still reads 0.0.
             */
            public SubscribeBean setLongitude(double longitude) {
                Longitude = longitude;
                return this;
            }

            public String getMarkCode() {
                return MarkCode;
            }

            public void setMarkCode(String MarkCode) {
                this.MarkCode = MarkCode;
            }

            public String getMarkName() {
                return MarkName;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            /**
             * Returns the wildcard list as stored; callers must cast each element to the type that
             * was put in.
             */
            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            /**
             * Accepts a list of any element type, for example one of the MarkNameAndColorBean
             * lists from the listing beans, and keeps the reference without copying.
             */
            public void setMarkNameAndColor(List<?> markNameAndColor) {
                MarkNameAndColor = markNameAndColor;
            }

            public int getMessNo() {
                return MessNo;
            }

            public void setMessNo(int MessNo) {
                this.MessNo = MessNo;
            }

            public String getMetroID() {
                return MetroID;
            }

            public void setMetroID(String MetroID) {
                this.MetroID = MetroID;
            }

            public String getMetroName() {
                return MetroName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public String getMetroSiteID() {
                return MetroSiteID;
            }

            public void setMetroSiteID(String MetroSiteID) {
                this.MetroSiteID = MetroSiteID;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getPosition1() {
                return Position1;
            }

            public void setPosition1(String Position1) {
                this.Position1 = Position1;
            }

            public String getPosition1Name() {
                return Position1Name;
            }

            public void setPosition1Name(String Position1Name) {
                this.Position1Name = Position1Name;
            }

            public String getPosition2() {
                return Position2;
            }

            public void setPosition2(String Position2) {
                this.Position2 = Position2;
            }

            public String getPosition2Name() {
                return Position2Name;
            }

            public void setPosition2Name(String Position2Name) {
                this.Position2Name = Position2Name;
            }

            public String getPosition3() {
                return Position3;
            }

            public void setPosition3(String Position3) {
                this.Position3 = Position3;
            }

            public String getPosition3Name() {
                return Position3Name;
            }

            public void setPosition3Name(String Position3Name) {
                this.Position3Name = Position3Name;
            }

            public int getPriceMax() {
                return PriceMax;
            }

            /**
             * Stored without comparing it to PriceMin, so the bean can hold a maximum below the
             * minimum.
             */
            public void setPriceMax(int PriceMax) {
                this.PriceMax = PriceMax;
            }

            public int getPriceMin() {
                return PriceMin;
            }

            /**
             * Likewise unchecked against PriceMax.
             */
            public void setPriceMin(int PriceMin) {
                this.PriceMin = PriceMin;
            }

            public String getShangQuanId() {
                return ShangQuanId;
            }

            public void setShangQuanId(String ShangQuanId) {
                this.ShangQuanId = ShangQuanId;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public int getSubscribeType() {
                return SubscribeType;
            }

            /**
             * Plain assignment with no range check; any int is kept.
             */
            public void setSubscribeType(int SubscribeType) {
                this.SubscribeType = SubscribeType;
            }

            public int getUserId() {
                return UserId;
            }

            /**
             * Stored as given; nothing here links it to the outer response or to any listing.
             */
            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
        }
    }
}
