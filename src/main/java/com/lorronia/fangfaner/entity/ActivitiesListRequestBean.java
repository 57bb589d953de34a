/*
 * Request parameters for a paged activity list: creation time, group id, page index and page size.
 * Every setter returns this, so a request can be built in one chained expression. Unset ints stay
 * 0 and CreateTime stays null.
 */
package com.lorronia.fangfaner.entity;

public class ActivitiesListRequestBean {


    /**
     * CreateTime : string
     * GroupID : 0
     * PageIndex : 0
     * PageSize : 0
     */

    private String CreateTime;
    private int GroupID;
    private int PageIndex;
    private int PageSize;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getGroupID() {
        return GroupID;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public ActivitiesListRequestBean setCreateTime(String createTime) {
        CreateTime = createTime;
        return this;
    }

    public ActivitiesListRequestBean setGroupID(int groupID) {
        GroupID = groupID;
        return this;
    }

    public ActivitiesListRequestBean setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public ActivitiesListRequestBean setPageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }
}
