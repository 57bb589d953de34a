/*
 * Abstract base for house-list screens that share a filter bar, a drop-down filter fragment, a
 * sort dialog and search and map shortcuts, while subclasses supply the inner layout, house type,
 * list mode, data setup and an optional search request. The setup order is fixed: initVariables
 * runs initScreenViews, then looks up the filter-bar views, then calls initData, then
 * applyScreenType. The four filter buttons open and close the shared ScreenFragment. Each button's
 * colour and arrow are recomputed from whether its label still equals one of the default texts
 * that applyScreenType writes. getLocationJson turns the current area or metro choice into a
 * RequestLoaction, which MoreAction sends to the map screen.
 */
package com.lorronia.fangfaner.activity.list;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.daasuu.bl.BubbleLayout;
import com.lorronia.fangfaner.BaseLoctionActivity;
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity;
import com.lorronia.fangfaner.callback.HouseScreenCallback2;
import com.lorronia.fangfaner.callback.TripleValueCallback;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.entity.RequestLoaction;
import com.lorronia.fangfaner.fragment.ScreenFragment;
import com.lorronia.fangfaner.fragment.SlidePanelFragment;
import com.lorronia.fangfaner.newhouse.activity.NewHouseSearchActivity;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.presenter.HouseScreenPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.RightStyleDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Receives close and visibility callbacks from the filter fragment through PanelOuterListener,
 * filter-bar callbacks through HouseScreenCallback2, and the three-index selection through
 * TripleValueCallback.
 */
