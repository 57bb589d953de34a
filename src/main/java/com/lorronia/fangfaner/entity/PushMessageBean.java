/*
 * Models a response that lists message groups. The outer object carries Code, Success, Msg, Errors
 * and a list of DataBean entries, each with a group name and icon, a title, a creation time, ids
 * and an unread count. getData never returns null: it hands back a new empty list when none is
 * set. The string getters in both classes return stored values, null included. setData and
 * setNotReadNum return this, and the other setters return void.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class PushMessageBean {

    /**
     * Code : 0
     * Data : [{"CreateTime":"2021-04-17T00:00:00","GroupIcon":null,"GroupName":"本周书单","ID":1,"MsgGroup":1,"MsgTitle":"为你提供如何找一本好书的解决方案","NotReadNum":25},{"CreateTime":"2021-04-17T00:00:00","GroupIcon":null,"GroupName":"系统通知","ID":0,"MsgGroup":0,"MsgTitle":"系统新消息提醒","NotReadNum":2},{"CreateTime":"2021-04-17T00:00:00","GroupIcon":null,"GroupName":"推银通知","ID":3,"MsgGroup":3,"MsgTitle":"有推荐房源即将过期了","NotReadNum":0},{"CreateTime":"2021-04-17T00:00:00","GroupIcon":null,"GroupName":"我的通知","ID":2,"MsgGroup":2,"MsgTitle":"有5个客户活动即将结束","NotReadNum":0},{"CreateTime":"2021-04-17T00:00:00","GroupIcon":"fgdg","GroupName":"测试组","ID":4,"MsgGroup":4,"MsgTitle":"dhfjshgt11","NotReadNum":21},{"CreateTime":"2021-04-27T10:47:02","GroupIcon":"","GroupName":"后台消息通知","ID":5,"MsgGroup":5,"MsgTitle":"后台消息通知后台消息通知后台消息通知","NotReadNum":14},{"CreateTime":"2021-04-17T00:00:00","GroupIcon":"","GroupName":"测试组3","ID":6,"MsgGroup":4,"MsgTitle":"dhfjshgt11","NotReadNum":0},{"CreateTime":"2021-04-17T02:04:00","GroupIcon":"dfffhggh","GroupName":"测试组5","ID":7,"MsgGroup":5,"MsgTitle":"还有6个小时，这条消息就要下线了","NotReadNum":12}]
     * Errors : null
     * Msg :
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public PushMessageBean setData(List<DataBean> data) {
        Data = data;
        return this;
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
        // The empty list is new on each call and is not kept, so adding to it while Data is null
        // changes nothing. Use setData to store a list.
        return Data == null ? new ArrayList<>() : Data;
    }


    public static class DataBean {
        /**
         * CreateTime : 2021-04-17T00:00:00
         * GroupIcon : null
         * GroupName : 本周书单
         * ID : 1
         * MsgGroup : 1
         * MsgTitle : 为你提供如何找一本好书的解决方案
         * NotReadNum : 25
         */

        private String CreateTime;
        /**
         * Null in some sample entries and empty or non-empty in others. getGroupIcon returns it
         * unchanged, so callers must handle null and empty separately.
         */
        private String GroupIcon;
        private String GroupName;
        private int ID;
        /**
         * Not unique: in the sample, two entries share MsgGroup 4 and two share 5, so it cannot
         * serve as a key for an entry. The ID values differ across those entries.
         */
        private int MsgGroup;
        private String MsgTitle;
        /**
         * Unread count. setNotReadNum returns this, so a caller can set it with
         * entry.setNotReadNum(0) and keep chaining. Nothing here keeps it non-negative.
         */
        private int NotReadNum;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getGroupIcon() {
            return GroupIcon;
        }

        public void setGroupIcon(String GroupIcon) {
            this.GroupIcon = GroupIcon;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getMsgGroup() {
            return MsgGroup;
        }

        public void setMsgGroup(int MsgGroup) {
            this.MsgGroup = MsgGroup;
        }

        public String getMsgTitle() {
            return MsgTitle;
        }

        public void setMsgTitle(String MsgTitle) {
            this.MsgTitle = MsgTitle;
        }

        public int getNotReadNum() {
            return NotReadNum;
        }

        public DataBean setNotReadNum(int notReadNum) {
            NotReadNum = notReadNum;
            return this;
        }
    }
}
