/*
 * Holds one house listing's display fields, and the whole bean is Serializable. Every string
 * getter returns "" for null, and several fields start with a non-null default, so a fresh bean
 * already reads houseid as "0" and isManual as true. getCityid is the only getter that reaches
 * outside the object: an unset city falls back to the value saved in SPUtils preferences under
 * "city_id". Every setter returns this for chaining.
 */
package com.drarodor.androidbaselibrary.entity;

import com.blankj.utilcode.util.SPUtils;

import java.io.Serializable;

public class IMHouseBean implements Serializable {
    private boolean isDeal;//  是否成交
    private String avgprice;//  均价
    private String buildingname;//  楼盘名称
    /**
     * Starts as "0" rather than null, so an unset bean reports id "0"; setHouseid(null) makes
     * getHouseid return "" instead.
     */
    private String houseid = "0";//    房源ID
    private String imgurl;//  图片链接
    /**
     * Numeric purpose code; housepurposeName is kept separately and is not derived from it.
     */
    private int housepurpose;//  房源用途
    private String housepurposeName = "";//  房源用途名称
    private int housetype;//  房源类型
    private String layout;//  户型
    private String orientation;//  朝向
    private String price;//  价格
    private String renovation;//  装修
    /**
     * 0 means unset: getCityid then reads the saved preference, so a city id of 0 held here is
     * never returned.
     */
    private int cityid = 0;//  城市ID
    private String areaname = "";//  区域名称
    private String shangquanname = "";//  商圈名称
    private String decorateType;//  装修类型
    private String square;//  面积
    private String siteurl;//  房源对接的网址
    private String syscode;//  对接房源代码
    /**
     * Defaults to true, so a bean built without setManual counts as manual.
     */
    private boolean isManual = true;//  是否是手动搜索

    public String getAreaname() {
        return areaname == null ? "" : areaname;
    }

    public String getAvgprice() {
        return avgprice == null ? "" : avgprice;
    }

    public String getBuildingname() {
        return buildingname == null ? "" : buildingname;
    }

    // 未设置城市时取本地保存的城市ID
    public int getCityid() {
        // For example, a bean with cityid 0 returns whatever int SPUtils holds under "city_id";
        // after setCityid(12), it returns 12 and the preference is not read. The preference is
        // read on every call, so a later change there shows up in beans that still hold 0.
        return cityid == 0 ? SPUtils.getInstance().getInt("city_id")
                : cityid;
    }

    public String getDecorateType() {
        return decorateType == null ? "" : decorateType;
    }

    public String getHouseid() {
        return houseid == null ? "" : houseid;
    }

    public int getHousepurpose() {
        return housepurpose;
    }

    public String getHousepurposeName() {
        return housepurposeName == null ? "" : housepurposeName;
    }

    public int getHousetype() {
        return housetype;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public String getLayout() {
        return layout == null ? "" : layout;
    }

    public String getOrientation() {
        return orientation == null ? "" : orientation;
    }

    public String getPrice() {
        // Price, average price and area are strings, so no number format or unit is imposed.
        return price == null ? "" : price;
    }

    public String getRenovation() {
        return renovation == null ? "" : renovation;
    }

    public String getShangquanname() {
        return shangquanname == null ? "" : shangquanname;
    }

    public String getSiteurl() {
        return siteurl == null ? "" : siteurl;
    }

    public String getSquare() {
        return square == null ? "" : square;
    }

    public String getSyscode() {
        return syscode == null ? "" : syscode;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public boolean isManual() {
        return isManual;
    }

    public IMHouseBean setAreaname(String areaname) {
        this.areaname = areaname;
        return this;
    }

    public IMHouseBean setAvgprice(String avgprice) {
        this.avgprice = avgprice;
        return this;
    }

    public IMHouseBean setBuildingname(String buildingname) {
        this.buildingname = buildingname;
        return this;
    }

    public IMHouseBean setCityid(int cityid) {
        // Passing 0 here resets the bean to the preference fallback in getCityid.
        this.cityid = cityid;
        return this;
    }

    public IMHouseBean setDeal(boolean deal) {
        isDeal = deal;
        return this;
    }

    public IMHouseBean setDecorateType(String decorateType) {
        this.decorateType = decorateType;
        return this;
    }

    public IMHouseBean setHouseid(String houseid) {
        // Passing null clears the "0" default; the getter then returns "" instead of "0".
        this.houseid = houseid;
        return this;
    }

    public IMHouseBean setHousepurpose(int housepurpose) {
        this.housepurpose = housepurpose;
        return this;
    }

    public IMHouseBean setHousepurposeName(String housepurposeName) {
        this.housepurposeName = housepurposeName;
        return this;
    }

    public IMHouseBean setHousetype(int housetype) {
        this.housetype = housetype;
        return this;
    }

    public IMHouseBean setImgurl(String imgurl) {
        this.imgurl = imgurl;
        return this;
    }

    public IMHouseBean setLayout(String layout) {
        this.layout = layout;
        return this;
    }

    public IMHouseBean setManual(boolean manual) {
        isManual = manual;
        return this;
    }

    public IMHouseBean setOrientation(String orientation) {
        this.orientation = orientation;
        return this;
    }

    public IMHouseBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public IMHouseBean setRenovation(String renovation) {
        this.renovation = renovation;
        return this;
    }

    public IMHouseBean setShangquanname(String shangquanname) {
        this.shangquanname = shangquanname;
        return this;
    }

    public IMHouseBean setSiteurl(String siteurl) {
        this.siteurl = siteurl;
        return this;
    }

    public IMHouseBean setSquare(String square) {
        this.square = square;
        return this;
    }

    public IMHouseBean setSyscode(String syscode) {
        this.syscode = syscode;
        return this;
    }
}
