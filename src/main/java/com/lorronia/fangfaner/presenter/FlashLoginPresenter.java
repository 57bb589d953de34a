/*
 * Sends a FlashLoginRequest through flashLogin and passes the parsed LoginBean to the
 * LoginCallback. A response that cannot be parsed and a failed request both show the same
 * login-failed message, and only when a Context has been set. Every setter returns this, so the
 * presenter can be configured in one chain before getHttpData.
 */
package com.lorronia.fangfaner.presenter;

import android.content.Context;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.LoginCallback;
import com.lorronia.fangfaner.entity.FlashLoginRequest;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class FlashLoginPresenter extends BasePresenter {
    FlashLoginRequest request;
    LoginCallback loginView;
    Context context;

    /**
     * Starts with an empty request so getHttpData has one to send even if setRequest is never
     * called.
     */
    public FlashLoginPresenter() {
        this.request = new FlashLoginRequest();
    }

    public FlashLoginPresenter setContext(Context context) {
        this.context = context;
        return this;
    }


    @Override
    public void getHttpData() {
        HttpApi.getInstance().flashLogin(request).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LoginBean responseBean = GsonUtils.toBean(json, LoginBean.class);
                // Only a null parse result counts as failure; any parsed bean goes to the view,
                // which must check its contents itself.
                if (responseBean == null) {
                    if (context != null)
                        AppCommonUtils.showToastOrDialog(context, "未登录成功，请尝试其他登录方式");
                } else {
                    if (loginView != null) {
                        loginView.onLogin(responseBean);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Without a context the error is neither shown nor passed to the view.
                if (context != null)
                    AppCommonUtils.showToastOrDialog(context, "未登录成功，请尝试其他登录方式");
            }
        });
    }

    public FlashLoginPresenter setLoginView(LoginCallback loginView) {
        this.loginView = loginView;
        return this;
    }

    public FlashLoginPresenter setRequest(FlashLoginRequest request) {
        this.request = request;
        return this;
    }
}
