package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HistoryFeedbackBean;

/**
 * Feedback history pages; onFeedbackDone when a load ends.
 */
public interface HistoryFeedbackCallback {
    void onHistoryFeedback(HistoryFeedbackBean bean);

    void onFeedbackDone();
}
