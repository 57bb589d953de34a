/*
 * Models a promotion-message reply in three nested levels: the outer envelope with code, message,
 * errors and success, a DataBean holding two counts and a list of activity entries, and
 * ActivityDataBean describing one message with its titles, images, link and flags. Field names
 * mirror the keys of the sample reply in the class comment. Most accessors read or write a field
 * directly. getJiXunUrl turns null into an empty string, and setCityID, setClick and setJiXunUrl
 * return the entry itself, so these three can be chained.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * 推广信息
 */
public class RecommendMSGBean {


    /**
     * Code : 200
     * Data : {"ActivityData":[{"CityID":290,"ClickNum":1,"CreateTime":"2018-08-15 17:25:40","Date":"08-15","Descriptions":"","ID":1,"IsStick":0,"MsgContent":"","MsgGroup":2,"MsgSubTitle":"\r\n","MsgTitle":"以上海为中心，周边城市辐射房产问答","MsgTitleImg":"","MsgTitleImgList":["/userfiles/20180815152808908803.png","/userfiles/20180815152814021540.png","/userfiles/20180815152820582014.png","/userfiles/allcity12.png"],"MsgType":2,"SourceInfo":"饭来哪","Time":"10:33","Url":"https://www.baidu.com"}],"LocalCount":0,"ShoppingCount":1}
     * Msg : 操作成功
     * Errors : null
     * Success : true
     */

    private int Code;
    /**
     * Data is null until set and getData hands it back without a check, so reaching the activity
     * list needs a null test at each level.
     */
    private DataBean Data;
    private String Msg;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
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

