// Stand-in for SmartRefreshLayout's TwoLevelHeader (not served): a header as tall as the layout holding an inner
// header at its bottom; pulled far past the inner header it opens a second level, which finishTwoLevel closes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnTwoLevelListener;

/**
 * Wraps an inner header and passes each callback on to it. On a two-level release it fades that
 * header out and asks the kernel to open the second level, unless the listener declines.
 */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    /** The header shown while pulling (a child from XML, else a ClassicsHeader). */
    protected RefreshInternal mRefreshHeader;
    protected RefreshKernel mRefreshKernel;
    protected OnTwoLevelListener mTwoLevelListener;
    /** Time, in ms, for the second level to open or close. */
    protected int mFloorDuration = 1000;
    protected boolean mEnableTwoLevel = true;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            findInnerHeader();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findInnerHeader();
    }

    private void findInnerHeader() {
        if (mRefreshHeader != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshInternal) child;
                bringChildToFront(child);
                break;
            }
        }
        if (mRefreshHeader == null) {
            ClassicsHeader header = new ClassicsHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshHeader = header;
        }
        // the inner header sits at the bottom, next to the content
        View inner = mRefreshHeader.getView();
        LayoutParams lp = (LayoutParams) inner.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        inner.setLayoutParams(lp);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    public boolean isEnableTwoLevel() {
        return mEnableTwoLevel;
    }

    /** Closes the second level. */
    public TwoLevelHeader finishTwoLevel() {
        if (mRefreshKernel != null) {
            mRefreshKernel.finishTwoLevel();
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mRefreshHeader.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only passes the move on. The library's version also compares the pull with a floor rate
        // and, when two-level is enabled, sets the ReleaseToTwoLevel state, so pulling never
        // reaches the second level here.
        mRefreshHeader.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mRefreshHeader.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.TwoLevelReleased) {
            if (mRefreshHeader.getView() != this) {
                mRefreshHeader.getView().animate().alpha(0).setDuration(mFloorDuration / 2);
            }
            mRefreshKernel.startTwoLevel(mTwoLevelListener == null || mTwoLevelListener.onTwoLevel(refreshLayout));
        } else if (newState == RefreshState.TwoLevelFinish || newState == RefreshState.PullDownToRefresh) {
            if (mRefreshHeader.getView() != this) {
                mRefreshHeader.getView().setAlpha(1);
            }
        }
    }
}
