/*
 * Loads the home page theme and passes the parsed bean to the listener given at construction.
 * parseHotTheme is public and can also be called directly with reply text obtained elsewhere.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.IndexHotThemeBean;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;

public class IndexHotThemePresenter extends BasePresenter {
    /**
     * Fixed by the constructor; there is no setter.
     */
    HomePageCallback listener;

    public IndexHotThemePresenter(HomePageCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance().getHomePageTheme().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                parseHotTheme(data);
            }
        });
    }

    public void parseHotTheme(String data) {
        // Blank or whitespace-only text is skipped and the listener is not called. Non-blank text
        // goes on as whatever toBean returns, with no null check.
        if (!StringUtils.isTrimEmpty(data)) {
            IndexHotThemeBean indexHotThemeBean = GsonUtils.toBean(data, IndexHotThemeBean.class);
            listener.onHotTheme(indexHotThemeBean);
        }

    }
}
