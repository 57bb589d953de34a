// Stand-in for the Baidu map SDK's OverlayOptions: what an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** The overlay that BaiduMap.addOverlay puts on the map for these options. */
    abstract Overlay createOverlay();
}
