package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.GongyuHouseAttentionBean;
import com.lorronia.fangfaner.entity.JYCancelBean;

/**
 * Followed apartment rooms and the result of unfollowing one.
 */
public interface GongyuAttentionCallback {
    void onGongyuAttention(GongyuHouseAttentionBean bean);

    void onJyCancel(JYCancelBean bean);
}
