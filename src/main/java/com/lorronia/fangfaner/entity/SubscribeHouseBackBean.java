/*
 * Holds one result of a request as a tree of mutable holders. The top object carries an int code,
 * a success flag, a message, an error string, a DataBean with two lists of entries, and a PMBean
 * of paging counters. Most methods only return or store their own field. The two PriceUnit getters
 * turn null into an empty string, and a few setters return the bean itself so calls can be
 * chained. Nothing is validated or kept consistent across fields, and every object starts with
 * Java defaults (0, 0.0, false, null) until its setters run.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is used and every field keeps its
 * language default until a setter or some outside mapping fills it. The class has no equals,
 * hashCode or toString of its own, so two instances with identical contents compare as different
 * objects.
 */
public class SubscribeHouseBackBean {

    /**
     * Code and Success are stored independently, and no method checks one against the other. A
     * reader that needs both must read both; setting Code never changes Success.
     */
    private int Code;
    /**
     * Stays null until setData runs. Callers must check it before reaching CzfList or EsfList, or
     * they get a NullPointerException.
     */
    private DataBean Data;
    /**
     * Errors and Msg are plain strings with no default text. Unlike PriceUnit in the nested types,
     * their getters pass null straight through.
     */
    private String Errors;
    /**
     * Null until setPM runs, so paging values are only available after it has been set.
     */
    private PMBean PM;
    /**
     * Defaults to false, so a freshly built instance reads as unsuccessful until setSuccess(true)
     * is called.
     */
    private boolean Success;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored reference itself, not a copy. Lists changed through the returned DataBean
     * change this response too.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
     * Uses the is prefix for the boolean getter, while the matching setter is setSuccess.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Groups the two entry lists. Either list may be null, if never set, or empty, and the two
     * element types share no supertype, so code that walks both must handle each type separately.
     */
    public static class DataBean {
        /**
         * Null until setCzfList runs. The list and its elements are whatever the caller passed in.
         */
        private List<CzfListBean> CzfList;
        private List<EsfListBean> EsfList;

        /**
         * Hands back the stored list as is, so adding or removing elements through it alters this
         * DataBean's contents.
         */
        public List<CzfListBean> getCzfList() {
            return CzfList;
        }

        /**
         * Keeps the caller's reference rather than copying it. Later changes the caller makes to
         * that list show up here.
         */
        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        /**
         * Same sharing rule as getCzfList: the returned list is the one held by this object.
         */
        public List<EsfListBean> getEsfList() {
            return EsfList;
        }

        /**
         * Stores the given reference directly. Passing null makes getEsfList return null again.
         */
        public void setEsfList(List<EsfListBean> EsfList) {
            this.EsfList = EsfList;
        }

        /**
         * One entry of the first list: a flat record of ints, doubles, strings, two booleans, a
         * tag list, and several Object-typed fields whose value type is not fixed here. Int fields
         * that read like flags (IsCheck, IsShow, IsEntrust, HasElevator) accept any int, and no
         * range is enforced.
         */
        public static class CzfListBean {

