/*
 * Click callback used by StateManager for the empty, error and network-error state views.
 */
package com.drarodor.androidbaselibrary.view.statemanager;

import android.view.View;

/**
 * 状态页面的点击监听
 */
public interface StateListener {

    interface OnClickListener {
        void onClick(View v);
    }
}
