/*
 * Holds the response to a phone binding request: status fields plus a DataBean with the user's
 * profile. The top-level getters return fields as stored, null included.
 */
package com.lorronia.fangfaner.entity;

public class BindNewPhoneBean {

    /**
     * Code : 0
     * Data : {"Birthday":"","CookieId":"","Mobile":"","Sex":1,"UserImg":"","UserName":"","WeiXinIsBinding":false,"WeiXinUnionID":""}
     * Errors : null
     * Msg : ""
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    /**
     * Null until set, and getData() returns it as is. Check it for null before reading profile
     * values, even though the sample shows the block present.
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
     * Getters differ in null handling: getBirthday, getCookieId, getUserImg and getWeiXinUnionID
     * return an empty string for null, while getMobile() and getUserName() return null as is. The
     * setters for those four, Sex and WeiXinIsBinding return this for chaining, but setMobile and
     * setUserName are void.
     */
    public static class DataBean {
        /**
         * Birthday :
         * CookieId :
         * Mobile :
         * Sex : 1
         * UserImg :
         * UserName :
         * WeiXinIsBinding : false
         * WeiXinUnionID :
         */

        private String Birthday;
        private String CookieId;
        private String Mobile;
        /**
         * An int that reads 0 when never set. The sample value is 1, and this class attaches no
         * meaning to either value.
         */
        private int Sex;
        private String UserImg;
        private String UserName;
        /**
         * Read through isWeiXinIsBinding(). It is false both when set false and when never set.
         */
        private boolean WeiXinIsBinding;
        private String WeiXinUnionID;

        public String getBirthday() {
            if (Birthday == null)
                return "";
            return Birthday;
        }

        public DataBean setBirthday(String birthday) {
            Birthday = birthday;
            return this;
        }

        public String getCookieId() {
            if (CookieId == null)
                return "";
            return CookieId;
        }

        public DataBean setCookieId(String cookieId) {
            CookieId = cookieId;
            return this;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getSex() {
            return Sex;
        }

        public DataBean setSex(int sex) {
            Sex = sex;
            return this;
        }

        public String getUserImg() {
            if (UserImg == null)
                return "";
            return UserImg;
        }

        public DataBean setUserImg(String userImg) {
            UserImg = userImg;
            return this;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public boolean isWeiXinIsBinding() {
            return WeiXinIsBinding;
        }

        public DataBean setWeiXinIsBinding(boolean weiXinIsBinding) {
            WeiXinIsBinding = weiXinIsBinding;
            return this;
        }

        public String getWeiXinUnionID() {
            if (WeiXinUnionID == null)
                return "";
            return WeiXinUnionID;
        }

        public DataBean setWeiXinUnionID(String weiXinUnionID) {
            WeiXinUnionID = weiXinUnionID;
            return this;
        }
    }
}
