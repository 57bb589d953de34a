/*
 * Loads the apartment attention list and shows it through a StateManager built from the
 * constructor argument. A parsed bean with data shows content and goes to the listener; anything
 * else shows the error page, and there is no separate empty state. setListener must come before
 * getHttpData, since the listener is called unchecked.
 */
package com.lorronia.fangfaner.presenter;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.GongyuAttentionCallback;
import com.lorronia.fangfaner.entity.GongyuHouseAttentionBean;

public class GongyuAttentionPresenter extends BasePresenter {
    GongyuAttentionCallback listener;
    StateManager stateManager;
    public GongyuAttentionPresenter(Object object){
        stateManager = getStateManage(object);
    }
    public GongyuAttentionPresenter setListener(GongyuAttentionCallback listener){
        this.listener = listener;
        return this;
    }
    @Override
    public void getHttpData() {
        super.getHttpData();
        HttpApi.getInstance().getJiangRoomAttentionList()
                .execute(new StateAppCallBack<String>(stateManager) {
                    @Override
                    public void onSuccessOk(String s) {
                        GongyuHouseAttentionBean bean = GsonUtils.toBean(s,GongyuHouseAttentionBean.class);
                        // Only a null bean or null data counts as failure; no size check is made
                        // on the data.
                        if(bean!=null&&bean.getData()!=null){
                            stateManager.showContent();
                            listener.onGongyuAttention(bean);
                        }else{
                            stateManager.showError();
                        }
                    }
                });
    }
}
