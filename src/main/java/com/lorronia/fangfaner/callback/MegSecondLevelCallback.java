package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MegSecondLevBean;

/**
 * Pages of one message group: the first page, later pages, or a later page that failed.
 */
public interface MegSecondLevelCallback {
    void onSecondLevelMore(MegSecondLevBean bean);

    void onSecondLevelLoaded(MegSecondLevBean bean);

    void onSecondLevelMoreFailed();
}
