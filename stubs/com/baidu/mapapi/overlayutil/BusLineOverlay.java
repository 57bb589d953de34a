// Stand-in for the Baidu map SDK's BusLineOverlay: draws a bus or metro line result on a map. The
// stand-in line results carry no stations or route, so there is never anything to draw.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.busline.BusLineResult;

public class BusLineOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap map;
    private BusLineResult result;

    public BusLineOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(BusLineResult result) {
        this.result = result;
    }

    /** Adds the line's stations and route to the map: none in a stand-in result. */
    public void addToMap() {
    }

    /** Takes off what addToMap added. */
    public void removeFromMap() {
    }

    /** No marker belongs to this overlay, so a tap is left to the other listeners. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
