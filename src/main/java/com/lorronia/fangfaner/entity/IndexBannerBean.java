/*
 * Wraps a response whose Data is a list of DataBean entries, each with an image, name, link,
 * content text, sort value, id and default flag. getData returns an empty list in place of null,
 * while the other envelope getters return their fields as stored. In DataBean several accessors
 * use names that differ from the fields they read and write, and unlike IndexActivityBean none of
 * its String getters substitute an empty string.
 */
package com.lorronia.fangfaner.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner
 */
public class IndexBannerBean {

    private int Code;
    /**
     * Typed as Object, so callers must check the runtime type before using the error content.
     */
    private Object Errors;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getErrors() {
        return Errors;
    }

    public void setErrors(Object Errors) {
        this.Errors = Errors;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * A new empty list is returned each call when Data is null and is not stored, so items added
     * to it are not kept on the bean.
     */
    public List<DataBean> getData() {
        return Data == null ? new ArrayList<DataBean>() : Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * 图片链接
         */
        private String ActivityImg;

        /**
         * 名称
         */
        private String ActivityName;

        /**
         * 跳转链接
         */
        private String ActivityLink;
        /**
         * 内容介绍
         */
        private String Contents;

        /**
         * 排序
         */
        private int Sort;

        /**
         * id
         */

        private int ID;

        /**
         * 是否默认banner图
         */

        private int IsDefault;

        /**
         * Returned as stored; may be null.
         */
        public String getContents() {
            return Contents;
        }

        public DataBean setContents(String contents) {
            Contents = contents;
            return this;
        }


        public int getID() {
            return ID;
        }

        public DataBean setID(int ID) {
            this.ID = ID;
            return this;
        }

        /**
         * Reads ActivityImg; getImgUrl and setImgUrl are the only accessors for that field.
         */
        public String getImgUrl() {
            return ActivityImg;
        }

        public void setImgUrl(String imgUrl) {
            ActivityImg = imgUrl;
        }

        /**
         * Int flag defaulting to 0 when absent.
         */
        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        /**
         * Backed by ActivityLink, so a value set here is the same one the field holds.
         */
        public String getJumpPageUrl() {
            return ActivityLink;
        }

        public void setJumpPageUrl(String jumpPageUrl) {
            ActivityLink = jumpPageUrl;
        }

        /**
         * Backed by ActivityName.
         */
        public String getName() {
            return ActivityName;
        }

        public void setName(String name) {
            ActivityName = name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }
    }
}
