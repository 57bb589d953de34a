/*
 * Carries a Name together with a Color and a BgColor string, in the form of the sample's
 * "#008c10". Each getter returns "" instead of null, and each setter returns this so calls chain.
 */
package com.lorronia.fangfaner.entity;

public class MarkBean {

    /**
     * BgColor : #008c10
     * Color : #008c10
     * Name : 超霸
     */

    private String BgColor;
    private String Color;
    private String Name;

    public String getBgColor() {
        return null == BgColor ? "" : BgColor;
    }

    public MarkBean setBgColor(String bgColor) {
        BgColor = bgColor;
        return this;
    }

    public String getColor() {
        return null == Color ? "" : Color;
    }

    public MarkBean setColor(String color) {
        Color = color;
        return this;
    }

    public String getName() {
        return null == Name ? "" : Name;
    }

    public MarkBean setName(String name) {
        Name = name;
        return this;
    }
}
