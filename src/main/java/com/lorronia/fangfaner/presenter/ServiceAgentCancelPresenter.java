/*
 * Cancels one service agent by id and passes the result to the ServiceAgentView given at
 * construction. That view type is the same one ServiceAgentPresenter fills with the agent list.
 * The dialog given to getHttpData goes to the AppCallBack. Network failures show a short centered
 * toast after the base handling.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ServiceAgentView;
import com.lorronia.fangfaner.entity.ServiceAgentCancelBean;
import com.zhouyou.http.exception.ApiException;

/**
 * Sends deleteServiceAgent for agentId and passes the parsed result to showServiceAgentCancel.
 */
public class ServiceAgentCancelPresenter extends BasePresenter {
    ServiceAgentView view;
    String agentId;

    public ServiceAgentCancelPresenter(String agentId, ServiceAgentView view) {
        this.view = view;
        this.agentId = agentId;
    }

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance()
                .deleteServiceAgent(agentId)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        // Gravity is set on the default toast maker first so the message appears
                        // centered.
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        // The parsed bean is passed on without the null check the other presenters
                        // here apply before calling their views.
                        view.showServiceAgentCancel(GsonUtils.toBean(json, ServiceAgentCancelBean.class));
                    }
                });
    }
}
