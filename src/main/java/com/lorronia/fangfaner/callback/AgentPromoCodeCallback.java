package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.AgentForPromoCodeBean;

/**
 * The agent found for a promo code.
 */
public interface AgentPromoCodeCallback {
    void onPromoCode(AgentForPromoCodeBean bean);
}
