/*
 * Receives community search results, as a SearchCommunityBean, for display.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.SearchCommunityBean;

public interface SearchCommunityView {
    void showSearchCommunity(SearchCommunityBean searchCommunityBean);
}
