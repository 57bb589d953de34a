/*
 * Loads the service agents for one agentStatus and drives a StateManager. An empty result shows
 * the empty state with a custom message; otherwise content is shown and the list goes to the view.
 * The StateManager comes from getStateManage on the constructor's object. setAgentStatus and
 * setView chain and must run before getHttpData, since the status is read when the request is
 * built and the view is used with no null check.
 */
package com.lorronia.fangfaner.presenter;

import android.view.Gravity;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.StateAppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ServiceAgentView;
import com.lorronia.fangfaner.entity.ServiceAgentBean;

public class ServiceAgentPresenter extends BasePresenter {
    StateManager stateManager;
    private ServiceAgentView view;
    /**
     * Read when getHttpData builds the request; it stays 0 until setAgentStatus runs, and a later
     * change affects only the next request.
     */
    private int agentStatus;

    public ServiceAgentPresenter(Object object) {
        stateManager = getStateManage(object);
    }

    @Override
    public void getHttpData() {
        HttpApi.getInstance()
                .getServiceAgents(agentStatus)
                .execute(new StateAppCallBack<String>(stateManager) {
                    @Override
                    public void onSuccessOk(String json) {
                        ServiceAgentBean serviceAgent = GsonUtils.toBean(json, ServiceAgentBean.class);
                        // A null bean or null or empty data counts as empty. The empty view's text
                        // is replaced and centered before showEmpty, so the state appears with this
                        // message.
                        if (serviceAgent == null || serviceAgent.getData() == null || serviceAgent.getData().size() == 0) {
                            TextView emptyView = (TextView) stateManager.getStateLayout().getEmptyView().findViewById(R.id.tv_empty);
                            emptyView.setGravity(Gravity.CENTER);
                            emptyView.setText("暂无经纪人信息\n经纪人真诚为您服务");
                            stateManager.showEmpty();
                        } else {
                            // Content is shown before showServiceAgents, so the view fills a
                            // layout that is already visible.
                            stateManager.showContent();
                            view.showServiceAgents(serviceAgent);
                        }
                    }
                });
    }

    /**
     * Returns this so calls chain, e.g. new
     * ServiceAgentPresenter(page).setAgentStatus(1).setView(v) before getHttpData().
     */
    public ServiceAgentPresenter setAgentStatus(int agentStatus) {
        this.agentStatus = agentStatus;
        return this;
    }

    public ServiceAgentPresenter setView(ServiceAgentView view) {
        this.view = view;
        return this;
    }
}
