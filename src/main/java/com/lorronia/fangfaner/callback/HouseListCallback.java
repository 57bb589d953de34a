package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.HouseListBean;
import com.zhouyou.http.exception.ApiException;

/**
 * House list pages: the first page, later pages and errors.
 */
public interface HouseListCallback {
    void onHouseListMore(HouseListBean bean);

    void onHouseList(HouseListBean bean);

    void onHouseListError(ApiException e);
}
