/*
 * Response to subscribing to a building, with only the Code, Errors, Msg and Success status fields
 * and no data payload. Unlike ApiSendMsgBean, getMsg here can return null, so callers that display
 * the message must guard against it.
 */
package com.lorronia.fangfaner.entity;

/**
 * Describe:订阅楼盘
 */

public class AddUserSubscribeBackBean {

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

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
