/*
 * Adds an int id and a lat/lon pair of doubles to WheelBean, and supplies the label the
 * Android-PickerView wheel shows for an item. Setters return this for chaining.
 */
package com.lorronia.fangfaner.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 找房扩展b
 */
public class MetroFindHouseBean extends WheelBean implements IPickerViewData {

    private int id;
    private double lat;
    private double lon;

    public int getId() {
        return id;
    }

    public MetroFindHouseBean setId(int id) {
        this.id = id;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public MetroFindHouseBean setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLon() {
        return lon;
    }

    public MetroFindHouseBean setLon(double lon) {
        this.lon = lon;
        return this;
    }

    /**
     * The picker calls this for each item's label; it returns getName(), which comes from
     * WheelBean, so the label changes whenever that name does.
     */
    @Override
    public String getPickerViewText() {
        return getName();
    }
}
