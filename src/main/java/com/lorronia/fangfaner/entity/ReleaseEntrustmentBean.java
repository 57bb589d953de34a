/*
 * Holds a reply whose payload, in the nested DataBean, is a user profile: birthday, cookie id,
 * mobile, sex, avatar, user name, a WeiXin binding flag and union id, under the usual code,
 * message, error and success fields. Most getters return fields directly, but getBirthday and
 * getWeiXinUnionID turn null into "". setBirthday, setSex and setWeiXinUnionID return the
 * DataBean, so they can be chained.
 */
package com.lorronia.fangfaner.entity;

/**
 * 包含用户信息
 */
public class ReleaseEntrustmentBean {

    /**
     * Code : 200
     * Msg : 操作成功
     * Errors : null
     * Success : true
     */

    private int Code;
    /**
     * Data is null until set, and getData returns it unchecked.
     */
    private DataBean Data;
    private String Msg;
    private String Errors;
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
         * Sex is an int with no range check; the sample value is 1, and 0 means it was never set.
         */
        private int Sex;
        private String UserImg;
        private String UserName;
        /**
         * WeiXinIsBinding defaults to false and is stored apart from WeiXinUnionID, so nothing
         * keeps the flag and the id consistent with each other.
         */
        private boolean WeiXinIsBinding;
        private String WeiXinUnionID;

        /**
         * Null becomes "" here and in getWeiXinUnionID, while getMobile, getUserName, getUserImg
         * and getCookieId can still return null.
         */
        public String getBirthday() {
            return Birthday == null ? "" : Birthday;
        }

        public String getCookieId() {
            return CookieId;
        }

        public String getMobile() {
            return Mobile;
        }

        public int getSex() {
            return Sex;
        }

        public String getUserImg() {
            return UserImg;
        }

        public String getUserName() {
            return UserName;
        }

        public String getWeiXinUnionID() {
            return WeiXinUnionID == null ? "" : WeiXinUnionID;
        }

        public boolean isWeiXinIsBinding() {
            return WeiXinIsBinding;
        }

        public DataBean setBirthday(String birthday) {
            Birthday = birthday;
            return this;
        }

        public void setCookieId(String cookieId) {
            CookieId = cookieId;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public DataBean setSex(int sex) {
            Sex = sex;
            return this;
        }

        public void setUserImg(String userImg) {
            UserImg = userImg;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setWeiXinIsBinding(boolean weiXinIsBinding) {
            WeiXinIsBinding = weiXinIsBinding;
        }

        public DataBean setWeiXinUnionID(String weiXinUnionID) {
            WeiXinUnionID = weiXinUnionID;
            return this;
        }
    }
}
