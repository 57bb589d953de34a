/*
 * Checks the extension code binding and passes a parsed reply to the listener. A null result from
 * toBean is dropped, and the empty onError swallows request errors, so in either case the listener
 * hears nothing.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.ExtensionCodeBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ExtensionCodeCallback;
import com.zhouyou.http.exception.ApiException;

public class ExtensionCodePresenter extends BasePresenter {
    /**
     * Called without a null check, so setListener must run before the reply returns.
     */
    ExtensionCodeCallback listener;

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // Only the Dialog form is overridden; the dialog goes to the base class and is not used
        // here.
        HttpApi.getInstance().checkExtensionCodeBinding().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ExtensionCodeBean extensionCodeBean= GsonUtils.toBean(data, ExtensionCodeBean.class);
                if(extensionCodeBean !=null){
                    listener.onExtensionCode(extensionCodeBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public ExtensionCodePresenter setListener(ExtensionCodeCallback listener) {
        this.listener = listener;
        return this;
    }
}
