/*
 * Each request is independent and reports to the same listener. getHttpData saves the raw banner
 * reply under the key index_banner before parsing it. loadIndexConfig and requestCityList pass on
 * only replies that carry data. requestCityList calls the city URL through EasyHttp directly
 * rather than through HttpApi.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.entity.IndexBannerBean;
import com.lorronia.fangfaner.entity.IndexCityBean;
import com.lorronia.fangfaner.entity.IndexConfigBean;
import com.lorronia.fangfaner.api.ApiUrls;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

/**
 * Loads home banners, index config and the city list. The listener is fixed at construction.
 */
public class IndexPresenter2 extends BasePresenter {

    HomePageCallback listener;

    public IndexPresenter2(HomePageCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getHttpData() {

        HttpApi.getInstance().getSplashAd().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Stored before parsing, so the raw text is kept even when it does not parse, and
                // parseBanner can later be given this stored text.
                SPUtils.getInstance().put("index_banner", data);
                parseBanner(data);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listener.onBannerFailed();
            }
        });
    }

    public void parseBanner(String data) {
        // Blank text is skipped. Otherwise the bean goes to the listener when one is set, without
        // a null check on the bean.
        if (!StringUtils.isTrimEmpty(data)) {
            IndexBannerBean indexBannerBean = GsonUtils.toBean(data, IndexBannerBean.class);
            if (listener != null){
                listener.onBanner(indexBannerBean);
            }
        }
    }

    public void loadIndexConfig() {
        HttpApi.getInstance().getAppInitConfig().execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                IndexConfigBean bean = GsonUtils.toBean(data, IndexConfigBean.class);
                // A reply without data is dropped silently, so onIndexConfigFailed fires only on
                // request errors.
                if (listener != null && bean != null && bean.getData() != null) {
                    listener.onIndexConfig(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                listener.onIndexConfigFailed();
            }
        });
    }

    /**
     * The cities reach the listener only when the answer has data.
     */
    public void requestCityList() {
        // There is no onError override, so a failed city request does not reach the listener.
        EasyHttp.get(ApiUrls.citysUrl).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                IndexCityBean bean = GsonUtils.toBean(data, IndexCityBean.class);
                if (listener != null && bean != null && bean.getData() != null) {
                    listener.onCityList(bean);
                }
            }
        });
    }
}
