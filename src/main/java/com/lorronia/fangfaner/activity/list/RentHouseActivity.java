/*
 * Shows a paged list of rental houses, with house type 3, on top of HouseBaseActivity. requestList
 * resets the request to page 1 and hands it to refreshHelper. requestData advances the page and
 * loads it through a HouseListPresenter, and onHouseList appends that page. onHouseListMore
 * replaces the whole list, ends the pull-to-refresh and shows the building header. The building
 * searches change the shared houseRequest and restart from page 1. Errors roll the page back.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.presenter.HouseListPresenter;
import com.lorronia.fangfaner.search.SearchKotlinActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

/**
 * 出租
 */
public class RentHouseActivity extends HouseBaseActivity implements HouseListCallback {

    @Override
    public void requestData() {
        // Advances before loading, so the first call after requestList asks for page 2. The city
        // id comes from the launching intent, with 0 if it is absent.
        houseRequest.setPageIndex(houseRequest.getPageIndex() + 1);
        int cityId = getIntent().getIntExtra("CityID", 0);
        houseRequest.setCityID(cityId);
        HouseListPresenter presenter = new HouseListPresenter(houseRequest);
        presenter.setListener(this);
        presenter.loadHouses();
    }

    @Override
    public void SearchAction(View view) {
        Intent intent = new Intent(this, SearchKotlinActivity.class);
        // Passes the same type code that getHouseType returns, 3.
        intent.putExtra("HouseType", 3);
        JumpActivity(intent);
    }

    @Override
    public void onHouseList(HouseListBean houseListBean) {
        // A response with no data body ends load-more, with nothing appended.
        if (houseListBean.getData() == null) {
            houseAdapter.loadMoreEnd();
            return;
        }
        int pageSize = 20;
        // A page shorter than 20 items is treated as the last page. Example: 13 items calls
        // loadMoreEnd. Exactly 20 calls loadMoreComplete, so the adapter may ask for another page.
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
        // The total-count toast is shown only while this screen is the top activity. A response
        // that arrives after another screen opens shows nothing.
        if (ActivityUtils.getTopActivity() instanceof RentHouseActivity){
            AppCommonUtils.showHouseCountTopToast(houseListBean.getPM().getTotalCount());
        }
    }

    @Override
    public void requestList(boolean isRefresh) {
        tipLayout.setVisibility(View.GONE);
        // Resetting to page 1 here is what makes requestData's increment start from page 2.
        houseRequest.setPageIndex(1);
        refreshHelper.setRequest(houseRequest);
        refreshHelper.setListener(this);
        refreshHelper.onRefreshLoading(isRefresh);
    }

    @Override
    void applyBuildingIdSearch(int buildingId) {
        // Sets the building filter on the shared request and reloads from page 1. Non-refresh mode
        // is passed to refreshHelper.
        houseRequest.setBuildingID(buildingId);
        requestList(false);
    }

    @Override
    void applyBuildingSearch(String toSearch) {
        houseRequest.setKeyWord(toSearch);
        requestList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHouseListError(ApiException apiException) {
        // Centres error toasts through both the app helper and ToastUtils' default maker.
        AppCommonUtils.setToastCenter();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
        ToastUtils.showShort(apiException.getMessage());
        // Steps the page back so a retry asks for the same page again.
        if (houseRequest.getPageIndex() > 1) {
            // Example: a failure while loading page 3 sets the index back to 2, so the next
            // requestData asks for 3 again. The index never drops below 1.
            houseRequest.setPageIndex(houseRequest.getPageIndex() - 1);
        }
        // Marks the load-more as failed, so the adapter can offer a retry.
        houseAdapter.loadMoreFail();
    }

    @Override
    public int getHouseType() {
        return 3;
    }

    @Override
    Activity getHostActivity() {
        return this;
    }
}
