/*
 * Shows a paged, pull-to-refresh list of messages for one building, in one of three forms picked
 * by the msgType argument: 205, 206 and 207 each pair an adapter with a presenter. Every load
 * writes the building code, houseType, pageIndex and pageSize into one shared request bean and
 * hands it to a lazily created presenter, which reports back through the MessageView methods.
 * Those methods replace the list for page 1 and append later pages, while onMessagesFailed rolls
 * pageIndex back so a failed page is asked for again.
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
import com.lorronia.fangfaner.callback.MessageView;

public class BuildingListFragment extends BaseFragment implements MessageView {
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MsgNewHousePresenter newHouseRequest;
    private MsgPriceDownPresenter priceDownRequest;
    private MsgDealPresenter dealRequest;
    /**
     * One request object is shared by all three presenters; each load overwrites its fields just
     * before passing it on.
     */
    private RequstBuildingNewHouseBean requestBean = new RequstBuildingNewHouseBean();
    private String buildingCodeArg;
    private int msgType;
    private NewHouseMessageAdapter newHouseAdapter;
    private PriceDropAdapter priceDownAdapter;
    private DealMessageAdapter dealAdapter;
    private int buildingCodeId;
    /**
     * Sent as the house type on every request from this fragment; HouseTypeListFragment sends 2
     * instead.
     */
    private int houseType = 3;
    /**
     * One-based page number shared by all three lists; 1 means the next response replaces the
     * list, anything higher means it is appended.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Set to true only by the refresh listener, and passed to each presenter through setLoading on
     * every later load.
     */
    boolean refreshing;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_msg_list_new, null);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // Paging comes from the adapters' load-more listeners, not from the refresh layout, which
        // only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.msg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // All three adapters are built whatever msgType is, because setupListeners and
        // onMessagesFailed touch every one of them.
        newHouseAdapter = new NewHouseMessageAdapter();
        priceDownAdapter = new PriceDropAdapter();
        dealAdapter = new DealMessageAdapter();

        // getArguments must not be null here. A missing msgType reads as 0, which matches no
        // branch below, so no adapter is attached and nothing loads.
        msgType = getArguments().getInt("msgType");
        buildingCodeArg = getArguments().getString("BuildingCode");
        // A null or empty code becomes 0; otherwise it must be a decimal integer, e.g. "1024"
        // gives 1024, and any other text throws NumberFormatException.
        if (!StringUtils.isEmpty(buildingCodeArg)) {
            buildingCodeId = Integer.parseInt(buildingCodeArg);
        } else {
            buildingCodeId = 0;
        }

        // The first load runs with pageIndex still 1, so its response fills the list through the
        // replace branch.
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

        setupListeners();
        return view;
    }

    private void setupListeners() {
        // Each load-more raises pageIndex before the request, so the request carries the next
        // page. A failed page is counted back in onMessagesFailed.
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

        // A pull resets paging to page 1 so the response replaces the whole list; the same msgType
        // choice as in onCreateView picks the loader.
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
     * Builds the presenter only on the first call, bound to the refresh layout, then on every call
     * refreshes the shared bean with the current paging and registers this fragment as the view
     * before requesting.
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
        newHouseRequest.setThreeTypeView(this);
        newHouseRequest.setLoading(refreshing);
        // Later pages pass the inherited tipDialog to the request; page 1, e.g. after a refresh,
        // uses the call without it.
        if (pageIndex > 1) {
            newHouseRequest.getHttpData(tipDialog);
        } else {
            newHouseRequest.getHttpData();
        }
    }

    /**
     * Same steps as loadNewHouseData, with the price-drop presenter.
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
        priceDownRequest.setThreeTypeView(this);
        priceDownRequest.setLoading(refreshing);
        if (pageIndex > 1) {
            priceDownRequest.getHttpData(tipDialog);
        } else {
            priceDownRequest.getHttpData();
        }
    }

    /**
     * Same steps as loadNewHouseData, with the deal presenter.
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
        dealRequest.setThreeTypeView(this);
        dealRequest.setLoading(refreshing);
        if (pageIndex > 1) {
            dealRequest.getHttpData(tipDialog);
        } else {
            dealRequest.getHttpData();
        }
    }

    /**
     * Replaces the list when on page 1 or when the presenter reports pageType 1, and then ends the
     * refresh animation; otherwise appends the page. With pageSize 15, a page of 9 items calls
     * loadMoreEnd so no further page is asked for, while a full page of 15 calls loadMoreComplete
     * to allow the next load-more.
     */
    @Override
    public void showNewHouseMessage(MsgNewHouseBean data, int pageType) {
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
     * Same replace-or-append rule as showNewHouseMessage, for the price-drop list.
     */
    @Override
    public void showPriceDownMessage(MsgPriceDownBean data, int pageType) {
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
     * Same replace-or-append rule as showNewHouseMessage, for the deal list.
     */
    @Override
    public void showDealMessage(MsgDealBean data, int pageType) {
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
     * Marks load-more as failed on all three adapters, whichever is attached, and stops any
     * refresh animation.
     */
    @Override
    public void onMessagesFailed() {
        newHouseAdapter.loadMoreFail();
        priceDownAdapter.loadMoreFail();
        dealAdapter.loadMoreFail();
        refreshLayout.finishRefresh();
        // Undoes the increment from the load-more listener: if page 3 fails, pageIndex returns to
        // 2 and the next load-more asks for 3 again. Page 1 is left as is.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }
}
