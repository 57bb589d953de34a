/*
 * Posts a device-token registration bean as JSON to the push-registration URL with id, version and
 * Authorization headers. The Authorization value comes from the inherited buildAuthorization, so
 * it is recomputed with the current time on each call. The success and error handlers are empty.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.ApiUrls;
import com.lorronia.fangfaner.entity.RequstRigisterPushBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class PushRegisterPresenter extends AuthHeaderGenerator {

    /**
     * Serialized to JSON when registerPush runs, so it must be set through setBean before that
     * call.
     */
    private RequstRigisterPushBean pushRigisterBean;

    public PushRegisterPresenter setBean(RequstRigisterPushBean bean) {
        pushRigisterBean = bean;
        return this;
    }

    public void registerPush() {
        EasyHttp.post(ApiUrls.postDeviceTokenUrl)
                .upJson(GsonUtils.toJson(pushRigisterBean))
                .headers("MC-ID", "YOUR_MC_ID")
                .headers("MC-Version", "V1")
                .headers("Authorization", buildAuthorization())
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
