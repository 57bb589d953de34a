/*
 * Holds a code, error and message strings, a success flag and a list of DataBean entries, each a
 * string id paired with a string name.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SelectMarkBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns null, not an empty list, when no data was set.
     */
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
        this.Code = code;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public void setErrors(String errors) {
        this.Errors = errors;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * ParamID is a String, so two ids must be compared with equals rather than ==, which compares
     * references.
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

        public void setParamID(String ParamID) {
            this.ParamID = ParamID;
        }

        public void setParamName(String ParamName) {
            this.ParamName = ParamName;
        }
    }
}
