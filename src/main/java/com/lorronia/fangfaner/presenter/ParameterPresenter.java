/*
 * Fetches clinch query parameters through getClinchQueryParameter, parses them as a ParameterBean
 * and passes them to ClinchListCallback's onParameter when data is present. Errors go to
 * AppCallBack's own onError, since none is overridden.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ClinchListCallback;
import com.lorronia.fangfaner.entity.ParameterBean;

public class ParameterPresenter extends BasePresenter {
    ClinchListCallback listener;

    public ParameterPresenter setListener(ClinchListCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getClinchQueryParameter()
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ParameterBean bean = GsonUtils.toBean(s, ParameterBean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;
                        // The listener has no null check, so setListener must run before the
                        // response arrives.
                        listener.onParameter(bean);
                    }
                });
    }
}
