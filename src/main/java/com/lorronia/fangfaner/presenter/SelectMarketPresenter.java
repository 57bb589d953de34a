/*
 * Loads market data and calls the listener exactly once per reply or error, with either
 * onMarketData or onMarketDataFailed. The listener is set through a chaining setter and is called
 * without a null check.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.SelectMarketDataBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.zhouyou.http.exception.ApiException;

public class SelectMarketPresenter extends BasePresenter {
    HomePageCallback listener;

    public SelectMarketPresenter setListener(HomePageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance().getMarketData().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                SelectMarketDataBean bean = GsonUtils.toBean(data, SelectMarketDataBean.class);
                // Only a non-empty list counts as data. A null bean, null or empty data, and
                // errors all fall back to onMarketDataFailed.
                if (bean != null&&bean.getData()!=null&&bean.getData().size()>0) {
                    listener.onMarketData(bean);
                } else {
                    listener.onMarketDataFailed();
                }
            }

            // Does not call super, so the base AppCallBack error handling is skipped and only the
            // listener hears of the failure.
            @Override
            public void onError(ApiException e) {
                listener.onMarketDataFailed();
            }
        });
    }
}
