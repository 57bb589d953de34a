/*
 * Holds one response that lists feedback types. It wraps a list of entries in a status envelope
 * made of a code, a message, an error text and a success flag. Each entry has an ID, a display
 * name and a selection flag that is not in the response. Field names keep the exact casing of the
 * keys in the sample below, so renaming a field breaks its match with that key.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class FeedBackTypeBackBean {


    /**
     * Code : 0
     * Msg :
     * Errors : null
     * Data : [{"FeedbackTypeID":0,"FeedbackTypeName":"string"}]
     * Success : false
     */

    private int Code;
    private String Msg;
    private String Errors;
    private boolean Success;
    /**
     * Returned as stored, so it is null until set; check it before iterating.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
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

        /**
         * FeedbackTypeID : 0
         * FeedbackTypeName : string
         */

        private int FeedbackTypeID;
        private String FeedbackTypeName;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Returns this, so an entry can be marked while it is being passed on, as in
         * list.add(entry.setSelect(true)).
         */
        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        /**
         * Has no key in the sample, so it starts false and changes only through setSelect.
         */
        private boolean isSelect;

        public int getFeedbackTypeID() {
            return FeedbackTypeID;
        }

        public void setFeedbackTypeID(int FeedbackTypeID) {
            this.FeedbackTypeID = FeedbackTypeID;
        }

        public String getFeedbackTypeName() {
            return FeedbackTypeName;
        }

        public void setFeedbackTypeName(String FeedbackTypeName) {
            this.FeedbackTypeName = FeedbackTypeName;
        }
    }
}
