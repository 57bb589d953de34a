/*
 * Base screen for house lists, used for second-hand or rental lists as chosen by getHouseType,
 * built from a pull-to-refresh house list, a horizontal row of quick filter tags and the filter
 * panel fragment. The filter choices live in static state in AppCommonUtils (defaultParams,
 * houseTypeFilter, moreFilter). The panel broadcasts an update intent. The receiver records which
 * filter groups changed and calls the subclass's requestList, while the adapter's load-more calls
 * requestData. Search picks arrive as launch extras or as a result for request 101, and
 * applySearchIntent maps their numeric type onto panel indexes, request fields or the subclass
 * building searches. Back, and the map button when isIndex is set, pack the current filters into
 * resultIntent and finish.
 */
package com.lorronia.fangfaner.activity.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.db.HouseListHistoryDBUtils;
import com.drarodor.androidbaselibrary.entity.HouseListHistoryInfo;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity;
import com.lorronia.fangfaner.activity.personal.SubscribeActivity;
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity;
import com.lorronia.fangfaner.entity.BaseHouseDetailBean;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.entity.RequestLoaction;
import com.lorronia.fangfaner.entity.ScreenHouseTypeBean;
import com.lorronia.fangfaner.entity.ScreenMoreBean;
import com.lorronia.fangfaner.adapter2.HouseListAdapter;
import com.lorronia.fangfaner.adapter5.FilterTagAdapter;
import com.lorronia.fangfaner.callback2.HouseScreenCallBack;
import com.lorronia.fangfaner.presenter.HouseListPresenter;
import com.lorronia.fangfaner.presenter.HouseListPresenter3;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.MarqueeLocationView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class HouseBaseActivity extends BaseScreenActivity implements HouseScreenCallBack {

    SmartRefreshLayout refreshLayout;
    RecyclerView screenListView;
    FilterTagAdapter screenAdapter;
    RelativeLayout tipLayout;
    public RecyclerView houseListView;
    public HouseListAdapter houseAdapter;
    TextView headerTitleView;
    TextView headerSubtitleView;
    View headerView;
    /**
     * Read from the AgentID extra in initData and copied into houseRequest only when it is greater
     * than zero.
     */
    public int agentId;
    /**
     * Filter beans passed in at launch; applySearchIntent checks them to decide whether a type-0
     * launch loads the list at once.
     */
    ScreenHouseTypeBean houseTypeBean;
    ScreenMoreBean screenMoreBean;
    /**
     * Request parameters shared with subclasses; agent id, search resets and location fixes are
     * all written into this one object.
     */
    HouseRequstBean houseRequest = new HouseRequstBean();
    /**
     * Only one of the two presenters is created in initViews, depending on the subclass, so the
     * other one stays null.
     */
    HouseListPresenter refreshHelper;
    HouseListPresenter3 secondRefreshHelper;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Last values read by applySearchIntent; they are overwritten on every call.
     */
    private int searchSuperId;
    private String searchName;
    private int searchId;
    private int searchType;
    /**
     * Flags that latch: the receiver only ever turns them to true, and onReset is the only place
     * in this class that sets isFilterChanged.
     */
    boolean isLocationChanged;
    boolean isPriceChanged;
    boolean isMoreChanged;
    boolean isFilterChanged;
    /**
     * Cleared on every scroll state change.
     */
    public boolean isTouchScroll;
    /**
     * Listens for the list update broadcast sent when a filter choice changes in the panel.
     */
    BroadcastReceiver updateListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringUtils.equals(action, "com.zfw.jijia.updateList")) {
                // Acts only while resumed and with no search pending. Otherwise isSearch is
                // cleared, so the first broadcast after a search launch is dropped and later ones
                // are handled.
                if (isResumed && !isSearch) {
                    tipLayout.setVisibility(View.GONE);
                    // A missing SourceType counts as 1, and only 1 is handled.
                    int sourceType = intent.getIntExtra("SourceType", 1);
                    String tittle = intent.getStringExtra("tittle");
                    if (sourceType == 1) {
                        // Each group flag takes the extra only while still false, so one broadcast
                        // reporting a change keeps it set for all later ones.
                        if (!isLocationChanged) {
                            isLocationChanged = intent.getBooleanExtra("isLocation", false);
                        }
                        if (!isPriceChanged) {
                            isPriceChanged = intent.getBooleanExtra("isPriceType", false);
                        }
                        if (!isMoreChanged) {
                            isMoreChanged = intent.getBooleanExtra("isMore", false);
                        }
                        //更新排序标识颜色
                        String sort = AppCommonUtils.defaultParams.urlParamsMap.get("Sort");
                        if (StringUtils.isTrimEmpty(sort)) {
                            sort = "0";
                        }
                        if (Integer.valueOf(sort) > 0) {
                            filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                        } else {
                            filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                        }
                        // Until onReset runs, the list reloads only after location, price and more
                        // have each reported a change. For example, a broadcast with just
                        // isLocation=true does not reload, and a later one that completes all
                        // three does. After a reset, every broadcast reloads.
                        if (!isFilterChanged) {
                            if (isLocationChanged && isPriceChanged && isMoreChanged) {
                                requestList(false);
                            }
                        } else {
                            //重新加载数据
                            requestList(false);
                        }
                        //收起筛选面板
                        screenFragment.hide();
                        String screenType = intent.getStringExtra("ScreenType");

                        // Only the label of the group named by ScreenType changes, and the
                        // "Loction" spelling must match the sender's.
                        if (StringUtils.equals(screenType, "Loction")) {
                            // The "no limit" title is shown as the default location label instead.
                            if (StringUtils.equals(tittle, "不限")) {
                                tittle = "位置区域";
                            }
                            // The label is set only when this screen's class is the top activity,
                            // so a list screen lower in the stack keeps its labels.
                            if (StringUtils.equals(ActivityUtils.getTopActivity().getLocalClassName(), getHostActivity().getLocalClassName())) {
                                setLocationText(tittle);
                            }
                            LogUtils.d("位置区域===" + tittle);
                        } else if (StringUtils.equals(screenType, "Price")) {
                            if (StringUtils.equals(ActivityUtils.getTopActivity().getLocalClassName(), getHostActivity().getLocalClassName())) {
                                setHouseTypeText(tittle);
                            }
                        } else if (StringUtils.equals(screenType, "SortOrMore")) {
                            if (StringUtils.equals(ActivityUtils.getTopActivity().getLocalClassName(), getHostActivity().getLocalClassName())) {
                                setMoreText(tittle);
                            }
                        }
                    }
                }else {
                    isSearch = false;
                }
            }
        }
    };
    private MarqueeLocationView locationView;
    Intent resultIntent = new Intent();

    /**
     * Subclasses return the activity whose class name is compared with the top activity in the
     * receiver.
     */
    abstract Activity getHostActivity();

    public HouseBaseActivity() {
        String[] filters = {"默认排序", "最新发布", "单价", "总价", "面积"};
    }

    /**
     * Set from the isSearch launch extra; while true the receiver skips the next broadcast.
     */
    Boolean isSearch = false;

    /**
     * Writes the search location, house type filter and more filter into the one resultIntent,
     * returns it as RESULT_OK and closes the screen. The extras must be in place before setResult
     * is called.
     */
    @Override
    public void onIndexMoreHook() {
        putSearchIdExtras();
        putHouseTypeExtra();
        putMoreScreenExtra();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBeforeInit() {
        HouseBaseActivityHelper.prepare(this);

    }

    /**
     * Bound from the layout. With isIndex set it returns filters to the caller instead. Otherwise
     * it opens the map screen with the location decoded from getLocationJson, using 0 and a null
     * name when that is missing.
     */
    public void MapHouseAction(View view) {
        Intent intent = getIntent();
        boolean isIndex = intent.getBooleanExtra("isIndex", false);
        if (isIndex) {
            onIndexMoreHook();
            return;
        }
        RequestLoaction requestLoaction = GsonUtils.toBean(getLocationJson(), RequestLoaction.class);
        Intent intent1 = new Intent();
        intent1.setClass(this, NewMapHouseActivity.class);
        intent1.putExtra("HouseType", getHouseType());
        intent1.putExtra("SearchType", requestLoaction != null ? requestLoaction.getSearchType() : 0);
        intent1.putExtra("SearchId", requestLoaction != null ? requestLoaction.getSearchId() : 0);
        intent1.putExtra("SearchSuperId", requestLoaction != null ? requestLoaction.getSearchSuperId() : 0);
        intent1.putExtra("SearchName", requestLoaction != null ? requestLoaction.getMetroName() : null);
        // Coordinates are sent only when the stored latitude is not empty.
        if (requestLoaction != null && !TextUtils.isEmpty(requestLoaction.getLat())) {
            intent1.putExtra("SearchLat", Double.valueOf(requestLoaction != null ? requestLoaction.getLat() : ""));
            intent1.putExtra("SearchLon", Double.valueOf(requestLoaction != null ? requestLoaction.getLon() : ""));
        }
        // Any map screen already in the stack is finished first, so only the new one remains.
        if (ActivityUtils.isActivityExistsInStack(NewMapHouseActivity.class)) {
            ActivityUtils.finishActivity(NewMapHouseActivity.class);
        }
        JumpActivity(intent1);
    }

    /**
     * Snapshots the static houseTypeFilter into a new bean. The local variable shadows the field,
     * so the houseTypeBean field is left unchanged.
     */
    public void putHouseTypeExtra() {
        String count = AppCommonUtils.houseTypeFilter.getCountF();
        String rentalMode = AppCommonUtils.houseTypeFilter.getRentalMode();
        String minPrice = AppCommonUtils.houseTypeFilter.getMinPrice();
        String maxPrice = AppCommonUtils.houseTypeFilter.getMaxPrice();
        String priceRangeID = AppCommonUtils.houseTypeFilter.getPriceRangeID();
        String areaRangeID = AppCommonUtils.houseTypeFilter.getAreaRangeID();
        ScreenHouseTypeBean houseTypeBean = new ScreenHouseTypeBean();
        houseTypeBean.setRentalMode(rentalMode).setCountF(count).setMaxPrice(maxPrice)
                .setMinPrice(minPrice).setAreaRangeID(areaRangeID).setPriceRangeID(priceRangeID);
        resultIntent.putExtra("houseTypeBean", houseTypeBean);
    }

    /**
     * Turns the location params into the SearchType codes that applySearchIntent reads. Area wins
     * over metro, and metro wins over radius. AreaID=12 with ShangQuanID=305 gives type 2, super
     * id 12, id 305. MetroID=3 alone gives type 3, id 3, super id 0. Radius=500 alone gives type
     * -1, id 500. With none of them set, the type and id are 0.
     */
    public void putSearchIdExtras() {
        int searchId;
        int searchSuperId = 0;
        int searchType;
        String areaId = AppCommonUtils.defaultParams.urlParamsMap.get("AreaID");
        String shangQuanId = AppCommonUtils.defaultParams.urlParamsMap.get("ShangQuanID");
        String metroId = AppCommonUtils.defaultParams.urlParamsMap.get("MetroID");
        String metroSiteId = AppCommonUtils.defaultParams.urlParamsMap.get("MetroSiteID");
        String radius = AppCommonUtils.defaultParams.urlParamsMap.get("Radius");
        // isRadius is written whatever the location type is, with -1 when no radius is set.
        if (!StringUtils.isTrimEmpty(radius)) {
            resultIntent.putExtra("isRadius", Integer.valueOf(radius));
        } else {
            resultIntent.putExtra("isRadius", -1);
        }
        if (!StringUtils.isTrimEmpty(areaId)) {
            if (!StringUtils.isTrimEmpty(shangQuanId)) {
                searchType = 2;
                searchSuperId = Integer.valueOf(areaId);
                searchId = Integer.valueOf(shangQuanId);
            } else {
                searchType = 1;
                searchId = Integer.valueOf(areaId);
            }
        } else if (!StringUtils.isTrimEmpty(metroId)) {
            if (!StringUtils.isTrimEmpty(metroSiteId)) {
                searchType = 4;
                searchSuperId = Integer.valueOf(metroId);
                searchId = Integer.valueOf(metroSiteId);
            } else {
                searchType = 3;
                searchId = Integer.valueOf(metroId);
            }
        } else if (!StringUtils.isTrimEmpty(radius)) {
            searchType = -1;
            try {
                searchId = Integer.valueOf(radius);
            } catch (NumberFormatException e) {
                searchId = 0;
                searchType = 0;
            }
        } else {
            searchType = 0;
            searchId = 0;
        }
        resultIntent.putExtra("SearchId", searchId);
        resultIntent.putExtra("SearchSuperId", searchSuperId);
        resultIntent.putExtra("SearchType", searchType);
        resultIntent.putExtra("HouseType", getHouseType());
    }

    /**
     * Snapshots the static moreFilter into a new bean for the result; like putHouseTypeExtra, it
     * leaves the field alone.
     */
    public void putMoreScreenExtra() {
        String completionValue = AppCommonUtils.moreFilter.getCompletionValue();
        String areaRangeID = AppCommonUtils.moreFilter.getAreaRangeID();
        String markName = AppCommonUtils.moreFilter.getMarkName();
        String purposeType = AppCommonUtils.moreFilter.getPurposeType();
        String decorateTypeID = AppCommonUtils.moreFilter.getDecorateTypeID();
        String orientation = AppCommonUtils.moreFilter.getOrientation();
        String floorNum = AppCommonUtils.moreFilter.getFloorNum();
        ScreenMoreBean screenMoreBean = new ScreenMoreBean();
        screenMoreBean.setCompletionValue(completionValue).setAreaRangeID(areaRangeID).setMarkName(markName)
                .setPurposeType(purposeType).setOrientation(orientation).setFloorNum(floorNum).setDecorateTypeID(decorateTypeID);
        resultIntent.putExtra("screenMoreBean", screenMoreBean);
    }

    /**
     * Builds the tag row, refresh layout, presenter and house list. initData calls it first
     * because the later setup uses screenAdapter and houseAdapter.
     */
    @SuppressLint("RestrictedApi")
    public void initViews() {
        screenListView = findViewById(R.id.screenlist);
        screenAdapter = new FilterTagAdapter();
        screenListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        screenListView.setAdapter(screenAdapter);


        refreshLayout = findViewById(R.id.refreshlayout);
        // Pull-to-refresh reloads from scratch with requestList(true) and brings the collapsed
        // content back to full height.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestList(true);
            toggleContentHeight(false);
        });

        // Paging comes from the adapter's load-more listener instead of the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        screenAdapter.setOnItemClickListener((adapter, view, i) -> {
            // A tag toggles only while no refresh is running and when isIntervalElapsed(1000)
            // allows it. The whole tag list then goes to the panel so its selections match.
            if (refreshLayout.getState() == RefreshState.None && AppCommonUtils.isIntervalElapsed(1000)) {
                LogUtils.d("快捷筛选点击");
                screenAdapter.getItem(i).setSelecte(!screenAdapter.getItem(i).isSelecte());
                screenAdapter.notifyItemChanged(i);
                screenFragment.setFilterData(screenAdapter.getData());
            }
        });

        houseListView = findViewById(R.id.houselistview);
        // These two subclasses use HouseListPresenter3; every other screen gets
        // HouseListPresenter.
        if (this instanceof SecondHouseActivity || this instanceof SecondTwoHouseListActivity){
            secondRefreshHelper = new HouseListPresenter3(refreshLayout);
        }else {
            refreshHelper = new HouseListPresenter(refreshLayout);
        }

        houseAdapter = new HouseListAdapter(getHouseType() );
        houseListView.setLayoutManager(linearLayoutManager);
        houseListView.setAdapter(houseAdapter);
        houseAdapter.setOnLoadMoreListener(this::requestData, houseListView);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();

            if (getHouseType() == 2) {
                intent.setClass(this, SecondHouseDetailActivity.class);//二手房
            } else {
                intent.setClass(this, RentHouseDeatilActivity.class);//租房
            }
            // The clicked item is converted to the detail bean and passed as a Serializable extra.
            intent.putExtra("listdata", (Serializable) AppCommonUtils.convertBean(houseAdapter.getItem(position), BaseHouseDetailBean.class));
            View viewTransition;
            // For second-hand houses a history record with id, price and view time is saved.
            // pendingPosition stores the adapter row, meaning the data index plus the header
            // count, so onActivityReenter can refresh it. With one header, data index 4 is row 5.
            if (getHouseType() == 2) {
                HouseListHistoryInfo houseListHistoryInfo = new HouseListHistoryInfo();
                int houseID;
                double lastPrice;
                if (houseAdapter.getHeaderLayoutCount() > 0) {
                    houseID = houseAdapter.getData().get(position).getID();
                    lastPrice = houseAdapter.getData().get(position).getPrice();
                    pendingPosition = position + houseAdapter.getHeaderLayoutCount();
                } else {
                    houseID = houseAdapter.getData().get(position).getID();
                    lastPrice = houseAdapter.getData().get(position).getPrice();
                    pendingPosition = position;
                }
                houseListHistoryInfo.setHouseId(houseID);
                houseListHistoryInfo.setLastSeePrice(lastPrice);
                houseListHistoryInfo.setLastSeeTimeStr(AppCommonUtils.getCurrentDateTimeDots());
                HouseListHistoryDBUtils.getInstance().saveHouse(houseListHistoryInfo);

            }
            // The shared-element image is looked up by adapter row, so the header offset is added
            // the same way as for pendingPosition.
            if (houseAdapter.getHeaderLayoutCount() > 0) {
                viewTransition = adapter.getViewByPosition(houseListView,
                        position + houseAdapter.getHeaderLayoutCount(), R.id.iv_picture);
                adapter.getViewByPosition(houseListView,
                        position + houseAdapter.getHeaderLayoutCount(), R.id.iv_Image);
            } else {
                viewTransition = adapter.getViewByPosition(houseListView,
                        position, R.id.iv_picture);
                adapter.getViewByPosition(houseListView,
                        position, R.id.iv_Image);
            }
            // The transition name "imageHouseList" has to match the name used on the detail
            // screen's image.
            Pair<View, String> pair = new Pair<>(viewTransition, "imageHouseList");
            // On Lollipop and later the detail opens with the shared-element transition. Older
            // devices use request code 201, and onActivityResult here acts only on 101.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断版本号

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pair);

                startActivity(intent, options.toBundle());

            } else {

                startActivityForResult(intent, 201);


            }
        });


        // Touch slop sets the thresholds, and they are not equal. With a slop of 8 px, dy above 16
        // collapses the content and tag row, and dy below -8 expands them. The tag row animates
        // only from full height (y106) down to 0 and back, so repeated events don't restart the
        // animation.
        final ViewConfiguration configuration = ViewConfiguration.get(this);
        houseListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > configuration.getScaledTouchSlop() * 2) {//上滑
                    toggleContentHeight(true);
                    if (screenListView.getHeight() >= getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y106)) {
                        animateHeight(screenListView, getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y106), 0);
                    }
                } else if (dy < configuration.getScaledTouchSlop() * -1)//下滑
                {

                    toggleContentHeight(false);
                    if (screenListView.getMeasuredHeight() <= 0) {
                        animateHeight(screenListView, 0, getResources().getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y106));
                    }
                }

                // The subscribe button slides out when dy is positive and back when dy is
                // negative, but only when no finger drag is in progress. isToggleShown keeps each
                // animator from starting twice in a row.
                if (dy < 0 && (!isScrolling)) {
                    if (isToggleShown) {
                        hideAnimator.start();
                        isToggleShown = false;
                    }
                } else if (dy > 0 && (!isScrolling) && (!isToggleShown)) {
                    showAnimator.start();
                    isToggleShown = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // isScrolling is true only in the dragging state; settling and idle clear it.
                isTouchScroll = false;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
            }
        });
    }

    /**
     * After a reset, the receiver reloads on every broadcast, whatever the group flags say.
     */
    @Override
    public void onReset() {
        isFilterChanged = true;
    }

    /**
     * Called by the adapter's load-more listener to fetch the next page.
     */
    public abstract void requestData();

    /**
     * isRefresh is true from pull-to-refresh and false from filter changes and search launches.
     */
    public abstract void requestList(boolean isRefresh);

    /**
     * -1 means no row is waiting to be refreshed after returning from a detail screen.
     */
    private int pendingPosition = -1;

    /**
     * Runs when a shared-element transition returns here. It redraws the clicked row once and
     * clears the marker.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (pendingPosition > -1) {
            houseAdapter.notifyItemChanged(pendingPosition);
            pendingPosition = -1;
        }
    }

    /**
     * A pick on the search screen (request 101) comes back with the Search* extras and is applied
     * as a search launch is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            applySearchIntent(data);
        }
    }

    /**
     * Back always goes through onIndexMoreHook, so it returns the filters as RESULT_OK whether or
     * not isIndex was set.
     */
    @Override
    public void onBackPressed() {
        onIndexMoreHook();
    }

    /**
     * Undoes the registration from initData and clears the static params, so the next list screen
     * does not inherit this screen's filters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateListReceiver);
        AppCommonUtils.defaultParams.clear();
    }


    /**
     * Marks the screen paused so the receiver ignores broadcasts and the marquee stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        locationView.stopScroll();
    }

    private boolean isResumed;

    /**
     * When a metro id is set, AreaID is removed, because putSearchIdExtras checks area first and
     * would otherwise report an area search.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        locationView.startScroll();
        if (!StringUtils.isEmpty(AppCommonUtils.defaultParams.urlParamsMap.get("MetroID"))) {//有地铁Id
            AppCommonUtils.defaultParams.remove("AreaID");
        }
    }

    @Override
    public int getListMode() {
        return 1;
    }

    /**
     * Runs initViews first, then the header, agent id, loading animation and receiver. Next it
     * applies the launch filters and search, then the location marquee, tag sync and subscribe
     * button.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // Inflated without a parent; showBuildingHeader attaches it to the adapter when a building
        // comes back.
        headerView = LayoutInflater.from(this).inflate(R.layout.list_header_buildingdetail, null);
        headerTitleView = headerView.findViewById(R.id.buildingName);
        headerSubtitleView = headerView.findViewById(R.id.buildingSubtitle);
        agentId = getIntent().getIntExtra("AgentID", 0);
        if (agentId > 0) {
            houseRequest.setAgentID(agentId);
        }
        tipLayout = findViewById(R.id.tiplayout);
        ImageView ivrain = findViewById(R.id.ivrain);
        // A linear interpolator keeps the loading image turning at a steady speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.viewflip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivrain.setAnimation(operatingAnim);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zfw.jijia.updateList");
        // Registered here and unregistered in onDestroy.
        registerReceiver(updateListReceiver, intentFilter);
        // The beans may be null when the launch carried no filters, and they go to the panel as
        // they are.
        houseTypeBean = (ScreenHouseTypeBean) getIntent().getSerializableExtra("houseTypeBean");
        screenFragment.setHouseTypeFilter(houseTypeBean);
        screenMoreBean = (ScreenMoreBean) getIntent().getSerializableExtra("screenMoreBean");
        screenFragment.setMoreFilter(screenMoreBean);
        // The search is applied before locationView is looked up, so applySearchIntent must not
        // touch that view here.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        if (isSearch) {
            tipLayout.setVisibility(View.GONE);
            applySearchIntent(getIntent());
        }
        locationView = findViewById(R.id.locationText);
        locationView.setImage(true);
        locationView.setItemLayout(2131427775);
        // When the panel confirms its "more" filters, each tag's selection is copied from the
        // matching option. A tag ParamID has the form main&sub; "5&12" matches group ParamID "5"
        // and option ParamID "12".
        screenFragment.setSuccessListener(moreFilters -> {
            if (screenAdapter == null) {
                return;
            }
            for (int i = 0; i < screenAdapter.getData().size(); i++) {
                for (int j = 0; j < moreFilters.size(); j++) {
                    HouseScreenBean.DataBean.BaseDataBean dataBean = screenAdapter.getItem(i);
                    // A null tag ends only the inner loop for that tag.
                    if (dataBean == null) {
                        break;
                    }
                    String mainId = dataBean.getParamID().split("&")[0];
                    String subId = dataBean.getParamID().split("&")[1];
                    HouseScreenBean.DataBean.MoreBean moreBean = moreFilters.get(j);
                    if (mainId.equals(moreBean.getParamID())) {
                        for (int k = 0; k < moreBean.getData().size(); k++) {
                            HouseScreenBean.DataBean.BaseDataBean dataBean1 =
                                    moreBean.getData().get(k);
                            if (subId.equals(dataBean1.getParamID())) {
                                screenAdapter.getData().get(i).setSelecte(dataBean1.isSelecte());
                                screenAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });
        // Show slides the button out by x67 and dims it to half alpha, and hide reverses both,
        // each over 500 ms.
        subscribeIcon = (ImageView) findViewById(R.id.subscribeicon);
        ObjectAnimator alphaInAnimator;
        alphaInAnimator = new ObjectAnimator();
        alphaInAnimator = ObjectAnimator.ofFloat(subscribeIcon, "alpha", 1f, 0.5f);
        ObjectAnimator alphaOutAnimator;

        alphaOutAnimator = new ObjectAnimator();
        alphaOutAnimator = ObjectAnimator.ofFloat(subscribeIcon, "alpha", 0.5f, 1f);
        ObjectAnimator translationXShowAnimator;

        translationXShowAnimator = new ObjectAnimator();
        translationXShowAnimator = ObjectAnimator.ofFloat(subscribeIcon, "translationX", 0, getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x67));
        ObjectAnimator translationXHideAnimator;

        translationXHideAnimator = new ObjectAnimator();
        translationXHideAnimator = ObjectAnimator.ofFloat(subscribeIcon, "translationX", getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x67), 0);

        showAnimator = new AnimatorSet();


        hideAnimator = new AnimatorSet();

        showAnimator.setDuration(500);
        hideAnimator.setDuration(500);
        showAnimator.playTogether(translationXShowAnimator, alphaInAnimator);
        hideAnimator.playTogether(translationXHideAnimator, alphaOutAnimator);

        // If the button is slid out, a tap only slides it back. Otherwise it opens subscription
        // recommendations when the hasSubscribe preference is true and the user is logged in, and
        // the subscribe screen for this house type in any other case.
        subscribeIcon.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                if (isToggleShown) {
                    hideAnimator.start();
                    isToggleShown = false;
                } else {
                    if (SPUtils.getInstance().getBoolean("hasSubscribe") && AppCommonUtils.isLoggedIn()) {
                        JumpActivity(SubscriptionRecommendationActivity.class);
                    } else {
                        Intent intent = new Intent(HouseBaseActivity.this, SubscribeActivity.class);
                        intent.putExtra("SubscribeType", HouseBaseActivity.this.getHouseType());
                        JumpActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shared by the scroll listener and the button click; true after showAnimator and false after
     * hideAnimator.
     */
    private boolean isToggleShown;
    private boolean isScrolling;

    private ImageView subscribeIcon;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    /**
     * Reads the search extras, with SearchSuperId defaulting to 4 and the others to 0 or null, and
     * dispatches on SearchType.
     */
    public void applySearchIntent(Intent data) {
        searchId = data.getIntExtra("SearchId", 0);
        searchSuperId = data.getIntExtra("SearchSuperId", 4);
        searchName = data.getStringExtra("SearchName");
        searchType = data.getIntExtra("SearchType", 0);
        // Type 0 has no location. The list loads at once unless the intent type is
        // "activityResult" or a non-empty filter bean came with the launch. If both beans are
        // present, both must be empty; if one is present, it must be empty; if neither is present,
        // the list loads.
        if (searchType == 0) {
            if (!StringUtils.equals(data.getType(), "activityResult")) {
                if (houseTypeBean != null && screenMoreBean != null) {
                    if (houseTypeBean.isEmpty() && screenMoreBean.isEmpty()) {
                        requestList(false);
                    }
                } else {
                    if (houseTypeBean != null) {
                        if (houseTypeBean.isEmpty()) {
                            requestList(false);
                        }
                    } else if (screenMoreBean != null) {

                        if (screenMoreBean.isEmpty()) {
                            requestList(false);
                        }
                    } else {
                        requestList(false);
                    }
                }
            }
            screenFragment.applyDefaultIndexes(tabIndex, searchId);
            return;
        }

        // Codes match putSearchIdExtras: -1 radius, 1 area, 2 area plus sub-area, 3 metro line, 4
        // metro station. Those cases clear the search text, building id and keyword before setting
        // panel indexes. No case calls requestList here, and any other type changes nothing.
        switch (searchType) {
            case -1: {
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                screenFragment.applyDefaultIndexes(pageIndex, searchId);
                // The radius search centres on the LatStr and LonStr strings saved in preferences.
                AppCommonUtils.defaultParams.put("Radius", searchId + "");
                String lat = SPUtils.getInstance().getString("LatStr");
                String lon = SPUtils.getInstance().getString("LonStr");
                AppCommonUtils.defaultParams.put("Latitude", lat);
                AppCommonUtils.defaultParams.put("Longitude", lon);
                break;
            }
            case 1: {
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                screenFragment.applyDefaultIndexes(tabIndex, searchId);
                break;
            }
            case 2: {
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                // Two-level picks also pass the parent id, so the panel selects both the parent
                // entry and the child entry.
                screenFragment.applyIndexes(tabIndex, searchId, searchSuperId);
                break;
            }
            case 3: {
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                screenFragment.applyDefaultIndexes(subTabIndex, searchId);
                break;
            }
            case 4: {
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                screenFragment.applyIndexes(subTabIndex, searchId, searchSuperId);
                break;
            }

            // Building-id search keeps houseRequest's building id for the subclass hook to set,
            // and shows the building name in the search box.
            case 5: {
                getSearchView().setText(searchName);
                houseRequest.setKeyWord("");
                applyBuildingIdSearch(searchId);
                break;
            }
            // Name search clears the building id and hands the text to the subclass.
            case 6: {
                houseRequest.setBuildingID(0);
                getSearchView().setText(searchName);
                applyBuildingSearch(searchName);
                break;
            }
        }
    }

    abstract void applyBuildingSearch(String searchName);

    abstract void applyBuildingIdSearch(int searchId);

    /**
     * An empty tag list hides the tag row; otherwise the row's data is replaced. The cast matches
     * the adapter's list type.
     */
    @Override
    public void onBaseDataLoaded(@NotNull List<? extends HouseScreenBean.DataBean.BaseDataBean> rapidFilters) {
        if (rapidFilters.isEmpty()) {
            screenListView.setVisibility(View.GONE);
        } else {
            screenListView.setVisibility(View.VISIBLE);
            screenAdapter.setNewData((List<HouseScreenBean.DataBean.BaseDataBean>) rapidFilters);
        }
    }

    /**
     * Removing all headers first means there is never more than one header. A null building just
     * removes the header.
     */
    public void showBuildingHeader(HouseListBean.DataBean.BuildingBean buildingBean) {
        if (buildingBean == null) {
            houseAdapter.removeAllHeaderView();
            return;
        } else {
            houseAdapter.removeAllHeaderView();
            houseAdapter.addHeaderView(headerView);

            headerView.setOnClickListener(view -> {
                Intent syIntent = new Intent(this, CommunityDetailActivity.class);
                if (getHouseType() == 2) {
                    syIntent.putExtra("BuildingCode", buildingBean.getBuildingID());
                } else {
                    syIntent.putExtra("BuildingCode", buildingBean.getBuildingID());
                }
                JumpActivity(syIntent);
            });
        }

        headerTitleView.setText(buildingBean.getBuildingName());
        // Rentals (type 3) show the count of homes for rent. Other types append the average price
        // and its unit only when the price is not zero, so a price of 0 leaves the text ending at
        // the house count.
        if (getHouseType() == 3) {
            headerSubtitleView.setText(MessageFormat.format("{0} {1}-在租{2}套", buildingBean.getAreaName(), buildingBean.getShangQuanName(), buildingBean.getTotalHouseNum()));
        } else {
            headerSubtitleView.setText(MessageFormat.format("{0} {1}-{2}套{3}{4}", buildingBean.getAreaName(), buildingBean.getShangQuanName(), buildingBean.getTotalHouseNum(), buildingBean.getAvgPrice() == 0 ? "" : "-" + buildingBean.getAvgPrice(), buildingBean.getAvgPrice() == 0 ? "" : buildingBean.getAvgPriceUnit()));
        }
    }

    /**
     * These list screens supply no new-house request.
     */
    @Override
    public NewHouseListRequest getSearchRequest() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_buildinghouselist;
    }

    /**
     * Stores the fix in houseRequest; it is used by whichever request is built next.
     */
    @Override
    public void onLocationReceived(BDLocation location) {
        houseRequest.setLatitude(location.getLatitude());
        houseRequest.setLongitude(location.getLongitude());
    }

}
