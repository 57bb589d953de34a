/*
 * Lists paged results from the JiangYu service with a pull-to-refresh and load-more adapter.
 * Before each request, requestList reads the current filters from the shared newHouseParams map
 * and writes every filter field into one reused request entity, with empty values sent as "".
 * Filter broadcasts tint the filter icon, reload at most once every two seconds and update the tab
 * labels. A search result sends either a premise id or a keyword. The presenter reports results
 * through onJiangYu and failed loads through onJiangYuDone, which steps the page index back.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.JiangYuListAdapter;
import com.lorronia.fangfaner.callback.JiangYuCallback;
import com.lorronia.fangfaner.entity.JiangYuBackBean;
import com.lorronia.fangfaner.entity.JiangYuRequestEntity;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.presenter.AwardListPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class JiangYuActivity extends BaseScreenActivity implements JiangYuCallback {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private JiangYuListAdapter adapter;
    /**
     * Pages are 0-based here, and the index is sent as the request offset. Page 0 replaces the
     * list and any higher page is appended.
     */
    private int listPageIndex = 0;      //页码
    /**
     * Set from the server's isLastPage on each result. When it is true, load-more ends whatever
     * the batch size was.
     */
    private boolean lastPage;
    private AwardListPresenter listPresenter;
    public String appKey    = "123456";
    public String queryWord = "";   //搜索关键字
    public String platform  = "3";  //平台
    public String orientation = ""; //朝向
    public String roomNum     = "";   //房间数
    public String premiseId   = "";   //楼盘Id
    public String areaId      = "";   //区域ID
    public String tradingId   = "";   //商圈ID
    public String line        = "";   //地铁线路
    public String site        = "";   //地铁站点
    public String priceStart  = "";   //最低价格
    public String priceEnd    = "";   //最高价格
    public String roomLabel   = "";   //房屋标签
    public String sort        = "0";  //排序方式
    /**
     * Sent as the page size on every request.
     */
    public int limit          = 12;   //每页数量
    /**
     * Created once in initData and reused. Every field is overwritten on each request, so no
     * earlier filter carries over.
     */
    private JiangYuRequestEntity requestEntity;
    boolean refreshing;//是否刷新
    /**
     * Time of the last reload triggered by a broadcast, used to drop repeat reloads within 2000
     * ms.
     */
    long lastClickTime = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_jiangyu;
    }

    //初始化控件
    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JiangYuListAdapter(R.layout.item_jaingyu_list);
        recyclerView.setAdapter(adapter);
    }

    //监听事件
    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listPageIndex = 0;
                refreshing = true;
                requestList();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listPageIndex++;
                requestList();
            }
        }, recyclerView);
    }

    //获取URl参数
    private void readUrlParams() {
        // Overwrites the public filter fields from the shared map each time, so a missing key
        // becomes null. requestList then sends those as "", or as "0" for sort. The label filter
        // is read from the key "roomLable".
        areaId      = AppCommonUtils.newHouseParams.urlParamsMap.get("areaId");             //区域
        tradingId   = AppCommonUtils.newHouseParams.urlParamsMap.get("tradingId");          //商圈
        line        = AppCommonUtils.newHouseParams.urlParamsMap.get("line");               //地铁线路
        site        = AppCommonUtils.newHouseParams.urlParamsMap.get("site");               //地铁站
        priceStart  = AppCommonUtils.newHouseParams.urlParamsMap.get("priceStart");         //最低房价
        priceEnd    = AppCommonUtils.newHouseParams.urlParamsMap.get("priceEnd");           //最高房价
        sort        = AppCommonUtils.newHouseParams.urlParamsMap.get("sort");               //排序方式
        orientation = AppCommonUtils.newHouseParams.urlParamsMap.get("orientation");        //朝向
        roomLabel   = AppCommonUtils.newHouseParams.urlParamsMap.get("roomLable");          //房屋标签
        roomNum     = AppCommonUtils.newHouseParams.urlParamsMap.get("roomNum");            //房间数
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 is handled as a search result.
        if (resultCode == RESULT_OK && requestCode == 4) {
            queryWord = data.getStringExtra("SearchName");      //关键字搜索
            // The premise id is taken only when a name came back. If the id is "0", it is cleared
            // and the keyword search is kept; otherwise the keyword is cleared. For example, name
            // X with id "0" gives a keyword search, and name X with id "57" gives a premise
            // search. An empty name leaves both empty.
            premiseId = StringUtils.isEmpty(queryWord) ? "" :           //楼盘Id
                    data.getStringExtra("SearchId");
            getSearchView().setText(queryWord);
            listPageIndex = 0;
            listPresenter.setRefresh(false);
            refreshing = false;
            if (StringUtils.equals("0", premiseId)) {
                premiseId = "";
            } else {
                queryWord = "";
            }
            requestList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        AppCommonUtils.newHouseParams.clear();
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.updateList")) {
                // When SourceType is missing it is 4, and only that value is handled.
                int updateType = intent.getIntExtra("SourceType", 4);
                String TITTLE = intent.getStringExtra("tittle");
                if (updateType == 4) {
                    String sort = AppCommonUtils.newHouseParams.urlParamsMap.get("sort");
                    int filterType = Integer.valueOf(StringUtils.isTrimEmpty(sort) ? "0" : sort);
                    if (filterType > 0) {
                        filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                    } else {
                        filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                    }
                    // Reloads only if more than 2000 ms have passed since the last
                    // broadcast-triggered reload. Broadcasts inside that window still close the
                    // panel and update the labels. If autoRefresh() does not start a refresh, the
                    // list loads directly with the refreshing flag set.
                    if (System.currentTimeMillis() - lastClickTime > 2000) {
                        lastClickTime = System.currentTimeMillis();
                        if (!refreshLayout.autoRefresh()) {
                            listPageIndex = 0;
                            refreshing = true;
                            requestList();
                        }
                    }
                    screenFragment.hide();
                    String menu = intent.getStringExtra("ScreenType");
                    if (StringUtils.equals(menu, "Loction")) {
                        // A "不限" location title is shown as the default "位置区域" label instead. That
                        // label changes only when this activity is on top.
                        if (StringUtils.equals(TITTLE,"不限")){
                            TITTLE = "位置区域";
                        }
                        if (StringUtils.equals(ActivityUtils.getTopActivity().getLocalClassName(), getLocalClassName())) {
                            setLocationText(TITTLE);
                        }
                    } else if (StringUtils.equals(menu, "Price")) {
                        setPriceText(TITTLE);
                    } else if (StringUtils.equals(menu, "SortOrMore")) {
                        setMoreText(TITTLE);
                    }
                }
            }
        }
    };

    //加载数据请求
    private void requestList() {
        // The URL parameters must be read first so the filter fields below hold the current
        // selections.
        readUrlParams();
        requestEntity.setOffset(String.valueOf(listPageIndex));
        requestEntity.setAppKey(appKey);
        requestEntity.setLimit(limit);
        requestEntity.setPlatform(platform);
        requestEntity.setPremiseId(premiseId);
        requestEntity.setQueryWord(queryWord);
        listPresenter.setRequest(requestEntity);
        listPresenter.setListener(this);
        listPresenter.setRefresh(refreshing);
        // A null or empty filter is sent as "" instead of being left at its earlier value.
        if (!StringUtils.isEmpty(areaId)) {
            requestEntity.setAreaId(areaId);
        } else {
            requestEntity.setAreaId("");
        }
        if (!StringUtils.isEmpty(tradingId)) {
            requestEntity.setTradingId(tradingId);
        } else {
            requestEntity.setTradingId("");
        }
        if (!StringUtils.isEmpty(line)) {
            requestEntity.setLine(line);
        } else {
            requestEntity.setLine("");
        }
        if (!StringUtils.isEmpty(site)) {
            requestEntity.setSite(site);
        } else {
            requestEntity.setSite("");
        }
        if (!StringUtils.isEmpty(priceEnd)) {
            requestEntity.setPriceEnd(priceEnd);
        } else {
            requestEntity.setPriceEnd("");
        }
        if (!StringUtils.isEmpty(priceStart)) {
            requestEntity.setPriceStart(priceStart);
        } else {
            requestEntity.setPriceStart("");
        }
        // A missing sort is sent as "0".
        if (!StringUtils.isEmpty(sort)) {
            requestEntity.setSort(sort);
        } else {
            requestEntity.setSort("0");
        }
        if (!StringUtils.isEmpty(orientation)) {
            requestEntity.setOrientation(orientation);
        } else {
            requestEntity.setOrientation("");
        }
        if (!StringUtils.isEmpty(roomLabel)) {
            requestEntity.setRoomLable(roomLabel);
        } else {
            requestEntity.setRoomLable("");
        }
        if (!StringUtils.isEmpty(roomNum)) {
            requestEntity.setRoomNum(roomNum);
        } else {
            requestEntity.setRoomNum("");
        }
        // Only pages after the first pass tipDialog to the presenter.
        if (listPageIndex > 0) {
            listPresenter.getHttpData(tipDialog);
        } else {
            listPresenter.getHttpData();
        }
    }

    @Override
    public void onJiangYuDone() {
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
        // Moves back one page after a failed load-more, so the next load-more asks for the same
        // offset again. Page 0 is never moved below zero.
        if (listPageIndex > 0) {
            listPageIndex--;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.updateList");
        // The receiver is registered before the first request, and requestEntity must exist before
        // requestList runs.
        registerReceiver(updateReceiver, filter);
        listPresenter = new AwardListPresenter(refreshLayout);
        requestEntity = new JiangYuRequestEntity();
        requestList();
        // Refresh and load-more listeners are attached after the first request has been sent.
        setListeners();
    }

    //监听服务器回调数据
    @Override
    public void onJiangYu(JiangYuBackBean entity) {
        lastPage = entity.getData().isIsLastPage();
        if (listPageIndex == 0) {
            adapter.setNewData(entity.getData().getList());
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(entity.getData().getList());
            // On later pages, a batch of 1 to 9 items ends load-more and anything else completes
            // it. The lastPage check then ends load-more anyway. For example, 12 items on the last
            // page first complete load-more and then end it.
            if (entity.getData().getList().size() > 0 && entity.getData().getList().size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        if (lastPage) {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getHouseType() {
        // Used by the base screen as this screen's house type and list mode.
        return 4;
    }

    @Override
    public int getListMode() {
        return 4;
    }

    @Override
    public NewHouseListRequest getSearchRequest() {
        return null;
    }
}
