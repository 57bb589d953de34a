/*
 * Models a response made of a status code, message, error text, success flag and a list of
 * DataBean records. Each record combines agent and store contact fields, SeeDate and SeeNumber,
 * three status flags and a nested list of HouseListBean items carrying house, pricing, visit and
 * paging fields. Reads go from HouseRecordBean to its DataBean list and then to each record's
 * house list. All values are plain fields set and read through accessors with no validation. None
 * of these classes implements Serializable, and getData and getHouseList return null when unset
 * instead of an empty list.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * No separate paging object is kept here; paging fields live on each nested house item instead.
 */
public class HouseRecordBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Success is stored independently of Code; unset, they read false and 0.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Returns the stored list or null; there is no empty-list default, so iterate only after a
     * null check.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Only getMobile maps null to "" and only setMobile returns this; every other getter returns
     * the raw field and every other setter returns void.
     */
    public static class DataBean {

        public int getAgentID() {
            return AgentID;
        }

        public String getAgentMobile() {
            return AgentMobile;
        }

        public String getAgentName() {
            return AgentName;
        }

        /**
         * AgentScore is a double with no range check; an unset score reads 0.0.
         */
        public double getAgentScore() {
            return AgentScore;
        }

        public String getAgentSysCode() {
            return AgentSysCode;
        }

        public String getDkBuildingName() {
            return DkBuildingName;
        }

        public String getEnterprisePhone() {
            return EnterprisePhone;
        }

        public String getExtensionNumber() {
            return ExtensionNumber;
        }

        /**
         * HouseType on the record is separate from each nested item's HouseType, and nothing keeps
         * the two equal.
         */
        public int getHouseType() {
            return HouseType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        /**
         * IsConfinement and IsEvaluate are ints while IsOverdue is a boolean, so callers compare
         * the first two against numbers and test the third directly; unset, they read 0 and false.
         */
        public int getIsConfinement() {
            return IsConfinement;
        }

        public int getIsEvaluate() {
            return IsEvaluate;
        }

        /**
         * Reads IsOverdue, which setOverdue writes.
         */
        public boolean isOverdue() {
            return IsOverdue;
        }

        /**
         * The only DataBean getter that maps null to ""; AgentMobile and EnterprisePhone can still
         * return null.
         */
        public String getMobile() {
            return null == Mobile ? "" : Mobile;
        }

        /**
         * SeeDate is kept as a string with no parsing, so its format is whatever was stored.
         */
        public String getSeeDate() {
            return SeeDate;
        }

        public int getSeeNumber() {
            return SeeNumber;
        }

        public int getStoreID() {
            return StoreID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getSysCode() {
            return SysCode;
        }

        /**
         * The element type is the nested DataBean.HouseListBean, not
         * com.lorronia.fangfaner.entity.HouseListBean. The getter may return null, and the stored
         * list is returned without a copy.
         */
        public List<HouseListBean> getHouseList() {
            return HouseList;
        }

        public void setAgentID(int AgentID) {
            this.AgentID = AgentID;
        }

        public void setAgentMobile(String AgentMobile) {
            this.AgentMobile = AgentMobile;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setAgentScore(double AgentScore) {
            this.AgentScore = AgentScore;
        }

        public void setAgentSysCode(String AgentSysCode) {
            this.AgentSysCode = AgentSysCode;
        }

        public void setDkBuildingName(String DkBuildingName) {
            this.DkBuildingName = DkBuildingName;
        }

        public void setEnterprisePhone(String EnterprisePhone) {
            this.EnterprisePhone = EnterprisePhone;
        }

        public void setExtensionNumber(String ExtensionNumber) {
            this.ExtensionNumber = ExtensionNumber;
        }

        public void setHouseType(int HouseType) {
            this.HouseType = HouseType;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setIsConfinement(int IsConfinement) {
            this.IsConfinement = IsConfinement;
        }

        public void setIsEvaluate(int IsEvaluate) {
            this.IsEvaluate = IsEvaluate;
        }

        public void setOverdue(boolean overdue) {
            IsOverdue = overdue;
        }

        /**
         * Returns this, unlike the other DataBean setters, so setMobile(m).setSeeDate(d) compiles
         * but a chain cannot continue past setSeeDate.
         */
        public DataBean setMobile(String Mobile) {
            this.Mobile = Mobile;
            return this;
        }

        public void setSeeDate(String SeeDate) {
            this.SeeDate = SeeDate;
        }

        public void setSeeNumber(int SeeNumber) {
            this.SeeNumber = SeeNumber;
        }

        public void setStoreID(int StoreID) {
            this.StoreID = StoreID;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        /**
         * Stores the list reference as given, including null.
         */
        public void setHouseList(List<HouseListBean> HouseList) {
            this.HouseList = HouseList;
        }

        private int AgentID;
        private String AgentMobile;
        private String AgentName;
        private double AgentScore;
        private String AgentSysCode;
        private String DkBuildingName;
        private String EnterprisePhone;
        private String ExtensionNumber;
        private int HouseType;
        private String ImageUrl;
        private int IsConfinement;
        private int IsEvaluate;
        private boolean IsOverdue;
        private String Mobile;
        private String SeeDate;
        private int SeeNumber;
        private int StoreID;
        private String StoreName;
        private String SysCode;
        private List<HouseListBean> HouseList;

        /**
         * Inside DataBean this simple name means this nested class and hides the package-level
         * HouseListBean. Code outside must name it HouseRecordBean.DataBean.HouseListBean, and the
         * two classes are unrelated types, so an instance of one cannot be passed where the other
         * is expected.
         */
        public static class HouseListBean {

            public int getAgentID() {
                return AgentID;
            }

            public String getAgentImageUrl() {
                return AgentImageUrl;
            }

            public String getAgentName() {
                return AgentName;
            }

            public int getAreaID() {
                return AreaID;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getBuildingID() {
                return BuildingID;
            }

            public String getBuildingName() {
                return BuildingName;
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

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            /**
             * HouseState, HouseType and PurposeType are raw ints that the class maps to no names;
             * PurposeName is stored beside PurposeType without being kept in step with it.
             */
            public int getHouseState() {
                return HouseState;
            }

            public int getHouseType() {
                return HouseType;
            }

            /**
             * Together with getPriceUnit, one of only two getters here that turn null into "";
             * every other string getter may return null.
             */
            public String getHuxingDesc() {
                return null == HuxingDesc ? "" : HuxingDesc;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            /**
             * IntentionalPrice is a double separate from Price, and IsIntentional is an int flag
             * stored independently, so a price may be set while the flag still reads 0.
             */
            public double getIntentionalPrice() {
                return IntentionalPrice;
            }

            public int getIsIntentional() {
                return IsIntentional;
            }

            public int getIsSee() {
                return IsSee;
            }

            public String getMobile() {
                return Mobile;
            }

            /**
             * Each house item carries its own PageCount, PageIndex, PageSize and TotalCount, so
             * elements of one list can hold different paging values, and nothing keeps them
             * consistent.
             */
            public int getPageCount() {
                return PageCount;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            /**
             * Price, UnitPrice and ProducingArea are independent doubles; UnitPrice is not
             * recomputed when Price or ProducingArea changes.
             */
            public double getPrice() {
                return Price;
            }

            public String getPriceUnit() {
                return null == PriceUnit ? "" : PriceUnit;
            }

            public double getProducingArea() {
                return ProducingArea;
            }

            public String getPurposeName() {
                return PurposeName;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            /**
             * SeeDate and SeeDateStr are two separate strings; setting one leaves the other
             * unchanged.
             */
            public String getSeeDate() {
                return SeeDate;
            }

            public String getSeeDateStr() {
                return SeeDateStr;
            }

            /**
             * SeeID is independent of ID; both are 0 until set.
             */
            public int getSeeID() {
                return SeeID;
            }

            public int getShangQuanID() {
                return ShangQuanID;
            }

            public String getShangQuanName() {
                return ShangQuanName;
            }

            public String getStoreName() {
                return StoreName;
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

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            /**
             * AgentImageUrl and ImageUrl are separate fields whose getters return the raw value,
             * which may be null.
             */
            public void setAgentImageUrl(String AgentImageUrl) {
                this.AgentImageUrl = AgentImageUrl;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setBuildingID(int BuildingID) {
                this.BuildingID = BuildingID;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
            }

            /**
             * CountF, CountT and CountW are separate ints defaulting to 0, with no link to the
             * counters on listing entries elsewhere.
             */
            public void setCountF(int CountF) {
                this.CountF = CountF;
            }

            public void setCountT(int CountT) {
                this.CountT = CountT;
            }

            public void setCountW(int CountW) {
                this.CountW = CountW;
            }

            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public void setHouseState(int HouseState) {
                this.HouseState = HouseState;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            /**
             * Returns this, as setPriceUnit does; every other setter in this class returns void,
             * so only these two can be followed by another call in a chain.
             */
            public HouseListBean setHuxingDesc(String huxingDesc) {
                HuxingDesc = huxingDesc;
                return this;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIntentionalPrice(double IntentionalPrice) {
                this.IntentionalPrice = IntentionalPrice;
            }

            public void setIsIntentional(int IsIntentional) {
                this.IsIntentional = IsIntentional;
            }

            public void setIsSee(int IsSee) {
                this.IsSee = IsSee;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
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

            public HouseListBean setPriceUnit(String priceUnit) {
                PriceUnit = priceUnit;
                return this;
            }

            public void setProducingArea(double ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public void setPurposeName(String PurposeName) {
                this.PurposeName = PurposeName;
            }

            public void setPurposeType(int PurposeType) {
                this.PurposeType = PurposeType;
            }

            public void setSeeDate(String SeeDate) {
                this.SeeDate = SeeDate;
            }

            public void setSeeDateStr(String SeeDateStr) {
                this.SeeDateStr = SeeDateStr;
            }

            public void setSeeID(int SeeID) {
                this.SeeID = SeeID;
            }

            public void setShangQuanID(int ShangQuanID) {
                this.ShangQuanID = ShangQuanID;
            }

            public void setShangQuanName(String ShangQuanName) {
                this.ShangQuanName = ShangQuanName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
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

            private int AgentID;
            private String AgentImageUrl;
            private String AgentName;
            private int AreaID;
            private String AreaName;
            private int BuildingID;
            private String BuildingName;
            private int CountF;
            private int CountT;
            private int CountW;
            private String EnterprisePhone;
            private String ExtensionNumber;
            private int HouseState;
            private int HouseType;
            private String HuxingDesc;
            private int ID;
            private String ImageUrl;
            private double IntentionalPrice;
            private int IsIntentional;
            private int IsSee;
            private String Mobile;
            private int PageCount;
            private int PageIndex;
            private int PageSize;
            private double Price;
            private String PriceUnit;
            private double ProducingArea;
            private String PurposeName;
            private int PurposeType;
            private String SeeDate;
            private String SeeDateStr;
            private int SeeID;
            private int ShangQuanID;
            private String ShangQuanName;
            private String StoreName;
            private String SysCode;
            private String Title;
            private int TotalCount;
            private double UnitPrice;
        }
    }
}
