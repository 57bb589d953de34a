// Stand-in for PictureSelector's long-image view (com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView): a pannable, zoomable bitmap view.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 显示长图：最小缩放按 minimumScaleType（铺满或完整显示），可拖动、双指缩放、双击放大。
 * 位图已在内存中，直接整张绘制。
 */
public class SubsamplingScaleImageView extends View {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int ZOOM_FOCUS_CENTER = 2;

    private static final float MAX_SCALE = 2f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private ImageViewState pendingState;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean quickScaleEnabled = true;
    private int doubleTapZoomDuration = 500;
    private float doubleTapZoomScale = 1f;
    private int doubleTapZoomStyle;
    private float scale;
    /** 图片上位于视图中心的点 */
    private float centerX;
    private float centerY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDoubleTapZoomDpi(160);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled) {
                    return false;
                }
                setScaleAndCenter(scale * detector.getScaleFactor(), centerX, centerY);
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
                if (!zoomEnabled || bitmap == null) {
                    return false;
                }
                float target = Math.min(maxScale(), doubleTapZoomScale);
                // 已放大时还原到最小缩放，否则放大；ZOOM_FOCUS_CENTER 时双击点移到视图中心
                float focusX = centerX;
                float focusY = centerY;
                if (doubleTapZoomStyle == ZOOM_FOCUS_CENTER && scale > 0) {
                    focusX = centerX + (e.getX() - getWidth() / 2f) / scale;
                    focusY = centerY + (e.getY() - getHeight() / 2f) / scale;
                }
                setScaleAndCenter(scale > minScale() * 1.01f ? minScale() : Math.max(target, minScale()), focusX, focusY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled || scale <= 0) {
                    return false;
                }
                setScaleAndCenter(scale, centerX + distanceX / scale, centerY + distanceY / scale);
                return true;
            }
        });
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
        scaleDetector.setQuickScaleEnabled(quickScaleEnabled);
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    /**
     * The duration is stored but never read, as no zoom is animated here; the library animates
     * double-tap zoom over this many milliseconds.
     */
    public void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = Math.max(0, durationMs);
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        if (bitmap != null) {
            setScaleAndCenter(scale, centerX, centerY);
        }
    }

    /**
     * 双击放大到图片以该 dpi 显示时的缩放
     */
    public void setDoubleTapZoomDpi(int dpi) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float averageDpi = (metrics.xdpi + metrics.ydpi) / 2;
        doubleTapZoomScale = averageDpi / Math.max(1, dpi);
    }

    public void setDoubleTapZoomStyle(int zoomStyle) {
        this.doubleTapZoomStyle = zoomStyle;
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.bitmap;
        pendingState = state;
        if (getWidth() > 0 && getHeight() > 0) {
            applyState();
        }
        invalidate();
    }

    private void applyState() {
        ImageViewState state = pendingState;
        pendingState = null;
        if (state != null) {
            // The state's orientation is ignored here; the library restores the image's rotation
            // from it along with the scale and centre.
            setScaleAndCenter(state.scale, state.centerX, state.centerY);
        } else {
            setScaleAndCenter(minScale(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
    }

    private float minScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        float scaleX = getWidth() / (float) bitmap.getWidth();
        float scaleY = getHeight() / (float) bitmap.getHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
    }

    private float maxScale() {
        return Math.max(MAX_SCALE, minScale());
    }

    /**
     * 缩放限制在最小和最大之间；图片比视图大的方向上不露出空白，比视图小的方向上居中
     */
    private void setScaleAndCenter(float newScale, float newCenterX, float newCenterY) {
        if (bitmap == null) {
            return;
        }
        scale = Math.max(minScale(), Math.min(maxScale(), newScale));
        float halfWidth = getWidth() / 2f / scale;
        float halfHeight = getHeight() / 2f / scale;
        centerX = clampCenter(newCenterX, halfWidth, bitmap.getWidth());
        centerY = clampCenter(newCenterY, halfHeight, bitmap.getHeight());
        invalidate();
    }

    private static float clampCenter(float center, float half, int size) {
        if (half * 2 >= size) {
            return size / 2f;
        }
        return Math.max(half, Math.min(size - half, center));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) {
            if (pendingState != null) {
                applyState();
            } else {
                setScaleAndCenter(scale, centerX, centerY);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || scale <= 0) {
            return;
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f - centerX * scale, getHeight() / 2f - centerY * scale);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (getParent() != null && scale > minScale() * 1.01f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}
