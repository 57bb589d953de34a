/*
 * Fetches area choices for an area ID through getSelectArea, adds a SubscribeType parameter, and
 * passes the parsed SelectAreaBean to a SelectAreaView. Both value setters return this, so they
 * can be chained before getHttpData(). Errors do not reach the listener; they appear as a long
 * toast of the exception message.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.SelectAreaBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SelectAreaView;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class SelectAreaPresenter extends BasePresenter {
    SelectAreaView listener;
    /**
     * Stays 0 when setAreaId is never called.
     */
    private int areaId = 0;
    /**
     * Sent with the city as SubscribeType; stays 0 when setSubscribeType is never called.
     */
    private int subscribeType = 0;

    public SelectAreaPresenter setAreaId(int areaId) {
        this.areaId = areaId;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // subscribeType is converted to a string for the parameter; for example, 2 is sent as "2".
        HttpApi.getInstance().getSelectArea(areaId).params("SubscribeType", String.valueOf(subscribeType)).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SelectAreaBean selectAreaBean = GsonUtils.toBean(result, SelectAreaBean.class);
                // The parse result is passed unchecked, so the view may receive null.
                listener.showSelectArea(selectAreaBean);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Called before showLong so that its setting applies to this toast.
                AppCommonUtils.setToastCenter();
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    public SelectAreaPresenter setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
        return this;
    }

    public void setListener(SelectAreaView listener) {
        this.listener = listener;
    }
}
