/*
 * Replaces the two-level header's state handling. Each state change is passed to the wrapped
 * header. On TwoLevelReleased the wrapped view fades out and the second level is started; on
 * PullDownToRefresh a fully transparent wrapped view is made visible again; on TwoLevelFinish it
 * fades back in and finishListener is told. Other states get only the forwarding, since the
 * superclass method is not called.
 */
package com.lorronia.fangfaner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.lorronia.fangfaner.callback.RefreshCallback;

public class MyTwoLevelHeader extends TwoLevelHeader {

    /**
     * Optional; set through setFinishListener and called only on TwoLevelFinish, and only when the
     * wrapped view is not this header.
     */
    RefreshCallback finishListener;

    public MyTwoLevelHeader(@NonNull Context context) {
        super(context);
    }

    public MyTwoLevelHeader setFinishListener(RefreshCallback finishListener) {
        this.finishListener=finishListener;
        return this;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case TwoLevelReleased:
                // When the wrapped header's view is this header itself, fading it would hide the
                // whole header, so the alpha steps are skipped.
                if (mRefreshHeader.getView() != MyTwoLevelHeader.this) {
                    // The fade takes half of mFloorDuration, for example 500 ms when it is 1000.
                    mRefreshHeader.getView().animate().alpha(0).setDuration(mFloorDuration / 2);
                }
                // Passes true when no two-level listener is set, and otherwise the listener's
                // answer.
                mRefreshKernel.startTwoLevel((mTwoLevelListener == null || mTwoLevelListener.onTwoLevel(refreshLayout)));
                break;
            case PullDownToRefresh:
                if (mRefreshHeader.getView().getAlpha()==0&&mRefreshHeader.getView()!=MyTwoLevelHeader.this){
                    mRefreshHeader.getView().setAlpha(1);
                }
                break;
            case TwoLevelFinish:
                if (mRefreshHeader.getView() != MyTwoLevelHeader.this) {
                    mRefreshHeader.getView().animate().alpha(1).setDuration(mFloorDuration/2);
                    if (finishListener!=null){
                        finishListener.onRefreshLayout(refreshLayout);
                    }
                }
                break;
        }
    }

    public MyTwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
