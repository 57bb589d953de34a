/*
 * Holds an integer premise id and its name, and is Serializable so it can go through Java
 * serialization. The name getter can return null.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

public class SearchJYHistoryBean implements Serializable{
    private int premiseId;
    private String premiseName;

    public int getPremiseId() {
        return premiseId;
    }

    public String getPremiseName() {
        return premiseName;
    }

    public void setPremiseId(int premiseId) {
        this.premiseId = premiseId;
    }

    public void setPremiseName(String premiseName) {
        this.premiseName = premiseName;
    }

}
