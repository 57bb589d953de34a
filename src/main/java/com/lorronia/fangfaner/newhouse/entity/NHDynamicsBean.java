/*
 * Models one page of building-update results: a Code, a Success flag and Errors text, a PMBean
 * with paging counts, and a list of DataBean entries. Each entry holds content text, two time
 * strings, ids and a picture list. All three classes implement Serializable, so the whole tree can
 * travel as one serialized object as long as every value inside it is serializable. Getters mostly
 * return stored values unchanged; DynamicTime and Picture are the only ones made null-free.
 */
package com.lorronia.fangfaner.newhouse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘动态列表信息
 */
public class NHDynamicsBean implements Serializable {


    private int Code;
    private String Errors;
    private PMBean PM;
    private boolean Success;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns null when no list was set, so callers must check before iterating, unlike
     * DataBean.getPicture.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public String getErrors() {
        return Errors;
    }

    public PMBean getPM() {
        return PM;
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

    public void setPM(PMBean PM) {
        this.PM = PM;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Paging numbers for the page held in Data. All four are plain ints that default to 0, and
     * nothing here checks them against each other or against the size of Data.
     */
    public static class PMBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String Content;
        private String CreateTime;
        private String DynamicTime;
        private int id;
        private int NewHouseId;
        /**
         * Declared as ArrayList rather than List, so the field's declared type is itself
         * serializable; setPicture takes an ArrayList for the same reason.
         */
        private ArrayList<String> Picture;
        /**
         * Per-entry flag that defaults to false and changes only through setExpand; no other
         * member here reads it.
         */
        private boolean isExpand;

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDynamicTime() {
            return DynamicTime == null ? "" : DynamicTime;
        }

        public int getId() {
            return id;
        }

        public int getNewHouseId() {
            return NewHouseId;
        }

        public List<String> getPicture() {
            // On null this returns a new empty list on each call, so adding to that result does
            // not change the entry. Only a list passed to setPicture is stored and shared.
            return Picture == null ? new ArrayList<String>() : Picture;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Returns this so calls can be chained, whereas setContent, setCreateTime, setId and
         * setNewHouseId return void and cannot be chained.
         */
        public DataBean setDynamicTime(String DynamicTime) {
            this.DynamicTime = DynamicTime;
            return this;
        }

        public DataBean setExpand(boolean expand) {
            isExpand = expand;
            return this;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNewHouseId(int NewHouseId) {
            this.NewHouseId = NewHouseId;
        }

        public DataBean setPicture(ArrayList<String> picture) {
            this.Picture = picture;
            return this;
        }
    }
}
