/*
 * Response for sending a message, holding the Code, Errors, Msg and Success status fields. getMsg
 * returns "" for null so the text can be shown directly, while getErrors hands back the stored
 * string typed as Object.
 */
package com.lorronia.fangfaner.entity;

/**
 * Describe:发送消息返回结果
 */

public class ApiSendMsgBean {

    /**
     * Code : 0
     * Errors : string
     * Msg : string
     * Success : true
     */

    int Code;
    private String Errors;
    /**
     * Code and Msg have package access, so classes in this package can read Msg directly and
     * bypass getMsg's null fallback.
     */
    String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * The declared return type is Object although the field is a String, so callers need a cast
     * before using string methods.
     */
    public Object getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg==null?"":Msg;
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
