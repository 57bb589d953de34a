/*
 * Holds a detail response as a tree of plain beans: an outer envelope with a status code, message,
 * error text and success flag wraps one DataBean. That DataBean holds a HouseInfoBean of scalar
 * attributes, lists of ComplementBean and ImgTypesBean entries, a list of feature strings, a
 * follow flag, and two members typed by nested classes of HouseDetailsResponseBean. Every class
 * here implements Serializable and keeps no static or shared state: values go in through setters
 * and come out through getters, with no validation between the two. Some HouseInfoBean getters
 * return "" or false in place of null, while every other getter returns the field exactly as
 * stored, null included.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.List;

public class ShopOfficeDetailBean implements Serializable {

    /**
     * Code, Msg, Errors and Success are stored independently, and no method here checks them
     * against one another or against Data. A caller deciding whether the response is usable has to
     * pick which field to test.
     */
    private int Code;
    /**
     * Null until setData is called, and getData returns it unchanged. Callers must check it for
     * null before reaching into HouseInfo or the lists.
     */
    private DataBean Data;
    private String Msg;
    private String Errors;
    /**
     * A primitive, so it reads false on a new object until setSuccess(true) is called.
     */
    private boolean Success;
    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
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
     * Under default Java serialization, writing a DataBean also writes every object it references.
     * If a non-null ValidationInfo, a HouseImg element, a Complement element or an ImgTypes
     * element has a class that is not Serializable, or a list implementation is not, the write
     * fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private HouseInfoBean HouseInfo;
        /**
         * Each list is stored by reference and returned by the same reference. Changing a list
         * after passing it to its setter changes what the matching getter returns, and null stays
         * null.
         */
        private List<ComplementBean> Complement;
        private List<ImgTypesBean> ImgTypes;
        private List<String> OfficeFeature;
        /**
         * Primitive, so it is false unless setIsFollow(true) was called; the isIsFollow getter
         * name follows from the field name IsFollow.
         */
        private boolean IsFollow;
        /**
         * Typed by a nested class of HouseDetailsResponseBean, so this bean's contents depend on
         * that class's structure. A change to that class changes what is stored here and, because
         * this class is Serializable, its serialized form as well.
         */
        private HouseDetailsResponseBean.DataBean.ValidationInfoBean ValidationInfo;
        private List<HouseDetailsResponseBean.DataBean.HouseImgBean> HouseImg;

        public HouseInfoBean getHouseInfo() {
            return HouseInfo;
        }

        public List<ComplementBean> getComplement() {
            return Complement;
        }

        public List<ImgTypesBean> getImgTypes() {
            return ImgTypes;
        }

        public List<String> getOfficeFeature() {
            return OfficeFeature;
        }

        public boolean isIsFollow() {
            return IsFollow;
        }

        public HouseDetailsResponseBean.DataBean.ValidationInfoBean getValidationInfo() {
            return ValidationInfo;
        }

        public List<HouseDetailsResponseBean.DataBean.HouseImgBean> getHouseImg() {
            return HouseImg;
        }

        public void setHouseInfo(HouseInfoBean HouseInfo) {
            this.HouseInfo = HouseInfo;
        }

        public void setComplement(List<ComplementBean> Complement) {
            this.Complement = Complement;
        }

        public void setImgTypes(List<ImgTypesBean> ImgTypes) {
            this.ImgTypes = ImgTypes;
        }

        public void setOfficeFeature(List<String> OfficeFeature) {
            this.OfficeFeature = OfficeFeature;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        /**
         * Unlike the other DataBean setters, this one returns this, so a call can start a chain
         * such as data.setValidationInfo(v).setHouseImg(list). java.beans.Introspector looks for
         * setters that return void, so introspection-based tools may not treat this method as the
         * property's writer.
         */
        public DataBean setValidationInfo(HouseDetailsResponseBean.DataBean.ValidationInfoBean ValidationInfo) {
            this.ValidationInfo = ValidationInfo;
            return this;
        }

        public void setHouseImg(List<HouseDetailsResponseBean.DataBean.HouseImgBean> HouseImg) {
            this.HouseImg = HouseImg;
        }

        /**
         * One entry of the Complement list: a numeric code, an image URL, a display name and a
         * light flag. IsLight is an int rather than a boolean, so it defaults to 0 and keeps any
         * integer the setter receives, not only 0 or 1.
         */
        public static class ComplementBean implements Serializable {

            private int Code;
            private String ImgUrl;
            private int IsLight;
            private String Name;

            public int getCode() {
                return Code;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public int getIsLight() {
                return IsLight;
            }

            public String getName() {
                return Name;
            }

            public void setCode(int Code) {
                this.Code = Code;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsLight(int IsLight) {
                this.IsLight = IsLight;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Flat set of scalar attributes for one record. Ten String getters (AreaName, HouseTVUrl,
         * HouseTvUrl, HouseVRUrl, PriceUnit, ShangQuanName, ShareHouseVRUrl, ShareUrl,
         * ShareVrImageUrl, UnitPriceUnit) return "" when their field is null, and getVrHouse
         * returns false for null. The remaining getters return null when nothing was set.
         */
        public static class HouseInfoBean implements Serializable {

            private String AirCondition;
            /**
             * Numeric fields are primitives, so an unset ID, price or area reads as 0 or 0.0 and
             * cannot be told apart from a real zero.
             */
            private int AreaID;
            private String AreaName;
            private int AreaRangeID;
            private double AvgPrice;
            /**
             * Kept alongside the numeric AvgPrice; nothing here derives one from the other or
             * keeps them consistent.
             */
            private String AvgPriceStr;
            private int BuildingCode;
            private String BuildingName;
            private int CityID;
            private String CurrentSituationName;
            private String DecorateTypeName;
            private String Depth;
            private String ElectricCharge;
            private String ElectricPower;
            private String FloorCount;
            private String FloorHeight;
            private String GateWidth;
            private String HouseRate;
            /**
             * Starts as "" rather than null, so getHouseTVSign returns "" on a new object.
             * setHouseTVSign(null) does store null, and that getter then returns null because it
             * has no null check.
             */
            private String HouseTVSign = "";
            /**
             * HouseTVUrl and HouseTvUrl differ only in letter case but are separate fields with
             * separate accessors. Setting one leaves the other unchanged, and each getter returns
             * "" only when its own field is null.
             */
            private String HouseTVUrl;
            private String HouseTvUrl;
            private int HouseType;
            private String HouseVRUrl;
            private int ID;
            private String ImageUrl;
            private String IsCanteen;
            private String IsDorm;
            /**
             * Boxed Boolean, so a missing value can be held as null. Its accessors are named
             * getVrHouse and setVrHouse, which do not match the field name.
             */
            private Boolean IsVrHouse;
            private String IsWC;
            private String LastEditDateStr;
            /**
             * Coordinates are primitives too, so an unset position reads as latitude 0.0 and
             * longitude 0.0, the same as a real point at those values.
             */
            private double Latitude;
            private String ListedTime;
            private double Longitude;
            private String LouCengStr;
            private String OfficeNum;
            private String Payment;
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            private double ProducingArea;
            private String PropertyFee;
            private String PropertyFeeUnit;
            private String PropertyTypeName;
            private int PurposeType;
            private String PurposeTypeName;
            private int ShangQuanID;
            private String ShangQuanName;
            private String ShareHouseVRUrl;
            private String ShareUrl;
            private String ShareVrImageUrl;
            private String SysCode;
            private String Title;
            private double UnitPrice;
            private String UnitPriceUnit;
            private String WaterRate;
            private String WorkStation;
            private String XQAddress;

            public String getAirCondition() {
                return AirCondition;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                // Returns "" for a null name, so callers can display or concatenate it directly.
                // An explicit "" set through setAreaName is also returned as "", so callers cannot
                // tell an unset name from an empty one.
                return AreaName==null?"":AreaName;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public String getAvgPriceStr() {
                return AvgPriceStr;
            }

            public int getBuildingCode() {
                return BuildingCode;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public int getCityID() {
                return CityID;
            }

            public String getCurrentSituationName() {
                return CurrentSituationName;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName;
            }

            public String getDepth() {
                return Depth;
            }

            public String getElectricCharge() {
                return ElectricCharge;
            }

            public String getElectricPower() {
                return ElectricPower;
            }

            public String getFloorCount() {
                return FloorCount;
            }

            public String getFloorHeight() {
                return FloorHeight;
            }

            public String getGateWidth() {
                return GateWidth;
            }

            public String getHouseRate() {
                return HouseRate;
            }

            public String getHouseTVSign() {
                return HouseTVSign;
            }

            public String getHouseTVUrl() {
                return HouseTVUrl==null?"":HouseTVUrl;
            }

            public String getHouseTvUrl() {
                return HouseTvUrl==null?"":HouseTvUrl;
            }

            public int getHouseType() {
                return HouseType;
            }

            public String getHouseVRUrl() {
                return HouseVRUrl==null?"":HouseVRUrl;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getIsCanteen() {
                return IsCanteen;
            }

            public String getIsDorm() {
                return IsDorm;
            }

            /**
             * The null test must come first because this conditional has type boolean. Its last
             * branch unboxes IsVrHouse and would throw NullPointerException if reached with null.
             * Example: null gives false, Boolean.TRUE gives true.
             */
            public Boolean getVrHouse() {
                return IsVrHouse==null?false:IsVrHouse;
            }

            public String getIsWC() {
                return IsWC;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getListedTime() {
                return ListedTime;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public String getOfficeNum() {
                return OfficeNum;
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

            /**
             * Returns "" for null, so building display text as "" + getPrice() + getPriceUnit()
             * gives "12.5" for a price of 12.5 with no unit set, instead of "12.5null".
             */
            public String getPriceUnit() {
                return PriceUnit==null?"":PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPropertyFee() {
                return PropertyFee;
            }

            public String getPropertyFeeUnit() {
                return PropertyFeeUnit;
            }

            public String getPropertyTypeName() {
                return PropertyTypeName;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName==null?"":ShangQuanName;
            }

            public String getShareHouseVRUrl() {
                return ShareHouseVRUrl==null?"":ShareHouseVRUrl;
            }

            /**
             * The share getters return "" for null, so a caller looking for a missing share link
             * must test isEmpty(), because a null check never fires.
             */
            public String getShareUrl() {
                return ShareUrl==null?"":ShareUrl;
            }

            public String getShareVrImageUrl() {
                return ShareVrImageUrl==null?"":ShareVrImageUrl;
            }

            public String getSysCode() {
                return SysCode;
            }

            public String getTitle() {
                return Title;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public String getUnitPriceUnit() {
                return UnitPriceUnit==null?"":UnitPriceUnit;
            }

            public String getWaterRate() {
                return WaterRate;
            }

            public String getWorkStation() {
                return WorkStation;
            }

            public String getXQAddress() {
                return XQAddress;
            }

            public void setAirCondition(String AirCondition) {
                this.AirCondition = AirCondition;
            }

            /**
             * Setters that return this can be chained: AreaID, AreaName, AreaRangeID, HouseTVUrl,
             * HouseTvUrl, HouseVRUrl, VrHouse, PriceRangeID, PriceUnit, ShangQuanName, the three
             * share setters and UnitPriceUnit. The rest return void, so a chain ends at the first
             * void setter.
             */
            public HouseInfoBean setAreaID(int AreaID) {
                this.AreaID = AreaID;
                return this;
            }

            public HouseInfoBean setAreaName(String AreaName) {
                this.AreaName = AreaName;
                return this;
            }

            public HouseInfoBean setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
                return this;
            }

            public void setAvgPrice(double AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public void setAvgPriceStr(String AvgPriceStr) {
                this.AvgPriceStr = AvgPriceStr;
            }

            public void setBuildingCode(int BuildingCode) {
                this.BuildingCode = BuildingCode;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setCurrentSituationName(String CurrentSituationName) {
                this.CurrentSituationName = CurrentSituationName;
            }

            public void setDecorateTypeName(String DecorateTypeName) {
                this.DecorateTypeName = DecorateTypeName;
            }

            public void setDepth(String Depth) {
                this.Depth = Depth;
            }

            public void setElectricCharge(String ElectricCharge) {
                this.ElectricCharge = ElectricCharge;
            }

            public void setElectricPower(String ElectricPower) {
                this.ElectricPower = ElectricPower;
            }

            public void setFloorCount(String FloorCount) {
                this.FloorCount = FloorCount;
            }

            public void setFloorHeight(String FloorHeight) {
                this.FloorHeight = FloorHeight;
            }

            public void setGateWidth(String GateWidth) {
                this.GateWidth = GateWidth;
            }

            public void setHouseRate(String HouseRate) {
                this.HouseRate = HouseRate;
            }

            public void setHouseTVSign(String HouseTVSign) {
                this.HouseTVSign = HouseTVSign;
            }

            public HouseInfoBean setHouseTVUrl(String HouseTVUrl) {
                this.HouseTVUrl = HouseTVUrl;
                return this;
            }

            public HouseInfoBean setHouseTvUrl(String HouseTvUrl) {
                this.HouseTvUrl = HouseTvUrl;
                return this;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public HouseInfoBean setHouseVRUrl(String HouseVRUrl) {
                this.HouseVRUrl = HouseVRUrl;
                return this;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIsCanteen(String IsCanteen) {
                this.IsCanteen = IsCanteen;
            }

            public void setIsDorm(String IsDorm) {
                this.IsDorm = IsDorm;
            }

            /**
             * Stores the boxed value as given, including null. After setVrHouse(null), getVrHouse
             * returns false rather than null.
             */
            public HouseInfoBean setVrHouse(Boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public void setIsWC(String IsWC) {
                this.IsWC = IsWC;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setListedTime(String ListedTime) {
                this.ListedTime = ListedTime;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public void setOfficeNum(String OfficeNum) {
                this.OfficeNum = OfficeNum;
            }

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public HouseInfoBean setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
                return this;
            }

            public HouseInfoBean setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
                return this;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPropertyFee(String PropertyFee) {
                this.PropertyFee = PropertyFee;
            }

            public void setPropertyFeeUnit(String PropertyFeeUnit) {
                this.PropertyFeeUnit = PropertyFeeUnit;
            }

            public void setPropertyTypeName(String PropertyTypeName) {
                this.PropertyTypeName = PropertyTypeName;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public HouseInfoBean setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
                return this;
            }

            public HouseInfoBean setShareHouseVRUrl(String ShareHouseVRUrl) {
                this.ShareHouseVRUrl = ShareHouseVRUrl;
                return this;
            }

            public HouseInfoBean setShareUrl(String ShareUrl) {
                this.ShareUrl = ShareUrl;
                return this;
            }

            public HouseInfoBean setShareVrImageUrl(String ShareVrImageUrl) {
                this.ShareVrImageUrl = ShareVrImageUrl;
                return this;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public HouseInfoBean setUnitPriceUnit(String UnitPriceUnit) {
                this.UnitPriceUnit = UnitPriceUnit;
                return this;
            }

            public void setWaterRate(String WaterRate) {
                this.WaterRate = WaterRate;
            }

            public void setWorkStation(String WorkStation) {
                this.WorkStation = WorkStation;
            }

            /**
             * Stored and returned as is, without the "" substitution that AreaName and
             * ShangQuanName get.
             */
            public void setXQAddress(String XQAddress) {
                this.XQAddress = XQAddress;
            }
        }
    }
}
