/*
 * Collects the query parameters for a listing search in one object. Defaults are assigned at field
 * declaration, so a fresh instance needs only the wanted fields changed before use. Fields are
 * public and also have getters and setters, so direct access and the accessors reach the same
 * values.
 */
package com.lorronia.fangfaner.entity;

public class JiangYuRequestEntity {
    public String appKey="123456";//AppKey
    /**
     * Each filter starts non-null, so its getter returns null only after a setter has been given
     * null.
     */
    public String queryWord="";
    public String platform = "3";//平台编码
    public String orientation= "";//房屋朝向
    public String roomNum= "";//房屋居室
    public String premiseId= "";//楼盘Id集合
    public String areaId= "";//行政区域Id集合
    public String tradingId= "";//商圈Id集合
    public String line= "";
    public String site= "";
    /**
     * Prices are kept as text, so a caller holding numbers must convert them. Nothing checks that
     * priceStart is not above priceEnd.
     */
    public String priceStart= "";//最小价格
    public String priceEnd= "";//最大价格
    public String roomLable= "";//房间标签
    public String sort= "0";//排序类型
    /**
     * offset is a String while limit is an int, so code that pages through results converts
     * between the two types.
     */
    public String offset= "";//偏移量
    /**
     * The page size defaults to 12. setLimit accepts any int, including 0 or negative values,
     * without checking.
     */
    public int limit=12;//限制

    public String getAppKey() {
        return appKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getLimit() {
        return limit;
    }

    public String getLine() {
        return line;
    }

    public String getOffset() {
        return offset;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPremiseId() {
        return premiseId;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public String getPriceStart() {
        return priceStart;
    }

    public String getQueryWord() {
        return queryWord;
    }

    public String getRoomLable() {
        return roomLable;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getSite() {
        return site;
    }

    public String getSort() {
        return sort;
    }

    public String getTradingId() {
        return tradingId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPremiseId(String premiseId) {
        this.premiseId = premiseId;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setPriceStart(String priceStart) {
        this.priceStart = priceStart;
    }

    public void setQueryWord(String queryWord) {
        this.queryWord = queryWord;
    }

    public void setRoomLable(String roomLable) {
        this.roomLable = roomLable;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTradingId(String tradingId) {
        this.tradingId = tradingId;
    }
}
