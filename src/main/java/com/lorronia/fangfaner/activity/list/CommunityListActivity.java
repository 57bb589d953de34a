/*
 * Shows a paged list of residential communities, searched by keyword, city and the device's
 * coordinates. Pull-to-refresh reloads page 1, and the adapter's load-more requests the next page.
 * Every load goes through requestList, which builds a new request from the shared keyword, page
 * index, coordinates and community id and hands it to the presenter. The presenter answers through
 * onCommunityList with data, or through onCommunityListDone, which the code handles as a failed
 * load. A search result, an update broadcast from the filter panel or a refresh each reset the
 * page to 1 first. Location fixes only store coordinates, and the next request picks them up.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.BuildingListAdapter;
import com.lorronia.fangfaner.callback.CommunityListCallback;
import com.lorronia.fangfaner.entity.CommunityListBaen;
import com.lorronia.fangfaner.entity.RequestCommunityListBean;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.presenter.CommunityListPresenter;
import com.lorronia.fangfaner.search.SearchKotlinActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/**
 * 小区找房列表
 */
public class CommunityListActivity extends BaseScreenActivity implements CommunityListCallback {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BuildingListAdapter adapter;
    private CommunityListPresenter listPresenter;
    private String keyWord = "";        //搜索关键字
    /**
     * Pages are 1-based here: page 1 replaces the list and any higher page is appended.
     */
    private int listPageIndex = 1;      //页码
    /**
     * These stay 0.0 until onLocationReceived runs, so the first request in initData goes out
     * before any fix has arrived.
     */
    private double latitude,longitude;  //经纬度
    private int communityId;            //小区Id
    /**
     * Passed to listPresenter.setEnableState. It is true only when a pull-to-refresh started the
     * request.
     */
    boolean refreshing;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_builid_list;
    }

    //初始化控件
    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RelativeLayout cl_unload = findViewById(R.id.cl_unload);
        // Load-more is turned off in the refresh layout so the adapter's own load-more listener
        // handles paging.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuildingListAdapter(R.layout.item_buiding_list);
        recyclerView.setAdapter(adapter);
    }

    //监听事件
    private void setListeners() {
        refreshLayout.setOnRefreshListener(layout -> {
            listPageIndex = 1;
            refreshing = true;
            requestList();
        });
        // Each load-more advances the page before requesting it. If the load fails,
        // onCommunityListDone steps the page back so the same page is asked for again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listPageIndex++;
                requestList();
            }
        }, recyclerView);
    }

    @Override
    public void SearchAction(View view) {
        Intent intent = new Intent(this, SearchKotlinActivity.class);
        // Passes the same house type that getHouseType() returns, so the search screen opens in
        // community mode.
        intent.putExtra("HouseType",1);
        JumpActivity(intent);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver ignores other actions, and it ignores the broadcast when another
            // activity is on top, so a filter change made elsewhere does not reload this list.
            if (!StringUtils.equals(intent.getAction(), "com.zfw.jijia.updateList") ||
                    !(ActivityUtils.getTopActivity() instanceof CommunityListActivity)) return;

            // When SourceType is missing it is treated as 2. Only that value closes the filter
            // panel and copies the chosen title onto the matching tab label.
            int srcType = intent.getIntExtra("SourceType", 2);
            if (srcType == 2) {
                screenFragment.hide();
                String menu = intent.getStringExtra("ScreenType");
                if (StringUtils.equals(menu, "Loction")) {
                    setLocationText(intent.getStringExtra("tittle"));
                } else if (StringUtils.equals(menu, "Price")) {
                    setPriceText(intent.getStringExtra("tittle"));
                } else if (StringUtils.equals(menu, "SortOrMore")) {
                    setMoreText(intent.getStringExtra("tittle"));
                }
            }
            // If autoRefresh() starts a refresh, the refresh listener resets the page and loads.
            // Otherwise the list is reloaded directly, without the refreshing flag.
            if (!refreshLayout.autoRefresh()) {
                listPageIndex = 1;
                refreshing = false;
                requestList();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The activity takes any request code with RESULT_OK as a search result and replaces
            // the keyword with the returned KeyWord.
            keyWord = data.getStringExtra("KeyWord");
            getSearchView().setText(keyWord);
            listPageIndex = 1;
            refreshing = false;
            requestList();
        }
    }

    //加载数据请求
    private void requestList() {
        RequestCommunityListBean request = new RequestCommunityListBean();
        request.setKeyWords(keyWord);
        request.setPageIndex(listPageIndex);
        request.setLongitude(longitude);
        request.setLatitude(latitude);
        request.setId(communityId);
        listPresenter.setRequest(request);
        // The presenter gets the request, the listener and the refreshing flag again before every
        // call, so each load uses the current values.
        listPresenter.setListener(this);
        listPresenter.setEnableState(refreshing);
        // Only later pages pass tipDialog to the presenter. First-page loads call the overload
        // without a dialog.
        if (listPageIndex == 1) {
            listPresenter.getHttpData();
        } else {
            listPresenter.getHttpData(tipDialog);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        // Clears the shared czfParams map when this screen is destroyed, so its contents do not
        // carry over to the next list screen.
        AppCommonUtils.czfParams.clear();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        setSearchHint("请输入小区名称");
        // The views must exist first because the presenter is built with refreshLayout.
        listPresenter = new CommunityListPresenter(refreshLayout);
        listPresenter.setCityId(getIntent().getIntExtra("CityID", 0));
        // The keyword comes from the launching intent and is shown in the search box only when it
        // is not empty.
        keyWord = getIntent().getStringExtra("KeyWord");
        if (!StringUtils.isEmpty(keyWord)) {
            getSearchView().setText(keyWord);
        }
        setListeners();
        requestList();
        // Location starts only after the first request, so that request uses the default
        // coordinates.
        resumeLocation();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.updateList");
        registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onCommunityListDone() {
        refreshLayout.finishRefresh();
        // Marks load-more as failed and, for any page after the first, moves the index back by
        // one. For example, a failed page 3 leaves the index at 2, and the next load-more asks for
        // 3 again.
        adapter.loadMoreFail();
        if (listPageIndex != 1) listPageIndex--;
    }

    //请求接口回调
    @Override
    public void onCommunityList(CommunityListBaen entity, int totalCount) {
        // A totalCount of 1 is also handled as a first page, so it replaces the list instead of
        // appending. The toast shows the total count that the server reports.
        if (listPageIndex == 1 || totalCount == 1) {
            if (entity.getData().getBuildList() != null)
                adapter.setNewData(entity.getData().getBuildList());
            refreshLayout.finishRefresh();
            AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到 <font color='#FF6A03'>"+entity.getPM().getTotalCount()+"</font>个小区"));
        } else {
            if (entity.getData().getBuildList() != null) {
                adapter.addData(entity.getData().getBuildList());
                // A batch of fewer than 10 communities ends load-more. For example, 7 items end it
                // and 10 items let the next page load.
                if (entity.getData().getBuildList().size() >= 0 && entity.getData().getBuildList().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // If a later page comes back with no build list, that counts as a failed
                // load-more.
                adapter.loadMoreFail();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        super.onLocationReceived(location);
        // Only the coordinates are kept; the next requestList sends them.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public int getHouseType() {
        return 1;
    }

    @Override
    public int getListMode() {
        return 2;
    }

    @Override
    public NewHouseListRequest getSearchRequest() {
        return null;
    }
}
