/*
 * Records one viewed house listing by its id, with the time string and price last seen; it has
 * plain getters and void setters and no null handling.
 */
package com.drarodor.androidbaselibrary.entity;

public class HouseListHistoryInfo {
    private Long id;
    private int houseId;// 房源ID
    private String LastSeeTimeStr;// 用户最后浏览时间
    private double LastSeePrice;// 用户最后浏览价格

    /**
     * Takes the four fields in declaration order; id may be null, and the price is a double, so
     * decimal values such as 0.1 are stored only approximately.
     */
    public HouseListHistoryInfo(Long id, int houseId, String lastSeeTimeStr, double lastSeePrice) {
        this.id = id;
        this.houseId = houseId;
        LastSeeTimeStr = lastSeeTimeStr;
        LastSeePrice = lastSeePrice;
    }

    public int getHouseId() {
        return this.houseId;
    }

    public Long getId() {
        return this.id;
    }

    public double getLastSeePrice() {
        return this.LastSeePrice;
    }

    public String getLastSeeTimeStr() {
        return this.LastSeeTimeStr;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastSeePrice(double lastSeePrice) {
        this.LastSeePrice = lastSeePrice;
    }

    public void setLastSeeTimeStr(String lastSeeTimeStr) {
        this.LastSeeTimeStr = lastSeeTimeStr;
    }

    public HouseListHistoryInfo() {
    }
}
