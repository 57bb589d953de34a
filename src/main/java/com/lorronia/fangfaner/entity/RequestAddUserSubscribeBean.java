/*
 * Collects the parameters of an add-subscription request: city, subscription type, a CountFS text,
 * price and area bounds, and the AreaId, ShangQuanId, MetroID and MetroSiteID id lists. Every
 * setter returns the bean, so a request can be built in one chain. getAreaId, getCountFS,
 * getMetroID and getMetroSiteID return "" for null, and getMarkCode returns fixed text.
 */
package com.lorronia.fangfaner.entity;

public class RequestAddUserSubscribeBean {

    /**
     * CityID : 290
     * SubscribeType : 3
     * CountFS : 1
     * PriceMin : 100
     * PriceMax : 2000
     * AreaMin : 100
     * AreaMax : 200
     * AreaId : 1,2
     * ShangQuanId : 154,155
     * MetroSiteID : 1#8
     * MetroID : 2,6
     */

    private int CityID;
    private int SubscribeType;
    private String CountFS;
    /**
     * Each min and max pair is a pair of plain ints set independently; nothing checks that min
     * does not exceed max, and 0 is the unset value.
     */
    private int PriceMin;
    private int PriceMax;
    private int AreaMin;
    private int AreaMax;
    /**
     * The id fields are single strings, so the caller joins several ids itself, e.g. "1,2" for
     * AreaId or "1#8" for MetroSiteID, as in the sample.
     */
    private String AreaId;
    private String ShangQuanId;
    private String MetroSiteID;
    private String MetroID;

    public String getAreaId() {
        return AreaId == null ? "" : AreaId;
    }

    public int getAreaMax() {
        return AreaMax;
    }

    public int getAreaMin() {
        return AreaMin;
    }

    public int getCityID() {
        return CityID;
    }

    public String getCountFS() {
        return CountFS == null ? "" : CountFS;
    }

    public String getMetroID() {
        return MetroID == null ? "" : MetroID;
    }

    public String getMetroSiteID() {
        return MetroSiteID == null ? "" : MetroSiteID;
    }

    public int getPriceMax() {
        return PriceMax;
    }

    public int getPriceMin() {
        return PriceMin;
    }

    /**
     * Unlike the other String getters here, this one returns null when ShangQuanId was never set.
     */
    public String getShangQuanId() {
        return ShangQuanId;
    }

    public int getSubscribeType() {
        return SubscribeType;
    }

    public RequestAddUserSubscribeBean setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public RequestAddUserSubscribeBean setAreaMax(int areaMax) {
        AreaMax = areaMax;
        return this;
    }

    public RequestAddUserSubscribeBean setAreaMin(int areaMin) {
        AreaMin = areaMin;
        return this;
    }

    public RequestAddUserSubscribeBean setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public RequestAddUserSubscribeBean setCountFS(String countFS) {
        CountFS = countFS;
        return this;
    }

    public RequestAddUserSubscribeBean setMetroID(String metroID) {
        MetroID = metroID;
        return this;
    }

    public RequestAddUserSubscribeBean setMetroSiteID(String metroSiteID) {
        MetroSiteID = metroSiteID;
        return this;
    }

    public RequestAddUserSubscribeBean setPriceMax(int priceMax) {
        PriceMax = priceMax;
        return this;
    }

    public RequestAddUserSubscribeBean setPriceMin(int priceMin) {
        PriceMin = priceMin;
        return this;
    }

    public RequestAddUserSubscribeBean setShangQuanId(String shangQuanId) {
        ShangQuanId = shangQuanId;
        return this;
    }

    public RequestAddUserSubscribeBean setSubscribeType(int subscribeType) {
        SubscribeType = subscribeType;
        return this;
    }

    /**
     * Returns the constant "MarkCode" whatever the bean holds; no field backs it.
     */
    public String getMarkCode() {
        return "MarkCode";
    }
}
