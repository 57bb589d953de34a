package com.lorronia.fangfaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lorronia.fangfaner.utils.GyroscopeTiltManager;

/**
 * VR cover image that fills the view and slides with the phone's tilt. GyroscopeTiltManager
 * keeps the angles here and passes the tilt as progress from -1 to 1 on each axis.
 */
public class GyroscopeImageView extends AppCompatImageView {
    // 由 GyroscopeTiltManager 累加的倾斜角（弧度）
    public double angleX;
    public double angleY;
    private double progressX;
    private double progressY;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GyroscopeTiltManager.getInstance().registerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        GyroscopeTiltManager.getInstance().unregisterView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Horizontal progress first, vertical second, each from -1 to 1.
     */
    public void updateTiltProgress(double progressX, double progressY) {
        this.progressX = progressX;
        this.progressY = progressY;
        invalidate();
    }

    /**
     * The cropped-off part of the image is the room to slide in: at progress 1 the image moves
     * by half of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = Math.max((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        float extraX = (drawable.getIntrinsicWidth() * scale - width) / 2;
        float extraY = (drawable.getIntrinsicHeight() * scale - height) / 2;
        canvas.save();
        canvas.translate((float) (extraX * progressX), (float) (extraY * progressY));
        super.onDraw(canvas);
        canvas.restore();
    }
}
