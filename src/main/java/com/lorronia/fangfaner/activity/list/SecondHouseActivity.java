/*
 * Shows the type 2 house list with two paths over one shared houseRequest. A pull refresh resets
 * to page 1 and goes through secondRefreshHelper, and its result replaces the adapter data. Each
 * load-more raises the page index and is appended. The page index in that request is the only
 * record of how far paging has gone. A broadcast updates the follow flag of matching houses in
 * place.
 */
package com.lorronia.fangfaner.activity.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.presenter.HouseListPresenter3;
import com.lorronia.fangfaner.search.SearchKotlinActivity;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * House list for house type 2. Refreshes go through secondRefreshHelper; load-more pages go through
 * a new HouseListPresenter3 on each call.
 */
public class SecondHouseActivity extends HouseBaseActivity implements HouseListCallback {

    @Override
    public int getHouseType() {
        return 2;
    }

    @Override
    public void requestData() {
        // The index is raised before the request, and onHouseListError steps it back if the
        // request fails.
        houseRequest.setPageIndex(houseRequest.getPageIndex() + 1);
        HouseListPresenter3 listPresenter3 = new HouseListPresenter3(houseRequest);
        listPresenter3.setListView(this);
        listPresenter3.loadHouseList();
    }

    @Override
    public void SearchAction(View view) {
        Intent intent = new Intent(this, SearchKotlinActivity.class);
        // Tells the search screen to search type 2 houses.
        intent.putExtra("HouseType", 2);
        JumpActivity(intent);
    }

    @Override
    public void onHouseListError(ApiException errorMsg) {
        AppCommonUtils.setToastCenter();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(errorMsg.getMessage());
        // Steps the page back so a retry asks for the same page again.
        if (houseRequest.getPageIndex() > 1) {
            houseRequest.setPageIndex(houseRequest.getPageIndex() - 1);
        }
        houseAdapter.loadMoreFail();
    }

    @Override
    public void onHouseList(HouseListBean body) {
        // A response with no data object ends paging without adding anything.
        if (body.getData() == null) {
            houseAdapter.loadMoreEnd();
            return;
        }
        List<HouseListBean.DataBean.ListDataBean> listData = body.getData().getListData();
        // Full pages hold 20 items, so a shorter one is the last page. For example, 13 items ends
        // load-more while 20 leaves it open. The items are appended either way.
        if (listData.size() < 20) {
            houseAdapter.loadMoreEnd();
        } else {
            houseAdapter.loadMoreComplete();
        }
        houseAdapter.addData(listData);
    }

    @Override
    public void onHouseListMore(HouseListBean houseListBean) {
        // Replaces the list with the first page, stops the refresh spinner and shows the building
        // header from the same response.
        houseAdapter.setNewData(houseListBean.getData().getListData());
        refreshLayout.finishRefresh();
        showBuildingHeader(houseListBean.getData().getBuildingInfo());

        // The count toast appears only when this screen is on top, so a refresh finishing in the
        // background shows nothing.
        if (ActivityUtils.getTopActivity() instanceof SecondHouseActivity) {
            AppCommonUtils.showHouseCountTopToast(houseListBean.getPM().getTotalCount());
        }
    }

    @Override
    public void requestList(boolean showForced) {
        // Resets to page 1 and takes the city id from the launching intent, 0 if absent. Then it
        // hands the shared request to the refresh helper.
        tipLayout.setVisibility(View.GONE);
        houseRequest.setPageIndex(1);
        houseRequest.setCityID(getIntent().getIntExtra("CityID", 0));
        secondRefreshHelper.setRequest(houseRequest);
        secondRefreshHelper.setListView(this);
        secondRefreshHelper.onRefreshLoading(showForced);
    }

    @Override
    void applyBuildingIdSearch(int buildingId) {
        // A building filter keeps the other request fields and reloads from page 1 through
        // requestList.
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
        return SecondHouseActivity.this;
    }

    BroadcastReceiver houseFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast names the house id, and the follow flag is stored under that same id
            // as the extra key, defaulting to false.
            String id = intent.getStringExtra("houseId");
            if (!StringUtils.isEmpty(id)) {
                boolean isFollow = intent.getBooleanExtra(id, false);
                int count = houseAdapter.getData().size();

                for (int i = 0; i < count; i++) {
                    // Every item whose id matches gets the flag. Adapter positions count header
                    // views first, so with one header, index 3 is redrawn at position 4.
                    if (StringUtils.equals(id, String.valueOf(houseAdapter.getData().get(i).getID()))) {

                        houseAdapter.getData().get(i).setFollow(isFollow);

                        if (houseAdapter.getHeaderLayoutCount() > 0) {
                            houseAdapter.notifyItemChanged(houseAdapter.getHeaderLayoutCount() + i);
                        } else {
                            houseAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initData.
        unregisterReceiver(houseFollowReceiver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshESFList");
        registerReceiver(houseFollowReceiver, filter);
    }
}
