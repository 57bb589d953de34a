/*
 * Loads a building's deal messages through getBuildingDealMessages by sending the
 * RequstBuildingNewHouseBean held in request. The parsed MsgDealBean goes to one of two views,
 * chosen by the request's house type. House type 2 goes to the MessageCallback view and 3 to the
 * MessageView; any other value delivers nothing. getHttpData() is the state-managed load and
 * always reports page 1. getHttpData(Dialog) reports the request's own page index and tells
 * whichever views are set when parsing fails.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.MsgDealBean;
import com.lorronia.fangfaner.entity.RequstBuildingNewHouseBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MessageCallback;
import com.lorronia.fangfaner.callback.MessageView;

public class MsgDealPresenter extends BasePresenter {
    MessageView threeTypeView;
    MessageCallback twoTypeView;
    StateManager stateManager;
    /**
     * Starts as an empty request so there is always something to send. setRequest replaces it, and
     * the callbacks read this field again when the response arrives, so a replacement made in
     * between changes the routing.
     */
    RequstBuildingNewHouseBean request = new RequstBuildingNewHouseBean();
    boolean loading;

    public MsgDealPresenter(Object activity) {
        stateManager = getStateManage(activity);
    }

    public void setTwoTypeView(MessageCallback twoTypeView) {
        this.twoTypeView = twoTypeView;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getBuildingDealMessages(request).execute(new StateAppCallBack<String>(stateManager, loading) {
            @Override
            public void onSuccessOk(String result) {
                MsgDealBean msgDealBean = GsonUtils.toBean(result, MsgDealBean.class);
                // A null bean, missing data or an empty list all switch the state manager to its
                // empty view, and no view callback runs.
                if (msgDealBean != null && msgDealBean.getData() != null && msgDealBean.getData().size() != 0) {
                    stateManager.showContent();
                    // Only the view for the current house type is called, so that one must be set;
                    // the other may stay null.
                    if (request.getHouseType() == 2) {
                        twoTypeView.onDealMessage(msgDealBean, 1);
                    } else if (request.getHouseType() == 3) {
                        threeTypeView.showDealMessage(msgDealBean, 1);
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

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getBuildingDealMessages(request).execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String result) {
                MsgDealBean msgDealBean = GsonUtils.toBean(result, MsgDealBean.class);
                // On this path only a null bean or null data counts as failure. An empty list is
                // still passed on with the request's page index.
                if (msgDealBean != null && msgDealBean.getData() != null) {
                    if (request.getHouseType() == 2) {
                        twoTypeView.onDealMessage(msgDealBean, request.getPageIndex());
                    } else if (request.getHouseType() == 3) {
                        threeTypeView.showDealMessage(msgDealBean, request.getPageIndex());
                    }
                } else {
                    // Each view that is set hears about the failure, whatever the house type.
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

    public void setRequest(RequstBuildingNewHouseBean request) {
        this.request = request;
    }
}
