/*
 * For both entry points, sends a cancelSubscribe request with no arguments and hands the dialog to
 * AppCallBack. On success the dialog is dismissed, the body is parsed as a CancelUserSubscribeBean
 * and a receiver is notified only if it is set. On an error the exception message is shown as a
 * long toast. The two paths differ on a body that does not parse: getHttpData drops the null bean,
 * whereas requestCancelSubscribe passes it on.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CancelUserSubscribeCallback;
import com.lorronia.fangfaner.callback.MySubscribeCallback;
import com.lorronia.fangfaner.entity.CancelUserSubscribeBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Both methods send cancelSubscribe. getHttpData notifies the MySubscribeCallback listener, and
 * requestCancelSubscribe notifies the CancelUserSubscribeCallback callback; each path fires only
 * its own receiver.
 */
public class CancelSubscribePresenter extends BasePresenter {
    /**
     * Can be called before or after the request starts, because the callback field is read only
     * when the response arrives.
     */
    public CancelSubscribePresenter setCallback(CancelUserSubscribeCallback callback) {
        this.callback = callback;
        return this;
    }

    CancelUserSubscribeCallback callback;
    MySubscribeCallback listener;


    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().cancelSubscribe()
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // does not parse and no listener runs.
                        dialog.dismiss();
                        CancelUserSubscribeBean bean = GsonUtils.toBean(s, CancelUserSubscribeBean.class);
                        if (bean == null) return;
                        if (listener != null) {
                            listener.onCancelSubscribe(bean);
                        }
                    }
                });
    }

    public CancelSubscribePresenter setListener(MySubscribeCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike getHttpData, this does not call the base getHttpData(Dialog) before sending.
     */
    public void requestCancelSubscribe(Dialog dialog) {
        HttpApi.getInstance().cancelSubscribe()
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        // As in getHttpData, super.onError runs before the message toast.
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        dialog.dismiss();
                        CancelUserSubscribeBean bean = GsonUtils.toBean(s, CancelUserSubscribeBean.class);
                        // bean is null here when the body fails to parse, so the callback must
                        // accept null.
                        if (callback != null) {
                            callback.onCancelUserSubscribe(bean);
                        }

                    }
                });
    }
}
