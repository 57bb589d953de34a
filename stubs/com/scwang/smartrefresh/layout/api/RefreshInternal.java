// Stand-in for SmartRefreshLayout's RefreshInternal (not served): what a header or footer view is told by its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    /** Called once the layout has measured the part. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** The part was dragged or moved: offset in pixels, percent of its height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh (or load) ended; returns how long, in ms, the result stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
