/*
 * Lets a RecyclerView size itself to its items when it is not given an exact width and height.
 * onMeasure measures each adapter position in turn through measureItem, sums the sizes along the
 * scroll axis, takes the cross-axis size from the first item and clamps the total to the parent's
 * limit. childSizes carries each measured size back to the loop. measureItem uses reflection to
 * flag cached decoration insets as stale, and onMeasure may switch the RecyclerView's overscroll
 * mode depending on whether the content fills the space.
 */
package com.lorronia.fangfaner.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private final RecyclerView recyclerView;
    private final int[] childSizes = new int[2];
    /**
     * Size in pixels assumed along the scroll axis before any item has been measured.
     */
    private int defaultSize = 100;
    /**
     * Copied from the RecyclerView at construction. onMeasure sets the view's mode only when this
     * copy is OVER_SCROLL_IF_CONTENT_SCROLLS, and because the copy is never updated, that check
     * keeps working on later passes.
     */
    private int overScrollMode = View.OVER_SCROLL_ALWAYS;
    private final Rect decorationRect = new Rect();
    private boolean skipMeasure;

    /**
     * Static, so once the mInsetsDirty field cannot be found or written, reflection stays off for
     * every instance in the process.
     */
    private static boolean reflectionEnabled = true;
    private static Field insetsDirtyField;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        this.recyclerView = null;
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.recyclerView = null;
    }

    public FullyLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public FullyLinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // get the size properties from the specs
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // some convenience booleans
        final boolean limitedWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean limitedHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean extendedWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean extendedHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = unspecifiedMeasureSpec();

        if (!(extendedWidth && extendedHeight)) {
            // test if we are vertical or horizontal
            final boolean vertical = getOrientation() == VERTICAL;
            ensureDefaultSizes(widthSize, heightSize, vertical);

            recycler.clear();

            final int stateItemCount = state.getItemCount();
            final int adapterItemCount = getItemCount();
            int width = 0, height = 0;
            for (int i = 0; i < adapterItemCount; i++) {
                if (vertical) {
                    if (!skipMeasure) {
                        // Positions at or beyond the state's item count are not measured, so the
                        // size left in childSizes by the previous item is added for them.
                        if (i < stateItemCount) measureItem(recycler, i, widthSize, unspecified, childSizes);
                        else skipItem(i);
                    }
                    height += childSizes[1];
                    // The cross-axis size comes only from the first item, so wider items later in
                    // the list do not enlarge the view.
                    if (i == 0) width = childSizes[0];
                    // Stops once the limit is reached. With an AT_MOST height of 500 and items of
                    // 200, heights run 200, 400, 600 and the loop breaks at the third item;
                    // padding is added later and the result is clamped back to 500.
                    if (limitedHeight && height >= heightSize) break;
                } else {
                    if (!skipMeasure) {
                        if (i < stateItemCount) measureItem(recycler, i, unspecified, heightSize, childSizes);
                        else skipItem(i);
                    }
                    width += childSizes[0];
                    if (i == 0) height = childSizes[1];
                    if (limitedWidth && width >= widthSize) break;
                }
            }
            if (extendedWidth) width = widthSize;
            else {
                width += getPaddingLeft() + getPaddingRight();
                if (limitedWidth) width = Math.min(width, widthSize);
            }
            if (extendedHeight) height = heightSize;
            else {
                height += getPaddingTop() + getPaddingBottom();
                if (limitedHeight) height = Math.min(height, heightSize);
            }
            setMeasuredDimension(width, height);

            if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
                // notFilled is true when the content stayed under the limit along the scroll axis;
                // overscroll is then turned off, and otherwise turned on.
                final boolean notFilled = (vertical && !(limitedHeight && height >= heightSize)) || (!vertical && !(limitedWidth && width >= widthSize));
                ViewCompat.setOverScrollMode(recyclerView, notFilled ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
            }
        } else {
            // When both dimensions are EXACTLY there is nothing to wrap, so the superclass
            // measures as usual.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private void measureItem(RecyclerView.Recycler recycler, int i, int parentWidth, int parentHeight, int[] into) {
        View child;
        try {
            child = recycler.getViewForPosition(i);
        } catch (IndexOutOfBoundsException e) {
            // If the position cannot be provided, childSizes keeps its previous values and the
            // caller adds those instead.
            return;
        }

        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();
        final int hMargin = p.leftMargin + p.rightMargin;
        final int vMargin = p.topMargin + p.bottomMargin;
        // Flagging the insets dirty before the decoration pass makes RecyclerView recompute them
        // for this view instead of reusing cached values.
        markInsetsDirty(p);
        // calculate item decorations
        calculateItemDecorationsForChild(child, decorationRect);

        final int hDecorations = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int vDecorations = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        final int childWidthSpec = getChildMeasureSpec(parentWidth, hPadding + hMargin + hDecorations, p.width, canScrollHorizontally());
        final int childHeightSpec = getChildMeasureSpec(parentHeight, vPadding + vMargin + vDecorations, p.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);

        // Margins are added on top of the decorated size so that childSizes reflects the full
        // space each item takes in the list.
        into[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        into[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;

        markInsetsDirty(p);
        recycler.recycleView(child);
    }

    private void skipItem(int i) {
    }

    private static void disableInsetsReflection() {
        reflectionEnabled = false;
    }

    private static void markInsetsDirty(final RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) return;
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException e) {
            disableInsetsReflection();
        } catch (IllegalAccessException e) {
            disableInsetsReflection();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // childSizes is null while the superclass constructor runs, because field initializers
        // have not executed yet, so the check guards a call made during construction. On a real
        // orientation change, both sizes are zeroed so that ensureDefaultSizes reseeds them for
        // the new axis.
        if (childSizes != null && getOrientation() != orientation) {
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void ensureDefaultSizes(int widthSize, int heightSize, boolean vertical) {
        // Seeds only when nothing has been stored: a vertical list starts with the available width
        // and a defaultSize height, and a horizontal one the reverse. These values are what gets
        // added if the first item cannot be measured.
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (vertical) {
                childSizes[0] = widthSize;
                childSizes[1] = defaultSize;
            } else {
                childSizes[0] = defaultSize;
                childSizes[1] = heightSize;
            }
        }
    }
}