public abstract class BaseScreenActivity extends BaseLoctionActivity implements
        SlidePanelFragment.PanelOuterListener, HouseScreenCallback2, TripleValueCallback {

    /**
     * These three indexes hold the last values passed to onValuesSelected; until that callback
     * fires they keep the defaults 0, 1 and 2.
     */
    public int tabIndex = 0;
    public int subTabIndex = 1;
    public int pageIndex = 2;
    public HouseScreenPresenter presenter;
    public ScreenFragment screenFragment;
    public TextView houseTypeText, moreText, locationText;
    public ImageView filterIcon;
    RightStyleDialog sortDialog;
    ImageView locationArrow, houseTypeArrow;
    LinearLayout extraFilterLayout;
    private TextView titleText, priceText;
    private TextView searchText;
    private ImageView moreArrow, priceArrow, searchIcon;
    private BubbleLayout bubbleLayout;
    private LinearLayout contentLayout;
    /**
     * Read from the "isScreenOne" preference in initVariables (defaulting to true) and checked
     * later in applyScreenType.
     */
    private boolean isFirstScreen;



    /**
     * Builds the sort dialog and presenter before wiring the fragment, so both exist when the
     * fragment first requests data. onBeforeInit runs after the listeners are attached but before
     * setMode, setTabType and requestData, so a subclass can prepare state that the first request
     * will see. If the intent has no "CityID" extra, 0 is sent to requestData.
     */
    private void initScreenViews(int resource) {
        int cityID = getIntent().getIntExtra("CityID", 0);


        sortDialog = new RightStyleDialog(this, getListMode());
        sortDialog.setCancelable(true);
        sortDialog.setCanceledOnTouchOutside(true);

        presenter = new HouseScreenPresenter(getHouseType());
        // The cast assumes the base layout's screenBox container holds a ScreenFragment; if it
        // holds nothing, the following call fails on null.
        screenFragment = (ScreenFragment) getSupportFragmentManager().findFragmentById(R.id.screenBox);
        screenFragment.setOuterListener(this);
        screenFragment.setFilterBar(this);

        onBeforeInit();

        screenFragment.setMode(getHouseType());
        screenFragment.setTabType(getListMode());
        screenFragment.requestData(presenter, cityID);
        screenFragment.setLocationListener(this);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_maincontainer);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);

        // The subclass layout is inflated with a null root, so its own root layout params are
        // dropped; the explicit MATCH_PARENT params make it fill rl_maincontainer.
        layout.addView(((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(resource, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // These lookups come after the inflation above, so views declared in either the base
        // layout or the subclass layout can be found.
        searchText = (TextView) findViewById(R.id.tv_homechuzu_biaoti);
        searchIcon = (ImageView) findViewById(R.id.iv_rightpark_pageselect);
        ImageView sortIcon = (ImageView) findViewById(R.id.iv_rightorder_pageselect);
        titleText = (TextView) findViewById(R.id.tvTitle);


    }

    /**
     * Layout resource that initScreenViews inflates into rl_maincontainer above the shared filter
     * bar.
     */
    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_screen;
    }

    /**
     * Empty hook called from initScreenViews before the fragment's mode is set and its data is
     * requested.
     */
    public void onBeforeInit() {
    }

    public abstract int getHouseType();

    public abstract int getListMode();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Builds the search location as JSON. An area choice takes priority over a metro choice.
     * Search type 2 means a ShangQuanID inside an area (id = ShangQuanID, super = AreaID). Type 1
     * means the area alone, type 4 a metro site inside a line, and type 3 the line alone. If
     * neither an area nor a metro line is set, the search type, id and super id are left at their
     * defaults and only lat/lon are filled.
     */
    public String getLocationJson() {
        // House type 5 reads numeric ids from the subclass's NewHouseListRequest. A null request
        // yields the JSON of an empty RequestLoaction.
        if (getHouseType() == 5) {
            NewHouseListRequest searchRequest = getSearchRequest();
            if (searchRequest == null) {
                return GsonUtils.toJson(new RequestLoaction());
            }
            RequestLoaction requestLoaction = new RequestLoaction();
            requestLoaction.setLat(searchRequest.getLatitude());
            requestLoaction.setLon(searchRequest.getLongitude());
            // Example: AreaID 12 and ShangQuanID 0 give search type 1, id 12, super id 0. AreaID
            // 12 and ShangQuanID 40 give type 2, id 40, super id 12. The ids are cast to int, so a
            // value outside the int range wraps.
            if (searchRequest.getAreaID() != 0) {
                //区域变不为空
                if (searchRequest.getShangQuanID() != 0) {
                    requestLoaction.setSearchType(2);
                    requestLoaction.setSearchId((int) searchRequest.getShangQuanID());
                    requestLoaction.setSearchSuperId((int) searchRequest.getAreaID());
                } else {
                    requestLoaction.setSearchId((int) (searchRequest.getAreaID()));
                    requestLoaction.setSearchSuperId(0);
                    requestLoaction.setSearchType(1);
                }
            } else {
                //地铁
                if (searchRequest.getMetroID() != 0) {
                    if (searchRequest.getMetroSiteID() != 0) {
                        //站点有值
                        requestLoaction.setSearchType(4);
                        requestLoaction.setSearchId((int) searchRequest.getMetroSiteID());
                        requestLoaction.setSearchSuperId((int) searchRequest.getMetroID());
                    } else {
                        //仅线路有值
                        requestLoaction.setSearchType(3);
                        requestLoaction.setSearchId((int) searchRequest.getMetroID());
                        requestLoaction.setSearchSuperId(0);
                    }
                }
            }
            return GsonUtils.toJson(requestLoaction);
        } else {
            // Other house types read the selection as strings from the shared defaultParams URL
            // map and read lat/lon from the "MapLat"/"MapLon" preferences. An empty or missing
            // string counts as unset.
            String metroID = AppCommonUtils.defaultParams.urlParamsMap.get("MetroID");
            String areaID = AppCommonUtils.defaultParams.urlParamsMap.get("AreaID");
            String shangQuanID = AppCommonUtils.defaultParams.urlParamsMap.get("ShangQuanID");
            String metroSiteID = AppCommonUtils.defaultParams.urlParamsMap.get("MetroSiteID");
            String lat = SPUtils.getInstance().getString("MapLat");
            String lon = SPUtils.getInstance().getString("MapLon");
            String radius = AppCommonUtils.defaultParams.urlParamsMap.get("Radius");

            RequestLoaction requestLoaction = new RequestLoaction();
            requestLoaction.setLat(lat);
            requestLoaction.setLon(lon);
            // Integer.valueOf throws NumberFormatException for a non-numeric string, and nothing
            // here catches it.
            if (!TextUtils.isEmpty(areaID)) {
                //区域变不为空
                if (!TextUtils.isEmpty(shangQuanID)) {
                    requestLoaction.setSearchType(2);
                    requestLoaction.setSearchId(Integer.valueOf(shangQuanID));
                    requestLoaction.setSearchSuperId(Integer.valueOf(areaID));
                } else {
                    requestLoaction.setSearchId(Integer.valueOf(areaID));
                    requestLoaction.setSearchSuperId(0);
                    requestLoaction.setSearchType(1);
                }
            } else {
                //地铁
                if (!TextUtils.isEmpty(metroID)) {
                    if (!TextUtils.isEmpty(metroSiteID)) {
                        //站点有值,并且
                        if (Integer.valueOf(metroSiteID) != 0) {
                            requestLoaction.setSearchType(4);
                            requestLoaction.setSearchId(Integer.valueOf(metroSiteID));
                            requestLoaction.setSearchSuperId(Integer.valueOf(metroID));
                        } else {
                            requestLoaction.setSearchType(3);
                            requestLoaction.setSearchId(Integer.valueOf(metroID));
                            requestLoaction.setSearchSuperId(0);
                        }
                    } else {
                        requestLoaction.setSearchType(3);
                        requestLoaction.setSearchId(Integer.valueOf(metroID));
                        requestLoaction.setSearchSuperId(0);
                    }
                }
            }
            return GsonUtils.toJson(requestLoaction);
        }
    }

    /**
     * Consulted only by getLocationJson for house type 5, where a null return is handled.
     */
    public abstract NewHouseListRequest getSearchRequest();

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Must be read before applyScreenType runs at the end of this method, because that method
        // decides the bubble and first-run flag from it.
        isFirstScreen = SPUtils.getInstance().getBoolean("isScreenOne", true);

        // The shared title bar from the base activity is hidden because this screen's layouts
        // provide their own search header.
        commonTitleTb.setVisibility(View.GONE);
        // initScreenViews must run before the lookups below, because it inflates the subclass
        // layout and creates presenter, fragment and dialog.
        initScreenViews(getContentLayoutId());

        // These ids are resolved against the combined view tree, after initScreenViews has added
        // the subclass layout.
        houseTypeText = (TextView) findViewById(R.id.tv_housescreen_type);
        bubbleLayout = (BubbleLayout) findViewById(R.id.ll_biaoqian);
        moreText = (TextView) findViewById(R.id.tv_housescreen_shaixuan);
        moreArrow = (ImageView) findViewById(R.id.iv_right_shaixiang);
        this.locationText = (TextView) findViewById(R.id.tv_housescreen_qu);
        locationArrow = (ImageView) findViewById(R.id.iv_left_shaixiang);
        houseTypeArrow = (ImageView) findViewById(R.id.iv_center_shaixiang);
        filterIcon = (ImageView) findViewById(R.id.iv_pageselect);
        extraFilterLayout = (LinearLayout) findViewById(R.id.ll_centershow);
        priceText = (TextView) findViewById(R.id.tv_price);
        priceArrow = (ImageView) findViewById(R.id.iv_center2_shaixiang);
        // All four labels start with tag 0. applyScreenType changes the tag to 5 for the layouts
        // it sets up for house type or list mode 5.
        locationText.setTag(0);
        houseTypeText.setTag(0);
        priceText.setTag(0);
        moreText.setTag(0);

        // initData runs before applyScreenType, so any label text a subclass sets here is
        // overwritten for the list modes that applyScreenType handles.
        initData(savedInstanceState);
        applyScreenType(getListMode());
    }

    @Override
    public void BackAction(View v) {
        this.onBackPressed();
    }

    public TextView getSearchView() {
        return searchText;
    }

    /**
     * Replaces the search box and its icon with the plain title and hides the right-hand action
     * area.
     */
    public void showTitleOnly() {
        searchText.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_rightpark_pageselect).setVisibility(View.GONE);
    }

    /**
     * Fragment callback fired when the house-type menu closes; it restores the label's highlight
     * from its text.
     */
    @Override
    public void onHouseTypeHidden() {
        updateHouseTypeState();
    }

    @Override
    public void onMoreHidden() {
        updateMoreState();
    }

    @Override
    public void onLocationHidden() {
        updateLocationState();
    }

    /**
     * The two compared strings are the default location labels written by applyScreenType. While
     * the label still shows one of them, the button uses the mainback colour and shuquan7 arrow.
     * Any other text means a choice was made, and the button uses maincolor and shuquan8.
     */
    public void updateLocationState() {
        if (StringUtils.equals(locationText.getText().toString(), "位置区域") || StringUtils.equals(locationText.getText().toString(), "区域")) {
            locationText.setTextColor(getResources().getColor(R.color.mainback));
            locationArrow.setImageResource(R.mipmap.shuquan7);
        } else {
            locationText.setTextColor(getResources().getColor(R.color.maincolor));
            locationArrow.setImageResource(R.mipmap.shuquan8);
        }
    }

    /**
     * The defaults here cover the "more" labels from list modes 2, 3, 5 and 10. Any other text is
     * treated as an active selection and highlighted.
     */
    public void updateMoreState() {
        if (StringUtils.equals(moreText.getText().toString(), "综合排序") ||
                StringUtils.equals(moreText.getText().toString(), "更多筛选") ||
                StringUtils.equals(moreText.getText().toString(), "建筑面积")
                || StringUtils.equals(moreText.getText().toString(), "更多")) {
            moreText.setTextColor(getResources().getColor(R.color.mainback));
            moreArrow.setImageResource(R.mipmap.shuquan7);
        } else {
            moreText.setTextColor(getResources().getColor(R.color.maincolor));
            moreArrow.setImageResource(R.mipmap.shuquan8);
        }
    }

    /**
     * Only the single default price label counts as unselected.
     */
    public void updatePriceState() {
        if (StringUtils.equals(priceText.getText().toString(), "价格")) {
            priceText.setTextColor(getResources().getColor(R.color.mainback));
            priceArrow.setImageResource(R.mipmap.shuquan7);
        } else {
            priceText.setTextColor(getResources().getColor(R.color.maincolor));
            priceArrow.setImageResource(R.mipmap.shuquan8);
        }
    }

    /**
     * The accepted defaults match the house-type labels written for list modes 2, 3, 4 and 5.
     */
    public void updateHouseTypeState() {
        if (StringUtils.equals(houseTypeText.getText().toString(), "户型") ||
                StringUtils.equals(houseTypeText.getText().toString(), "均价") ||
                StringUtils.equals(houseTypeText.getText().toString(), "户型报价")
                || StringUtils.equals(houseTypeText.getText().toString(), "租金")) {
            houseTypeText.setTextColor(getResources().getColor(R.color.mainback));
            houseTypeArrow.setImageResource(R.mipmap.shuquan7);
        } else {
            houseTypeText.setTextColor(getResources().getColor(R.color.maincolor));
            houseTypeArrow.setImageResource(R.mipmap.shuquan8);
        }
    }

    /**
     * Opens NewMapHouseActivity with the search type, id, super id and optional coordinates taken
     * from getLocationJson. Any existing map activity in the stack is finished first, so the
     * screen returns a fresh instance rather than stacking a second one.
     */
    @Override
    public void MoreAction(View v) {
        // List mode 5 always sends HouseType 5 and no SearchName. The other path sends the
        // subclass's house type plus the location's metro name.
        if (getListMode() == 5) {
            RequestLoaction location = GsonUtils.toBean(getLocationJson(), RequestLoaction.class);
            Intent intent = new Intent();
            intent.setClass(this, NewMapHouseActivity.class);
            intent.putExtra("HouseType", 5);
            intent.putExtra("SearchType", location != null ? location.getSearchType() : 0);
            intent.putExtra("SearchId", location != null ? location.getSearchId() : 0);
            intent.putExtra("SearchSuperId", location != null ? location.getSearchSuperId() : 0);
            // Coordinates are added only when lat is non-empty. Both lat and lon are parsed with
            // Double.valueOf, so a non-numeric string throws.
            if (!TextUtils.isEmpty(location.getLat())) {
                intent.putExtra("SearchLat", Double.valueOf(location != null ? location.getLat() : ""));
                intent.putExtra("SearchLon", Double.valueOf(location != null ? location.getLon() : ""));
            }
            if (ActivityUtils.isActivityExistsInStack(NewMapHouseActivity.class)) {
                ActivityUtils.finishActivity(NewMapHouseActivity.class);
            }
            JumpActivity(intent);
        } else {
            // When the screen was launched with a true "isIndex" extra, the map is not opened and
            // the subclass hook handles the action instead.
            if (getIntent().getBooleanExtra("isIndex", false)) {
                onIndexMoreHook();
                return;
            }
            RequestLoaction location = GsonUtils.toBean(getLocationJson(), RequestLoaction.class);
            Intent intent = new Intent();
            intent.setClass(this, NewMapHouseActivity.class);
            intent.putExtra("HouseType", getHouseType());
            intent.putExtra("SearchType", location != null ? location.getSearchType() : 0);
            intent.putExtra("SearchId", location != null ? location.getSearchId() : 0);
            intent.putExtra("SearchSuperId", location != null ? location.getSearchSuperId() : 0);
            intent.putExtra("SearchName", location.getMetroName());
            if (!TextUtils.isEmpty(location.getLat())) {
                intent.putExtra("SearchLat", Double.valueOf(location != null ? location.getLat() : ""));
                intent.putExtra("SearchLon", Double.valueOf(location != null ? location.getLon() : ""));
            }
            if (ActivityUtils.isActivityExistsInStack(NewMapHouseActivity.class)) {
                ActivityUtils.finishActivity(NewMapHouseActivity.class);
            }
            JumpActivity(intent);
        }
    }

    /**
     * Empty hook invoked by MoreAction in place of opening the map when the "isIndex" extra is
     * true.
     */
    public void onIndexMoreHook() {
    }

    /**
     * Toggle pattern shared by the four filter buttons. Tapping the button whose menu is already
     * open closes the fragment and recomputes this label's state. Any other tap shows this
     * button's menu, switching menus if another one was open, and highlights this button. The
     * other labels are then recomputed so the button that was open loses its highlight. Example:
     * with the location menu open, tapping price switches the menu to price, and
     * updateLocationState reverts location if its label is still a default.
     */
    public void NHPriceAction(View v) {
        if (screenFragment.visible && screenFragment.menuId == v.getId()) {
            screenFragment.hide();
            updatePriceState();
        } else {
            screenFragment.show(v.getId());
            priceText.setTextColor(getResources().getColor(R.color.maincolor));
            priceArrow.setImageResource(R.mipmap.shuquan8);
        }


        updateHouseTypeState();
        updateLocationState();
        updateMoreState();
    }

    /**
     * Same toggle as NHPriceAction, applied to the house-type menu.
     */
    public void ScreenHouseTypeAction(View v) {
        if (screenFragment.visible && screenFragment.menuId == v.getId()) {
            screenFragment.hide();
            updateHouseTypeState();
        } else {
            screenFragment.show(v.getId());
            houseTypeText.setTextColor(getResources().getColor(R.color.maincolor));
            houseTypeArrow.setImageResource(R.mipmap.shuquan8);
        }


        updateMoreState();
        updateLocationState();
        updatePriceState();
    }

    /**
     * Same toggle as NHPriceAction, applied to the location menu.
     */
    public void ScreenLocationAction(View v) {
        if (screenFragment.visible && screenFragment.menuId == v.getId()) {
            screenFragment.hide();
            updateLocationState();
        } else {
            screenFragment.show(v.getId());
            locationText.setTextColor(getResources().getColor(R.color.maincolor));
            locationArrow.setImageResource(R.mipmap.shuquan8);
        }

        updateMoreState();
        updateHouseTypeState();
        updatePriceState();
    }

    /**
     * Same toggle as NHPriceAction, applied to the "more" menu.
     */
    public void ScreenMoreAction(View v) {
        if (screenFragment.visible && screenFragment.menuId == v.getId()) {
            screenFragment.hide();
            updateMoreState();
        } else {

            screenFragment.show(v.getId());
            moreText.setTextColor(getResources().getColor(R.color.maincolor));
            moreArrow.setImageResource(R.mipmap.shuquan8);
        }

        updateHouseTypeState();
        updateLocationState();
        updatePriceState();
    }

    /**
     * House type 5 opens the new-house search with no result expected. House type 4 opens
     * SearchJiangYuListActivity for result code 4. Every other type opens SearchHouseListActivity
     * for result code 101, passing the current search text as "keyWord". On API 21 and above the
     * search box is animated as the shared element named "Search", except in list mode 3, which
     * starts without a transition.
     */
    @SuppressLint("RestrictedApi")
    public void SearchAction(View v) {


        if (getHouseType() == 5) {
            Intent intent = new Intent(this, NewHouseSearchActivity.class);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, searchText, "Search");


                if (getListMode() != 3) {

                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);

                }
            } else {
                startActivity(intent);
            }
        } else if (getHouseType() == 4) {
            this.startActivityForResult(new Intent(this, SearchJiangYuListActivity.class), 4);
        } else {
            Intent intent = new Intent(this, SearchHouseListActivity.class);
            intent.putExtra("isIndex", false);
            intent.putExtra("HouseType", getHouseType());
            intent.putExtra("isMap", getListMode() == 3);
            intent.putExtra("keyWord", searchText.getText().toString());

            if (android.os.Build.VERSION.SDK_INT >= 21) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, searchText, "Search");


                if (getListMode() != 3) {
                    startActivityForResult(intent, 101, activityOptions.toBundle());
                } else {
                    startActivityForResult(intent, 101);
                }
            } else {
                startActivityForResult(intent, 101);
            }


        }
    }

    /**
     * The drop-down is closed first so the filter menu and the sort dialog are never open
     * together.
     */
    public void SortAction(View v) {
        screenFragment.hide();
        sortDialog.show();
    }

    @Override
    public void onValuesSelected(int tabIndex, int subTabIndex, int pageIndex) {
        // The last selection is stored so later code in this activity or its subclasses can read
        // it.
        this.tabIndex = tabIndex;
        this.subTabIndex = subTabIndex;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onScreenLocations(@NotNull ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean> selectedLocationList) {

    }

    /**
     * Dialog.create(), available from API 21, builds the dialog's content before the items are
     * set. On older versions only setSortItems runs.
     */
    public void showSortOptions(List<HouseScreenBean.DataBean.SortBean> sort) {
        if (android.os.Build.VERSION.SDK_INT >= 21)
            sortDialog.create();
        sortDialog.setSortItems(sort);
    }

    /**
     * Shows every part of the filter bar, applies the caller's visibility only to the bottom area,
     * and then notifies subclasses through onLayoutReady.
     */
    public void showScreenViews(int visibility) {
        findViewById(R.id.view_divider_line).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_housescreen_bottom).setVisibility(visibility);
        findViewById(R.id.rl_housescreen).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_housescreen).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_housescreen_mid).setVisibility(View.VISIBLE);

        onLayoutReady();
    }

    /**
     * Empty hook called after showScreenViews or setScreenVisibility changes the filter bar.
     */
    public void onLayoutReady() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Every primary finger-up anywhere on the screen hides the bubble. The event is still passed
     * on, so normal touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                bubbleLayout.setVisibility(View.GONE);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets the default labels, tags and icon visibility for the given list mode. List mode 3 also
     * reloads the cached filter options for the current house type. The final branch checks
     * getListMode() instead of type; initVariables passes getListMode(), so in that call both are
     * the same.
     */
    public void applyScreenType(int type) {
        if (type == 2) {
            houseTypeText.setText("均价");
            moreText.setText("综合排序");
            filterIcon.setVisibility(View.GONE);

            searchIcon.setVisibility(View.GONE);
        } else if (type == 3) {
            // The fragment is hidden and its mode is reset before cached options are replayed into
            // it.
            screenFragment.hide();
            screenFragment.setMode(getHouseType());

            String screenJson;
            if (getHouseType() == 5) {
                filterIcon.setVisibility(View.GONE);
                locationText.setText("区域");
                locationText.setTag(5);
                priceText.setText("价格");

                priceText.setTag(5);

                houseTypeText.setText("户型");
                houseTypeText.setTag(5);
                moreText.setText("更多");
                moreText.setTag(5);
                extraFilterLayout.setVisibility(View.VISIBLE);

                searchIcon.setVisibility(View.GONE);
                // Each house type has its own preference key: "NHhouseScreen" for 5,
                // "esfhouseScreen" for 2, and "czfhouseScreen" for any other type.
                screenJson = SPUtils.getInstance().getString("NHhouseScreen", "");

            } else {
                filterIcon.setVisibility(View.GONE);
                locationText.setText("位置区域");
                extraFilterLayout.setVisibility(View.GONE);

                houseTypeText.setText("户型报价");
                moreText.setText("更多筛选");
                if (getHouseType() == 2) {
                    screenJson = SPUtils.getInstance().getString("esfhouseScreen", "");

                } else {
                    screenJson = SPUtils.getInstance().getString("czfhouseScreen", "");
                }
            }
            // restore the cached screen options for this house type
            if (!screenJson.isEmpty()) {
                // A non-empty cache is parsed into HouseScreenBean and fed to the fragment as if
                // it had just been received. An empty cache leaves the fragment unchanged.
                HouseScreenBean houseScreen = GsonUtils.toBean(screenJson, HouseScreenBean.class);
                screenFragment.onHouseScreen(houseScreen);
            }
        } else if (type == 4) {

            houseTypeText.setText("租金");

            searchIcon.setVisibility(View.GONE);
        } else if (type == 5) {
            filterIcon.setVisibility(View.GONE);
            searchIcon.setImageResource(R.mipmap.kefunew);
            locationText.setText("区域");
            locationText.setTag(5);

            priceText.setText("价格");
            priceText.setTag(5);
            houseTypeText.setText("户型");
            houseTypeText.setTag(5);
            moreText.setText("更多");
            moreText.setTag(5);
            extraFilterLayout.setVisibility(View.VISIBLE);
        } else if (getListMode() == 10) {
            filterIcon.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
            locationText.setText("区域");

            priceText.setText("价格");

            houseTypeText.setText("户型");
            moreText.setText("建筑面积");
            extraFilterLayout.setVisibility(View.VISIBLE);
        }
        // House types 5, 1 and 10 leave the bubble untouched. For every other type the bubble ends
        // hidden on each path. The "isScreenOne" flag is cleared only on a first screen when
        // AppCommonUtils.isSplashShown is false.
        if (getHouseType() == 5 || getHouseType() == 1 || getHouseType() == 10) {
        } else {

            if (isFirstScreen) {
                boolean isShown = AppCommonUtils.isSplashShown;
                if (!isShown) {
                    bubbleLayout.setVisibility(View.GONE);
                    SPUtils.getInstance().put("isScreenOne", false);
                } else {
                    bubbleLayout.setVisibility(View.GONE);
                }
            } else {
                bubbleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Any change in the fragment's visibility closes the soft keyboard.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Unlike showScreenViews, this applies one visibility to three views and leaves ll_housescreen
     * and ll_housescreen_mid as they are.
     */
    public void setScreenVisibility(int visibility) {
        findViewById(R.id.view_divider_line).setVisibility(visibility);
        findViewById(R.id.ll_housescreen_bottom).setVisibility(visibility);
        findViewById(R.id.rl_housescreen).setVisibility(visibility);

        onLayoutReady();
    }

    @Override
    public void onScreenReset() {

    }

    /**
     * Each setter writes the label and then recomputes its highlight, so passing a default label
     * text returns that button to the unselected style.
     */
    public void setLocationText(String locations) {
        locationText.setText(locations);
        updateLocationState();
    }

    public void setHouseTypeText(String houseTypes) {
        houseTypeText.setText(houseTypes);
        updateHouseTypeState();
    }

    public void setPriceText(String prices) {
        priceText.setText(prices);
        updatePriceState();
    }

    public void setMoreText(String more) {
        moreText.setText(more);
        updateMoreState();
    }

    public void setSearchHint(String hint) {
        searchText.setHint(hint);
    }

    @Override
    public void onPriceHidden() {
        updatePriceState();
    }

    /**
     * Animates a view's layout height from from to to over 300 ms by writing each frame's value
     * into its layout params. The animation starts at from whatever the view's current height is.
     */
    public void animateHeight(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);

        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });

        animator.start();
    }

    /**
     * true collapses contentLayout from the y88 dimension to 0, but only when it is currently at
     * least that tall. false expands it from 0 to y88, but only when its measured height is 0 or
     * less. A repeated call in the same direction is skipped once the layout has passed the start
     * height.
     */
    public void toggleContentHeight(boolean isOpen) {
        if (isOpen) {

            if (contentLayout.getHeight() >= getResources().getDimensionPixelSize(R.dimen.y88)) {

                animateHeight(contentLayout, getResources().getDimensionPixelSize(R.dimen.y88), 0);
            }
        } else {

            if (contentLayout.getMeasuredHeight() <= 0) {
                animateHeight(contentLayout, 0, getResources().getDimensionPixelSize(R.dimen.y88));

            }
        }
    }

}
