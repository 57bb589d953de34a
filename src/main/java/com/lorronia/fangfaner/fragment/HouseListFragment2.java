/*
 * Shows a paged list of sale or lease listings for one building, chosen by the entrust_type
 * argument. onCreateView reads the arguments, builds both adapters and calls loadData. loadData
 * creates the matching presenter on first use and hands it the paging state, with this fragment as
 * the callback. Results come back through onCommunityEsDeals or onCommunityLease, which replace
 * the list on page 1 and append on later pages; showError steps back a failed page. pageIndex is
 * shared by pull-to-refresh, both load-more listeners and the callbacks, so it must always hold
 * the page that was just requested.
 */
package com.lorronia.fangfaner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.CommunityEsAdapter;
import com.lorronia.fangfaner.adapter4.CommunityLeaseAdapter;
import com.lorronia.fangfaner.callback.CommunityListingCallback;
import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;
import com.lorronia.fangfaner.presenter.CommunityEsPresenter;
import com.lorronia.fangfaner.presenter.CommunityLeasePresenter;

public class HouseListFragment2 extends BaseFragment implements CommunityListingCallback {

    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    RelativeLayout emptyView;
    private View rootView;
    private CommunityLeaseAdapter leaseAdapter;
    private CommunityEsAdapter saleAdapter;
    private int buildingId;
    /**
     * 1-based page number. Page 1 is requested without tipDialog and its result replaces the list.
     * Load-more raises it before the request, and showError lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True only during the synchronous loadData call in onRefresh, so only a pull refresh passes
     * true to the presenter's loading flag.
     */
    private boolean refreshing;
    /**
     * Never changed in the shown code, so every request sends 1.
     */
    private int orderType = 1;
    private CommunityEsPresenter sellPresenter;
    private CommunityLeasePresenter leasePresenter;
    private String entrustType;
    private int cityId;

    private void loadData() {
        // Any entrust_type other than "sellhouse" takes the lease path. A missing argument leaves
        // entrustType null, and this call then throws NullPointerException.
        if (entrustType.equals("sellhouse")) {
            if (sellPresenter == null) {
                // Created once and reused, so later pages and refreshes share one presenter, and
                // its setters are called again on each load.
                sellPresenter = new CommunityEsPresenter(refreshLayout);
            }
            loadSellData();
        } else {
            if (leasePresenter == null) {
                leasePresenter = new CommunityLeasePresenter(refreshLayout);
            }
            loadLeaseData();
        }

    }

    private void loadLeaseData() {
        // Passes buildingId, pageIndex, orderType and cityId through these setters in that order,
        // then registers this fragment for the result callbacks.
        leasePresenter.setPage(buildingId);
        leasePresenter.setType(pageIndex);
        leasePresenter.setLeaseType(orderType);
        leasePresenter.setPageIndex(cityId);
        leasePresenter.setLeaseView(this);
        leasePresenter.setShowLoading(refreshing);
        // The first page calls getHttpData with no argument; later pages pass the fragment's
        // tipDialog.
        if (pageIndex == 1) {
            leasePresenter.getHttpData();
        } else {
            leasePresenter.getHttpData(tipDialog);
        }
    }

    private void loadSellData() {
        // Same sequence as loadLeaseData, applied to the sale presenter.
        sellPresenter.setPageSize(buildingId);
        sellPresenter.setPageIndex(pageIndex);
        sellPresenter.setDealType(orderType);
        sellPresenter.setAreaId(cityId);
        sellPresenter.setListener(this);
        sellPresenter.setLoading(refreshing);
        if (pageIndex == 1) {
            sellPresenter.getHttpData();
        } else {
            sellPresenter.getHttpData(tipDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the layout's root are not
        // applied.
        rootView = inflater.inflate(R.layout.fragment_house_list2, null);
        // These are unboxing casts: a missing buildingid or CityID argument makes get return null,
        // and the cast throws NullPointerException. getArguments must not return null.
        buildingId = (int) getArguments().get("buildingid");
        cityId = (int) getArguments().get("CityID");
        entrustType = (String) getArguments().get("entrust_type");
        // 空白页面显示
        emptyView = rootView.findViewById(R.id.rl_empty);
        refreshLayout = (RefreshLayout) rootView.findViewById(2131296656);
        // Paging from the list footer is left to the adapters' load-more listeners, so the refresh
        // layout handles only pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(2131296658);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters are created up front even though only one is attached, because showError
        // calls methods on both.
        leaseAdapter = new CommunityLeaseAdapter(R.layout.item_fragment_list);
        saleAdapter = new CommunityEsAdapter(R.layout.item_fragment_list);
        // Must run after refreshLayout is found, since each presenter is constructed with it.
        loadData();

        // A pull refresh restarts at page 1 and sets refreshing for that request only.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshing = true;
                loadData();
                refreshing = false;
            }
        });


        // Each load-more request moves to the next page before loading, e.g. pageIndex 2 becomes
        // 3.
        leaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerView);
        saleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerView);

        return rootView;
    }

    @Override
    public void showEmpty() {
        // Only reveals the empty view; the list content and the refresh indicator are left as they
        // are. The next data callback hides the view again.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The error does not say which list failed, so both adapters mark load-more as failed and
        // the refresh spinner is stopped.
        leaseAdapter.loadMoreFail();
        saleAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        // Undoes the increment made before a load-more request, so a retry asks for the same page.
        // A failure on page 3 leaves pageIndex at 2, and the next load-more requests 3 again. Page
        // 1 is never decremented.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void onCommunityEsDeals(CommunityEsBean communityEsBean, int tips) {
        emptyView.setVisibility(View.GONE);
        // On page 1 or when tips is 1, the list is replaced instead of appended. The adapter is
        // attached if it is not attached yet.
        if (pageIndex == 1 || tips == 1) {
            if (recyclerView.getAdapter() != saleAdapter) {
                recyclerView.setAdapter(saleAdapter);
            }
            saleAdapter.setNewData(communityEsBean.getData().getCJList());
            refreshLayout.finishRefresh();

        } else {
            saleAdapter.addData(communityEsBean.getData().getCJList());
            // A page with fewer than 10 items is taken as the last one: 7 items on page 2 ends
            // load-more, while 10 items allows another request.
            if (communityEsBean.getData().getCJList().size() < 10) {
                saleAdapter.loadMoreEnd();
            } else {
                saleAdapter.loadMoreComplete();
            }
        }
        saleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommunityLeaseListings(CommunityLeaseBean communityLeaseBean, int tips) {

    }

    @Override
    public void onCommunityEs(CommunityEsBean communityEsBean, int tips) {

    }

    @Override
    public void onCommunityLease(CommunityLeaseBean communityLeaseBean, int tips) {
        emptyView.setVisibility(View.GONE);
        // Same rule as onCommunityEsDeals, for the lease list: page 1 or tips 1 attaches
        // leaseAdapter if needed and replaces the data, and other pages append.
        if (pageIndex == 1 || tips == 1) {
            if (recyclerView.getAdapter() != leaseAdapter) {
                recyclerView.setAdapter(leaseAdapter);
            }
            leaseAdapter.setNewData(communityLeaseBean.getData().getCJList());
            refreshLayout.finishRefresh();
        } else {
            leaseAdapter.addData(communityLeaseBean.getData().getCJList());
            // Fewer than 10 items stops further load-more requests for the lease list.
            if (communityLeaseBean.getData().getCJList().size() < 10) {
                leaseAdapter.loadMoreEnd();
            } else {
                leaseAdapter.loadMoreComplete();
            }
        }
        leaseAdapter.notifyDataSetChanged();
    }
}
