/*
 * Carries a result envelope whose nested Data holds a user image string and a user name. The outer
 * setData and every DataBean setter return their own object so values can be chained, while the
 * other outer setters return nothing. DataBean getters turn null into an empty string, but getData
 * itself can still return null, so callers check it before reading the name or image.
 */
package com.lorronia.fangfaner.entity;

public class WXbindBean {

    private int Code;
    private DataBean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public WXbindBean setData(DataBean data) {
        Data = data;
        return this;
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

    public static class DataBean {

        private String UserImg;
        private String UserName;

        public String getUserImg() {
            return UserImg == null ? "" : UserImg;
        }

        public DataBean setUserImg(String userImg) {
            UserImg = userImg;
            return this;
        }

        public String getUserName() {
            return UserName == null ? "" : UserName;
        }

        public DataBean setUserName(String userName) {
            UserName = userName;
            return this;
        }
    }
}
