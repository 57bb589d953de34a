package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;

/**
 * Sale and rent listings of one community, with their empty and error states.
 */
public interface CommunityListingCallback {
    void onCommunityEs(CommunityEsBean bean, int pageIndex);

    void onCommunityEsDeals(CommunityEsBean bean, int pageIndex);

    void onCommunityLease(CommunityLeaseBean bean, int pageIndex);

    void onCommunityLeaseListings(CommunityLeaseBean bean, int pageIndex);

    void showEmpty();

    void showError();
}
