/*
 * Generic reply holder with Code, Success, Msg, Errors and a single String Data. Only getData
 * guards against null, returning an empty string, and only setData returns this. A numeric result,
 * such as the sample's Data of 0, arrives as text and must be parsed by the caller.
 */
package com.lorronia.fangfaner.entity;

/*
公用返回实体
 */
public class PublicCallBackBean {

    /**
     * Code : 0
     * Success : true
     * Data : 0
     * Msg :
     * Errors :
     */

    private int Code;
    private boolean Success;
    private String Data;
    private String Msg;
    private String Errors;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getData() {
        return Data == null ? "" : Data;
    }

    public PublicCallBackBean setData(String data) {
        Data = data;
        return this;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }
}
