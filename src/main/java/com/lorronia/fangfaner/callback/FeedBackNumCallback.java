package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.FeedBackNumBean;
import com.lorronia.fangfaner.entity.LoginBean;

/**
 * Count of answered feedback, and the refreshed login data.
 */
public interface FeedBackNumCallback {
    void onFeedBackNum(FeedBackNumBean bean);

    void onLoginInfo(LoginBean bean);
}
