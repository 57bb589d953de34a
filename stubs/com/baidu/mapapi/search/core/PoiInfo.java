// Stand-in for the Baidu map SDK's PoiInfo: one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public enum POITYPE {
        SUBWAY_LINE
    }

    public String name;
    public String uid;
    public LatLng location;
    public POITYPE type;
}
