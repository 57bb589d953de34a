/*
 * Fetches the JiangYu list for a JiangYuRequestEntity and reports it to a JiangYuCallback, in two
 * modes. getHttpData() drives a StateManager built in the constructor and switches between the
 * error, empty and content views. getHttpData(Dialog) skips page states and only tells the
 * listener. Both parse in onSuccess, leave onSuccessOk empty, and end errors with onJiangYuDone.
 * The listener is called without a null check, so setListener must come before either load.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.JiangYuCallback;
import com.lorronia.fangfaner.entity.JiangYuBackBean;
import com.lorronia.fangfaner.entity.JiangYuRequestEntity;
import com.zhouyou.http.exception.ApiException;

public class AwardListPresenter extends BasePresenter {
    /**
     * Starts as an empty entity, so a load without setRequest still sends a request; setRequest
     * replaces the object outright.
     */
    JiangYuRequestEntity request = new JiangYuRequestEntity();
    StateManager stateManager;
    JiangYuCallback listener;

    /**
     * Read when getHttpData() builds its StateAppCallBack, so set it before loading.
     */
    boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * The object passed in becomes the StateManager used by getHttpData().
     */
    public AwardListPresenter(Object object) {
        stateManager = getStateManage(object);
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getJiangYuList(request)
                .execute(new StateAppCallBack<String>(stateManager, refresh) {
                    @Override
                    public void onSuccess(String s) {
                        // A null parse shows the error page. A missing data object, a missing list
                        // or a zero-length list shows the empty page. Only a non-empty list shows
                        // content and reaches onJiangYu.
                        JiangYuBackBean bean = GsonUtils.toBean(s, JiangYuBackBean.class);
                        if (bean == null) {
                            stateManager.showError();
                        } else {
                            if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                                stateManager.showEmpty();
                            } else {
                                stateManager.showContent();
                                listener.onJiangYu(bean);
                            }
                        }
                    }

                    @Override
                    public void onSuccessOk(String s) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        listener.onJiangYuDone();
                    }
                });
    }

    public void setListener(JiangYuCallback listener) {
        this.listener = listener;
    }

    public void setRequest(JiangYuRequestEntity request) {
        this.request = request;
    }

    /**
     * Dialog variant with no page states. A null bean, null data or null list yields
     * onJiangYuDone, but an empty list still goes to onJiangYu, unlike getHttpData().
     */
    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getJiangYuList(request)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        JiangYuBackBean bean = GsonUtils.toBean(s, JiangYuBackBean.class);
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                            listener.onJiangYuDone();
                        } else {
                            listener.onJiangYu(bean);
                        }
                    }

                    @Override
                    public void onSuccessOk(String s) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        listener.onJiangYuDone();
                    }
                });
    }
}
