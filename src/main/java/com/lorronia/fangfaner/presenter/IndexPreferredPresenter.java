/*
 * Fetches the optimized-house listing for a type and forwards it to a HomePageCallback, caching
 * the raw response in SPUtils before parsing it. getHttpData reports either onPreferred or
 * onPreferredHouseFailed. loadSelectedPreferred sends the same request but uses a different cache
 * key and callback method.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.lorronia.fangfaner.entity.IndexPreferredBean;
import com.zhouyou.http.exception.ApiException;

public class IndexPreferredPresenter extends BasePresenter {

    /**
     * Defaults to 0 and is read when each request starts, so setType must precede the call it
     * should affect.
     */
    int type = 0;
    HomePageCallback callback;

    public IndexPreferredPresenter(HomePageCallback callback) {
        this.callback = callback;
    }

    public IndexPreferredPresenter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance().getOptimizationHouse(type).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                // The raw body is cached before the blank check, so a blank response still
                // overwrites the stored value.
                SPUtils.getInstance().put("index_goodhouse", o);
                // A blank body returns with no callback, while a parse failure calls onPreferredHouseFailed.
                if (StringUtils.isTrimEmpty(o)) {
                    return;
                }
                IndexPreferredBean bean = GsonUtils.toBean(o, IndexPreferredBean.class);
                // A bean without data fails the same way as an unparseable one.
                if (bean != null) {
                    if (bean.getData() != null) {
                        callback.onPreferred(bean);
                    } else {
                        callback.onPreferredHouseFailed();
                    }
                } else {
                    callback.onPreferredHouseFailed();
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onPreferredHouseFailed();
            }
        });
    }

    /**
     * Same request with the current type, cached under a separate key; silent on failure, and only
     * a bean with data calls onSelectedPreferred.
     */
    public void loadSelectedPreferred() {
        HttpApi.getInstance().getOptimizationHouse(type).execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                // Cached under its own key, so this call and getHttpData never overwrite each
                // other's stored body.
                SPUtils.getInstance().put("index_selectgoodhouse", o);
                if (StringUtils.isTrimEmpty(o)) {
                    return;
                }
                IndexPreferredBean bean = GsonUtils.toBean(o, IndexPreferredBean.class);
                if (bean != null && bean.getData() != null) {
                    callback.onSelectedPreferred(bean);
                }
            }
        });
    }
}
