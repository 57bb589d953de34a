/*
 * Holds one paged result in a fixed shape: a status part (Code, Msg, Errors, Success), a DataBean
 * payload with two lists of entry records, and PMBean paging counters. Objects are filled through
 * the setters and read back through the getters, and no method computes one field from another.
 * Only the two DataBean list getters and the two getPriceUnit methods replace a null, and the rest
 * return fields exactly as stored. The nested types are static, so each can be created and used
 * without an outer instance, and every field starts at Java's default (0, false or null) until its
 * setter runs.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class CommunityLeaseBean {

    /**
     * Code, Msg, Errors and Success are separate fields, and nothing here derives Success from
     * Code or the reverse, so a caller must check each one it relies on.
     */
    private int Code;
    /**
     * Stays null until setData is called, and getData returns it unchanged, unlike the list
     * getters inside DataBean, so callers check for null before reaching the lists.
     */
    private DataBean Data;
    /**
     * Paging counters for the whole result; getPM also returns null if this was never set.
     */
    private PMBean PM;
    private String Msg;
    /**
     * A single String rather than a list, and null unless set.
     */
    private String Errors;
    /**
     * A primitive boolean, so it reads false until setSuccess(true) runs; there is no unset state
     * that can be told apart from a real false.
     */
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would write the parameter to itself and the field would stay 0.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public PMBean getPM() {
        return PM;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Four int counters with no logic linking them: with TotalCount 45 and PageSize 10 the class
     * does not work out PageCount 5, it returns whatever was set, and each counter is 0 until its
     * setter runs.
     */
    public static class PMBean {
        private int PageCount;
        /**
         * No range check: the class does not say whether counting starts at 0 or 1, and negative
         * or past-the-end values are stored unchanged.
         */
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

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

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * Holds two lists that are independent of each other; the getters hide a missing list from
     * callers but never create one in the field.
     */
    public static class DataBean {
        /**
         * Stays null until setCJList is called, because getCJList never stores the empty list it
         * hands out.
         */
        private List<CJListBean> CJList;
        private List<CzfListBean> CzfList;

        /**
         * When the field is null, each call returns a new empty ArrayList that is not kept, so
         * items added to it are lost and two calls give two different objects. When the field is
         * set, the stored list itself is returned, so changes made through it change this bean. To
         * add items, call setCJList with a list first.
         */
        public List<CJListBean> getCJList() {
            return CJList == null ? new ArrayList<>() : CJList;
        }

        /**
         * Keeps the reference given rather than a copy made here; passing null brings back the
         * empty-list behaviour of getCJList.
         */
        public void setCJList(List<CJListBean> CJList) {
            this.CJList = CJList;
        }

        /**
         * Same null handling as getCJList: a fresh, unstored empty list when the field is null,
         * otherwise the stored list itself.
         */
        public List<CzfListBean> getCzfList() {
            return CzfList == null ? new ArrayList<>() : CzfList;
        }

        public void setCzfList(List<CzfListBean> CzfList) {
            this.CzfList = CzfList;
        }

        /**
         * Flat record for one entry of CJList. Only getPriceUnit supplies a default, so every
         * other String getter can return null and every number reads 0 until set.
         */
        public static class CJListBean {

            private int AreaRangeID;
            private double AvgPrice;
            private int BuildingID;
            private int CityID;
            /**
             * Typed Object, like HouseCreateTime, MobileD and SysCode, so the class fixes no type
             * for these values; callers test with instanceof before casting.
             */
            private Object ContractSysCode;
            private int CountF;
            private int CountT;
            private int CountW;
            private String CreateDateStr;
            private String CreateTime;
            private int DecorateTypeID;
            private String DecorateTypeName;
            /**
             * Held as a double here, as is GateWidth, but both are Strings in CzfListBean, so
             * copying between the two beans needs a parse or format step.
             */
            private double Depth;
            private String EntryTime;
            private int FloorNum;
            private double GateWidth;
            private Object HouseCreateTime;
            private int HouseType;
            private int ID;
            private String ImageUrl;
            /**
             * Held as an int rather than a boolean; the class gives its values no meaning and
             * stores any int.
             */
            private int IsShow;
            private String LouCengStr;
            private Object MobileD;
            private String Orientation;
            /**
             * These four paging counters belong to each entry and are separate from the outer
             * PMBean, so setting one never changes the other.
             */
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            /**
             * Price, AvgPrice and ProducingArea are doubles stored as given; for example, a Price
             * of 3000 and a ProducingArea of 60 do not yield any AvgPrice, which stays at whatever
             * was set, or 0.
             */
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            private double ProducingArea;
            private int SeeNum;
            private String SignContractDate;
            private String SignContractDateStr;
            private int SumFloor;
            private String SysAgentCode;
            private String SysClientCode;
            private Object SysCode;
            private String Title;
            private int TotalCount;
            private String UsersMobile;

            public Object getContractSysCode() {
                return ContractSysCode;
            }

            /**
             * Accepts any object, null included, with no type check.
             */
            public void setContractSysCode(Object contractSysCode) {
                this.ContractSysCode = contractSysCode;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int countF) {
                this.CountF = countF;
            }

            public int getCountT() {
                return CountT;
            }

            public void setCountT(int countT) {
                this.CountT = countT;
            }

            public int getCountW() {
                return CountW;
            }

            public void setCountW(int countW) {
                this.CountW = countW;
            }

            public String getCreateDateStr() {
                return CreateDateStr;
            }

            public void setCreateDateStr(String createDateStr) {
                this.CreateDateStr = createDateStr;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                this.CreateTime = createTime;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public void setDecorateTypeID(int decorateTypeID) {
                this.DecorateTypeID = decorateTypeID;
            }

            public String getDecorateTypeName() {
                return DecorateTypeName;
            }

            public void setDecorateTypeName(String decorateTypeName) {
                this.DecorateTypeName = decorateTypeName;
            }

            public double getDepth() {
                return Depth;
            }

            public void setDepth(double depth) {
                this.Depth = depth;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public void setEntryTime(String entryTime) {
                this.EntryTime = entryTime;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public void setFloorNum(int floorNum) {
                this.FloorNum = floorNum;
            }

            public double getGateWidth() {
                return GateWidth;
            }

            public void setGateWidth(double gateWidth) {
                this.GateWidth = gateWidth;
            }

            public Object getHouseCreateTime() {
                return HouseCreateTime;
            }

            public void setHouseCreateTime(Object houseCreateTime) {
                this.HouseCreateTime = houseCreateTime;
            }

            public int getHouseType() {
                return HouseType;
            }

            public void setHouseType(int houseType) {
                this.HouseType = houseType;
            }


            public Object getMobileD() {
                return MobileD;
            }

            public void setMobileD(Object mobileD) {
                this.MobileD = mobileD;
            }

            public String getOrientation() {
                return Orientation;
            }

            public void setOrientation(String orientation) {
                this.Orientation = orientation;
            }

            public int getPageCount() {
                return PageCount;
            }

            public void setPageCount(int pageCount) {
                this.PageCount = pageCount;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.PageIndex = pageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public void setPageSize(int pageSize) {
                this.PageSize = pageSize;
            }


            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                this.Price = price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public void setPriceRangeID(int priceRangeID) {
                this.PriceRangeID = priceRangeID;
            }

            /**
             * Returns "" in place of null, so callers can append or compare without a null check;
             * a PriceUnit set to "" reads the same as one never set.
             */
            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            /**
             * Returns this so calls can be chained, as in bean.setPriceUnit(u).setTitle(t).
             * Because the other setters return void, a chain can only continue from this one. The
             * parameter is lowercase, so the bare field name needs no this.
             */
            public CJListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double producingArea) {
                this.ProducingArea = producingArea;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int seeNum) {
                this.SeeNum = seeNum;
            }

            public String getSignContractDate() {
                return SignContractDate;
            }

            public void setSignContractDate(String signContractDate) {
                this.SignContractDate = signContractDate;
            }

            public String getSignContractDateStr() {
                return SignContractDateStr;
            }

            public void setSignContractDateStr(String signContractDateStr) {
                this.SignContractDateStr = signContractDateStr;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int sumFloor) {
                this.SumFloor = sumFloor;
            }

            public String getSysAgentCode() {
                return SysAgentCode;
            }

            public void setSysAgentCode(String sysAgentCode) {
                this.SysAgentCode = sysAgentCode;
            }

            public String getSysClientCode() {
                return SysClientCode;
            }

            public void setSysClientCode(String sysClientCode) {
                this.SysClientCode = sysClientCode;
            }

            public Object getSysCode() {
                return SysCode;
            }

            public void setSysCode(Object sysCode) {
                this.SysCode = sysCode;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                this.Title = title;
            }

            /**
             * Per-entry total, unrelated to PMBean.TotalCount and to the size of CJList.
             */
            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                this.TotalCount = totalCount;
            }

            public String getUsersMobile() {
                return UsersMobile;
            }

            public void setUsersMobile(String usersMobile) {
                this.UsersMobile = usersMobile;
            }

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public void setAreaRangeID(int areaRangeID) {
                this.AreaRangeID = areaRangeID;
            }

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double avgPrice) {
                this.AvgPrice = avgPrice;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public void setBuildingID(int buildingID) {
                this.BuildingID = buildingID;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int cityID) {
                this.CityID = cityID;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String louCengStr) {
                this.LouCengStr = louCengStr;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.ImageUrl = imageUrl;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int isShow) {
                this.IsShow = isShow;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }

        /**
         * Record for one entry of CzfList, with field types of its own: Depth, GateWidth and
         * HasElevator are Strings, SysCode is a String rather than an Object, and MarkNameAndColor
         * holds a nested list of tag beans. As in CJListBean, only getPriceUnit supplies a
         * default.
         */
        public static class CzfListBean {
            private int AgentID;
            private int AreaID;
            private String AreaName;
            private int AreaRangeID;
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
             * CreatDate and CreateDateStr are separate fields, each set and read on its own;
             * nothing keeps them in step.
             */
            private String CreatDate;
            private String CreateDateStr;
            private String DecorateName;
            private int DecorateTypeID;
            private String Depth;
            private String Description;
            private int FloorNum;
            private int FollowNum;
            private String Furniture;
            private String GateWidth;
            /**
             * A String rather than a boolean, so callers compare its text, and it is null unless
             * set.
             */
            private String HasElevator;
            private int HouseState;
            private int ID;
            private String ImageUrl;
            private int ImgNum;
            private int ImgQualified;
            /**
             * IsCheck, IsEntrust and IsShow are ints stored as given, and the class attaches no
             * meaning to any value.
             */
            private int IsCheck;
            private int IsEntrust;
            private int IsShow;
            private String LadderHouseholds;
            private String LastEditDate;
            private String LastEditDateStr;
            private String LouCengStr;
            private String MarkName;
            private String MetroName;
            private String Mobile;
            /**
             * Read and written only through getOrientation and setOrientation; this class has no
             * accessor named after the field.
             */
            private String OrientationName;
            private String Payment;
            private double Price;
            private int PriceRangeID;
            private String PriceUnit;
            private double ProducingArea;
            private int PurposeType;
            private String PurposeTypeName;
            private int RentalMode;
            private int SeeNum;
            private int SeeSevenNum;
            private String SeeState;
            private int ShangQuanID;
            private String ShangQuanName;
            private String SiteName;
            private int SumFloor;
            private String SysCode;
            private String Title;
            /**
             * Each element pairs a Name with Color and BgColor Strings. This list sits beside the
             * single MarkName String, and the class does not fill either from the other.
             */
            private List<MarkNameAndColorBean> MarkNameAndColor;

            public int getAgentID() {
                return AgentID;
            }

            /**
             * this. is required because the parameter shadows the field, as in every setter of
             * this class; dropping it would leave the field unchanged.
             */
            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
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

            public int getAreaRangeID() {
                return AreaRangeID;
            }

            public void setAreaRangeID(int AreaRangeID) {
                this.AreaRangeID = AreaRangeID;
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
                return CertificationID;
            }

            public void setCertificationID(String CertificationID) {
                this.CertificationID = CertificationID;
            }

            public int getCityID() {
                return CityID;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public int getClickIPNum() {
                return ClickIPNum;
            }

            public void setClickIPNum(int ClickIPNum) {
                this.ClickIPNum = ClickIPNum;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public void setClickNum(int ClickNum) {
                this.ClickNum = ClickNum;
            }

            public int getCountF() {
                return CountF;
            }

            public void setCountF(int CountF) {
                this.CountF = CountF;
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

            public String getDecorateName() {
                return DecorateName;
            }

            public void setDecorateName(String DecorateName) {
                this.DecorateName = DecorateName;
            }

            public int getDecorateTypeID() {
                return DecorateTypeID;
            }

            public void setDecorateTypeID(int DecorateTypeID) {
                this.DecorateTypeID = DecorateTypeID;
            }

            public String getDepth() {
                return Depth;
            }

            public void setDepth(String Depth) {
                this.Depth = Depth;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getFloorNum() {
                return FloorNum;
            }

            public void setFloorNum(int FloorNum) {
                this.FloorNum = FloorNum;
            }

            public int getFollowNum() {
                return FollowNum;
            }

            public void setFollowNum(int FollowNum) {
                this.FollowNum = FollowNum;
            }

            public String getFurniture() {
                return Furniture;
            }

            public void setFurniture(String Furniture) {
                this.Furniture = Furniture;
            }

            public String getGateWidth() {
                return GateWidth;
            }

            public void setGateWidth(String GateWidth) {
                this.GateWidth = GateWidth;
            }

            public String getHasElevator() {
                return HasElevator;
            }

            public void setHasElevator(String HasElevator) {
                this.HasElevator = HasElevator;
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

            public int getImgNum() {
                return ImgNum;
            }

            public void setImgNum(int ImgNum) {
                this.ImgNum = ImgNum;
            }

            public int getImgQualified() {
                return ImgQualified;
            }

            public void setImgQualified(int ImgQualified) {
                this.ImgQualified = ImgQualified;
            }

            public int getIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(int IsCheck) {
                this.IsCheck = IsCheck;
            }

            public int getIsEntrust() {
                return IsEntrust;
            }

            public void setIsEntrust(int IsEntrust) {
                this.IsEntrust = IsEntrust;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public String getLadderHouseholds() {
                return LadderHouseholds;
            }

            public void setLadderHouseholds(String LadderHouseholds) {
                this.LadderHouseholds = LadderHouseholds;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public void setLastEditDate(String LastEditDate) {
                this.LastEditDate = LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public void setLastEditDateStr(String LastEditDateStr) {
                this.LastEditDateStr = LastEditDateStr;
            }

            public String getLouCengStr() {
                return LouCengStr;
            }

            public void setLouCengStr(String LouCengStr) {
                this.LouCengStr = LouCengStr;
            }

            public String getMarkName() {
                return MarkName;
            }

            public void setMarkName(String MarkName) {
                this.MarkName = MarkName;
            }

            public String getMetroName() {
                return MetroName;
            }

            public void setMetroName(String MetroName) {
                this.MetroName = MetroName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            /**
             * Returns OrientationName under the name getOrientation, the same accessor name
             * CJListBean uses, so code can read orientation from either bean with the same call.
             */
            public String getOrientation() {
                return OrientationName;
            }

            public void setOrientation(String OrientationName) {
                this.OrientationName = OrientationName;
            }

            public String getPayment() {
                return Payment;
            }

            public void setPayment(String Payment) {
                this.Payment = Payment;
            }

            /**
             * A double here, while Depth and GateWidth in this bean are Strings, so numeric
             * comparisons work directly only on Price and ProducingArea.
             */
            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getPriceRangeID() {
                return PriceRangeID;
            }

            public void setPriceRangeID(int PriceRangeID) {
                this.PriceRangeID = PriceRangeID;
            }

            /**
             * Same "" default as CJListBean.getPriceUnit, so both beans give a non-null unit.
             */
            public String getPriceUnit() {
                return PriceUnit == null ? "" : PriceUnit;
            }

            /**
             * Returns this for chaining, like CJListBean.setPriceUnit; the other setters here
             * return void and end a chain.
             */
            public CzfListBean setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
                return this;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public String getPurposeTypeName() {
                return PurposeTypeName;
            }

            public void setPurposeTypeName(String PurposeTypeName) {
                this.PurposeTypeName = PurposeTypeName;
            }

            public int getRentalMode() {
                return RentalMode;
            }

            public void setRentalMode(int RentalMode) {
                this.RentalMode = RentalMode;
            }

            public int getSeeNum() {
                return SeeNum;
            }

            public void setSeeNum(int SeeNum) {
                this.SeeNum = SeeNum;
            }

            /**
             * Stored as given and not computed from SeeNum; the two counters are set separately.
             */
            public int getSeeSevenNum() {
                return SeeSevenNum;
            }

            public void setSeeSevenNum(int SeeSevenNum) {
                this.SeeSevenNum = SeeSevenNum;
            }

            public String getSeeState() {
                return SeeState;
            }

            public void setSeeState(String SeeState) {
                this.SeeState = SeeState;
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

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public int getSumFloor() {
                return SumFloor;
            }

            public void setSumFloor(int SumFloor) {
                this.SumFloor = SumFloor;
            }

            public String getSysCode() {
                return SysCode;
            }

            public void setSysCode(String SysCode) {
                this.SysCode = SysCode;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Returns the stored list or null, with no empty-list fallback as in DataBean, so a
             * loop over it needs a null check first.
             */
            public List<MarkNameAndColorBean> getMarkNameAndColor() {
                return MarkNameAndColor;
            }

            public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
                this.MarkNameAndColor = MarkNameAndColor;
            }

            /**
             * Three Strings per tag, each null until set. The class does not check the color text,
             * so whatever is set is returned unchanged.
             */
            public static class MarkNameAndColorBean {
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
    }
}
