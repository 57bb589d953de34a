/*
 * Holds the filters and page number for a list request tied to a building: building code, area and
 * price range ids, a CountF text, min and max price and the page index. Setters return the bean
 * for chaining, and the three text getters return "" in place of null.
 */
package com.lorronia.fangfaner.entity;

public class RequestClinchListBean {

    /**
     * AreaRangeID : area
     * BuildingCode : 2
     * CountF : F
     * MaxPrice : 100
     * MinPrice : 100
     * PageIndex : 1
     * PriceRangeID : price
     */

    private String AreaRangeID;
    private int BuildingCode;
    private String CountF;
    /**
     * MaxPrice and MinPrice are doubles that default to 0. They are not checked against each other
     * or against the range ids, so a caller can send both an explicit range and a range id.
     */
    private double MaxPrice;
    private double MinPrice;
    /**
     * PageIndex is 0 unless set; the sample uses 1.
     */
    private int PageIndex;
    private String PriceRangeID;

    public String getAreaRangeID() {
        return AreaRangeID == null ? "" : AreaRangeID;
    }

    public int getBuildingCode() {
        return BuildingCode;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public String getPriceRangeID() {
        return PriceRangeID == null ? "" : PriceRangeID;
    }

    public RequestClinchListBean setAreaRangeID(String areaRangeID) {
        AreaRangeID = areaRangeID;
        return this;
    }

    public RequestClinchListBean setBuildingCode(int buildingCode) {
        BuildingCode = buildingCode;
        return this;
    }

    public RequestClinchListBean setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public RequestClinchListBean setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
        return this;
    }

    public RequestClinchListBean setMinPrice(double minPrice) {
        MinPrice = minPrice;
        return this;
    }

    public RequestClinchListBean setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public RequestClinchListBean setPriceRangeID(String priceRangeID) {
        PriceRangeID = priceRangeID;
        return this;
    }
}
