/*
 * Fetches recommended houses, caches the raw response in SPUtils under index_recommend_house, and
 * reports the parsed bean to a HomePageCallback. Errors, an unparsable body or missing data go to
 * onRecommendHouseFailed. A blank body calls neither callback.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HomePageCallback;
import com.lorronia.fangfaner.entity.RecommendHouseBean;
import com.zhouyou.http.exception.ApiException;

public class RecommendHousePresenter extends BasePresenter {
    HomePageCallback listener;

    public RecommendHousePresenter setListener(HomePageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance().getRecommendHouse()
                .execute(new AppCallBack<String>() {
                    // Skips super.onError, so only the listener learns of the failure.
                    @Override
                    public void onError(ApiException e) {
                        listener.onRecommendHouseFailed();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The raw string is stored before any check, so a blank or unparsable
                        // response also overwrites the cached copy.
                        SPUtils.getInstance().put("index_recommend_house",s);
                        // A blank or whitespace-only body notifies the listener of neither success
                        // nor failure.
                        if(!StringUtils.isTrimEmpty(s)){
                            RecommendHouseBean bean = GsonUtils.toBean(s,RecommendHouseBean.class);
                            if(bean!=null){
                                if(bean.getData()!=null){
                                    listener.onRecommendHouse(bean);
                                }else{
                                    listener.onRecommendHouseFailed();
                                }
                            }else{
                                listener.onRecommendHouseFailed();
                            }
                        }

                    }
                });
    }
}
