package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;

/**
 * Result of releasing an entrustment, or the error message.
 */
public interface ReleaseEntrustmentCallback {
    void onReleaseEntrustment(ReleaseEntrustmentBean bean);

    void onReleaseMessage(String message);
}
