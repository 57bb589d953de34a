/*
 * Base activity that prepares a single-shot location client, asks for phone, location and storage
 * permissions, and forwards location fixes to subclass hooks. initVariables builds the client;
 * when permissions are missing it requests them and rebuilds the client once they are granted. The
 * locationRequested flag lets a startLocation call made before the grant take effect afterwards.
 * Each fix stops the client, reports GPS or network coordinates through DataRequests and calls
 * onLocationReceived, while any other result goes to onLocationError. When the user is not logged
 * in, OneKeyLoginManager is initialised and pre-started only once permissions are in place.
 */
package com.lorronia.fangfaner;

import android.Manifest;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;

import java.util.List;

public abstract class BaseLoctionActivity extends BaseActivity {
    /**
     * Replaced with a new instance in both permission branches; startLocation, stopLocation and
     * resumeLocation act on whichever instance is current.
     */
    LocationClient locationClient;

    /**
     * The same listener is registered on every client this class creates, so results from any of
     * them reach the same hooks.
     */
    private LocationReceiver locationListener = new LocationReceiver();
    /**
     * Set by startLocation and resumeLocation and never cleared here; it remembers a start request
     * that arrived while permission was still pending.
     */
    private boolean locationRequested;

    /**
     * All five must already be granted to skip the request; if any one is missing, the whole set
     * is requested.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initVariables(Bundle savedInstanceState) {
        locationClient = new LocationClient(BaseApplication.getInstance());
        locationClient.registerLocationListener(locationListener);
        locationClient.setLocOption(buildLocationOption());
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Stops the client built before the grant and replaces it, so location
                            // runs on a client created with permissions in place; it starts only
                            // if a start was already asked for.
                            locationClient.stop();
                            locationClient = new LocationClient(BaseApplication.getInstance());
                            locationClient.registerLocationListener(locationListener);
                            locationClient.setLocOption(buildLocationOption());
                            if (locationRequested) {
                                locationClient.start();
                            }
                            if (!AppCommonUtils.isLoggedIn()) {
                                OneKeyLoginManager.getInstance().init();
                                OneKeyLoginManager.getInstance().PreInitiaStart();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // Any denial, permanent or not, shows a dialog pointing the user to
                            // the app's permission settings.
                            AppCommonUtils.showPermissionSettingsDialog(BaseLoctionActivity.this, "在设置-应用-房范儿-权限中开启电话,定位，存储权限，以正常使用拨号，地图，等功能");
                        }
                    })
                    //传入一个Function回调
                    .rationale((activity, shouldRequest) -> {
                        // After a refusal, the request is repeated rather than abandoned.
                        shouldRequest.again(true); //当用户拒绝后再次请求授权
                    })
                    .request();
        } else {
            locationClient = new LocationClient(BaseApplication.getInstance());
            locationClient.registerLocationListener(locationListener);
            locationClient.setLocOption(buildLocationOption());
            if (!AppCommonUtils.isLoggedIn()) {
                OneKeyLoginManager.getInstance().init();
                OneKeyLoginManager.getInstance().PreInitiaStart();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped on every destroy; stopLocation checks for a null client, so this also works if
        // locating never started.
        stopLocation();
    }

    /**
     * 无网络时弹窗提示
     */
    public void isNetWorkDialog() {
        if (!NetworkUtils.isConnected()) {
            AppCommonUtils.showToastOrDialog(this, "暂无网络，请稍后再试");
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        locationRequested = true;
        if (null != locationClient) {
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stop();
        }
    }

    /**
     * Same steps as startLocation: marks the request and starts the current client if one exists.
     */
    public void resumeLocation() {
        locationRequested = true;
        if (null != locationClient) {
            locationClient.start();
        }
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locationCode = location.getLocType();
            // The client is stopped after every result.
            stopLocation();
            // Only GPS and network fix types count as success; every other type, including
            // failures, is passed as its description text to onLocationError.
            if (locationCode == BDLocation.TypeGpsLocation || locationCode == BDLocation.TypeNetWorkLocation) {
                DataRequests.reportLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                onLocationReceived(location);
            } else {
                onLocationError(location.getLocTypeDescription());
            }
        }
    }

    /**
     * 配置定位参数
     */
    public LocationClientOption buildLocationOption() {
        LocationClientOption option = new LocationClientOption();
        /**
         * 设置定位模式
         * 定位模式，Hight_Accuracy高精度、Battery_Saving低功耗、Device_Sensors仅使用设备
         */
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);

        /**
         * 可选，设置返回经纬度坐标类型，默认gcj02
         * gcj02：国测局坐标；
         * bd09ll：百度经纬度坐标；
         * bd09：百度墨卡托坐标；
         * 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
         */
        option.setCoorType("bd09ll");

        /**
         * 可选，设置发起定位请求的间隔，int类型，单位ms
         * 如果设置为0，则代表单次定位，即仅定位一次
         * 默认为0
         */
        option.setScanSpan(0);
        /**
         * 可选，设置是否使用gps，默认false
         * 使用高精度和仅用设备两种定位模式的，参数必须设置为true
         */
        option.setOpenGps(true);

        /**
         * 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
         */
        option.setLocationNotify(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);

        // Asks for address details with each fix, so subclasses can read them from the BDLocation
        // passed to onLocationReceived.
        option.setIsNeedAddress(true);

        return option;
    }

    /**
     * 接收定位成功事件
     * @param location
     */
    public void onLocationReceived(BDLocation location) {
    }

    /**
     * 接收定位失败事件
     * @param errorText
     */
    public void onLocationError(String errorText) {
    }

}
