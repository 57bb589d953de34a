/*
 * Binds one agent message per row: date, title, content, agent name, store and score text, the
 * avatar, and a nested vertical list of that agent's houses. Each bind builds a fresh
 * NewHouseListAdapter for the inner RecyclerView and fills it from the bean's house list. Taps on
 * the call, chat and avatar views go to the outer adapter's child-click listener. Taps on a nested
 * house open a detail screen chosen by house type.
 */
package com.lorronia.fangfaner.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.MessageAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class AgentMessageAdapter extends BaseQuickAdapter<MessageAgentBean.DataBean, BaseViewHolder> {

    public AgentMessageAdapter() {
        super(R.layout.item_layout_agent_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAgentBean.DataBean item) {
        helper.setText(R.id.message_date, item.getCreateTime());
        helper.setText(R.id.tv_message_title, item.getMsgTitle());


        helper.setText(R.id.tv_message_info, item.getMsgContent());
        helper.setText(R.id.tv_name, item.getAgentName());
        helper.setText(R.id.tv_company, item.getStoreName());
        // The score gets the label as a prefix, so a score of 4.5 shows as "评分：4.5".
        helper.setText(R.id.tv_score, "评分：" + item.getAgentScore());

        QMUIRadiusImageView imgs = helper.getView(2131297341);
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.icon_jingjrencishandacishan, item.getImageUrl(), imgs);

        RecyclerView recyclerView = helper.getView(R.id.rv_house);
        // The layout manager and inner adapter are replaced on every bind, so a recycled row never
        // keeps the previous agent's house list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        NewHouseListAdapter adapter = new NewHouseListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getNewHouseList());

        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_im);
        helper.addOnClickListener(2131297341);

        // House type 2 opens the second-hand detail screen, and every other type goes to the rent
        // detail screen. Both screens get the house ID under "houseId".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent it = new Intent();
            it.putExtra("houseId", adapter.getItem(position).getHouseID());
            if (adapter.getItem(position).getHouseType() == 2) {
                it.setClass(mContext, SecondHouseDetailActivity.class);
            } else {
                it.setClass(mContext, RentHouseDeatilActivity.class);
            }
            mContext.startActivity(it);
        });
    }
}
