/*
 * Response envelope for fetching activities by type. Code, Success, Msg and Errors describe the
 * outcome, and Data holds a list of DataBean activities, each with an image, link, name, type,
 * contents and id. Field names keep the capitalised keys shown in the comment block, which a
 * field-name-based JSON mapper depends on. Only the name and contents getters replace null with
 * "".
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * 根据活动类型获取对应活动返回结果
 */

public class ActivityByTypeBean {
    /**
     * Code : 0
     * Data : [{"ActivityImg":"string","ActivityLink":"string","ActivityName":"string","ActivityType":0,"Contents":"string","ID":0}]
     * Errors : string
     * Msg : string
     * Success : true
     */

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored list unchanged, so it is null when the response had no Data. Callers must
     * check it before iterating, unlike AgentFeedBean.getData.
     */
    public List<DataBean> getData() {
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

    /**
     * One activity entry in the Data list. The ids and type are ints and default to 0 when absent.
     */
    public static class DataBean {
        /**
         * ActivityImg : string
         * ActivityLink : string
         * ActivityName : string
         * ActivityType : 0
         * Contents : string
         * ID : 0
         */

        private String ActivityImg;
        private String ActivityLink;
        private String ActivityName;
        private int ActivityType;
        private String Contents;
        private int ID;

        public String getActivityImg() {
            return ActivityImg;
        }

        public String getActivityLink() {
            return ActivityLink;
        }

        public String getActivityName() {
            // A missing name reads as "", so it can be bound to a text view directly; the image
            // and link getters do not do this.
            return ActivityName==null?"":ActivityName;
        }

        public int getActivityType() {
            return ActivityType;
        }

        public String getContents() {
            return Contents==null?"":Contents;
        }

        public int getID() {
            return ID;
        }

        public void setActivityImg(String ActivityImg) {
            this.ActivityImg = ActivityImg;
        }

        public void setActivityLink(String ActivityLink) {
            this.ActivityLink = ActivityLink;
        }

        /**
         * Only the name and contents setters return this; the rest return void, so only those two
         * can be chained.
         */
        public DataBean setActivityName(String activityName) {
            ActivityName = activityName;
            return this;
        }

        public void setActivityType(int ActivityType) {
            this.ActivityType = ActivityType;
        }

        public DataBean setContents(String contents) {
            Contents = contents;
            return this;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
