/*
 * Handles the server reply for one agent shown by a ConsultAgentAdapter. It parses the JSON into a
 * BaseApiResult. When the code is 2000, it clears that agent's follow flag and redraws the list.
 * If AgentListActivity is also on the activity stack, it broadcasts the "updateAgent" action. The
 * result message is always shown as a centered short toast, whatever the code.
 */
package com.lorronia.fangfaner.adapter2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

class FollowAgentCallBack extends AppCallBack<String>{

        final  ConsultAgentAdapter  adapter;
        final ConsultAgentBean.DataBean.AgentCBean agent;
        FollowAgentCallBack(ConsultAgentAdapter adapter, ConsultAgentBean.DataBean.AgentCBean agent){
            this.adapter = adapter;
            this.agent = agent;
        }
        @Override
        public void onSuccess(String s) {

            BaseApiResult result = GsonUtils.toBean(s, BaseApiResult.class);
            // Only code 2000 changes any state; any other code leaves the agent and list
            // untouched, but its message is still shown.
            if (result.getCode() == 2000) {
                agent.setFollow(false);
                adapter.notifyDataSetChanged();
                if (ActivityUtils.isActivityExistsInStack(AgentListActivity.class)){
                    AppCommonUtils.sendBroadcastAction("updateAgent", Utils.getApp());
                }
            }
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort(result.getMsg());
        }
    }
