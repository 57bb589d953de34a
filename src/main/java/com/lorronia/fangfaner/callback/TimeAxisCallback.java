package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.TimeAxisBean;

/**
 * Viewing time axis of a house.
 */
public interface TimeAxisCallback {
    void onRentTimeAxis(TimeAxisBean bean);

    void onTimeAxis(TimeAxisBean bean);
}