    public void setData(DataBean data) {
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
     * Carries the payload: the activity list alongside LocalCount and ShoppingCount. Nothing here
     * computes either count from the list; both are stored exactly as given.
     */
    public static class DataBean {
        /**
         * ActivityData : [{"CityID":290,"ClickNum":1,"CreateTime":"2018-08-15 17:25:40","Date":"08-15","Descriptions":"","ID":1,"IsStick":0,"MsgContent":"","MsgGroup":2,"MsgSubTitle":"\r\n","MsgTitle":"以上海为中心，周边城市辐射房产问答","MsgTitleImg":"","MsgTitleImgList":["/userfiles/20180815152808908803.png","/userfiles/20180815152814021540.png","/userfiles/20180815152820582014.png","/userfiles/allcity12.png"],"MsgType":2,"SourceInfo":"饭来哪","Time":"10:33","Url":"https://www.baidu.com"}]
         * LocalCount : 0
         * ShoppingCount : 1
         */

        private int LocalCount;
        private int ShoppingCount;
        /**
         * Both the setter and getActivityData pass the same list reference through, null included,
         * so changes made through the returned list alter this object's data.
         */
        private List<ActivityDataBean> ActivityData;

        public List<ActivityDataBean> getActivityData() {
            return ActivityData;
        }

        public int getLocalCount() {
            return LocalCount;
        }

        public int getShoppingCount() {
            return ShoppingCount;
        }

        public void setActivityData(List<ActivityDataBean> activityData) {
            ActivityData = activityData;
        }

        public void setLocalCount(int localCount) {
            LocalCount = localCount;
        }

        public void setShoppingCount(int shoppingCount) {
            ShoppingCount = shoppingCount;
        }

        /**
         * One promotion message: city, click count, creation and display time texts, IsStick,
         * group and type codes, titles, one title image and a list of image paths, a source label
         * and a URL. IsClick and JiXunUrl are not in the sample and sit beside these fields.
         */
        public static class ActivityDataBean {
            /**
             * CityID : 290
             * ClickNum : 1
             * CreateTime : 2018-08-15 17:25:40
             * Date : 08-15
             * Descriptions :
             * ID : 1
             * IsStick : 0
             * MsgContent :
             * MsgGroup : 2
             * MsgSubTitle :
             * MsgTitle : 以上海为中心，周边城市辐射房产问答
             * MsgTitleImg :
             * MsgTitleImgList : ["/userfiles/20180815152808908803.png","/userfiles/20180815152814021540.png","/userfiles/20180815152820582014.png","/userfiles/allcity12.png"]
             * MsgType : 2
             * SourceInfo : 饭来哪
             * Time : 10:33
             * Url : https://www.baidu.com
             */

            private int CityID;
            /**
             * ClickNum is held as given; no method here increments it.
             */
            private int ClickNum;
            /**
             * CreateTime, Date and Time are kept as text exactly as received; this class does no
             * parsing or formatting, so any date handling belongs to the caller.
             */
            private String CreateTime;
            private String Date;
            private String Descriptions;
            private int ID;
            /**
             * IsStick, MsgGroup and MsgType are int codes; the class gives their values no meaning
             * and does no range check.
             */
            private int IsStick;
            private String MsgContent;
            private int MsgGroup;
            private String MsgSubTitle;
            private String MsgTitle;
            private String MsgTitleImg;
            private int MsgType;
            private String SourceInfo;
            private String Time;
            private String Url;
            // 是否进入季讯落地页
            private boolean IsClick;
            // 季讯Url
            private String JiXunUrl;

            /**
             * MsgTitleImgList is separate from the single MsgTitleImg text, and its getter returns
             * the stored list or null, not a copy.
             */
            private List<String> MsgTitleImgList;

            public int getCityID() {
                return CityID;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDate() {
                return Date;
            }

            public String getDescriptions() {
                return Descriptions;
            }

            public int getID() {
                return ID;
            }

            public int getIsStick() {
                return IsStick;
            }

            /**
             * Returns "" when JiXunUrl was never set or was set to null, so callers can test for
             * emptiness without a null check; the field itself still holds null.
             */
            public String getJiXunUrl() {
                return JiXunUrl == null ? "" : JiXunUrl;
            }

            public String getMsgContent() {
                return MsgContent;
            }

            public int getMsgGroup() {
                return MsgGroup;
            }

            public String getMsgSubTitle() {
                return MsgSubTitle;
            }

            public String getMsgTitle() {
                return MsgTitle;
            }

            public String getMsgTitleImg() {
                return MsgTitleImg;
            }

            public List<String> getMsgTitleImgList() {
                return MsgTitleImgList;
            }

            public int getMsgType() {
                return MsgType;
            }

            public String getSourceInfo() {
                return SourceInfo;
            }

            public String getTime() {
                return Time;
            }

            public String getUrl() {
                return Url;
            }

            public boolean isClick() {
                return IsClick;
            }

            public ActivityDataBean setCityID(int cityID) {
                CityID = cityID;
                return this;
            }

            /**
             * Like setCityID and setJiXunUrl, this returns this for chaining, e.g.
             * entry.setCityID(290).setClick(true).setJiXunUrl(url); the other setters return void
             * and end a chain.
             */
            public ActivityDataBean setClick(boolean click) {
                IsClick = click;
                return this;
            }

            public void setClickNum(int clickNum) {
                ClickNum = clickNum;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public void setDate(String date) {
                Date = date;
            }

            public void setDescriptions(String descriptions) {
                Descriptions = descriptions;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setIsStick(int isStick) {
                IsStick = isStick;
            }

            public ActivityDataBean setJiXunUrl(String jiXunUrl) {
                JiXunUrl = jiXunUrl;
                return this;
            }

            public void setMsgContent(String msgContent) {
                MsgContent = msgContent;
            }

            public void setMsgGroup(int msgGroup) {
                MsgGroup = msgGroup;
            }

            public void setMsgSubTitle(String msgSubTitle) {
                MsgSubTitle = msgSubTitle;
            }

            public void setMsgTitle(String msgTitle) {
                MsgTitle = msgTitle;
            }

            public void setMsgTitleImg(String msgTitleImg) {
                MsgTitleImg = msgTitleImg;
            }

            /**
             * Stores the given list reference, so later changes to that list show through
             * getMsgTitleImgList.
             */
            public void setMsgTitleImgList(List<String> msgTitleImgList) {
                MsgTitleImgList = msgTitleImgList;
            }

            public void setMsgType(int msgType) {
                MsgType = msgType;
            }

            public void setSourceInfo(String sourceInfo) {
                SourceInfo = sourceInfo;
            }

            public void setTime(String time) {
                Time = time;
            }

            public void setUrl(String url) {
                Url = url;
            }
        }
    }
}
