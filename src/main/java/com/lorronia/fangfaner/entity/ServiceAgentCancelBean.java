/*
 * Holds the reply to a cancel call: a status code, a message, error text, a success flag and a
 * boolean result in Data, all at their Java defaults until set.
 */
package com.lorronia.fangfaner.entity;

public class ServiceAgentCancelBean {

    private int Code;
    private String Msg;
    private boolean Data;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Data and Success are independent flags. An unset Data reads false, the same as an explicit
     * false.
     */
    public boolean isData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
