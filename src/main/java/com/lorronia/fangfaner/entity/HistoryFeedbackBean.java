/*
 * Holds a result with an int code, error and message strings, a success flag and a list of
 * DataBean records. Each record may carry a nested list of ImageListBean entries. Values come in
 * only through the setters and go out through the getters, with no checks. Unlike GuessLikeBean
 * and HistoryListBean, getData here returns the stored list directly, so it can be null.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class HistoryFeedbackBean {

    private int Code;
    private String Errors;
    private String Msg;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * No null substitution: a bean whose Data was never set returns null, so callers must check
     * before iterating.
     */
    public List<DataBean> getData() {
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

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Capitalised fields follow the getter and setter naming of the outer class. isExpand and
     * strCreatDate are lowercase and have chaining setters instead, and no code here ties them to
     * the other fields.
     */
    public static class DataBean {

        private int CityID;
        private String Contents;
        private String CookieID;
        private String CreatDate;
        private String DisposeContents;
        /**
         * DisposeCreateDate, DisposeUser and Image are typed Object, so whatever value is assigned
         * is kept unconverted and readers must check its runtime type.
         */
        private Object DisposeCreateDate;
        private int DisposeResult;
        private Object DisposeUser;
        private String FeedbackType;
        private int ID;
        private Object Image;
        private int SourceType;
        private String UserMobile;
        private int UsersID;
        /**
         * Can be null when never set; its getter does not substitute an empty list.
         */
        private List<ImageListBean> ImageList;
        /**
         * Defaults to false; setExpand returns this, so it can be chained with setStrCreatDate.
         */
        private boolean isExpand;
        /**
         * Separate from CreatDate; no code here derives one from the other, so both must be set
         * independently.
         */
        private String strCreatDate;

        public int getCityID() {
            return CityID;
        }

        public String getContents() {
            return Contents;
        }

        public String getCookieID() {
            return CookieID;
        }

        public String getCreatDate() {
            return CreatDate;
        }

        public String getDisposeContents() {
            return DisposeContents;
        }

        public Object getDisposeCreateDate() {
            return DisposeCreateDate;
        }

        public int getDisposeResult() {
            return DisposeResult;
        }

        public Object getDisposeUser() {
            return DisposeUser;
        }

        public String getFeedbackType() {
            return FeedbackType;
        }

        public int getID() {
            return ID;
        }

        public Object getImage() {
            return Image;
        }

        public int getSourceType() {
            return SourceType;
        }

        public String getUserMobile() {
            return UserMobile;
        }

        public int getUsersID() {
            return UsersID;
        }

        public List<ImageListBean> getImageList() {
            return ImageList;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public void setCookieID(String CookieID) {
            this.CookieID = CookieID;
        }

        public void setCreatDate(String CreatDate) {
            this.CreatDate = CreatDate;
        }

        public void setDisposeContents(String DisposeContents) {
            this.DisposeContents = DisposeContents;
        }

        public void setDisposeCreateDate(Object DisposeCreateDate) {
            this.DisposeCreateDate = DisposeCreateDate;
        }

        public void setDisposeResult(int DisposeResult) {
            this.DisposeResult = DisposeResult;
        }

        public void setDisposeUser(Object DisposeUser) {
            this.DisposeUser = DisposeUser;
        }

        public void setFeedbackType(String FeedbackType) {
            this.FeedbackType = FeedbackType;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setImage(Object Image) {
            this.Image = Image;
        }

        public void setSourceType(int SourceType) {
            this.SourceType = SourceType;
        }

        public void setUserMobile(String UserMobile) {
            this.UserMobile = UserMobile;
        }

        public void setUsersID(int UsersID) {
            this.UsersID = UsersID;
        }

        public void setImageList(List<ImageListBean> ImageList) {
            this.ImageList = ImageList;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public DataBean setExpand(boolean expand) {
            isExpand = expand;
            return this;
        }

        /**
         * Returns "" when strCreatDate is null, so callers get an empty string rather than null,
         * e.g. length() returns 0 instead of throwing; CreatDate's getter has no such fallback.
         */
        public String getStrCreatDate() {
            return strCreatDate == null ? "" : strCreatDate;
        }

        public DataBean setStrCreatDate(String strCreatDate) {
            this.strCreatDate = strCreatDate;
            return this;
        }

        /**
         * One image held in a DataBean's ImageList; U_FeedbackID is only stored and is not checked
         * against the parent's ID.
         */
        public static class ImageListBean {

            /**
             * CreatDate is an Object here but a String in the parent DataBean, so the two cannot
             * be compared directly.
             */
            private Object CreatDate;
            private int ID;
            private String ImageUrl;
            private int U_FeedbackID;

            public Object getCreatDate() {
                return CreatDate;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getU_FeedbackID() {
                return U_FeedbackID;
            }

            public void setCreatDate(Object CreatDate) {
                this.CreatDate = CreatDate;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setU_FeedbackID(int U_FeedbackID) {
                this.U_FeedbackID = U_FeedbackID;
            }
        }
    }
}
