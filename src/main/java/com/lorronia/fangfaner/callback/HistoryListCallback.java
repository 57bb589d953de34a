package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HistoryListBean;

/**
 * Browsing history pages; onHistoryCleared when there is none to show.
 */
public interface HistoryListCallback {
    void onHistoryList(HistoryListBean bean);

    void onHistoryCleared();
}
