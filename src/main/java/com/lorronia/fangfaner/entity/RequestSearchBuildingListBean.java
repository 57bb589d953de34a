/*
 * Holds a building search query: keyword, position, result count, house type and a SearchAll
 * switch. All setters are plain except setSearchAll, which returns the bean.
 */
package com.lorronia.fangfaner.entity;

/**
 * 搜索楼盘列表请求类
 */
public class RequestSearchBuildingListBean {

    /**
     * KeyWord : 黄浦
     * TopNum : 2
     * HouseType : 2
     */


    private String keyWord;

    private double Longitude;

    private double Latitude;

    /**
     * TopNum starts at 15 rather than 0, so a bean built without setTopNum carries 15; the sample
     * shows 2.
     */
    private int TopNum = 15;

    private int HouseType;

    private int SearchAll = 0; //搜索周边城市

    public int getHouseType() {
        return HouseType;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getTopNum() {
        return TopNum;
    }

    /**
     * Despite the is prefix, this returns the int stored by setSearchAll, which is 0 unless
     * changed.
     */
    public int isSearchAll() {
        return this.SearchAll;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public RequestSearchBuildingListBean setSearchAll(int isSearchAll) {
        SearchAll = isSearchAll;
        return this;
    }

    public void setTopNum(int topNum) {
        TopNum = topNum;
    }
}
