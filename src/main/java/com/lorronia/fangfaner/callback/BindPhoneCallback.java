package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.BindNewPhoneBean;

/**
 * Result of binding a new phone number.
 */
public interface BindPhoneCallback {
    void onNewPhoneBound(BindNewPhoneBean bean);
}
