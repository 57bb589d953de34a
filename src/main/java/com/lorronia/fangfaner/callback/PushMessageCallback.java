package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.PushMessageBean;

/**
 * Message groups of the message tab.
 */
public interface PushMessageCallback {
    void onPushMessage(PushMessageBean bean);
}
