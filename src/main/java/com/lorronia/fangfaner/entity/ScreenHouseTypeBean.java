/*
 * Holds a project screen's filter choices as text: price and area range ids, a CountF text, a
 * rental mode, and min and max price. Setters return the bean for chaining, and isEmpty reports
 * whether every filter is blank. The class implements Serializable, so an instance can go through
 * Java serialization.
 */
package com.lorronia.fangfaner.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 项目筛选
 */
public class ScreenHouseTypeBean implements Serializable {


    private String PriceRangeID;

    private String CountF;

    private String AreaRangeID;

    /**
     * MaxPrice and MinPrice are kept as text, and unlike the other getters, theirs return null
     * when unset.
     */
    private String MaxPrice;

    private String MinPrice;

    private String RentalMode;

    public String getAreaRangeID() {
        return AreaRangeID == null ? "" : AreaRangeID;
    }

    public String getCountF() {
        return CountF == null ? "" : CountF;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public String getPriceRangeID() {
        return PriceRangeID == null ? "" : PriceRangeID;
    }

    public String getRentalMode() {
        return RentalMode == null ? "" : RentalMode;
    }

    /**
     * True only when all six values are null, empty or whitespace, since StringUtils.isTrimEmpty
     * treats those alike. For example, MinPrice " " with the rest unset gives true, while CountF
     * "2" alone gives false; the && chain stops at the first field with content.
     */
    public boolean isEmpty() {

        return StringUtils.isTrimEmpty(getPriceRangeID()) &&
                StringUtils.isTrimEmpty(getCountF()) &&
                StringUtils.isTrimEmpty(getRentalMode()) &&
                StringUtils.isTrimEmpty(getAreaRangeID()) &&
                StringUtils.isTrimEmpty(getMaxPrice()) &&
                StringUtils.isTrimEmpty(getMinPrice());
    }

    public ScreenHouseTypeBean setAreaRangeID(String areaRangeID) {
        AreaRangeID = areaRangeID;
        return this;
    }

    public ScreenHouseTypeBean setCountF(String countF) {
        CountF = countF;
        return this;
    }

    public ScreenHouseTypeBean setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
        return this;
    }

    public ScreenHouseTypeBean setMinPrice(String minPrice) {
        MinPrice = minPrice;
        return this;
    }

    public ScreenHouseTypeBean setPriceRangeID(String priceRangeID) {
        PriceRangeID = priceRangeID;
        return this;
    }

    public ScreenHouseTypeBean setRentalMode(String rentalMode) {
        RentalMode = rentalMode;
        return this;
    }
}
