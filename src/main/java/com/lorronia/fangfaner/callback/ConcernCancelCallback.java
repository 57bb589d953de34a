package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.ConcernCancelBean;

/**
 * Follow list pages and the result of unfollowing.
 */
public interface ConcernCancelCallback {
    void onConcernCancelled(ConcernCancelBean bean);

    void onConcernList(ConcernBean bean);

    void onConcernEmpty();

    void onConcernFinished();
}
