/*
 * Carries only a result envelope of code, errors, message and success flag, with no payload. Each
 * getter returns its field unchanged, so Errors and Msg are null until set and Code defaults to 0.
 */
package com.lorronia.fangfaner.entity;

public class UserGenderBean {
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
        return Errors;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public String getMsg() {
        return Msg;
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
