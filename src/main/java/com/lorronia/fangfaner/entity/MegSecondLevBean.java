/*
 * Holds a response whose Data is a list of message entries. The envelope gives Code, Msg, Success
 * and Errors, and each DataBean carries titles, text fields, a NewHouseID, an Url and a list of
 * feature tags with their colors. Null guards are partial: most DataBean text getters return "",
 * but CreateTime, MsgContent, MsgTitle, MsgTitleImg, Url and FeaturesNameAndColor come back as
 * stored. Setters are a mix of chaining (return this) and void. The feature tag class maps its
 * Name key onto the field NameX through Gson's SerializedName.
 */
package com.lorronia.fangfaner.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表
 */
public class MegSecondLevBean {


    /**
     * Code : 200
     * Msg : 成功
     * Success : true
     * Errors :
     */

    private int Code;
    /**
     * Msg and Errors are returned as stored and may be null; Success defaults to false and Code to
     * 0 when never set.
     */
    private String Msg;
    private boolean Success;
    private String Errors;
    private List<DataBean> Data;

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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String errors) {
        Errors = errors;
    }

    /**
     * A null Data yields a fresh empty list on each call that the bean does not keep, so adding to
     * it stores nothing. A non-null Data is returned itself, not copied.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One list entry. Cover_Photo, MsgContent, MsgTitleImg, BuildingAvgPrice, City_ID and ClickNum
     * do not appear in the sample above and keep their defaults (null or 0) unless filled.
     */
    public static class DataBean {
        /**
         * AreaName : 世颐花屿城
         * AreaRange : 9
         * CreateTime : 2017/11/26 16:48:08
         * Date :
         * Descriptions : 70-160平方米
         * FeaturesNameAndColor : [{"BgColor":"#FCEBCC","Color":"#B3791C","NameX":"百团秒杀"}]
         * ID : 20690
         * MsgGroup : 12
         * MsgSubTitle : 5-8万本月
         * MsgTitle : 四川南充
         * MsgType : 18
         * Name : 男友专属铁三角
         * NewHouseID : 6053
         * ShangQuanName : 仁东
         * SourceInfo : 地产第一品牌
         * Time : 4-8个月
         * Url : https://baidu.com
         */

        private String AreaName;
        /**
         * AreaRange, Descriptions and Time hold free text such as ranges; nothing here parses them
         * into numbers.
         */
        private String AreaRange;
        private String Cover_Photo;
        /**
         * CreateTime is kept as the raw text it was given, with no date parsing, and its getter
         * may return null.
         */
        private String CreateTime;
        private String Date;
        private String Descriptions;
        /**
         * ID, MsgGroup, MsgType and NewHouseID are ints that read 0 when never set, so 0 cannot be
         * told apart from a missing value.
         */
        private int ID;
        private String MsgContent;
        private int MsgGroup;
        private String MsgSubTitle;
        private String MsgTitle;
        private String MsgTitleImg;
        private int MsgType;
        private String Name;
        private int NewHouseID;
        private String ShangQuanName;
        private String SourceInfo;
        private String Time;
        private String Url;
        /**
         * May be null: unlike the top-level Data, this list has no empty-list fallback in its
         * getter, so callers must check it before iterating.
         */
        private List<FeaturesNameAndColorBean> FeaturesNameAndColor;
        private String BuildingAvgPrice;
        private int City_ID;
        private int ClickNum;
        /**
         * Getters of this form map a null field to "", so the value can be displayed without a
         * null check.
         */
        public String getAreaName() {
            return AreaName == null ? "" : AreaName;
        }

        public DataBean setAreaName(String areaName) {
            AreaName = areaName;
            return this;
        }

        public String getAreaRange() {
            return AreaRange == null ? "" : AreaRange;
        }

        public DataBean setAreaRange(String areaRange) {
            AreaRange = areaRange;
            return this;
        }

        public String getCover_Photo() {
            return Cover_Photo == null ? "" : Cover_Photo;
        }

        public DataBean setCover_Photo(String cover_Photo) {
            Cover_Photo = cover_Photo;
            return this;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * BuildingAvgPrice is text, not a number, and reads "" when missing.
         */
        public String getBuildingAvgPrice() {
            return null == BuildingAvgPrice ? "" : BuildingAvgPrice;
        }

        public DataBean setBuildingAvgPrice(String buildingAvgPrice) {
            BuildingAvgPrice = buildingAvgPrice;
            return this;
        }

        public int getCity_ID() {
            return City_ID;
        }

        public DataBean setCity_ID(int city_ID) {
            City_ID = city_ID;
            return this;
        }

        public int getClickNum() {
            return ClickNum;
        }

        public DataBean setClickNum(int clickNum) {
            ClickNum = clickNum;
            return this;
        }


        public String getDate() {
            return Date == null ? "" : Date;
        }

        public DataBean setDate(String date) {
            Date = date;
            return this;
        }

        public String getDescriptions() {
            return Descriptions == null ? "" : Descriptions;
        }

        public DataBean setDescriptions(String descriptions) {
            Descriptions = descriptions;
            return this;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String msgContent) {
            MsgContent = msgContent;
        }

        public int getMsgGroup() {
            return MsgGroup;
        }

        public void setMsgGroup(int msgGroup) {
            MsgGroup = msgGroup;
        }

        public String getMsgSubTitle() {
            return MsgSubTitle == null ? "" : MsgSubTitle;
        }

        public DataBean setMsgSubTitle(String msgSubTitle) {
            MsgSubTitle = msgSubTitle;
            return this;
        }

        /**
         * Unlike MsgSubTitle above, MsgTitle has no null guard and can return null.
         */
        public String getMsgTitle() {
            return MsgTitle;
        }


        public void setMsgTitle(String msgTitle) {
            MsgTitle = msgTitle;
        }

        public String getMsgTitleImg() {
            return MsgTitleImg;
        }

        public void setMsgTitleImg(String msgTitleImg) {
            MsgTitleImg = msgTitleImg;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int msgType) {
            MsgType = msgType;
        }

        public String getName() {
            return Name == null ? "" : Name;
        }

        public DataBean setName(String name) {
            Name = name;
            return this;
        }

        public int getNewHouseID() {
            return NewHouseID;
        }

        public DataBean setNewHouseID(int newHouseID) {
            NewHouseID = newHouseID;
            return this;
        }

        public String getShangQuanName() {
            return ShangQuanName == null ? "" : ShangQuanName;
        }

        public DataBean setShangQuanName(String shangQuanName) {
            ShangQuanName = shangQuanName;
            return this;
        }

        public String getSourceInfo() {
            return SourceInfo == null ? "" : SourceInfo;
        }

        public DataBean setSourceInfo(String sourceInfo) {
            SourceInfo = sourceInfo;
            return this;
        }

        public String getTime() {
            return Time == null ? "" : Time;
        }

        public DataBean setTime(String time) {
            Time = time;
            return this;
        }

        /**
         * Url is returned as stored and may be null.
         */
        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public List<FeaturesNameAndColorBean> getFeaturesNameAndColor() {
            return FeaturesNameAndColor;
        }

        public void setFeaturesNameAndColor(List<FeaturesNameAndColorBean> featuresNameAndColor) {
            FeaturesNameAndColor = featuresNameAndColor;
        }

        /**
         * One feature tag: its text plus a Color and a BgColor string. None of its getters guard
         * against null.
         */
        public static class FeaturesNameAndColorBean {
            /**
             * BgColor : #FCEBCC
             * Color : #B3791C
             * NameX : 百团秒杀
             */

            private String BgColor;
            private String Color;
            /**
             * Gson reads and writes the JSON key "Name" into NameX. Renaming the field keeps this
             * mapping, but without the annotation Gson would look for a key "NameX" instead.
             */
            @SerializedName("Name")
            private String NameX;

            public String getBgColor() {
                return BgColor;
            }

            public void setBgColor(String BgColor) {
                this.BgColor = BgColor;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getNameX() {
                return NameX;
            }

            public void setNameX(String NameX) {
                this.NameX = NameX;
            }
        }
    }
}
