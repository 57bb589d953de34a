/*
 * Fetches activities of one type and hands the parsed bean to an ActivityByTypeCallback. Callers
 * set the type and view with the chaining setters and then call getHttpData. The request uses
 * activityType as it stands at that moment, so 0 is sent if it was never set.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ActivityByTypeCallback;
import com.lorronia.fangfaner.entity.ActivityByTypeBean;
import com.zhouyou.http.exception.ApiException;

public class ActivityPresenter extends BasePresenter {
    ActivityByTypeCallback view;
    int activityType;

    public ActivityPresenter setView(ActivityByTypeCallback view) {
        this.view = view;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance()
                .getActivitiesByType(activityType)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ActivityByTypeBean activityByTypeBean = GsonUtils.toBean(s, ActivityByTypeBean.class);
                        // The field is read once into a local, so the null check and the call
                        // below use the same reference.
                        ActivityByTypeCallback view = ActivityPresenter.this.view;
                        // The view is skipped when none is set or when the body does not parse
                        // into a bean.
                        if (view != null && activityByTypeBean != null) {
                            view.onActivityByType(activityByTypeBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Returns this, so it chains with setView before getHttpData.
     */
    public ActivityPresenter setActivityType(int activityType) {
        this.activityType = activityType;
        return this;
    }
}
