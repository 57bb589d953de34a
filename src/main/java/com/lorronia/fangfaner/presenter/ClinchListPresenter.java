/*
 * Loads a clinch list for the RequestClinchListBean held in request through getClinchList and
 * reports it to a ClinchListCallback. The no-argument path uses the StateManager from the
 * constructor and shows content only for a non-empty list, otherwise the empty state. The Dialog
 * path skips the state manager and forwards any non-null list with the request's page index. Both
 * paths call the listener without a null check, so setListener must run before either response
 * arrives.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ClinchListCallback;
import com.lorronia.fangfaner.entity.ClinchListBean;
import com.lorronia.fangfaner.entity.RequestClinchListBean;
import com.zhouyou.http.exception.ApiException;

public class ClinchListPresenter extends BasePresenter {
    boolean showLoading;
    private ClinchListCallback listener;
    /**
     * Starts as a fresh RequestClinchListBean, so getHttpData can run without setRequest.
     * setRequest stores the caller's object itself, so later changes to that object affect the
     * next request.
     */
    RequestClinchListBean request = new RequestClinchListBean();


    /**
     * Unlike the other setters this returns void and cannot be chained. The flag is read when the
     * StateAppCallBack is built, so it must be set before getHttpData.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    private StateManager stateManager;

    public ClinchListPresenter(Object obj) {
        stateManager = getStateManage(obj);
    }

    public ClinchListPresenter setRequest(RequestClinchListBean request) {
        this.request = request;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getClinchList(request)
                .execute(new StateAppCallBack<String>(stateManager, showLoading) {
                    @Override
                    public void onSuccessOk(String data) {
                        ClinchListBean bean = GsonUtils.toBean(data, ClinchListBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            stateManager.showContent();
                            // Reports page 1 here, whatever page index the request carries.
                            listener.onClinchList(bean, 1);
                        } else {
                            // A body that does not parse, or that has a null or empty list, ends
                            // here in the empty state without calling onClinchListFailed.
                            stateManager.showEmpty();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // onClinchListFailed is the listener's signal that a load ended without
                        // data. It fires on errors and on parse failures.
                        listener.onClinchListFailed();
                    }
                });
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getClinchList(request)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        listener.onClinchListFailed();
                    }

                    @Override
                    public void onSuccess(String s) {
                        ClinchListBean bean = GsonUtils.toBean(s, ClinchListBean.class);
                        if (bean == null || bean.getData() == null) {
                            listener.onClinchListFailed();
                            return;
                        }
                        // The page index is read from request when the response arrives, so
                        // replacing or changing the request while the call is in flight changes
                        // the reported page.
                        listener.onClinchList(bean, request.getPageIndex());
                    }
                });
    }

    public ClinchListPresenter setListener(ClinchListCallback listener) {
        this.listener = listener;
        return this;
    }
}
