// Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    int getWidth() {
        return bitmap == null ? 1 : bitmap.getWidth();
    }

    int getHeight() {
        return bitmap == null ? 1 : bitmap.getHeight();
    }
}
