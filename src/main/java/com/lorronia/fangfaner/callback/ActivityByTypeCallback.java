package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.ActivityByTypeBean;

/**
 * Activities of one type, for the screen that asked for them.
 */
public interface ActivityByTypeCallback {
    void onActivityByType(ActivityByTypeBean bean);
}
