/*
 * Collects the values of a subscription-change request: an Id, a CityID, min/max ranges for area
 * and price, CountF, CountT and CountW, a MarkCode and MarkName, and three position strings. Each
 * setter returns this, so a request can be built in one chained expression. Each String getter
 * returns "" instead of null. Int fields start at 0, matching the all-zero sample. It implements
 * Serializable, and all of its fields are ints or Strings.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

public class ModifySubscriptionsRequestBean implements Serializable {

    /**
     * AreaMax : 0
     * AreaMin : 0
     * CityID : 0
     * CountF : 0
     * CountT : 0
     * CountW : 0
     * Id : 0
     * MarkCode :
     * MarkName :
     * Position1 :
     * Position2 :
     * Position3 :
     * PriceMax : 0
     * PriceMin : 0
     */

    private int AreaMax;
    /**
     * The AreaMin/AreaMax and PriceMin/PriceMax pairs are stored exactly as given. No setter
     * checks that a minimum stays at or below its maximum, and 0 cannot be told apart from a bound
     * that was never set.
     */
    private int AreaMin;
    private int CityID;
    private int CountF;
    private int CountT;
    private int CountW;
    private int Id;
    /**
     * MarkCode and MarkName are independent Strings; nothing here keeps them consistent with each
     * other.
     */
    private String MarkCode;
    private String MarkName;
    /**
     * Position1 to Position3 are stored separately, and any unset one reads as "" through its
     * getter.
     */
    private String Position1;
    private String Position2;
    private String Position3;
    private int PriceMax;
    private int PriceMin;

    public int getAreaMax() {
        return AreaMax;
    }

    public ModifySubscriptionsRequestBean setAreaMax(int areaMax) {
        AreaMax = areaMax;
        return this;
    }

    public int getAreaMin() {
        return AreaMin;
    }

    public ModifySubscriptionsRequestBean setAreaMin(int areaMin) {
        AreaMin = areaMin;
        return this;
    }

    public int getCityID() {
        return CityID;
    }

    public ModifySubscriptionsRequestBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public int getCountF() {
        return CountF;
    }

    public ModifySubscriptionsRequestBean setCountF(int countF) {
        CountF = countF;
        return this;
    }

    public int getCountT() {
        return CountT;
    }

    public ModifySubscriptionsRequestBean setCountT(int countT) {
        CountT = countT;
        return this;
    }

    public int getCountW() {
        return CountW;
    }

    public ModifySubscriptionsRequestBean setCountW(int countW) {
        CountW = countW;
        return this;
    }

    public int getId() {
        return Id;
    }

    public ModifySubscriptionsRequestBean setId(int id) {
        Id = id;
        return this;
    }

    public String getMarkCode() {
        return null == MarkCode ? "" : MarkCode;
    }

    public ModifySubscriptionsRequestBean setMarkCode(String markCode) {
        MarkCode = markCode;
        return this;
    }

    public String getMarkName() {
        return null == MarkName ? "" : MarkName;
    }

    public ModifySubscriptionsRequestBean setMarkName(String markName) {
        MarkName = markName;
        return this;
    }

    public String getPosition1() {
        return null == Position1 ? "" : Position1;
    }

    public ModifySubscriptionsRequestBean setPosition1(String position1) {
        Position1 = position1;
        return this;
    }

    public String getPosition2() {
        return null == Position2 ? "" : Position2;
    }

    public ModifySubscriptionsRequestBean setPosition2(String position2) {
        Position2 = position2;
        return this;
    }

    public String getPosition3() {
        return null == Position3 ? "" : Position3;
    }

    public ModifySubscriptionsRequestBean setPosition3(String position3) {
        Position3 = position3;
        return this;
    }

    public int getPriceMax() {
        return PriceMax;
    }

    public ModifySubscriptionsRequestBean setPriceMax(int priceMax) {
        PriceMax = priceMax;
        return this;
    }

    public int getPriceMin() {
        return PriceMin;
    }

    public ModifySubscriptionsRequestBean setPriceMin(int priceMin) {
        PriceMin = priceMin;
        return this;
    }
}
