/*
 * Shows another paged house list, with house type 3, on HouseBaseActivity, using the same flow as
 * the rental list. requestList resets to page 1 with the intent's city id and hands off to
 * refreshHelper. requestData advances the page and loads it through a presenter. onHouseList
 * appends pages of up to 10 items, and onHouseListMore replaces the list. On errors, the page
 * index is rolled back and load-more is marked complete.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.presenter.HouseListPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class RentTwoHouseListActivity extends HouseBaseActivity implements HouseListCallback {

    @Override
    public void requestData() {
        // The city id is not set here. The request keeps the value that requestList last wrote
        // into the shared houseRequest.
        houseRequest.setPageIndex(houseRequest.getPageIndex() + 1);
        HouseListPresenter presenter = new HouseListPresenter(houseRequest);
        presenter.setListener(this);
        presenter.loadHouses();
    }

    @Override
    public void onHouseList(HouseListBean houseListBean) {
        if (houseListBean.getData() == null) {
            houseAdapter.loadMoreEnd();
            return;
        }
        // This list pages by 10. Example: 7 items ends load-more, while 10 items allows another
        // request.
        int pageSize = 10;
        if (houseListBean.getData().getListData().size() < pageSize) {
            houseAdapter.loadMoreEnd();
        } else {
            houseAdapter.loadMoreComplete();
        }
        houseAdapter.addData(houseListBean.getData().getListData());
    }

    @Override
    public void onHouseListMore(HouseListBean houseListBean) {
        houseAdapter.setNewData(houseListBean.getData().getListData());
        refreshLayout.finishRefresh();
        showBuildingHeader(houseListBean.getData().getBuildingInfo());
        // The count toast is shown only when this activity is on top.
        if (ActivityUtils.getTopActivity() instanceof RentTwoHouseListActivity){
            AppCommonUtils.showHouseCountTopToast(houseListBean.getPM().getTotalCount());
        }
    }

    @Override
    public void requestList(boolean isRefresh) {
        houseRequest.setPageIndex(1);
        // Reads CityID on every reset, with 0 if the intent lacks it, so searches and refreshes
        // keep the launch city.
        int cityId = getIntent().getIntExtra("CityID", 0);
        houseRequest.setCityID(cityId);
        refreshHelper.setRequest(houseRequest);
        refreshHelper.setListener(this);
        refreshHelper.onRefreshLoading(isRefresh);
    }

    @Override
    void applyBuildingIdSearch(int buildingId) {
        // Adds the building filter and restarts from page 1.
        houseRequest.setBuildingID(buildingId);
        requestList(false);
    }

    @Override
    void applyBuildingSearch(String toSearch) {
        // Sets the keyword on the same request, so it combines with any building id already set,
        // then restarts from page 1.
        houseRequest.setKeyWord(toSearch);
        requestList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHouseListError(ApiException apiException) {
        AppCommonUtils.setToastCenter();
        ToastUtils.showShort(apiException.getMessage());
        // A failed load-more goes back to the page it advanced from, so the retry asks for the same page.
        if (houseRequest.getPageIndex() > 1) {
            houseRequest.setPageIndex(houseRequest.getPageIndex() - 1);
        }
        // Calls loadMoreComplete rather than loadMoreFail, so the adapter may ask again for the
        // rolled-back page.
        houseAdapter.loadMoreComplete();
    }

    @Override
    public int getHouseType() {
        // Uses the same type code, 3, as the rental list.
        return 3;
    }

    @Override
    Activity getHostActivity() {
        return this;
    }
}
