/*
 * Submits an entrustment from an AddEntrustedRequestBean through addEntrust and reports the result
 * to a ReleaseEntrustmentCallback. getHttpData runs the base step first, then sends the request
 * with the given dialog. The parsed reply goes to onReleaseEntrustment, and an error's message
 * goes to onReleaseMessage.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ReleaseEntrustmentCallback;
import com.lorronia.fangfaner.entity.AddEntrustedRequestBean;
import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;
import com.zhouyou.http.exception.ApiException;

public class ReleaseEntrustmentPresenter2 extends BasePresenter
{
    /**
     * The default bean is overwritten by the constructor argument.
     */
    AddEntrustedRequestBean request = new AddEntrustedRequestBean();
    ReleaseEntrustmentCallback listener;

    public ReleaseEntrustmentPresenter2(AddEntrustedRequestBean requestBean)
    {
        this.request = requestBean;
    }

    public void setListener(ReleaseEntrustmentCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void getHttpData(Dialog dialog)
    {
        super.getHttpData(dialog);
        HttpApi.getInstance().addEntrust(request).execute(new AppCallBack<String>(dialog)
        {
            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                // setListener must run before getHttpData, because the listener is not
                // null-checked. The parsed bean is passed on without a null check or a code check.
                listener.onReleaseEntrustment(GsonUtils.toBean(data, ReleaseEntrustmentBean.class));
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                // Errors reach the listener as message text only, and no toast is shown here.
                listener.onReleaseMessage(e.getMessage());
            }
        });
    }
}
