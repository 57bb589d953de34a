/*
 * Paged list of a building's recent deals with pull-to-refresh; the refresh layout's own load-more
 * is turned off and paging runs through the adapter's load-more listener. pageIndex, pageSize and
 * isRefreshing are copied into one reusable presenter by requestDeals before every request.
 * Refresh resets to page 1, load-more increments the page, and showError rolls it back, while
 * onCommunityDeal replaces or appends the list by page and ends paging when a page comes back
 * short.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.CommunityDealAdapter;
import com.lorronia.fangfaner.callback.CommunityDealCallback;
import com.lorronia.fangfaner.entity.CommunityDealBean;
import com.lorronia.fangfaner.presenter.CommunityDealPresenter;

/**
 * 说明：小区最近的成交
 */
public class CommunityDealActivity extends BaseActivity implements CommunityDealCallback {
    private RefreshLayout refreshLayout;
    private CommunityDealAdapter dealAdapter;
    private CommunityDealPresenter dealRequest;
    boolean isRefreshing;
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * From the BuildingCode extra, -1 when absent; passed to the presenter through setType.
     */
    int buildingCode;

    private void requestDeals() {
        dealRequest.setType(buildingCode);
        dealRequest.setPageIndex(pageIndex);
        dealRequest.setPageSize(pageSize);
        dealRequest.setShowLoading(isRefreshing);
        dealRequest.setListener(this);
        // Page 1 (the first load and every pull-to-refresh) calls getHttpData without arguments;
        // later pages pass tipDialog.
        if (pageIndex == 1) {
            dealRequest.getHttpData();
        } else {
            dealRequest.getHttpData(tipDialog);
        }
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("小区最近成交");
        buildingCode = getIntent().getIntExtra("BuildingCode", -1);
        RecyclerView recyclerView = findViewById(R.id.deal_recycler);
        refreshLayout = findViewById(R.id.community_refresh);
        refreshLayout.setEnableLoadMore(false);
        dealRequest = new CommunityDealPresenter(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new CommunityDealAdapter(R.layout.item_community_deal_detail);
        recyclerView.setAdapter(dealAdapter);

        requestDeals();

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isRefreshing = true;
            pageIndex = 1;
            requestDeals();
        });

        dealAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            requestDeals();
        }, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_deal;
    }

    @Override
    public void showError() {
        // Undoes the increment for the failed page so the next load-more asks for it again, e.g. a
        // failed page 3 leaves pageIndex at 2 and the retry brings it back to 3; page 1 is never
        // decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        dealAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCommunityDeal(CommunityDealBean dealBean) {
        if (pageIndex == 1) {
            dealAdapter.setNewData(dealBean.getData());
            refreshLayout.finishRefresh();
        } else {
            dealAdapter.addData(dealBean.getData());
        }
        // A page shorter than 10 items, the same as pageSize, ends paging: 7 items stops
        // load-more, while exactly 10 lets the adapter ask for the next page.
        if (dealBean.getData().size() >= 0 && dealBean.getData().size() < 10) {
            dealAdapter.loadMoreEnd();
        } else {
            dealAdapter.loadMoreComplete();
        }

        dealAdapter.notifyDataSetChanged();
    }
}
