/*
 * Request parameters for one page of a list tied to a new-house ID. Each setter returns the same
 * instance, so a request can be built in one chain, e.g. new
 * DynamicListRequestBean().setNewHouseId(id).setPageIndex(1).setPageSize(10).
 */
package com.lorronia.fangfaner.entity;

public class DynamicListRequestBean {
    /**
     * NewHouseId :
     * pageIndex : 0
     * pageSize : 0
     */

    private String NewHouseId;
    private int pageIndex;
    private int pageSize;

    public String getNewHouseId() {
        // A null ID comes back as an empty string, so callers never see null, even if the setter
        // was never called.
        return NewHouseId==null?"":NewHouseId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public DynamicListRequestBean setNewHouseId(String newHouseId) {
        NewHouseId = newHouseId;
        return this;
    }

    public DynamicListRequestBean setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public DynamicListRequestBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
