// Stand-in for SmartRefreshLayout's RefreshFooter (not served): the part shown below the content when pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