            /**
             * Numeric ids default to 0. Because they are primitives, an id that was never set
             * cannot be told apart from one set to 0.
             */
            private int AreaID;
            private int ShangQuanID;
            private int HouseState;
            private int ClickNum;
            private int CountT;
            private int CountF;
            private String ShangQuanName;
            private String Title;
            private int DecorateTypeID;
            private int AreaRangeID;
            /**
             * CreatDate and CreateDateStr are two separate strings. Neither is parsed or derived
             * from the other, so updating one leaves the other unchanged.
             */
            private String CreatDate;
            private String CreateDateStr;
            private int CityID;
            private int FloorNum;
            private int IsCheck;
            private int ClickIPNum;
            private int ImgQualified;
            /**
             * Typed Object here but double in EsfListBean. Code that copies this value between the
             * two entry types must check and convert it, and a cast to a numeric type can fail at
             * runtime.
             */
            private Object GateWidth;
            private String AreaName;
            private int Orientation;
            private int CountW;
            private int SeeNum;
            private int ImgNum;
            /**
             * Stored as a double with default 0.0. The class applies no unit or rounding.
             */
            private double BeApartFromMetro;
            private int PurposeType;
            /**
             * Object-typed, so the getter returns whatever was stored (a String, a number or
             * null), and callers must check the type before casting.
             */
            private Object PurposeTypeName;
            private int PurposeTypeSearch;
            /**
             * Primitive id. An unset entry reads as 0.
             */
            private int ID;
            private int IsShow;
            private String LastEditDate;
            /**
             * Present only in this entry type; EsfListBean has no such field.
             */
            private int RentalMode;
            private int SumFloor;
            private String LastEditDateStr;
            private String MetroName;
            /**
             * Read through getPriceUnit, which never returns null. All other string getters in
             * this type may return null.
             */
            private String PriceUnit;
            private String LouCengStr;
            private Object SiteName;
            /**
             * Price and AvgPrice are set independently. AvgPrice is not computed from Price and
             * ProducingArea anywhere in this class.
             */
            private double Price;
            private double AvgPrice;
            private String BuildingName;
            private int AgentID;
            /**
             * Object-typed here, unlike the double Depth in EsfListBean, so the same conversion
             * care applies as for GateWidth.
             */
            private Object Depth;
            private String Mobile;
            private int BuildingID;
            private double ProducingArea;
            private Object SeeState;
            private int PriceRangeID;
            private int IsEntrust;
            private String MarkName;
            private String Description;
            private int SeeSevenNum;
            private String Payment;
            private String LadderHouseholds;
            /**
             * Object here but String in EsfListBean, so code shared by both types cannot assume
             * one type for this value.
             */
            private Object SysCode;
            private Object DecorateName;
            private String Furniture;
            private String CertificationID;
            private int FollowNum;
            /**
             * Held as int rather than boolean, so any value, not only 0 or 1, is stored unchanged.
             */
            private int HasElevator;
            private String OrientationName;
            private String ImageUrl;
            /**
             * IsTvHouse and IsVrHouse default to false, and their setters return this entry for
             * chaining.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            /**
             * Uses the tag type nested inside EsfListBean, so both entry types hold the same tag
             * objects. Changing MarkNameAndColorBean affects both.
             */
            private List<EsfListBean.MarkNameAndColorBean> MarkNameAndColor;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public int getHouseState() {
                return HouseState;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public Object getGateWidth() {
                return GateWidth;
            }

            public void setGateWidth(Object GateWidth) {
                this.GateWidth = GateWidth;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getOrientation() {
                return Orientation;
            }

            public void setOrientation(int Orientation) {
                this.Orientation = Orientation;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public Object getPurposeTypeName() {
                return PurposeTypeName;
            }

            public void setPurposeTypeName(Object PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public int getPurposeTypeSearch() {
                return PurposeTypeSearch;
            }

            public void setPurposeTypeSearch(int PurposeTypeSearch) {
                this.PurposeTypeSearch = PurposeTypeSearch;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public int getRentalMode() {
                return RentalMode;
            }

            public void setRentalMode(int RentalMode) {
                this.RentalMode = RentalMode;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public String getMetroName() {
                return MetroName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            /**
             * Turns a missing unit into an empty string so callers can concatenate without a null
             * check. For example, with Price 3500.0 and PriceUnit null, Price + getPriceUnit()
             * yields "3500.0" rather than "3500.0null".
             */
            public String getPriceUnit() {
                return PriceUnit==null?"":PriceUnit;
            }

            /**
             * Returns this entry so calls can be chained, for example
             * setPriceUnit(u).setTvHouse(true). Storing null is allowed, and the getter still
             * reports an empty string.
             */
            public  CzfListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }
            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getAgentID() {
                return AgentID;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public Object getDepth() {
                return Depth;
            }

            public void setDepth(Object Depth) {
                this.Depth = Depth;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public Object getSeeState() {
                return SeeState;
            }

            public void setSeeState(Object SeeState) {
                this.SeeState = SeeState;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public String getMarkName() {
                return MarkName;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public String getPayment() {
                return Payment;
            }

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public Object getSysCode() {
                return SysCode;
            }

            public void setSysCode(Object SysCode) {
                this.SysCode = SysCode;
            }

            public Object getDecorateName() {
                return DecorateName;
            }

            public void setDecorateName(Object DecorateName) {
                this.DecorateName = DecorateName;
            }

            public String getFurniture() {
                return Furniture;
            }

            public void setFurniture(String Furniture) {
                this.Furniture = Furniture;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public int getHasElevator() {
                return HasElevator;
            }

            public void setHasElevator(int HasElevator) {
                this.HasElevator = HasElevator;
            }

            public String getOrientationName() {
                return OrientationName;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Reads IsTvHouse. The accessor pair is isTvHouse and setTvHouse, without the Is in
             * the setter name.
             */
            public boolean isTvHouse() {
                return IsTvHouse;
            }

            /**
             * Fluent setter that returns this entry, unlike most setters in this class, which
             * return void.
             */
            public CzfListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            /**
             * Accessor pair for IsVrHouse here is isVrHouse and setVrHouse. EsfListBean uses
             * getIsVrHouse and setIsVrHouse instead, so the same call does not work on both types.
             */
            public boolean isVrHouse() {
                return IsVrHouse;
            }

            /**
             * Returns this entry for chaining, like setTvHouse and setPriceUnit.
             */
            public CzfListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            /**
             * Returns the stored list or null. It is not copied, so edits through it change this
             * entry's tags.
             */
            public List<EsfListBean.MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public void setMarkNameAndColor(List<EsfListBean.MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }
        }

        /**
         * One entry of the second list. It repeats most fields of CzfListBean without sharing a
         * supertype, so a change to one type is not reflected in the other. Here GateWidth and
         * Depth are doubles and SysCode is a String, and the type adds loan, unit-price,
         * listing-time, contact and VR-link fields.
         */
        public static class EsfListBean {

            private int AreaID;
            private int ShangQuanID;
            private int HouseState;
            private int ClickNum;
            private int CountT;
            private int CountF;
            private String ShangQuanName;
            private String Title;
            private int DecorateTypeID;
            private int AreaRangeID;
            private String CreatDate;
            private String CreateDateStr;
            private int CityID;
            /**
             * Present only in this entry type. It is an int with default 0, and no range is
             * enforced.
             */
            private int HouseWeightSource;
            private int FloorNum;
            private int IsCheck;
            private int ClickIPNum;
            private int ImgQualified;
            /**
             * Double here (default 0.0), whereas CzfListBean keeps the same name as Object.
             */
            private double GateWidth;
            private String AreaName;
            private int Orientation;
            private int CountW;
            private int SeeNum;
            private int ImgNum;
            private double BeApartFromMetro;
            private int PurposeType;
            private Object PurposeTypeName;
            private int PurposeTypeSearch;
            private int ID;
            private int IsShow;
            private String LastEditDate;
            private int SumFloor;
            private String LastEditDateStr;
            private String MetroName;
            private String PriceUnit;
            private String LouCengStr;
            private Object SiteName;
            private double Price;
            /**
             * HouseVRUrl and _housevrurl are two independent string fields. Neither is filled from
             * the other, so they can hold different values or both be null.
             */
            private String HouseVRUrl;
            private double AvgPrice;
            private String BuildingName;
            private int AgentID;
            /**
             * Double with default 0.0, unlike CzfListBean's Object-typed Depth.
             */
            private double Depth;
            /**
             * Int rather than boolean. Any value is stored as given.
             */
            private int HasLoan;
            private String Mobile;
            private int BuildingID;
            private double ProducingArea;
            private Object SeeState;
            private int PriceRangeID;
            private int IsEntrust;
            private String MarkName;
            private String Description;
            /**
             * Kept as a raw string. No date parsing or format check happens in this class.
             */
            private String ListedTime;
            private int SeeSevenNum;
            private String LadderHouseholds;
            /**
             * String here, while CzfListBean declares it as Object.
             */
            private String SysCode;
            private Object DecorateName;
            private String CertificationID;
            private int FollowNum;
            private int HasElevator;
            private String OrientationName;
            /**
             * Stored separately from Price and ProducingArea and never derived from them. For
             * example, setting Price 200.0 and ProducingArea 100.0 still leaves UnitPrice at 0.0
             * until setUnitPrice is called.
             */
            private double UnitPrice;
            private String PropertyRights;
            /**
             * ProduceEvidence and LastDealTime are Object-typed, so their getters return whatever
             * was stored, and callers must check the runtime type before using it.
             */
            private Object ProduceEvidence;
            private int IsRecommend;
            private Object LastDealTime;
            private String ImageUrl;
            /**
             * Lower-case, underscore-prefixed name, kept apart from HouseVRUrl. Its accessors are
             * get_housevrurl and set_housevrurl.
             */
            private String _housevrurl;
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            /**
             * EnterprisePhone and ExtensionNumber are Object-typed rather than String, so callers
             * must check their type before treating them as text.
             */
            private Object EnterprisePhone;
            private Object ExtensionNumber;
            private List<MarkNameAndColorBean> MarkNameAndColor;
            /**
             * Present only in this entry type. It is an int with default 0, set through a void
             * setter.
             */
            private int HasRoomParts;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public int getHouseState() {
                return HouseState;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public void setCreateDateStr(String CreateDateStr) {
                this.CreateDateStr = CreateDateStr;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public int getHouseWeightSource() {
                return HouseWeightSource;
            }

            public void setHouseWeightSource(int HouseWeightSource) {
                this.HouseWeightSource = HouseWeightSource;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public void setGateWidth(double GateWidth) {
                this.GateWidth = GateWidth;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getOrientation() {
                return Orientation;
            }

            public void setOrientation(int Orientation) {
                this.Orientation = Orientation;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            public int getImgNum() {
                return ImgNum;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public double getBeApartFromMetro() {
                return BeApartFromMetro;
            }

            public void setBeApartFromMetro(double BeApartFromMetro) {
                this.BeApartFromMetro = BeApartFromMetro;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public Object getPurposeTypeName() {
                return PurposeTypeName;
            }

            public void setPurposeTypeName(Object PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public int getPurposeTypeSearch() {
                return PurposeTypeSearch;
            }

            public void setPurposeTypeSearch(int PurposeTypeSearch) {
                this.PurposeTypeSearch = PurposeTypeSearch;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public String getMetroName() {
                return MetroName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            /**
             * Same null-to-empty rule as in CzfListBean: a null PriceUnit comes back as "", and
             * any non-null value comes back unchanged.
             */
            public String getPriceUnit() {
                return PriceUnit==null?"":PriceUnit;
            }

            /**
             * Returns this entry so further setters can be chained. Null may be stored, and
             * getPriceUnit still returns "".
             */
            public EsfListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public Object getSiteName() {
                return SiteName;
            }

            public void setSiteName(Object SiteName) {
                this.SiteName = SiteName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getHouseVRUrl() {
                return HouseVRUrl;
            }

            public void setHouseVRUrl(String HouseVRUrl) {
                this.HouseVRUrl = HouseVRUrl;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public int getAgentID() {
                return AgentID;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public double getDepth() {
                return Depth;
            }

            public void setDepth(double Depth) {
                this.Depth = Depth;
            }

            public int getHasLoan() {
                return HasLoan;
            }

            public void setHasLoan(int HasLoan) {
                this.HasLoan = HasLoan;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public Object getSeeState() {
                return SeeState;
            }

            public void setSeeState(Object SeeState) {
                this.SeeState = SeeState;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public String getMarkName() {
                return MarkName;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public String getSysCode() {
                return SysCode;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public Object getDecorateName() {
                return DecorateName;
            }

            public void setDecorateName(Object DecorateName) {
                this.DecorateName = DecorateName;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public int getHasElevator() {
                return HasElevator;
            }

            public void setHasElevator(int HasElevator) {
                this.HasElevator = HasElevator;
            }

            public String getOrientationName() {
                return OrientationName;
            }

            public void setOrientationName(String OrientationName) {
                this.OrientationName = OrientationName;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public String getPropertyRights() {
                return PropertyRights;
            }

            public void setPropertyRights(String PropertyRights) {
                this.PropertyRights = PropertyRights;
            }

            public Object getProduceEvidence() {
                return ProduceEvidence;
            }

            public void setProduceEvidence(Object ProduceEvidence) {
                this.ProduceEvidence = ProduceEvidence;
            }

            public int getIsRecommend() {
                return IsRecommend;
            }

            public void setIsRecommend(int IsRecommend) {
                this.IsRecommend = IsRecommend;
            }

            public Object getLastDealTime() {
                return LastDealTime;
            }

            public void setLastDealTime(Object LastDealTime) {
                this.LastDealTime = LastDealTime;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Accessor names keep the field's leading underscore, so callers use get_housevrurl,
             * not a getHouseVRUrl-style name.
             */
            public String get_housevrurl() {
                return _housevrurl;
            }

            public void set_housevrurl(String _housevrurl) {
                this._housevrurl = _housevrurl;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            /**
             * Returns this entry, matching CzfListBean's setTvHouse, so both types chain this call
             * the same way.
             */
            public EsfListBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public Object getEnterprisePhone() {
                return EnterprisePhone;
            }

            public void setEnterprisePhone(Object EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public Object getExtensionNumber() {
                return ExtensionNumber;
            }

            public void setExtensionNumber(Object ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }


            /**
             * Plain int getter. Returns 0 when the value was never set.
             */
            public int getHasRoomParts() {
                return HasRoomParts;
            }

            public void setHasRoomParts(int hasRoomParts) {
                HasRoomParts = hasRoomParts;
            }

            /**
             * Named getIsVrHouse here, whereas CzfListBean names it isVrHouse, so shared code must
             * call the matching name for each type.
             */
            public boolean getIsVrHouse() {
                return IsVrHouse;
            }

            /**
             * Void setter, unlike CzfListBean's setVrHouse, which returns the entry, so this call
             * cannot be chained.
             */
            public void setIsVrHouse(boolean isVrHouse) {
                IsVrHouse = isVrHouse;
            }

            /**
             * Tag record with three strings. The class declares it inside EsfListBean, and
             * CzfListBean also uses it for its tag list.
             */
            public static class MarkNameAndColorBean {

                /**
                 * Color and BgColor are stored as given strings. No format is parsed or checked
                 * here, so malformed values pass through unchanged.
                 */
                private String Color;
                private String BgColor;
                private String Name;

                public String getColor() {
                    return Color;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }

                public String getBgColor() {
                    return BgColor;
                }

                public void setBgColor(String BgColor) {
                    this.BgColor = BgColor;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }
    }

    /**
     * Paging counters for the response. The four ints are set independently, and no method here
     * computes one from the others.
     */
    public static class PMBean {

        /**
         * Not checked against the sizes of CzfList or EsfList, so it can differ from the number of
         * entries actually held.
         */
        private int TotalCount;
        /**
         * No base index is fixed here. Whether the first page is 0 or 1 depends on what stores the
         * value.
         */
        private int PageIndex;
        /**
         * Not derived from TotalCount and PageSize. For example, after setting TotalCount 45 and
         * PageSize 10, PageCount stays at its previous value (0 on a new bean) until setPageCount
         * is called.
         */
        private int PageCount;
        /**
         * Defaults to 0. Any computation that divides by this value must guard against zero first.
         */
        private int PageSize;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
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

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }
    }
}
