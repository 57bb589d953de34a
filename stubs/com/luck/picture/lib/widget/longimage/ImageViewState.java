// Stand-in for PictureSelector's long-image view (com.luck.picture.lib.widget.longimage.ImageViewState): a starting scale, centre and orientation.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * 显示状态：缩放、图片上位于视图中心的点、方向
 */
public class ImageViewState implements Serializable {
    final float scale;
    final float centerX;
    final float centerY;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }
}
