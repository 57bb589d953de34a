/*
 * Holds a response listing DataBean messages. Each entry carries AgentID, AgentName, AgentScore,
 * StoreName and contact fields, the message title, content and type, and a NewHouseList of house
 * summaries. No getter in this file guards against null, so any String, and both lists, can come
 * back null and must be checked by callers. Numeric fields read 0 and booleans false when never
 * set. All setters return void except the two for the TV and VR flags of NewHouseListBean, which
 * return this.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class MessageAgentBean {


    /**
     * Code : 200
     * Msg : 成功
     * Success : true
     * Errors : null
     */

    private int Code;
    /**
     * The sample shows Errors as null, and getErrors returns it unchanged.
     */
    private String Msg;
    private boolean Success;
    private String Errors;
    private List<DataBean> Data;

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
     * Returns the stored list or null; unlike MapHouseBean and MegSecondLevBean, there is no
     * empty-list fallback here.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One message entry. AgentScore and Mobile are Strings even though the sample shows them as
     * numbers (3.2 and 0), so they must be parsed before any arithmetic.
     */
    public static class DataBean {
        /**
         * AgentID : 8899
         * AgentScore : 3.2
         * CreateTime : 2018-08-06T14:34:42
         * ExtensionNumber :
         * HouseType : 2
         * ID : 2
         * IsConfinement : 1
         * Mobile : 0
         * MsgContent :
         * MsgTitle :
         * MsgType : 52
         * NewHouseList : []
         * StoreName : 万象城店
         */

        private int AgentID;
        /**
         * AgentName, EnterprisePhone, ImageUrl and SysCode are absent from the sample and stay
         * null unless filled.
         */
        private String AgentName;
        private String AgentScore;
        /**
         * CreateTime holds the raw timestamp text; nothing here parses it into a date.
         */
        private String CreateTime;
        private String EnterprisePhone;
        private String ExtensionNumber;
        /**
         * This HouseType is an int (2 in the sample). NewHouseListBean has its own HouseType
         * field, and the two are stored independently.
         */
        private int HouseType;
        private int ID;
        private String ImageUrl;
        /**
         * IsConfinement is an int (1 in the sample) rather than a boolean, so checks on it must
         * compare numbers.
         */
        private int IsConfinement;
        private String Mobile;
        private String MsgContent;
        private String MsgTitle;
        private int MsgType;
        private String StoreName;
        private String SysCode;
        /**
         * Empty ([]) in the sample; it is null when never set, and getNewHouseList returns it as
         * stored.
         */
        private List<NewHouseListBean> NewHouseList;

        public int getAgentID() {
            return AgentID;
        }

        public void setAgentID(int AgentID) {
            this.AgentID = AgentID;
        }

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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public int getHouseType() {
            return HouseType;
        }

        public void setHouseType(int HouseType) {
            this.HouseType = HouseType;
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

        public int getIsConfinement() {
            return IsConfinement;
        }

        public void setIsConfinement(int IsConfinement) {
            this.IsConfinement = IsConfinement;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String MsgContent) {
            this.MsgContent = MsgContent;
        }

        public String getMsgTitle() {
            return MsgTitle;
        }

        public void setMsgTitle(String MsgTitle) {
            this.MsgTitle = MsgTitle;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getSysCode() {
            return SysCode;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        public List<NewHouseListBean> getNewHouseList() {
            return NewHouseList;
        }

        public void setNewHouseList(List<NewHouseListBean> NewHouseList) {
            this.NewHouseList = NewHouseList;
        }

        /**
         * Summary of one house attached to a message entry. Prices, counts and ProducingArea are
         * numbers, while Orientation is text.
         */
        public static class NewHouseListBean {
            /**
             * AreaName : 成都二环内
             * AvgPrice : 31837
             * BuildingName : 达实鸿苑
             * CountF : 120
             * CountT : 467
             * HouseID : 96578
             * HouseType : 1
             * IsTvHouse : false
             * IsVrHouse : false
             * Orientation : 1
             * Price : 335
             * PriceUnit : 万
             * ProducingArea : 105
             * ShangQuanName : 人民中路
             * Title : 两房朝南采光好 拎包入住 环境好
             */

            private String AreaName;
            /**
             * AvgPrice is an int (31837 in the sample), while Price is a double (335) paired with
             * the PriceUnit text. The two are stored separately, and neither is computed from the
             * other here.
             */
            private int AvgPrice;
            private String BuildingName;
            /**
             * CountF and CountT are plain ints (120 and 467 in the sample); nothing here relates
             * them to each other.
             */
            private int CountF;
            private int CountT;
            private int HouseID;
            private int HouseType;
            private String ImageUrl;
            /**
             * The fields keep the Is prefix while their accessors drop it (isTvHouse/setTvHouse,
             * isVrHouse/setVrHouse). These two setters return this, so both flags can be set in
             * one chained call.
             */
            private boolean IsTvHouse;
            private boolean IsVrHouse;
            /**
             * Orientation is a String even though the sample gives 1, so code that branches on it
             * must compare text.
             */
            private String Orientation;
            private double Price;
            private String PriceUnit;
            private int ProducingArea;
            private String ShangQuanName;
            private String Title;

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(int AvgPrice) {
                this.AvgPrice = AvgPrice;
            }

            public String getBuildingName() {
                return BuildingName;
            }

            public void setBuildingName(String BuildingName) {
                this.BuildingName = BuildingName;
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

            public int getHouseID() {
                return HouseID;
            }

            public void setHouseID(int HouseID) {
                this.HouseID = HouseID;
            }

            public int getHouseType() {
                return HouseType;
            }

            public void setHouseType(int HouseType) {
                this.HouseType = HouseType;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public boolean isTvHouse() {
                return IsTvHouse;
            }

            public NewHouseListBean setTvHouse(boolean TvHouse) {
                IsTvHouse = TvHouse;
                return this;
            }

            public boolean isVrHouse() {
                return IsVrHouse;
            }

            public NewHouseListBean setVrHouse(boolean vrHouse) {
                IsVrHouse = vrHouse;
                return this;
            }

            public String getOrientation() {
                return Orientation;
            }

            public void setOrientation(String Orientation) {
                this.Orientation = Orientation;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getPriceUnit() {
                return PriceUnit;
            }

            public void setPriceUnit(String PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public int getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(int ProducingArea) {
                this.ProducingArea = ProducingArea;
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
        }
    }
}
