/*
 * Extends the map DataBean with a Baidu map Marker, stored and returned as is through a chaining
 * setter.
 */
package com.lorronia.fangfaner.entity;

import com.baidu.mapapi.map.Marker;

public class NHMapDataBean extends NewHouseMapBean.DataBean {
    
    private Marker marker;
    
    public Marker getMarker() {
        return marker;
    }
    
    public NHMapDataBean setMarker(Marker marker) {
        this.marker = marker;
        return this;
    }
}
