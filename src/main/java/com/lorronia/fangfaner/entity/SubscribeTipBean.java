/*
 * Carries a result envelope (code, errors, message, success flag) plus a nested Data holding a
 * single integer HouseNum, the same layout as the house-count bean. Fields are read and written
 * directly with no null handling; Data stays null until set, and an unset HouseNum reads as 0.
 */
package com.lorronia.fangfaner.entity;

public class SubscribeTipBean {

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

    public void setData(DataBean Data) {
        this.Data = Data;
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

        private int HouseNum;

        public int getHouseNum() {
            return HouseNum;
        }

        public void setHouseNum(int HouseNum) {
            this.HouseNum = HouseNum;
        }
    }
}
