/*
 * Fetches a page of houses through getCzfListPage with AppCommonUtils.defaultParams, by two
 * routes. onRefreshLoading works through a StateManager and an optional SmartRefreshLayout, both
 * found from the object passed to the first constructor, and switches between empty, content and
 * error states. loadHouses hands the raw result or error to the listener. The request bean comes
 * from the second constructor or setRequest and is read each time a load runs.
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

public class HouseListPresenter extends BasePresenter
{
    private HouseListCallback listener;
    StateManager              stateManager;
    SmartRefreshLayout        refreshLayout;
    HouseRequstBean           request;

    /**
     * getStateManage derives the state manager from the object. If the object is also a
     * SmartRefreshLayout it is kept, so the refresh can be finished later; otherwise refreshLayout
     * stays null.
     */
    public HouseListPresenter(Object object)
    {
        stateManager = getStateManage(object);
        if (object instanceof SmartRefreshLayout)
        {
            refreshLayout = (SmartRefreshLayout) object;
        }
    }

    /**
     * Sets only the request and leaves stateManager and refreshLayout unset; loadHouses uses
     * neither of them.
     */
    public HouseListPresenter(HouseRequstBean requestBean)
    {
        this.request = requestBean;
    }

    public HouseListPresenter setRequest(HouseRequstBean request)
    {
        this.request = request;
        return this;
    }

    public void setListener(HouseListCallback listener)
    {
        this.listener = listener;
    }

    /**
     * The more flag goes to StateAppCallBack together with stateManager.
     */
    @Override
    public void onRefreshLoading(boolean more)
    {
        StateAppCallBack<String> appCallBack = new StateAppCallBack<String>(stateManager, more)
        {
            @Override
            public void onSuccessOk(String data)
            {
                // The refresh indicator is stopped before parsing, so it stops whether the page
                // turns out empty, full or unparseable.
                if (refreshLayout != null) refreshLayout.finishRefresh();
                HouseListBean dataBean = GsonUtils.toBean(data, HouseListBean.class);
                if (dataBean != null)
                {
                    // An empty list shows the empty state and skips the listener. A non-empty list
                    // shows content and goes to onHouseListMore.
                    if (dataBean.getData().getListData().isEmpty())
                    {
                        stateManager.showEmpty();
                    }
                    else
                    {
                        stateManager.showContent();
                        if (listener != null) listener.onHouseListMore(dataBean);
                    }
                }
                else
                {
                    stateManager.showError();
                }
            }

            @Override
            public void onEmpty()
            {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                // On the empty callback the refresh also ends, and the top toast reports a house
                // count of 0.
                AppCommonUtils.showHouseCountTopToast(0);
            }
        };
        HttpApi.getInstance().getCzfListPage(request)
                .params(AppCommonUtils.defaultParams).execute(appCallBack);
    }

    public void loadHouses()
    {
        AppCallBack<String> appCallBack = new AppCallBack<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                HouseListBean dataBean = GsonUtils.toBean(data, HouseListBean.class);
                // setListener must have been called before loadHouses, because the listener is
                // used without a null check. Unlike onRefreshLoading, the parsed bean is passed on
                // without a null check.
                listener.onHouseList(dataBean);
                // After the listener call, the request's current page index is passed to
                // DataRequests.requestPage together with 3.
                DataRequests.requestPage(request.getPageIndex(), 3);
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                // Errors reach the listener only after the base error handling has run.
                listener.onHouseListError(e);
            }
        };
        HttpApi.getInstance().getCzfListPage(request)
                .params(AppCommonUtils.defaultParams).execute(appCallBack);

    }

}
