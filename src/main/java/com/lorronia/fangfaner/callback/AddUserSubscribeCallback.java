package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.AddUserSubscribeBackBean;

/**
 * Result of adding a subscription.
 */
public interface AddUserSubscribeCallback {
    void onAddSubscribe(AddUserSubscribeBackBean bean);
}
