/*
 * A single callback delivering the loaded loan rate parameter bean to its listener.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.EsfInterestParamBean;

/**
 * Second-hand loan rate parameters.
 */
public interface EsfInterestCallback {
    void onEsfInterest(EsfInterestParamBean bean);
}
