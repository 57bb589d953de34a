// Stand-in for PictureSelector's PhotoView (com.luck.picture.lib.photoview.PhotoView): an ImageView with pinch and double-tap zoom.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的 ImageView：双指缩放、双击放大/还原、放大后拖动；单击仍触发点击事件。
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between 1x and 2x here; PhotoView steps from its 1x minimum
                // to its 1.75x medium and 3x maximum scales before going back to 1x.
                setZoom(zoom > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom <= 1f) {
                    return false;
                }
                setTranslation(getTranslationX() - distanceX, getTranslationY() - distanceY);
                return true;
            }
        });
    }

    private void setZoom(float value) {
        zoom = Math.max(1f, Math.min(MAX_SCALE, value));
        // Zoom scales the whole view here; PhotoView instead changes its image matrix, so the
        // view's bounds stay put.
        setScaleX(zoom);
        setScaleY(zoom);
        setTranslation(getTranslationX(), getTranslationY());
    }

    /**
     * 平移限制在放大后多出的范围内
     */
    private void setTranslation(float x, float y) {
        float maxX = (zoom - 1f) * getWidth() / 2f;
        float maxY = (zoom - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手势按缩放前的坐标计算
        MotionEvent raw = MotionEvent.obtain(event);
        raw.setLocation(event.getRawX(), event.getRawY());
        scaleDetector.onTouchEvent(raw);
        gestureDetector.onTouchEvent(raw);
        raw.recycle();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        }
        return true;
    }
}
