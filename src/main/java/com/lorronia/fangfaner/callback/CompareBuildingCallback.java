package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CompareBuildingAboutBean;

/**
 * Compare list pages and the result of removing a compare entry.
 */
public interface CompareBuildingCallback {
    void onCompareBuildingLoaded(CompareBuildingAboutBean bean);

    void onCompareBuildingMore(CompareBuildingAboutBean bean);

    void onCompareDone();

    void onError();
}
