package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.PushSettingBean;
import com.lorronia.fangfaner.entity.PushSettingUpdateBean;

/**
 * Push switches and the result of changing one.
 */
public interface PushSettingCallback {
    void onPushSetting(PushSettingBean bean);

    void onPushSettingUpdated(PushSettingUpdateBean bean);
}
