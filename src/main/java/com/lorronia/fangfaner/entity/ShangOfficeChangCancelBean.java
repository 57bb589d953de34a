/*
 * Holds a status code, a message, error text, a success flag and an integer result in Data. Each
 * field keeps its Java default until a setter runs, and nothing here ties Data to Success.
 */
package com.lorronia.fangfaner.entity;

public class ShangOfficeChangCancelBean {

    private int Code;
    private String Msg;
    private int Data;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * An unset Data reads 0, the same as a real zero result.
     */
    public int getData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
