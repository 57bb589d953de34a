/*
 * Two-int value object whose setters return this, so both values can be set in one chain, for
 * example new DeleteShangOfficeChangRequestBean().setInfoID(5).setInfoType(1).
 */
package com.lorronia.fangfaner.entity;

public class DeleteShangOfficeChangRequestBean {

    private int InfoID;
    private int InfoType;

    /**
     * Sets both fields to 0, the same value Java already gives an int field, so a bean that is
     * built and never set carries 0 for each.
     */
    public DeleteShangOfficeChangRequestBean() {
        InfoID = 0;
        InfoType = 0;
    }

    public int getInfoID() {
        return InfoID;
    }

    public int getInfoType() {
        return InfoType;
    }

    public DeleteShangOfficeChangRequestBean setInfoID(int InfoID) {
        this.InfoID = InfoID;
        return this;
    }

    public DeleteShangOfficeChangRequestBean setInfoType(int InfoType) {
        this.InfoType = InfoType;
        return this;
    }
}
