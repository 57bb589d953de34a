/*
 * Carries the query for a community list: keywords, page index, sort code, a price range, a
 * latitude and longitude pair, and an id field that has no sample entry. Every setter returns the
 * bean, and getKeyWords returns "" for null.
 */
package com.lorronia.fangfaner.entity;

public class RequestCommunityListBean {

    /**
     * KeyWords : 关键字
     * PageIndex : 0
     * Longitude : 0.0
     * Sort : 0
     * PriceMin : 100
     * PriceMax : 100
     * Latitude : 0.0
     */

    private String KeyWords;
    private int PageIndex;
    /**
     * Longitude and Latitude default to 0.0, which is also the sample value, so an unset position
     * cannot be told apart from a real zero coordinate.
     */
    private double Longitude;
    /**
     * Sort and PageIndex are ints with no range check; the sample gives 0 for both.
     */
    private int Sort;
    private double PriceMin;
    private double PriceMax;
    private double Latitude;
    private int id;

    public int getId() {
        return id;
    }

    public String getKeyWords() {
        return KeyWords == null ? "" : KeyWords;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public double getPriceMax() {
        return PriceMax;
    }

    public double getPriceMin() {
        return PriceMin;
    }

    public int getSort() {
        return Sort;
    }

    public RequestCommunityListBean setId(int id) {
        this.id = id;
        return this;
    }

    public RequestCommunityListBean setKeyWords(String keyWords) {
        KeyWords = keyWords;
        return this;
    }

    public RequestCommunityListBean setLatitude(double latitude) {
        Latitude = latitude;
        return this;
    }

    public RequestCommunityListBean setLongitude(double longitude) {
        Longitude = longitude;
        return this;
    }

    public RequestCommunityListBean setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public RequestCommunityListBean setPriceMax(double priceMax) {
        PriceMax = priceMax;
        return this;
    }

    public RequestCommunityListBean setPriceMin(double priceMin) {
        PriceMin = priceMin;
        return this;
    }

    public RequestCommunityListBean setSort(int sort) {
        Sort = sort;
        return this;
    }
}
