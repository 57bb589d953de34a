/*
 * Sends a subscription change built from a ModifySubscriptionsRequestBean and hands the parsed
 * reply to an EditSubscribeView. getHttpData runs the base class step first, then sends the
 * request with the given dialog. Errors are shown as a long toast with the exception message.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.EditSubscribeView;
import com.lorronia.fangfaner.entity.EditUserSubscribeReturnBean;
import com.lorronia.fangfaner.entity.ModifySubscriptionsRequestBean;
import com.zhouyou.http.exception.ApiException;

public class ModifySubscriptionPresenter extends BasePresenter
{
    /**
     * The default bean is replaced by the argument of the only constructor.
     */
    ModifySubscriptionsRequestBean request = new ModifySubscriptionsRequestBean();
    EditSubscribeView              listener;

    public ModifySubscriptionPresenter(ModifySubscriptionsRequestBean request)
    {
        this.request = request;
    }


    public ModifySubscriptionPresenter setListener(EditSubscribeView listener)
    {
        this.listener = listener;
        return this;
    }


    @Override
    public void getHttpData(Dialog dialog)
    {
        super.getHttpData(dialog);
        HttpApi.getInstance().modifySubscriptions(request).execute(new AppCallBack<String>(dialog)
        {
            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                EditUserSubscribeReturnBean returnBean = GsonUtils.toBean(data, EditUserSubscribeReturnBean.class);
                // A reply that does not parse stops here. Otherwise the data is parsed a second
                // time and that new bean goes to the listener. setListener must have been called
                // first, because the listener is not null-checked. The reply code is not checked
                // here.
                if (returnBean==null)return;
                    listener.showSubscribeResult(GsonUtils.toBean(data, EditUserSubscribeReturnBean.class));
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                // Errors show only the toast; the listener is not told.
                ToastUtils.showLong(e.getMessage());
            }
        });
    }
}
