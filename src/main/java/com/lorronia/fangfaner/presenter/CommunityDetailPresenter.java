/*
 * The community id is fixed at construction, and each getHttpData call fetches getBuildingDetail
 * for it. When the response parses but carries no data, the bean's message is shown as a long
 * toast instead of calling the listener.
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.CommunityDetailCallback;
import com.lorronia.fangfaner.entity.CommunityDetailBean;

/**
 * Loads details for communityId through getBuildingDetail and reports them when data is present.
 */
public class CommunityDetailPresenter extends BasePresenter {
    int communityId;
    CommunityDetailCallback listener;
    public CommunityDetailPresenter(int communityId)
    {
        this.communityId =communityId;
    }

    public CommunityDetailPresenter setListener(CommunityDetailCallback listener) {
        this.listener=listener;
        return this;
    }

    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance ().getBuildingDetail (communityId)
                .execute (new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        CommunityDetailBean bean=GsonUtils.toBean (s,CommunityDetailBean.class);
                        // A body that does not parse ends silently here, with neither a toast nor
                        // a callback.
                        if (bean==null)return;
                        if (bean.getData ()!=null)
                        {
                            // The listener has no null check, so setListener must be called before
                            // the response arrives.
                            listener.onCommunityDetail (bean);
                        }else{
                            ToastUtils.showLong (bean.getMsg ());
                        }
                    }
                });
    }
}
