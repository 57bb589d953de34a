/*
 * Carries one request's action name and sender fields as a chainable bean with null-safe string
 * getters.
 */
package com.drarodor.androidbaselibrary.entity;

public class IMLinkManBean extends IMBean {
    private String act;//API接口
    /**
     * senddevice and usertype both start at 1, so an unset bean reports 1 for each, unlike
     * CheckAgentDimissionInfo, whose matching fields start at 0.
     */
    private int senddevice = 1;
    private String uid;//	发送人uID
    private int usertype = 1;//    发送人类型

    public String getAct() {
        return act == null ? "" : act;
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

    public IMLinkManBean setAct(String act) {
        this.act = act;
        return this;
    }

    public IMLinkManBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public IMLinkManBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public IMLinkManBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
