/*
 * Holds a title and a selected flag for one item. The title getter returns an empty string for
 * null, the flag starts false, and both setters return this for chaining.
 */
package com.lorronia.fangfaner.entity;

public class PeripheryIconBean {
    String peripheryTitle;
    boolean isSelect;

    public String getPeripheryTitle() {
        return peripheryTitle == null ? "" : peripheryTitle;
    }

    public PeripheryIconBean setPeripheryTitle(String peripheryTitle) {
        this.peripheryTitle = peripheryTitle;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public PeripheryIconBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
