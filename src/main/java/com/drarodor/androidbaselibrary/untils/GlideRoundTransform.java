/*
 * Glide transformation that redraws a bitmap with rounded corners, the radius given in dp and
 * converted once to pixels. It takes a same-sized bitmap from Glide's pool and fills a rounded
 * rectangle with the source as a shader. equals, hashCode and the disk cache key all depend on the
 * radius.
 */
package com.drarodor.androidbaselibrary.untils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide圆角变换，圆角半径单位dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Fixed identifier mixed into the hash and the disk cache key so this transformation's cached
     * results stay apart from others.
     */
    private static final String ID = "com.drarodor.androidbaselibrary.untils.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(int dp) {
        // System display metrics are used, so 4 dp on a density-3 screen gives a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size; outWidth and outHeight are ignored. pool.get returns a
        // cleared bitmap, so the corners stay transparent.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP never matters here because the shape drawn equals the bitmap's bounds.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The cast truncates, so radii 12.0 and 12.5 share a hash code; equals still tells them
        // apart.
        return ID.hashCode() + (int) radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Includes the radius so different radii never share disk cache entries.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
