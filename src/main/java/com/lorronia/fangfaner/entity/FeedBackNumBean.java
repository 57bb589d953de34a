/*
 * Holds a status reply (code, error, message, success flag) whose Data is a single int count, with
 * plain getters and setters.
 */
package com.lorronia.fangfaner.entity;

public class FeedBackNumBean {

    /**
     * Code : 0
     * Data : 0
     * Errors : 错误描述。
     * Msg : 请求状态描述。
     * Success : true
     */

    private int Code;
    /**
     * A primitive int, so a reply without Data reads 0 and cannot be told apart from a real count
     * of zero.
     */
    private int Data;
    private String Errors;
    private String Msg;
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
