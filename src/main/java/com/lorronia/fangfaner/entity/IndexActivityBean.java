/*
 * Wraps a response carrying a status code, success flag, error text and a single DataBean with an
 * image, link, name and sort value. The envelope getters return their fields as stored, so Data
 * may be null, while DataBean's String getters return "" for a null field and its setters return
 * the DataBean for chaining.
 */
package com.lorronia.fangfaner.entity;

/**
 * 广告
 */
public class IndexActivityBean {

    private int Code;
    private DataBean Data;
    private boolean Success;
    private String Errors;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    /**
     * One entry; the int Sort defaults to 0 when never set.
     */
    public static class DataBean {

        private String ActivityName;
        private String ActivityImg;
        private String ActivityLink;
        private int Sort;

        /**
         * Empty-string fallback, so a missing image reads as "" rather than null.
         */
        public String getActivityImg() {
            return ActivityImg == null ? "" : ActivityImg;
        }

        public DataBean setActivityImg(String activityImg) {
            ActivityImg = activityImg;
            return this;
        }

        public String getActivityLink() {
            return ActivityLink == null ? "" : ActivityLink;
        }

        public DataBean setActivityLink(String activityLink) {
            ActivityLink = activityLink;
            return this;
        }

        public String getActivityName() {
            return ActivityName == null ? "" : ActivityName;
        }

        public DataBean setActivityName(String activityName) {
            ActivityName = activityName;
            return this;
        }

        public int getSort() {
            return Sort;
        }

        public DataBean setSort(int sort) {
            Sort = sort;
            return this;
        }
    }
}
