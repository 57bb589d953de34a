/*
 * Holds a response made of a status code, a message, error text, a success flag and a list of
 * agent records, each record a DataBean with its own plain fields. Nothing here fills in or checks
 * the values; every field stays at its Java default (0, false or null) until a setter runs. Only
 * getBrandName replaces null with another value, so callers reading any other String or the list
 * must handle null themselves.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class ServiceAgentBean {

    private int Code;
    private String Msg;
    private String Errors;
    /**
     * Success and Code are separate fields and nothing keeps them in step, so one can report
     * success while the other holds any number.
     */
    private boolean Success;
    /**
     * Data is never defaulted: getData returns null when no list was set. Otherwise it returns the
     * stored list itself, so changes made to that list change this object.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One agent record. Int fields read 0 and String fields read null when never set, so a caller
     * cannot tell an unset int from a real zero.
     */
    public static class DataBean {

        private String AgentName;
        private String ExtensionNumber;
        private int BrandId;
        private String BrandName;
        private int RegType;
        private int StoreID;
        private String StoreName;
        /**
         * AgentScore is kept as text, not a number, so sorting or arithmetic needs the caller to
         * parse it and to handle a null or non-numeric value.
         */
        private String AgentScore;
        private int ServeNum;
        /**
         * ShangQuanIDList is a single String, not a collection; nothing here splits it, so callers
         * get the raw text as it was stored.
         */
        private String ShangQuanIDList;
        private String ShangQuanName;
        private String EnterprisePhone;
        /**
         * IsConfinement is an int rather than a boolean, and this class puts no limit on the
         * values it can hold.
         */
        private int IsConfinement;
        private int CityID;
        private String CityName;
        private int ID;
        private String ImageUrl;
        private String Mobile;
        private String SysCode;

        public DataBean() {
            super();
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getExtensionNumber() {
            return ExtensionNumber;
        }

        public int getBrandId() {
            return BrandId;
        }

        /**
         * This is the only getter in the record that maps null to an empty string, so displaying
         * or joining the brand name never produces "null" text. getStoreName, getCityName and the
         * other String getters can still return null.
         */
        public String getBrandName() {
            return BrandName==null?"":BrandName;
        }

        public int getRegType() {
            return RegType;
        }

        public int getStoreID() {
            return StoreID;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getAgentScore() {
            return AgentScore;
        }

        public int getServeNum() {
            return ServeNum;
        }

        public String getShangQuanIDList() {
            return ShangQuanIDList;
        }

        public String getShangQuanName() {
            return ShangQuanName;
        }

        public String getEnterprisePhone() {
            return EnterprisePhone;
        }

        public int getIsConfinement() {
            return IsConfinement;
        }

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getSysCode() {
            return SysCode;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setExtensionNumber(String ExtensionNumber) {
            this.ExtensionNumber = ExtensionNumber;
        }

        /**
         * setBrandId and setBrandName return this so they can be chained, as in new
         * DataBean().setBrandId(3).setBrandName("x"). The other setters return void and end a
         * chain.
         */
        public DataBean setBrandId(int BrandId) {
            this.BrandId = BrandId;
            return this;
        }

        public DataBean setBrandName(String BrandName) {
            this.BrandName = BrandName;
            return this;
        }

        public void setRegType(int RegType) {
            this.RegType = RegType;
        }

        public void setStoreID(int StoreID) {
            this.StoreID = StoreID;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public void setAgentScore(String AgentScore) {
            this.AgentScore = AgentScore;
        }

        public void setServeNum(int ServeNum) {
            this.ServeNum = ServeNum;
        }

        public void setShangQuanIDList(String ShangQuanIDList) {
            this.ShangQuanIDList = ShangQuanIDList;
        }

        public void setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
        }

        public void setEnterprisePhone(String EnterprisePhone) {
            this.EnterprisePhone = EnterprisePhone;
        }

        public void setIsConfinement(int IsConfinement) {
            this.IsConfinement = IsConfinement;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }
    }
}
