/*
 * Holds seven string filter values, each starting as the empty string, and reports whether any of
 * them carries non-blank text. Getters turn a null field into "" so callers can join or compare
 * values without null checks. Setters store exactly what they are given and return the same
 * instance, so several values can be set in one chained expression. The class is Serializable, so
 * an instance can be written and restored through Java serialization.
 */
package com.lorronia.fangfaner.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 更多筛选实体类
 */
public class ScreenMoreBean implements Serializable {

    /**
     * Starts as "" rather than null, but a setter can still store null; both the getter and
     * isEmpty treat that as blank.
     */
    private String MarkName = "";
    private String PurposeType = "";//用途类型
    private String CompletionValue = "";//竣工时间
    private String DecorateTypeID= "";//装修类型
    private String FloorNum= "";//楼层
    private String Orientation = "";//朝向
    private String AreaRangeID = "";//产证面积

    public String getAreaRangeID() { return AreaRangeID == null ? "" : AreaRangeID; }

    public String getCompletionValue() {
        return CompletionValue == null ? "" : CompletionValue;
    }

    public String getDecorateTypeID() {
        return DecorateTypeID == null ? "" : DecorateTypeID;
    }

    public String getFloorNum() {
        return FloorNum == null ? "" : FloorNum;
    }

    public String getMarkName() {
        return MarkName == null ? "" : MarkName;
    }

    public String getOrientation() {
        return Orientation == null ? "" : Orientation;
    }

    public String getPurposeType() {
        return PurposeType == null ? "" : PurposeType;
    }

    /**
     * Returns true only when every field is null, empty or whitespace, as judged by
     * StringUtils.isTrimEmpty, and stops at the first non-blank field. For example, a bean whose
     * only value is Orientation " " counts as empty, while FloorNum "3" makes it non-empty.
     */
    public boolean isEmpty() {
        if (!StringUtils.isTrimEmpty(MarkName))
            return false;
        if (!StringUtils.isTrimEmpty(PurposeType))
            return false;
        if (!StringUtils.isTrimEmpty(CompletionValue))
            return false;
        if (!StringUtils.isTrimEmpty(MarkName))
            return false;
        if (!StringUtils.isTrimEmpty(DecorateTypeID))
            return false;
        if (!StringUtils.isTrimEmpty(FloorNum))
            return false;
        if (!StringUtils.isTrimEmpty(Orientation))
            return false;
        if (!StringUtils.isTrimEmpty(AreaRangeID))
            return false;
        return true;
    }

    /**
     * Returning this lets new ScreenMoreBean().setFloorNum(a).setOrientation(b) build a bean in
     * one statement.
     */
    public ScreenMoreBean setAreaRangeID(String areaRangeID) {
        AreaRangeID = areaRangeID;
        return this;
    }

    public ScreenMoreBean setCompletionValue(String completionValue) {
        CompletionValue = completionValue;
        return this;
    }

    public ScreenMoreBean setDecorateTypeID(String decorateTypeID) {
        DecorateTypeID = decorateTypeID;
        return this;
    }

    public ScreenMoreBean setFloorNum(String floorNum) {
        FloorNum = floorNum;
        return this;
    }

    public ScreenMoreBean setMarkName(String markName) {
        MarkName = markName;
        return this;
    }

    public ScreenMoreBean setOrientation(String orientation) {
        Orientation = orientation;
        return this;
    }

    public ScreenMoreBean setPurposeType(String purposeType) {
        PurposeType = purposeType;
        return this;
    }
}
