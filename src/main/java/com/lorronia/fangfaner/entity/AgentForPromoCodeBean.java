/*
 * Response for looking up an agent from a scanned promo code. It holds the status fields plus a
 * single DataBean with agent name, id, image url, store name and system code. Unlike
 * AgentFeedBean.DataBean, every getter returns the stored value unchanged, so null strings reach
 * callers.
 */
package com.lorronia.fangfaner.entity;

/**
 * Describe:经纪人表实体,扫描二维码
 */

public class AgentForPromoCodeBean {

    /**
     * Code : 0
     * Data : {"AgentName":"string","ID":0,"ImageUrl":"string","StoreName":"string","SysCode":"string"}
     * Errors : string
     * Msg : string
     * Success : true
     */

    private int Code;
    private DataBean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Null when the response carries no Data object, so calling getData().getAgentName() without a
     * check can throw a NullPointerException.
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

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
     * A single object, not a list as in AgentFeedBean. Its id defaults to 0 when absent.
     */
    public static class DataBean {
        /**
         * AgentName : string
         * ID : 0
         * ImageUrl : string
         * StoreName : string
         * SysCode : string
         */

        private String AgentName;
        private int ID;
        private String ImageUrl;
        private String StoreName;
        private String SysCode;

        public String getAgentName() {
            return AgentName;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getStoreName() {
            return StoreName;
        }

        /**
         * Same key as SysCode in AgentFeedBean.DataBean, but here null is returned as is, with no
         * "" substitute.
         */
        public String getSysCode() {
            return SysCode;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public void setSysCode(String SysCode) {
            this.SysCode = SysCode;
        }
    }
}
