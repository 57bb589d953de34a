// Stand-in for XLHRatingBar (a star rating bar, not served): a row of stars; a touch sets the rating and tells the listener.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XLHRatingBar extends View {

    public interface OnRatingChangeListener {
        void onChange(float rating, int numStars);
    }

    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        // The attrs go only to the View superclass here, so none of the rating bar's own XML
        // attributes are read and settings made in a layout have no effect, unlike the library's
        // bar, which reads them.
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) numStars;
        float radius = Math.min(cell, getHeight()) / 2 * 0.8f;
        for (int i = 0; i < numStars; i++) {
            paint.setColor(i < rating ? Color.rgb(0xFF, 0xB3, 0x00) : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float newRating = Math.max(1, Math.min(numStars, (int) (event.getX() * numStars / getWidth()) + 1));
            if (newRating != rating) {
                rating = newRating;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onChange(rating, numStars);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
