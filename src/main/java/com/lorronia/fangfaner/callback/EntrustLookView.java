/*
 * Receives entrust-look data, as an EntrustHasLookBean, for display.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.EntrustHasLookBean;

public interface EntrustLookView {
    void showEntrustLook(EntrustHasLookBean entrustHasLookBean);
}
