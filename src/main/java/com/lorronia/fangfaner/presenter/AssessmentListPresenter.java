/*
 * Fetches one page of house assessments for pageIndex and pageSize through getHouseAssessmentList
 * and reports the parsed AssessmentListBean to an AssessmentCallback. The chained setters fill the
 * paging fields and the listener. The listener must be set before either getHttpData variant gets
 * a response, because responses call it without a null check. The no-argument path drives the
 * StateManager taken from the constructor argument and reports an empty page as showEmpty. The
 * Dialog path leaves the state manager alone and passes on any page whose list is non-null.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AssessmentCallback;
import com.lorronia.fangfaner.entity.AssessmentListBean;
import com.zhouyou.http.exception.ApiException;

public class AssessmentListPresenter extends BasePresenter {
    AssessmentCallback listener;
    /**
     * Passed to StateAppCallBack. In onSuccess it also chooses showError over showEmpty when the
     * body does not parse.
     */
    boolean showLoading;
    int pageIndex;
    int pageSize;

    public AssessmentListPresenter setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public AssessmentListPresenter setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    StateManager stateManager;

    public AssessmentListPresenter(Object obj) {
        stateManager = getStateManage(obj);
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance ().getHouseAssessmentList (pageIndex,pageSize)
                .execute (new StateAppCallBack<String>(stateManager,showLoading)
                {
                    @Override
                    public void onSuccessOk(String data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError (e);
                        listener.showError ();
                    }

                    @Override
                    public void onSuccess(String s) {
                        AssessmentListBean bean=GsonUtils.toBean (s,AssessmentListBean.class);
                        // The content state is shown before any check, so empty and failed results
                        // reach the screen only through the listener, not through the state
                        // manager.
                        stateManager.showContent ();
                        if (bean==null){
                            if (showLoading){
                                listener.showError ();
                            }else {
                                listener.showEmpty ();
                            }

                        }else{
                            if (bean.getData ()==null|| bean.getData ().size ()==0){
                                listener.showEmpty ();
                            }else {
                                // This path always reports page 1, whatever pageIndex holds; the
                                // Dialog path reports pageIndex.
                                listener.onAssessmentList (bean,1);
                            }
                        }

                    }
                });
    }

    public AssessmentListPresenter setPageIndex(int pageIndex) {
        this.pageIndex=pageIndex;
        return this;
    }

    public AssessmentListPresenter setListener(AssessmentCallback listener) {
        this.listener=listener;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance ().getHouseAssessmentList (pageIndex,pageSize)
                .execute (new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError (e);
                        listener.showError ();
                    }

                    @Override
                    public void onSuccess(String s) {
                        AssessmentListBean bean=GsonUtils.toBean (s,AssessmentListBean.class);
                        // An empty but non-null list still reaches onAssessmentList here, unlike
                        // on the no-argument path, so the listener must handle zero items with
                        // pageIndex.
                        if (bean==null || bean.getData ()==null){
                            listener.showError ();
                            return;
                        }
                        listener.onAssessmentList (bean,pageIndex);
                    }
                });
    }
}
