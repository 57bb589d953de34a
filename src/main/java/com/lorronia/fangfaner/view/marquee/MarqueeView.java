/*
 * Shows a factory's views one at a time in a ViewFlipper, fading the current view out and the next
 * in every 3 seconds. Call setMarqueeFactory first, then startFlipping, which does nothing with
 * fewer than two children. Each view's click reports the view, its data and its index, and every
 * flip reports the index that came in.
 */
package com.lorronia.fangfaner.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through the item views of a MarqueeFactory, one at a time, every 3 seconds.
 */
public class MarqueeView<V extends View, E> extends ViewFlipper {
    private MarqueeFactory<V, E> factory;
    private MarqueeItemClickListener<V, E> onItemClickListener;
    private OnViewCountListener onViewCountListener;

    /**
     * Told the position of the item that has just come into view.
     */
    public interface OnViewCountListener {
        void onViewCount(int position);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setMarqueeFactory(MarqueeFactory<V, E> factory) {
        this.factory = factory;
        // Stops before the children are swapped, so flipping must be started again afterwards.
        stopFlipping();
        removeAllViews();
        List<V> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            // Captured per view, so each click reports its own index into the factory's data.
            final int position = i;
            final V view = views.get(i);
            view.setOnClickListener(clicked -> {
                // The listener may be set later. A click before that does nothing.
                if (onItemClickListener != null) {
                    // Reads the data through this.factory when the click happens, not when the
                    // listener is set.
                    onItemClickListener.onItemClickListener(view, this.factory.getData().get(position), position);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(MarqueeItemClickListener<V, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnViewCountListener(OnViewCountListener onViewCountListener) {
        this.onViewCountListener = onViewCountListener;
    }

    /**
     * Flips only with more than one item.
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void stopMarquee() {
        stopFlipping();
    }

    @Override
    public void showNext() {
        super.showNext();
        if (onViewCountListener != null) {
            // The flipper's own timer calls showNext too, so each automatic flip reports the new
            // index, going from the last item back to 0.
            onViewCountListener.onViewCount(getDisplayedChild());
        }
    }
}
