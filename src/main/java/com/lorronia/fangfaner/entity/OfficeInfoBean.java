/*
 * Holds a key/value pair of strings. Both fields start as empty strings, the getters turn a later
 * null back into an empty string, and the setters return this for chaining.
 */
package com.lorronia.fangfaner.entity;

public class OfficeInfoBean {
    String key = "", value = "";

    public String getKey() {
        return key == null ? "" : key;
    }

    public OfficeInfoBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public OfficeInfoBean setValue(String value) {
        this.value = value;
        return this;
    }
}
