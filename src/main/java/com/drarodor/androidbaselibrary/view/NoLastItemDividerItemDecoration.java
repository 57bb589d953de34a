/*
 * Draws a divider after every RecyclerView item except the adapter's last one, in vertical or
 * horizontal lists. getItemOffsets reserves a strip below, or to the right of, each item, and
 * onDraw paints the divider into that strip, so the two must agree on thickness and on which item
 * is skipped. The drawable comes from the theme's listDivider attribute, with a plain color
 * fallback.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表分割线，最后一项下面不画
 */
public class NoLastItemDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;
    private final Rect mBounds = new Rect();

    public NoLastItemDividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider == null) {
            // A ColorDrawable reports no intrinsic size, so size() turns this fallback into a 1px
            // line.
            mDivider = new ColorDrawable(0x1F000000);
        }
        mOrientation = orientation;
    }

    private int size(boolean vertical) {
        int size = vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Thickness comes from the drawable. A zero or negative intrinsic size becomes 1px, so a
        // divider is still reserved and drawn.
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Only attached children are visited. The child bound to the adapter's last position
            // gets no divider, which matches its zero offset.
            if (parent.getChildAdapterPosition(child) == itemCount - 1) {
                continue;
            }
            // Decorated bounds include the offset reserved in getItemOffsets, so the divider fills
            // the bottom or right strip; e.g. a bounds bottom of 300 with size 2 draws from 298 to
            // 300. Adding the translation keeps the divider with its item while the item is
            // animated.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Any orientation value other than LinearLayout.VERTICAL is treated as horizontal,
            // both here and in getItemOffsets.
            if (mOrientation == LinearLayout.VERTICAL) {
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - size(true),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - size(false), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, size(true));
        } else {
            outRect.set(0, 0, size(false), 0);
        }
    }
}
