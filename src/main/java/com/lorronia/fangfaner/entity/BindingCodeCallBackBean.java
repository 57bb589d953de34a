/*
 * Holds the reply to a scanned code: status fields plus a DataBean describing an agent. The
 * top-level getters pass values through unchanged, so Errors, Msg and Data may be null.
 */
package com.lorronia.fangfaner.entity;

/**
 * 类描述：扫二维码返回的信息
 */
public class BindingCodeCallBackBean {

    /**
     * Code : 0错误
     * Errors : ""
     * Msg : "好像出错了"
     * Success : false
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * The sample above shows a failing reply with no Data entry, and getData() returns null
     * whenever this field was never set, so check it before use.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Only IsBusiness, ResultState and SysCode appear in the sample. getAgentName, getImageUrl and
     * getSysCode return an empty string for null, but getExtensionCode() returns null as is.
     */
    public static class DataBean {
        /**
         * IsBusiness : 0
         * ResultState : 0
         * SysCode : 经纪人标示
         */

        private int AgentId;
        private String AgentName;
        private String ExtensionCode;
        private String ImageUrl;
        /**
         * IsBusiness and ResultState are ints that read 0 when unset, which matches their sample
         * values, so an unfilled DataBean reports the same two values as that sample.
         */
        private int IsBusiness;
        private int ResultState;
        private String SysCode;

        public int getAgentId() {
            return AgentId;
        }

        public DataBean setAgentId(int agentId) {
            AgentId = agentId;
            return this;
        }

        public String getAgentName() {
            if (AgentName == null)
                return "";
            return AgentName;
        }

        public DataBean setAgentName(String agentName) {
            AgentName = agentName;
            return this;
        }

        public String getExtensionCode() {
            return ExtensionCode;
        }

        /**
         * Void, unlike most setters in this class, so it ends a chain; setResultState is the same.
         */
        public void setExtensionCode(String ExtensionCode) {
            this.ExtensionCode = ExtensionCode;
        }

        public String getImageUrl() {
            if (ImageUrl == null)
                return "";
            return ImageUrl;
        }

        public DataBean setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
            return this;
        }

        public int getIsBusiness() {
            return IsBusiness;
        }

        public DataBean setIsBusiness(int isBusiness) {
            IsBusiness = isBusiness;
            return this;
        }

        public int getResultState() {
            return ResultState;
        }

        public void setResultState(int ResultState) {
            this.ResultState = ResultState;
        }

        public String getSysCode() {
            if (SysCode == null)
                return "";
            return SysCode;
        }

        public DataBean setSysCode(String sysCode) {
            SysCode = sysCode;
            return this;
        }

    }
}
