/*
 * Holds a response whose payload is a single int, alongside a status code, error text, message and
 * success flag. Getters return fields as stored, so Errors and Msg can be null.
 */
package com.lorronia.fangfaner.entity;

public class ConcernCancelBean {

    private int Code;
    /**
     * Data is a primitive int, so an absent value cannot be told apart from 0.
     */
    private int Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public int getData() {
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(int Data) {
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
