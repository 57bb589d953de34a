/*
 * Fills one list row per agent from an assessment result, showing the head image, name, store and
 * score, and wiring three click targets. The chat button clears the shared static
 * BaseAndroidUntils.HouseInfoJson before opening a chat with the agent. The call button builds an
 * MDPhoneDateInfo from the agent ID, the houseId set through setHouseId and a fixed position,
 * serializes it with GsonUtils and passes it to callPhone together with the mobile number. Tapping
 * the row opens AgentDetailsActivity. Each bind also sets the divider and chat-button visibility,
 * because views are reused across rows.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class AgentAdapter extends BaseQuickAdapter<SelectAssessmentResultBean.DataBean.AgentListBean, BaseViewHolder> {
    /**
     * Stays 0 until setHouseId is called, and is sent as a string in the phone payload, so an
     * unset id goes out as "0".
     */
    int houseId;

    public AgentAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns this so it can be chained after the constructor; the click listener reads the field
     * at click time, so a later call also changes rows that are already bound.
     */
    public AgentAdapter setHouseId(int houseId) {
        this.houseId = houseId;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectAssessmentResultBean.DataBean.AgentListBean item) {
        // Passes the default head portrait resource together with the agent's image URL.
        AppCommonUtils.loadImageOrResource(R.drawable.default_head_portrait,item.getImageUrl(), (ImageView) helper.getView(R.id.iv_agent_head_icon));

        helper.setText(R.id.tv_agent_name,item.getAgentName());
        helper.setText(R.id.tv_agent_company, item.getStoreName());
        helper.setText(R.id.tv_agent_num,item.getAgentScore()+"分");
        helper.getView(R.id.ll_chat_with_agent).setOnClickListener(new View.OnClickListener() {   //跳转到IM获取经纪人信息 聊天
            @Override
            public void onClick(View v) {
                // Cleared before the chat opens so that a value left in this shared static by
                // another screen is no longer set when openChatWithAgentId runs.
                BaseAndroidUntils.HouseInfoJson="";
                AppCommonUtils.openChatWithAgentId(mContext, item.getSysCode(),item.getID(),item.getAgentName(),item.getMobile());
            }
        });
        //获取经纪人电话 发送埋点 进出拨打
        helper.getView(R.id.ll_call_tel).setOnClickListener(new View.OnClickListener() {   //获取经纪人电话
            @Override
            public void onClick(View v) {
                MDPhoneDateInfo mdPhoneDateInfo=new MDPhoneDateInfo();
                mdPhoneDateInfo.setAgentID(item.getID());
                mdPhoneDateInfo.setHouseID(houseId+"");
                // Every row of this adapter sends the same position value, 14.
                mdPhoneDateInfo.setPhonePosition(14);
                String mdPhoneJson=GsonUtils.toJson(mdPhoneDateInfo);
                AppCommonUtils.callPhone(mContext,item.getMobile(),mdPhoneJson);
            }
        });


        helper.getView(R.id.rl_agent_info).setOnClickListener(new View.OnClickListener() {        //列表点击
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AgentDetailsActivity.class);
                // The detail page address is built by appending the agent ID as the id query
                // parameter, and the ID is also passed separately as AgentID.
                intent.putExtra("url", "http://appapi.housing.example/Agent/Index?id="+item.getID());
                intent.putExtra("AgentID",item.getID());
                ActivityUtils.startActivity(intent);
            }
        });

        // Only the last row shows the divider; with 5 items, position 4 equals size-1, so only
        // that row is VISIBLE. Both branches set visibility because a reused view may still hold
        // the other state.
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.v_line).setVisibility(View.GONE);

        }
        // A value of 1 hides chat and 0 shows it; any other value leaves whatever visibility the
        // reused view last had.
        if(item.getIsConfinement()==1){
            helper.getView(R.id.ll_chat_with_agent).setVisibility(View.GONE);
        }else if(item.getIsConfinement()==0){
            helper.getView(R.id.ll_chat_with_agent).setVisibility(View.VISIBLE);

        }
    }
}
