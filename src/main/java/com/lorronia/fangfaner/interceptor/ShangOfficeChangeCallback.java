package com.lorronia.fangfaner.interceptor;

import com.lorronia.fangfaner.entity.ShangOfficeChangCancelBean;
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean;

/**
 * Followed shops and offices: a list page, the result of unfollowing, and a load that failed.
 */
public interface ShangOfficeChangeCallback {
    void onShangOfficeResult(ShangOfficeChangResultBean bean);

    void onShangOfficeCancel(ShangOfficeChangCancelBean bean);

    void onChangeFinished();
}
