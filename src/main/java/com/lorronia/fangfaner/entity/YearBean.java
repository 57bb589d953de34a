/*
 * Pairs a year string with a selection flag; setters chain, getYear replaces null with an empty
 * string, and both fields are package-private.
 */
package com.lorronia.fangfaner.entity;

public class YearBean {
    boolean selecte;
    String year;

    public boolean isSelecte() {
        return selecte;
    }

    public YearBean setSelecte(boolean selecte) {
        this.selecte = selecte;
        return this;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    public YearBean setYear(String year) {
        this.year = year;
        return this;
    }
}
