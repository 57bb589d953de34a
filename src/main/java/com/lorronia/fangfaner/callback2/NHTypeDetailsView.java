package com.lorronia.fangfaner.callback2;

import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.lorronia.fangfaner.newhouse.entity.NHTypeDetailsInfo;

/**
 * Type details, and the results of unfollowing and following the house type.
 */
public interface NHTypeDetailsView {
    void showTypeDetails(NHTypeDetailsInfo nhTypeDetailsInfo);
    void onCancelCollectSuccess(BaseApiResult apiResult);
    void onCollectSuccess(BaseApiResult apiResult);
}
