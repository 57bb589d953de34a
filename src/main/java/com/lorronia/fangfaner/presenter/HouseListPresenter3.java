/*
 * Requests second-hand listing pages through getEsfList, with the request plus
 * AppCommonUtils.defaultParams, along two paths. onRefreshLoading cancels any earlier refresh,
 * drives the StateManager and optional SmartRefreshLayout taken from the layout constructor, and
 * passes non-empty pages to onHouseListMore. loadHouseList skips the state manager, passes every
 * parsed result or error to the view, then calls DataRequests.requestPage with the page index. The
 * layout constructor sets no request and the request constructor sets no state manager, so each
 * path needs its own constructor or setRequest.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseListCallback;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class HouseListPresenter3 extends BasePresenter {
    StateManager stateManager;
    /**
     * Set only when the layout is a SmartRefreshLayout, otherwise null, which is why every use is
     * null-checked.
     */
    SmartRefreshLayout refreshLayout;

    HouseRequstBean request;
    /**
     * Holds the latest refresh subscription so the next refresh can cancel it.
     */
    Disposable disposable;
    private HouseListCallback listView;

    public HouseListPresenter3(Object layout) {
        this.stateManager = getStateManage(layout);
        if (layout instanceof SmartRefreshLayout) {
            this.refreshLayout = (SmartRefreshLayout) layout;
        }
    }

    public HouseListPresenter3(HouseRequstBean request) {
        this.request = request;
    }

    public HouseListPresenter3 setRequest(HouseRequstBean request) {
        this.request = request;
        return this;
    }

    public void setListView(HouseListCallback listView) {
        this.listView = listView;
    }

    @Override
    public void onRefreshLoading(boolean showLoading) {
        // Disposing the earlier subscription keeps a slow older response from overwriting the
        // results of this refresh.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = HttpApi.getInstance().getEsfList(request).params(AppCommonUtils.defaultParams).execute(new StateAppCallBack<String>(stateManager, showLoading) {

            @Override
            public void onSuccessOk(String json) {
                // The refresh indicator is stopped before parsing, so it stops even when the
                // response turns out to be an error.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                HouseListBean houseResponseBean = GsonUtils.toBean(json, HouseListBean.class);
                if (houseResponseBean == null || houseResponseBean.getData() == null) {
                    stateManager.showError();
                } else {
                    // When data exists, getListData must not be null; an empty list shows the
                    // empty state and does not call the view.
                    if (houseResponseBean.getData().getListData().isEmpty()) {
                        stateManager.showEmpty();
                    } else {
                        stateManager.showContent();
                        if (listView != null) {
                            listView.onHouseListMore(houseResponseBean);
                        }
                    }
                }
            }

            @Override
            public void onEmpty() {
                // The empty case also stops the refresh and reports a count of zero through
                // showHouseCountTopToast.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                AppCommonUtils.showHouseCountTopToast(0);
            }
        });
    }

    public void loadHouseList() {
        HttpApi.getInstance().getEsfList(request).params(AppCommonUtils.defaultParams).execute(new AppCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // listView is not null-checked on this path, so setListView must run before
                // loadHouseList.
                listView.onHouseListError(e);
            }

            @Override
            public void onSuccess(String json) {
                HouseListBean houseResponseBean = GsonUtils.toBean(json, HouseListBean.class);
                // The bean is forwarded even when parsing returned null.
                listView.onHouseList(houseResponseBean);
                // Runs after every successful delivery, passing the page index just requested and
                // the constant 2.
                DataRequests.requestPage(request.getPageIndex(), 2);
            }
        });
    }


}
