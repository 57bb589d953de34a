/*
 * Shows a Baidu map centred on a building whose position, name and address come from the launching
 * intent, with a horizontal row of categories under it. Positions 1 to 6 run a nearby POI search.
 * Position 0 loads nearby community markers through HouseMapPresenter, or for houseType 5 just
 * recentres on the building. Tapping a community marker highlights it and loads that community's
 * houses into a paged horizontal list, whose header can follow or unfollow it through
 * HouseActionRequest. initVariables must run first: it reads the extras and takes the map, then
 * calls initPoiSearch before initViews, which creates houseAdapter for the list callbacks. The
 * fields houseRequest, currentBuildingId, followed, selectedMarker and clickedMarker are shared by
 * the map listeners, the presenter results and the login broadcast receiver.
 */
package com.lorronia.fangfaner.activity.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.adapter.HouseLocationAdapter;
import com.lorronia.fangfaner.adapter2.HouseListAdapter2;
import com.lorronia.fangfaner.callback.ApiResultCallback;
import com.lorronia.fangfaner.callback.HouseListView;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.HouseLocationInfo;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.entity.MapHouseBean;
import com.lorronia.fangfaner.presenter.HouseActionRequest;
import com.lorronia.fangfaner.presenter.HouseMapPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.utils.PoiOverlayManager;
import com.lorronia.fangfaner.view.HouseLoadMoreView;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives follow and unfollow results and list errors through ApiResultCallback, and marker and
 * house-list results from HouseMapPresenter through HouseListView.
 */
public class HouseLocationMapActivity extends BaseActivity implements ApiResultCallback, HouseListView {
    /**
     * Index of the chosen category. buildOverlayOptions reads it when POI results arrive, so it is
     * set before each search is started.
     */
    public int currentCategory;
    TextView buildingNameView;
    TextView houseCountView;
    TextView avgPriceView;
    RelativeLayout bottomLayout;
    RecyclerView categoryList;
    RecyclerView houseList;
    ImageView followIcon;
    ProgressBar loadingBar;
    LinearLayout communityLayout;
    /**
     * The presenter is handed houseRequest in loadHouseList. loadBuildingHouses and the load-more
     * listener then change that same object instead of passing a new request.
     */
    HouseMapPresenter houseLoader = new HouseMapPresenter();
    private double latitude;
    private double longitude;
    private String buildingName;
    private String address;
    private int initialPosition;
    private TextureMapView mapView;
    private PoiSearch poiSearch;
    private BaiduMap baiduMap;
    private HouseLocationAdapter categoryAdapter;
    HouseListAdapter2 houseAdapter;
    private int buildingId;
    private Marker selectedMarker;
    /**
     * These three icon arrays and categoryNames are parallel and indexed by category position.
     * buildCategories loops over selectedIconIds.length and indexes the others with the same i, so
     * all four must keep the same length of seven.
     */
    private int[] selectedIconIds = {2131558649, 2131558652, 2131558655, 2131558658, 2131558661, 2131558664, 2131558667};
    private int[] normalIconIds = {2131558648, 2131558651, 2131558654, 2131558657, 2131558660, 2131558663, 2131558666};
    private int[] markerIconIds = {2131558649, 2131558650, 2131558653, 2131558656, 2131558659, 2131558662, 2131558665};
    /**
     * Entry 0 is handled locally, while entries 1 to 6 are passed word for word as the keyword to
     * searchNearbyPois.
     */
    private String[] categoryNames = {"附近小区", "地铁", "公交", "学校", "餐饮", "购物", "医院"};
    /**
     * Taken from the intent and defaults to 2. A value of 2 makes community lists load through
     * loadHouseList, and 5 changes category 0 to show only the building.
     */
    private int houseType;
    /**
     * Receives the results of searchNearbyPois. Only onGetPoiResult acts; the detail and indoor
     * callbacks are left empty.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null or not-found result removes the previous POI or community markers, puts the
            // building marker back at zoom 15 and shows a centred toast. Any other error code
            // matches neither branch and leaves the map as it was.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                baiduMap.clear();
                showLocation(latitude, longitude, 15);
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("附近什么都没有哦");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                baiduMap.clear();
                // The overlay draws one marker per POI with the icon of currentCategory, and taps
                // on those markers reach its onItemClick.
                PoiMarkerOverlay poiOverlay = new PoiMarkerOverlay(baiduMap);
                poiOverlay.setPoiResult(poiResult);
                baiduMap.setOnMarkerClickListener(poiOverlay);
                poiOverlay.redraw();
                poiOverlay.zoomToOverlays();
                // This runs after zoomToOverlays, so the final camera is centred on the building at
                // zoom 15, not fitted to the POIs. It also re-adds the building marker that
                // clear() removed.
                showLocation(latitude, longitude, 15);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

    };
    /**
     * One request object is reused for marker loads, first pages and later pages. Load-more raises
     * its pageIndex and onError lowers it again.
     */
    private HouseRequstBean houseRequest = new HouseRequstBean();

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The right-hand title text is handled by RightClick, which starts navigation to the
        // building.
        setTittile("周边配套");
        setRightText("导航",R.dimen.y30);
        // Missing extras leave the coordinates at 0, 0, and every later search and marker uses
        // these two fields.
        latitude = getIntent().getDoubleExtra("Lat", 0);
        longitude = getIntent().getDoubleExtra("Lon", 0);

