/*
 * The channel and the listener are plain fields set through chained setters. Both must be set
 * before getHttpData: channel is read when the request is built, and listener when the response
 * arrives.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.NewVersionCallback;
import com.lorronia.fangfaner.entity.NewVersionsBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Requests getNewVersion for the channel and forwards the NewVersionsBean only when it parsed with
 * data.
 */
public class NewVersionPresenter extends BasePresenter {
    NewVersionCallback listener;
    /**
     * Null until setChannel runs; getHttpData sends whatever value it holds at call time.
     */
    String channel;

    public NewVersionPresenter setListener(NewVersionCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getNewVersion(channel)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Unlike most handlers in these presenters, this one does not call the
                        // base onSuccess before parsing.
                        NewVersionsBean bean = GsonUtils.toBean(s, NewVersionsBean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;
                        listener.onNewVersion(bean);
                    }

                    // Empty override with no super call, so failures produce no callback and skip
                    // the base error handling.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public NewVersionPresenter setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
