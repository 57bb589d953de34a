package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HistoryListBean;

/**
 * Browsing history pages; onHistoryListFailed when a page fails to load.
 */
public interface HistoryListCallback {
    void onHistoryList(HistoryListBean bean);

    void onHistoryListFailed();
}
