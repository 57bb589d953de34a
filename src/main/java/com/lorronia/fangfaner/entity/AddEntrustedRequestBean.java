/*
 * Request body for adding an entrusted listing. It holds area, city and ShangQuan ids, building
 * id, name and address, contact, mobile, contents, entrust and source type, MessNo and a float
 * price. Every string getter returns "" when the field is null. Only setCityID returns this; the
 * other setters return void.
 */
package com.lorronia.fangfaner.entity;

/**
 * 新增委托发布房源接口 请求参数
 */

public class AddEntrustedRequestBean {

    /**
     * AReaID : 0
     * BuildingAddress : string
     * BuildingID : 0
     * BuildingName : string
     * CityID : 0
     * Contacts : string
     * Contents : string
     * EntrusteType : 0
     * MessNo : 0
     * Mobile : string
     * Price : 0
     * ShangQuanID : 0
     * SourceType : 0
     */

    private int AreaID;
    private String BuildingAddress;
    private int BuildingID;
    private String BuildingName;
    private int CityID;
    private String Contacts;
    private String Contents;
    private int EntrusteType;
    private int MessNo;
    private String Mobile;
    /**
     * Price is a float, unlike the int prices in AddDemandBean, so fractional amounts are kept
     * within float precision; for example, 1.5 stays 1.5.
     */
    private float Price;
    private int ShangQuanID;
    private int SourceType;

    /**
     * getAReaID and setAReaID read and write the AreaID field.
     */
    public int getAReaID() {
        return AreaID;
    }

    public String getBuildingAddress() {
        return BuildingAddress==null?"":BuildingAddress;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public String getBuildingName() {
        return BuildingName==null?"":BuildingName;
    }

    public int getCityID() {
        return CityID;
    }

    public String getContacts() {
        return Contacts==null?"":Contacts;
    }

    public String getContents() {
        return Contents==null?"":Contents;
    }

    public int getEntrusteType() {
        return EntrusteType;
    }

    public int getMessNo() {
        return MessNo;
    }

    public String getMobile() {
        return Mobile==null?"":Mobile;
    }

    public float getPrice() {
        return Price;
    }

    public int getShangQuanID() {
        return ShangQuanID;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setAReaID(int AReaID) {
        this.AreaID = AReaID;
    }

    public void setBuildingAddress(String BuildingAddress) {
        this.BuildingAddress = BuildingAddress;
    }

    public void setBuildingID(int BuildingID) {
        this.BuildingID = BuildingID;
    }

    public void setBuildingName(String BuildingName) {
        this.BuildingName = BuildingName;
    }

    /**
     * Returns this so a call can follow in the same expression; every other setter here returns
     * void.
     */
    public AddEntrustedRequestBean setCityID(int CityID) {
        this.CityID = CityID;
        return this;
    }

    public void setContacts(String Contacts) {
        this.Contacts = Contacts;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public void setEntrusteType(int EntrusteType) {
        this.EntrusteType = EntrusteType;
    }

    public void setMessNo(int MessNo) {
        this.MessNo = MessNo;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public void setShangQuanID(int ShangQuanID) {
        this.ShangQuanID = ShangQuanID;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }
}
