/*
 * Binds agent records into compact cards showing avatar, name, verification badge, brand,
 * ninety-day feedback and sign info, and caps how many cards the list shows. The host sets the cap
 * through setItemLimit before data shows. getItemCount then decides how many rows exist, and
 * convert reads that same count to hide the divider under the last card. Chat and avatar taps are
 * handled inside the card, while phone and badge taps go out to the host's item-child click
 * listener.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class AgentCardAdapter extends BaseQuickAdapter<ConsultAgentBean.DataBean.AgentCBean, BaseViewHolder> {


    /**
     * Maximum number of cards; starts at 0, so no card shows until setItemLimit sets a positive
     * value.
     */
    private int itemLimit;

    public AgentCardAdapter( ) {
        super(R.layout.item_agent_card);
    }

    @Override
    public int getItemCount() {

        // Shows the smaller of data size and limit: 10 agents with a limit of 3 show 3 cards, and
        // 2 agents with the same limit show 2.
        return getData().size() < itemLimit ? getData().size() : itemLimit;

    }


    @Override
    protected void convert(BaseViewHolder helper, ConsultAgentBean.DataBean.AgentCBean item) {

        //经纪人 头像
        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.userhead,item.getImageUrl(),(ImageView)helper.getView(R.id.iv_agent_avatar));
        //实名
        if (!StringUtils.isEmpty(item.getAgentValidationID())) {
            // setGone's flag means visible here, so a non-empty validation id shows the badge and
            // an empty one hides it.
            helper.setGone(R.id.imgView_renzheng,true);
        } else
            helper.setGone(R.id.imgView_renzheng,false);
        //经纪人 名字超过6个字 就截
        if (item.getAgentName().length() > 6) {
            // Names longer than six characters keep the first six plus an ellipsis, so a
            // seven-character name loses its last character.
            helper.setText(R.id.MainTitle, item.getAgentName().substring(0, 6)+"…");

        } else
            helper.setText(R.id.MainTitle, item.getAgentName());

        if (StringUtils.isEmpty(item.getBrandName()))
        {
            // The brand label and its divider are hidden together when no brand is set, so no
            // stray divider is left.
            helper.setGone(R.id.tv_brand, false);
            helper.setGone(R.id.line_v, false);
        }
        else{
            helper.setGone(R.id.tv_brand, true);
            helper.setGone(R.id.line_v, true);
        }

        helper.setText(R.id.tv_brand, item.getBrandName());

        helper.setText(R.id.tv_feebback, "90天评价"+item.getEvaluationPersonNum() + "人丨" + item.getFeedbackRateStr());

        // Compares against getItemCount(), the number of cards shown, when hiding the bottom divider.
        if (helper.getLayoutPosition() == getItemCount() - 1)
            helper.getView(R.id.spaceline).setVisibility(View.GONE);
        else helper.getView(R.id.spaceline).setVisibility(View.VISIBLE);


        helper.setText(R.id.tv_sign_info, item.getSignTypeStr());


        helper.getView(R.id.img_view_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommonUtils.openChatWithAgentId(mContext, item.getSysCode(), item.getID(), item.getAgentName(), item.getMobile());
            }
        });

        helper.getView(R.id.iv_agent_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AgentDetailsActivity.class);
                // Passes the detail page address built from the agent id, and the id itself under
                // "AgentID".
                intent.putExtra("url", "http://api.house.example/Agent/Index?id=" + item.getID());
                intent.putExtra("AgentID", item.getID());

                ActivityUtils.startActivity(intent);


            }
        });

        // These taps go to the item-child click listener registered by the host and are not
        // handled here.
        helper.addOnClickListener(R.id.tv_agent_phone);
        helper.addOnClickListener(R.id.imgView_renzheng);


    }


    /**
     * Returns the stored limit; getItemCount reads the field on each call, so a later change only
     * takes effect once the list is refreshed.
     */
    public int setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
        return this.itemLimit;
    }
}
