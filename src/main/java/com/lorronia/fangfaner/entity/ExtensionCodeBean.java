/*
 * Holds the server reply for an agent's extension code: a status block plus one DataBean. The
 * DataBean carries the agent ID and name, the extension code, an image address, a system code and
 * two int flags. Accessors pass values through unchanged; only the two flag setters return the
 * instance for chaining.
 */
package com.lorronia.fangfaner.entity;

public class ExtensionCodeBean {

    /**
     * Code : 0
     * Data : {"AgentId":1245,"ExtensionCode":"2528","SysCode":"48f8b12a-bdd7-4b58-9e54-ee5be0b57df1","IsDel":0,"IsBusiness":0}
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    /**
     * Null until set, so getData returns null when the reply has no object.
     */
    private DataBean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Declares AgentName and ImageUrl, which the sample reply lacks; both stay null when the
     * server omits them.
     */
    public static class DataBean {
        /**
         * AgentId : 1245
         * ExtensionCode : 2528
         * SysCode : 48f8b12a-bdd7-4b58-9e54-ee5be0b57df1
         * IsDel : 0
         * IsBusiness : 0
         */

        private int AgentId;
        private String AgentName;
        /**
         * A String, not a number, so leading zeros survive; compare it as text.
         */
        private String ExtensionCode;
        private String ImageUrl;
        private String SysCode;
        /**
         * IsDel and IsBusiness are int flags, not booleans. Both are 0 in the sample, and a
         * never-set flag also reads 0.
         */
        private int IsDel;// 是否删除
        private int IsBusiness;// 是否隐藏运营

        public int getAgentId() {
            return AgentId;
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getExtensionCode() {
            return ExtensionCode;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getSysCode() {
            return SysCode;
        }

        public void setAgentId(int agentId) {
            AgentId = agentId;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public void setExtensionCode(String extensionCode) {
            ExtensionCode = extensionCode;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setSysCode(String sysCode) {
            SysCode = sysCode;
        }

        public int getIsDel() {
            return IsDel;
        }

        /**
         * Returns this so it can chain with setIsBusiness, e.g. data.setIsDel(0).setIsBusiness(1).
         */
        public DataBean setIsDel(int isDel) {
            IsDel = isDel;
            return this;
        }

        public int getIsBusiness() {
            return IsBusiness;
        }

        public DataBean setIsBusiness(int isBusiness) {
            IsBusiness = isBusiness;
            return this;
        }
    }
}
