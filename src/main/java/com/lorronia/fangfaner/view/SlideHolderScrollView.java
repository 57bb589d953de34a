/*
 * NestedScrollView that reports each scroll position change to one optional listener, after the
 * superclass has handled the change.
 */
package com.lorronia.fangfaner.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class SlideHolderScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;
    public SlideHolderScrollView(Context context) {
        super(context);
    }

    public static interface ScrollViewListener {

        public void onScrollChanged2(SlideHolderScrollView scrollView, int x, int y, int oldX, int oldY);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Passes the new offsets and the previous ones; with no listener set, the change is
            // handled only by the superclass.
            scrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    /**
     * Keeps a single listener; a later call replaces it, and null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public SlideHolderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlideHolderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
