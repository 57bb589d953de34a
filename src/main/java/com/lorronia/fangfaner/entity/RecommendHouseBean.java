/*
 * Wraps a home-page recommendation reply: the usual code, message, error and success fields plus a
 * list of IndexPreferredDataBean items, all exposed through plain getters and setters with no
 * checks.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * 应用到首页推荐
 */
public class RecommendHouseBean {

    /**
     * Code : 200
     * Msg : 操作成功
     * Errors : null
     * Success : true
     */

    private int Code;
    private String Msg;
    private String Errors;
    private boolean Success;
    /**
     * Data stays null until set, and getData returns it as is, so callers must handle null as well
     * as an empty list.
     */
    private List<IndexPreferredDataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<IndexPreferredDataBean> getData() {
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

    public void setData(List<IndexPreferredDataBean> data) {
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
