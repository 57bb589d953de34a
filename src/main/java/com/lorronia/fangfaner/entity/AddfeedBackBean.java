/*
 * Response to a feedback submission, with the same four status fields as AddUserSubscribeBackBean
 * and plain accessors. Errors and Msg stay null when absent, Code defaults to 0 and Success
 * defaults to false.
 */
package com.lorronia.fangfaner.entity;

public class AddfeedBackBean {

    /**
     * Code : 0
     * Errors : string
     * Msg : string
     * Success : true
     */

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
