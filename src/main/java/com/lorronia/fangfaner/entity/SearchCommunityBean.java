/*
 * Carries an integer code, error and message strings, a success flag and a list of DataBean
 * records. Each record describes one place with names, area and district identifiers, coordinates,
 * price and count text, a link and an address. Most getters return the stored value as is, but
 * getData, getAreaName, getAvgPriceStr and getShangQuanName replace null with an empty list or
 * empty string. Three DataBean setters return the instance for chaining; the others return void.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityBean {

    private int Code;
    private List<DataBean> Data;
    private String Errors;
    private String Msg;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * When Data is null this returns a new empty ArrayList, so loops and size checks work. Items
     * added to that returned list are not kept, because the field itself stays null.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * One result entry. Integer fields default to 0 and doubles to 0.0 when never set. String
     * getters other than getAreaName, getAvgPriceStr and getShangQuanName can return null.
     */
    public static class DataBean {

        private String AliasName;
        private int AreaID;
        private String AreaName;
        private String AvgPriceStr;
        private String BuildingAndSQName;
        private int BuildingCode;
        private String BuildingName;

        private int FatherNode;
        private String HouseNums;
        /**
         * Latitude and Longitude are held as doubles, and nothing here checks their range.
         */
        private double Latitude;
        private double Longitude;
        private String MetroName;
        private String ParentNode;
        private String PinYinName;
        private int ShangQuanID;
        private String ShangQuanName;
        private String Url;
        private String XQAddress;

        /**
         * searchType and searchTypeName are independent properties; setting one leaves the other
         * unchanged.
         */
        private int searchType;
        private String searchTypeName;

        public String getAliasName() {
            return AliasName;
        }

        public int getAreaID() {
            return AreaID;
        }

        /**
         * Null becomes "", so text built from the area name never shows the literal null that Java
         * string joining would produce.
         */
        public String getAreaName() {
            return AreaName == null ? "" : AreaName;
        }

        public String getAvgPriceStr() {
            return AvgPriceStr == null ? "" : AvgPriceStr;
        }

        public String getBuildingAndSQName() {
            return BuildingAndSQName;
        }

        public int getBuildingCode() {
            return BuildingCode;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public int getFatherNode() {
            return FatherNode;
        }

        public String getHouseNums() {
            return HouseNums;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getMetroName() {
            return MetroName;
        }

        public String getParentNode() {
            return ParentNode;
        }

        public String getPinYinName() {
            return PinYinName;
        }

        public int getSearchType() {
            return searchType;
        }

        public String getSearchTypeName() {
            return searchTypeName;
        }

        public int getShangQuanID() {
            return ShangQuanID;
        }

        /**
         * Like getAreaName, this gives "" for a null district name.
         */
        public String getShangQuanName() {
            return ShangQuanName == null ? "" : ShangQuanName;
        }

        public String getUrl() {
            return Url;
        }

        public String getXQAddress() {
            return XQAddress;
        }

        public void setAliasName(String AliasName) {
            this.AliasName = AliasName;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        /**
         * Returning this lets setAreaName, setAvgPriceStr and setShangQuanName be chained, as in
         * bean.setAreaName(a).setShangQuanName(b); the void setters cannot be chained.
         */
        public DataBean setAreaName(String AreaName) {
            this.AreaName = AreaName;
            return this;
        }

        public DataBean setAvgPriceStr(String AvgPriceStr) {
            this.AvgPriceStr = AvgPriceStr;
            return this;
        }

        public void setBuildingAndSQName(String BuildingAndSQName) {
            this.BuildingAndSQName = BuildingAndSQName;
        }

        public void setBuildingCode(int BuildingCode) {
            this.BuildingCode = BuildingCode;
        }

        public void setBuildingName(String BuildingName) {
            this.BuildingName = BuildingName;
        }


        public void setFatherNode(int FatherNode) {
            this.FatherNode = FatherNode;
        }

        public void setHouseNums(String HouseNums) {
            this.HouseNums = HouseNums;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setMetroName(String MetroName) {
            this.MetroName = MetroName;
        }

        public void setParentNode(String ParentNode) {
            this.ParentNode = ParentNode;
        }

        public void setPinYinName(String PinYinName) {
            this.PinYinName = PinYinName;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public void setSearchTypeName(String searchTypeName) {
            this.searchTypeName = searchTypeName;
        }

        public void setShangQuanID(int ShangQuanID) {
            this.ShangQuanID = ShangQuanID;
        }

        public DataBean setShangQuanName(String ShangQuanName) {
            this.ShangQuanName = ShangQuanName;
            return this;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setXQAddress(String XQAddress) {
            this.XQAddress = XQAddress;
        }
    }
}
