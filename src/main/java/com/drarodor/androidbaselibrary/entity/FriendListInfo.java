/*
 * Holds the fields of one message, status and count values, and two lists: contacts, each with a
 * last message and a nested profile, and message records that repeat the single-message fields.
 * Every class here implements Serializable, including both list element types and the nested
 * profile, so the object can go through Java serialization as long as the stored lists are
 * themselves serializable. The top level and ContentsListBean turn null strings into "" in their
 * getters, while ContactListBean and LinkmanInfoBean return fields unchanged, so callers must
 * null-check those. Setters mix chaining and void returns, so only some calls can be chained.
 */
package com.drarodor.androidbaselibrary.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendListInfo implements Serializable {

    private int code;
    private String content;
    private int IsRead;
    private String MsgID;
    private String ReadTime;
    private String ReceiveUserID;
    private String ReceiveUserName;
    private int SendDevice;
    private String SendUserID;
    private String SendUserIP;
    private String SendUserName;
    private String time;
    private boolean Success;
    private String Msg;
    private int MsgCode;
    private boolean Result;
    /**
     * Stored as given; nothing here derives it from the lists or from IsRead.
     */
    private int UnReadNum;
    private List<ContactListBean> contact_list;
    private List<ContentsListBean> contents_list;
    private String UserID;
    private int UserType;
    private int state;

    /**
     * code, MsgCode and state are three separate ints; nothing here links them or checks their
     * range.
     */
    public int getCode() {
        return code;
    }

    public List<ContactListBean> getContact_list() {
        // When the list is null, this returns a new empty ArrayList that is not stored, so items
        // added to it are lost; call setContact_list to keep a list. A stored list is returned
        // itself, so changes to it change this object.
        return contact_list == null ? new ArrayList<>() : contact_list;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<ContentsListBean> getContents_list() {
        // Same as getContact_list: a null field yields a fresh, unstored empty list on each call,
        // so two calls return different objects while the field stays null.
        return contents_list == null ? new ArrayList<>() : contents_list;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public int getMsgCode() {
        return MsgCode;
    }

    public String getMsgID() {
        return MsgID == null ? "" : MsgID;
    }

    public String getReadTime() {
        return ReadTime == null ? "" : ReadTime;
    }

    public String getReceiveUserID() {
        return ReceiveUserID == null ? "" : ReceiveUserID;
    }

    public String getReceiveUserName() {
        return ReceiveUserName == null ? "" : ReceiveUserName;
    }

    public int getSendDevice() {
        return SendDevice;
    }

    /**
     * A missing sender id comes back as "", so comparing it with another id never throws, but two
     * unset ids read this way compare equal.
     */
    public String getSendUserID() {
        return SendUserID == null ? "" : SendUserID;
    }

    public String getSendUserIP() {
        return SendUserIP == null ? "" : SendUserIP;
    }

    public String getSendUserName() {
        return SendUserName == null ? "" : SendUserName;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getUnReadNum() {
        return UnReadNum;
    }

    public String getUserID() {
        return UserID == null ? "" : UserID;
    }

    public int getUserType() {
        return UserType;
    }

    /**
     * Result and Success are separate flags with separate setters; neither is derived from the
     * other or from MsgCode.
     */
    public boolean isResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    public FriendListInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public FriendListInfo setContact_list(List<ContactListBean> contact_list) {
        // Stores the caller's list reference without copying, so later changes made through that
        // list show up here.
        this.contact_list = contact_list;
        return this;
    }

    public FriendListInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public FriendListInfo setContents_list(List<ContentsListBean> contents_list) {
        this.contents_list = contents_list;
        return this;
    }

    /**
     * IsRead is an int rather than a boolean, so any value may be stored; no range is checked.
     */
    public FriendListInfo setIsRead(int isRead) {
        IsRead = isRead;
        return this;
    }

    public FriendListInfo setMsg(String msg) {
        Msg = msg;
        return this;
    }

    public FriendListInfo setMsgCode(int msgCode) {
        MsgCode = msgCode;
        return this;
    }

    public FriendListInfo setMsgID(String msgID) {
        MsgID = msgID;
        return this;
    }

    public FriendListInfo setReadTime(String readTime) {
        ReadTime = readTime;
        return this;
    }

    public FriendListInfo setReceiveUserID(String receiveUserID) {
        ReceiveUserID = receiveUserID;
        return this;
    }

    public FriendListInfo setReceiveUserName(String receiveUserName) {
        ReceiveUserName = receiveUserName;
        return this;
    }

    public FriendListInfo setResult(boolean result) {
        Result = result;
        return this;
    }

    public FriendListInfo setSendDevice(int sendDevice) {
        SendDevice = sendDevice;
        return this;
    }

    public FriendListInfo setSendUserID(String sendUserID) {
        SendUserID = sendUserID;
        return this;
    }

    public FriendListInfo setSendUserIP(String sendUserIP) {
        SendUserIP = sendUserIP;
        return this;
    }

    public FriendListInfo setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
        return this;
    }

    public FriendListInfo setState(int state) {
        this.state = state;
        return this;
    }

    public FriendListInfo setSuccess(boolean success) {
        Success = success;
        return this;
    }

    public FriendListInfo setTime(String time) {
        this.time = time;
        return this;
    }

    public FriendListInfo setUnReadNum(int unReadNum) {
        UnReadNum = unReadNum;
        return this;
    }

    public FriendListInfo setUserID(String userID) {
        UserID = userID;
        return this;
    }

    public FriendListInfo setUserType(int userType) {
        UserType = userType;
        return this;
    }

    /**
     * One contact entry: last message text, id and time, an online flag, MyID and a nested
     * profile. Unlike the outer class, its getters return null fields unchanged.
     */
    public static class ContactListBean implements Serializable{

        private boolean IsOnLine;
        private String LastSendMsg;
        private String LastSendTime;
        private String LastSendMsgID;
        private String MyID;
        private LinkmanInfoBean LinkmanInfo;

        public String getLastSendMsg() {
            // Returns the raw field, so it is null when unset, unlike FriendDBInfo.getLastSendMsg,
            // which returns "".
            return LastSendMsg;
        }

        public String getLastSendMsgID() {
            return LastSendMsgID;
        }

        public String getLastSendTime() {
            // Returned exactly as stored, with no "T" replacement, unlike
            // FriendDBInfo.getLastSendTime.
            return LastSendTime;
        }

        public LinkmanInfoBean getLinkmanInfo() {
            // May be null; callers reading profile fields must check it before dereferencing.
            return LinkmanInfo;
        }

        public String getMyID() {
            return MyID;
        }

        /**
         * Reads IsOnLine, which stays false when the entry was never set.
         */
        public boolean isIsOnLine() {
            return IsOnLine;
        }

        public void setIsOnLine(boolean IsOnLine) {
            this.IsOnLine = IsOnLine;
        }

        public void setLastSendMsg(String LastSendMsg) {
            this.LastSendMsg = LastSendMsg;
        }

        public void setLastSendMsgID(String LastSendMsgID) {
            this.LastSendMsgID = LastSendMsgID;
        }

        public void setLastSendTime(String LastSendTime) {
            this.LastSendTime = LastSendTime;
        }

        /**
         * Stores the profile reference itself, so editing that profile afterwards changes this
         * entry too.
         */
        public void setLinkmanInfo(LinkmanInfoBean LinkmanInfo) {
            this.LinkmanInfo = LinkmanInfo;
        }

        public void setMyID(String MyID) {
            this.MyID = MyID;
        }

        /**
         * Contact profile fields. Every getter returns the field as stored, so strings may be
         * null, and only setAgentState and setUserType return this for chaining.
         */
        public static class LinkmanInfoBean implements Serializable {

            private int AgentID;
            private String Mobile;
            private String UID;
            private int UserType;
            private String CreatDate;
            private String NickName;
            private String HeadImg;
            private String BrandName;
            private int AgentState;

            public int getAgentID() {
                return AgentID;
            }

            public int getAgentState() {
                return AgentState;
            }

            public String getBrandName() {
                return BrandName;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getNickName() {
                return NickName;
            }

            public String getUID() {
                return UID;
            }

            public int getUserType() {
                return UserType;
            }

            public void setAgentID(int AgentID) {
                this.AgentID = AgentID;
            }

            /**
             * Returns this, unlike the void setters around it, so it can start or continue a
             * chain; a chain cannot continue through setAgentID or the other void setters.
             */
            public LinkmanInfoBean setAgentState(int agentState) {
                AgentState = agentState;
                return this;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setCreatDate(String CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public void setUID(String UID) {
                this.UID = UID;
            }

            /**
             * Also chainable, so setAgentState(...).setUserType(...) works in one expression; a
             * void setter such as setNickName can only come last in such a chain.
             */
            public LinkmanInfoBean setUserType(int UserType) {
                this.UserType = UserType;
                return this;
            }
        }
    }

    /**
     * One message record in contents_list, with the same message fields as the outer class; its
     * string getters return "" for null, and every setter returns this.
     */
    public static class ContentsListBean implements Serializable {

        private int IsRead;
        private String MsgID;
        private String ReadTime;
        private String ReceiveUserID;
        private String ReceiveUserName;
        private int SendDevice;
        private String SendUserID;
        private String SendUserIP;
        private String SendUserName;
        private int UserType;
        private int code;
        private String content;
        private String time;

        public int getCode() {
            return code;
        }

        public String getContent() {
            // Returns "" rather than null, so callers can test for empty text with isEmpty()
            // without a null check.
            return content == null ? "" : content;
        }

        public int getIsRead() {
            return IsRead;
        }

        public String getMsgID() {
            // An unset id reads as "", so two records without ids look equal when compared by id.
            return MsgID == null ? "" : MsgID;
        }

        public String getReadTime() {
            return ReadTime == null ? "" : ReadTime;
        }

        public String getReceiveUserID() {
            return ReceiveUserID == null ? "" : ReceiveUserID;
        }

        public String getReceiveUserName() {
            return ReceiveUserName == null ? "" : ReceiveUserName;
        }

        public int getSendDevice() {
            return SendDevice;
        }

        public String getSendUserID() {
            return SendUserID == null ? "" : SendUserID;
        }

        public String getSendUserIP() {
            return SendUserIP == null ? "" : SendUserIP;
        }

        public String getSendUserName() {
            return SendUserName == null ? "" : SendUserName;
        }

        public String getTime() {
            // time is a plain string; nothing here parses or reformats it.
            return time == null ? "" : time;
        }

        public int getUserType() {
            return UserType;
        }

        public ContentsListBean setCode(int code) {
            this.code = code;
            return this;
        }

        public ContentsListBean setContent(String content) {
            this.content = content;
            return this;
        }

        public ContentsListBean setIsRead(int isRead) {
            IsRead = isRead;
            return this;
        }

        public ContentsListBean setMsgID(String msgID) {
            MsgID = msgID;
            return this;
        }

        public ContentsListBean setReadTime(String readTime) {
            ReadTime = readTime;
            return this;
        }

        public ContentsListBean setReceiveUserID(String receiveUserID) {
            ReceiveUserID = receiveUserID;
            return this;
        }

        public ContentsListBean setReceiveUserName(String receiveUserName) {
            ReceiveUserName = receiveUserName;
            return this;
        }

        public ContentsListBean setSendDevice(int sendDevice) {
            SendDevice = sendDevice;
            return this;
        }

        public ContentsListBean setSendUserID(String sendUserID) {
            SendUserID = sendUserID;
            return this;
        }

        public ContentsListBean setSendUserIP(String sendUserIP) {
            SendUserIP = sendUserIP;
            return this;
        }

        public ContentsListBean setSendUserName(String sendUserName) {
            SendUserName = sendUserName;
            return this;
        }

        public ContentsListBean setTime(String time) {
            this.time = time;
            return this;
        }

        public ContentsListBean setUserType(int userType) {
            UserType = userType;
            return this;
        }
    }
}
