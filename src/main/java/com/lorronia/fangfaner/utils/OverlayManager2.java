/*
 * Keeps a Baidu map's overlays in step with the list a subclass builds. redraw removes what it
 * added last time, asks buildOverlayOptions for a fresh list and adds each option to the map. It
 * records the returned Overlay objects so that clearOverlays can remove them and zoomToOverlays
 * can fit the camera to the markers. The overlayOptions and overlays lists are the state these
 * calls share, and overlays is package-visible for subclasses' click handling. redraw,
 * clearOverlays and zoomToOverlays do nothing when the map is null.
 */
package com.lorronia.fangfaner.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物管理器 抽象类
 * 1.覆盖物管理器的基类，将BaiduMap中添加删除Overlay的操作封装到这个类中 <br>
 * 2.实现BaiduMap的Marker点击和折线点击监听 <br>
 * 3.根据需要实现{@link #buildOverlayOptions()}来构造覆盖物列表<br>
 * 4.调用{@link #redraw()}将覆盖物添加到地图<br>
 * 5.调用{@link #clearOverlays()}将覆盖物从地图删除<br>
 * 6.调用{@link #zoomToOverlays()}来缩放地图，使所有Marker覆盖物可见
 **/
public abstract class OverlayManager2  implements BaiduMap.OnMarkerClickListener,
BaiduMap.OnPolylineClickListener {
    BaiduMap map = null;
    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    public OverlayManager2(BaiduMap map) {
        this.map = map;
        if (overlayOptions == null) {
            this.overlayOptions = new ArrayList<>();
        }
        if (overlays == null){
            this.overlays = new ArrayList<>();
        }
    }

    /**
     * 清除旧覆盖物后添加所有覆盖物到地图
     */
    public final void redraw(){
        if (map == null) {
            return;
        }
        // Clearing first removes the previous round's overlays and empties overlayOptions, so
        // options never pile up across redraws.
        clearOverlays();
        // buildOverlayOptions runs twice per redraw, once for the null test and once for the
        // items. A null result leaves the map with no overlays.
        if (buildOverlayOptions() != null){
            overlayOptions.addAll(buildOverlayOptions());
        }
        for (OverlayOptions options : overlayOptions) {
            // Keeps the Overlay handle returned by addOverlay, because these handles are what
            // clearOverlays removes and zoomToOverlays measures.
            overlays.add(map.addOverlay(options));
        }
    }

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void clearOverlays() {
        if (map == null) {
            return;
        }
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlayOptions.clear();
        overlays.clear();
    }


    /**
     * 需要添加到地图的覆盖物
     */
    public abstract List<OverlayOptions> buildOverlayOptions();

    /**
     * 移动地图，使所有的overlay都在合适的视野内
     * 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToOverlays() {
        if (map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // 要移动的点
            for (Overlay overlay : overlays) {
                // Only Marker positions enter the bounds; every other overlay type is skipped.
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            // 要移动的区域
            LatLngBounds bounds = builder.build();
            // 开始移动
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

}
