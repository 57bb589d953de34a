/*
 * Requests the app navigation menu with getAppNavMenu and stores the raw response in SPUtils under
 * "index_select_app_navmenu". It then passes the parsed NavMenuBackBean to a HomePageCallback. The
 * listener must be set through the chained setListener before the response arrives, because it is
 * called without a null check.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.NavMenuBackBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.zhouyou.http.exception.ApiException;

public class NavMenuPresenter extends BasePresenter {
    private HomePageCallback listener;

    @Override
    public void getHttpData() {
        HttpApi.getInstance().getAppNavMenu().execute(new AppCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                listener.onNavMenuFailed();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw string is cached before parsing, so it is saved even when parsing fails
                // or the data is null.
                SPUtils.getInstance().put("index_select_app_navmenu", result);
                NavMenuBackBean navMenuBackBean = GsonUtils.toBean(result, NavMenuBackBean.class);
                // Missing data and errors both end in onNavMenuFailed, so the listener always gets
                // one of the two callbacks.
                if (navMenuBackBean != null && navMenuBackBean.getData() != null) {
                    listener.onNavMenu(navMenuBackBean);
                } else {
                    listener.onNavMenuFailed();
                }
            }
        });
    }

    /**
     * Returns this so the listener can be set in the same expression that starts the load.
     */
    public NavMenuPresenter setListener(HomePageCallback listener) {
        this.listener = listener;
        return this;
    }
}
