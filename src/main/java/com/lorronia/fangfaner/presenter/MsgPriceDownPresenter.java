/*
 * Loads a building's price-drop messages through getBuildingPriceDownMessages, sending the
 * RequstBuildingNewHouseBean held in request. It passes the parsed MsgPriceDownBean to the view
 * matching the request's house type: 2 for the MessageCallback view, 3 for the MessageView,
 * nothing otherwise. getHttpData() drives the state manager and reports page 1.
 * getHttpData(Dialog) reports the request's page index and reports parse failures to every view
 * that is set.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.MsgPriceDownBean;
import com.lorronia.fangfaner.entity.RequstBuildingNewHouseBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MessageCallback;
import com.lorronia.fangfaner.callback.MessageView;

public class MsgPriceDownPresenter extends BasePresenter {
    MessageView threeTypeView;
    MessageCallback twoTypeView;
    StateManager stateManager;
    /**
     * Replaced by setRequest. The callbacks read this field again on response, so a request
     * swapped mid-flight decides the routing.
     */
    RequstBuildingNewHouseBean request = new RequstBuildingNewHouseBean();
    boolean loading;

    public MsgPriceDownPresenter(Object activity) {
        stateManager = getStateManage(activity);
    }

    public void setTwoTypeView(MessageCallback twoTypeView) {
        this.twoTypeView = twoTypeView;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getBuildingPriceDownMessages(request).execute(new StateAppCallBack<String>(stateManager, loading) {
            @Override
            public void onSuccessOk(String result) {
                MsgPriceDownBean priceDownBean = GsonUtils.toBean(result, MsgPriceDownBean.class);
                // Content is shown only when the list has at least one entry; otherwise the state
                // manager shows its empty view.
                if (priceDownBean != null && priceDownBean.getData() != null && priceDownBean.getData().size() != 0) {
                    stateManager.showContent();
                    // The view for the current house type is called without a null check, so it
                    // must be set beforehand.
                    if (request.getHouseType() == 2) {
                        twoTypeView.onPriceDownMessage(priceDownBean, 1);
                    } else if (request.getHouseType() == 3) {
                        threeTypeView.showPriceDownMessage(priceDownBean, 1);
                    }
                } else {
                    stateManager.showEmpty();
                }
            }
        });
    }

    public void setThreeTypeView(MessageView threeTypeView) {
        this.threeTypeView = threeTypeView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRequest(RequstBuildingNewHouseBean request) {
        this.request = request;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getBuildingPriceDownMessages(request).execute(new AppCallBack<String>() {
            // This path handles onSuccess, whereas getHttpData() handles onSuccessOk.
            @Override
            public void onSuccess(String result) {
                MsgPriceDownBean priceDownBean = GsonUtils.toBean(result, MsgPriceDownBean.class);
                // An empty but non-null list is still delivered here with the request's page
                // index; only a null bean or null data counts as failure.
                if (priceDownBean != null && priceDownBean.getData() != null) {
                    if (request.getHouseType() == 2) {
                        twoTypeView.onPriceDownMessage(priceDownBean, request.getPageIndex());
                    } else if (request.getHouseType() == 3) {
                        threeTypeView.showPriceDownMessage(priceDownBean, request.getPageIndex());
                    }
                } else {
                    // Both views are told of the failure if set, independent of house type.
                    if (twoTypeView != null) {
                        twoTypeView.onMessageFailed();
                    }
                    if (threeTypeView != null) {
                        threeTypeView.onMessagesFailed();
                    }
                }
            }
        });
    }
}
