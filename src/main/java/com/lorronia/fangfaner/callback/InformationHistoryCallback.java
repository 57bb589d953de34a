package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.InformationHistoryBean;

/**
 * Message history pages; onInformationHistoryFailed when a load fails or comes back without data.
 */
public interface InformationHistoryCallback {
    void onInformationHistory(InformationHistoryBean bean);

    void onInformationHistoryFailed();
}
