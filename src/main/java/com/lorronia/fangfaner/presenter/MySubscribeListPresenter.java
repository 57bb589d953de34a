/*
 * Fetches the user's subscribed-house list by page through getMySubscribeHouseList and passes the
 * parsed MySubscribeListBean to a MySubscribeCallback. getHttpData() is state-managed and reports
 * page 1, while getHttpData(Dialog) reports the stored pageIndex. On an error or a null parse
 * result, the listener gets onSubscribeDone instead of data. The listener is called without null
 * checks, so it must be set first.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.untils.Utils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.MySubscribeListBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MySubscribeCallback;
import com.zhouyou.http.exception.ApiException;

public class MySubscribeListPresenter extends BasePresenter {
    MySubscribeCallback listener;
    int pageIndex;
    StateManager stateManager;
    boolean loading;

    public MySubscribeListPresenter(Object activity) {
        stateManager = getStateManage(activity);
    }

    /**
     * Returns this for chaining with setPageIndex. It must be called before getHttpData(), because
     * the flag is read when the callback is built.
     */
    public MySubscribeListPresenter setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getMySubscribeHouseList(pageIndex).execute(new StateAppCallBack<String>(stateManager, loading) {
            @Override
            public void onSuccessOk(String result) {

            }

            @Override
            public void onError(ApiException e) {
                // The base error handling runs first, then the listener is told onSubscribeDone.
                super.onError(e);
                listener.onSubscribeDone();
            }

            @Override
            public void onSuccess(String result) {
                MySubscribeListBean listBean = GsonUtils.toBean(result, MySubscribeListBean.class);
                if (listBean == null) {
                    listener.onSubscribeDone();
                    return;
                }
                // Code 2001 calls Utils.LoginOut(), but processing continues, so the list is still
                // shown and delivered afterwards.
                if (listBean.getCode() == 2001) {
                    Utils.LoginOut();
                }
                stateManager.showContent();
                listener.onMySubscribeList(listBean, 1);
            }
        });
    }

    public MySubscribeListPresenter setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public void setListener(MySubscribeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().getMySubscribeHouseList(pageIndex).execute(new AppCallBack<String>() {
            @Override
            public void onSuccessOk(String result) {
                MySubscribeListBean mySubscribeListBean = GsonUtils.toBean(result, MySubscribeListBean.class);
                if (mySubscribeListBean == null) {
                    listener.onSubscribeDone();
                    return;
                }
                // Delivers the list even when it is empty, paired with the current pageIndex.
                listener.onMySubscribeList(mySubscribeListBean, pageIndex);
            }

            @Override
            public void onError(ApiException e) {
                // This override does not call super, so only the listener reacts to the error.
                listener.onSubscribeDone();
            }
        });
    }
}
