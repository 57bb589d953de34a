// Stand-in for the Baidu map SDK's BusLineOverlay: draws a bus or metro line result on a map, a
// marker titled with each station's name at its place.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap map;
    private final List<Overlay> added = new ArrayList<>();
    private BusLineResult result;

    public BusLineOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(BusLineResult result) {
        this.result = result;
    }

    /** Adds the line's stations to the map: none for a failed search. */
    public void addToMap() {
        if (result == null) {
            return;
        }
        for (BusLineResult.BusStation station : result.getStations()) {
            added.add(map.addOverlay(new MarkerOptions().position(station.getLocation()).title(station.getTitle())));
        }
    }

    /** Takes off what addToMap added. */
    public void removeFromMap() {
        for (Overlay overlay : added) {
            overlay.remove();
        }
        added.clear();
    }

    /** A tap on a station is left to the other listeners. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
