/*
 * Holds a result envelope with no payload: code, errors, message and success flag. getErrors and
 * getMsg turn null into an empty string, so callers can show or compare them without a null check.
 */
package com.lorronia.fangfaner.entity;

public class UpdateUsefulCountBean {
    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getErrors() {
        return Errors == null ? "" : Errors;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
