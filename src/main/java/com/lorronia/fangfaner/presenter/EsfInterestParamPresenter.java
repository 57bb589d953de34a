/*
 * Forwards interest parameters to an EsfInterestCallback only when both the bean and its data
 * parse; every other outcome ends without a callback. On the getEsfInterestParam path an empty
 * onError absorbs errors. The listener field is read without a null check, so setListener must run
 * before that response arrives.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.EsfInterestCallback;
import com.lorronia.fangfaner.entity.EsfInterestParamBean;
import com.zhouyou.http.exception.ApiException;

/**
 * getHttpData() loads an EsfInterestParamBean through getEsfInterestParam and hands it on.
 * getHttpData(Dialog) only calls getInterestRateByCity and passes the result to the base callback.
 */
public class EsfInterestParamPresenter extends BasePresenter {
    EsfInterestCallback listener;

    public EsfInterestParamPresenter setListener(EsfInterestCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance ().getInterestRateByCity ()
                .execute (new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                    }
                });
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getEsfInterestParam()
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        EsfInterestParamBean bean = GsonUtils.toBean(s, EsfInterestParamBean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;
                        // Both null checks above return quietly, so the listener never sees a bean
                        // without data.
                        listener.onEsfInterest(bean);

                    }



                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
