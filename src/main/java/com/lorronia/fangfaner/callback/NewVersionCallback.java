package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.NewVersionsBean;

/**
 * The newest app version.
 */
public interface NewVersionCallback {
    void onNewVersion(NewVersionsBean bean);
}
