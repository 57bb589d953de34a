/*
 * Shows a paged house list whose request object lives on the host activity, feeding rows from one
 * of two presenters into an adapter that can carry a single building header. The refresh layout's
 * pull or auto refresh calls refresh(true), which resets the request to page 1 and hands it to the
 * presenter built in initViews. onHouseListMore replaces the adapter contents, while loadMore asks
 * for the next page and onHouseList appends it. onHouseListError shows the message and steps the
 * page back. onCreateView must set the layout manager, host activity and house type before
 * initViews, because initViews reads all three.
 */
package com.lorronia.fangfaner.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.list.HouseListFragmentActivity;
import com.lorronia.fangfaner.adapter2.HouseListAdapter;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.BaseHouseDetailBean;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.presenter.HouseListPresenter3;
import com.lorronia.fangfaner.presenter.HouseListPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Result list for HouseListFragmentActivity. Type 2 uses HouseListPresenter3; every other type uses
 * HouseListPresenter and opens the rental detail page.
 */
public class HouseListFragment extends SupportFragment implements HouseListCallback {

    public RecyclerView recyclerView;
    public HouseListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    private RelativeLayout filterLayout;
    LinearLayoutManager mLayoutManager;
    /**
     * Only one of the two presenters is created in initViews, chosen by houseType; the other stays
     * null for the fragment's lifetime.
     */
    HouseListPresenter3 mSecondHandPresenter;
    HouseListPresenter mRentPresenter;
    /**
     * Copied from the host in onCreateView: 2 selects the second-hand presenter and detail page,
     * and 3 switches the header text to the rental-count format.
     */
    private int houseType;
    HouseListFragmentActivity mActivity;
    View headerView;
    TextView buildingNameText;
    TextView buildingDetailText;

    public static HouseListFragment newInstance() {
        return new HouseListFragment();
    }

