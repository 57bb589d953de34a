package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SelectOrientationBean;

/**
 * Delivers orientation options; onOrientationCleared reports that the selection was cleared.
 */
public interface SelectOrientationView {
    void showSelectOrientation(SelectOrientationBean selectOrientationBean);
    void onOrientationCleared();
}
