/*
 * Draws a ring made of a grey full circle, a blue arc for progress / max that starts at the top
 * and runs clockwise, and text centered inside. The setters store their values and invalidate, and
 * onDraw computes all geometry from the current size. A single Paint is reused by switching its
 * style and color for each step.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环，蓝色进度弧从顶部顺时针画，中间显示文字（计算器里利息占还款总额的比例）
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100;
    private float progress;
    private String insideText = "";
    private float ringWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringWidth = 12 * density;
        paint.setTextSize(14 * density);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setInsideText(String insideText) {
        this.insideText = insideText == null ? "" : insideText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The oval is the largest centered square, inset by half the ring width so the stroke
        // stays inside the view. For example, a 200x160 view with a 24px ring gives size 160, left
        // 32 and top 12, so the oval runs from 32,12 to 168,148.
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        // When max is 0 or less the blue arc is skipped. The ratio is capped at 1, so progress
        // above max draws a full circle.
        if (max > 0) {
            paint.setColor(Color.parseColor("#3A8BFF"));
            canvas.drawArc(oval, -90, 360 * Math.min(progress / max, 1f), false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#333333"));
        float textWidth = paint.measureText(insideText);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Text is centered horizontally by its measured width. Subtracting the mean of ascent,
        // which is negative, and descent puts the middle of the text on the view's center line.
        canvas.drawText(insideText, (getWidth() - textWidth) / 2,
                getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
