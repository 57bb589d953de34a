// Stand-in for SmartRefreshLayout's RefreshKernel (not served): what a header may ask of its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();

    /** After a two-level release: open the second level (the header fills the layout), or go back. */
    RefreshKernel startTwoLevel(boolean open);

    /** Closes an open second level. */
    RefreshKernel finishTwoLevel();
}
