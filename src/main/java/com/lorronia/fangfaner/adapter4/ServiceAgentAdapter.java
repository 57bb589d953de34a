/*
 * Shows each agent serving the user in a row: the brand, company, shortened name, business area,
 * service count and score. It also shows a registration-state text chosen from the registration
 * type. Each row wires three taps. The call icon sends an MDPhoneDateInfo JSON with phone position
 * 11 to AppCommonUtils.callPhone. The chat button clears BaseAndroidUntils.HouseInfoJson and
 * passes the row to the OnServiceAgentClickListener, and the photo opens AgentDetailsActivity.
 * setListener must be called before any chat tap, because the handler calls the listener field
 * directly.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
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
import com.lorronia.fangfaner.entity.ServiceAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ServiceAgentAdapter extends BaseQuickAdapter<ServiceAgentBean.DataBean, BaseViewHolder> {

    /**
     * The Context argument is not stored; the handlers use the base adapter's mContext.
     */
    public ServiceAgentAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceAgentBean.DataBean bean) {
        // The source icon image is set on every bind, and its visibility follows the registration
        // type below.
        holder.setImageResource(R.id.iv_concern_souce, R.mipmap.ic_xinfang_jlr);
        holder.setText(R.id.agent_code, bean.getBrandName());
        holder.setText(R.id.agent_company, bean.getCityName() + "    " + bean.getStoreName());
        AppCommonUtils.loadImageOrResource(R.mipmap.placeholderone, bean.getImageUrl(), (ImageView) holder.getView(R.id.iv_concern_agent));
        // Names over five characters keep their first five and gain "...", so a six-character name
        // shows five characters and the ellipsis.
        holder.setText(R.id.concern_name, bean.getAgentName().length() > 5 ? bean.getAgentName().substring(0, 5) + "..." : bean.getAgentName());
        // Type -1 clears and hides the state text and hides the source icon. Types 0, 1 and 2 show
        // both views, each with its own text.
        if (bean.getRegType() == -1) {
            holder.setText(R.id.tv_agent_reginstate, "");
            holder.getView(R.id.tv_agent_reginstate).setVisibility(View.GONE);
            holder.getView(R.id.iv_concern_souce).setVisibility(View.GONE);
        } else if (bean.getRegType() == 0) {
            holder.setText(R.id.tv_agent_reginstate, "您填写TA的推广码");
            holder.getView(R.id.tv_agent_reginstate).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_concern_souce).setVisibility(View.VISIBLE);
        } else if (bean.getRegType() == 1) {
            holder.setText(R.id.tv_agent_reginstate, "您首次评价TA的带看");
            holder.getView(R.id.tv_agent_reginstate).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_concern_souce).setVisibility(View.VISIBLE);
        } else if (bean.getRegType() == 2) {
            holder.setText(R.id.tv_agent_reginstate, "您扫描TA电子名片注册");
            holder.getView(R.id.tv_agent_reginstate).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_concern_souce).setVisibility(View.VISIBLE);
        }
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
                // Every call from this list reports phone position 11 with only the agent ID in
                // the record, and the number dialed is the agent's mobile.
                mdPhoneDateInfo.setPhonePosition(11);
                String strJson = GsonUtils.toJson(mdPhoneDateInfo);
                AppCommonUtils.callPhone(mContext, bean.getMobile(), strJson);
            }
        });
        holder.getView(R.id.tv_concern_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared static house-info JSON before the listener opens the chat, so
                // the chat starts with it empty.
                BaseAndroidUntils.HouseInfoJson = "";
                // The position is read when the tap happens, so the listener gets the row's
                // current layout position.
                listener.onItemClick(bean, holder.getLayoutPosition());

            }
        });
        //跳转经纪人详情页面
        holder.getView(R.id.iv_concern_agent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                // Always uses the general agent page address, and also passes the agent ID under
                // "AgentID".
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + bean.getID());
                intent.putExtra("AgentID", bean.getID());
                ActivityUtils.startActivity(intent);

            }
        });


    }

    OnServiceAgentClickListener listener;

    /**
     * Implemented by the host screen to handle the chat button; it receives the bound bean and the
     * row's current layout position.
     */
    public interface OnServiceAgentClickListener {
        void onItemClick(ServiceAgentBean.DataBean data, int position);
    }

    public void setListener(OnServiceAgentClickListener listener) {
        this.listener = listener;
    }

}
