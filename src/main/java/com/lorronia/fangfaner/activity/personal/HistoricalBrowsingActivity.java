/*
 * Shows the user's browsing history in a pull-to-refresh list. initVariables builds the views
 * first, then creates the presenter around the refresh layout and starts the first load.
 * loadHistory hands the page index, page size, this callback and the refreshing flag to the
 * presenter, together with the "ClickHouseHistory" string kept in SharedPreferences through
 * SPUtils. Results come back through onHistoryList or onHistoryListFailed, which fill the adapter
 * and close the refresh indicator.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.HistoryListAdapter;
import com.lorronia.fangfaner.callback.HistoryListCallback;
import com.lorronia.fangfaner.entity.HistoryListBean;
import com.lorronia.fangfaner.presenter.HistoryListPresenter;

public class HistoricalBrowsingActivity extends BaseActivity implements HistoryListCallback {


    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HistoryListAdapter adapter;
    private HistoryListPresenter presenter;
    private boolean refreshing;
    int pageIndex =1;
    int pageSize = 10;

    private int pageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_browsing;
    }


    private void initViews() {
        setTittile("历史足迹");
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is turned off, so new requests come only from pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        adapter = new HistoryListAdapter(R.layout.item_history_list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onHistoryList replace the list instead of appending.
                HistoricalBrowsingActivity.this. pageIndex = 1;
                refreshing = true;
                loadHistory();
            }
        });
    }


    @Override
    public void initVariables(Bundle bundle) {
        initViews();
        // Created after initViews because it needs the refresh layout that initViews looks up.
        presenter = new HistoryListPresenter(refreshLayout);
        loadHistory();
    }

    public void loadHistory() {
        presenter.setPageIndex(pageIndex);
        presenter.setPageSize(pageSize);
        presenter.setListener(this);
        presenter.setEnableState(refreshing);
        String clickHouseHistory = SPUtils.getInstance().getString("ClickHouseHistory");
        presenter.loadHistoryByType(0, clickHouseHistory);
    }


    @Override
    public void onHistoryList(HistoryListBean bean) {

        if(bean.getPM() != null){
            pageCount = bean.getPM().getPageCount();
        }

        // Only a first-page result ends the refresh animation here; later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData());
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(bean.getData());
        }
        // A page with fewer than 10 items marks the end, e.g. 7 items calls loadMoreEnd; a full
        // page ends only when pageIndex equals pageCount.
        if (bean.getData().size() >= 0 && bean.getData().size() < 10) {
            adapter.loadMoreEnd();
        } else {
            if (pageIndex == pageCount) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHistoryListFailed() {
        adapter.loadMoreFail();
        refreshLayout.finishRefresh();
        // Stepping back after a failed later page makes the next attempt request the same page
        // again.
        if (pageIndex != 1) pageIndex--;
    }


}
