/*
 * Holds a server reply listing houses together with their viewing records: a status block (code,
 * error, message, success flag) and a Data list of DataBean entries. Each entry combines house
 * details, agent and store contact data, the viewing record and paging counters. Reads are plain
 * pass-through, except three DataBean string getters that turn null into an empty string. Those
 * same three fields have setters that return the instance for chaining; every other setter returns
 * void.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class EntrustHasLookBean {

    /**
     * Code : 0
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Stays null until setData runs, so a reply without the list makes getData return null, not an
     * empty list. Check it before iterating.
     */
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

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        // Returns the stored list reference itself, so changes made through it alter this object.
        return Data;
    }

    /**
     * Outer setters return void, unlike the three chaining setters in DataBean.
     */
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of the list. Field names keep the capitalised keys of the server data. Strings
     * start as null and numbers as zero until set.
     */
    public static class DataBean {
        private int CountW;
        private int ID;
        private String SysCode;
        /**
         * Read through a null-safe getter, unlike SysCode. So getAgentSysCode yields an empty
         * string where getSysCode can yield null.
         */
        private String AgentSysCode;
        private int HouseType;// 房源类别: 1 售房 2 租房
        private int TradeID;// 交易类型
        private int PurposeType;// 居室类别
        private String PurposeName;// 居室名称
        private int AreaID;
        private String AreaName;// 区域名称
        private int ShangQuanID;
        private String ShangQuanName;// 商圈共路名称
        private int BuildingID;
        private String BuildingName;// 小区名称
        private String Title;// 房源标题
        /**
         * UnitPrice and Price are stored independently. The class derives neither one from the
         * other nor from ProducingArea.
         */
        private double UnitPrice;
        private double Price;// 价格
        private int CountT;// 室
        private int CountF;// 厅
        private double ProducingArea;// 建筑面积
        private String ImageUrl;// 房源图像地址
        private int IsIntentional;// 是否意向0未意向1意向
        private String Mobile;// 代理人电话
        /**
         * Kept as a separate string from Mobile. The class never joins the two into one number.
         */
        private String ExtensionNumber;
        /**
         * Paging counters sit in each entry, not on the reply. The class only stores them and
         * never checks them against the list size.
         */
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;
        /**
         * A numeric price. IntentionalPriceStr beside it is an independent string and is not
         * computed from this value here.
         */
        private double IntentionalPrice;
        private int IsSee;
        /**
         * SeeID, SeeDate and SeeDateStr describe the viewing record. Both date strings are kept as
         * received and never parsed.
         */
        private int SeeID;
        private String SeeDate;// 带看日期
        private String StoreName;// 门店名称
        private String EnterprisePhone;// 门店电话
        private String AgentName;// 代理人姓名
        private int AgentID;
        private String AgentImageUrl;// 代理人头像
        /**
         * An int, not an enum, so values outside the listed codes are stored without complaint.
         */
        private int HouseState;// 房源状态 1 在售 2 出租 3 出售完结 4 租房完结 5空置 6装修
        /**
         * IntentionalStr, IntentionalPriceStr and AgentSysCode are the three fields whose getters
         * never return null.
         */
        private String IntentionalStr;
        private String IntentionalPriceStr;
        private String SeeDateStr;// 带看日期

        /**
         * Returns an empty string for null, so a caller can show or join the text without a null
         * check. The other string getters here do not do this.
         */
        public String getIntentionalStr() {
            return IntentionalStr==null?"":IntentionalStr;
        }

        /**
         * Returns this, so calls can chain, e.g.
         * item.setIntentionalStr(s).setIntentionalPriceStr(p).setAgentSysCode(c).
         */
        public DataBean setIntentionalStr(String intentionalStr) {
            IntentionalStr = intentionalStr;
            return this;
        }

        public String getIntentionalPriceStr() {
            return IntentionalPriceStr==null?"":IntentionalPriceStr;
        }

        public DataBean setIntentionalPriceStr(String intentionalPriceStr) {
            IntentionalPriceStr = intentionalPriceStr;
            return this;
        }

        public int getCountW() {
            return CountW;
        }

        public int getID() {
            return ID;
        }

        /**
         * Passes null through, unlike getAgentSysCode.
         */
        public String getSysCode() {
            return SysCode;
        }

        public String getAgentSysCode() {
            return AgentSysCode==null?"":AgentSysCode;
        }

        public DataBean setAgentSysCode(String agentSysCode) {
            AgentSysCode = agentSysCode;
            return this;
        }

        public int getHouseType() {
            return HouseType;
        }

        public int getTradeID() {
            return TradeID;
        }

        public int getPurposeType() {
            return PurposeType;
        }

        public String getPurposeName() {
            return PurposeName;
        }

        public int getAreaID() {
            return AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public int getShangQuanID() {
            return ShangQuanID;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public int getBuildingID() {
            return BuildingID;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public String getTitle() {
            return Title;
        }

        public double getUnitPrice() {
            return UnitPrice;
        }

        public double getPrice() {
            return Price;
        }

        public int getCountT() {
            return CountT;
        }

        public int getCountF() {
            return CountF;
        }

        public double getProducingArea() {
            return ProducingArea;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        /**
         * Returns the raw int. There is no boolean accessor, so callers compare it with the codes
         * in the field's comment.
         */
        public int getIsIntentional() {
            return IsIntentional;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getExtensionNumber() {
            return ExtensionNumber;
        }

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

        public double getIntentionalPrice() {
            return IntentionalPrice;
        }

        public int getIsSee() {
            return IsSee;
        }

        public int getSeeID() {
            return SeeID;
        }

        public String getSeeDate() {
            return SeeDate;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getEnterprisePhone() {
            return EnterprisePhone;
        }

        public String getAgentName() {
            return AgentName;
        }

        public int getAgentID() {
            return AgentID;
        }

        public String getAgentImageUrl() {
            return AgentImageUrl;
        }

        public int getHouseState() {
            return HouseState;
        }

        public String getSeeDateStr() {
            return SeeDateStr;
        }

        /**
         * Every setter from here down returns void, so only the three fluent setters above can be
         * chained.
         */
        public void setCountW(int CountW) {
            this.CountW = CountW;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }

        public void setHouseType(int HouseType) {
            this.HouseType = HouseType;
        }

        public void setTradeID(int TradeID) {
            this.TradeID = TradeID;
        }

        public void setPurposeType(int PurposeType) {
            this.PurposeType = PurposeType;
        }

        public void setPurposeName(String PurposeName) {
            this.PurposeName = PurposeName;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setShangQuanID(int ShangQuanID) {
            this.ShangQuanID = ShangQuanID;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public void setBuildingID(int BuildingID) {
            this.BuildingID = BuildingID;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUnitPrice(double UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setCountT(int CountT) {
            this.CountT = CountT;
        }

        public void setCountF(int CountF) {
            this.CountF = CountF;
        }

        public void setProducingArea(double ProducingArea) {
            this.ProducingArea = ProducingArea;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setIsIntentional(int IsIntentional) {
            this.IsIntentional = IsIntentional;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setExtensionNumber(String ExtensionNumber) {
            this.ExtensionNumber = ExtensionNumber;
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

        public void setIntentionalPrice(double IntentionalPrice) {
            this.IntentionalPrice = IntentionalPrice;
        }

        public void setIsSee(int IsSee) {
            this.IsSee = IsSee;
        }

        public void setSeeID(int SeeID) {
            this.SeeID = SeeID;
        }

        public void setSeeDate(String SeeDate) {
            this.SeeDate = SeeDate;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public void setEnterprisePhone(String EnterprisePhone) {
            this.EnterprisePhone = EnterprisePhone;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setAgentID(int AgentID) {
            this.AgentID = AgentID;
        }

        public void setAgentImageUrl(String AgentImageUrl) {
            this.AgentImageUrl = AgentImageUrl;
        }

        public void setHouseState(int HouseState) {
            this.HouseState = HouseState;
        }

        /**
         * Kept apart from SeeDate; setting one leaves the other unchanged.
         */
        public void setSeeDateStr(String SeeDateStr) {
            this.SeeDateStr = SeeDateStr;
        }
    }
}
