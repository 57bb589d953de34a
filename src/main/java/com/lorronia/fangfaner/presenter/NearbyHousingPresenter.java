/*
 * Runs two lookups for the latitude and longitude given at construction. loadNearbyHousing asks
 * for nearby buildings and passes a NearbyHousingBean to onNearbyHousing. getHttpData asks for
 * nearby houses and passes an IndexNearHouseBean to onNearHouse. Both skip delivery when the
 * callback is null, and neither overrides error handling.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.lorronia.fangfaner.entity.IndexNearHouseBean;
import com.lorronia.fangfaner.entity.NearbyHousingBean;

public class NearbyHousingPresenter extends BasePresenter {

    double latitude;
    double longitude;
    HomePageCallback callback;

    public NearbyHousingPresenter(double latitude, double longitude, HomePageCallback callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    public void loadNearbyHousing() {
        HttpApi.getInstance()
                .getNearBuildings("" + latitude, "" + longitude)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (callback != null) {
                            // The parsed bean goes to the callback with no null check of its own.
                            callback.onNearbyHousing(GsonUtils.toBean(s, NearbyHousingBean.class));
                        }

                    }
                });
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance()
                .getNearHouse("" + latitude, "" + longitude)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (callback != null) {
                            callback.onNearHouse(GsonUtils.toBean(s, IndexNearHouseBean.class));
                        }
                    }
                });
    }

}
