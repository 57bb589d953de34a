/*
 * Requests an SMS verification code for a phone number and code type, then routes a successful
 * reply by type. Types "3" and "4" go to a NewHouseDetailsCallBack listener, and other types go to
 * a SendMsgLoginCallback. A failed reply or a network error shows one failure message through
 * AppCommonUtils.showToastOrDialog, which needs the stored context. With the two-argument
 * constructor, setContext and either setCallback or setListener are chained before getHttpData.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class SendCodePresenter extends BasePresenter {

    Context context;
    SendMsgLoginCallback callback;
    String phone;
    String codeType;
    private NewHouseDetailsCallBack listener;

    public SendCodePresenter(String phone, String codeType){
        this.phone = phone;
        this.codeType = codeType;
    }

    public SendCodePresenter(String phone, String codeType, SendMsgLoginCallback callback) {
        this.phone = phone;
        this.codeType = codeType;
        this.callback = callback;
        // The callback is cast to Context, so passing an object that is not a Context throws
        // ClassCastException here.
        context = (Context) callback;
    }

    public SendCodePresenter setContext(Context context) {
        this.context = context;
        return this;
    }

    public SendCodePresenter setCallback(SendMsgLoginCallback callback) {
        this.callback = callback;
        return this;
    }

    public SendCodePresenter setListener(NewHouseDetailsCallBack listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData(final Dialog progressDialog) {
        HttpApi.getInstance().sendSmsCode(phone,codeType).execute(new AppCallBack<String>(progressDialog) {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                ApiSendMsgBean bean = GsonUtils.toBean(o,ApiSendMsgBean.class);
                // A reply counts as a success only when it parses and isSuccess() is true.
                // Anything else shows the failure message and calls no callback.
                if (bean != null && bean.isSuccess()) {
                    // On success, "3" calls onMsgSent and "4" calls onDiscountMsgSent on the listener;
                    // any other type goes to callback.
                    if (StringUtils.equals("3", codeType)) {
                        if (listener != null) {
                            listener.onMsgSent(bean);
                        }
                    } else if(StringUtils.equals("4", codeType)){
                        if (listener != null) {
                            listener.onDiscountMsgSent(bean);
                        }
                    }else {
                        // Types other than "3" and "4" call the callback without a null check, so
                        // it must be set for them.
                        callback.onSendMsgResult(bean);
                    }
                }else {
                    AppCommonUtils.showToastOrDialog(context,"发送验证码失败，请稍后再试");
                }
            }
            @Override
            public void onError(ApiException e) {
                // The error path dismisses the dialog itself, then shows the same failure message
                // as a failed reply.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppCommonUtils.showToastOrDialog(context,"发送验证码失败，请稍后再试");
            }
        });
    }
}
