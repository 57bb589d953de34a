/*
 * Another type 2 house list with refresh and paging sharing one houseRequest. Page 1 comes through
 * secondRefreshHelper and replaces the data, while later pages come through a new presenter each
 * time and are appended.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.presenter.HouseListPresenter3;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * House list for house type 2 with the same paging rules. It keeps no follow receiver and does not
 * touch tipLayout on refresh.
 */
public class SecondTwoHouseListActivity extends HouseBaseActivity implements HouseListCallback {

    @Override
    public int getHouseType() {
        return 2;
    }

    @Override
    public void requestData() {
        // Raised before the request and stepped back in onHouseListError on failure.
        houseRequest.setPageIndex(houseRequest.getPageIndex() + 1);
        HouseListPresenter3 listPresenter3 = new HouseListPresenter3(houseRequest);
        listPresenter3.setListView(this);
        listPresenter3.loadHouseList();
    }

    @Override
    public void onHouseListError(ApiException errorMsg) {
        AppCommonUtils.setToastCenter();
        ToastUtils.showShort(errorMsg.getMessage());
        // After an error, load-more is marked complete rather than failed, and the page index
        // steps back so the next load-more asks for the same page again.
        if (houseRequest.getPageIndex() > 1) {
            houseRequest.setPageIndex(houseRequest.getPageIndex() - 1);
        }
        houseAdapter.loadMoreComplete();
    }

    @Override
    public void onHouseList(HouseListBean body) {
        // Missing data ends paging. Otherwise a page under 20 items, such as 7, ends it, while a
        // full page of 20 keeps it open.
        if (body.getData() == null) {
            houseAdapter.loadMoreEnd();
            return;
        }
        List<HouseListBean.DataBean.ListDataBean> listData = body.getData().getListData();
        if (listData.size() < 20) {
            houseAdapter.loadMoreEnd();
        } else {
            houseAdapter.loadMoreComplete();
        }
        houseAdapter.addData(listData);
    }

    @Override
    public void onHouseListMore(HouseListBean houseListBean) {
        // Puts the first page in place, stops the refresh and shows the building header.
        houseAdapter.setNewData(houseListBean.getData().getListData());
        refreshLayout.finishRefresh();
        showBuildingHeader(houseListBean.getData().getBuildingInfo());

        // Shows the total count toast only while this screen is on top.
        if (ActivityUtils.getTopActivity() instanceof SecondTwoHouseListActivity) {
            AppCommonUtils.showHouseCountTopToast(houseListBean.getPM().getTotalCount());
        }
    }

    @Override
    public void requestList(boolean showForced) {
        // Starts over at page 1 with the city id from the intent, default 0.
        houseRequest.setPageIndex(1);
        houseRequest.setCityID(getIntent().getIntExtra("CityID", 0));
        secondRefreshHelper.setRequest(houseRequest);
        secondRefreshHelper.setListView(this);
        secondRefreshHelper.onRefreshLoading(showForced);
    }

    @Override
    void applyBuildingIdSearch(int buildingId) {
        // Both filters reload from page 1 through requestList.
        houseRequest.setBuildingID(buildingId);
        requestList(false);
    }

    @Override
    void applyBuildingSearch(String name) {
        houseRequest.setKeyWord(name);
        requestList(false);
    }

    @Override
    Activity getHostActivity() {
        return SecondTwoHouseListActivity.this;
    }
}
