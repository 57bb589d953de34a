package com.lorronia.fangfaner.callback;

import com.drarodor.androidbaselibrary.base.BaseApiResult;

/**
 * Result of following (collecting) or unfollowing a house; each is called only on code 2000.
 */
public interface ApiResultCallback {
    void onCancelCollectSuccess(BaseApiResult result);

    void onCollectSuccess(BaseApiResult result);
}
