/*
 * Shows a building's listings in one paged list, either for sale or for rent, chosen by the
 * entrust_type argument: "sellhouse" selects the sale presenter and adapter, and any other value
 * selects the rental pair. onCreateView reads the arguments, and initView wires the views and
 * issues the first load. Pull-to-refresh and each adapter's load-more listener change the shared
 * page counter and then call loadData, which creates the matching presenter on first use and
 * registers this fragment as its callback. Results come back through onCommunityLeaseListings,
 * onCommunityEs, showEmpty or showError, which replace the list on page 1, append to it on later
 * pages, or roll the counter back after a failure.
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
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.CommunityEsfAdapter;
import com.lorronia.fangfaner.adapter4.CommunityLeaseAdapter2;
import com.lorronia.fangfaner.callback.CommunityListingCallback;
import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;
import com.lorronia.fangfaner.presenter.CommunityEsPresenter;
import com.lorronia.fangfaner.presenter.CommunityLeasePresenter;

public class CommunityHouseListFragment extends BaseFragment implements CommunityListingCallback {
    //    入参
    private int cityId;

    /**
     * 楼盘id
     */
    int buildingId;
    /**
     * 	sellhouse-出售   其他-出租
     */
    private String entrustType;
    private  View rootView;
    /**
     * One-based page counter shared by refresh, load-more and both presenters: onRefresh resets it
     * to 1, load-more increments it, and showError undoes a failed increment.
     */
    int page=1;
    /**
     * Sent to the presenter on every request together with page, buildingId and cityId.
     */
    int pageSize=2;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private CommunityLeaseAdapter2 rentAdapter;
    private CommunityEsfAdapter saleAdapter;

    private CommunityLeasePresenter rentPresenter;
    private CommunityEsPresenter sellPresenter;

    /**
     * Forwarded to the presenter's loading flag, so only the request issued from onRefresh carries
     * true.
     */
    private boolean isRefreshing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.community_sale_fragment,null);

         // The arguments must hold buildingid and CityID as Integer values and entrust_type as a
         // String; a missing id makes the unboxing throw, and a null entrust_type fails at the
         // equals call in loadData.
         buildingId  =(Integer) getArguments().get("buildingid");
         cityId = (Integer) getArguments().get("CityID");
         entrustType = (String) getArguments().get("entrust_type");
        initView();

        return rootView;
    }
    private void initView(){
        refreshLayout=rootView.findViewById(R.id.refreshLayout);
        // Paging is driven by the adapters' own load-more, so the refresh layout only handles
        // pull-down.
        refreshLayout.setEnableLoadMore(false);

        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyText=rootView.findViewById(R.id.empty_layout_text);

        recyclerView=rootView.findViewById(R.id.community_sale_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both adapters are built even though one entrust_type uses only one of them, because
        // showError calls loadMoreFail on both.
        rentAdapter=new CommunityLeaseAdapter2(R.layout.item_house_new);
        saleAdapter=new CommunityEsfAdapter(R.layout.item_house_new);

        // The first request goes out with page still at 1, so its callback attaches the adapter
        // and fills it from scratch.
        loadData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                // A pull-to-refresh restarts at the first page; isRefreshing holds for that
                // request only.
                page=1;
                loadData();
                isRefreshing = false;
            }
        });

        // Each listener advances page before loading: page 1 becomes 2, and the presenter is asked
        // for the second page.
        rentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        },recyclerView);

        saleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        },recyclerView);
    }

    /**
     * Creates the presenter on first use only, so later refreshes and load-mores reuse it with
     * updated parameters.
     */
    private void loadData() {
        if (entrustType.equals("sellhouse")) {
            //出售
            if(sellPresenter == null ) {
                sellPresenter = new CommunityEsPresenter(refreshLayout);
            }
            loadSellData();
        }else{
            //出租
            if(rentPresenter == null ){
                rentPresenter = new CommunityLeasePresenter(refreshLayout);
            }
            loadRentData();
        }
    }

    private void loadRentData() {
        rentPresenter.setPage(buildingId);
        rentPresenter.setLeaseType(pageSize);
        rentPresenter.setType(page);
        rentPresenter.setPageIndex(cityId);
        rentPresenter.setShowLoading(isRefreshing);
        rentPresenter.setLeaseView(this);
        // The first page uses the no-argument request, and later pages pass tipDialog to the
        // request.
        if(page==1){
            rentPresenter.getHttpData();
        }else{
            rentPresenter.getHttpData(tipDialog);
        }
    }

    private void loadSellData(){
        sellPresenter.setPageSize(buildingId);
        sellPresenter.setDealType(pageSize);
        sellPresenter.setPageIndex(page);
        sellPresenter.setAreaId(cityId);
        sellPresenter.setListener(this);
        sellPresenter.setLoading(isRefreshing);
        if(page==1){
            sellPresenter.getHttpData();
        }else{
            sellPresenter.getHttpData(tipDialog);
        }
    }

    /**
     * Required by CommunityListingCallback, but this list has nothing to do here.
     */
    @Override
    public void onCommunityLease(CommunityLeaseBean communityLeaseBean, int requestPage) {

    }

    @Override
    public void onCommunityLeaseListings(CommunityLeaseBean communityLease, int requestPage) {
        emptyLayout.setVisibility(View.GONE);
        // A page of 1, either from the counter or reported by the presenter, means a fresh list:
        // the adapter is attached if needed, its data is replaced, and the refresh spinner stops.
        if(page==1||requestPage==1){
            if(recyclerView.getAdapter() != rentAdapter) {
                recyclerView.setAdapter(rentAdapter);
            }
            rentAdapter.setNewData(communityLease.getData().getCzfList());
            refreshLayout.finishRefresh();
        }else {
            rentAdapter.addData(communityLease.getData().getCzfList());
            // A batch of fewer than 10 items ends paging; for example, 7 items call loadMoreEnd,
            // while 10 or more call loadMoreComplete so another load-more can fire.
            if(communityLease.getData().getCzfList().size() < 10){
                rentAdapter.loadMoreEnd();
            }else{
                rentAdapter.loadMoreComplete();
            }
        }
        rentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommunityEs(CommunityEsBean communityEs, int requestPage) {
        emptyLayout.setVisibility(View.GONE);
        // Mirrors the rental callback with the sale adapter and the list from getEsfList.
        if(page==1||requestPage==1){
            if(recyclerView.getAdapter() != saleAdapter) {
                recyclerView.setAdapter(saleAdapter);
            }
            saleAdapter.setNewData(communityEs.getData().getEsfList());
            refreshLayout.finishRefresh();
        }else {
            saleAdapter.addData(communityEs.getData().getEsfList());
            if(communityEs.getData().getEsfList().size() < 10){
                saleAdapter.loadMoreEnd();
            }else{
                saleAdapter.loadMoreComplete();
            }
            saleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by CommunityListingCallback, but this list has nothing to do here.
     */
    @Override
    public void onCommunityEsDeals(CommunityEsBean communityEs, int requestPage) {

    }

    @Override
    public void showEmpty() {
        // The message matches the current mode: sale when entrust_type is "sellhouse", rental
        // otherwise.
        emptyLayout.setVisibility(View.VISIBLE);
        if (entrustType.equals("sellhouse")) {
            emptyText.setText("暂无本小区房源出售");
        }else{
            emptyText.setText("暂无本小区房源出租");
        }
    }

    @Override
    public void showError() {
        // Both adapters are told the load failed, whichever one is attached, and the spinner is
        // stopped.
        saleAdapter.loadMoreFail();
        rentAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        // Rolling back makes the next load-more retry the same page: if page 3 fails, the counter
        // returns to 2, and the next increment asks for 3 again; page 1 is never lowered to 0.
        if(page!=1){
            page--;
        }
    }




}
