package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HouseScreenBean;

/**
 * Filter options for a house list.
 */
public interface HouseScreenCallback {
    void onHouseScreen(HouseScreenBean bean);
}
