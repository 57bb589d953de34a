/*
 * Fetches the orientation options and passes the parsed SelectOrientationBean to a
 * SelectOrientationView through showSelectOrientation. When the request fails, it calls
 * onOrientationFailed instead.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SelectOrientationView;
import com.lorronia.fangfaner.entity.SelectOrientationBean;
import com.zhouyou.http.exception.ApiException;

public class SelectOrientationPresenter extends BasePresenter {
    /**
     * Set through the chained setCallback. Every response path calls it without a null check, so
     * it must be set before getHttpData.
     */
    SelectOrientationView callback;

    public SelectOrientationPresenter setCallback(SelectOrientationView callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getSelectOrientation().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                SelectOrientationBean bean = GsonUtils.toBean(o,SelectOrientationBean.class);
                // A null bean or missing data is reported the same way as a network error, through
                // onOrientationFailed.
                if (bean != null && bean.getData() != null){
                    callback.showSelectOrientation(bean);
                }else {
                    callback.onOrientationFailed();
                }
            }
            @Override
            public void onError(ApiException e) {
                // Runs the base error handling first, then reports the same failure as a missing
                // bean.
                super.onError(e);
                callback.onOrientationFailed();
            }
        });
    }
}
