/*
 * Requests a page of select marks for a city and passes the parsed reply straight to the listener.
 * cityId and pageIndex are set through chaining setters and default to 0. setListener must be
 * called before the reply arrives.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.SelectMarkBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.SelectMarkView;

public class SelectMarkPresenter extends BasePresenter {

    SelectMarkView listener;
    int cityId;
    int pageIndex;

    public SelectMarkPresenter setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public SelectMarkPresenter setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        // Only success is handled. Request errors stop at the base callback and the listener is
        // not told.
        HttpApi.getInstance().getSelectMark(cityId, pageIndex).execute(new AppCallBack<String>(){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // There is no null check on the parsed bean, so the listener gets whatever toBean
                // returns.
                listener.showSelectMark(GsonUtils.toBean(data,SelectMarkBean.class));
            }
        });

    }

    public void setListener(SelectMarkView listener) {
        this.listener = listener;
    }
}
