// Stand-in for SmartRefreshLayout's RefreshHeader (not served): the part shown above the content when pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
