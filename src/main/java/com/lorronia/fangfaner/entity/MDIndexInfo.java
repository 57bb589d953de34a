/*
 * Holds a single int flag, IsFirstStart, with a getter and setter; it reads 0 until set.
 */
package com.lorronia.fangfaner.entity;

public class MDIndexInfo {
    private int IsFirstStart;

    public int getIsFirstStart() {
        return IsFirstStart;
    }

    public void setIsFirstStart(int isFirstStart) {
        IsFirstStart = isFirstStart;
    }
}
