/*
 * Describes an update to one message's state: act, target user, message id and uid. msgstate
 * defaults to 2, msgcode to 200, and senddevice and usertype to "1". Unlike the other IM beans,
 * senddevice and usertype are Strings here, so they are set as text. Setters return this for
 * chaining, and String getters return "" for null.
 */
package com.drarodor.androidbaselibrary.entity;

public class MessageStateUpdateBean extends IMBean{
    private String act;
    /**
     * These defaults hold until a setter overrides them. An object built with only act, touserid,
     * msgid and uid still carries msgstate 2 and msgcode 200.
     */
    private int msgstate = 2;
    private String senddevice = "1";
    private String touserid;
    private String msgid;
    private int msgcode = 200;
    private String uid;
    private String usertype = "1";

    public String getAct() {
        return act == null ? "" : act;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsgid() {
        return msgid == null ? "" : msgid;
    }

    public int getMsgstate() {
        return msgstate;
    }

    public String getSenddevice() {
        return senddevice == null ? "" : senddevice;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUsertype() {
        return usertype == null ? "" : usertype;
    }

    public MessageStateUpdateBean setAct(String act) {
        this.act = act;
        return this;
    }

    public MessageStateUpdateBean setMsgcode(int msgcode) {
        this.msgcode = msgcode;
        return this;
    }

    public MessageStateUpdateBean setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
    }

    public MessageStateUpdateBean setMsgstate(int msgstate) {
        this.msgstate = msgstate;
        return this;
    }

    public MessageStateUpdateBean setSenddevice(String senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public MessageStateUpdateBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public MessageStateUpdateBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public MessageStateUpdateBean setUsertype(String usertype) {
        this.usertype = usertype;
        return this;
    }
}
