package com.lorronia.fangfaner.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The location line of the home page and the house lists: flips through the item views it holds
 * while the screen is in front. The screens give it the item layout and whether items show an
 * image; nothing in the app adds items yet.
 */
public class MarqueeLocationView extends ViewFlipper {
    private boolean showImage;
    @LayoutRes
    private int itemLayout;

    public MarqueeLocationView(Context context) {
        this(context, null);
    }

    public MarqueeLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setItemLayout(@LayoutRes int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Flips only with more than one item.
     */
    public void startScroll() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopScroll() {
        stopFlipping();
    }
}
