/*
 * Carries a result envelope whose Data is a list of entries, each holding one StateRemark string.
 * Getters hand back the stored list and strings as they are, with no copy and no null replacement.
 * An absent Data therefore yields null rather than an empty list, so callers that iterate it must
 * check first.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class TimeAxisBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String StateRemark;

        public String getStateRemark() {
            return StateRemark;
        }

        public void setStateRemark(String StateRemark) {
            this.StateRemark = StateRemark;
        }
    }
}
