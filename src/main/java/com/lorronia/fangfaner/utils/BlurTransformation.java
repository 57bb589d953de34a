/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor and then blurs
 * the smaller copy with FastBlur. The cache key, equals and hashCode are all built from radius and
 * sampling, so Glide caches results for different settings separately.
 */
package com.lorronia.fangfaner.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "BlurTransformation.1";

    private static int MAX_RADIUS = 25;// 模糊半径
    private static int DEFAULT_SAMPLING = 1;//取样因子

    private int radius;
    private int sampling;

    /**
     * 构造函数.
     * Instantiates a new Blur transformation.
     */
    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_SAMPLING);
    }

    /**
     * 构造函数.
     *
     * @param radius   图片模糊半径
     * @param sampling 采样率
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source,
                               int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();

        // The result size follows the source, not outWidth or outHeight: 1080x720 with sampling 4
        // gives 270x180. Sampling must be nonzero.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the full source into the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        return FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID, radius or sampling changes the disk cache key; radius 25 with sampling 1
        // digests the string "BlurTransformation.1251".
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, which matches equals; radius 25 with
        // sampling 1 adds 25010 to the ID's hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
