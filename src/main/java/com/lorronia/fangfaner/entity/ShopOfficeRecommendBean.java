/*
 * Holds a grouped list response as plain beans: an envelope with code, message, error text and
 * success flag wraps a list of DataBean groups. Each group pairs one KeyBean, holding an ID, a
 * name and a selection flag, with a list of ValueBean records. ValueBean stores many scalar
 * attributes of one record, and several of them are typed Object or List<?>, so any value handed
 * to the setter is kept without a type check. No getter in this file replaces null with a default,
 * and unlike ShopOfficeDetailBean none of these classes implements Serializable.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ShopOfficeRecommendBean {

    private int Code;
    private String Msg;
    /**
     * Primitive, so a new envelope reads unsuccessful until setSuccess(true). Code and Success are
     * not checked against each other.
     */
    private boolean Success;
    private String Errors;
    /**
     * Null until setData is called and stored by reference. A null list and an empty list are
     * different states, and callers have to handle both before iterating.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
    public String getErrors() {
        return Errors;
    }
    public void setErrors(String Errors) {
        this.Errors = Errors;
    }
    /**
     * One group: Key labels it and Value holds its records. The two are linked only by sitting in
     * the same object, and either may be null.
     */
    public static class DataBean {

        private KeyBean Key;
        private List<ValueBean> Value;

        public KeyBean getKey() {
            return Key;
        }

        public List<ValueBean> getValue() {
            return Value;
        }

        public void setKey(KeyBean Key) {
            this.Key = Key;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        public static class KeyBean {

            private int ParamID;
            private String ParamName;
            /**
             * A primitive with accessors isSelect() and setSelect(), so every KeyBean starts
             * unselected. setSelect changes only its own KeyBean, and no code here touches the
             * flag on other groups.
             */
            private boolean isSelect;

            public int getParamID() {
                return ParamID;
            }

            public String getParamName() {
                return ParamName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setParamID(int ParamID) {
                this.ParamID = ParamID;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            /**
             * Returns this, so a selection change can be used inside one expression, e.g.
             * key.setSelect(true).getParamID().
             */
            public KeyBean setSelect(boolean select) {
                isSelect = select;
                return this;
            }
        }

        /**
         * One record in a group. The price-like doubles (Price, UnitPrice, AvgPrice) each have a
         * separate unit string that no method combines or checks. Unset primitives read as 0, 0.0
         * or false.
         */
        public static class ValueBean {

            private int AgentID;
            private String AreaName;
            private double AvgPrice;
            private String AvgPriceUnit;
            private int BuildingID;
            /**
             * Typed Object, as are DecorateTypeName, HouseVRUrl, ListedTime, OrientationName,
             * PurposeTypeName, SysAgentCode and SysCode. Each getter returns whatever object was
             * set, so a caller should test with instanceof before casting. Casting getHouseVRUrl()
             * to String throws ClassCastException if a non-String was stored.
             */
            private Object BuildingLowAgent;
            private String BuildingName;
            private String CertificationID;
            /**
             * The int CompletionDate and the String CompletionDateStr are set separately, and
             * nothing derives one from the other. The same holds for ListedTime and ListedTimeStr,
             * and for LastEditDate and LastEditDateStr.
             */
            private int CompletionDate;
            private String CompletionDateStr;
            private int CompletionValue;
            private int CountF;
            private int CountT;
            private int CountW;
            /**
             * Each type ID here is paired with a separately stored name: DecorateTypeID with
             * DecorateTypeName, Orientation with OrientationName, PurposeType with
             * PurposeTypeName. Nothing keeps the ID and its name in agreement.
             */
            private int DecorateTypeID;
            private Object DecorateTypeName;
            private int FloorNum;
            private String HasElevator;
            private int HouseState;
            private int HouseType;
            private Object HouseVRUrl;
            private int ID;
            private String ImageUrl;
            private boolean IsFollow;
            private int IsMap;
            /**
             * Primitive flags default to false. IsVrHouse is read by both isIsVrHouse and
             * isVrHouse and written by both setIsVrHouse and setVrHouse, so both pairs act on this
             * one field.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            private String LadderHouseholds;
            private String LastEditDate;
            private String LastEditDateStr;
            private double Latitude;
            private Object ListedTime;
            private String ListedTimeStr;
            private double Longitude;
            private String LouCengStr;
            private String MarkName;
            /**
             * Wildcard list: elements come back typed as Object and each must be cast by the
             * caller. setMarkNameAndColor accepts a list of any element type, and MarkName is
             * stored separately with no link to this list.
             */
            private List<?> MarkNameAndColor;
            private String MetroSiteName;
            private int Orientation;
            private Object OrientationName;
            private double Price;
            /**
             * No null substitution here, unlike ShopOfficeDetailBean.HouseInfoBean.getPriceUnit.
             * "" + 12.5 + getPriceUnit() gives "12.5null" when the unit was never set.
             */
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private Object PurposeTypeName;
            private String RentTypeName;
            private String ShangQuanName;
            private int SumFloor;
            private Object SysAgentCode;
            private Object SysCode;
            private String Title;
            private double UnitPrice;
            private String UnitPriceUnit;
            private String XQAddress;

            public int getAgentID() {
                return AgentID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceUnit() {
                return AvgPriceUnit;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public Object getBuildingLowAgent() {
                return BuildingLowAgent;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public String getCertificationID() {
                return CertificationID;
            }

            public int getCompletionDate() {
                return CompletionDate;
            }

            public String getCompletionDateStr() {
                return CompletionDateStr;
            }

            public int getCompletionValue() {
                return CompletionValue;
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

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public Object getDecorateTypeName() {
                return DecorateTypeName;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            public Object getHouseVRUrl() {
                return HouseVRUrl;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            /**
             * Reads the IsFollow primitive, so it is false for a record whose follow state was
             * never set.
             */
            public boolean isIsFollow() {
                return IsFollow;
            }

            public int getIsMap() {
                return IsMap;
            }

            /**
             * Returns the same field as isVrHouse below, so a value written through either setter
             * is visible through both getters.
             */
            public boolean isIsVrHouse() {
                return IsVrHouse;
            }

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

            public double getLatitude() {
                return Latitude;
            }

            public Object getListedTime() {
                return ListedTime;
            }

            public String getListedTimeStr() {
                return ListedTimeStr;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            public List<?> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public String getMetroSiteName() {
                return MetroSiteName;
            }

            public int getOrientation() {
                return Orientation;
            }

            public Object getOrientationName() {
                return OrientationName;
            }

            public double getPrice() {
                return Price;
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

            public String getRentTypeName() {
                return RentTypeName;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public Object getSysAgentCode() {
                return SysAgentCode;
            }

            public Object getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public String getUnitPriceUnit() {
                return UnitPriceUnit;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceUnit(String AvgPriceUnit) {
                this.AvgPriceUnit = AvgPriceUnit;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingLowAgent(Object BuildingLowAgent) {
                this.BuildingLowAgent = BuildingLowAgent;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public void setCompletionDate(int CompletionDate) {
                this.CompletionDate = CompletionDate;
            }

            public void setCompletionDateStr(String CompletionDateStr) {
                this.CompletionDateStr = CompletionDateStr;
            }

            public void setCompletionValue(int CompletionValue) {
                this.CompletionValue = CompletionValue;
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

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public void setDecorateTypeName(Object DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public void setHouseVRUrl(Object HouseVRUrl) {
                this.HouseVRUrl = HouseVRUrl;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public void setIsMap(int IsMap) {
                this.IsMap = IsMap;
            }

            /**
             * Writes the same field as setVrHouse but returns void, so it cannot continue a chain.
             */
            public void setIsVrHouse(boolean isVrHouse) {
                IsVrHouse = isVrHouse;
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

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTime(Object ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setListedTimeStr(String ListedTimeStr) {
                this.ListedTimeStr = ListedTimeStr;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public void setMarkNameAndColor(List<?> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            public void setMetroSiteName(String MetroSiteName) {
                this.MetroSiteName = MetroSiteName;
            }

            public void setOrientation(int Orientation) {
                this.Orientation = Orientation;
            }

            public void setOrientationName(Object OrientationName) {
                this.OrientationName = OrientationName;
            }

            public void setPrice(double Price) {
                this.Price = Price;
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

            public void setRentTypeName(String RentTypeName) {
                this.RentTypeName = RentTypeName;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public void setSysAgentCode(Object SysAgentCode) {
                this.SysAgentCode = SysAgentCode;
            }

            public void setSysCode(Object SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Returns this and can be chained with setVrHouse, e.g.
             * value.setTvHouse(true).setVrHouse(false). The other ValueBean setters return void
             * and end a chain.
             */
            public ValueBean setTvHouse(boolean tvHouse) {
                IsTvHouse = tvHouse;
                return this;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setUnitPriceUnit(String UnitPriceUnit) {
                this.UnitPriceUnit = UnitPriceUnit;
            }

            /**
             * Writes the same field as setIsVrHouse, so the last call of either wins.
             * setIsVrHouse(true) followed by setVrHouse(false) leaves both isVrHouse() and
             * isIsVrHouse() false.
             */
            public ValueBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            /**
             * Stored and returned as is; a null address stays null for callers.
             */
            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }
        }
    }
}
