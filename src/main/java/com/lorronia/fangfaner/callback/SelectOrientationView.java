package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SelectOrientationBean;

/**
 * Delivers orientation options; onOrientationFailed reports that loading them failed.
 */
public interface SelectOrientationView {
    void showSelectOrientation(SelectOrientationBean selectOrientationBean);
    void onOrientationFailed();
}
