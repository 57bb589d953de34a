/*
 * Asks the server to verify a mobile number through verifyMobileWithThird and passes the parsed
 * ApiSendMsgBean to the SendMsgCallback. A response that cannot be parsed and a failed request
 * both show the same failure message. The callback also serves as the Context for those messages.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgCallback;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class SendMsgPresenter2 extends BasePresenter {

    SendMsgCallback view;
    String mobile;
    Context context;

    public SendMsgPresenter2(String mobile, SendMsgCallback sendMsgCallback) {
        this.mobile = mobile;
        this.view = sendMsgCallback;
        // The cast requires the callback object to also be a Context, for example an Activity;
        // otherwise the constructor throws ClassCastException.
        this.context = (Context) sendMsgCallback;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().verifyMobileWithThird(mobile).execute(new AppCallBack<String>(dialog) {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ApiSendMsgBean responseBean = GsonUtils.toBean(json, ApiSendMsgBean.class);
                // Only a null parse result is treated as failure; any parsed bean goes to the view
                // to check.
                if (responseBean != null) {
                    view.onSendMsg(responseBean);
                } else {
                    AppCommonUtils.showToastOrDialog(context, "操作失败，请稍后再试");
                }
            }

            @Override
            public void onError(ApiException e) {
                // This override does not call super.onError; it dismisses the dialog itself, when
                // one was given, before showing the message.
                if (dialog != null)
                    dialog.dismiss();
                AppCommonUtils.showToastOrDialog(context, "操作失败，请稍后再试");
            }
        });
    }

}
