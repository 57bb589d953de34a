/*
 * Lists service agents for a city passed in the intent, and tapping one opens a chat with that
 * agent. A logged-out user is sent into a login flow on start. A login-success broadcast makes the
 * presenter fetch the list again. The presenter delivers results through showServiceAgents, which
 * replaces the adapter data.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.ServiceAgentAdapter;
import com.lorronia.fangfaner.callback.ServiceAgentView;
import com.lorronia.fangfaner.entity.ServiceAgentBean;
import com.lorronia.fangfaner.entity.ServiceAgentCancelBean;
import com.lorronia.fangfaner.presenter.ServiceAgentPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.FastLoginPresenter;

public class ShareAgentListActivity extends BaseActivity implements ServiceAgentView {

    private TextView backButton;
    private RecyclerView agentRecyclerView;

    private ServiceAgentAdapter agentAdapter;
    ServiceAgentPresenter agentPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list_share;
    }

    /**
     * City id from the intent, 0 if absent. It is read before initData passes it to the presenter.
     */
    private int cityId;

    /**
     * Set only when the screen opened without a login; onResume uses it to close its loading
     * dialog.
     */
    private FastLoginPresenter loginTipHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        // The presenter gets the list view and the city id and starts the first fetch right away,
        // whatever the login state.
        agentPresenter = new ServiceAgentPresenter(agentRecyclerView);
        agentPresenter.setAgentStatus(cityId);
        agentPresenter.setView(this);
        agentPresenter.getHttpData();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {

        if (!AppCommonUtils.isLoggedIn()) {
            loginTipHelper = new FastLoginPresenter(this);
            loginTipHelper.startLogin();
        }

        // Registered on every start, logged in or not, so any later login-success broadcast
        // triggers a refetch.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zfw.jijia.loginok");
        registerReceiver(loginReceiver, filter);

        cityId = getIntent().getIntExtra("CityID", 0);

        backButton = findViewById(R.id.btn_back);
        agentRecyclerView = findViewById(R.id.rv_list);
        agentRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The fetch starts before the adapter below is set on the list.
        initData();

        agentAdapter = new ServiceAgentAdapter();
        agentRecyclerView.setAdapter(agentAdapter);

        backButton.setOnClickListener(v -> finish());

        agentAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceAgentBean.DataBean agent = agentAdapter.getData().get(position);
            // Opens a chat using the agent's system code as a string, along with its id, name and
            // mobile number.
            AppCommonUtils.openChatWithAgentId(this, String.valueOf(agent.getSysCode()), agent.getID(), agent.getAgentName(), agent.getMobile());
        });
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again and confirms the login state, then refetches only if the
            // presenter exists.
            if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                // 登录成功
                if (AppCommonUtils.isLoggedIn()) {
                    if (null != agentPresenter) {
                        agentPresenter.getHttpData();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.activity_background_custom_titlebar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return to this screen, a loading dialog left open by the login flow is dismissed.
        if (loginTipHelper != null) {
            if (loginTipHelper.loadingDialog != null && loginTipHelper.loadingDialog.isShowing()) {
                loginTipHelper.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showServiceAgents(ServiceAgentBean result) {
        // Replaces the whole list with the fetched agents.
        agentAdapter.setNewData(result.getData());
    }

    @Override
    public void showServiceAgentCancel(ServiceAgentCancelBean result) {

    }
}
