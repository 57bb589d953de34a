/*
 * Runs a map-based house finder on a Baidu map. The zoom level chooses a request layer and a
 * Radius parameter, HouseMapPresenter loads markers for that layer, and tapping markers drills
 * down until one building's listings fill a horizontal list at the bottom. Filter changes arrive
 * as broadcasts, activity results or the metro picker, move the map, and finished camera moves
 * usually reach handleZoomChange, which clears markers when a zoom band is crossed and reloads. A
 * free-hand mode lets the user draw an area, and only results inside that polygon are kept.
 * overlays2 and loadedCodes must stay in step, because codes in loadedCodes are never drawn again
 * until removeHouseMarkers clears both.
 */
package com.lorronia.fangfaner.activity.map;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.BusLineOverlay;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.daasuu.bl.BubbleLayout;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity;
import com.lorronia.fangfaner.activity.list.RentHouseActivity;
import com.lorronia.fangfaner.activity.list.SecondHouseActivity;
import com.lorronia.fangfaner.callback.ApiResultCallback;
import com.lorronia.fangfaner.callback.HouseListView;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.entity.MapHouseBean;
import com.lorronia.fangfaner.entity.MetroFindHouseBean;
import com.lorronia.fangfaner.entity.ScreenHouseTypeBean;
import com.lorronia.fangfaner.entity.ScreenMoreBean;
import com.lorronia.fangfaner.presenter.HouseActionRequest;
import com.lorronia.fangfaner.presenter.HouseMapPresenter;
import com.lorronia.fangfaner.search.SearchKotlinActivity;
import com.lorronia.fangfaner.adapter2.HouseListAdapter2;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;
import com.lorronia.fangfaner.view.FreeHandView;
import com.lorronia.fangfaner.view.HouseLoadMoreView;
import com.lorronia.fangfaner.view.WheelRecyclerView;
import com.zhouyou.http.exception.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地图找房
 */
public class NewMapHouseActivity extends MapScreenActivity implements HouseListView, BaiduMap.OnMapStatusChangeListener, ApiResultCallback {

    /**
     * Presenter that sends marker and building-list requests. initData registers this activity as
     * its listener, and loadListData, loadHouses and loadBuildingHouses hand it the request to
     * send.
     */
    HouseMapPresenter houseRequester = new HouseMapPresenter();
    /**
     * Every marker this class adds for houses is kept here so that removeHouseMarkers can take
     * them off the map. onMapStatusChangeStart reads each one's mapCode into loadedCodes.
     */
    List<Overlay> overlays2 = new ArrayList<>();
    /**
     * Codes of building markers the user tapped or that a building search highlighted, which
     * addHouseMarkers draws in the selected style. Nothing in this class removes entries, so a
     * highlight survives marker reloads.
     */
    List<String> selectedCodes = new ArrayList<>();
    /**
     * Building id from the last listing's building info. Favourites and the detail screen use it,
     * and 0 means no building list has arrived yet, which leads to a toast instead of a request.
     */
    private int buildingId;
    private CommonDialog metroDialog;
    BaiduMap baiduMap2;
    /**
     * Centre used when a filter gives no usable coordinates. It starts from the LatLng extra and
     * is replaced by every non-null location fix in onLocationReceived.
     */
    private LatLng initialLatLng;
    /**
     * Last non-null fix. The location button replays it instead of starting a new location
     * request.
     */
    BDLocation lastLocation;
    /**
     * Last value passed to onLocationReceived, possibly null. The receiver replays it when the
     * location filter returns to its placeholder label.
     */
    private BDLocation currentLocation;
    RecyclerView houseListView;
    HouseListAdapter2 houseAdapter;
    /**
     * Building marker currently drawn as selected. It is restyled back before another marker is
     * selected and on any map tap.
     */
    private Marker selectedMarker;

    ProgressBar progressBar;

    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * While true, onMapStatusChangeFinish skips handleZoomChange. The building-marker click sets
     * it around its recentre call.
     */
    private boolean isZooming = false;
    boolean isMarkerAction; //是否是由代码触发的地图移动
    /**
     * Set when toggleFocus had to start a login. The login broadcast checks it, so only a
     * favourite attempt made before that login is resumed.
     */
    private boolean isPendingLogin;
    private FastLoginPresenter dialogHelper;

