/*
 * Deletes one message, identified by id and type, and calls ActionView.onActionDone once
 * onSuccessOk fires. Errors only show a short toast; the listener is not told.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ActionView;
import com.zhouyou.http.exception.ApiException;

public class DeleteMessagePresenter extends BasePresenter {

    /**
     * Both values are fixed at construction and sent together to deleteMessage.
     */
    int messageId;
    int messageType;
    ActionView listener;

    public DeleteMessagePresenter(int messageId, int messageType) {
        this.messageId = messageId;
        this.messageType = messageType;
    }

    public DeleteMessagePresenter setListener(ActionView listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls the no-argument super.getHttpData() rather than the dialog overload; the dialog
     * reaches only AppCallBack.
     */
    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData();
        HttpApi.getInstance().deleteMessage(messageId, messageType)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccessOk(String s) {
                        super.onSuccessOk(s);
                        listener.onActionDone();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.showShort("消息删除失败");
                    }
                });
    }
}
