/*
 * Holds an act, a target user id, the sender's uid, user type and send device. Setters return this
 * for chaining, and every string getter yields "" rather than null.
 */
package com.drarodor.androidbaselibrary.entity;

//IM 发送消息
public class IMMessageBean extends IMBean{
    private String act;
    /**
     * Both int fields start at 1, so an object built without setSenddevice or setUsertype still
     * reports 1 for each.
     */
    private int senddevice = 1;
    private String touserid;
    private String uid;
    private int usertype=1;

    public String getAct() {
        return act == null ? "" : act;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMMessageBean setAct(String act) {
        this.act = act;
        return this;
    }

    public IMMessageBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public IMMessageBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public IMMessageBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public IMMessageBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
