package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.LoginBean;

/**
 * Result of a one-tap login.
 */
public interface LoginCallback {
    void onLogin(LoginBean bean);
}
