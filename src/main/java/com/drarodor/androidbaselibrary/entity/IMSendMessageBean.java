/*
 * Carries one custom message: sender uid and name, target id and name, text, message id, code,
 * user type and send device. Setters return this, so a message can be built in one chained
 * expression. Each String getter returns "" in place of null, so callers can concatenate or
 * compare results without null checks.
 */
package com.drarodor.androidbaselibrary.entity;

//发送自定义消息实体
public class IMSendMessageBean extends IMBean{
    private String act;
    private int senddevice = 1;
    /**
     * code has no initializer, so it stays 0 until setCode is called, while senddevice and
     * usertype start at 1.
     */
    private int code;
    private String msg;
    private String msgid;
    private String name;
    private String touserid;
    private String tousername;
    private String uid;
    private int usertype=1;

    public String getAct() {
        return act == null ? "" : act;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unset or null msg reads as "", so an empty message and a missing one look the same to
     * callers.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getMsgid() {
        return msgid == null ? "" : msgid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public String getTousername() {
        return tousername == null ? "" : tousername;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMSendMessageBean setAct(String act) {
        this.act = act;
        return this;
    }

    public IMSendMessageBean setCode(int code) {
        this.code = code;
        return this;
    }

    public IMSendMessageBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public IMSendMessageBean setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
    }

    public IMSendMessageBean setName(String name) {
        this.name = name;
        return this;
    }

    public IMSendMessageBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public IMSendMessageBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public IMSendMessageBean setTousername(String tousername) {
        this.tousername = tousername;
        return this;
    }

    public IMSendMessageBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public IMSendMessageBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
