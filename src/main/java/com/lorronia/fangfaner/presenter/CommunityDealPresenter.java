/*
 * Loads a page of building transaction records for type, pageIndex and pageSize through
 * getBuildingTransactionRecord and passes the CommunityDealBean to a CommunityDealCallback. The
 * no-argument path reports failure through the StateManager from the constructor, while the Dialog
 * path reports it through the listener's showError. type, pageIndex and pageSize stay 0 until
 * their setters run, and each is read when the request is built.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CommunityDealCallback;
import com.lorronia.fangfaner.entity.CommunityDealBean;
import com.zhouyou.http.exception.ApiException;

public class CommunityDealPresenter extends BasePresenter {
    CommunityDealCallback listener;

    public CommunityDealPresenter setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * Read when the StateAppCallBack is constructed, so changing it after getHttpData starts does
     * not affect that request.
     */
    boolean showLoading;
    int type;
    int pageIndex;
    int pageSize;

    public CommunityDealPresenter setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public CommunityDealPresenter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    StateManager stateManager;

    public CommunityDealPresenter(Object obj) {
        stateManager = getStateManage(obj);
    }


    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getBuildingTransactionRecord(type,pageIndex, pageSize)
                .execute(new StateAppCallBack<String>(stateManager, showLoading) {
                    @Override
                    public void onSuccessOk(String data) {
                        CommunityDealBean bean = GsonUtils.toBean(data, CommunityDealBean.class);
                        // Only a null bean or a null list counts as failure; an empty list still
                        // shows content and reaches onCommunityDeal.
                        if (bean == null || bean.getData () == null) {
                            stateManager.showError ();
                            return;
                        }
                        stateManager.showContent ();
                        listener.onCommunityDeal(bean);
                    }
                });
    }

    public CommunityDealPresenter setListener(CommunityDealCallback listener) {
        this.listener = listener;
        return this;
    }

    public CommunityDealPresenter setType(int type) {
        this.type=type;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getBuildingTransactionRecord(type,pageIndex,pageSize)
                .execute(new AppCallBack<String>(){
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        listener.showError ();
                    }

                    @Override
                    public void onSuccess(String s) {
                        CommunityDealBean bean = GsonUtils.toBean(s, CommunityDealBean.class);
                        if (bean == null || bean.getData() == null) {
                            listener.showError ();
                            return;
                        }
                        // The listener has no null check, so setListener must run before the
                        // response arrives.
                        listener.onCommunityDeal (bean);
                    }
                });
    }
}
