/*
 * Loads the user's subscription data through getMySubscribe and passes the parsed MySubscribeBean
 * to an optional listener. Whenever data is present, both paths cache the raw JSON in SPUtils
 * under "Subscribe" and set AppCommonUtils.isSplashShown. getHttpData() also drives the state
 * manager: a failure shows the network-error or general-error view, depending on connectivity, and
 * a code of 2001 logs the user out. getHttpData(Dialog) skips the state manager and reports errors
 * to the listener as empty. Neither path notifies the listener when parsing yields null.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.entity.MySubscribeBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.MySubscribeCallback;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

public class MySubscribePresenter extends BasePresenter {
    StateManager stateManager;
    MySubscribeCallback listener;

    public MySubscribePresenter(Object activity) {
        stateManager = getStateManage(activity);
    }

    public void setListener(MySubscribeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // The StateAppCallBack here is built with the state manager alone, without a loading flag.
        HttpApi.getInstance().getMySubscribe().execute(new StateAppCallBack<String>(stateManager) {
            @Override
            public void onSuccessOk(String result) {

            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d("错误" + e.getMessage());
                // Utils.isNetworkAvailable chooses the view: with no network the net-error view is
                // shown, otherwise the general error view. Either is skipped when stateManager is
                // null.
                if (!Utils.isNetworkAvailable(BaseApplication.getInstance())) {
                    if (stateManager != null) {
                        stateManager.showNetError();
                    }
                } else if (stateManager != null) {
                    stateManager.showError();
                }
            }

            @Override
            public void onSuccess(String result) {
                // Content is shown before parsing, so a null bean leaves the content view up with
                // nothing delivered.
                stateManager.showContent();
                MySubscribeBean myFQListBean = GsonUtils.toBean(result, MySubscribeBean.class);
                if (myFQListBean == null) {
                    return;
                }
                // The 2001 logout does not stop processing; the listener call and caching below
                // still run.
                if (myFQListBean.getCode() == 2001) {
                    com.drarodor.androidbaselibrary.untils.Utils.LoginOut();
                }
                if (listener != null) {
                    if (myFQListBean.getData() != null) {
                        listener.onMySubscribe(myFQListBean);
                    } else {
                        listener.showEmpty();
                    }
                }
                // The cache is written after the listener call, so a listener that reads the
                // "Subscribe" key during onMySubscribe still sees the previous value.
                if (myFQListBean.getData() != null) {
                    SPUtils.getInstance().put("Subscribe", result);
                    AppCommonUtils.isSplashShown = true;
                }
            }
        });
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // Same delivery and caching as above, but without the state manager or the 2001 check.
        // Errors are reported to the listener as empty.
        HttpApi.getInstance().getMySubscribe().execute(new AppCallBack<String>() {

            @Override
            public void onSuccessOk(String result) {

            }

            @Override
            public void onSuccess(String result) {
                MySubscribeBean myFQListBean = GsonUtils.toBean(result, MySubscribeBean.class);
                if (myFQListBean == null) {
                    return;
                }
                if (listener != null) {
                    if (myFQListBean.getData() != null) {
                        listener.onMySubscribe(myFQListBean);
                    } else {
                        listener.showEmpty();
                    }
                }
                // Only a response with non-null data overwrites the cached "Subscribe" value and
                // sets the splash flag.
                if (myFQListBean.getData() != null) {
                    SPUtils.getInstance().put("Subscribe", result);
                    AppCommonUtils.isSplashShown = true;
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d("错误" + e.getMessage());
                if (listener != null) {
                    listener.showEmpty();
                }
            }
        });
    }
}
