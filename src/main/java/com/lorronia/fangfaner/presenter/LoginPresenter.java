/*
 * Logs in with a login name, password and device details, and hands the parsed LoginBean to a
 * SendMsgLoginCallback. Values come either from the full constructor or from the no-argument
 * constructor plus the chained setters. channel, version, model and osVersion have no setters, so
 * only the full constructor fills them. On both error and success the dialog is dismissed here
 * before the result is handled.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class LoginPresenter extends BasePresenter {

    /**
     * The empty-string defaults mean unset values go to loginByPattern as empty strings, not null.
     */
    String loginName = "";
    String password = "";
    SendMsgLoginCallback listener;
    String deviceId = "";
    Context context;

    public LoginPresenter setListener(SendMsgLoginCallback listener) {
        this.listener = listener;
        return this;
    }

    public LoginPresenter setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LoginPresenter setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Casts the listener to Context for the failure messages, so the listener passed here must be
     * a Context, or the cast throws ClassCastException.
     */
    public LoginPresenter(SendMsgLoginCallback listener, String loginName, String password, String deviceId, String channel, String version, String model, String osVersion) {
        this.listener = listener;
        this.loginName = loginName;
        this.password = password;
        this.deviceId = deviceId;
        this.channel = channel;
        this.version = version;
        this.model = model;
        this.osVersion = osVersion;
        this.context = (Context) listener;
    }

    /**
     * With no setters, these keep their empty defaults unless the full constructor sets them.
     */
    String channel = "";
    String version = "";
    String model = "";
    String osVersion = "";

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().loginByPattern(loginName, password, deviceId, channel, version, model, osVersion)
                .execute(new AppCallBack<String>(dialog) {
                    // Does not call super.onError. It dismisses the dialog itself and shows one
                    // fixed failure message for every kind of error.
                    @Override
                    public void onError(ApiException e) {
                        if (dialog != null)
                            dialog.dismiss();
                        AppCommonUtils.showToastOrDialog(context,"登录失败，请稍后再试");

                    }

                    // A null parse shows the same failure message; any non-null LoginBean reaches
                    // the listener, whatever its content.
                    @Override
                    public void onSuccess(String s) {
                        if (dialog != null)
                            dialog.dismiss();
                        LoginBean loginBean = GsonUtils.toBean(s,LoginBean.class);
                        if(loginBean!=null){
                            listener.onLoginResult(loginBean);
                        }else{
                            AppCommonUtils.showToastOrDialog(context,"登录失败，请稍后再试");
                        }
                    }
                });
    }
    public LoginPresenter setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    /**
     * With this constructor, context and listener stay null until setContext and setListener are
     * called, and getHttpData uses both.
     */
    public LoginPresenter() {

    }

    public LoginPresenter setContext(Context context) {
        this.context = context;
        return this;
    }
}
