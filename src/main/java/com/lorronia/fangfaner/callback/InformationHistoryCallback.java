package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.InformationHistoryBean;

/**
 * Message history pages; onInformationHistoryFailed when there is none to show.
 */
public interface InformationHistoryCallback {
    void onInformationHistory(InformationHistoryBean bean);

    void onInformationHistoryFailed();
}
