/*
 * Holds a code, error and message strings and a success flag, plus a PMBean with paging counters
 * and a list of DataBean news items. Each item has an id, a title, a description, source text, a
 * creation time, a click count, one image link, a list of image links and a news link. Getters
 * return stored values directly, except getDescriptions and getImageUrl, which turn null into "".
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class SearchNewsListBean {

    private int Code;
    private String Errors;
    private String Msg;
    /**
     * Paging details; this is null when never set, so check getPM() before reading its counters.
     */
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns null, not an empty list, when Data is unset.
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

    public PMBean getPM() {
        return PM;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    public void setErrors(String errors) {
        this.Errors = errors;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    /**
     * Holds four paging integers: page count, current index, page size and total count. Nothing
     * ties them together; for example, PageCount is not derived from TotalCount and PageSize here.
     */
    public static class PMBean {

        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int TotalCount;

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    public static class DataBean {

        /**
         * ClickNum and CreateTime are kept as strings, so any numeric or date use needs parsing by
         * the caller.
         */
        private String ClickNum;
        private String CreateTime;
        private String Descriptions;
        private int ID;
        private String ImageUrl;
        private String NewsLink;
        private String SourceInfo;
        private String Title;
        /**
         * Held apart from the single ImageUrl, with nothing linking the two. getImageUrls can
         * return null while getImageUrl returns "".
         */
        private List<String> ImageUrls;

        public String getClickNum() {
            return ClickNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescriptions() {
            return Descriptions == null ? "" : Descriptions;
        }

        public int getID() {
            return ID;
        }

        public String getImageUrl() {
            return ImageUrl == null ? "" : ImageUrl;
        }

        public List<String> getImageUrls() {
            return ImageUrls;
        }

        public String getNewsLink() {
            return NewsLink;
        }

        public String getSourceInfo() {
            return SourceInfo;
        }

        public String getTitle() {
            return Title;
        }

        public void setClickNum(String ClickNum) {
            this.ClickNum = ClickNum;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * setDescriptions and setImageUrl return this for chaining, while the other setters return
         * void.
         */
        public DataBean setDescriptions(String Descriptions) {
            this.Descriptions = Descriptions;
            return this;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public DataBean setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
            return this;
        }

        public void setImageUrls(List<String> ImageUrls) {
            this.ImageUrls = ImageUrls;
        }

        public void setNewsLink(String NewsLink) {
            this.NewsLink = NewsLink;
        }

        public void setSourceInfo(String SourceInfo) {
            this.SourceInfo = SourceInfo;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
