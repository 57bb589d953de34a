/*
 * Shows each viewing record of an entrusted house in a row: the date, the intention, the expected
 * price, and the agent's name, store and photo. Three taps are wired per row. The phone icon sends
 * an MDPhoneDateInfo JSON with the agent ID, house ID and position 13 to AppCommonUtils.callPhone.
 * The chat button opens a chat through AppCommonUtils.openChatWithAgentId, and the photo opens
 * AgentDetailsActivity for the agent.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.entity.EntrustHasLookBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class EntrustHasLookAdapter extends BaseQuickAdapter<EntrustHasLookBean.DataBean, BaseViewHolder> {
    public EntrustHasLookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, EntrustHasLookBean.DataBean bean) {
        // Keeps at most the first 10 characters of the viewing date string. A 16-character value
        // is cut to its first 10, and shorter values pass unchanged.
        holder.setText(R.id.tv_haslook_date, bean.getSeeDateStr().length() > 10 ? bean.getSeeDateStr().substring(0, 10) : bean.getSeeDateStr()
        );
        holder.setText(R.id.tv_haslook_intent, bean.getIntentionalStr());
        holder.setText(R.id.tv_haslook_predict_price, bean.getIntentionalPriceStr());
        holder.setText(R.id.tv_haslook_agent_name, bean.getAgentName());
        // StringUtils.isEmpty is true for a null or zero-length store name, which hides the
        // company view. The view's text is still set below.
        if (StringUtils.isEmpty(bean.getStoreName())) {
            holder.getView(R.id.tv_haslook_company).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_haslook_company).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_haslook_company, bean.getStoreName());
        AppCommonUtils.loadImageOrResource(R.mipmap.placeholderone,bean.getAgentImageUrl(), (ImageView) holder.getView(R.id.iv_haslook_image));
        holder.getView(R.id.iv_haslook_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDPhoneDateInfo mdPhoneDateInfo = new MDPhoneDateInfo();
                mdPhoneDateInfo.setAgentID(bean.getAgentID());
                // The record's own ID is sent as the house ID, made into a string by
                // concatenation.
                mdPhoneDateInfo.setHouseID(bean.getID() + "");
                mdPhoneDateInfo.setPhonePosition(13);
                String strJson = GsonUtils.toJson(mdPhoneDateInfo);
                AppCommonUtils.callPhone(mContext, bean.getMobile(), strJson);
            }
        });
        // Chat is offered only for a positive agent ID. Zero or a negative ID hides the button,
        // though its click handler is still attached below.
        if (bean.getAgentID() > 0) {
            holder.getView(R.id.tv_haslook_chat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_haslook_chat).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_haslook_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clears the shared static house-info JSON before the chat opens, so the chat
                // starts with it empty.
                BaseAndroidUntils.HouseInfoJson = "";
                AppCommonUtils.openChatWithAgentId(mContext, bean.getAgentSysCode(), bean.getAgentID(), bean.getAgentName(),bean.getMobile());


            }
        });
        holder.getView(R.id.iv_haslook_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                // Uses the record's agent ID, not the record ID, both in the page address and in
                // the "AgentID" extra.
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + bean.getAgentID());
                intent.putExtra("AgentID", bean.getAgentID());
                ActivityUtils.startActivity(intent);

            }
        });


    }
}
