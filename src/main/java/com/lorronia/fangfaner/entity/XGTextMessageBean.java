/*
 * Holds a long message id plus a nested UserData with a building code, message group and message
 * type. Only getBuildingCode replaces null with an empty string, and only setBuildingCode returns
 * the object for chaining. MsgGroup and MsgType come back as stored and may be null, and UserData
 * itself is null until set.
 */
package com.lorronia.fangfaner.entity;

public class XGTextMessageBean {

    private long messageID;
    private UserDataBean UserData;

    public long getMessageID() {
        return messageID;
    }

    public void setMessageID(long messageID) {
        this.messageID = messageID;
    }

    public UserDataBean getUserData() {
        return UserData;
    }

    public void setUserData(UserDataBean UserData) {
        this.UserData = UserData;
    }

    public static class UserDataBean {

        private String BuildingCode;
        private String MsgGroup;
        private String MsgType;

        public String getBuildingCode() {
            return BuildingCode == null ? "" : BuildingCode;
        }

        public UserDataBean setBuildingCode(String buildingCode) {
            BuildingCode = buildingCode;
            return this;
        }

        public String getMsgGroup() {
            return MsgGroup;
        }

        public void setMsgGroup(String MsgGroup) {
            this.MsgGroup = MsgGroup;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }
    }
}
