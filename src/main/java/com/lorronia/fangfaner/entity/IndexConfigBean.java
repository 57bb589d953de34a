/*
 * Holds the home-page configuration response: result code, success flag and error text around a
 * DataBean of integer switches and three activity entries. The opening advert, the home activity
 * and the second-floor entry all use the single SecondfloorInfoBean type, so any change to that
 * class affects all three slots. Only EndTime and Contents have null-safe getters; every other
 * reference getter can return null, including getErrors, whose sample value is null.
 */
package com.lorronia.fangfaner.entity;

/**
 * 首页其他配置
 */
public class IndexConfigBean
{

    /**
     * Code : 0
     * Data : {"IsOpenFastLogin":1,"IsShowHomeFixed":1,"OpeningAdvert":{"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""},"ActivityInfo":{"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""},"SecondfloorInfo":{"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""},"IsShowJRoom":0}
     * Errors : null
     * Success : true
     */

    private int Code;
    /**
     * getData returns this as stored, so it is null when the response carried no Data; check it
     * before reading any switch or activity.
     */
    private DataBean Data;
    private String Errors;
    private boolean Success;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrors() {
        return Errors;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Switches arrive as plain ints, and the sample shows 0 and 1. The bean does no conversion to
     * boolean, so callers compare against those values themselves.
     */
    public static class DataBean
    {
        /**
         * IsOpenFastLogin : 1
         * IsShowHomeFixed : 1
         * OpeningAdvert : {"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""}
         * ActivityInfo : {"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""}
         * SecondfloorInfo : {"ID":0,"ActivityName":"","ActivityImg":"","ActivityLink":"","ActivityType":0,"Sort":0,"EndTime":"","Contents":""}
         * IsShowJRoom : 0
         */

        private int IsOpenFastLogin;
        private int IsShowHomeFixed;
        /**
         * Each of these three slots can be null on its own, since a response can fill one and omit
         * another.
         */
        private SecondfloorInfoBean OpeningAdvert;// 启动广告活动
        private SecondfloorInfoBean ActivityInfo;//首页活动
        private SecondfloorInfoBean SecondfloorInfo;//首页二楼
        private int IsShowJRoom;

        public int getIsOpenFastLogin() {
            return IsOpenFastLogin;
        }

        /**
         * Only the setters for IsOpenFastLogin, IsShowHomeFixed and OpeningAdvert return this; the
         * others return void, so a chain ends at the first void setter.
         */
        public DataBean setIsOpenFastLogin(int IsOpenFastLogin) {
            this.IsOpenFastLogin = IsOpenFastLogin;
            return this;
        }

        public int getIsShowHomeFixed() {
            return IsShowHomeFixed;
        }

        public DataBean setIsShowHomeFixed(int IsShowHomeFixed) {
            this.IsShowHomeFixed = IsShowHomeFixed;
            return this;
        }

        public SecondfloorInfoBean getOpeningAdvert() {
            return OpeningAdvert;
        }

        public DataBean setOpeningAdvert(SecondfloorInfoBean OpeningAdvert) {
            this.OpeningAdvert = OpeningAdvert;
            return this;
        }

        public SecondfloorInfoBean getActivityInfo() {
            return ActivityInfo;
        }

        public void setActivityInfo(SecondfloorInfoBean ActivityInfo) {
            this.ActivityInfo = ActivityInfo;
        }

        public SecondfloorInfoBean getSecondfloorInfo() {
            return SecondfloorInfo;
        }

        public void setSecondfloorInfo(SecondfloorInfoBean SecondfloorInfo) {
            this.SecondfloorInfo = SecondfloorInfo;
        }

        public int getIsShowJRoom() {
            return IsShowJRoom;
        }

        public void setIsShowJRoom(int IsShowJRoom) {
            this.IsShowJRoom = IsShowJRoom;
        }

        /**
         * Shared shape for every activity slot above. The sample fills each field with an empty
         * string or zero, so a non-null entry can still carry no name, image or link.
         */
        public static class SecondfloorInfoBean
        {
            /**
             * ID : 0
             * ActivityName :
             * ActivityImg :
             * ActivityLink :
             * ActivityType : 0
             * Sort : 0
             * EndTime :
             * Contents :
             */

            private int ID;
            private String ActivityName;
            private String ActivityImg;
            private String ActivityLink;
            private int ActivityType;
            private int Sort;
            private String EndTime;
            private String Contents;

            public int getID() {
                return ID;
            }

            /**
             * Chainable, like setEndTime and setContents; the remaining setters return void.
             */
            public SecondfloorInfoBean setID(int ID) {
                this.ID = ID;
                return this;
            }

            /**
             * Returned raw, as are ActivityImg and ActivityLink, so all three can be null.
             */
            public String getActivityName()
            {
                return ActivityName;
            }

            public void setActivityName(String ActivityName)
            {
                this.ActivityName = ActivityName;
            }

            public String getActivityImg()
            {
                return ActivityImg;
            }

            public void setActivityImg(String ActivityImg)
            {
                this.ActivityImg = ActivityImg;
            }

            public String getActivityLink()
            {
                return ActivityLink;
            }

            public void setActivityLink(String ActivityLink)
            {
                this.ActivityLink = ActivityLink;
            }

            public int getActivityType()
            {
                return ActivityType;
            }

            public void setActivityType(int ActivityType)
            {
                this.ActivityType = ActivityType;
            }

            public int getSort()
            {
                return Sort;
            }

            public void setSort(int Sort)
            {
                this.Sort = Sort;
            }

            public String getEndTime()
            {
                // Null becomes an empty string, as in getContents. The value stays text, and the
                // bean does not parse it as a time.
                return EndTime == null ? "" : EndTime;
            }

            public SecondfloorInfoBean setEndTime(String endTime) {
                EndTime = endTime;
                return this;
            }

            public String getContents()
            {
                return Contents == null ? "" : Contents;
            }

            public SecondfloorInfoBean setContents(String contents) {
                Contents = contents;
                return this;
            }
        }
    }

}
