/*
 * Hosts the house list and the house map as fragments in one container, and shares a single
 * request object and the last location fix between them. Filter broadcasts tint the filter icon,
 * update the tab labels and refresh the list when the list fragment is on top. Search results
 * either change the filter panel's selection or set a building id or keyword on requestBean and
 * refresh the list. Location fixes are always cached. They recenter the map only while the map
 * fragment is on top, and they ask before switching when the fix is in a different city from the
 * saved one.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.fragment.HouseListFragment;
import com.lorronia.fangfaner.fragment.HouseMapFragment;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/**
 * 房源列表
 */
public class HouseListFragmentActivity extends ScreenSupportActivity {

    /**
     * Holds the last fix so LoctionAction can reuse it instead of locating again.
     */
    public BDLocation currentLocation;                  //当前定位
    private HouseListFragment listFragment;             //列表界面
    public HouseMapFragment mapFragment;                //地图界面
    /**
     * Holds the list's request state. Search results, location fixes and updateMyLocation write
     * the building id, keyword and coordinates into it.
     */
    public HouseRequstBean requestBean = new HouseRequstBean();  //列表请求体
    public boolean firstLoad = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_houselist_fragment;
    }

    /**
     * 切换列表
     */
    public void HouseListAction(View view) {
        // Going back pops the top fragment, which returns from the map to the list.
        onBackPressedSupport();
    }

    /**
     * 定位点击事件
     */
    public void LoctionAction(View view) {
        if (currentLocation == null) {
            startLocation();
        } else {
            // Replays the cached fix through the normal handler, so the map recenters without
            // waiting for a new one.
            onLocationReceived(currentLocation);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mapFragment = HouseMapFragment.newInstance();
        // After recreation the fragment manager restores the root fragment, so a new list fragment
        // is only loaded on first creation; otherwise the restored ones are looked up by their tags.
        if (savedInstanceState == null) {
            listFragment = HouseListFragment.newInstance();
            loadRootFragment(R.id.fragment_container, listFragment);
        } else {
            listFragment = (HouseListFragment) getSupportFragmentManager().findFragmentByTag(HouseListFragment.class.getName());
            HouseMapFragment restoredMap = (HouseMapFragment) getSupportFragmentManager().findFragmentByTag(HouseMapFragment.class.getName());
            if (restoredMap != null) mapFragment = restoredMap;
        }
        // Sets the house type on the request once, from getHouseType().
        requestBean.setHouseType(getHouseType());
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.updateList");
        registerReceiver(updateReceiver, filter);
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.updateList")) {
                String TITTLE = intent.getStringExtra("tittle");
                String sort = AppCommonUtils.defaultParams.urlParamsMap.get("Sort");
                // The Sort parameter is read as an integer, and an empty or blank value counts as
                // 0. For example, "" gives 0 and the main background tint, while "2" gives the
                // main colour tint, which shows that a sort is active.
                int filterType = Integer.valueOf(StringUtils.isTrimEmpty(sort) ? "0" : sort);
                if (filterType > 0) {
                    if (filterIcon != null) filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                } else {
                    if (filterIcon != null) filterIcon.setColorFilter(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                }
                // getHouseType() always returns 2 here, so in practice the list refreshes whenever
                // the list fragment is on top. The labels below are updated either way.
                if (getHouseType() == 2 && getTopFragment() instanceof HouseListFragment) {
                    if (listFragment != null) listFragment.refresh(false);
                }
                screenFragment.hide();
                String menu = intent.getStringExtra("ScreenType");
                if (StringUtils.equals(menu, "Loction")) {
                    setLocationText(TITTLE);
                } else if (StringUtils.equals(menu, "Price")) {
                    setPriceText(TITTLE);
                } else if (StringUtils.equals(menu, "SortOrMore")) {
                    setMoreText(TITTLE);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            handleSearchResult(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    /**
     * 定位结果回调，地图界面时移动到城市中心并更新我的位置
     * @param location 当前地址
     */
    @Override
    public void onLocationReceived(BDLocation location) {
        // The fix is cached before the early returns, so it is kept even while the list is
        // showing.
        currentLocation = location;
        if (mapFragment == null) return;
        if (!(getTopFragment() instanceof HouseMapFragment)) return;

        String city = SPUtils.getInstance().getString("city_name");
        requestBean.setLatitude(location.getLatitude());
        requestBean.setLongitude(location.getLongitude());
        double mylat = location.getLatitude(), mylng = location.getLongitude();
        String City_Lat = SPUtils.getInstance().getString("City_Lat");
        String City_Lon = SPUtils.getInstance().getString("City_Lon");
        // Uses the saved city centre when it is set and falls back to the fix's own coordinates
        // when it is blank. The map then opens at defaultZoom - 2, which is 12.
        double lat = StringUtils.isTrimEmpty(City_Lat) ? mylat : Double.parseDouble(City_Lat);
        double lng = StringUtils.isTrimEmpty(City_Lon) ? mylng : Double.parseDouble(City_Lon);
        mapFragment.moveMapCenter(new LatLng(lat, lng), defaultZoom - 2.0f);
        // If the fix's city name does not contain the saved city name, the user chooses. Cancel
        // stays on the city centre at detailZoom + 1, which is 17.5, and reports that change to
        // the map. The positive button moves to the user's own position.
        if (!location.getCity().contains(city)) {
            new AlertDialog.Builder(this)
                    .setMessage("当前定位城市为" + location.getCity())
                    .setNegativeButton("取消", (dialog, which) -> {
                                mapFragment.moveMapCenter(new LatLng(lat, lng), detailZoom + 1.0f);
                                mapFragment.onZoomCenterChanged(new LatLng(lat, lng), detailZoom + 1.0f);
                            }
                    )
                    .setPositiveButton("切换到" + location.getCity(), (dialog, which) ->
                            updateMyLocation())
                    .create()
                    .show();
        } else {
            updateMyLocation();
        }

    }

    /**
     * Needs both currentLocation and mapFragment to be set. It draws the location marker from the
     * fix's radius and direction, copies the coordinates into requestBean, and recenters at the
     * map's current zoom so the user's zoom is kept.
     */
    public void updateMyLocation() {
        MyLocationData data = new MyLocationData.Builder().accuracy(currentLocation.getRadius())
                .direction(currentLocation.getDirection())
                .latitude(currentLocation.getLatitude()).longitude(currentLocation.getLongitude()).build();
        mapFragment.baiduMap.setMyLocationData(data);
        requestBean.setLatitude(currentLocation.getLatitude()).setLongitude(currentLocation.getLongitude());
        mapFragment.moveMapCenter(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), mapFragment.baiduMap.getMapStatus().zoom);
        // After the camera moves, the map fragment is told the new centre and zoom.
        mapFragment.onZoomCenterChanged(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), mapFragment.baiduMap.getMapStatus().zoom);
    }

    /**
     * 处理搜索界面传递过来的数据
     */
    public void handleSearchResult(Intent data) {
        int id = data.getIntExtra("SearchId", 0);
        // When SearchSuperId is missing it is 4. Only the second-level cases use it, as the parent
        // index for applyIndexes.
        int superId = data.getIntExtra("SearchSuperId", 4);
        String name = data.getStringExtra("SearchName");
        int searchType = data.getIntExtra("SearchType", 0);
        // Cases 1 to 4 clear the search text, building id and keyword, then only change the filter
        // panel's selection: area cases pass 0 and business-district cases pass 1. Cases 5 and 6
        // set either a building id or a keyword, clear the other one, and refresh the list. Any
        // other type changes nothing.
        switch (searchType) {
            case 1://点击一级 区域搜索
                getSearchView().setText("");
                requestBean.setBuildingID(0);
                requestBean.setKeyWord("");
                screenFragment.applyDefaultIndexes(0,id);
                break;
            case 2://点击二级级区域搜索
                getSearchView().setText("");
                requestBean.setBuildingID(0);
                requestBean.setKeyWord("");
                screenFragment.applyIndexes(0,id,superId);
                break;
            case 3: //点击商圈搜索
                getSearchView().setText("");
                requestBean.setBuildingID(0);
                requestBean.setKeyWord("");
                screenFragment.applyDefaultIndexes(1,id);
                break;
            case 4: //点击二级级商圈搜索
                getSearchView().setText("");
                requestBean.setBuildingID(0);
                requestBean.setKeyWord("");
                screenFragment.applyIndexes(1,id,superId);
                break;
            case 5: //点击小区搜索
                getSearchView().setText(name);
                requestBean.setKeyWord("");
                requestBean.setBuildingID(id);
                listFragment.refresh(false);
                break;
            case 6:
                requestBean.setBuildingID(0);
                getSearchView().setText(name);
                requestBean.setKeyWord(name);
                listFragment.refresh(false);
                break;
        }
    }

    @Override
    public int getHouseType() {
        return 2;
    }

    @Override
    public int getListMode() {
        return 1;
    }

    @Override
    public NewHouseListRequest getSearchRequest() {
        return null;
    }

    /**
     * defaultZoom - 2 is used for the city overview, and detailZoom + 1 when the user stays in the
     * saved city.
     */
    private float defaultZoom = 14f, detailZoom = 16.5f;

}
