package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BaseApiResult;

/**
 * Results of the actions sent by HouseActionRequest, each given the parsed BaseApiResult.
 */
public interface ResultCallback
{
    void onSaveResult(BaseApiResult resultBean);

    void onUpdateResult(BaseApiResult resultBean);

    void onDeleteResult(BaseApiResult resultBean);

    void onCancelResult(BaseApiResult resultBean);
}
