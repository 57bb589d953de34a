/*
 * Holds the reply to a push-setting update: a numeric code, an integer data value, a message, an
 * error text and a success flag, each read and written through plain accessors.
 */
package com.lorronia.fangfaner.entity;

/**
 * 推送更新
 */
public class PushSettingUpdateBean {

    /**
     * Code : 200
     * Data : 1
     * Msg : 操作成功
     * Errors : null
     * Success : true
     */

    private int Code;
    /**
     * Data is a plain int, so if it is never set it reads as 0, the same as an explicit zero.
     */
    private int Data;
    private String Msg;
    private String Errors;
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

    public void setCode(int code) {
        Code = code;
    }

    public void setData(int data) {
        Data = data;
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
