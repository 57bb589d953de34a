package com.lorronia.fangfaner.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView nested in a scrolling parent. It takes a drag only along the axis its layout
 * manager scrolls, so a vertical swipe over a horizontal row still scrolls the page.
 */
public class BetterRecyclerView extends RecyclerView {
    private final int touchSlop;
    private int downX;
    private int downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = Math.round(e.getX());
            downY = Math.round(e.getY());
            return super.onInterceptTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getLayoutManager() != null) {
            int dx = Math.abs(Math.round(e.getX()) - downX);
            int dy = Math.abs(Math.round(e.getY()) - downY);
            boolean horizontal = getLayoutManager().canScrollHorizontally();
            boolean vertical = getLayoutManager().canScrollVertically();
            // A drag across the scrolling axis is left to the parent.
            if (horizontal && !vertical && dx <= touchSlop) {
                return false;
            }
            if (vertical && !horizontal && dy <= touchSlop) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
