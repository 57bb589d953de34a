/*
 * Fetches a page of communities using the request bean, the shared czfParams and the chosen city,
 * in two modes. getHttpData() drives the state layout itself: it shows error, empty or content
 * from the parsed reply and reports only non-empty results, as page 1. getHttpData(Dialog) leaves
 * the layout alone and reports each page with the request's own pageIndex. The listener is called
 * directly, so setListener must run before any reply arrives.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.CommunityListBaen;
import com.lorronia.fangfaner.entity.RequestCommunityListBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CommunityListCallback;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.zhouyou.http.exception.ApiException;

public class CommunityListPresenter extends BasePresenter {

    /**
     * Default request, used until setRequest replaces it. The dialog path reads its page index
     * back.
     */
    RequestCommunityListBean request = new RequestCommunityListBean();

    CommunityListCallback listener;
    /**
     * Sent as the CityID parameter in text form. It is 0 until setCityId is called.
     */
    private int cityId = 0;
    /**
     * Taken from the view in the constructor, so every state change in this class goes to that
     * view's layout.
     */
    StateManager stateManager;
    /**
     * Read when the StateAppCallBack is built, so it must be set before getHttpData() to affect
     * that request.
     */
    boolean enableState;

    public void setEnableState(boolean enableState) {
        this.enableState = enableState;
    }

    public CommunityListPresenter setRequest(RequestCommunityListBean request) {
        this.request = request;
        return this;
    }

    public CommunityListPresenter setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public CommunityListPresenter(Object view) {
        this.stateManager = getStateManage(view);
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // The request bean supplies its fields, then czfParams and CityID are added on top.
        HttpApi.getInstance().getCommunityList(request).params(AppCommonUtils.czfParams)
                .params("CityID", "" + cityId).execute(new StateAppCallBack<String>(stateManager,enableState) {
            // Left empty. The reply is handled in onSuccess, which does not call super.
            @Override
            public void onSuccessOk(String data) {

            }

            @Override
            public void onSuccess(String data) {

                CommunityListBaen communityListBaen = GsonUtils.toBean(data, CommunityListBaen.class);
                // Checks run in order. A reply that does not parse shows error. Missing data shows
                // error unless the code is 2000, in which case it shows empty. A null or empty
                // build list shows empty. Only a non-empty list shows content and reaches the
                // listener.
                if (communityListBaen == null) {
                    stateManager.showError();
                } else {
                    if (communityListBaen.getData() == null) {
                        if (communityListBaen.getCode() != 2000) {
                            stateManager.showError();
                        } else {
                            stateManager.showEmpty();
                        }
                    } else {
                        if (communityListBaen.getData().getBuildList() == null || communityListBaen.getData().getBuildList().size() <= 0) {
                            stateManager.showEmpty();
                        } else {
                            stateManager.showContent();
                            // Always reported as page 1 here, whatever the request's page index.
                            listener.onCommunityList(communityListBaen, 1);
                        }

                    }

                }

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // onCommunityListDone is called only on a request error here; the empty and error
                // states above do not call it.
                listener.onCommunityListDone();
            }
        });

    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getCommunityList(request).params(AppCommonUtils.czfParams)
                .params("CityID", "" + cityId)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        CommunityListBaen communityListBaen = GsonUtils.toBean(data, CommunityListBaen.class);
                        // Unlike getHttpData(), a reply whose data holds an empty build list still
                        // reaches onCommunityList here.
                        if (communityListBaen == null || communityListBaen.getData() == null) {
                            listener.onCommunityListDone();
                        } else {
                            // Reported with the request's current page index, so callers set that
                            // on the request bean before calling.
                            listener.onCommunityList(communityListBaen, request.getPageIndex());
                        }
                    }

                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        listener.onCommunityListDone();
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showLong("网络异常");
                    }

                    @Override
                    public void onCommonError(ApiException e) {
                        super.onCommonError(e);
                        listener.onCommunityListDone();
                        // Shows the exception's own message as a long toast, with no centring call
                        // first.
                        ToastUtils.showLong(e.getMessage());
                        DataRequests.requestPage(request.getPageIndex(), 2);
                    }
                });
    }

    public void setListener(CommunityListCallback listener) {
        this.listener = listener;
    }

}
