/*
 * A Picasso transformation that resizes a bitmap while keeping its width-to-height ratio. The
 * wider bound side (width when the bounds are equal) gets an extra quarter of the other bound,
 * rounded down in steps of eight. The remaining side then follows from the source's ratio.
 */
package com.lorronia.fangfaner.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 *  按原图宽高比把 Bitmap 缩放到略大于目标尺寸
 *
 */
public class ScaledBitmapTransform implements Transformation {

    private int boundWidth, boundHeight;
    /**
     * Hold the size computed by the last transform call.
     */
    private double scaledWidth, scaledHeight;

    public ScaledBitmapTransform(int boundWidth, int boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A zero-size source is returned unchanged, which also avoids dividing by zero in the
        // ratio.
        if (source.getWidth() != 0 && source.getHeight() != 0) {
            scaledWidth = source.getWidth();
            scaledHeight = source.getHeight();
            double whRatio = scaledWidth / scaledHeight;
            // Example: bounds of 400×300 give a width of 400 + (300 / 8) × 2 = 400 + 37 × 2 = 474
            // with integer division. A 1000×500 source (ratio 2) then gets a height of 237.
            if (boundHeight <= boundWidth) {
                scaledWidth = boundWidth + (boundHeight / 8) * 2;
                scaledHeight = scaledWidth / whRatio;
            } else {
                scaledHeight = boundHeight + (boundWidth / 8) * 2;
                scaledWidth = scaledHeight * whRatio;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(source, (int) scaledWidth, (int) scaledHeight, false);

            // Picasso expects a transformation to recycle its input when it returns a new bitmap.
            // createScaledBitmap can return the source itself when the size is unchanged, and that
            // bitmap must not be recycled.
            if (scaled != source) {
                source.recycle();
            }

            return scaled;
        }

        return source;
    }

    @Override
    public String key() {
        return "";
    }
}
