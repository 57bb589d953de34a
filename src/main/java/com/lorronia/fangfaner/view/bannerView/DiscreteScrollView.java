/*
 * Pages the list one item at a time with a PagerSnapHelper and keeps currentPosition in step with
 * the item the snap helper centres. The scroll listener added in the constructor drives the flow.
 * The first non-idle state fires onScrollStart, and every scroll step reapplies the transform and
 * reports progress toward a neighbour. The idle state reads the snapped view, updates
 * currentPosition, fires onCurrentItemChanged if the item moved, and then fires onScrollEnd.
 * scrollToPosition sets the position itself and centres the item in a posted runnable, while
 * smoothScrollToPosition relies on the idle path. distanceFromCenter is the one measure used by
 * both the transforms and the scroll progress.
 */
package com.lorronia.fangfaner.view.bannerView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that pages one item at a time and stops with the current item in the centre.
 * It tells its listeners when a scroll starts, moves and ends and when the current item changes,
 * and lets an ItemTransformer change each item by its distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Horizontal when built. setOrientation switches its axis, and the spacing decoration and
     * distanceFromCenter read the axis back from it on every call.
     */
    private final LinearLayoutManager layoutManager;
    /**
     * Decides which child counts as centred, both for flings and when the idle state reads the
     * current item.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Listeners are called over a copy of the list, so one may add another listener during a
     * callback without breaking the loop.
     */
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private ItemTransformer itemTransformer;
    /**
     * Values below 1 are treated as 1 by the smooth scroller.
     */
    private int itemTransitionTimeMillis = 150;
    /**
     * Gap between neighbours in pixels. Each side of an item gets half, so with 20 two neighbours
     * sit 10 + 10 apart.
     */
    private int itemSpacing;
    /**
     * Adapter position of the centred item. It changes when a scroll settles or through
     * scrollToPosition, not while a scroll is moving.
     */
    private int currentPosition;
    /**
     * DRAGGING and then SETTLING are both non-idle, so this flag lets one gesture report a single
     * start.
     */
    private boolean scrolling;

    /**
     * Called for every attached child after each scroll step, each layout and each change of
     * transformer, with the position clamped to -1..1.
     */
    public interface ItemTransformer {
        /**
         * position is 0 for the item in the centre and -1 or 1 one item before or after it.
         */
        void transformItem(View item, float position);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /**
         * scrollPosition grows from 0 toward 1 or -1 as the current item moves off centre, and its
         * sign picks newPosition.
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    /**
     * Told when a settled scroll lands on a different item, and after every scrollToPosition.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Attaching installs the snap helper's fling handling, so a fling ends on one page.
        snapHelper.attachToRecyclerView(this);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Offsets go only on the scroll axis, half the spacing on each side.
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    outRect.set(itemSpacing / 2, 0, itemSpacing / 2, 0);
                } else {
                    outRect.set(0, itemSpacing / 2, 0, itemSpacing / 2);
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true;
                    for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                        listener.onScrollStart(findViewHolderForAdapterPosition(currentPosition), currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    scrolling = false;
                    // The child closest to the centre once scrolling stops, or null when there are
                    // no children.
                    View centerView = snapHelper.findSnapView(layoutManager);
                    int position = centerView == null ? NO_POSITION : getChildAdapterPosition(centerView);
                    // A drag that returns to the same item fires onScrollEnd but no item change.
                    if (position != NO_POSITION && position != currentPosition) {
                        currentPosition = position;
                        notifyCurrentItemChanged();
                    }
                    // onScrollEnd follows, with currentPosition already updated.
                    for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                        listener.onScrollEnd(findViewHolderForAdapterPosition(currentPosition), currentPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransform();
                // Transforms above run even with no listeners. Zero deltas, which RecyclerView
                // reports after a layout, are not progress.
                if (scrollStateChangeListeners.isEmpty() || (dx == 0 && dy == 0)) {
                    return;
                }
                // Null once the current item is no longer laid out, and then progress is reported
                // as 0.
                View currentView = layoutManager.findViewByPosition(currentPosition);
                // Negated so that moving forward is positive. If the current item's centre is a
                // quarter item before the view's centre, the distance is -0.25, scrollPosition is
                // 0.25 and newPosition is currentPosition + 1.
                float scrollPosition = currentView == null ? 0 : -distanceFromCenter(currentView);
                int newPosition = currentPosition + (scrollPosition >= 0 ? 1 : -1);
                for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                    // The holders are null for positions that are not laid out, such as -1 when
                    // the current item is the first.
                    listener.onScroll(scrollPosition, currentPosition, newPosition,
                            findViewHolderForAdapterPosition(currentPosition), findViewHolderForAdapterPosition(newPosition));
                }
            }
        });
    }

    /**
     * The name Orientation alone means RecyclerView's annotation here, hence the full name.
     */
    public void setOrientation(com.lorronia.fangfaner.view.bannerView.Orientation orientation) {
        // Only VERTICAL maps to vertical. Any other value, null included, gives horizontal.
        layoutManager.setOrientation(orientation == com.lorronia.fangfaner.view.bannerView.Orientation.VERTICAL
                ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
        // Applies to the current children at once, without waiting for a scroll.
        applyItemTransform();
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
        // Makes RecyclerView ask getItemOffsets again and lay out with the new spacing.
        invalidateItemDecorations();
    }

    /**
     * An adapter position. With InfiniteScrollAdapter it lies in the long repeated range, not in
     * the real item count.
     */
    public int getCurrentItem() {
        return currentPosition;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    /**
     * Jumps without animation; after the next layout the item is centred and the listeners hear
     * of the new current item.
     */
    @Override
    public void scrollToPosition(int position) {
        // Set before the jump so the posted runnable uses the target even though layout has not
        // run yet.
        currentPosition = position;
        super.scrollToPosition(position);
        // Posted because the target view only exists after the layout that the jump requests.
        post(new Runnable() {
            @Override
            public void run() {
                // Null when the position is not laid out. The transform and the notification below
                // still run.
                View view = layoutManager.findViewByPosition(currentPosition);
                if (view != null) {
                    // Offset from the view's centre to the snap centre, so scrolling by it centres
                    // the item.
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    if (distance != null) {
                        scrollBy(distance[0], distance[1]);
                    }
                }
                // Needed when there was nothing to scroll, because only a real scroll reaches
                // onScrolled.
                applyItemTransform();
                // Unlike the idle path, this notifies even if the position did not change.
                notifyCurrentItemChanged();
            }
        });
    }

    /**
     * Scrolls to the item in itemTransitionTimeMillis and stops with it in the centre.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Box centre minus view centre, so the target ends centred. A view at 100..300 in
                // a box 0..1080 gives 540 - 200 = 340.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // The same time comes back for any distance, so the duration does not depend on
                // how far the target is.
                return Math.max(1, itemTransitionTimeMillis);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Children can move in a layout without a scroll step, for example after a data change, so
        // the transforms are refreshed here as well.
        applyItemTransform();
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItemChanged() {
        // Looked up once and given to every listener. It is null when the item is not laid out.
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private void applyItemTransform() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Clamped, so items further away get the same value as an item one away.
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, distanceFromCenter(child))));
        }
    }

    /**
     * The child's centre less this view's centre, in item sizes: negative before, positive after.
     */
    private float distanceFromCenter(View child) {
        // Uses layout bounds, which ignore the scale and translation a transformer sets, so
        // transforms never feed back into the distance.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // One step is the item plus the spacing, at least 1 so an unmeasured child is not
            // divided by zero. A 300 px child with 20 spacing, centred at 860 in a 1080 px view,
            // gives (860 - 540) / 320 = 1.0.
            float size = Math.max(1, child.getWidth() + itemSpacing);
            return ((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f) / size;
        }
        float size = Math.max(1, child.getHeight() + itemSpacing);
        return ((child.getTop() + child.getBottom()) / 2f - getHeight() / 2f) / size;
    }
}
