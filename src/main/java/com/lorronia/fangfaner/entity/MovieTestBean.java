/*
 * Holds a response envelope with Code, Msg, Success and Errors, an untyped Data list, and a public
 * name field. getName turns a null name into "", but because the field is public it can also be
 * read directly as null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class MovieTestBean {


    /**
     * Code : 200
     * Data : null
     * Msg : 成功
     * Success : true
     * Errors :
     */

    private int Code;
    /**
     * Declared as List<?>, so elements can only be read as Object. getData returns null when Data
     * is unset, as in the sample.
     */
    private List<?> Data;
    private String Msg;
    private boolean Success;
    private String Errors;
    public String name;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<?> getData() {
        return Data;
    }

    public void setData(List<?> Data) {
        this.Data = Data;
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

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
