/*
 * Carries a result envelope whose Data is a plain boolean rather than an object, read through
 * isData. Because both flags are primitives, an unset Data or Success reads as false and Code as
 * 0, while Errors and Msg stay null until set.
 */
package com.lorronia.fangfaner.entity;

public class UpdateAssessmentBean {

    private int Code;
    private boolean Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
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
}
