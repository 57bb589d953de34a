/*
 * Holds a result envelope of code, errors, message and success flag with no data field. Setters
 * assign straight through and getters return the stored values, so the primitives default to 0 and
 * false.
 */
package com.lorronia.fangfaner.entity;

public class VoiceBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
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
