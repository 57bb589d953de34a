/*
 * Adds a user subscription from a RequestAddUserSubscribeBean and reports the parsed reply to an
 * AddUserSubscribeCallback. Errors show the exception message as a long toast after the base
 * handling. A body that parses to null is dropped without a callback.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AddUserSubscribeCallback;
import com.lorronia.fangfaner.entity.AddUserSubscribeBackBean;
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean;
import com.zhouyou.http.exception.ApiException;

public class SubscribePresenter extends BasePresenter {
    /**
     * Starts as an empty request, so getHttpData without setRequest still sends one; setRequest
     * swaps in the caller's object.
     */
    RequestAddUserSubscribeBean request = new RequestAddUserSubscribeBean();
    AddUserSubscribeCallback listener;

    public SubscribePresenter setRequest(RequestAddUserSubscribeBean request) {
        this.request = request;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().addSubscription(request)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The listener is called only for a non-null bean and is not null-checked,
                        // so setListener must come before getHttpData.
                        AddUserSubscribeBackBean bean = GsonUtils.toBean(s, AddUserSubscribeBackBean.class);
                        if (bean != null)
                            listener.onAddSubscribe(bean);
                    }
                });
    }

    public SubscribePresenter setListener(AddUserSubscribeCallback listener) {
        this.listener = listener;
        return this;
    }
}
