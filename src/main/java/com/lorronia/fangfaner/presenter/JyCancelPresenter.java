package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.GongyuAttentionCallback;
import com.lorronia.fangfaner.entity.JYCancelBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Sends updateAttentionState for each room in the comma-separated requestId and hands the parsed JYCancelBean
 * of the last answer to the listener. The listener must be set before a response arrives, because
 * it is called without a null check.
 */
public class JyCancelPresenter extends BasePresenter {
    String requestId;
    GongyuAttentionCallback listener;
    private int pending;
    private JYCancelBean lastBean;

    public JyCancelPresenter(String requestId) {
        this.requestId = requestId;
    }

    public JyCancelPresenter setListener(GongyuAttentionCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        // The server cancels one room per request, so each room goes out on its own. The dialog
        // is shown here and closed only by finishOne after the last answer.
        if (dialog != null) {
            dialog.show();
        }
        String[] roomIds = requestId.split(",");
        pending = roomIds.length;
        lastBean = null;
        for (String roomId : roomIds) {
            cancel(roomId, dialog);
        }
    }

    private void finishOne(Dialog dialog) {
        if (--pending == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (lastBean != null) {
                listener.onJyCancel(lastBean);
            }
        }
    }

    private void cancel(String roomId, Dialog dialog) {
        HttpApi.getInstance().updateAttentionState(roomId)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        // Gravity is set just before the network-error toast, so this toast shows
                        // centered.
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network and server errors alike count as an answer.
                        super.onError(e);
                        finishOne(dialog);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The dialog may be null here. It is dismissed only when one was given,
                        // after the last answer, so it closes even if the body does not parse.
                        JYCancelBean bean = GsonUtils.toBean(s, JYCancelBean.class);
                        if (bean != null) {
                            lastBean = bean;
                        }
                        finishOne(dialog);
                    }
                });
    }
}
