/*
 * The constructor rebuilds the dots and colours them for the pager's current page. It does not
 * register itself, so it has to be added to the ViewPager for onPageSelected to keep the colours
 * in step. The scroll callbacks do nothing.
 */
package com.lorronia.fangfaner.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Fills the indicator layout with one dot per page and highlights the dot of the page shown.
 */
public class DotIndicatorListener implements ViewPager.OnPageChangeListener {
    private final ViewGroup indicatorLayout;

    public DotIndicatorListener(Context context, ViewPager viewPager, ViewGroup indicatorLayout, int count) {
        this.indicatorLayout = indicatorLayout;
        indicatorLayout.removeAllViews();
        // The dots are 6dp each. At density 3 they are 18 px with 9 px margins on each side, so
        // they sit 18 px apart. The margins only apply when indicatorLayout is a LinearLayout.
        int size = Math.round(6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            indicatorLayout.addView(dot);
        }
        // Colours the dots once, before any page change arrives.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Each selection gets a new oval drawable. A position with no matching dot leaves
            // every dot grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
