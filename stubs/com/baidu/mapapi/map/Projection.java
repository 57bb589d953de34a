// Stand-in for the Baidu map SDK's Projection: map points to view pixels and back (Web Mercator).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between LatLng and view pixels by Web Mercator around the map's target, with a
 * 256-pixel world doubled at each zoom level and latitude clamped to ±85 degrees.
 */
public class Projection {

    /** Width in pixels of the whole world at zoom 0. */
    private static final double WORLD = 256;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = scale(map.zoom);
        double x = (worldX(latLng.longitude) - worldX(map.target.longitude)) * scale + map.viewWidth() / 2.0;
        double y = (worldY(latLng.latitude) - worldY(map.target.latitude)) * scale + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale(map.zoom);
        double x = worldX(map.target.longitude) + (point.x - map.viewWidth() / 2.0) / scale;
        double y = worldY(map.target.latitude) + (point.y - map.viewHeight() / 2.0) / scale;
        return new LatLng(latitude(y), x / WORLD * 360 - 180);
    }

    static double scale(float zoom) {
        return Math.pow(2, zoom);
    }

    static double worldX(double longitude) {
        return (longitude + 180) / 360 * WORLD;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
    }

    static double latitude(double worldY) {
        double n = Math.PI * (1 - 2 * worldY / WORLD);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
