/*
 * Describes one selectable house type: its label, numeric id and a selection flag. Setters return
 * this so calls can be chained, and getType returns an empty string instead of null.
 */
package com.lorronia.fangfaner.entity;

public class SubscribeHouseTypeBean {
    private String Type;
    private int TypeId;
    private boolean isSelect;

    public String getType() {
        return Type == null ? "" : Type;
    }

    public SubscribeHouseTypeBean setType(String type) {
        Type = type;
        return this;
    }


    public int getTypeId() {
        return TypeId;
    }

    public SubscribeHouseTypeBean setTypeId(int typeId) {
        TypeId = typeId;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public SubscribeHouseTypeBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
