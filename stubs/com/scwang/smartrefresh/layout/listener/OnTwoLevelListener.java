// Stand-in for SmartRefreshLayout's OnTwoLevelListener (not served).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnTwoLevelListener {

    /** The second level was released into; false keeps it closed. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
