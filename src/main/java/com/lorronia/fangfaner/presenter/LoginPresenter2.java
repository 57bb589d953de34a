/*
 * Submits a phone registration or login through registerByPattern using the seven strings fixed at
 * construction, and passes the parsed LoginBean to SendMsgLoginCallback.onLoginResult. There are
 * no setters, so each different set of inputs needs a new presenter.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.LoginBean;

public class LoginPresenter2 extends BasePresenter {

    SendMsgLoginCallback loginView;
    /**
     * registerByPattern receives these in the constructor's parameter order, which differs from
     * this declaration order.
     */
    String phone, type, password, deviceId, smsCode, inviteCode, channel;

    public LoginPresenter2(SendMsgLoginCallback loginCallback, String phone, String password, String smsCode, String type, String deviceId, String inviteCode, String channel) {
        this.loginView = loginCallback;
        this.phone = phone;
        this.smsCode = smsCode;
        this.password = password;
        this.type = type;
        this.inviteCode = inviteCode;
        this.deviceId = deviceId;
        this.channel = channel;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // The caller's dialog goes to AppCallBack with the request.
        HttpApi.getInstance().registerByPattern(phone, password, smsCode, type, deviceId, inviteCode, channel).execute(new AppCallBack<String>(dialog) {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                LoginBean responseBean = GsonUtils.toBean(json, LoginBean.class);
                // A null parse result ends silently, with no callback and no message.
                if (responseBean != null){
                    loginView.onLoginResult(responseBean);
                }
            }

        });
    }
}
