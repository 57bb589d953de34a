/*
 * Receives house-list and map-house data, either to replace or to append to what is shown, plus
 * map-house details and API errors. The interface also carries a signal to hide loading; list
 * updates carry a clear flag.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.MapHouseBean;
import com.zhouyou.http.exception.ApiException;

public interface HouseListView {
    void showHouseList(HouseListBean data, boolean clear);

    void showMapHouses(MapHouseBean data);

    void appendHouseList(HouseListBean data, boolean clear);

    void appendMapHouses(MapHouseBean data);

    void showMapHouseDetail(MapHouseBean data);

    void hideLoading();

    void onError(ApiException e);
}
