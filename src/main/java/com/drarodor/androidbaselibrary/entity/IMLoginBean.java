/*
 * Holds the fields of a login request: act, user type, send device, name and uid. Every setter
 * returns the same object so calls can be chained, and string getters give a default instead of
 * null.
 */
package com.drarodor.androidbaselibrary.entity;

//IM登录
public class IMLoginBean extends IMBean{
    private int usertype = 1;
    private String act;
    private int senddevice = 1;
    private String name;
    private String uid;

    public String getAct() {
        // An unset act reads as "sign", unlike the other beans here, whose act falls back to "".
        return act == null ? "sign" : act;
    }

    public String getName() {
        return name == null ? "" : name;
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

    public IMLoginBean setAct(String act) {
        this.act = act;
        return this;
    }

    public IMLoginBean setName(String name) {
        this.name = name;
        return this;
    }

    public IMLoginBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public IMLoginBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public IMLoginBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
