package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.InformationHistoryBean;

/**
 * Message history pages; onInformationCleared when there is none to show.
 */
public interface InformationHistoryCallback {
    void onInformationHistory(InformationHistoryBean bean);

    void onInformationCleared();
}
