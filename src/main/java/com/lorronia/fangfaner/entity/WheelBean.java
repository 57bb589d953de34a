/*
 * Holds a single name; setName returns this for chaining and getName turns null into an empty
 * string.
 */
package com.lorronia.fangfaner.entity;

public class WheelBean {
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public WheelBean setName(String name) {
        this.name = name;
        return this;
    }
}
