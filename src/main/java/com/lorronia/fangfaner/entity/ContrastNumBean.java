/*
 * Mutable holder for a status code, an error string, a success flag and a nested DataBean wrapping
 * one int, compNum. Unlike the neighbouring envelopes, it has no message or PM field, and Data is
 * a single object rather than a list.
 */
package com.lorronia.fangfaner.entity;

public class ContrastNumBean {

    private int Code;
    private DataBean Data;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Returns null until setData runs, so calling getData().getCompNum() without a check throws a
     * NullPointerException.
     */
    public DataBean getData() {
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public static class DataBean {

        private int compNum;

        public int getCompNum() {
            return compNum;
        }

        public void setCompNum(int compNum) {
            this.compNum = compNum;
        }
    }
}
