package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CommunityDealBean;

/**
 * Deals of one community, or an error.
 */
public interface CommunityDealCallback {
    void onCommunityDeal(CommunityDealBean bean);

    void showError();
}
