/*
 * Carries paging and identity parameters as Strings plus an int IsCompare. Each String getter
 * returns "" in place of null, and each setter returns this, so one can be built in a single
 * chained expression such as new ConcernPresenterBean().setPageIndex("1").setPageSize("10").
 */
package com.lorronia.fangfaner.entity;

public class ConcernPresenterBean {

    private String CookieID;
    private String UnionID;
    private String InfoType;
    /**
     * PageSize and PageIndex are Strings, so numeric paging values are passed as text and nothing
     * here checks that they are numeric.
     */
    private String PageSize;
    private String PageIndex;
    /**
     * IsCompare is an int that defaults to 0 when never set.
     */
    private int IsCompare;

    public String getCookieID() {
        return CookieID==null?"":CookieID;
    }

    public String getInfoType() {
        return InfoType==null?"":InfoType;
    }

    public int getIsCompare() {
        return IsCompare;
    }

    public String getPageIndex() {
        return PageIndex==null?"":PageIndex;
    }

    public String getPageSize() {
        return PageSize==null?"":PageSize;
    }

    public String getUnionID() {
        return UnionID==null?"":UnionID;
    }

    public ConcernPresenterBean setCookieID(String CookieID) {
        this.CookieID = CookieID;
        return this;
    }

    public ConcernPresenterBean setInfoType(String InfoType) {
        this.InfoType = InfoType;
        return this;
    }

    public ConcernPresenterBean setIsCompare(int IsCompare) {
        this.IsCompare = IsCompare;
        return this;
    }

    public ConcernPresenterBean setPageIndex(String PageIndex) {
        this.PageIndex = PageIndex;
        return this;
    }

    public ConcernPresenterBean setPageSize(String PageSize) {
        this.PageSize = PageSize;
        return this;
    }

    public ConcernPresenterBean setUnionID(String UnionID) {
        this.UnionID = UnionID;
        return this;
    }
}
