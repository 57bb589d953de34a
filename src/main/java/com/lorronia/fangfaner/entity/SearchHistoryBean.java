/*
 * Records one search entry: keyword and display-name text, integer ids and a type, a house type, a
 * coordinate pair and an integer flag. Equality and the hash code use only the two strings and the
 * four integers id, superId, searchType and HouseType. So two entries that differ only in Lat, Lon
 * or hasData count as one, for example in List.contains or a HashSet. Setters chain by returning
 * this, and toString prints every field.
 */
package com.lorronia.fangfaner.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {

    /**
     * Both strings start as "", and their getters turn null into "". This lets equals and hashCode
     * call methods on them without null checks.
     */
    private String keyWord = "";
    private String histoyName = "";
    private int id;
    private int superId;
    private int searchType ;
    private int HouseType;
    private double Lat;
    private double Lon;
    private int hasData;


    /**
     * Requires the exact class, so a subclass instance never equals a SearchHistoryBean. Strings
     * are compared through the null-mapping getters, so a null keyword equals an empty one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (SearchHistoryBean.class != obj.getClass())
            return false;
        if (obj instanceof SearchHistoryBean){
            final SearchHistoryBean other = (SearchHistoryBean) obj;
            if (!StringUtils.equals(getKeyWord(), other.getKeyWord()))
                return false;
            if (!StringUtils.equals(getHistoyName(), other.getHistoyName()))
                return false;
            if (id != other.getId())
                return false;
            if (superId != other.getSuperId())
                return false;
            if (searchType != other.getSearchType())
                return false;
            if (HouseType != other.getHouseType())
                return false;
            return true;
        }
        return  super.equals(obj);
    }

    /**
     * Folds the same six values that equals uses, with the usual multiplier 31. For example,
     * keyword "", name "", id 1 and the rest 0 gives 0, 0, 1, 31, 961, then 29791.
     */
    @Override
    public int hashCode() {
        int result = getKeyWord().hashCode();
        result = 31 * result + getHistoyName().hashCode();
        result = 31 * result + id;
        result = 31 * result + superId;
        result = 31 * result + searchType;
        result = 31 * result + HouseType;
        return result;
    }

    public int getHasData() {
        return hasData;
    }

    public String getHistoyName() {
        return histoyName == null ? "" : histoyName;
    }

    public int getHouseType() {
        return HouseType;
    }

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public double getLat() {
        return Lat;
    }

    public double getLon() {
        return Lon;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getSuperId() {
        return superId;
    }

    public SearchHistoryBean setHasData(int hasData) {
        this.hasData = hasData;
        return this;
    }

    public SearchHistoryBean setHistoyName(String histoyName) {
        this.histoyName = histoyName;
        return this;
    }

    public SearchHistoryBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }

    public SearchHistoryBean setId(int id) {
        this.id = id;
        return this;
    }

    public SearchHistoryBean setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }

    public SearchHistoryBean setLat(double lat) {
        Lat = lat;
        return this;
    }

    public SearchHistoryBean setLon(double lon) {
        Lon = lon;
        return this;
    }

    public SearchHistoryBean setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public SearchHistoryBean setSuperId(int superId) {
        this.superId = superId;
        return this;
    }

    /**
     * Prints the raw fields, so a null keyword shows as null here even though getKeyWord would
     * return "".
     */
    @Override
    public String toString() {
        return "SearchHistoryBean{" +
                "id=" + id +
                ", superId=" + superId +
                ", searchType=" + searchType +
                ", keyWord='" + keyWord + '\'' +
                ", HouseType=" + HouseType +
                ", histoyName='" + histoyName + '\'' +
                ", Lat=" + Lat +
                ", Lon=" + Lon +
                ", hasData=" + hasData +
                '}';
    }
}
