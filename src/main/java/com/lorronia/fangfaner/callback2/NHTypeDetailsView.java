package com.lorronia.fangfaner.callback2;

import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.lorronia.fangfaner.newhouse.entity.NHTypeDetailsInfo;

/**
 * Type details, a plain base result, and an error carrying its own BaseApiResult.
 */
public interface NHTypeDetailsView {
    void showTypeDetails(NHTypeDetailsInfo nhTypeDetailsInfo);
    void showBaseResult(BaseApiResult baseApiResult);
    void onTypeDetailsError(BaseApiResult errorApiResult);
}
