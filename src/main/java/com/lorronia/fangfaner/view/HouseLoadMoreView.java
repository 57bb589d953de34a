/*
 * Gives BaseQuickAdapter's load-more footer the view_house_load_more layout and the ids of its
 * loading, failed and ended views. The library shows or hides these views as the load-more state
 * changes.
 */
package com.lorronia.fangfaner.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorronia.fangfaner.R;

/**
 * Load-more row of the house lists on the map screens.
 */
public class HouseLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_house_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
