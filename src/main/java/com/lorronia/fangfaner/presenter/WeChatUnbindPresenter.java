/*
 * Removes the WeChat binding and passes the parsed RemoveWeChatBindBean to a UserProfileCallback
 * after onSuccessOk. unbindWeChat takes no arguments, so the listener is the only input, and it
 * must be set before getHttpData.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.RemoveWeChatBindBean;

public class WeChatUnbindPresenter extends BasePresenter {
    private UserProfileCallback listener;

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().unbindWeChat()
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccessOk(String s) {
                        super.onSuccessOk(s);
                        // Only onSuccessOk is overridden, so errors get AppCallBack's default
                        // handling and the listener hears only of success.
                        RemoveWeChatBindBean bean = GsonUtils.toBean(s,RemoveWeChatBindBean.class);
                        listener.onWeChatUnbound(bean);
                    }
                });
    }

    public WeChatUnbindPresenter setListener(UserProfileCallback listener) {
        this.listener = listener;
        return this;
    }

}
