package com.lorronia.fangfaner.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The two-level refresh header has finished opening.
 */
public interface RefreshCallback {
    void onRefreshLayout(RefreshLayout refreshLayout);
}
