/*
 * Shows each followed agent in a list row and picks which source icon and chat button appear from
 * the agent's info type. Each bind also wires three taps. The call icon builds an MDPhoneDateInfo
 * record, turns it into JSON with GsonUtils and passes it to AppCommonUtils.callPhone. The chat
 * button clears BaseAndroidUntils.HouseInfoJson and passes the row to the OnAgentClickListener set
 * through setListener. The photo opens AgentDetailsActivity. setListener must be called before any
 * chat tap, because the handler calls the listener field directly.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.entity.ConcernBean;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ConcernAgentAdapter extends BaseQuickAdapter<ConcernBean.DataBean.AgentListBean, BaseViewHolder> {
 /**
  * Context given to the constructor. Only the call handler uses it; the detail intents use the
  * base adapter's mContext.
  */
 Context context;

    public ConcernAgentAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConcernBean.DataBean.AgentListBean bean) {
        holder.setImageResource(R.id.iv_concern_souce, R.mipmap.ic_xinfang_logo);
        // InfoType 7 为新房经纪人
        if (bean.getInfoType() == 7) {
            holder.getView(R.id.iv_concern_souce).setVisibility(View.VISIBLE);
            // For type 7, chat shows only when IsNewHouseIM is 1, and any other value hides it.
            // Both branches set both views, so a recycled row never keeps the previous agent's
            // visibility.
            if (bean.getIsNewHouseIM() == 1) {
                holder.getView(R.id.tv_concern_chat).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_concern_chat).setVisibility(View.GONE);
            }
        } else {

            // Every other info type hides the source icon and shows the chat button.
            holder.getView(R.id.iv_concern_souce).setVisibility(View.GONE);
            holder.getView(R.id.tv_concern_chat).setVisibility(View.VISIBLE);


        }
        holder.setText(R.id.agent_code, bean.getBrandName());
        holder.setText(R.id.agent_company, bean.getCityName() + "    " + bean.getStoreName());
        // The deal and registration-state views are hidden on every bind in this list.
        holder.getView(R.id.ll_tuiguang_deal).setVisibility(View.GONE);
        holder.getView(R.id.tv_agent_reginstate).setVisibility(View.GONE);
        AppCommonUtils.loadImageOrResource(R.mipmap.placeholderone,bean.getImageUrl(),(ImageView)holder.getView(R.id.iv_concern_agent));
        // Names longer than five characters are cut to their first five plus "...", so a
        // seven-character name shows five characters and the ellipsis.
        holder.setText(R.id.concern_name, bean.getAgentName().length()>5?bean.getAgentName().substring(0,5)+"...":bean.getAgentName());
        holder.setText(R.id.tv_concern_business, bean.getCityName() + "  " + bean.getShangQuanName());
        holder.setText(R.id.tv_concern_order_num, String.valueOf(bean.getServeNum()));
        holder.setText(R.id.tv_concern_agent_level, bean.getAgentScore());
        String phone = bean.getMobile();
        String enterprisePhone = bean.getEnterprisePhone();
        String extensionNumber = bean.getExtensionNumber();
        holder.getView(R.id.iv_concern_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDPhoneDateInfo mdPhoneDateInfo = new MDPhoneDateInfo();
                mdPhoneDateInfo.setAgentID(bean.getID());
                // Type 7 calls report phone position 69 and also put the agent's mobile in the
                // record. Other types report position 10 with no mobile in the record.
                if (bean.getInfoType() == 7) {
                    mdPhoneDateInfo.setPhonePosition(69);
                    mdPhoneDateInfo.setAgentMobile(bean.getMobile());

                } else {
                    mdPhoneDateInfo.setPhonePosition(10);
                }
                String strJson = GsonUtils.toJson(mdPhoneDateInfo);
                // The number dialed is always bean.getMobile() whatever the type; only the JSON
                // payload differs.
                AppCommonUtils.callPhone(context, bean.getMobile(), strJson);
            }
        });
        holder.getView(R.id.tv_concern_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared static house-info JSON before handing off, so the listener
                // starts with it empty.
                BaseAndroidUntils.HouseInfoJson = "";
                // getLayoutPosition is read when the tap happens, so the listener gets the row's
                // current position.
                listener.onItemClick(bean, holder.getLayoutPosition());
            }
        });
        //跳转经纪人详情页面
        holder.getView(R.id.iv_concern_agent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open AgentDetailsActivity with the agent ID under "AgentID". Type
                // 7 also shows a toast and sets the "url" extra to the new-house agent page
                // instead of the general one.
                if (bean.getInfoType() == 7) {
                    ToastUtils.showShort("跳转到顾问详情页面");
                    Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                    intent.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=" + bean.getID());
                    intent.putExtra("AgentID", bean.getID());
                    ActivityUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                    intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + bean.getID());
                    intent.putExtra("AgentID", bean.getID());
                    ActivityUtils.startActivity(intent);
                }
            }
        });


    }

    OnAgentClickListener listener;

    /**
     * Implemented by the host screen to handle the chat button; it receives the bound bean and the
     * row's current layout position.
     */
    public interface OnAgentClickListener {
        void onItemClick(ConcernBean.DataBean.AgentListBean data, int position);
    }

    public void setListener(OnAgentClickListener listener) {
        this.listener = listener;
    }

}
