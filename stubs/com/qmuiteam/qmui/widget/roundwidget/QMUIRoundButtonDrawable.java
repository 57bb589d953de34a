// Stand-in for QMUI Android (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable): the rounded background of the round widgets.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.R;

/**
 * 圆角背景：填充色、边框都可以是 ColorStateList；没有指定圆角时圆角为高度的一半。
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {
    private boolean radiusAdjustBounds = true;

    /**
     * 设置填充色
     */
    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    /**
     * 设置边框宽度和颜色
     */
    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    /**
     * 按布局属性 qmui_backgroundColor、qmui_borderColor、qmui_borderWidth、qmui_radius、qmui_isRadiusAdjustBounds 生成
     */
    static QMUIRoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyleAttr, 0);
        ColorStateList background = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList border = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        boolean hasRadius = a.hasValue(R.styleable.QMUIRoundButton_qmui_radius);
        int radius = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        boolean adjustBounds = a.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, !hasRadius);
        a.recycle();
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        drawable.setBgData(background != null ? background : ColorStateList.valueOf(0));
        drawable.setStrokeData(borderWidth, border != null ? border : ColorStateList.valueOf(0));
        drawable.radiusAdjustBounds = adjustBounds;
        if (!adjustBounds) {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }
}
