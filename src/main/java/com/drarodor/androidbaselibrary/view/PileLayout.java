/*
 * Lays out visible children in one row, each starting two thirds of the way across the one before,
 * so later children are drawn over earlier ones. onMeasure and onLayout use the same integer step,
 * childWidth - childWidth / 3, and both skip GONE children.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠布局：子View横向排列，后一个压住前一个的三分之一
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The first counted child adds its full width, and each later child adds only its
            // uncovered part; three 90px children give 90 + 60 + 60 = 210, plus padding. The test
            // is on the running width, so children that measure 0 wide do not count as the first.
            width += width == 0 ? childWidth : childWidth - childWidth / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize keeps the wanted size unless the parent's measure spec limits it.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
            // After a 90px child, the next child starts 60px further right, which matches the step
            // used in measuring.
            left += childWidth - childWidth / 3;
        }
    }
}
