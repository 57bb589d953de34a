package com.lorronia.fangfaner.callback;

import com.drarodor.androidbaselibrary.base.BaseApiResult;

/**
 * Plain envelope result of a house action: code 2000 or another code.
 */
public interface ApiResultCallback {
    void onApiSuccess(BaseApiResult result);

    void onApiFailure(BaseApiResult result);
}
