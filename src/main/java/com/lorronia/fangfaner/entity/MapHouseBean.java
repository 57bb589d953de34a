/*
 * Holds one map-search response: a status envelope (Code, Msg, Success, Errors, uuid), a PMBean
 * carrying TotalCount, and a list of DataBean map points. Each point has price figures, a house
 * count and a latitude/longitude pair. Field names follow the keys in the sample below, so a
 * point's Code is a string while the envelope's Code is an int. Some getters turn null into "" or
 * an empty list, and some setters return this for chaining while others return void. DataBean
 * equality uses Code and Name only, and hashCode uses the same two values, so two points matching
 * on both collapse to one entry in a HashSet or as a HashMap key.
 */
package com.lorronia.fangfaner.entity;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @name FangFanEr
 * @class name：com.lorronia.fangfaner.entity
 * @class 地图找房
 */
public class MapHouseBean implements Serializable {

    /**
     * Code : 200
     * Data : [{"AvgPrice":1.07,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"200","CzfAvgPrice":"5元/平米/天~9元/平米/天","EsfAvgPrice":"2000元/平米~3000元/平米","HouseCount":420,"IsShowBildingName":false,"Latitude":30.572934,"Longitude":104.055475,"Name":"清波剑桥","Unit":"套"},{"AvgPrice":1.0,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"5元/平米/天~9元/平米/天","EsfAvgPrice":"2000元/平米~3000元/平米","HouseCount":309,"IsShowBildingName":false,"Latitude":30.566585,"Longitude":104.08364,"Name":"和美路","Unit":"套"},{"AvgPrice":2.23,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"199","CzfAvgPrice":"5元/平米/天~9元/平米/天","EsfAvgPrice":"2000元/平米~3000元/平米","HouseCount":6874,"IsShowBildingName":false,"Latitude":30.565918,"Longitude":104.07038,"Name":"天鼎星城","Unit":"套"},{"AvgPrice":1.35,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":142,"IsShowBildingName":false,"Latitude":30.560871,"Longitude":104.07746,"Name":"紫汀华庭","Unit":"套"},{"AvgPrice":2.0,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":98,"IsShowBildingName":false,"Latitude":30.574898,"Longitude":104.075699,"Name":"天鼎路","Unit":"套"},{"AvgPrice":1.89,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":85,"IsShowBildingName":false,"Latitude":30.576998,"Longitude":104.08046,"Name":"香城路","Unit":"套"},{"AvgPrice":2.06,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":136,"IsShowBildingName":false,"Latitude":30.580265,"Longitude":104.07493,"Name":"盛芳巷","Unit":"套"},{"AvgPrice":1.35,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":49,"IsShowBildingName":false,"Latitude":30.551876,"Longitude":104.079444,"Name":"绿苑东街","Unit":"套"},{"AvgPrice":1.25,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"199","CzfAvgPrice":"2元/平米/天~7元/平米/天","EsfAvgPrice":"1500元/平米~2500元/平米","HouseCount":195,"IsShowBildingName":false,"Latitude":30.547417,"Longitude":104.078318,"Name":"恒云华府","Unit":"套"},{"AvgPrice":1.86,"AvgPriceStr":"","AvgPriceUnit":"万元/套","Code":"201","CzfAvgPrice":"0元/平米/天","EsfAvgPrice":"0元/平米/天","HouseCount":118,"IsShowBildingName":false,"Latitude":30.551077,"Longitude":104.086391,"Name":"半月街","Unit":"套"}]
     * Msg : 成功
     * PM : {"TotalCount":40}
     * Success : true
     * uuid :
     * Errors :
     */

    private String uuid;
    /**
     * Errors, Msg and PM are returned as stored, so each can be null when nothing set it; only
     * uuid and Data have null guards in their getters.
     */
    private String Errors;
    private int Code;
    private String Msg;
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;

    /**
     * A missing uuid reads as an empty string, never null.
     */
    public String getUuid() {
        return null == uuid ? "" : uuid;
    }

    /**
     * Returns this so the call can be chained with setPM, which also returns this.
     */
    public MapHouseBean setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public PMBean getPM() {
        return PM;
    }

    public MapHouseBean setPM(PMBean PM) {
        this.PM = PM;
        return this;
    }

    /**
     * Defaults to false when never set, so an envelope that never received Success reads as
     * failed.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * When Data is null, each call returns a new empty ArrayList that the bean does not keep, so
     * items added to it are lost; call setData to store a list. When Data is set, the stored list
     * itself is returned, and changes to it change the bean.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * TotalCount is kept apart from the size of Data: the sample reports 40 while listing ten
     * points, so it cannot be derived from getData().size(). It stays 0 until set.
     */
    public static class PMBean {
        /**
         * TotalCount : 40
         */

        private int TotalCount;

        public int getTotalCount() {
            return TotalCount;
        }

