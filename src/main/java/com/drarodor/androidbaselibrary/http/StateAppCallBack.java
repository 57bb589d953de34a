/*
 * Adapts the HTTP library's CallBack so each request drives a StateManager's loading, content,
 * empty and error views and shows toasts on failure. onStart shows loading unless the callback was
 * built for a refresh. onSuccess parses t.toString() as a BaseApiResult and picks a view from its
 * data and code, passing successful responses to the subclass's onSuccessOk and empty ones to
 * onEmpty. onError picks the network-error or generic-error view from a connectivity check.
 */
package com.drarodor.androidbaselibrary.http;

import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

public abstract class StateAppCallBack<T> extends CallBack<T> {
    StateManager stateManager;
    /**
     * The one-argument constructor leaves isRefresh false, so onStart then shows loading;
     * stateManager may be null, since every use checks it.
     */
    boolean isRefresh;


    public StateAppCallBack(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    public StateAppCallBack(StateManager stateManager, boolean isRefresh) {
        this.isRefresh = isRefresh;
        this.stateManager = stateManager;
    }


    /**
     * 默认的请求成功数据处理
     *
     * @param data
     */
    public abstract void onSuccessOk(T data);

    /**
     * 默认的空数据处理
     */
    public void onEmpty() {
    }

    @Override
    public void onError(ApiException e) {
        LogUtils.d("错误" + e.getMessage());
        boolean networkAvailable = Utils.isNetworkAvailable(BaseApplication.getInstance());
        // This sets gravity on ToastUtils' shared default maker, so later default toasts elsewhere
        // are centered as well.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        if (!networkAvailable) {
            if (stateManager != null)
                stateManager.showNetError();
            ToastUtils.showShort("网络异常，请检查网络");
        } else {
            if (stateManager != null)
                stateManager.showError();
            ToastUtils.showShort(e.getMessage());
        }

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onStart() {
        if (!isRefresh && stateManager != null) {
            stateManager.showLoading();
        }
    }

    @Override
    public void onSuccess(T t) {
        //先对成功或者失败判断

        BaseApiResult baseApiResult = GsonUtils.toBean(t.toString(), BaseApiResult.class);
        // When parsing gives null, the error view is shown and neither onSuccessOk nor onEmpty
        // runs.
        if (baseApiResult == null) {
            if (stateManager != null) {
                stateManager.showError();
            }
            return;
        }

        if (baseApiResult.getData() == null) {
            // Code 2000 with no data counts as an empty result; any other code with no data counts
            // as a failure and may also log the user out.
            if (baseApiResult.getCode() == 2000) {
                if (stateManager != null) {
                    stateManager.showEmpty();
                }
                onEmpty();
            } else {
                //错误的CODE请求
                if (stateManager != null) {
                    stateManager.showError();
                }
                if (baseApiResult.isNoLogin()) {
                    com.drarodor.androidbaselibrary.untils.Utils.LoginOut();
                }
            }
        } else {
            //请求成功
            if (stateManager != null) {
                stateManager.showContent();
            }
            // A non-null data field counts as success whatever the code, and the raw t, not the
            // parsed envelope, is handed to onSuccessOk.
            onSuccessOk(t);
        }

    }

}
