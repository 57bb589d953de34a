/*
 * Holds the filter, map, paging and keyword values for a house listing request, built by chaining
 * setters because every setter stores its argument and returns the same instance. Getters for text
 * fields turn null into an empty string, so a caller reading them to build request parameters
 * never gets null. Numeric fields fall back to Java's zero defaults when unset, except the page
 * index and page size. toString reads the raw fields instead of the getters, so an unset text
 * field prints as null there.
 */
package com.lorronia.fangfaner.entity;

/**
 * 房源接口参数
 */
public class HouseRequstBean {

    /**
     * 户型面积
     */
    private String CompletionValue;
    /**
     * 户型(房间)
     */
    private String CountF;
    /**
     * 装修类型(多个)
     */
    private String DecorateTypeID;
    /**
     * 所在楼层(多个)
     */
    private String FloorNum;
    /**
     * 户型
     */
    private int HouseType;
    /**
     * 纬度
     */
    private double Latitude;
    /**
     * 行政归属
     */
    private int LayerId;
    /**
     * 经度
     */
    private double Longitude;
    /**
     * 标签id
     */
    private String MarkName;
    /**
     * 朝向(多个以,分割)
     */
    private String Orientation;
    /**
     * 物业类型(多个以,分割)
     */
    private String PurposeType;
    /**
     * 租用方式(多个)
     */
    private String RentalMode;

    /**
     * Plain int with no initializer, so a request that never calls setIsMap carries 0.
     */
    private int IsMap;
    /**
     * 楼盘ID
     */
    private int BuildingID;
    /**
     * 搜索关键字
     */
    private String KeyWord;
    //页码
    private int PageIndex = 1;
    /**
     * A fresh instance asks for page 1 (not 0) with a page size of 20; within this class the page
     * size is only read by toString.
     */
    private int PageSize = 20;

    /**
     * 声明人ID
     */
    private int AgentID;

    public int getAgentID() {
        return AgentID;
    }

    /**
     * Fluent like every other setter here, e.g. new
     * HouseRequstBean().setAgentID(5).setPageIndex(2) yields one object with both values set.
     */
    public HouseRequstBean setAgentID(int agentID) {
        AgentID = agentID;
        return this;
    }

    /**
     * 城市
     */
    private int CityID;

    /**
     * CityID is not part of the toString output, so a logged request does not show the city even
     * when one was set.
     */
    public HouseRequstBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public int getBuildingID() {
        return BuildingID;
    }

    public String getKeyWord() {
        // Null-safe read: an unset keyword comes back as "" rather than null, the same fallback
        // every String getter in this class uses.
        return KeyWord == null ? "" : KeyWord;
    }

    public HouseRequstBean setKeyWord(String keyWord) {
        KeyWord = keyWord;
        return this;
    }

    public HouseRequstBean setBuildingID(int buildingID) {
        BuildingID = buildingID;
        return this;
    }

    public int getIsMap() {
        return IsMap;
    }

    public HouseRequstBean setIsMap(int isMap) {
        IsMap = isMap;
        return this;
    }


    /**
     * Example: with CompletionValue never set, this returns "" while toString shows
     * CompletionValue='null', because toString reads the field directly.
     */
    public String getCompletionValue() {
        return CompletionValue == null ? "" : CompletionValue;
    }

    public HouseRequstBean setCompletionValue(String completionValue) {
        CompletionValue = completionValue;
        return this;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    public HouseRequstBean setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public String getDecorateTypeID() {
        return DecorateTypeID == null ? "" : DecorateTypeID;
    }

    public HouseRequstBean setDecorateTypeID(String decorateTypeID) {
        DecorateTypeID = decorateTypeID;
        return this;
    }

    public String getFloorNum() {
        return FloorNum == null ? "" : FloorNum;
    }

    public HouseRequstBean setFloorNum(String floorNum) {
        FloorNum = floorNum;
        return this;
    }

    public int getHouseType() {
        return HouseType;
    }

    public HouseRequstBean setHouseType(int houseType) {
        HouseType = houseType;
        return this;
    }

    public double getLatitude() {
        return Latitude;
    }

    /**
     * Coordinates are doubles defaulting to 0.0, so an unset latitude or longitude reads back as
     * 0.0, the same value as a real zero coordinate.
     */
    public HouseRequstBean setLatitude(double latitude) {
        Latitude = latitude;
        return this;
    }

    public int getLayerId() {
        return LayerId;
    }

    public HouseRequstBean setLayerId(int layerId) {
        LayerId = layerId;
        return this;
    }

    public double getLongitude() {
        return Longitude;
    }

    public HouseRequstBean setLongitude(double longitude) {
        Longitude = longitude;
        return this;
    }

    public String getMarkName() {
        return MarkName == null ? "" : MarkName;
    }

    public HouseRequstBean setMarkName(String markName) {
        MarkName = markName;
        return this;
    }

    public String getOrientation() {
        return Orientation == null ? "" : Orientation;
    }

    public HouseRequstBean setOrientation(String orientation) {
        Orientation = orientation;
        return this;
    }

    public String getPurposeType() {
        return PurposeType == null ? "" : PurposeType;
    }

    public HouseRequstBean setPurposeType(String purposeType) {
        PurposeType = purposeType;
        return this;
    }

    public String getRentalMode() {
        return RentalMode == null ? "" : RentalMode;
    }

    public HouseRequstBean setRentalMode(String rentalMode) {
        RentalMode = rentalMode;
        return this;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    /**
     * Stored without any range check; 0 or a negative index is kept as given and replaces the
     * default of 1.
     */
    public HouseRequstBean setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    @Override
    public String toString() {
        // Concatenates every field except CityID in declaration order; nulls appear as the text
        // null and ints or doubles as their decimal form.
        return "HouseRequstBean{" +
                "CompletionValue='" + CompletionValue + '\'' +
                ", CountF='" + CountF + '\'' +
                ", DecorateTypeID='" + DecorateTypeID + '\'' +
                ", FloorNum='" + FloorNum + '\'' +
                ", HouseType=" + HouseType +
                ", Latitude=" + Latitude +
                ", LayerId=" + LayerId +
                ", Longitude=" + Longitude +
                ", MarkName='" + MarkName + '\'' +
                ", Orientation='" + Orientation + '\'' +
                ", PurposeType='" + PurposeType + '\'' +
                ", RentalMode='" + RentalMode + '\'' +
                ", IsMap=" + IsMap +
                ", BuildingID=" + BuildingID +
                ", KeyWord='" + KeyWord + '\'' +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", AgentID=" + AgentID +
                '}';
    }
}
