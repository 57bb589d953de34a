// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served): a frame drawn as a rounded speech bubble with an
// arrow on one side; its padding leaves room for the arrow.
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's BubbleLayout, this stub has no setters for arrow width, arrow height or
 * stroke width, so those come only from the layout attributes or the defaults set in the
 * constructor.
 */
public class BubbleLayout extends FrameLayout {

    private ArrowDirection mArrowDirection = ArrowDirection.LEFT;
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private float mCornersRadius;
    private int mBubbleColor = Color.WHITE;
    private float mStrokeWidth;
    private int mStrokeColor = Color.GRAY;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int[] mBasePadding = new int[4];

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 8 * density;
        mArrowPosition = 12 * density;
        mCornersRadius = 0;
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        mBasePadding[0] = getPaddingLeft();
        mBasePadding[1] = getPaddingTop();
        mBasePadding[2] = getPaddingRight();
        mBasePadding[3] = getPaddingBottom();
        applyPadding();
    }

    /** The bl_* attributes, looked up by name (declared in the stand-ins' resources). */
    private void readAttributes(Context context, AttributeSet attrs) {
        String[] names = {"bl_arrowDirection", "bl_arrowWidth", "bl_arrowHeight", "bl_arrowPosition",
                "bl_cornersRadius", "bl_bubbleColor", "bl_strokeWidth", "bl_strokeColor"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (ids[i] == 0) {
                // If any one bl_* attribute name is not declared in the app's resources, none of
                // them are read and all defaults stay; the library reads them from its own
                // styleable resources, so they always apply there.
                return;
            }
        }
        // obtainStyledAttributes wants the ids in ascending order
        int[] sorted = ids.clone();
        java.util.Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        for (int i = 0; i < sorted.length; i++) {
            int index = i;
            if (!a.hasValue(index)) {
                continue;
            }
            int attr = sorted[i];
            if (attr == ids[0]) {
                mArrowDirection = ArrowDirection.fromInt(a.getInt(index, 0));
            } else if (attr == ids[1]) {
                mArrowWidth = a.getDimension(index, mArrowWidth);
            } else if (attr == ids[2]) {
                mArrowHeight = a.getDimension(index, mArrowHeight);
            } else if (attr == ids[3]) {
                mArrowPosition = a.getDimension(index, mArrowPosition);
            } else if (attr == ids[4]) {
                mCornersRadius = a.getDimension(index, mCornersRadius);
            } else if (attr == ids[5]) {
                mBubbleColor = a.getColor(index, mBubbleColor);
            } else if (attr == ids[6]) {
                mStrokeWidth = a.getDimension(index, mStrokeWidth);
            } else if (attr == ids[7]) {
                mStrokeColor = a.getColor(index, mStrokeColor);
            }
        }
        a.recycle();
    }

    private void applyPadding() {
        int left = mBasePadding[0];
        int top = mBasePadding[1];
        int right = mBasePadding[2];
        int bottom = mBasePadding[3];
        int stroke = (int) mStrokeWidth;
        switch (mArrowDirection) {
            case LEFT:
                left += (int) mArrowWidth;
                break;
            case RIGHT:
                right += (int) mArrowWidth;
                break;
            case TOP:
                top += (int) mArrowHeight;
                break;
            case BOTTOM:
            case BOTTOM_CENTER:
                bottom += (int) mArrowHeight;
                break;
        }
        super.setPadding(left + stroke, top + stroke, right + stroke, bottom + stroke);
    }

    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
        applyPadding();
        invalidate();
        return this;
    }

    /** Distance of the arrow from the top (left and right arrows) or the left (top and bottom arrows). */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    public BubbleLayout setCornersRadius(float cornersRadius) {
        mCornersRadius = cornersRadius;
        invalidate();
        return this;
    }

    public BubbleLayout setBubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        invalidate();
        return this;
    }

    public BubbleLayout setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildPath(getWidth(), getHeight());
        mFillPaint.setColor(mBubbleColor);
        canvas.drawPath(mPath, mFillPaint);
        if (mStrokeWidth > 0) {
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawPath(mPath, mStrokePaint);
        }
        super.onDraw(canvas);
    }

    private void buildPath(int width, int height) {
        float half = mStrokeWidth / 2;
        RectF body = new RectF(half, half, width - half, height - half);
        switch (mArrowDirection) {
            case LEFT:
                body.left += mArrowWidth;
                break;
            case RIGHT:
                body.right -= mArrowWidth;
                break;
            case TOP:
                body.top += mArrowHeight;
                break;
            case BOTTOM:
            case BOTTOM_CENTER:
                body.bottom -= mArrowHeight;
                break;
        }
        mPath.reset();
        mPath.addRoundRect(body, mCornersRadius, mCornersRadius, Path.Direction.CW);
        Path arrow = new Path();
        switch (mArrowDirection) {
            case LEFT:
                arrow.moveTo(body.left, body.top + mArrowPosition);
                arrow.lineTo(body.left - mArrowWidth, body.top + mArrowPosition + mArrowHeight / 2);
                arrow.lineTo(body.left, body.top + mArrowPosition + mArrowHeight);
                break;
            case RIGHT:
                arrow.moveTo(body.right, body.top + mArrowPosition);
                arrow.lineTo(body.right + mArrowWidth, body.top + mArrowPosition + mArrowHeight / 2);
                arrow.lineTo(body.right, body.top + mArrowPosition + mArrowHeight);
                break;
            case TOP:
                arrow.moveTo(body.left + mArrowPosition, body.top);
                arrow.lineTo(body.left + mArrowPosition + mArrowWidth / 2, body.top - mArrowHeight);
                arrow.lineTo(body.left + mArrowPosition + mArrowWidth, body.top);
                break;
            case BOTTOM:
                arrow.moveTo(body.left + mArrowPosition, body.bottom);
                arrow.lineTo(body.left + mArrowPosition + mArrowWidth / 2, body.bottom + mArrowHeight);
                arrow.lineTo(body.left + mArrowPosition + mArrowWidth, body.bottom);
                break;
            case BOTTOM_CENTER:
                float center = body.centerX();
                arrow.moveTo(center - mArrowWidth / 2, body.bottom);
                arrow.lineTo(center, body.bottom + mArrowHeight);
                arrow.lineTo(center + mArrowWidth / 2, body.bottom);
                break;
        }
        arrow.close();
        mPath.op(arrow, Path.Op.UNION);
    }
}
