package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.JiangYuBackBean;

/**
 * Apartment room pages; onJiangYuDone when a load ends without a page.
 */
public interface JiangYuCallback {
    void onJiangYu(JiangYuBackBean bean);

    void onJiangYuDone();
}
