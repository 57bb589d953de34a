/*
 * Shows houses on a Baidu map for the hosting HouseListFragmentActivity. It turns a zoom level and
 * center into a radius in AppCommonUtils.esfParams and a layer ID and coordinates on the
 * activity's requestBean. It then asks HouseMapPresenter for markers and draws each one from an
 * inflated view. The zoom range is split into bands at minZoomLevel and maxZoomLevel; crossing a
 * band clears the drawn markers. overlays and excludedCodes are shared by buildMarkers and
 * clearOverlays, so a code is drawn at most once until the next clear.
 */
package com.lorronia.fangfaner.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.HouseListFragmentActivity;
import com.lorronia.fangfaner.callback.HouseListView;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.MapHouseBean;
import com.lorronia.fangfaner.presenter.HouseMapPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 房源列表->地图模式
 */
public class HouseMapFragment extends SupportFragment implements HouseListView, BaiduMap.OnMapStatusChangeListener {
    MapView mapView;//地图
    HouseListFragmentActivity houseActivity;
    ProgressBar progressBar;

    HouseMapPresenter presenter = new HouseMapPresenter();

    public BaiduMap baiduMap;
    List<Overlay> overlays = new ArrayList<>();

    /**
     * previousZoom starts at 0, so the first call with a zoom of 14 or more always clears the
     * overlays; bands are below 14, 14 up to 16.5, and 16.5 or more.
     */
    private float previousZoom, minZoomLevel = 14, maxZoomLevel = 16.5f;
    private List<String> excludedCodes = new ArrayList<>();

    /**
     * Set by updateZoomRadius; onZoomCenterChanged reads it before updating, so it checks the
     * previous call's zoom.
     */
    private float currentZoom = 10f;

    public static HouseMapFragment newInstance() {
        return new HouseMapFragment();
    }

