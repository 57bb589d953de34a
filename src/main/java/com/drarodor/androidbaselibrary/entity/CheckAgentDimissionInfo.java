/*
 * Carries the fields of one request message as a chainable bean: each string getter turns an unset
 * null into "", and each setter returns this, so a request can be filled in in one chained
 * expression.
 */
package com.drarodor.androidbaselibrary.entity;

public class CheckAgentDimissionInfo extends IMBean {
    private String act;//API接口
    private String checkuserid;//    被检验的用户uID
    /**
     * No default is set, so senddevice stays 0 until setSenddevice is called, and usertype
     * likewise; IMLinkManBean starts the same two fields at 1.
     */
    private int senddevice;
    private String uid;//	发送人uID
    private int usertype;//    发送人类型

    public String getAct() {
        return act == null ? "" : act;
    }

    public String getCheckuserid() {
        return checkuserid == null ? "" : checkuserid;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public int getUsertype() {
        return usertype;
    }

    public CheckAgentDimissionInfo setAct(String act) {
        this.act = act;
        return this;
    }

    public CheckAgentDimissionInfo setCheckuserid(String checkuserid) {
        this.checkuserid = checkuserid;
        return this;
    }

    public CheckAgentDimissionInfo setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public CheckAgentDimissionInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public CheckAgentDimissionInfo setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
