/*
 * Describes one image category with its number, display name, sort value and a selection flag;
 * only setSelect returns the instance for chaining.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

/**
 * 图片类型
 */
public class ImgTypesBean implements Serializable {

    private int CollectImageType;
    private String CollectImageTypeName;
    private int Sort;

    public boolean isSelect() {
        return isSelect;
    }

    public ImgTypesBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    /**
     * Plain boolean defaulting to false, so a new item starts unselected until setSelect(true) is
     * called.
     */
    private boolean isSelect;

    public int getCollectImageType() {
        return CollectImageType;
    }

    public void setCollectImageType(int CollectImageType) {
        this.CollectImageType = CollectImageType;
    }

    /**
     * Returned as stored, with no empty-string fallback, so it may be null.
     */
    public String getCollectImageTypeName() {
        return CollectImageTypeName;
    }

    public void setCollectImageTypeName(String CollectImageTypeName) {
        this.CollectImageTypeName = CollectImageTypeName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
