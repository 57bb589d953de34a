/*
 * Holds a status-only server reply: a numeric code, an error text, a message and a success flag,
 * with plain getters and setters and no payload.
 */
package com.lorronia.fangfaner.entity;

public class EditUserImgBean {

    /**
     * Code : 0
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    /**
     * Errors and Msg stay null until set. The class never fills them itself, and their getters
     * pass null through.
     */
    private String Errors;
    private String Msg;
    private boolean Success;

    /**
     * 请求类型 0是请求成功
     */
    public int getCode() {
        return Code;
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

    public void setCode(int code) {
        Code = code;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
