/*
 * Holds the same status-only reply shape as EditUserImgBean: a code, an error text, a message and
 * a success flag, each stored and returned unchanged.
 */
package com.lorronia.fangfaner.entity;

public class EditUserSubscribeReturnBean {
    /**
     * Code : 0
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    /**
     * Stored apart from Code, and nothing here keeps the two consistent. An unset boolean reads
     * false.
     */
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