    /**
     * Must run after mLayoutManager, mActivity and houseType are set, since the adapter, presenter
     * choice and click targets all depend on them.
     */
    public void initViews(View v) {
        refreshLayout = v.findViewById(R.id.house_list_refresh_layout);
        filterLayout = v.findViewById(R.id.map_filter_layout);
        recyclerView = v.findViewById(R.id.house_list_recycler_view);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HouseListAdapter(houseType);
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        // Paging is driven by the adapter's load-more listener below, so the refresh layout only
        // handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        // The filter bar sets the host's firstLoad flag and switches to the host's map fragment.
        filterLayout.setOnClickListener(view -> {
            mActivity.firstLoad = true;
            start(mActivity.mapFragment);
        });
        if (houseType == 2) {
            mSecondHandPresenter = new HouseListPresenter3(refreshLayout);
            mSecondHandPresenter.setListView(this);
        } else {
            mRentPresenter = new HouseListPresenter(refreshLayout);
            mRentPresenter.setListener(this);
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh(true));
        // The adapter calls loadMore when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent();
            if (houseType == 2) {
                intent.setClass(mActivity, SecondHouseDetailActivity.class);
            } else {
                intent.setClass(mActivity, RentHouseDeatilActivity.class);
            }
            // The tapped row is converted into a BaseHouseDetailBean and passed as the
            // Serializable "listdata" extra.
            intent.putExtra("listdata", (Serializable) AppCommonUtils.convertBean(adapter.getItem(position),BaseHouseDetailBean.class));
            // position is a data index, but getViewByPosition expects an adapter position that
            // counts header views; with one building header, tapping row 0 looks up adapter
            // position 1.
            View image = adapter.getHeaderLayoutCount() > 0 ? quickAdapter.getViewByPosition(recyclerView,
                    position + adapter.getHeaderLayoutCount(), R.id.map_house_fy) :
                    quickAdapter.getViewByPosition(recyclerView, position, R.id.map_house_fy);
            // On API 21 and above, the row's image is shared with the detail page under the
            // transition name "image".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity, image, "image").toBundle());
            } else startActivity(intent);

        });
        // Inflated once and reused; showBuildingHeader attaches or detaches this same view on each
        // refresh.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_house_list_header, null);
        buildingNameText = headerView.findViewById(R.id.house_list_header_title);
        buildingDetailText = headerView.findViewById(R.id.house_list_header_detail);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(getActivity());
        // The cast ties this fragment to HouseListFragmentActivity, whose requestBean, mapFragment
        // and firstLoad it reads and writes.
        mActivity = (HouseListFragmentActivity) getActivity();
        houseType = mActivity.getHouseType();
        View rootView = inflater.inflate(R.layout.fragment_house_list, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Advances the shared request's page index before sending it, e.g. from 1 to 2. For type 2 a
     * fresh HouseListPresenter3 is built from the request, while the rental path reuses
     * mRentPresenter.
     */
    public void loadMore() {
        mActivity.requestBean.setPageIndex(mActivity.requestBean.getPageIndex() + 1);
        if (houseType == 2) {
            HouseListPresenter3 secondHandPresenter = new HouseListPresenter3(mActivity.requestBean);
            secondHandPresenter.setListView(this);
            secondHandPresenter.loadHouseList();
        } else {
            mRentPresenter.setRequest(mActivity.requestBean);
            mRentPresenter.loadHouses();
        }
    }

    /**
     * Resets the shared request to page 1 and re-binds the request and listener on the existing
     * presenter before loading.
     */
    public void refresh(boolean loading) {
        mActivity.requestBean.setPageIndex(1);
        if (houseType == 2) {
            mSecondHandPresenter.setRequest(mActivity.requestBean);
            mSecondHandPresenter.setListView(this);
            mSecondHandPresenter.onRefreshLoading(loading);
        } else {
            mRentPresenter.setRequest(mActivity.requestBean);
            mRentPresenter.setListener(this);
            mRentPresenter.onRefreshLoading(loading);
        }

    }

    @Override
    public void onHouseListMore(HouseListBean data) {
        adapter.setNewData(data.getData().getListData());
        refreshLayout.finishRefresh();
        showBuildingHeader(data.getData().getBuildingInfo());
        AppCommonUtils.showHouseCountTopToast(data.getPM().getTotalCount());
    }

    /**
     * 加载更多
     */
    @Override
    public void onHouseList(HouseListBean data) {

        // A response without data ends paging without touching the list.
        if (data.getData() == null) {
            adapter.loadMoreEnd();
            return;
        }
        List<HouseListBean.DataBean.ListDataBean> dataList = data.getData().getListData();
        // A page with fewer than 10 rows ends paging: 7 rows calls loadMoreEnd, while 10 rows
        // keeps load-more active for another request.
        if (dataList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.addData(dataList);

    }

    @Override
    public void onHouseListError(ApiException e) {
        // Error toasts are centred before the message is shown.
        AppCommonUtils.setToastCenter();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(e.getMessage());
        // A failed page is rolled back so that a retry asks for the same page again.
        if (mActivity.requestBean.getPageIndex() > 1) {
            mActivity.requestBean.setPageIndex(mActivity.requestBean.getPageIndex() - 1);
        }
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    /**
     * Always clears existing headers first, so the list carries at most one header; a null
     * building leaves it without any. Both house types pass the building ID as the "BuildingCode"
     * extra.
     */
    public void showBuildingHeader(HouseListBean.DataBean.BuildingBean bean) {
        if (bean == null) {
            adapter.removeAllHeaderView();
        } else {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(headerView);
            headerView.setOnClickListener(view -> {
                Intent i = new Intent(getActivity(), CommunityDetailActivity.class);
                if (houseType == 2) {//二手房
                    i.putExtra("BuildingCode", bean.getBuildingID());
                } else {
                    i.putExtra("BuildingCode", bean.getBuildingID());
                }
                startActivity(i);
            });
            buildingNameText.setText(bean.getBuildingName());
            // Type 3 shows only the rental count. Other types append "-" plus the average price
            // and its unit, but only when the average price is non-zero; with 0 both arguments are
            // empty and the text ends at the count.
            if (houseType == 3) {
                buildingDetailText.setText(MessageFormat.format("{0} {1}-在租{2}套", bean.getAreaName(), bean.getShangQuanName(), bean.getTotalHouseNum()));
            } else {
                buildingDetailText.setText(MessageFormat.format("{0} {1}-{2}套{3}{4}", bean.getAreaName(), bean.getShangQuanName(), bean.getTotalHouseNum()
                        , bean.getAvgPrice() == 0 ? "" : "-" + bean.getAvgPrice(), bean.getAvgPrice() == 0 ? "" : bean.getAvgPriceUnit()));
            }
        }
    }
}
