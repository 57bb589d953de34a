// Stand-in for the Baidu map SDK's MapStatus: the camera of a map (centre, zoom, visible box).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    /** Centre of the map; null in a status built without a target. */
    public final LatLng target;
    /** Zoom level; NaN in a status built without a zoom. */
    public final float zoom;
    /** The part of the map that the view shows (null in a built status). */
    public final LatLngBounds bound;
    /** The centre in screen pixels (null in a built status). */
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, LatLngBounds bound, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
        this.targetScreen = targetScreen;
    }

    /** Builds a status to move to; what is not set keeps the map's current value. */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, null, null);
        }
    }
}
