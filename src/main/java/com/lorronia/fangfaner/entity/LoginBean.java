/*
 * Holds a login response: a status envelope (Code, Success, Msg, Errors) wrapping a DataBean of
 * account fields. Most accessors just read and write their field. The Birthday and WeiXinUnionID
 * getters turn null into "", and setSex and setBirthday return the DataBean so those two calls can
 * be chained.
 */
package com.lorronia.fangfaner.entity;

public class LoginBean {

    private int Code;
    private boolean Success;
    private String Msg;
    private String Errors;
    /**
     * Data is null until set, so check Success or null-check before calling
     * getData().getCookieId().
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The CookieId, UserName, Mobile and UserImg getters return null when unset, unlike the
         * Birthday and WeiXinUnionID getters.
         */
        private String CookieId;
        private String UserName;
        private String Mobile;
        private String UserImg;
        /**
         * Sex is a plain int that reads 0 when unset. The code assigns no meaning to particular
         * numbers.
         */
        private int Sex;
        private String Birthday;
        private String WeiXinUnionID;
        /**
         * This flag is stored separately from WeiXinUnionID, and nothing keeps it consistent with
         * whether an id is present.
         */
        private boolean WeiXinIsBinding;

        public String getCookieId() {
            return CookieId;
        }

        public void setCookieId(String CookieId) {
            this.CookieId = CookieId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        public int getSex() {
            return Sex;
        }

        /**
         * Returns this, so data.setSex(1).setBirthday(b) works. Most other setters here return
         * void and cannot be chained.
         */
        public DataBean setSex (int sex) {
            this.Sex = sex;
            return this;
        }

        public String getBirthday() {
            // A null Birthday becomes "", so callers can display or compare it without a null
            // check.
            return Birthday == null ? "" : Birthday;
        }

        public DataBean setBirthday (String birthday) {
            this.Birthday = birthday;
            return this;
        }

        public String getWeiXinUnionID() {
            return WeiXinUnionID == null ? "" : WeiXinUnionID;
        }

        public void setWeiXinUnionID(String WeiXinUnionID) {
            this.WeiXinUnionID = WeiXinUnionID;
        }

        public boolean isWeiXinIsBinding() {
            return WeiXinIsBinding;
        }

        public void setWeiXinIsBinding(boolean WeiXinIsBinding) {
            this.WeiXinIsBinding = WeiXinIsBinding;
        }
    }
}
