/*
 * Pairs an integer house-type id and a name with a selected flag, so a list of these can track
 * which types are chosen. The name getter turns null into "", and setters return this for
 * chaining.
 */
package com.lorronia.fangfaner.entity;

public class SearchHouseTypeList {

    private int houseTypeId;
    private String houseTypeName;

    private boolean isSelecte;

    public int getHouseTypeId() {
        return houseTypeId;
    }

    public String getHouseTypeName() {
        return houseTypeName == null ? "" : houseTypeName;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public SearchHouseTypeList setHouseTypeId(int houseTypeId) {
        this.houseTypeId = houseTypeId;
        return this;
    }

    public SearchHouseTypeList setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
        return this;
    }

    public SearchHouseTypeList setSelecte(boolean selecte) {
        isSelecte = selecte;
        return this;
    }
}
