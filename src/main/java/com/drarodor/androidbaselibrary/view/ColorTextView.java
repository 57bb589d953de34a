/*
 * A text view whose text color and rounded background color are set from color strings at runtime.
 * Each string goes through parse, which returns null for empty or unparseable input, so the
 * setters leave the current color untouched. The background is one GradientDrawable kept in a
 * field and reused for both color and corner changes.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 标签文字：文字颜色、背景颜色由接口返回的颜色字符串（如 #FF6600）设置，背景为圆角矩形
 */
public class ColorTextView extends AppCompatTextView {
    /**
     * Shared by setCtvBackgroundColor and setCornerSize. It becomes the view's background only
     * after a valid background color has been set.
     */
    private GradientDrawable background = new GradientDrawable();
    private float density;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // The default radius is 2dp, e.g. 4px at density 2.
        background.setCornerRadius(2 * density);
    }

    public void setCtvTitleText(String text) {
        setText(text);
    }

    /*颜色字符串无法解析时不改变*/
    public void setCtvTitleTextColor(String color) {
        Integer value = parse(color);
        if (value != null) {
            setTextColor(value);
        }
    }

    public void setCtvBackgroundColor(String color) {
        Integer value = parse(color);
        if (value != null) {
            background.setColor(value);
            setBackground(background);
        }
    }

    /*圆角大小，单位dp*/
    public void setCornerSize(int cornerSize) {
        // Converts dp to px, so 6 at density 3 gives 18px. The invalidate call repaints with the
        // new radius when the drawable is already the background.
        background.setCornerRadius(cornerSize * density);
        invalidate();
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // The string is trimmed so that surrounding spaces don't make parsing fail.
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
            // IllegalArgumentException for anything else.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