    /**
     * Handles the two actions registered in initData: the list-update action, which applies a
     * filter picked in the screen panel, and the login-ok action, which resumes a favourite
     * attempt.
     */
    private BroadcastReceiver updateReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.updateList")) {
                // Only SourceType 3 is handled. A missing extra reads as 1 and is ignored.
                int actionWay = intent.getIntExtra("SourceType", 1);
                if (actionWay == 3) {
                    //筛选
                    isFromIndex=false;
                    // Clearing these flags lets the next marker and building results show their
                    // count toast once more.
                    isFirstHouseLoaded = false;
                    isSecondHouseCounted = false;
                    isTotalCounted=false;//是否第一次请求到的房源汇总
                    screenFragment.hide();
                    removeHouseMarkers();
                    // A hierarchy of 0 or less keeps the current levelType, so the branches below
                    // then work on the last known level.
                    int level = intent.getIntExtra("hierarchy", 0);
                    String actionType = intent.getStringExtra("ScreenType");
                    if (level > 0) {
                        levelType = level;
                    }
                    String cityName = "";
                    if (StringUtils.equals(actionType, "Loction")) {
                        String text = intent.getStringExtra("tittle");

                        // For levelType 6 the title holds two comma-separated parts. The first
                        // becomes the POI keyword used below and the second becomes the label, so
                        // "A,B" gives keyword A and label B. Any other number of parts changes
                        // neither.
                        if (levelType == 6) {
                            if (text.split(",").length == 2) {
                                cityName = text.split(",")[0];
                                setLocationText(text.split(",")[1]);
                            }

                        } else {
                            setLocationText(text);
                        }

                    } else if (StringUtils.equals(actionType, "Price")) {
                        setHouseTypeText(intent.getStringExtra("tittle"));

                    } else if (StringUtils.equals(actionType, "SortOrMore")) {
                        setMoreText(intent.getStringExtra("tittle"));
                    }
                    // The filter's coordinates decide where the map goes, and how they are read
                    // depends on levelType.
                    LatLng latLng = intent.getParcelableExtra("latLng");
                    removeHouseMarkers();
                    if (latLng != null) {
                        if (levelType == 2) {
                            //二级data
                            double lat = latLng.latitude;
                            double lon = latLng.longitude;
                            // Non-positive coordinates mean the filter has no position. The map
                            // then goes to initialLatLng at a zoom chosen by the digit in the
                            // label: 1 gives 18.5, 2 gives 17.0, 3 gives 16.2, 4 gives 15.7 and
                            // anything else gives 15.2. The checks run in that order, so a label
                            // containing both 1 and 2 gets 18.5.
                            if ((lat <= 0) || (lon <= 0)) {
                                if (locationText.getText().toString().contains("1")) {
                                    // The explicit handleZoomChange sets the layer for the chosen
                                    // zoom and starts the reload with initialLatLng as the request
                                    // centre.
                                    moveMapTo(initialLatLng, zoomThresholdHigh + 2.0f);
                                    handleZoomChange(initialLatLng, zoomThresholdHigh + 2.0f);
                                } else if (locationText.getText().toString().contains("2")) {
                                    moveMapTo(initialLatLng, zoomThresholdHigh + 0.5f);
                                    handleZoomChange(initialLatLng, zoomThresholdHigh + 0.5f);
                                } else if (locationText.getText().toString().contains("3")) {
                                    moveMapTo(initialLatLng, zoomThresholdLow + 2.2f);
                                    handleZoomChange(initialLatLng, zoomThresholdLow + 2.2f);
                                } else if (locationText.getText().toString().contains("4")) {
                                    moveMapTo(initialLatLng, zoomThresholdLow + 1.7f);
                                    handleZoomChange(initialLatLng, zoomThresholdLow + 1.7f);
                                } else {
                                    moveMapTo(initialLatLng, zoomThresholdLow + 1.2f);
                                    handleZoomChange(initialLatLng, zoomThresholdLow + 1.2f);
                                }

                            } else {
                                // A real position is shown at 14.3, which updateZoomLayer maps to
                                // layer 2 once onMapStatusChangeFinish passes the new zoom on.
                                moveMapTo(new LatLng(lat, lon), zoomThresholdLow + 0.3f);
                            }
                        } else if (levelType == 3) {
                            double lat = latLng.latitude;
                            // Level 3 goes to 17.5 (16.5 + 1.0) and falls back to initialLatLng
                            // when either coordinate is non-positive. The reload comes from
                            // onMapStatusChangeFinish.
                            if (lat <= 0) {
                                moveMapTo(initialLatLng, zoomThresholdHigh + 1.0f);
                            } else {
                                double lon = latLng.longitude;
                                if (lon <= 0) {
                                    moveMapTo(initialLatLng, zoomThresholdHigh + 1.0f);
                                } else {
                                    moveMapTo(new LatLng(lat, lon), zoomThresholdHigh + 1.0f);
                                }
                            }
                        } else if (levelType == 4) {
                            //地铁data
                            poiCityOption
                                    .city(SPUtils.getInstance().getString("city_name", "武汉"))
                                    .keyword(locationText.getText().toString());

                            // The label text is searched as a POI in the stored city, and
                            // poiResultListener draws the first subway line it finds. The map then
                            // moves to the filter's point at zoom 14.
                            poiSearch.searchInCity(poiCityOption);
                            moveMapTo(new LatLng(latLng.latitude, latLng.longitude), zoomThresholdLow);
                        } else if (levelType == 6) {
                            poiCityOption
                                    .city(SPUtils.getInstance().getString("city_name", "武汉"))
                                    .keyword(cityName);
                            // cityName from the title is the POI keyword here. handleZoomChange is
                            // called explicitly in each branch because onMapStatusChangeFinish
                            // does nothing for levelType 6, so without these calls no markers
                            // would load.
                            poiSearch.searchInCity(poiCityOption);
                            double lat = latLng.latitude;
                            if ((lat <= 0)) {
                                moveMapTo(initialLatLng, zoomThresholdHigh + 1.0f);
                                handleZoomChange(initialLatLng, zoomThresholdHigh + 1.0f);
                            } else {
                                double lon = latLng.longitude;
                                if ((lon <= 0)) {

                                    moveMapTo(initialLatLng, zoomThresholdHigh + 1.0f);
                                    handleZoomChange(initialLatLng, zoomThresholdHigh + 1.0f);
                                } else {
                                    moveMapTo(new LatLng(lat, lon), zoomThresholdHigh + 1.0f);
                                    handleZoomChange(new LatLng(latLng.latitude, latLng.longitude), zoomThresholdHigh + 1.0f);
                                }
                            }


                        }
                    } else {
                        // With no coordinates, a null target re-animates to the map's current
                        // status, so the view stays where it is.
                        moveMapTo(null, 0);
                    }
                    // Setting the location filter back to the placeholder label replays the last
                    // location fix, so the map returns to the stored city centre or to the fix.
                    if (StringUtils.equals(actionType, "Loction")) {
                        isMarkerAction = true;
                        if (StringUtils.equals(locationText.getText().toString(), "位置区域")) {
                            if (currentLocation != null)
                                onLocationReceived(currentLocation);
                        }
                    }
                }
            } else if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                // Only a login started by toggleFocus is resumed here, and the request sent is
                // always add-favourite rather than a toggle.
                if (isPendingLogin) {
                    if (AppCommonUtils.isLoggedIn()) {
                        isPendingLogin = false;
                        if (buildingId != 0) {
                            favoriteHelper.setHouseId(String.valueOf(buildingId));       //楼盘Id
                            favoriteHelper.setType(String.valueOf(1));
                            favoriteHelper.setListener(NewMapHouseActivity.this);
                            favoriteHelper.setDialog(tipDialog);
                            favoriteHelper.sendCollect();
                        } else {
                            ToastUtils.showLong("数据加载失败，请稍后再试");
                        }
                    }
                }
            }
        }

    };

    /**
     * Enters free-hand drawing only when zoomed in beyond 14, and otherwise shows a toast asking
     * the user to zoom in. It hides the filter and bottom bars, shows the reset button and the
     * guide, and clears markers so that only the drawn area's results appear later.
     */
    private void startFreeHand() {

        if (baiduMap2.getMapStatus().zoom > zoomThresholdLow) {
            freeHandView.setVisibility(View.VISIBLE);
            setScreenVisibility(View.GONE);
            // initCanvas is posted so it runs on the UI thread after this visibility change has
            // been handled.
            freeHandView.post(() -> freeHandView.initCanvas());
            bottomBar.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
            isFreeHandMode = true;
            setDrawingCircle(true);
            guideController.show();
            removeHouseMarkers();
        } else {
            ToastUtils.showShort("请先放大地图再使用体验更佳");
        }
    }

    /**
     * Sends the favourite request for the building in the panel. Without login it starts the login
     * flow and marks it pending, and the login broadcast resumes it. Which request is sent depends
     * on isFocused, which onCollectSuccess and onCancelCollectSuccess update.
     */
    private void toggleFocus() {
        if (!AppCommonUtils.isLoggedIn()) {
            isPendingLogin = true;
            dialogHelper.startLogin();
            return;
        }
        if (buildingId != 0) {
            favoriteHelper.setHouseId(String.valueOf(buildingId));       //楼盘Id
            favoriteHelper.setType(String.valueOf(1));
            favoriteHelper.setListener(NewMapHouseActivity.this);
            favoriteHelper.setDialog(tipDialog);
            // bindHouseList sets isFocused from the building info whenever a building list loads.
            if (isFocused) {
                favoriteHelper.sendCancelCollect();
            } else {
                favoriteHelper.sendCollect();
            }
        } else {
            ToastUtils.showLong("数据加载失败，请稍后再试");
        }

    }

    /**
     * Reads the selected tab's type, which starts from the "HouseType" extra. The value 2 selects
     * the second-hand paths and any other value the rent paths.
     */
    @Override
    public int getHouseType() {
        houseType2 = super.getHouseType();
        return houseType2;
    }

    /**
     * When opened from the home screen (the isIndexs extra), this opens the list screen for the
     * current type with the filters as extras and waits for request 1000. Otherwise it goes back,
     * and onBackPressed returns the same extras to the caller.
     */
    public void HouseListAction(View view) {
        if (getIntent().getBooleanExtra("isIndexs", false)) {
            resultIntent.putExtra("isIndex", true);
            if (getHouseType() == 2) {
                resultIntent.setClass(this, SecondHouseActivity.class);
            } else {
                resultIntent.setClass(this, RentHouseActivity.class);
            }
            putSearchExtras();
            putHouseTypeExtra();
            putScreenMoreExtra();
            startActivityForResult(resultIntent, 1000);
        } else {
            onBackPressed();
        }

    }

    /**
     * Setting isFirstLocate makes the next fix move to zoom 17.5 and, if the fix is in another
     * city, show the switch-city dialog once. A cached fix is replayed instead of starting a new
     * location request.
     */
    public void LoctionAction(View view) {
        isFromIndex = false;
        isFirstLocate = true;
        if (lastLocation == null) {
            startLocation();
        } else
            onLocationReceived(lastLocation);
    }

    /**
     * Restores the bottom bar to its free-hand entry and hides the metro selector and the map
     * switch.
     */
    @Override
    public void refreshData() {
        freeHandLayout.setVisibility(View.VISIBLE);
        selectMetroLayout.setVisibility(View.GONE);
        mapSwitchLayout.setVisibility(View.GONE);

    }

    @Override
    public void SearchAction(View view) {
        // isMap marks the search screen as opened from the map, and the current house type goes
        // with it.
        Intent intent = new Intent(this, SearchKotlinActivity.class);
        intent.putExtra("HouseType", getHouseType());
        intent.putExtra("isMap", true);
        JumpActivity(intent);
    }

    /**
     * Loads the listing for one building into the bottom panel. It writes page 1, map mode and the
     * building id onto houseRequest, the same bean that loadListData sends for markers. The id
     * therefore stays on marker requests until handleSearchIntent resets it. House type 2 uses
     * loadHouseList and other types use loadHouseListPage.
     */
    public void loadBuildingHouses(int buildingId) {
        progressBar.setVisibility(View.VISIBLE);
        houseRequest
                .setPageIndex(1)
                .setIsMap(1)
                .setBuildingID(buildingId);
        if (getHouseType() == 2) {
            houseRequester.loadHouseList(progressBar);
        } else {
            houseRequester.loadHouseListPage(progressBar);
        }

    }

    /**
     * Takes every tracked marker off the map and forgets their codes. loadedCodes must be cleared
     * together with overlays2, or the marker builders would keep skipping codes whose markers are
     * gone.
     */
    public void removeHouseMarkers() {
        for (int i = 0; i < overlays2.size(); i++) {
            overlays2.get(i).remove();
        }
        loadedCodes.clear();
        overlays2.clear();
    }

    FreeHandView freeHandView;
    Polygon searchPolygon;
    LinearLayout bottomBar;
    ImageView resetButton;
    QMUIRoundLinearLayout mapSwitchLayout, freeHandLayout, selectMetroLayout;
    TextView buildingNameView, avgPriceView, houseCountView;
    RelativeLayout listContainer;
    private RelativeLayout buildingLayout;
    ImageView focusIcon;
    private Controller guideController;

    /**
     * Copies the price and layout filter held in AppCommonUtils.houseTypeFilter into a
     * ScreenHouseTypeBean extra. onActivityResult and initData read the same extra name back into
     * the screen fragment.
     */
    public void putHouseTypeExtra() {
        String countF = AppCommonUtils.houseTypeFilter.getCountF();
        String rentalMode = AppCommonUtils.houseTypeFilter.getRentalMode();
        String minPrice = AppCommonUtils.houseTypeFilter.getMinPrice();
        String maxPrice = AppCommonUtils.houseTypeFilter.getMaxPrice();
        String priceRangeID = AppCommonUtils.houseTypeFilter.getPriceRangeID();
        String areaRangeID = AppCommonUtils.houseTypeFilter.getAreaRangeID();
        ScreenHouseTypeBean houseTypeBean = new ScreenHouseTypeBean();
        houseTypeBean.setRentalMode(rentalMode)
                .setCountF(countF).setMaxPrice(maxPrice)
                .setMinPrice(minPrice).setAreaRangeID(areaRangeID)
                .setPriceRangeID(priceRangeID);
        resultIntent.putExtra("houseTypeBean", houseTypeBean);
    }

    /**
     * Copies the extra filters held in AppCommonUtils.moreFilter into a ScreenMoreBean extra, read
     * back under the same name by onActivityResult and initData.
     */
    public void putScreenMoreExtra() {
        String completionValue = AppCommonUtils.moreFilter.getCompletionValue();
        String areaRangeID = AppCommonUtils.moreFilter.getAreaRangeID();
        String markName = AppCommonUtils.moreFilter.getMarkName();
        String purposeType = AppCommonUtils.moreFilter.getPurposeType();
        String decorateTypeID = AppCommonUtils.moreFilter.getDecorateTypeID();
        String orientation = AppCommonUtils.moreFilter.getOrientation();
        String floorNum = AppCommonUtils.moreFilter.getFloorNum();
        ScreenMoreBean screenMoreBean = new ScreenMoreBean();
        screenMoreBean.setCompletionValue(completionValue)
                .setAreaRangeID(areaRangeID).setMarkName(markName)
                .setPurposeType(purposeType).setOrientation(orientation)
                .setFloorNum(floorNum).setDecorateTypeID(decorateTypeID);
        resultIntent.putExtra("screenMoreBean", screenMoreBean);
    }

    /**
     * Added to both the latitude and the longitude of the map centre to form a default search
     * point when no SearchLat or SearchLon extra is given. A centre of 10.0, 20.0 gives 10.0002,
     * 20.0002.
     */
    private double latOffset = 0.0002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request 1000 comes from the list screen opened by
        // HouseListAction, so handleSearchIntent derives the point from the map centre. Other
        // requests may carry SearchLat and SearchLon.
        if (resultCode == RESULT_OK) {
            LatLng latLng;
            if (requestCode != 1000) {
                double lat = data.getDoubleExtra("SearchLat", baiduMap2.getMapStatus().target.latitude + latOffset);
                double lon = data.getDoubleExtra("SearchLon", baiduMap2.getMapStatus().target.longitude + latOffset);
                latLng = new LatLng(lat, lon);
                handleSearchIntent(data, latLng);
            } else {
                handleSearchIntent(data, null);
            }

            // Filters chosen on the other screen are pushed into the screen fragment when present,
            // and a missing extra leaves the current filter unchanged.
            ScreenHouseTypeBean houseTypeBean = (ScreenHouseTypeBean) data.getSerializableExtra("houseTypeBean");

            if (houseTypeBean != null) {
                screenFragment.setHouseTypeFilter(houseTypeBean);
            }
            ScreenMoreBean screenMoreBean = (ScreenMoreBean) data.getSerializableExtra("screenMoreBean");

            if (screenMoreBean != null) {
                screenFragment.setMoreFilter(screenMoreBean);
            }
        }
    }

    /**
     * Reused both for the list-screen launch and for the back result, so each put replaces the
     * earlier value of the same extra.
     */
    Intent resultIntent = new Intent();

    @Override
    public void onBackPressed() {
        // Sub-area and metro-station ids are removed from both parameter maps before the extras
        // are built. The caller then gets the parent area or line: for example, AreaID 3 with
        // ShangQuanID 12 leaves SearchId 3 and SearchType 1.
        if (levelType == 2) {
            AppCommonUtils.esfParams.remove("ShangQuanID");
            AppCommonUtils.defaultParams.remove("ShangQuanID");
            LogUtils.d("区域当前选中级别=============" + levelType);
        }
        if (levelType == 4) {
            //地铁
            AppCommonUtils.defaultParams.remove("MetroSiteID");
            AppCommonUtils.esfParams.remove("MetroSiteID");
            LogUtils.d("地铁当前选中级别=============" + levelType);
        }
        putSearchExtras();
        putHouseTypeExtra();
        putScreenMoreExtra();
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }


    private MapView mapView;
    private int houseType2;
    private BusLineSearch busLineSearch = BusLineSearch.newInstance();
    private float lastZoom;
    PoiSearch poiSearch = PoiSearch.newInstance();
    PoiCitySearchOption poiCityOption = new PoiCitySearchOption();
    BusLineSearchOption busLineOption = new BusLineSearchOption();
    /**
     * Receives the POI city searches started for metro filters. The first subway-line result
     * supplies a uid for a bus-line search in the stored city, and that result is drawn as a
     * BusLineOverlay and set as the marker click listener. Null or failed results are ignored.
     */
    OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {

            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            for (PoiInfo info : poiResult.getAllPoi()) {
                if (info.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                    metroLineUid = info.uid;
                    busLineOption.city(SPUtils.getInstance().getString("city_name", "武汉"));
                    busLineOption.uid(metroLineUid);
                    busLineSearch.setOnGetBusLineSearchResultListener(result -> {
                        busLineOverlay = new BusLineOverlay(baiduMap2);
                        busLineOverlay.setData(result);
                        busLineOverlay.addToMap();
                        baiduMap2.setOnMarkerClickListener(busLineOverlay);
                    });
                    busLineSearch.searchBusLine(busLineOption);
                    // The return ends the loop, so each POI result starts at most one line search.
                    return;
                }
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Holds the zoom last given to updateZoomLayer, which may be -1. handleZoomChange treats a
     * drop below 14 as a band change only while this value is positive.
     */
    private float currentRadius = 10;
    private String metroLineUid;
    private String currentMarkerCode;
    BusLineOverlay busLineOverlay;

    /**
     * Turns the shared filter parameters into the SearchId, SearchSuperId and SearchType extras.
     * Area takes priority over metro, and metro over radius. AreaID 3 with ShangQuanID 12 gives id
     * 12, super id 3 and type 2, while AreaID 3 alone gives id 3 and type 1. A metro line and
     * station give types 4 and 3 the same way, and a Radius with radiusParam 5 gives id 5 and type
     * -1. With none of these set, all three extras are 0.
     */
    public void putSearchExtras() {
        String areaId = AppCommonUtils.esfParams.urlParamsMap.get("AreaID");
        String shangQuanID = AppCommonUtils.esfParams.urlParamsMap.get("ShangQuanID");
        String metroId = AppCommonUtils.esfParams.urlParamsMap.get("MetroID");
        String metroSiteID = AppCommonUtils.esfParams.urlParamsMap.get("MetroSiteID");
        String radius = AppCommonUtils.esfParams.urlParamsMap.get("Radius");
        int searchId = 0;
        int searchSuperId = 0;
        int searchType = 0;
        if (!StringUtils.isTrimEmpty(areaId)) {
            if (!StringUtils.isTrimEmpty(shangQuanID)) {
                // Integer.valueOf throws NumberFormatException when a stored id is not a whole
                // number.
                searchId = Integer.valueOf(shangQuanID);
                searchSuperId = Integer.valueOf(areaId);
                searchType = 2;
            } else {
                searchId = Integer.valueOf(areaId);
                searchType = 1;
            }
        } else if (!StringUtils.isTrimEmpty(metroId)) {
            if (!StringUtils.isTrimEmpty(metroSiteID)) {
                searchId = Integer.valueOf(metroSiteID);
                searchSuperId = Integer.valueOf(metroId);
                searchType = 4;
            } else {
                searchId = Integer.valueOf(metroId);
                searchType = 3;
            }
        } else if (!StringUtils.isTrimEmpty(radius)) {
            // A Radius entry alone is not enough; only a positive radiusParam from the launching
            // intent is reported.
            if (radiusParam > 0) {
                searchId = radiusParam;
                searchType = -1;
            }
        }
        resultIntent.putExtra("SearchId", searchId);
        resultIntent.putExtra("SearchSuperId", searchSuperId);
        resultIntent.putExtra("SearchType", searchType);
        resultIntent.putExtra("HouseType", getHouseType());
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // The shared esfParams map is cleared so that the next user of AppCommonUtils starts
        // without this screen's filters.
        unregisterReceiver(updateReceiver2);
        AppCommonUtils.esfParams.clear();
    }

    /**
     * Set in onCircleSearched to the same object as houseRequest, so the centre and layer written
     * through it also apply to later marker requests.
     */
    HouseRequstBean freeHandRequest;

    /**
     * A failed request puts the list's load-more into its failed state.
     */
    @Override
    public void onError(ApiException e) {
        houseAdapter.loadMoreFail();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Runs when a camera move begins. It records the starting zoom, which handleZoomChange
     * compares against, and copies the code of each displayed marker into loadedCodes so that
     * markers already on the map are not added again. It also clears isMarkerAction.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        isMarkerAction = false;
        lastZoom = mapStatus.zoom;
        LatLng target = mapStatus.target;
        //记录已显示的标记，避免重复添加
        for (int i = 0, size = overlays2.size(); i < size; i++) {
            // Each overlay in overlays2 is a marker built with a bundle that holds mapCode, so the
            // lookup finds a code.
            String mapCode = overlays2.get(i).getExtraInfo().getString("mapCode");
            if (!loadedCodes.contains(mapCode)) {
                loadedCodes.add(mapCode);
            }
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * Reloads after each camera move. In free-hand mode it repeats the area search with the saved
     * radius text. Otherwise, unless isZooming is set, it passes the new centre and zoom to
     * handleZoomChange. levelType 6 is skipped because the receiver reloads that level itself.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

        if (isFreeHandMode) {
            //画圈模式
            loadHouses(freeHandRequest, searchRadiusText);
        } else if (!isZooming) {
            if (levelType != 6) {
                if (levelType == 4) {
                    // On a metro line (levelType 4), any zoom up to 16.5 is passed as -1, which
                    // updateZoomLayer turns into layer 4. Closer zooms use the normal layers.
                    float zoom = mapStatus.zoom;
                    if (zoom <= zoomThresholdHigh) {
                        handleZoomChange(mapStatus.target, -1);
                    } else
                        handleZoomChange(mapStatus.target, zoom);

                } else {
                    handleZoomChange(mapStatus.target, mapStatus.zoom);
                }
            }
        }

    }

    /**
     * Screen points of the drawn stroke. latLngs receives the same points as map coordinates, and
     * those become the polygon.
     */
    List<Point> freeHandPoints = new ArrayList<>();

    List<MetroFindHouseBean> metroList = new ArrayList<>();
    ArrayList<ArrayList<MetroFindHouseBean>> metroSiteList = new ArrayList<>();

    /**
     * Radius id from the isRadius extra, or -1 when the extra is absent.
     */
    int radiusParam = -1;

    /**
     * Called for each point of the free-hand stroke. The screen point is converted through the map
     * projection so that the polygon lines up with the map at the current camera.
     */
    @Override
    public void onMapSpanChanged(float x, float y) {
        final Point point = new Point((int) x, (int) y);
        LatLng pt = baiduMap2.getProjection().fromScreenLocation(point);
        freeHandPoints.add(point);
        latLngs.add(pt);
        freeHandView.setVisibility(View.VISIBLE);
    }


    /**
     * Finishes a drawing. The centre and layer 5 are written onto the request, latLngs is drawn as
     * a filled polygon, and circleRadius divided by 2000 becomes the radius text, so 3000 gives
     * "1.5". The search then runs with that text.
     */
    @Override
    public void onCircleSearched(@NotNull LatLng center, double circleRadius) {

        freeHandRequest = houseRequest;
        freeHandRequest.setLatitude(center.latitude);
        freeHandRequest.setLongitude(center.longitude);
        freeHandRequest.setLayerId(5);
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.fillColor(getResources().getColor(2131034260))
                .points(latLngs)
                .stroke(new Stroke(15, 0xFF00FF00));
        searchPolygon = (Polygon) baiduMap2.addOverlay(polygonOptions);
        freeHandView.setVisibility(View.GONE);
        searchRadiusText = (circleRadius / 2000) + "";
        // Clearing isTotalCounted makes appendMapHouses show the found-count toast for this area.
        isTotalCounted = false;
        loadHouses(freeHandRequest, searchRadiusText);
        removeHouseMarkers();
    }

    /**
     * Used for free-hand searches: the given request and radius text go to loadMapHouses, unlike
     * loadListData, which sends by layer.
     */
    public void loadHouses(HouseRequstBean request, String radius) {
        houseRequester.setRequest(request);
        houseRequester.loadMapHouses(radius);
    }

    String searchRadiusText;

    /**
     * Stores the indexes that handleSearchIntent passes to the screen fragment. The third
     * argument, named searchType, is kept as pageIndex and is used only for SearchType -1.
     */
    @Override
    public void onValuesSelected(int tabIndex, int rentTypeIndex, int searchType) {
        this.tabIndex = tabIndex;
        subTabIndex = rentTypeIndex;
        this.pageIndex = searchType;

    }


    /**
     * 地铁筛选dialog
     */
    WheelRecyclerView metroLineWheel;
    WheelRecyclerView metroStationWheel;

    /**
     * Builds the bottom metro picker with a line wheel and a station wheel, which showMetroLists
     * fills later. Moving the line wheel swaps in the station list for that line.
     */
    private void initMetroDialog() {
        ViewGroup outerView = (ConstraintLayout) LayoutInflater.from(this).inflate(2131427782, null);
        metroDialog = CommonDialog.getDialog(this,
                2131755210,
                outerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);

        metroLineWheel = outerView.findViewById(2131297673);
        metroStationWheel = outerView.findViewById(2131297675);
        metroLineWheel.setOnSelectListener((pos, text) -> {
            metroStationWheel.setData(metroSiteList.get(pos));
        });
        outerView.findViewById(2131298743).setOnClickListener(v -> {
            metroDialog.dismiss();
        });
        // Applies the chosen metro line. Index 0 on the line wheel clears the metro filter and
        // returns to levelType 1. Any other index drops the area filter, draws the line through a
        // POI search and moves the map.
        outerView.findViewById(2131298851).setOnClickListener(v -> {
            metroDialog.dismiss();
            isFirstHouseLoaded = false;
            isSecondHouseCounted = false;
            isTotalCounted = false;
            if (busLineOverlay != null) {
                busLineOverlay.removeFromMap();
            }
            if (metroLineWheel.getSelected() > 0) {
                AppCommonUtils.esfParams.remove("AreaID");
                AppCommonUtils.esfParams.remove("ShangQuanID");
                removeHouseMarkers();
                poiCityOption
                        .city(SPUtils.getInstance().getString("city_name", "武汉"))
                        .keyword(metroList.get(metroLineWheel.getSelected()).getName());
                poiSearch.searchInCity(poiCityOption);
                int metroID = metroList.get(metroLineWheel.getSelected()).getId();
                AppCommonUtils.esfParams.put("MetroID", metroID + "");
                // A line id of 0 or less is still treated as a line: the map goes to its first
                // station at zoom 14 as levelType 4.
                if (metroID > 0) {
                    MetroFindHouseBean metroFindHouseBean = metroSiteList.get(metroLineWheel.getSelected()).get(metroStationWheel.getSelected());
                    int id = metroFindHouseBean.getId();
                    // A station id above 0 selects that station (levelType 5, zoom 17.5).
                    // Otherwise the whole line is shown from its first station at zoom 14.
                    if (id > 0) {
                        levelType = 5;
                        AppCommonUtils.esfParams.put("MetroSiteID", id + "");
                        moveMapTo(new LatLng(metroFindHouseBean.getLat(), metroFindHouseBean.getLon()), zoomThresholdHigh + 1.0f);
                    } else {
                        //全线模式
                        levelType = 4;
                        MetroFindHouseBean info = metroSiteList.get(metroLineWheel.getSelected()).get(0);
                        moveMapTo(new LatLng(info.getLat(), info.getLon()), zoomThresholdLow);
                    }

                } else {
                    levelType = 4;
                    //地铁线路搜索，默认定位在第一个地铁站
                    MetroFindHouseBean metroInfo = metroSiteList.get(metroLineWheel.getSelected()).get(0);
                    moveMapTo(new LatLng(metroInfo.getLat(), metroInfo.getLon()), zoomThresholdLow);
                }
            } else {
                levelType = 1;
                AppCommonUtils.esfParams.remove("MetroID");
                AppCommonUtils.esfParams.remove("MetroSiteID");
                // initialLatLng is used with the current zoom, so only the centre changes.
                moveMapTo(initialLatLng, baiduMap2.getMapStatus().zoom);
            }
        });

    }


    /**
     * true restores the map controls and, outside free-hand mode, the bottom bar; in free-hand
     * mode only the reset button comes back. false hides all four views, which bindHouseList does
     * while a building's list is shown.
     */
    public void setOverlayVisible(boolean isInitial) {
        ImageView searchButton = findViewById(2131297395);
        ImageView resto = findViewById(2131297393);
        if (isInitial) {
            if (isFreeHandMode) {
                resetButton.setVisibility(View.VISIBLE);
            } else {
                searchButton.setVisibility(View.VISIBLE);
                resto.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);

            }
        } else {
            searchButton.setVisibility(View.GONE);
            resto.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
        }
    }


    /**
     * On success the icon and isFocused switch to not-favourited, so the next toggleFocus sends an
     * add. A failed result keeps both and shows the server message.
     */
    @Override
    public void onCancelCollectSuccess(BaseApiResult commonResult) {
        if (commonResult.isOk()) {
            focusIcon.setImageResource(2131558431);
            isFocused = false;
        } else {
            ToastUtils.showLong(commonResult.getMsg());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return 2131427409;
    }

    /**
     * Draws layer-1 markers tagged layoutid 1. The total toast shows only for the first result
     * after isFirstHouseLoaded was cleared, and only when the total is above 0.
     */
    @Override
    public void showMapHouses(MapHouseBean mapHouseBean) {
        if (!isFirstHouseLoaded) {
            if (mapHouseBean.getPM().getTotalCount() > 0) {
                AppCommonUtils.showVisibleHouseToast(mapHouseBean.getPM().getTotalCount());
            }
            isFirstHouseLoaded = true;
        }
        overlays2.addAll(baiduMap2.addOverlays(buildMarkerOptions(mapHouseBean, 1)));
    }

    /**
     * Handles building-level results. In free-hand mode, points outside the drawn polygon are
     * removed from the list and the house counts of those inside are summed for the toast.
     * Otherwise the toast uses the page total. Either toast shows once until isTotalCounted is
     * cleared.
     */
    @Override
    public void appendMapHouses(MapHouseBean mapHouseEntity) {
        List<MapHouseBean.DataBean> data = mapHouseEntity.getData();
        if (isFreeHandMode) {
            int totalCount = 0;
            // Walking backwards lets data.remove(i) drop an item without shifting the items still
            // to be checked.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (SpatialRelationUtil.isPolygonContainsPoint(latLngs, new LatLng(data.get(i).getLatitude(),
                        data.get(i).getLongitude()))) {
                    totalCount += data.get(i).getHouseCount();
                    LogUtils.d("点在区域内部======Lat=" + data.get(i).getLatitude() + "Long=" + data.get(i).getLongitude());
                } else {
                    //移除数据
                    data.remove(i);
                }
            }
            if (!isTotalCounted) {
                AppCommonUtils.showFoundHouseToast(totalCount);
                isTotalCounted = true;
            }
        } else {
            if (!isTotalCounted) {
                AppCommonUtils.showVisibleHouseToast(mapHouseEntity.getPM().getTotalCount());
                isTotalCounted = true;
            }
        }
        addHouseMarkers(data);
    }

    /**
     * Filter level set by broadcasts and the metro picker. The values used here are 1, 2, 3, 4
     * (metro line), 5 (metro station) and 6, and they change the zoom chosen, the Radius value and
     * which parameters are cleared.
     */
    int levelType;
    /**
     * Zoom band edges. Below 14 requests layer 1, 14 up to 16.5 requests layer 2, and 16.5 or more
     * requests layer 5 (see updateZoomLayer).
     */
    private float zoomThresholdLow = 14f;
    private float zoomThresholdHigh = 16.5f;

    boolean isFromIndex;

    /**
     * Handles a location fix. A null fix is stored and otherwise ignored. Any other fix replaces
     * initialLatLng and lastLocation and clears markers. While the location label shows its
     * placeholder, the map goes to the stored city centre, falling back to the fix when no
     * City_Lat or City_Lon is saved.
     */
    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        isFromIndex = getIntent().getBooleanExtra("isIndexs", false);
        currentLocation = bdLocation;
        if (bdLocation == null) {
            return;
        }
        initialLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        removeHouseMarkers();
        lastLocation = bdLocation;
        double latitude = initialLatLng.latitude;
        double longitude = initialLatLng.longitude;
        // 获取经纬度
        String rLatitude = SPUtils.getInstance().getString("City_Lat");
        String rLongitude = SPUtils.getInstance().getString("City_Lon");

        double cityLatitude = !StringUtils.isTrimEmpty(rLatitude) ? Double.parseDouble(rLatitude) : latitude;
        double cityLongitude = !StringUtils.isTrimEmpty(rLongitude) ? Double.parseDouble(rLongitude) : longitude;
        //当默认显示位置区域的时候，才改变地图位置
        String cityName = SPUtils.getInstance().getString("city_name");
        // Zoom is 17.5 when the screen was opened from the home screen or on the first locate, and
        // otherwise 11.9 (14 - 2.1), which is layer 1.
        if (StringUtils.equals(locationText.getText().toString(), "位置区域")) {
            if (isFromIndex) {
                moveMapTo(new LatLng(cityLatitude, cityLongitude), zoomThresholdHigh + 1.0f);
            } else {
                if (isFirstLocate) {
                    moveMapTo(new LatLng(cityLatitude, cityLongitude), zoomThresholdHigh + 1.0f);
                } else {
                    moveMapTo(new LatLng(cityLatitude, cityLongitude), zoomThresholdLow - 2.1f);
                }

            }

        }
        //更新用户定位
        if (!bdLocation.getCity().contains(cityName)) {
            if (isFirstLocate) {
                isFirstLocate = false;
                new AlertDialog.Builder(this).setMessage("当前定位城市为" + bdLocation.getCity())
                        .setNegativeButton("取消", (dialog, which) -> {
                            moveMapTo(new LatLng(cityLatitude, cityLongitude), zoomThresholdHigh + 1.0f);
                        })
                        .setPositiveButton("切换到" + bdLocation.getCity(), (dialog, which) -> {
                            moveMapTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), zoomThresholdHigh + 1.0f);
                        })
                        .create()
                        .show();
            } else {
                moveMapTo(new LatLng(cityLatitude, cityLongitude), zoomThresholdLow - 2.0f);
            }
        } else {

            // A fix in the stored city shows the location dot, writes the fix and house type onto
            // houseRequest, and animates to the fix at the current zoom plus 0.1.
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap2.setMyLocationData(myLocationData);
            houseRequest.setLatitude(bdLocation.getLatitude())
                    .setHouseType(getHouseType())
                    .setLongitude(bdLocation.getLongitude());
            //定位成功
            moveMapTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), baiduMap2.getMapStatus().zoom + 0.1f);

        }
    }

    /**
     * Clears markers when the zoom crosses a band edge relative to lastZoom, then sets the layer,
     * centres the request on target and reloads. With lastZoom 13 and zoom 15 the move enters the
     * middle band, so markers are removed. From 15 to 15.5 the move stays in the band, markers are
     * kept, and loadedCodes stops them being drawn twice.
     */
    public void handleZoomChange(LatLng target, float zoom) {
        if (zoom >= zoomThresholdLow && zoom < zoomThresholdHigh) {
            // Entering the middle band from 16.5 or above also drops the ShangQuanID that a
            // layout-2 marker click stored.
            if (lastZoom < zoomThresholdLow || lastZoom >= zoomThresholdHigh) {
                removeHouseMarkers();
                if (lastZoom >= zoomThresholdHigh) {
                    AppCommonUtils.esfParams.remove("ShangQuanID");
                    AppCommonUtils.defaultParams.remove("ShangQuanID");
                    LogUtils.d("区域当前选中级别=============" + levelType);
                }
            }
        } else if (zoom < zoomThresholdLow && currentRadius > 0) {

            if (lastZoom >= zoomThresholdLow) {
                removeHouseMarkers();
                if (levelType == 4) {
                    //地铁
                    AppCommonUtils.defaultParams.remove("MetroSiteID");
                    AppCommonUtils.esfParams.remove("MetroSiteID");
                    LogUtils.d("地铁当前选中级别=============" + levelType);
                }
            }
        } else if (zoom >= zoomThresholdHigh) {
            if (lastZoom < zoomThresholdHigh) {
                removeHouseMarkers();
            } else {
                if (TextUtils.equals(locationText.getText().toString(), "位置区域")) {
                    AppCommonUtils.esfParams.remove("ShangQuanID");
                    AppCommonUtils.defaultParams.remove("ShangQuanID");
                }
            }
        }
        updateZoomLayer(zoom);

        houseRequest.setLatitude(target.latitude);
        houseRequest.setLongitude(target.longitude);
        // For SearchType 4 (a metro station from search), a layer-1 zoom outside free-hand mode
        // loads nothing.
        if (searchType == 4) {
            if (houseRequest.getLayerId() == 1 && !isFreeHandMode) {
                return;
            }
        }
        loadListData();
    }

    /**
     * Sends houseRequest for the layer chosen by updateZoomLayer, refreshing the house type from
     * the selected tab each time.
     */
    public void loadListData() {
        houseRequest.setHouseType(getHouseType());
        houseRequester.setRequest(houseRequest);
        houseRequester.loadMapMarkers(progressBar, houseRequest.getLayerId());

    }


    /**
     * Draws building bubbles tagged layoutid 5. One inflated view is refilled for each item and
     * turned into a bitmap by BitmapDescriptorFactory.fromView, so each marker keeps the text it
     * had at that moment. At most 161 items are drawn on a metro line and 61 otherwise, because
     * the loop stops once i passes 160 or 60.
     */
    public void addHouseMarkers(List<MapHouseBean.DataBean> mapResultBeans) {
        View customeView =
                LayoutInflater.from(this).inflate(2131427780, null);
        TextView houseName = customeView.findViewById(2131298898);
        TextView houseCount = customeView.findViewById(2131298899);
        BubbleLayout bubbleLayout = customeView.findViewById(2131297531);

        for (int i = 0, size = mapResultBeans.size(); i < size; i++) {
            if (levelType == 4) {
                //地铁
                if (i > 160) {
                    break;
                }
            } else {
                if (i > 60) {
                    break;
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("layoutid", 5);

            bundle.putString("mapCode", mapResultBeans.get(i).getCode());
            bundle.putDouble("Lat", mapResultBeans.get(i).getLatitude());
            bundle.putDouble("Lon", mapResultBeans.get(i).getLongitude());
            bundle.putSerializable("MapHouseBean", mapResultBeans.get(i));

            houseCount.setText(MessageFormat.format("({0}套)", mapResultBeans.get(i).getHouseCount()));
            String name = mapResultBeans.get(i).getName();
            // Names of 10 or more characters are cut to the first 10 plus "...". A 12-character
            // name shows 10 characters and the dots, and a name of exactly 10 still gets the dots.
            if (name.length() >= 10) {
                name = name.substring(0, 10) + "...";
            }
            // The label is the name, two spaces, then the average price and its unit.
            houseName.setText(MessageFormat.format("{2}  {0}{1}",
                    mapResultBeans.get(i).getAvgPrice(), mapResultBeans.get(i).getUnit(), name));
            // Codes in selectedCodes keep the highlighted style after a reload, and the bundle
            // records which style was used.
            if (selectedCodes.contains(mapResultBeans.get(i).getCode())) {
                houseName.setTextColor(getResources().getColor(R.color.white));
                houseCount.setTextColor(getResources().getColor(R.color.white));
                bubbleLayout.setBubbleColor(getResources().getColor(2131034173));
                bundle.putBoolean("Selecte", true);
            } else {
                houseName.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                houseCount.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                bubbleLayout.setBubbleColor(getResources().getColor(2131034430));
                bubbleLayout.setAlpha(0.9f);
                bundle.putBoolean("Selecte", false);
            }
            // Codes already on the map, as recorded by onMapStatusChangeStart, are skipped, so a
            // reload after a small pan adds only new buildings.
            if (!loadedCodes.contains(mapResultBeans.get(i).getCode())) {
                OverlayOptions overlayOptions = new MarkerOptions().position(new LatLng(mapResultBeans.get(i).getLatitude(),
                        mapResultBeans.get(i).getLongitude())).icon(BitmapDescriptorFactory.fromView(customeView))
                        .title(mapResultBeans.get(i).getName()).extraInfo(bundle);
                overlays2.add(baiduMap2.addOverlay(overlayOptions));
            }
        }
        LogUtils.d("查找对比结束" + TimeUtils.getNowMills());

    }

    /**
     * Codes of markers already on the map, which both marker builders skip. It is filled only in
     * onMapStatusChangeStart and emptied only by removeHouseMarkers.
     */
    private List<String> loadedCodes = new ArrayList<>();

    /**
     * Animates the camera. The zoom is applied only when it is positive, and a null target
     * re-animates to the current status. The receiver passes null with 0 to keep the view.
     */
    public void moveMapTo(LatLng latLng, float zoomLevel) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        if (zoomLevel > 0) {
            builder.zoom(zoomLevel);
        }

        MapStatus mapStatus = latLng == null ? baiduMap2.getMapStatus() : builder.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap2.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Setup order matters: the map and the presenter listener must exist before
        // handleSearchIntent and onLocationReceived move the map or send requests, and initViews
        // must run before the guide is built because the guide highlights resetButton.
        super.initData(savedInstanceState);
        // Starts from an empty shared parameter map. Filters from the launching screen come back
        // in through handleSearchIntent and the filter extras below.
        AppCommonUtils.esfParams.clear();
        dialogHelper = new FastLoginPresenter(this);

        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        houseRequester.setListener(this);
        mapView = findViewById(2131296487);
        baiduMap2 = mapView.getMap();
        setBaiduMap(baiduMap2);
        freeHandView = findViewById(2131296981);

        // The location layer must be enabled for setMyLocationData in onLocationReceived to show
        // the dot, and NORMAL mode leaves the camera in place when a fix arrives.
        baiduMap2.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap2.getUiSettings().setCompassEnabled(false);
        baiduMap2.getUiSettings().setOverlookingGesturesEnabled(false);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false, null);
        baiduMap2.setMyLocationConfiguration(configuration);
        baiduMap2.setOnMapStatusChangeListener(this);
        progressBar = findViewById(2131297907);
        // 创建 IntentFilter 并添加需要注册的动作
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.updateList");
        filter.addAction("com.zfw.jijia.loginok");
        // 注册广播接收器
        if (Build.VERSION.SDK_INT >= 33) {
            // Both broadcast actions go to updateReceiver2, which onDestroy unregisters.
            registerReceiver(updateReceiver2, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(updateReceiver2, filter);
        }
        initialLatLng = getIntent().getParcelableExtra("LatLng");
        // The default search point is the current map centre moved by latOffset.
        double lat = getIntent().getDoubleExtra("SearchLat", baiduMap2.getMapStatus().target.latitude + latOffset);
        double lon = getIntent().getDoubleExtra("SearchLon", baiduMap2.getMapStatus().target.longitude + latOffset);
        LatLng latLng = new LatLng(lat, lon);
        // isRequesting is true when the intent carried a positive SearchId, and in that case no
        // location request is started below.
        boolean isRequesting = handleSearchIntent(getIntent(), latLng);
        Intent intent = getIntent();
        ScreenHouseTypeBean houseTypeBean = (ScreenHouseTypeBean) intent.getSerializableExtra("houseTypeBean");
        radiusParam = intent.getIntExtra("isRadius", -1);
        if (houseTypeBean != null) {
            // An empty filter bean is not applied to the screen fragment.
            if (!houseTypeBean.isEmpty()) {
                screenFragment.setHouseTypeFilter(houseTypeBean);
            }
        }
        ScreenMoreBean screenMoreBean = (ScreenMoreBean) intent.getSerializableExtra("screenMoreBean");
        if (screenMoreBean != null && !screenMoreBean.isEmpty()) {
            screenFragment.setMoreFilter(screenMoreBean);
        } else {
            LogUtils.d("列表带过来的更多数据是空的");
        }

        BDLocation bdLocation = getIntent().getParcelableExtra("BDLocation");

        if (bdLocation == null) {

            if (!isRequesting) {
                resumeLocation();
            }
        } else {
            // A fix handed over by the caller is applied without animation at zoom 17.5, then
            // processed like a fresh fix and loaded at that zoom.
            MapStatus.Builder builder2 = new MapStatus.Builder();
            builder2.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).zoom(zoomThresholdHigh + 1.0f);
            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(builder2.build());
            baiduMap2.setMapStatus(mapUpdate);
            onLocationReceived(bdLocation);
            handleZoomChange(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), zoomThresholdHigh + 1.0f);
        }
        initMetroDialog();

        initViews();
        setMapListeners();
        HighlightOptions options = AppCommonUtils.createHighlightOptions();
        // Built here but shown only from startFreeHand, where it highlights resetButton. Because
        // of setEverywhereCancelable(false), a tap outside does not dismiss it.
        guideController = NewbieGuide.with(this)
                .setLabel("map")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(resetButton, options)
                        .setBackgroundColor(getResources().getColor(2131034448))
                        .setEverywhereCancelable(false)
                        .setLayoutRes(2131427584, 2131297310)
                )
                .build();
    }

    /**
     * Finds the views, sets up the horizontal building list and wires the bottom-bar actions. Both
     * the free-hand entry and the metro selector start free-hand drawing, and the map switch opens
     * the metro picker.
     */
    private void initViews() {
        isFromIndex = getIntent().getBooleanExtra("isIndexs", false);
        bottomBar = findViewById(2131297501);
        mapSwitchLayout = findViewById(2131297510);
        freeHandLayout = findViewById(2131297513);
        selectMetroLayout = findViewById(2131297500);
        resetButton = findViewById(2131297311);
        buildingNameView = findViewById(2131298998);
        avgPriceView = findViewById(2131298997);
        houseCountView = findViewById(2131298996);
        listContainer = findViewById(2131298249);
        focusIcon = findViewById(2131297391);
        houseListView = findViewById(2131298293);
        buildingLayout = findViewById(2131298674);
        houseListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        houseAdapter = new HouseListAdapter2();
        houseListView.setAdapter(houseAdapter);
        houseAdapter.setLoadMoreView(new HouseLoadMoreView());
        houseAdapter.openLoadAnimation();

        focusIcon.setOnClickListener(v -> toggleFocus());

        // Opens the building detail for the last loaded buildingId, which is 0 until a building
        // list arrives.
        buildingLayout.setOnClickListener((v) -> {
            int buildingCode = buildingId;
            Intent intent = new Intent(this, CommunityDetailActivity.class);
            intent.putExtra("BuildingCode", buildingCode);
            startActivity(intent);
        });
        freeHandLayout.setOnClickListener(v -> startFreeHand());
        selectMetroLayout.setOnClickListener(v -> startFreeHand());

        mapSwitchLayout.setOnClickListener(v -> {
            //地铁切换的时候
            metroDialog.show();
        });

        // Leaves free-hand mode: removes the polygon and the drawn points, clears markers and
        // reloads for the current camera. handleZoomChange runs while isFreeHandMode is still
        // true, so its SearchType 4 early return does not apply to this reload.
        resetButton.setOnClickListener(v -> {
            resetButton.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            setScreenVisibility(View.VISIBLE);
            showScreenViews(View.VISIBLE);
            if (searchPolygon != null) {
                searchPolygon.remove();
            }
            latLngs.clear();
            removeHouseMarkers();
            handleZoomChange(baiduMap2.getMapStatus().target, baiduMap2.getMapStatus().zoom);
            freeHandView.setVisibility(View.GONE);
            isFreeHandMode = false;
            setDrawingCircle(false);
        });

    }

    /**
     * Marker taps drill down by the layoutid in each marker's bundle. Layout 1 zooms to 14.3
     * (layer 2). Layout 2 zooms to 17.5 (layer 5) after storing the code as a sub-area or metro
     * station id. Layout 5 selects a building and loads its listings. Markers without a bundle are
     * not handled here.
     */
    public void setMapListeners() {
        baiduMap2.setOnMarkerClickListener(marker -> {
            if (marker.getExtraInfo() == null) {
                return false;
            }
            isFromIndex = false;
            int layoutId = marker.getExtraInfo().getInt("layoutid");
            String mapCode = marker.getExtraInfo().getString("mapCode");
            if (layoutId == 1) {
                // The target zoom is 14.3 (14 + 0.3), which falls in layer 2.
                currentRadius = zoomThresholdLow + 0.3f;
                isMarkerAction = true;
                updateZoomLayer(currentRadius);
                houseRequest.setLatitude(marker.getExtraInfo().getDouble("Lat"));
                houseRequest.setLongitude(marker.getExtraInfo().getDouble("Lon"));
                moveMapTo(marker.getPosition(), currentRadius);
            } else if (layoutId == 2) {
                currentRadius = zoomThresholdHigh + 1.0f;
                isMarkerAction = true;
                // Without a metro filter the tapped code becomes the sub-area id, and with one it
                // becomes the metro station id, which narrows the next requests.
                if (StringUtils.isTrimEmpty(AppCommonUtils.esfParams.urlParamsMap.get("MetroID"))) {
                    AppCommonUtils.esfParams.put("ShangQuanID", mapCode);
                } else {
                    AppCommonUtils.esfParams.put("MetroSiteID", mapCode);
                }
                updateZoomLayer(currentRadius);
                houseRequest.setLatitude(marker.getExtraInfo().getDouble("Lat"));
                houseRequest.setLongitude(marker.getExtraInfo().getDouble("Lon"));
                moveMapTo(marker.getPosition(), currentRadius);
            } else if (layoutId == 5) {
                // Only one building stays highlighted, because the previous marker is restyled
                // before this one is selected.
                if (selectedMarker != null) {
                    setMarkerSelected(selectedMarker, false);
                    selectedMarker = null;
                }
                selectedMarker = setMarkerSelected(marker, true);
                isZooming = true;
                moveMapTo(marker.getPosition(), baiduMap2.getMapStatus().zoom);
                isZooming = false;
                loadBuildingHouses(Integer.valueOf(marker.getExtraInfo().getString("mapCode")).intValue());
                marker.getExtraInfo().getString("mapCode");
                // Recording the code keeps the highlight when addHouseMarkers redraws this
                // building.
                selectedCodes.add(marker.getExtraInfo().getString("mapCode"));
            }
            return false;
        });
        // Tapping empty map or a map POI closes the building panel: the controls come back and the
        // highlighted marker returns to the normal style. selectedCodes is not changed, so redrawn
        // markers still use the selected style.
        baiduMap2.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                AppCommonUtils.animateVisibility(listContainer, true);
                setOverlayVisible(true);
                currentMarkerCode = "";
                if (selectedMarker != null) {
                    setMarkerSelected(selectedMarker, false);
                    selectedMarker = null;
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                AppCommonUtils.animateVisibility(listContainer, true);
                setOverlayVisible(true);
                currentMarkerCode = "";
                if (selectedMarker != null) {
                    setMarkerSelected(selectedMarker, false);
                    selectedMarker = null;
                }
            }
        });
    }

    /**
     * SearchType from the last search intent. In handleSearchIntent, -1 and 1 to 4 set filter
     * indexes, 5 is a building and 6 is a keyword.
     */
    int searchType;

    boolean isFreeHandMode;

    /**
     * isSecondHouseCounted, isTotalCounted and isFirstHouseLoaded each allow one count toast per
     * filter change. isFocused is the shown building's favourite state.
     */
    private boolean isSecondHouseCounted, isTotalCounted, isFocused, isFirstHouseLoaded;

    /**
     * Passes 2 so that bindHouseList uses the second-hand wording. A null data block is ignored.
     */
    @Override
    public void showHouseList(HouseListBean houseListEntity, boolean isLoadMore) {
        if (houseListEntity.getData() == null) {
            return;
        }
        bindHouseList(houseListEntity, isLoadMore, 2);

    }

    /**
     * Fills the bottom panel. A first page replaces the list and, when it has items, hides the map
     * controls. A later page is appended, and an empty one ends load-more. The building header,
     * the favourite state and a one-time search highlight come from the building info.
     */
    public void bindHouseList(HouseListBean houseListEntity, boolean isLoadMore, int houseType) {
        if (!isLoadMore) {

            if (houseListEntity.getData().getListData().size() > 0) {
                AppCommonUtils.animateVisibility(listContainer, false);
                setOverlayVisible(false);
            }
            houseAdapter.setNewData(houseListEntity.getData().getListData());
            houseListView.scrollToPosition(0);
        } else {
            houseAdapter.addData(houseListEntity.getData().getListData());
            houseAdapter.notifyDataSetChanged();
            if (houseListEntity.getData().getListData().size() > 0)
                houseAdapter.loadMoreComplete();
            else
                houseAdapter.loadMoreEnd();
        }
        if (houseListEntity.getData().getBuildingInfo() != null) {
            //缓存楼盘id 收藏取消收藏要用
            buildingId = houseListEntity.getData().getBuildingInfo().getBuildingID();
            buildingNameView.setText(houseListEntity.getData().getBuildingInfo().getBuildingName());
            // Type 2 shows second-hand wording with the average price. Other types show rental
            // wording and leave avgPriceView unchanged.
            if (houseType == 2) {
                houseCountView.setText(MessageFormat.format("{0}{1}    {2}套二手房源",
                        houseListEntity.getData().getBuildingInfo().getAreaName()
                        , houseListEntity.getData().getBuildingInfo().getShangQuanName(),
                        houseListEntity.getData().getBuildingInfo().getTotalHouseNum()));
                avgPriceView.setText("均价" + houseListEntity.getData().getBuildingInfo().getAvgPrice() +
                        houseListEntity.getData().getBuildingInfo().getAvgPriceUnit());
            } else {
                houseCountView.setText(MessageFormat.format("{0}{1}    {2}套出租房源",
                        houseListEntity.getData().getBuildingInfo().getAreaName()
                        , houseListEntity.getData().getBuildingInfo().getShangQuanName(),
                        houseListEntity.getData().getBuildingInfo().getTotalHouseNum()));
            }
            if (houseListEntity.getData().getBuildingInfo().isFocus()) {
                isFocused = true;
                focusIcon.setImageResource(2131558433);
            } else {
                isFocused = false;
                focusIcon.setImageResource(2131558431);
            }

            // After a building search (searchMode 5), the visible marker whose title equals the
            // building name is highlighted once. The mode is reset first so that later pages skip
            // this step.
            if (searchMode == 5) {
                //只让设置一次
                searchMode = 0;

                //搜索样式
                List<Marker> markers = baiduMap2.getMarkersInBounds(baiduMap2.getMapStatus().bound);
                // Returns before the loop when the map gives no marker list; the header above is
                // already set by then.
                if (markers == null) return;
                for (int i = 0; i < markers.size(); i++) {
                    if (StringUtils.equals(markers.get(i).getTitle(), houseListEntity.getData().getBuildingInfo().getBuildingName())) {

                        setMarkerSelected(markers.get(i), true);
                        String mapCode = markers.get(i).getExtraInfo().getString("mapCode");
                        selectedCodes.add(markers.get(i).getExtraInfo().getString("mapCode"));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a building marker's icon from its stored DataBean in the selected or normal style
     * and raises the marker above the others. It changes the title to a fixed label, so title
     * matching in bindHouseList no longer finds this marker. Returns the same marker for the
     * caller to keep.
     */
    public Marker setMarkerSelected(Marker marker, boolean selected) {
        MapHouseBean.DataBean assetBean = (MapHouseBean.DataBean) marker.getExtraInfo().getSerializable("MapHouseBean");
        View customeView =
                LayoutInflater.from(this).inflate(2131427780, null);
        BubbleLayout bubbleLayout = customeView.findViewById(2131297531);
        TextView houseName = customeView.findViewById(2131298898);
        TextView houseCount = customeView.findViewById(2131298899);

        if (selected) {
            houseName.setTextColor(getResources().getColor(R.color.white));
            houseCount.setTextColor(getResources().getColor(R.color.white));
            bubbleLayout.setBubbleColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else {
            houseName.setTextColor(getResources().getColor(R.color.white));
            houseCount.setTextColor(getResources().getColor(R.color.white));
            bubbleLayout.setBubbleColor(getResources().getColor(2131034173));
        }
        String name = assetBean.getName();
        if (name.length() >= 10) {
            name = name.substring(0, 10) + "...";
        }
        houseCount.setText(MessageFormat.format("({0}套)", assetBean.getHouseCount()));
        houseName.setText(MessageFormat.format("{2}  {0}{1}", assetBean.getAvgPrice(), assetBean.getUnit(), name));
        marker.setIcon(BitmapDescriptorFactory.fromView(customeView));
        marker.setToTop();
        marker.setTitle("选中");
        return marker;
    }


    /**
     * 显示收藏状态
     */
    @Override
    public void onCollectSuccess(BaseApiResult commonResult) {
        if (commonResult.isOk()) {
            focusIcon.setImageResource(2131558433);
            isFocused = true;

        } else {
            ToastUtils.showLong(commonResult.getMsg());
        }

    }

    /**
     * Makes marker options for area-level results and tags each with layoutId for the click
     * handler. Second-hand (type 2) bubbles show the formatted average price and unit, and other
     * types show the house count. Codes in loadedCodes are left out, and one view is refilled and
     * turned into a bitmap for each item.
     */
    @SuppressLint("SetTextI18n")
    public List<OverlayOptions> buildMarkerOptions(MapHouseBean mapBean, int layoutId) {
        List<OverlayOptions> options = new ArrayList<>();
        //缩放地图更新小气泡
        View customeView =
                LayoutInflater.from(this).inflate(2131427779, null);
        TextView houseName = customeView.findViewById(2131298887);
        TextView houseCount = (QMUIFontFitTextView) customeView.findViewById(2131299027);
        List<MapHouseBean.DataBean> mapResultBeans = mapBean.getData();
        for (int i = 0; i < mapResultBeans.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("layoutid", layoutId);
            bundle.putDouble("Lat", mapResultBeans.get(i).getLatitude());
            bundle.putDouble("Lon", mapResultBeans.get(i).getLongitude());
            bundle.putString("mapCode", mapResultBeans.get(i).getCode());
            houseName.setText(mapResultBeans.get(i).getName());
            if (getHouseType() == 2) {
                houseCount.setText(AppCommonUtils.formatNumber(mapResultBeans.get(i).getAvgPrice()) + mapResultBeans.get(i).getUnit());
            } else {
                houseCount.setText(mapResultBeans.get(i).getHouseCount() + "套");
            }
            OverlayOptions overlayOptions = new MarkerOptions().position(new LatLng(mapResultBeans.
                    get(i).getLatitude(), mapResultBeans.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromView(customeView)).extraInfo(bundle).
                            animateType(MarkerOptions.MarkerAnimateType.none);
            if (!loadedCodes.contains(mapResultBeans.get(i).getCode())) {
                options.add(overlayOptions);
            }

        }

        return options;
    }

    /**
     * 根据地图缩放等级设置图层和Radius参数
     */
    public void updateZoomLayer(float zoom) {
        // currentRadius ends up holding this zoom, including -1.
        currentRadius = zoom;
        //标记需要哪一层的小区来搜索
        if (zoom > 0 && zoom <= 12) {
            // Any zoom above 0 and below 14 gives layer 1, since both ranges set the same layer.
            houseRequest.setLayerId(1);
        } else if (zoom > 12 && zoom < zoomThresholdLow) {
            houseRequest.setLayerId(1);
        } else if (zoom >= zoomThresholdLow && zoom < zoomThresholdHigh) {
            // In layer 2 the Radius parameter follows the zoom: above 16 gives 3, above 15.5 up to
            // 16 gives 4, and above 15 up to 15.5 gives 5. From 14 to 15 the previous Radius stays
            // in esfParams.
            if (zoom > zoomThresholdLow + 2.0f) {
                AppCommonUtils.esfParams.put("Radius", "3");
            } else if (zoom > zoomThresholdLow + 1.5 && zoom <= zoomThresholdLow + 2.0f) {

                AppCommonUtils.esfParams.put("Radius", "4");

            } else if (zoom > zoomThresholdLow + 1 && zoom <= zoomThresholdLow + 1.5) {
                AppCommonUtils.esfParams.put("Radius", "5");
            }
            houseRequest.setLayerId(2);
        } else if (zoom >= zoomThresholdHigh && zoom <= 18.4f) {
            // Layer 5 runs from 16.5 to 18.4. A metro line uses 1.5. Otherwise, below 17.5 gives
            // 2, exactly 17.5 (16.5 + 1.0, the zoom most callers use) gives 1.5, and anything
            // above gives 1.
            if (levelType == 4) {
                //地铁
                AppCommonUtils.esfParams.put("Radius", "1.5");
            } else {
                if (zoom < 17.5f) {
                    AppCommonUtils.esfParams.put("Radius", "2");

                } else if (zoom == 17.5f) {
                    AppCommonUtils.esfParams.put("Radius", "1.5");

                } else {
                    AppCommonUtils.esfParams.put("Radius", "1");

                }
            }
            houseRequest.setLayerId(5);
        } else if ((zoom > 18.4f) && (zoom <= 19.2f)) {
            AppCommonUtils.esfParams.put("Radius", "1");
            houseRequest.setLayerId(5);
        } else if (zoom > 19.2f && zoom <= 20) {
            AppCommonUtils.esfParams.put("Radius", "0.5");
            houseRequest.setLayerId(5);
        } else if (zoom > 20) {
            AppCommonUtils.esfParams.put("Radius", "0.2");
            houseRequest.setLayerId(5);
        } else if (zoom == -1) {
            houseRequest.setLayerId(4);
        }
    }


    /**
     * Request bean reused for every marker and building request. Its layer, centre, building id
     * and keyword carry over between calls until something overwrites them.
     */
    private HouseRequstBean houseRequest = new HouseRequstBean();
    HouseActionRequest favoriteHelper = new HouseActionRequest();

    /**
     * Set by the location button and cleared by onLocationReceived when it shows the city dialog.
     */
    private boolean isFirstLocate;

    @Override
    public void loadNewHouses() {
    }

    public void onScreenRefresh() {
    }

    @Override
    public void onSearchTextChanged(@NotNull String s) {
    }


    /**
     * 处理搜索返回后的intent
     *
     * @return 是否带有搜索Id
     */
    public boolean handleSearchIntent(Intent intent, LatLng latLng) {
        // SearchSuperId defaults to 4 when the extra is absent, and only types 2 and 4 use it.
        int searchId = intent.getIntExtra("SearchId", 0);
        int searchSuperId = intent.getIntExtra("SearchSuperId", 4);
        String searchName = intent.getStringExtra("SearchName");
        searchType = intent.getIntExtra("SearchType", 0);
        // A null point is replaced by the map centre plus latOffset, the same default that the
        // callers use.
        if (latLng == null) {
            double lat = baiduMap2.getMapStatus().target.latitude + latOffset;
            double lon = baiduMap2.getMapStatus().target.longitude + latOffset;
            latLng = new LatLng(lat, lon);
        }
        // The moves below are started by code, so isMarkerAction stays set until
        // onMapStatusChangeStart clears it.
        isMarkerAction = true;
        switch (searchType) {
            // Filter types -1 to 4 clear the search box, the building id and the keyword, and only
            // select indexes in the screen fragment; they do not move the map.
            case -1:
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");

                this.screenFragment.applyDefaultIndexes(pageIndex, searchId);
                break;
            case 1:
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                this.screenFragment.applyDefaultIndexes(tabIndex, searchId);
                break;
            case 2:
                getSearchView().setText("");

                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                this.screenFragment.applyIndexes(tabIndex, searchId, searchSuperId);

                break;
            case 3:
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                this.screenFragment.applyDefaultIndexes(subTabIndex, searchId);

                break;
            case 4:
                getSearchView().setText("");
                houseRequest.setBuildingID(0);
                houseRequest.setKeyWord("");
                this.screenFragment.applyIndexes(subTabIndex, searchId, searchSuperId);

                break;


            // A building search. The name fills the search box unless the screen was opened from
            // the home screen, the map centres on the point at 17.5, markers reload and the
            // building's listings load. isTotalCounted is set so that no count toast appears, and
            // searchMode 5 lets bindHouseList highlight the marker.
            case 5:
                searchMode = 5;
                if (!getIntent().getBooleanExtra("isIndexs", false)) {
                    getSearchView().setText(searchName);
                }

                houseRequest.setKeyWord("");
                houseRequest.setBuildingID(searchId);
                isTotalCounted = true;
                moveMapTo(latLng, zoomThresholdHigh + 1.0f);
                handleZoomChange(latLng, zoomThresholdHigh + 1.0f);
                loadBuildingHouses(searchId);
                break;
            // A keyword search. The keyword goes onto houseRequest, and the count toast is allowed
            // again.
            case 6:
                houseRequest.setBuildingID(0);
                getSearchView().setText(searchName);
                houseRequest.setKeyWord(searchName);
                isTotalCounted = false;
                moveMapTo(latLng, zoomThresholdHigh + 1.0f);
                handleZoomChange(latLng, zoomThresholdHigh + 1.0f);
                break;
            default:
                break;


        }
        // True only for a positive SearchId, in which case initData does not start location
        // updates.
        if (searchId > 0) {
            return true;
        } else {
            return false;
        }


    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getListMode() {
        return 3;
    }


    @Override
    public void appendHouseList(HouseListBean houseListEntity, boolean isLoadMore) {
        if (houseListEntity.getData() == null) {
            return;
        }
        bindHouseList(houseListEntity, isLoadMore, 3);
    }

    @Override
    public void loadHouseType(int houseType) {

    }

    @Override
    public void hideLoading() {
        // Ends load-more on the list and leaves progressBar alone.
        houseAdapter.loadMoreEnd();
    }

    /**
     * Fills the metro picker and restores the current choice from defaultParams. position becomes
     * the index of the last line whose id equals MetroID, or 0 if none does. With no MetroID the
     * first line is selected, with a line but no station only the line is selected, and with both
     * the matching station is selected as well.
     */
    @Override
    public void showMetroLists(@NotNull List<? extends MetroFindHouseBean> list, @NotNull ArrayList<ArrayList<MetroFindHouseBean>> arrayList) {
        metroList.clear();
        metroList.addAll(list);
        this.metroSiteList = arrayList;
        String metroId = AppCommonUtils.defaultParams.urlParamsMap.get("MetroID");
        String metroSiteId = AppCommonUtils.defaultParams.urlParamsMap.get("MetroSiteID");
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (metroId != null) {
                if (list.get(i).getId() == Integer.valueOf(metroId)) {
                    position = i;
                }
            }
        }

        metroLineWheel.setData(list);
        if (StringUtils.isTrimEmpty(metroId)) {
            metroLineWheel.setSelect(0);
            metroStationWheel.setData(metroSiteList.get(metroLineWheel.getSelected()));
        } else if (StringUtils.isTrimEmpty(metroSiteId)) {
            metroLineWheel.setSelect(position);
            metroStationWheel.setData(metroSiteList.get(metroLineWheel.getSelected()));

        } else {
            metroLineWheel.setSelect(position);
            metroStationWheel.setData(metroSiteList.get(metroLineWheel.getSelected()));
            List<MetroFindHouseBean> metroFindHouseBeans = metroSiteList.get(metroLineWheel.getSelected());
            for (int j = 0; j < metroFindHouseBeans.size(); j++) {
                if (metroFindHouseBeans.get(j).getId() == Integer.valueOf(metroSiteId)) {
                    metroStationWheel.setSelect(j);
                    break;
                }
            }
        }

    }

    /**
     * Draws layer-2 markers tagged layoutid 2. The count toast shows once until
     * isSecondHouseCounted is cleared.
     */
    @Override
    public void showMapHouseDetail(MapHouseBean houseEntity) {
        if (!isSecondHouseCounted) {
            AppCommonUtils.showVisibleHouseToast(houseEntity.getPM().getTotalCount());
            isSecondHouseCounted = true;
        }

        overlays2.addAll(baiduMap2.addOverlays(buildMarkerOptions(houseEntity, 2)));
        List<MapHouseBean.DataBean> mapResultBean = houseEntity.getData();
        if (mapResultBean.size() > 0) {
            if (isMarkerAction) {
                LatLng latLng = new LatLng(mapResultBean.get(0).getLatitude(), mapResultBean.get(0).getLongitude());
            }

        }

    }

    private int searchMode;

    @Override
    protected void onPause() {
        // onPause, onResume and onDestroy forward the activity lifecycle to the MapView.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        // The login presenter's loading dialog is dismissed if it is still showing when the
        // activity resumes.
        if (dialogHelper != null) {
            if (dialogHelper.loadingDialog != null) {
                if (dialogHelper.loadingDialog.isShowing()) {
                    dialogHelper.loadingDialog.dismiss();
                }
            }

        }
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        super.onVisibilityChanged(isOpen);
        // When isOpen is true, the panel is reset the same way as on a map tap, except that no
        // marker is restyled.
        if (isOpen) {
            AppCommonUtils.animateVisibility(listContainer, true);
            setOverlayVisible(true);
        }
    }

}
