/*
 * Pairs a Baidu map Marker with one of two listing records, so code that picks a marker can reach
 * the record behind it; each setter returns the same object, so a pairing can be built in one
 * chained expression.
 */
package com.lorronia.fangfaner.entity;

import com.baidu.mapapi.map.Marker;

public class SelectrMarke {
    private  Marker marker;

    private MapHouseBean.DataBean dataBean;
    private NewHouseMapBean.DataBean data;
    public SelectrMarke(){
        super();
    }
    public Marker getMarker() {
        return marker;
    }
    /**
     * A null record yields a new empty bean on every call, and that bean is never stored, so any
     * edits made to it are lost.
     */
    public NewHouseMapBean.DataBean getData() {
        return data==null?new NewHouseMapBean.DataBean():data;
    }
    public MapHouseBean.DataBean getDataBean() {
        return dataBean==null?new MapHouseBean.DataBean():dataBean;
    }
    public SelectrMarke setData(NewHouseMapBean.DataBean data) {
        this.data = data;
        return this;
    }
    public SelectrMarke setDataBean(MapHouseBean.DataBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }
    public SelectrMarke setMarker(Marker marker) {
        this.marker = marker;
        return this;
    }
}