        mapView = findViewById(2131297737);
        categoryList = findViewById(2131298125);
        // The map must be taken here, before initPoiSearch and showLocation draw on it.
        baiduMap = mapView.getMap();
        UiSettings settings = baiduMap.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        buildingName = getIntent().getStringExtra("BuildingName");
        address = getIntent().getStringExtra("Address");
        initialPosition = getIntent().getIntExtra("Position", 0);
        // buildingId is later compared with currentBuildingId to decide whether a follow change is
        // broadcast as "UpdataFollow".
        buildingId = getIntent().getIntExtra("BuidingId", 0);
        houseType = getIntent().getIntExtra("houseType", 2);

        // For houseType 5, category 0 is relabelled, and tapping it only redraws the building (see
        // initPoiSearch).
        if (houseType == 5) {
            categoryNames = new String[]{"项目地址", "地铁", "公交", "学校", "餐饮", "购物", "医院"};
        }
        getIntent().getStringExtra("price");
        loadingBar = findViewById(2131297907);

        initPoiSearch();
        // Markers are told apart by title: "位置" is the building marker from showLocation and "小区"
        // is a community marker from buildHouseOverlays. For a community, the previous selection
        // is redrawn unselected first and this one is then highlighted. It is also kept in
        // clickedMarker for the login receiver, and its houses are loaded by its "mapCode".
        // Returning false leaves the map's default marker handling in place.
        baiduMap.setOnMarkerClickListener(v -> {
            if (StringUtils.equals(v.getTitle(), "位置")) {
                showLocationWindow(buildingName, address, new LatLng(latitude, longitude));
            } else if (StringUtils.equals(v.getTitle(), "小区")) {
                if (selectedMarker != null) {
                    setMarkerSelected(selectedMarker, false);
                    selectedMarker = null;
                }
                selectedMarker = setMarkerSelected(v, true);
                clickedMarker = v;
                // buildHouseOverlays stores "mapCode" as a string, and it is parsed back here; a
                // code that is not numeric throws NumberFormatException.
                loadBuildingHouses(Integer.valueOf(v.getExtraInfo().getString("mapCode")));
            }
            return false;
        });
        initViews();
        // A tap on empty map space makes the same animateVisibility(bottomLayout, true) call that
        // a category tap makes, the opposite of the false call in bindHouseList. It also drops the
        // highlight from the selected community.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                AppCommonUtils.animateVisibility(bottomLayout, true);
                if (selectedMarker != null) {
                    setMarkerSelected(selectedMarker, false);
                    selectedMarker = null;
                }

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                AppCommonUtils.animateVisibility(bottomLayout, true);
            }
        });

        // The helper drives the login flow started by toggleFollow, and the receiver registered
        // below reacts to its "com.zfw.jijia.loginok" broadcast. onDestroy unregisters it.
        loginDialogHelper = new FastLoginPresenter(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        this.registerReceiver(networkReceiver, filter);
    }

    @Override
    public void RightClick() {
       openNavigation(this,buildingName,latitude,longitude);
    }

    private FastLoginPresenter loginDialogHelper;
    /**
     * Set when follow is tapped while logged out. bindHouseList clears it and repeats the follow
     * once a reload arrives while logged in.
     */
    private boolean pendingFollow;
    /**
     * After a login broadcast, a community list has been shown (currentBuildingId > 0), so the
     * last clicked community's first page is reloaded with the new user's follow state. That
     * reload also lets bindHouseList finish a pending follow.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ActivityUtils.isActivityExistsInStack(HouseLocationMapActivity.class) && currentBuildingId > 0) {
                if (AppCommonUtils.isLoggedIn() && clickedMarker != null) {
                    loadBuildingHouses(Integer.valueOf(clickedMarker.getExtraInfo().getString("mapCode")));
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return 2131427597;
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in initVariables is removed before the activity is torn down.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
        // The search object created in initPoiSearch is released here, after the base class
        // teardown.
        poiSearch.destroy();
    }

    @Override
    public void onError(ApiException exception) {
        // Steps the page back so a retry asks for the same page again.
        if (houseRequest.getPageIndex() > 1) {
            houseRequest.setPageIndex(houseRequest.getPageIndex() - 1);
        }
        // Marks the load-more footer as failed instead of ended, so the adapter can ask for the
        // page again.
        houseAdapter.loadMoreFail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TextureMapView needs the activity's pause and resume forwarded to it.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // If the login helper's loading dialog is still showing when the screen comes back to the
        // front, it is closed here.
        if (loginDialogHelper != null && loginDialogHelper.loadingDialog != null &&
                loginDialogHelper.loadingDialog.isShowing()) {
            loginDialogHelper.loadingDialog.dismiss();
        }
    }

    /**
     * Asks the presenter for community markers for the layer id stored in houseRequest.
     * appendMapHouses is the map callback here that draws them.
     */
    public void loadHouseList() {
        loadingBar.setVisibility(View.VISIBLE);
        houseLoader.setListener(this);
        houseLoader.setRequest(houseRequest);
        houseLoader.loadMapMarkers(loadingBar, houseRequest.getLayerId());
    }

    /**
     * Builds one entry per category with its normal and selected icon and label. Every entry
     * starts unchecked, and initPoiSearch or a tap sets the checked one afterwards.
     */
    public List<HouseLocationInfo> buildCategories() {
        List<HouseLocationInfo> houseLocationInfos = new ArrayList<>();
        for (int i = 0; i < selectedIconIds.length; i++) {
            HouseLocationInfo detailInfo = new HouseLocationInfo();
            detailInfo.setImage_off(normalIconIds[i]);
            detailInfo.setImage_on(selectedIconIds[i]);
            detailInfo.setText(categoryNames[i]);
            if (i == 0) {
                detailInfo.setIscheck(false);
            } else {
                detailInfo.setIscheck(false);
            }
            houseLocationInfos.add(detailInfo);
        }
        return houseLocationInfos;
    }

    public void initViews() {
        communityLayout = findViewById(2131297555);
        buildingNameView = findViewById(2131298998);
        avgPriceView = findViewById(2131298997);
        houseCountView = findViewById(2131298996);
        bottomLayout = findViewById(2131298249);
        followIcon = findViewById(2131297391);

        // The house list scrolls sideways. Load-more raises the page and picks the loader method
        // by houseType, with the same split as loadBuildingHouses. Later pages come back through
        // showHouseList or appendHouseList.
        houseList = findViewById(2131298293);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseList.setLayoutManager(linearLayout);
        houseAdapter = new HouseListAdapter2();
        houseList.setAdapter(houseAdapter);
        houseAdapter.setLoadMoreView(new HouseLoadMoreView());
        houseAdapter.openLoadAnimation();
        houseAdapter.setOnLoadMoreListener(() -> {
            houseRequest.setPageIndex(houseRequest.getPageIndex() + 1);
            if (houseType == 2) {
                houseLoader.loadHouseList(loadingBar);
            } else {
                houseLoader.loadHouseListPage(loadingBar);
            }
        }, houseList);

        // Follow acts on currentBuildingId, the community from the last list result, not on the
        // buildingId from the intent.
        followIcon.setOnClickListener(v -> {
            toggleFollow(currentBuildingId);
        });
    }

    /**
     * Creates the POI search with its listener and draws the building at zoom 16. It then fills
     * the category row and either starts the category from the intent or shows the building's info
     * window.
     */
    public void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        showLocation(latitude, longitude, 16);

        LinearLayoutManager packageMainManager = new LinearLayoutManager(this);
        packageMainManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(packageMainManager);
        categoryAdapter = new HouseLocationAdapter();
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setNewData(buildCategories());
        // Only houseType 5 starts with category 0 checked. Other types show nothing checked unless
        // the intent gives an initialPosition.
        if (houseType == 5) {
            categoryAdapter.getItem(0).setIscheck(true);
            categoryAdapter.notifyDataSetChanged();
        }
        // When offline, a tap only shows a toast and changes nothing. Otherwise currentCategory is
        // stored first so the POI overlay picks the right icon, and the tapped entry becomes the
        // only checked one.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Utils.isNetworkAvailable(this)) {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("网络异常，请稍后重试");
                return;
            }
            currentCategory = position;
            AppCommonUtils.animateVisibility(bottomLayout, true);
            for (int i = 0; i < adapter.getData().size(); i++) {
                HouseLocationInfo houseBean = (HouseLocationInfo) categoryAdapter.getItem(i);
                if (i == position) {
                    ((HouseLocationInfo) categoryAdapter.getItem(i)).setIscheck(true);
                } else {
                    ((HouseLocationInfo) categoryAdapter.getItem(i)).setIscheck(false);
                }
                adapter.notifyDataSetChanged();
            }
            // A positive position searches with that category's label. For position 0 outside
            // houseType 5, a 1.5 radius goes into the shared esfParams and layer 5, the building
            // coordinates and the house type go into houseRequest before the markers are loaded.
            // houseType 5 just clears the map and redraws the building.
            if (position > 0) {
                searchNearbyPois(categoryNames[position]);
            } else {
                if (houseType != 5) {
                    AppCommonUtils.esfParams.put("Radius", "1.5");
                    houseRequest.setLayerId(5);
                    houseRequest.setLatitude(latitude);
                    houseRequest.setLongitude(longitude);
                    houseRequest.setHouseType(houseType);
                    loadHouseList();
                } else {
                    baiduMap.clear();
                    showLocation(latitude, longitude, 16);
                }
            }

        });
        // initialPosition comes from the "Position" extra and must be below seven, or the
        // categoryNames lookup throws. When offline, the early return keeps the building marker
        // and window that showLocation already drew.
        if (initialPosition > 0) {
            if (!Utils.isNetworkAvailable(this)) {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("网络异常，请稍后重试");
                return;
            }
            currentCategory = initialPosition;
            for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                if (i == initialPosition) {
                    ((HouseLocationInfo) categoryAdapter.getItem(i)).setIscheck(true);
                } else {
                    ((HouseLocationInfo) categoryAdapter.getItem(i)).setIscheck(false);
                }
                categoryAdapter.notifyDataSetChanged();
            }
            searchNearbyPois(categoryNames[initialPosition]);
        } else {
            showLocationWindow(buildingName, address, new LatLng(latitude, longitude));
        }
    }

    /**
     * When logged out, the follow is remembered and login starts. When logged in, followed chooses
     * between cancel and collect for type "1", and the result returns through onCollectSuccess or
     * onCancelCollectSuccess. An id of 0 means no community list has arrived yet, so only a toast
     * is shown.
     */
    private void toggleFollow(int buildingId) {
        if (!AppCommonUtils.isLoggedIn()) {
            pendingFollow = true;
            loginDialogHelper.startLogin();
            return;
        }
        HouseActionRequest followRequest = new HouseActionRequest();

        if (buildingId != 0) {
            followRequest.setHouseId(buildingId + "");
            followRequest.setType("1");
            followRequest.setListener(HouseLocationMapActivity.this);
            followRequest.setDialog(tipDialog);
            if (followed) {
                followRequest.sendCancelCollect();
            } else {
                followRequest.sendCollect();
            }
        } else {
            ToastUtils.showLong("数据加载失败，请稍后再试");
        }
    }

    /**
     * Replaces every overlay with community markers, then showLocation adds the building marker
     * back and recentres at zoom 16.
     */
    @Override
    public void appendMapHouses(MapHouseBean mapHouseBean) {
        baiduMap.clear();

        baiduMap.addOverlays(buildHouseOverlays(mapHouseBean));
        showLocation(latitude, longitude, 16);
    }

    /**
     * The presenter can also report these map results, but this screen leaves them unhandled.
     */
    @Override
    public void showMapHouseDetail(MapHouseBean mapHouseBean) {

    }

    @Override
    public void showMapHouses(MapHouseBean mapHouseBean) {

    }

    /**
     * Mirrors the server's follow state for currentBuildingId and decides whether toggleFollow
     * cancels or collects. bindHouseList and the two follow results set it.
     */
    private boolean followed;
    /**
     * Stays 0 until the first house list arrives. toggleFollow and the login receiver both check
     * it.
     */
    private int currentBuildingId;

    @Override
    public void onCancelCollectSuccess(BaseApiResult baseApiModel) {
        // An ok result here sets the icon and leaves followed false. An ok result in onCollectSuccess
        // leaves it true. "UpdataFollow" is broadcast only when the community shown is the one
        // this screen was opened for.
        if (baseApiModel.isOk()) {
            followIcon.setImageResource(2131558431);
            followed = false;
            if (currentBuildingId == buildingId) {
                Intent intent = new Intent();
                intent.setAction("UpdataFollow");
                sendBroadcast(intent);
            }
        } else {
            ToastUtils.showLong(baseApiModel.getMsg());
        }
    }

    @Override
    public void onCollectSuccess(BaseApiResult baseApiModel) {
        if (baseApiModel.isOk()) {
            followIcon.setImageResource(2131558433);
            followed = true;
            if (currentBuildingId == buildingId) {
                Intent intent = new Intent();
                intent.setAction("UpdataFollow");
                sendBroadcast(intent);
            }
        } else {
            ToastUtils.showLong(baseApiModel.getMsg());
        }
    }

    /**
     * Restarts at page 1 in map mode for the given community code. houseType 2 uses loadHouseList
     * and every other type uses loadHouseListPage, the same split the load-more listener makes.
     */
    public void loadBuildingHouses(int code) {
        loadingBar.setVisibility(View.VISIBLE);
        houseRequest.setPageIndex(1).setIsMap(1).setBuildingID(code);
        if (houseType == 2) {
            houseLoader.loadHouseList(loadingBar);
        } else {
            houseLoader.loadHouseListPage(loadingBar);
        }
    }

    /**
     * Static so any context can start navigation. Latitude is passed before longitude to
     * AppCommonUtils.navigateToLocation.
     */
    public static void openNavigation(Context context, String name, double dLat, double dLon) {
        AppCommonUtils.navigateToLocation(context,dLat,dLon,name);
    }

    @Override
    public void hideLoading() {
        // Ends load-more so the adapter stops asking for further pages.
        houseAdapter.loadMoreEnd();
    }

    @Override
    public void showHouseList(HouseListBean houseListBean, boolean isRefresh) {
        // A result without data is dropped, which leaves the list and header as they were. The 2
        // here, against 3 in appendHouseList, selects the header wording in bindHouseList
        // according to which callback fired, not houseType.
        if (houseListBean.getData() == null) return;
        bindHouseList(houseListBean, isRefresh, 2);
    }

    @Override
    public void appendHouseList(HouseListBean houseListBean, boolean isRefresh) {
        if (houseListBean.getData() == null) return;
        bindHouseList(houseListBean, isRefresh, 3);
    }

    /**
     * Searches within 1500 metres of the building for the keyword, asking for up to 20 results on
     * the first page. The result arrives later in poiListener.
     */
    public void searchNearbyPois(String category) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(latitude, longitude));
        nearbySearchOption.keyword(category);
        nearbySearchOption.radius(1500);
        nearbySearchOption.pageCapacity(20);

        poiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * One marker view is inflated and reused. Its texts and colour are rewritten for each
     * community, and fromView takes a bitmap of it at that moment, so each marker keeps its own
     * label. Each bundle carries the code, the coordinates and the DataBean that setMarkerSelected
     * and the click listener need later. The label puts the name first, then two spaces, price and
     * unit, with the house count shown in parentheses.
     */
    public List<OverlayOptions> buildHouseOverlays(MapHouseBean houseBean) {
        List<OverlayOptions> houseLocationInfos = new ArrayList<>();
        View markView = LayoutInflater.from(this).inflate(2131427780, null);
        TextView name = markView.findViewById(2131298898);
        TextView priceAvg = markView.findViewById(2131298899);

        List<MapHouseBean.DataBean> beans = houseBean.getData();
        BubbleLayout bubbleLayout = markView.findViewById(2131297531);

        for (int i = 0; i < beans.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("layoutid", 5);
            bundle.putString("mapCode", beans.get(i).getCode());
            bundle.putDouble("Lat", beans.get(i).getLatitude());
            bundle.putDouble("Lon", beans.get(i).getLongitude());
            bundle.putSerializable("MapHouseBean", beans.get(i));
            priceAvg.setText(MessageFormat.format("({0}套)", beans.get(i).getHouseCount()));
            name.setText(MessageFormat.format("{2}  {0}{1}", beans.get(i).getAvgPrice(), beans.get(i).getUnit(), beans.get(i).getName()));
            bubbleLayout.setBubbleColor(getResources().getColor(2131034430));
            bundle.putBoolean("Selecte", false);
            houseLocationInfos.add(new MarkerOptions().position(new LatLng(beans.get(i).getLatitude(), beans.get(i).getLongitude())).icon(BitmapDescriptorFactory.fromView(markView)).title("小区").extraInfo(bundle));
        }

        return houseLocationInfos;
    }

    /**
     * The address line is hidden when the address is null or empty. Tapping the bubble navigates
     * to the building fields whatever info and position were passed in.
     */
    public void showLocationWindow(String info, String address, LatLng posotion) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(2131427774, null);
        TextView textView = bubbleLayout.findViewById(2131297644);
        TextView addressneme = bubbleLayout.findViewById(2131298017);

        textView.setText(info);
        if (StringUtils.isEmpty(address)) {
            addressneme.setVisibility(View.GONE);
            addressneme.setText("");
        } else {
            addressneme.setVisibility(View.VISIBLE);
            addressneme.setText(address);
        }
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation(HouseLocationMapActivity.this,buildingName,latitude,longitude);
            }
        });

        //构造InfoWindow，相对于位置点在y轴上向上偏移状态栏高度的1.2倍
        InfoWindow mInfoWindow = new InfoWindow(bubbleLayout, posotion, (int) (-BarUtils.getStatusBarHeight() * 1.2));
        //使InfoWindow生效
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Rebuilds the icon from the DataBean kept in the marker's extra info, so it works only on
     * community markers. Selected draws white text on maincolor, and unselected draws mainback
     * text on the other bubble colour at 0.9 alpha. setToTop lifts the marker above its
     * neighbours, and the title is set back to "小区" so the click listener still recognises it.
     */
    public Marker setMarkerSelected(Marker marker, boolean selected) {
        MapHouseBean.DataBean beans = (MapHouseBean.DataBean) marker.getExtraInfo().getSerializable("MapHouseBean");

        View markView = LayoutInflater.from(this).inflate(2131427780, null);
        BubbleLayout bubbleLayout = markView.findViewById(2131297531);
        TextView name = markView.findViewById(2131298898);
        TextView priceAvg = markView.findViewById(2131298899);

        if (selected) {
            name.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
            priceAvg.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
            bubbleLayout.setBubbleColor(getResources().getColor(R.color.maincolor));
        } else {
            name.setTextColor(getResources().getColor(R.color.mainback));
            priceAvg.setTextColor(getResources().getColor(R.color.mainback));
            bubbleLayout.setBubbleColor(getResources().getColor(2131034430));
            bubbleLayout.setAlpha(0.9f);
        }

        priceAvg.setText(MessageFormat.format("({0}套)", beans.getHouseCount()));
        name.setText(MessageFormat.format("{2}  {0}{1}", beans.getAvgPrice(), beans.getUnit(), beans.getName()));
        marker.setIcon(BitmapDescriptorFactory.fromView(markView));
        marker.setToTop();
        marker.setTitle("小区");
        return marker;
    }

    /**
     * Centres on the point, then sets the zoom in a second status update. A building marker titled
     * "位置" is added on top of the existing overlays and the info window is reopened. Callers that
     * clear the map call this afterwards so the building marker returns.
     */
    public void showLocation(double dLat, double dLon, float zoom) {
        LatLng point = new LatLng(dLat, dLon);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(2131558681);

        OverlayOptions option = new MarkerOptions().position(point).title("位置").icon(markerIcon);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(zoom)
                .build();
        MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newMapStatus(mapStatus);

        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setMapStatus(mapStatusUpdate2);
        baiduMap.addOverlay(option);

        showLocationWindow(buildingName, address, new LatLng(dLat, dLon));
    }

    /**
     * With isRefresh false, the page replaces the list and the bottom panel is shown when it has
     * houses. With true, the page is appended and the footer completes, or ends when the page is
     * empty. The header, community link, follow icon, pending follow and info window are then
     * refreshed from the same result.
     */
    public void bindHouseList(HouseListBean houseListBean, boolean isRefresh, int loadType) {
        currentBuildingId = houseListBean.getData().getBuildingInfo().getBuildingID();
        if (!isRefresh) {
            if (houseListBean.getData().getListData().size() > 0) {
                AppCommonUtils.animateVisibility(bottomLayout, false);
            }
            houseAdapter.setNewData(houseListBean.getData().getListData());
        } else {
            houseAdapter.addData(houseListBean.getData().getListData());
            houseAdapter.notifyDataSetChanged();
            if (houseListBean.getData().getListData().size() > 0) {
                houseAdapter.loadMoreComplete();
            } else {
                houseAdapter.loadMoreEnd();
            }
        }
        buildingNameView.setText(houseListBean.getData().getBuildingInfo().getBuildingName());
        // Type 2 shows the second-hand wording with the average price, and any other type shows
        // the rental wording with the price cleared.
        if (loadType == 2) {
            houseCountView.setText(MessageFormat.format("{0}{1}    {2}套二手房源", houseListBean.getData().getBuildingInfo().getAreaName(), houseListBean.getData().getBuildingInfo().getShangQuanName(), houseListBean.getData().getBuildingInfo().getTotalHouseNum()));
            avgPriceView.setText(houseListBean.getData().getBuildingInfo().getAvgPriceStr());
        } else {
            houseCountView.setText(MessageFormat.format("{0}{1}    {2}套出租房源", houseListBean.getData().getBuildingInfo().getAreaName(), houseListBean.getData().getBuildingInfo().getShangQuanName(), houseListBean.getData().getBuildingInfo().getTotalHouseNum()));
            avgPriceView.setText("");
        }

        // The listener is replaced on every result, so it opens the community from the latest
        // list.
        communityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseLocationMapActivity.this, CommunityDetailActivity.class);
                intent.putExtra("BuildingCode", houseListBean.getData().getBuildingInfo().getBuildingID());
                startActivity(intent);
            }
        });

        if (houseListBean.getData().getBuildingInfo().isFocus()) {
            followed = true;
            followIcon.setImageResource(2131558433);
        } else {
            followed = false;
            followIcon.setImageResource(2131558431);
        }
        // A follow saved while logged out runs once, against the follow state that was just
        // loaded.
        if (pendingFollow && AppCommonUtils.isLoggedIn()) {
            pendingFollow = false;
            toggleFollow(currentBuildingId);
        }
        showLocationWindow(buildingName, address, new LatLng(latitude, longitude));
    }

    /**
     * Builds the bubble in code with only the POI name, offset upwards by the same 1.2 times the
     * status bar height as the location window.
     */
    private void showPoiWindow(PoiInfo poiInfo) {
        BubbleLayout windowView = new BubbleLayout(this);
        windowView.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
        windowView.setCornersRadius(getResources().getDimension(R.dimen.x15));
        windowView.setStrokeColor(getResources().getColor(com.luck.picture.lib.R.color.line_color));
        Context mContext = getApplicationContext();

        TextView button = new TextView(mContext);
        button.setText(poiInfo.name);
        button.setPadding(20, 10, 20, 10);
        button.setTextColor(getResources().getColor(2131034173));
        windowView.addView(button);

        InfoWindow mInfoWindow = new InfoWindow(windowView, poiInfo.location, (int) (-BarUtils.getStatusBarHeight() * 1.2));
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * The last tapped community marker, which the login receiver reloads. Unlike selectedMarker, a
     * tap on the map does not clear it.
     */
    private Marker clickedMarker;

    /**
     * Supplies the POI markers to PoiOverlayManager and shows a name bubble when one of them is
     * tapped.
     */
    class PoiMarkerOverlay extends PoiOverlayManager {


        public PoiMarkerOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onItemClick(int i) {
            super.onItemClick(i);
            PoiInfo info = getPoiResult().getAllPoi().get(i);
            if (getPoiResult().getAllPoi() != null && getPoiResult().getAllPoi().get(i) != null) {
                showPoiWindow(info);
            }
            // Returning true reports the tap as handled.
            return true;
        }

        @Override
        public List<OverlayOptions> buildOverlayOptions() {
            List<OverlayOptions> markerOptions = new ArrayList<>();
            List<PoiInfo> infoList = getPoiResult().getAllPoi();
            // All markers in one result share the icon of currentCategory, which must lie between
            // 0 and 6. Each marker stores its list position under "index".
            BitmapDescriptor markerPoiIrcon = BitmapDescriptorFactory.fromResource(markerIconIds[currentCategory]);
            for (int i = 0; i < infoList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                markerOptions.add(new MarkerOptions().position(infoList.get(i).location).icon(markerPoiIrcon).extraInfo(bundle));
            }
            return markerOptions;
        }
    }
}
