// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar): a two-thumb range bar drawn on a plain View.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.DecimalFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块范围条。范围取自布局属性 rsb_min/rsb_max（默认 0～100），
 * 滑块上方显示指示文字（没有设置时按 setIndicatorTextDecimalFormat 的格式显示数值）。
 */
public class RangeSeekBar extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private final int lineColor = 0xFFD7D7D7;
    private final int progressColor = 0xFF4BD962;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private final float indicatorHeight;
    private DecimalFormat indicatorFormat;
    private OnRangeChangedListener listener;
    private SeekBar touching;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(10);
        lineHeight = dp(2);
        indicatorHeight = dp(24);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Only rsb_min and rsb_max are read from the layout here. The real RangeSeekBar also takes
        // its mode (single or range), steps, minimum interval, colors, and thumb and indicator
        // settings from rsb_ attributes, which this stub ignores.
        if (attrs != null) {
            minValue = readFloat(context, attrs, "rsb_min", minValue);
            maxValue = readFloat(context, attrs, "rsb_max", maxValue);
        }
        if (maxValue <= minValue) {
            maxValue = minValue + 1;
        }
        leftSeekBar.value = minValue;
        rightSeekBar.value = maxValue;
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static float readFloat(Context context, AttributeSet attrs, String name, float defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getFloat(0, defValue);
        a.recycle();
        return value;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 数值的显示格式，如 "1" 取整，"1元/月" 取整后加单位
     */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    /**
     * 设置两个滑块的值（限制在范围内，左不大于右）
     */
    public void setValue(float leftValue, float rightValue) {
        float left = Math.max(minValue, Math.min(maxValue, leftValue));
        float right = Math.max(minValue, Math.min(maxValue, rightValue));
        leftSeekBar.value = Math.min(left, right);
        rightSeekBar.value = Math.max(left, right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (indicatorHeight + thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
    }

    private float xOf(float value) {
        return lineLeft() + (value - minValue) / (maxValue - minValue) * lineWidth();
    }

    private float valueOf(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - lineLeft()) / lineWidth()));
        return minValue + fraction * (maxValue - minValue);
    }

    private String indicatorOf(SeekBar seekBar) {
        if (seekBar.indicatorText != null) {
            return seekBar.indicatorText;
        }
        return indicatorFormat != null ? indicatorFormat.format(seekBar.value) : String.valueOf((int) seekBar.value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + indicatorHeight + thumbRadius;
        float leftX = xOf(leftSeekBar.value);
        float rightX = xOf(rightSeekBar.value);
        paint.setColor(lineColor);
        canvas.drawRect(lineLeft(), centerY - lineHeight / 2, lineLeft() + lineWidth(), centerY + lineHeight / 2, paint);
        paint.setColor(progressColor);
        canvas.drawRect(leftX, centerY - lineHeight / 2, rightX, centerY + lineHeight / 2, paint);
        for (SeekBar seekBar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = seekBar == leftSeekBar ? leftX : rightX;
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
            paint.setColor(progressColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, centerY, thumbRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            String text = indicatorOf(seekBar);
            if (!text.isEmpty()) {
                paint.setColor(0xFF333333);
                canvas.drawText(text, x, getPaddingTop() + indicatorHeight * 0.7f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float leftDistance = Math.abs(x - xOf(leftSeekBar.value));
                float rightDistance = Math.abs(x - xOf(rightSeekBar.value));
                // 两个滑块重叠时，往右按动右滑块，往左按动左滑块
                if (leftDistance == rightDistance) {
                    touching = x >= xOf(rightSeekBar.value) ? rightSeekBar : leftSeekBar;
                } else {
                    touching = leftDistance < rightDistance ? leftSeekBar : rightSeekBar;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touching == leftSeekBar);
                }
                moveTouching(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching != null) {
                    moveTouching(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    moveTouching(x);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, touching == leftSeekBar);
                    }
                    touching = null;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTouching(float x) {
        float value = valueOf(x);
        if (touching == leftSeekBar) {
            leftSeekBar.value = Math.min(value, rightSeekBar.value);
        } else {
            rightSeekBar.value = Math.max(value, leftSeekBar.value);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, true);
        }
    }
}
