/*
 * Binds each agent feedback record to one list row: avatar, name, how many times the agent showed
 * this house, the latest showing time, the feedback text and a "useful" counter. Flags on the item
 * decide whether the official badge and the chat button appear, and whether the useful counter is
 * drawn as already clicked. Clicks on six child views are not handled here; they are registered so
 * the owning screen receives them through the adapter's child click callback.
 */
package com.lorronia.fangfaner.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.AgentFeedBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class AgentFeedAdapter extends BaseQuickAdapter<AgentFeedBean.DataBean,BaseViewHolder> {
    public AgentFeedAdapter() {
        super(R.layout.agent_adapter_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentFeedBean.DataBean item) {
        RoundImageView iv_agentImg=helper.getView(R.id.iv_agentImg);
        // In this adapter library the boolean of setGone means visible, so the official badge
        // shows only when the agent has a non-empty validation ID.
        if(!StringUtils.isEmpty(item.getAgentValidationID()))
        {
            helper.setGone(R.id.official_iv,true);
        }
        else {
            helper.setGone(R.id.official_iv,false);
        }
        // Only an IsConfinement value of exactly 1 hides the chat button. Both branches run, so a
        // recycled row never keeps the previous item's state.
        if(item.getIsConfinement() ==1)
        {
            helper.getView(R.id.iv_chat).setVisibility(View.GONE);
        }
        else
        {
            helper.getView(R.id.iv_chat).setVisibility(View.VISIBLE);
        }
        AppCommonUtils. loadImageWithPlaceholder(mContext, R.drawable.default_image_avatar, item.getImageUrl(), iv_agentImg);
        helper.setText(R.id.tv_agentName,item.getAgentName());
        helper.setText(R.id.tv_house_see_count,"带看本房"+item.getHouseSeeCount()+"次");
        helper.setText(R.id.tv_last_see_time,"最新带看  "+item.getLastSeeTime());
        helper.setText(R.id.tv_content,item.getFeedbackInfo());

        // A HasClick of 1 draws the counter in the main color with the filled flag; any other
        // value uses colorCommon2 and the plain flag.
        if(item.getHasClick()==1)
        {
            helper.setTextColor(R.id.tv_usefulCount,mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            helper.setImageResource(R.id.iv_useful,R.drawable.flag_usefuled);
        }
        else
        {
            helper.setTextColor(R.id.tv_usefulCount,mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
            helper.setImageResource(R.id.iv_useful,R.drawable.flag_useful);
        }
        helper.setText(R.id.tv_usefulCount,"有用("+item.getUsefulCount()+")");
        helper.addOnClickListener(R.id.tv_call);
        helper.addOnClickListener(R.id.tv_homepage);
        helper.addOnClickListener(R.id.iv_chat);
        helper.addOnClickListener(R.id.iv_agentImg);
        helper.addOnClickListener(R.id.official_iv);
        helper.addOnClickListener(R.id.tv_usefulCount);
    }
}
