/*
 * Adapts the overlay manager to POI search results. It holds a PoiResult for subclasses to read
 * while building options, and routes marker clicks to onItemClick using the "index" int stored in
 * each marker's extra info. Clicks on markers this manager did not add, or on markers without
 * extra info, return false, as do polyline clicks and the default onItemClick.
 */
package com.lorronia.fangfaner.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

/**
 * 用于显示poi的overlay<br>
 * 1. 设置数据:{@link #setPoiResult(PoiResult result)} <br>
 * 2. 添加到地图:{@link #redraw()} <br>
 * 3. 保持地图能显示所有 的覆盖物：{@link #zoomToOverlays()} <br>
 * 4. 处理点击事件 {@link #onItemClick(int)}
 */
public abstract class PoiOverlayManager extends OverlayManager2 {

    /**
     * 构造{@link PoiOverlayManager}
     *
     * @param baiduMap 要显示覆盖物的地图
     */
    public PoiOverlayManager(BaiduMap baiduMap) {
        super(baiduMap);
    }

    private PoiResult poiResult = null;

    /**
     * 设置poi数据
     *
     * @param result PoiResult
     */
    public void setPoiResult(PoiResult result) {
        this.poiResult = result;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        if (!overlays.contains(marker)) {
            return false;
        }
        if (marker.getExtraInfo() != null) {
            // Bundle.getInt yields 0 when the extras lack "index".
            return onItemClick(marker.getExtraInfo().getInt("index"));
        }
        return false;
    }

    public boolean onItemClick(int index){
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
