/*
 * Mutable holder for a status envelope whose payload is a single boolean, alongside an int code,
 * error and message strings and a success flag. Each accessor reads or writes one field with no
 * checks.
 */
package com.lorronia.fangfaner.entity;

public class DeleteHouseAssessmentBean {

    private int Code;
    /**
     * A primitive boolean, so an unset payload reads as false and cannot be told apart from an
     * explicit false. It is also stored independently of Success.
     */
    private boolean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isData() {
        return Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
