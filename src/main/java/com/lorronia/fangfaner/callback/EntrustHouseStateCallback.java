package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.EntrustHouseStateBean;

/**
 * State changes of an entrusted house.
 */
public interface EntrustHouseStateCallback {
    void onEntrustHouseState(EntrustHouseStateBean bean);
}
