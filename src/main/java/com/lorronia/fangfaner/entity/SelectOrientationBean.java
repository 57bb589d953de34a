/*
 * Has the same shape as SelectMarkBean: code, error and message strings, a success flag and a list
 * of DataBean entries pairing a string id with a string name. Nothing maps null, so getData and
 * both entry fields can return null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SelectOrientationBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
     * ParamID is a String, so it must be parsed before it can fill an int field such as
     * SelectAssessmentRequestBean's OrientationId.
     */
    public static class DataBean {

        private String ParamID;
        private String ParamName;

        public String getParamID() {
            return ParamID;
        }

        public String getParamName() {
            return ParamName;
        }

        public void setParamID(String paramID) {
            ParamID = paramID;
        }

        public void setParamName(String paramName) {
            ParamName = paramName;
        }
    }
}
