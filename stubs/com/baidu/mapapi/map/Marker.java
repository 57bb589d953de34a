// Stand-in for the Baidu map SDK's Marker: a picture at a point, with a title and extras.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    String title;
    float alpha = 1f;
    float anchorX = 0.5f;
    float anchorY = 1f;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Puts this marker above all other overlays of its map. */
    public void setToTop() {
        if (map != null) {
            map.moveToTop(this);
        }
    }

    /** Whether the screen point falls on this marker's picture. */
    boolean contains(Projection projection, float x, float y) {
        if (position == null) {
            return false;
        }
        Point point = projection.toScreenLocation(position);
        int width = icon == null ? 1 : icon.getWidth();
        int height = icon == null ? 1 : icon.getHeight();
        float left = point.x - anchorX * width;
        float top = point.y - anchorY * height;
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }
}
