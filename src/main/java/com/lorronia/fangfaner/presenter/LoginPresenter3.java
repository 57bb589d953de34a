/*
 * Loads the current user's info with getMyUserInfo and passes the parsed LoginBean to the
 * FeedBackNumCallback's onLoginInfo. Errors and error messages end without any callback, because
 * onError and onErrorMsg are overridden with empty bodies.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.FeedBackNumCallback;
import com.lorronia.fangfaner.entity.LoginBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Fetches with getMyUserInfo and reports through onLoginInfo only when both the bean and its data
 * parsed.
 */
public class LoginPresenter3 extends BasePresenter {
    FeedBackNumCallback listener;

    public LoginPresenter3 setListener(FeedBackNumCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getMyUserInfo()
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The base onSuccess runs first, before the body is parsed.
                        super.onSuccess(s);
                        LoginBean bean = GsonUtils.toBean(s, LoginBean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;
                        // The listener has no null check, so setListener must run before the
                        // response arrives.
                        listener.onLoginInfo(bean);
                    }

                    // Empty override with no super call, so errors neither reach the listener nor
                    // go through the base error handling.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onErrorMsg(String s) {

                    }
                });
    }
}
