package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CommunityListBaen;

/**
 * Community list pages; onCommunityListDone when a load ends without a page.
 */
public interface CommunityListCallback {
    void onCommunityList(CommunityListBaen bean, int pageIndex);

    void onCommunityListDone();
}
