/*
 * A single callback through which a loaded community's detail bean reaches its listener.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.CommunityDetailBean;

/**
 * One community's details.
 */
public interface CommunityDetailCallback {
    void onCommunityDetail(CommunityDetailBean bean);
}
