package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HouseSeeListBean;

/**
 * Viewing records pages, or an empty list.
 */
public interface HouseSeeListCallback {
    void onHouseSeeList(HouseSeeListBean bean);

    void showEmpty();
}
