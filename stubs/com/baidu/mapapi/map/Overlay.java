// Stand-in for the Baidu map SDK's Overlay: something drawn on a map, with the extras the code gave it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap map;
    Bundle extraInfo;

    /** Takes this overlay off its map; does nothing when it is not on one. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
