/*
 * Holds two int image values, a text label and a checked flag, with accessors that only read and
 * write the matching field.
 */
package com.lorronia.fangfaner.entity;

public class HouseLocationInfo {
    private int image_on;
    private int image_off;
    private String text;
    private boolean ischeck;

    public int getImage_on() {
        return image_on;
    }

    public void setImage_on(int image_on) {
        this.image_on = image_on;
    }

    public int getImage_off() {
        return image_off;
    }

    public void setImage_off(int image_off) {
        this.image_off = image_off;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the flag stored by setIscheck; it stays false until set.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
