/*
 * Holds one selectable parameter entry: an id, a parameter id, a name and a selected flag. Every
 * setter returns this, so calls chain, as in new LocationAllBean().setId(1).setSlecte(true).
 */
package com.lorronia.fangfaner.entity;

public class LocationAllBean {

    private int id;
    private int ParamID;
    private String ParamName;
    private boolean isSlecte;

    public int getId() {
        return id;
    }

    public int getParamID() {
        return ParamID;
    }

    public String getParamName() {
        // Returns "" instead of null, so a name that was never set or was set to null still yields
        // a usable string. The field itself keeps null.
        return ParamName == null ? "" : ParamName;
    }

    public boolean isSlecte() {
        return isSlecte;
    }

    public LocationAllBean setId(int id) {
        this.id = id;
        return this;
    }

    public LocationAllBean setParamID(int paramID) {
        ParamID = paramID;
        return this;
    }

    public LocationAllBean setParamName(String paramName) {
        ParamName = paramName;
        return this;
    }

    public LocationAllBean setSlecte(boolean slecte) {
        isSlecte = slecte;
        return this;
    }
}