        public PMBean setTotalCount(int totalCount) {
            TotalCount = totalCount;
            return this;
        }
    }

    /**
     * One map point. AvgPrice is a number paired with the AvgPriceUnit text, while CzfAvgPrice and
     * EsfAvgPrice arrive as ready-made range strings, so only AvgPrice can be compared
     * numerically.
     */
    public static class DataBean implements Serializable {
        /**
         * AvgPrice : 1.07
         * AvgPriceStr :
         * AvgPriceUnit : 万元/套
         * Code : 200
         * CzfAvgPrice : 5元/平米/天~9元/平米/天
         * EsfAvgPrice : 2000元/平米~3000元/平米
         * HouseCount : 420
         * IsShowBildingName : false
         * Latitude : 30.572934
         * Longitude : 104.055475
         * Name : 清波剑桥
         * Unit : 套
         */

        private double AvgPrice;
        private String AvgPriceStr;
        private String AvgPriceUnit;
        private String Code;
        private String CzfAvgPrice;
        private String EsfAvgPrice;
        /**
         * The count reported for this point, for example 420 in the first sample entry; Unit holds
         * the text naming what is counted.
         */
        private int HouseCount;
        private boolean IsShowBildingName;
        /**
         * Latitude and Longitude are plain doubles with no range checks; a point that never had
         * them set sits at 0.0, 0.0.
         */
        private double Latitude;
        private double Longitude;
        private String Name;
        private String Unit;

        /**
         * houseType is not among the sample keys and is filled only through setHouseType. It takes
         * no part in equals or hashCode, so two points that differ only by houseType count as the
         * same.
         */
        private int houseType;

        public double getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(double AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        /**
         * The getters for AvgPriceStr, AvgPriceUnit, CzfAvgPrice and EsfAvgPrice turn null into
         * "". Code, Name and Unit are returned raw and may be null.
         */
        public String getAvgPriceStr() {
            return null == AvgPriceStr ? "" : AvgPriceStr;
        }

        public DataBean setAvgPriceStr(String avgPriceStr) {
            AvgPriceStr = avgPriceStr;
            return this;
        }

        public String getAvgPriceUnit() {
            return null == AvgPriceUnit ? "" : AvgPriceUnit;
        }

        public DataBean setAvgPriceUnit(String avgPriceUnit) {
            AvgPriceUnit = avgPriceUnit;
            return this;
        }

        /**
         * May return null; equals and hashCode both read Code through this getter and handle the
         * null case.
         */
        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getCzfAvgPrice() {
            return null == CzfAvgPrice ? "" : CzfAvgPrice;
        }

        public DataBean setCzfAvgPrice(String czfAvgPrice) {
            CzfAvgPrice = czfAvgPrice;
            return this;
        }

        public String getEsfAvgPrice() {
            return null == EsfAvgPrice ? "" : EsfAvgPrice;
        }

        public DataBean setEsfAvgPrice(String esfAvgPrice) {
            EsfAvgPrice = esfAvgPrice;
            return this;
        }

        public int getHouseCount() {
            return HouseCount;
        }

        public void setHouseCount(int HouseCount) {
            this.HouseCount = HouseCount;
        }

        public boolean isIsShowBildingName() {
            return IsShowBildingName;
        }

        public void setIsShowBildingName(boolean IsShowBildingName) {
            this.IsShowBildingName = IsShowBildingName;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getHouseType() {
            return houseType;
        }

        public DataBean setHouseType(int houseType) {
            this.houseType = houseType;
            return this;
        }

        /**
         * 根据code和name判断是否为相同的Object
         */
        @Override
        public boolean equals(Object obj) {
            // Identity shortcut: the same instance is equal to itself without comparing any
            // fields.
            if (this == obj) {
                return true;
            } else {
                // Code and Name may be null on either side; two nulls count as matching. Two points
                // with Code "201" and Name "和美路" are equal even if HouseCount, coordinates or
                // houseType differ.
                return obj instanceof DataBean
                        && (this.getCode() == null ? ((DataBean) obj).getCode() == null : this.getCode().equals(((DataBean) obj).getCode()))
                        && (this.getName() == null ? ((DataBean) obj).getName() == null : this.getName().equals(((DataBean) obj).getName()));
            }
        }

        /**
         * Hashes exactly the two values equals compares, so equal points always hash alike.
         * java.util.Objects exists only from Android API level 19, which is why the level is
         * checked before using it.
         */
        @Override
        public int hashCode() {
            // Both branches cope with nulls: Objects.hash accepts null elements, and string
            // concatenation turns null into the text "null". For example, Code "201" with a null
            // Name hashes the string "201null" on older devices. The two branches give different
            // numbers, but a given device always takes the same branch, so equal points still
            // match.
            return Build.VERSION.SDK_INT >= 19 ? Objects.hash(getCode(), getName()) : (getCode() + getName()).hashCode();
        }
    }
}
