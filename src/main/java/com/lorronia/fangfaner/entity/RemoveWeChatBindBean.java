/*
 * Holds a bare status reply with code, message, error text and success flag, each with a plain
 * getter and setter; unlike the other reply beans here, it has no Data field.
 */
package com.lorronia.fangfaner.entity;

/**
 * 微信解除绑定
 */
public class RemoveWeChatBindBean {


    /**
     * Code : 200
     * Msg : 操作成功
     * Errors : null
     * Success : true
     */

    private int Code;
    private String Msg;
    private String Errors;
    /**
     * Success is a primitive, so it reads false until set.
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
