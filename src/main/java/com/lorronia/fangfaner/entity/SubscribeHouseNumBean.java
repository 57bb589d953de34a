/*
 * Holds a result envelope for a house count: an integer code, error text, message, success flag
 * and a nested Data object whose only field is an integer HouseNum. Plain getters and setters read
 * and write each field with no checks, so a missing Data stays null and callers must test it
 * before calling getHouseNum.
 */
package com.lorronia.fangfaner.entity;

public class SubscribeHouseNumBean {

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
