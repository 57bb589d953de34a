/*
 * Requests a voice verification code for the mobile number given at construction through
 * sendVoiceCode. On success the parsed VoiceBean goes to VoiceCallback.onVoice, and on failure the
 * exception message is shown as a long toast.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.VoiceCallback;
import com.lorronia.fangfaner.entity.VoiceBean;
import com.zhouyou.http.exception.ApiException;

public class VoicePresenter extends BasePresenter {
    String mobile;
    VoiceCallback voiceView;

    /**
     * The constructor argument is the mobile number sent to sendVoiceCode.
     */
    public VoicePresenter(String mobile) {
        this.mobile = mobile;
    }

    public VoicePresenter setVoiceView(VoiceCallback voiceView) {
        this.voiceView = voiceView;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // The AppCallBack here is created without the dialog passed to this method.
        HttpApi.getInstance().sendVoiceCode(mobile).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                VoiceBean voiceBean = GsonUtils.toBean(json, VoiceBean.class);
                // A null parse result ends silently; voiceView is used unchecked, so setVoiceView
                // must come first.
                if (voiceBean != null) {
                    voiceView.onVoice(voiceBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Shows the exception's own message after the base error handling.
                ToastUtils.showLong(e.getMessage());
            }
        });
    }
}
