/*
 * Lists building messages page by page with pull-to-refresh, choosing by the msgType argument
 * (205, 206 or 207) which of three adapter and presenter pairs to use. It works as
 * BuildingListFragment does, but sends house type 2 and receives results through MessageCallback,
 * registered on each presenter with setTwoTypeView. Every load fills one shared request bean from
 * the building code and paging fields; the callbacks replace the list on page 1 and append later
 * pages, and a failure moves pageIndex back one.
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

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.message.DealMessageAdapter;
import com.lorronia.fangfaner.message.NewHouseMessageAdapter;
import com.lorronia.fangfaner.message.PriceDropAdapter;
import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.entity.MsgNewHouseBean;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;
import com.lorronia.fangfaner.entity.RequstBuildingNewHouseBean;
import com.lorronia.fangfaner.presenter.MsgDealPresenter;
import com.lorronia.fangfaner.presenter.MsgNewHousePresenter;
import com.lorronia.fangfaner.presenter.MsgPriceDownPresenter;
import com.lorronia.fangfaner.callback.MessageCallback;

public class HouseTypeListFragment extends BaseFragment implements MessageCallback {
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MsgNewHousePresenter newHouseRequest;
    private MsgPriceDownPresenter priceDownRequest;
    private MsgDealPresenter dealRequest;
    /**
     * Shared by all three presenters and rewritten in full before each request.
     */
    private RequstBuildingNewHouseBean requestBean = new RequstBuildingNewHouseBean();
    private String buildingCodeArg;
    private int msgType;
    private NewHouseMessageAdapter newHouseAdapter;
    private PriceDropAdapter priceDownAdapter;
    private DealMessageAdapter dealAdapter;
    private int buildingCodeId;
    /**
     * Starts at 1; load-more raises it, refresh resets it, a failed later page lowers it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Turned on by a pull-to-refresh and handed to the presenter through setLoading on each load.
     */
    boolean refreshing;
    /**
     * House type put into every request from this fragment.
     */
    private int houseType = 2;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_msg_list_new, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.msg_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // Pull-up loading on the refresh layout is off; the adapters' own load-more listeners
        // drive paging.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newHouseAdapter = new NewHouseMessageAdapter();
        priceDownAdapter = new PriceDropAdapter();
        dealAdapter = new DealMessageAdapter();

        // Requires arguments. A msgType other than 205, 206 and 207, including the default 0 when
        // absent, attaches no adapter and starts no load.
        msgType = getArguments().getInt("msgType");
        buildingCodeArg = getArguments().getString("BuildingCode");
        // An absent or empty code is sent as 0; "77" gives 77, while text such as "abc" makes
        // parseInt throw.
        if (!StringUtils.isEmpty(buildingCodeArg)) {
            buildingCodeId = Integer.parseInt(buildingCodeArg);
        } else {
            buildingCodeId = 0;
        }

        // Picks the list's adapter and loads page 1 into it.
        if (msgType == 205) {
            recyclerView.setAdapter(newHouseAdapter);
            loadNewHouseData();
        } else if (msgType == 206) {
            recyclerView.setAdapter(priceDownAdapter);
            loadPriceDownData();
        } else if (msgType == 207) {
            recyclerView.setAdapter(dealAdapter);
            loadDealData();
        }

        // Listeners go on all three adapters even though only one is shown.
        setupListeners();
        return view;
    }

    private void setupListeners() {
        // pageIndex is raised before loading, so the request asks for the following page.
        // onMessageFailed undoes the step if that page fails.
        newHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadNewHouseData();
            }
        }, recyclerView);

        priceDownAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadPriceDownData();
            }
        }, recyclerView);

        dealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadDealData();
            }
        }, recyclerView);

        // Resets to page 1 so the callback's replace branch discards the old items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshing = true;
                if (msgType == 205) {
                    loadNewHouseData();
                } else if (msgType == 206) {
                    loadPriceDownData();
                } else if (msgType == 207) {
                    loadDealData();
                }
            }
        });
    }

    /**
     * Creates the presenter on first use and reuses it after; each call copies building code,
     * house type, page and size into the shared bean, re-registers this fragment as the callback
     * and forwards the refreshing flag.
     */
    private void loadNewHouseData() {
        if (newHouseRequest == null) {
            newHouseRequest = new MsgNewHousePresenter(refreshLayout);
        }
        requestBean.setBuildingCode(buildingCodeId);
        requestBean.setHouseType(houseType);
        requestBean.setPageIndex(pageIndex);
        requestBean.setPageSize(pageSize);
        newHouseRequest.setRequest(requestBean);
        newHouseRequest.setTwoTypeView(this);
        newHouseRequest.setLoading(refreshing);
        // Any page above 1, e.g. 2 after one load-more, passes the inherited tipDialog; page 1
        // requests without it.
        if (pageIndex > 1) {
            newHouseRequest.getHttpData(tipDialog);
        } else {
            newHouseRequest.getHttpData();
        }
    }

    /**
     * Same steps as loadNewHouseData, for price drops.
     */
    private void loadPriceDownData() {
        if (priceDownRequest == null) {
            priceDownRequest = new MsgPriceDownPresenter(refreshLayout);
        }
        requestBean.setBuildingCode(buildingCodeId);
        requestBean.setHouseType(houseType);
        requestBean.setPageIndex(pageIndex);
        requestBean.setPageSize(pageSize);
        priceDownRequest.setRequest(requestBean);
        priceDownRequest.setTwoTypeView(this);
        priceDownRequest.setLoading(refreshing);
        if (pageIndex > 1) {
            priceDownRequest.getHttpData(tipDialog);
        } else {
            priceDownRequest.getHttpData();
        }
    }

    /**
     * Same steps as loadNewHouseData, for deals.
     */
    private void loadDealData() {
        if (dealRequest == null) {
            dealRequest = new MsgDealPresenter(refreshLayout);
        }
        requestBean.setBuildingCode(buildingCodeId);
        requestBean.setHouseType(houseType);
        requestBean.setPageIndex(pageIndex);
        requestBean.setPageSize(pageSize);
        dealRequest.setRequest(requestBean);
        dealRequest.setTwoTypeView(this);
        dealRequest.setLoading(refreshing);
        if (pageIndex > 1) {
            dealRequest.getHttpData(tipDialog);
        } else {
            dealRequest.getHttpData();
        }
    }

    /**
     * Replaces the items and finishes the refresh when pageIndex is 1 or pageType is 1, else
     * appends. A short page ends paging: with pageSize 15, 12 new items call loadMoreEnd, and
     * exactly 15 call loadMoreComplete so scrolling can fetch another page.
     */
    @Override
    public void onNewHouseMessage(MsgNewHouseBean data, int pageType) {
        if (pageIndex == 1 || pageType == 1) {
            newHouseAdapter.setNewData(data.getData());
            refreshLayout.finishRefresh();
        } else {
            newHouseAdapter.addData(data.getData());
            if (data.getData().size() < pageSize) {
                newHouseAdapter.loadMoreEnd();
            } else {
                newHouseAdapter.loadMoreComplete();
            }
        }
        newHouseAdapter.notifyDataSetChanged();
    }

    /**
     * Same replace-or-append handling as onNewHouseMessage, for price drops.
     */
    @Override
    public void onPriceDownMessage(MsgPriceDownBean data, int pageType) {
        if (pageIndex == 1 || pageType == 1) {
            priceDownAdapter.setNewData(data.getData());
            refreshLayout.finishRefresh();
        } else {
            priceDownAdapter.addData(data.getData());
            if (data.getData().size() < pageSize) {
                priceDownAdapter.loadMoreEnd();
            } else {
                priceDownAdapter.loadMoreComplete();
            }
        }
        priceDownAdapter.notifyDataSetChanged();
    }

    /**
     * Same replace-or-append handling as onNewHouseMessage, for deals.
     */
    @Override
    public void onDealMessage(MsgDealBean data, int pageType) {
        if (pageIndex == 1 || pageType == 1) {
            dealAdapter.setNewData(data.getData());
            refreshLayout.finishRefresh();
        } else {
            dealAdapter.addData(data.getData());
            if (data.getData().size() < pageSize) {
                dealAdapter.loadMoreEnd();
            } else {
                dealAdapter.loadMoreComplete();
            }
        }
        dealAdapter.notifyDataSetChanged();
    }

    /**
     * Resets load-more state on every adapter and stops the refresh, then steps pageIndex back
     * unless it is 1, so after a failed page 2 the next load-more requests page 2 again.
     */
    @Override
    public void onMessageFailed() {
        newHouseAdapter.loadMoreFail();
        priceDownAdapter.loadMoreFail();
        dealAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        if (pageIndex != 1) {
            pageIndex--;
        }
    }
}
