/*
 * Holds one item's text with its text color and background color, all as strings. Each getter
 * turns a null field into an empty string, so an unset color reads as "" rather than null.
 */
package com.lorronia.fangfaner.entity;

public class FlowListBean {

    public String getText() {
        return null == text ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;

    private String textColor;
    private String bgColor;

    public String getBgColor() {
        return null == bgColor ? "" : bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return null == textColor ? "" : textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
