/*
 * Receives the four BaseApiResult outcomes that HouseActionRequest sends to resultCallback for
 * type "4" and for any type outside "1", "5" and "6".
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BaseApiResult;

public interface ResultCallback
{
    void onCancelCollectSuccess(BaseApiResult resultBean);

    void onCancelCollectAgentSuccess(BaseApiResult resultBean);

    void onCollectAgentSuccess(BaseApiResult resultBean);

    void onCollectSuccess(BaseApiResult resultBean);
}
