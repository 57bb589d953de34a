/*
 * Request body for adding a customer demand. It holds a city id, area and ShangQuan id strings,
 * contact and mobile, free-text contents, CountF, CountT and CountW, demand and source type,
 * MessNo, and minimum and maximum area and price as ints. The string getters except getContents
 * return "" in place of null. Nothing here keeps a minimum at or below its maximum; values are
 * stored exactly as set.
 */
package com.lorronia.fangfaner.entity;

/**
 * 新增客户需求
 */

public class AddDemandBean {


    /**
     * AreaIDs : string
     * CityID : 0
     * Contacts : string
     * Contents : string
     * CountF : 0
     * CountT : 0
     * CountW : 0
     * DemandType : 0
     * MaxArea : 0
     * MaxPrice : 0
     * MessNo : 0
     * MinArea : 0
     * MinPrice : 0
     * Mobile : string
     * ShangQuanIDs : string
     * SourceType : 0
     */

    private String AreaIDs;
    /**
     * Int fields default to 0, so an unset id, count or bound cannot be told apart from an
     * explicit 0.
     */
    private int CityID;
    private String Contacts;
    private String Contents;
    private int CountF;
    private int CountT;
    private int CountW;
    private int DemandType;
    private int MaxArea;
    private int MaxPrice;
    private int MessNo;
    private int MinArea;
    private int MinPrice;
    private String Mobile;
    private String ShangQuanIDs;
    private int SourceType;

    /**
     * AreaIDs and ShangQuanIDs are single strings. How several ids are joined inside them is up to
     * the caller.
     */
    public String getAreaIDs() {
        return AreaIDs==null?"":AreaIDs;
    }

    public int getCityID() {
        return CityID;
    }

    public String getContacts() {
        return Contacts==null?"":Contacts;
    }

    /**
     * This is the one string getter here that can return null; the "" fallback for Contents lives
     * in setContents instead.
     */
    public String getContents() {
        return Contents;
    }

    public int getCountF() {
        return CountF;
    }

    public int getCountT() {
        return CountT;
    }

    public int getCountW() {
        return CountW;
    }

    public int getDemandType() {
        return DemandType;
    }

    public int getMaxArea() {
        return MaxArea;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMessNo() {
        return MessNo;
    }

    public int getMinArea() {
        return MinArea;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public String getMobile() {
        return Mobile==null?"":Mobile;
    }

    public String getShangQuanIDs() {
        return ShangQuanIDs==null?"":ShangQuanIDs;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setAreaIDs(String AreaIDs) {
        this.AreaIDs = AreaIDs;
    }

    /**
     * Only setCityID returns this, so a chain can start with it but cannot continue through the
     * void setters.
     */
    public AddDemandBean setCityID(int CityID) {
        this.CityID = CityID;
        return this;
    }

    public void setContacts(String Contacts) {
        this.Contacts = Contacts;
    }

    /**
     * Stores the raw value, even null, and returns it with null replaced by "". For example,
     * setContents(null) leaves Contents null and returns "". It returns a String, not this, so it
     * cannot be chained.
     */
    public String setContents(String Contents) {
        this.Contents = Contents;
        return Contents==null?"":Contents;
    }

    public void setCountF(int CountF) {
        this.CountF = CountF;
    }

    public void setCountT(int CountT) {
        this.CountT = CountT;
    }

    public void setCountW(int CountW) {
        this.CountW = CountW;
    }

    public void setDemandType(int DemandType) {
        this.DemandType = DemandType;
    }

    public void setMaxArea(int MaxArea) {
        this.MaxArea = MaxArea;
    }

    public void setMaxPrice(int MaxPrice) {
        this.MaxPrice = MaxPrice;
    }

    public void setMessNo(int MessNo) {
        this.MessNo = MessNo;
    }

    public void setMinArea(int MinArea) {
        this.MinArea = MinArea;
    }

    public void setMinPrice(int MinPrice) {
        this.MinPrice = MinPrice;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setShangQuanIDs(String ShangQuanIDs) {
        this.ShangQuanIDs = ShangQuanIDs;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }
}
