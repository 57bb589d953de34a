/*
 * Models a response that lists per-type message settings. The outer object carries Code, Success,
 * Msg, Errors and a list of DataBean entries. Each entry holds a city, a group and a message type,
 * with an int Value and a noticeEnabled flag. noticeEnabled does not appear in the sample payload
 * above, so it starts false until set through setNoticeEnabled. The DataBean copy constructor
 * produces an independent duplicate of an entry. All getters return fields as stored, so the list
 * and strings can be null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class PushSettingBean {

    /**
     * Code : 0
     * Data : [{"CityID":140000,"GroupID":0,"GroupIcon":"","GroupName":"组名","ID":0,"MsgTypeID":0,"MsgTypeName":"消息类型名称","MsgTypeTemplate":1,"Value":1,"VersionNum":"默认值"},{"CityID":140100,"GroupID":0,"GroupIcon":"","GroupName":"组名","ID":0,"MsgTypeID":0,"MsgTypeName":"消息类型名称","MsgTypeTemplate":101,"Value":2,"VersionNum":"默认值"}]
     * Errors : null
     * Msg : null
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
        /**
         * CityID : 140000
         * GroupID : 0
         * GroupIcon :
         * GroupName : 组名
         * ID : 0
         * MsgTypeID : 0
         * MsgTypeName : 消息类型名称
         * MsgTypeTemplate : 1
         * Value : 1
         * VersionNum : 默认值
         */

        private int CityID;
        private int GroupID;
        private String GroupIcon;
        private String GroupName;
        private int ID;
        private int MsgTypeID;
        private String MsgTypeName;
        private int MsgTypeTemplate;
        /**
         * An int setting value. The sample shows 1 and 2, and nothing here limits the range.
         */
        private int Value;
        private String VersionNum;
        /**
         * Kept apart from Value: setting one does not change the other, so any code that maps
         * between them must do so itself.
         */
        private boolean noticeEnabled;

        /**
         * Copies all eleven fields, noticeEnabled included, by reading the source's private fields
         * directly, which Java allows inside the same class. Every field is a primitive or a
         * String, so changing the copy, for example with setNoticeEnabled(true), leaves the source
         * unchanged. This is the only constructor declared, so the class has no no-arg
         * constructor, and a null argument throws a NullPointerException at the first field read.
         */
        public DataBean(DataBean dataBean) {
            CityID = dataBean.CityID;
            GroupID = dataBean.GroupID;
            GroupIcon = dataBean.GroupIcon;
            GroupName = dataBean.GroupName;
            ID = dataBean.ID;
            MsgTypeID = dataBean.MsgTypeID;
            MsgTypeName = dataBean.MsgTypeName;
            MsgTypeTemplate = dataBean.MsgTypeTemplate;
            Value = dataBean.Value;
            VersionNum = dataBean.VersionNum;
            noticeEnabled = dataBean.noticeEnabled;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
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

        public int getMsgTypeID() {
            return MsgTypeID;
        }

        public void setMsgTypeID(int MsgTypeID) {
            this.MsgTypeID = MsgTypeID;
        }

        public String getMsgTypeName() {
            return MsgTypeName;
        }

        public void setMsgTypeName(String MsgTypeName) {
            this.MsgTypeName = MsgTypeName;
        }

        public int getMsgTypeTemplate() {
            return MsgTypeTemplate;
        }

        public void setMsgTypeTemplate(int MsgTypeTemplate) {
            this.MsgTypeTemplate = MsgTypeTemplate;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

        public boolean isNoticeEnabled() {
            return noticeEnabled;
        }

        public DataBean setNoticeEnabled(boolean noticeEnabled) {
            // Returns this, unlike the other setters of DataBean, so a copied entry can be changed
            // in one expression: new DataBean(old).setNoticeEnabled(true).
            this.noticeEnabled = noticeEnabled;
            return this;
        }
    }
}
