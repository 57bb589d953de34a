/*
 * Holds only the status of a request: Code, Errors, Msg and Success, each with a plain getter and
 * void setter. It has no Data field, and isSuccess() reads false until set.
 */
package com.lorronia.fangfaner.entity;

public class CancelUserSubscribeBean {

    /**
     * Code : 500
     * Data : null
     * Errors : Exception of type 'System.Exception' was thrown.
     * Msg : 取消订阅失败
     * Success : false
     */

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