    /**
     * Must run before anything uses baiduMap; onCreateView calls it once per view.
     */
    public void initMapView(View parent) {
        progressBar = parent.findViewById(R.id.progressBar_horiz);
        mapView = parent.findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        //隐藏比例尺控件
        mapView.showScaleControl(false);
        //不显示指南针
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);// 设置地图是否允许俯视手势
        // 构造 MyLocationConfiguration
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false, null);
        // 设置定位图层配置
        baiduMap.setMyLocationConfiguration(config);
        baiduMap.setOnMapStatusChangeListener(this);
    }

    /**
     * 缩放级别或中心点变化：跨越图层级别时清除覆盖物，更新半径与图层后重新请求房源
     */
    public void onZoomCenterChanged(LatLng latLng, float zoomLevel) {
        // Example: 13.5 to 14.2 crosses into the middle band and clears the markers. 15 to 16
        // stays in the band and keeps them, and buildMarkers then skips codes already drawn.
        if (zoomLevel >= minZoomLevel && zoomLevel < maxZoomLevel) {
            if (previousZoom < minZoomLevel || previousZoom >= maxZoomLevel) {
                clearOverlays();
            }
        } else if (zoomLevel < minZoomLevel && currentZoom > 0) {
            if (previousZoom >= minZoomLevel) {
                clearOverlays();
            }
        } else if (zoomLevel >= maxZoomLevel) {
            if (previousZoom < maxZoomLevel) {
                clearOverlays();
            }
        }
        previousZoom = zoomLevel;
        updateZoomRadius(zoomLevel);
        houseActivity.requestBean.setLatitude(latLng.latitude);
        houseActivity.requestBean.setLongitude(latLng.longitude);
        // Runs after updateZoomRadius, so the request carries the layer ID and radius for the new
        // zoom.
        loadHouses();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        houseActivity = (HouseListFragmentActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_house_map, container, false);
        initMapView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must get the fragment's resume and pause calls to run and halt its
        // rendering.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The fragment is started again later with a new map, so its markers are dropped here.
        clearOverlays();
        // Turns off the location layer before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs only on the first visibility: it reuses a known location or starts locating, and
        // clears the flag so later visibility does not repeat this.
        if (houseActivity.firstLoad) {
            houseActivity.firstLoad = false;
            if (houseActivity.currentLocation != null) {
                houseActivity.onLocationReceived(houseActivity.currentLocation);
            } else {
                houseActivity.startLocation();
            }
        }
    }

    public void clearOverlays() {
        for (int i = 0; i < overlays.size(); i++) {
            overlays.get(i).remove();
        }
        // Clearing excludedCodes lets the same codes be drawn again after a zoom-band change.
        excludedCodes.clear();
        overlays.clear();
    }

    public void loadHouses() {
        progressBar.setVisibility(View.VISIBLE);
        presenter.setRequest(houseActivity.requestBean);
        presenter.setListener(this);
        // The presenter gets the progress bar and the layer ID that updateZoomRadius last set.
        presenter.loadMapMarkers(progressBar, houseActivity.requestBean.getLayerId());
    }

    /**
     * Examples: 11 gives 40 and 13 gives 20, both on layer 1. In layer 2, 14.5 gives 8, 15.2 gives
     * 5, 15.8 gives 4 and 16.2 gives 3. In layer 5, 16.5 gives 2, exactly 17.5 gives 1.5, 18 and
     * 19 give 1, 20 gives 0.5 and 21 gives 0.2. Only -1 selects layer 4; 0 or any other negative
     * matches no branch and leaves the old radius and layer.
     */
    public void updateZoomRadius(float zoomLevel) {
        currentZoom = zoomLevel;
        if (zoomLevel > 0 && zoomLevel <= 12) {
            AppCommonUtils.esfParams.put("Radius", "40");
            houseActivity.requestBean.setLayerId(1);
        } else if (zoomLevel > 12 && zoomLevel < minZoomLevel) {
            AppCommonUtils.esfParams.put("Radius", "20");
            houseActivity.requestBean.setLayerId(1);
        } else if (zoomLevel >= minZoomLevel && zoomLevel < maxZoomLevel) {
            // 介于最小与最大级别之间，按缩放级别设置半径
            if (zoomLevel > minZoomLevel + 2) {
                AppCommonUtils.esfParams.put("Radius", "3");
            } else if (zoomLevel > minZoomLevel + 1.5 && zoomLevel <= minZoomLevel + 2) {
                AppCommonUtils.esfParams.put("Radius", "4");
            } else {
                if (zoomLevel > minZoomLevel + 1 && zoomLevel <= minZoomLevel + 1.5) {
                    AppCommonUtils.esfParams.put("Radius", "5");
                } else {
                    AppCommonUtils.esfParams.put("Radius", "8");
                }
            }
            houseActivity.requestBean.setLayerId(2);
        } else if (zoomLevel >= maxZoomLevel && zoomLevel <= 18.4f) {
            if (zoomLevel < 17.5f) {
                AppCommonUtils.esfParams.put("Radius", "2");
            } else if (zoomLevel == 17.5f) {
                AppCommonUtils.esfParams.put("Radius", "1.5");
            } else {
                AppCommonUtils.esfParams.put("Radius", "1");
            }
            houseActivity.requestBean.setLayerId(5);
        } else if (zoomLevel > 18.4f && zoomLevel <= 19.2f) {
            AppCommonUtils.esfParams.put("Radius", "1");
            houseActivity.requestBean.setLayerId(5);
        } else if (zoomLevel > 19.2f && zoomLevel <= 20) {
            AppCommonUtils.esfParams.put("Radius", "0.5");
            houseActivity.requestBean.setLayerId(5);
        } else if (zoomLevel > 20) {
            AppCommonUtils.esfParams.put("Radius", "0.2");
            houseActivity.requestBean.setLayerId(5);
        } else if (zoomLevel == -1) {
            AppCommonUtils.esfParams.put("Radius", "8");
            houseActivity.requestBean.setLayerId(4);
        }
    }

    @Override
    public void showHouseList(HouseListBean bean, boolean more) {

    }

    @Override
    public void appendHouseList(HouseListBean bean, boolean more) {

    }

    @Override
    public void showMapHouses(MapHouseBean bean) {
        AppCommonUtils.showVisibleHouseToast(bean.getPM().getTotalCount());
        // Keeps the added overlays so clearOverlays can remove them from the map later.
        overlays.addAll(baiduMap.addOverlays(buildMarkers(bean, 1)));
    }

    @Override
    public void appendMapHouses(MapHouseBean bean) {

    }

    @Override
    public void showMapHouseDetail(MapHouseBean bean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @SuppressLint("SetTextI18n")
    public List<OverlayOptions> buildMarkers(MapHouseBean bean, int layoutId) {

        List<OverlayOptions> builders = new ArrayList<>();
        // One marker view is inflated and reused; fromView snapshots it for each marker, so the
        // texts must be set before each icon is built.
        View mWindow = LayoutInflater.from(houseActivity).inflate(R.layout.map_marker_cell, null);
        TextView tv_marker_text = mWindow.findViewById(R.id.tv_marker_text);
        QMUIFontFitTextView tv_marker_desc = mWindow.findViewById(R.id.tv_marker_desc);
        List<MapHouseBean.DataBean> dataBean = bean.getData();
        for (int i = 0; i < dataBean.size(); i++) {
            Bundle b = new Bundle();
            b.putInt("layoutid", layoutId);
            b.putDouble("Lat", dataBean.get(i).getLatitude());
            b.putDouble("Lon", dataBean.get(i).getLongitude());
            b.putString("mapCode", dataBean.get(i).getCode());
            tv_marker_text.setText(dataBean.get(i).getName());
            int houseType = houseActivity.getHouseType();
            // houseType 2 shows the formatted average price with its unit; other types show the
            // house count.
            if (houseType == 2) {
                tv_marker_desc.setText(AppCommonUtils.formatNumber(dataBean.get(i).getAvgPrice()) + dataBean.get(i).getUnit());
            } else {
                tv_marker_desc.setText(dataBean.get(i).getHouseCount() + "套");
            }
            OverlayOptions mo = new MarkerOptions().position(new LatLng(dataBean.get(i).getLatitude(), dataBean.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromView(mWindow)).extraInfo(b).animateType(MarkerOptions.MarkerAnimateType.none);
            // A code already drawn, or repeated within the same response, is not added again.
            if (!excludedCodes.contains(dataBean.get(i).getCode())) {
                builders.add(mo);
                excludedCodes.add(dataBean.get(i).getCode());
            }
        }
        return builders;
    }

    //地图移动到某一中心点
    public void moveMapCenter(LatLng mapCenter, float mMaxZoomLevel) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mapCenter);
        // The zoom is applied only when positive; a null center reuses the current map status, so
        // the map does not move.
        if (mMaxZoomLevel > 0) {
            builder.zoom(mMaxZoomLevel);
        }
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(mapCenter != null ? builder.build() : baiduMap.getMapStatus());
        if (baiduMap != null) {
            baiduMap.animateMapStatus(msUpdate);
        }
    }

}
