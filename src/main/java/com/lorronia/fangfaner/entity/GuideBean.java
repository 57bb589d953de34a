/*
 * Holds one guide entry's resource id and a button flag; both setters return this, so an entry can
 * be built in one chained expression.
 */
package com.lorronia.fangfaner.entity;

public class GuideBean {
    private boolean isButton;
    private int resId;

    public int getResId() {
        return resId;
    }

    public boolean isButton() {
        return isButton;
    }

    public GuideBean setButton(boolean button) {
        isButton = button;
        return this;
    }

    public GuideBean setResId(int resId) {
        this.resId = resId;
        return this;
    }
}
