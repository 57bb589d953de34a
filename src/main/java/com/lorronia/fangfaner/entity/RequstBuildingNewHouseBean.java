/*
 * Holds paging parameters for a building's house list: building code, house type, page index and
 * page size. Each is an int with a plain getter and setter and no range checks.
 */
package com.lorronia.fangfaner.entity;

public class RequstBuildingNewHouseBean {

    /**
     * BuildingCode : 389
     * PageIndex : 1
     * PageSize : 1
     * HouseType : 2
     */

    private int BuildingCode;
    private int PageIndex;
    /**
     * PageSize and PageIndex are 0 until set; the sample sets both to 1.
     */
    private int PageSize;
    private int HouseType;

    public int getBuildingCode() {
        return BuildingCode;
    }

    public int getHouseType() {
        return HouseType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setBuildingCode(int buildingCode) {
        BuildingCode = buildingCode;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
