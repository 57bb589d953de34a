/*
 * Binds agent records into detailed rows with avatar, score, brand and store, feedback rate, a tag
 * cloud and a follow button, and sends follow and unfollow requests for them. The follow button's
 * current text decides which request a tap sends. After a follow request returns, followAgent
 * marks the record, redraws the list and may broadcast an update. A logged-out user's follow tap
 * is handed to the optional HouseDetailsCallback instead. Call, chat and avatar taps go to the
 * host's item-child click listener.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseDetailsCallback;
import com.lorronia.fangfaner.entity.ConsultAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ConsultAgentAdapter extends BaseQuickAdapter<ConsultAgentBean.DataBean.AgentCBean, BaseViewHolder> {


    /**
     * Optional; when null, a follow tap by a logged-out user does nothing.
     */
    HouseDetailsCallback followListener;


    public ConsultAgentAdapter() {
        super(R.layout.item_agent2);

    }


    /**
     * Returns this so the setter can be chained after construction.
     */
    public ConsultAgentAdapter setFollowListener(HouseDetailsCallback followListener) {
        this.followListener = followListener;
        return this;

    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultAgentBean.DataBean.AgentCBean item) {


        RoundImageView roundImageView = helper.getView(R.id.RoundImg_header);
        // An isConfinement value of 1 hides the call button; any other value shows it.
        if (item.getIsConfinement() == 1) helper.getView(R.id.imgView_call).setVisibility(View.GONE);
        else helper.getView(R.id.imgView_call).setVisibility(View.VISIBLE);


        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.userhead, item.getImageUrl(), roundImageView);
        helper.setText(R.id.tv_agent_name, item.getAgentName());
        helper.setText(R.id.tv_svc_score, "评分：" + item.getAgentScore());
        helper.setText(R.id.tv_brand_store, item.getBrandName()+"  -  "+item.getStoreName());
        helper.setText(R.id.tv_rate, item.getFeedbackRateStr());


        // Handled by the host's item-child click listener, not here.
        helper.addOnClickListener(R.id.imgView_call);
        helper.addOnClickListener(R.id.imgView_chat);
        helper.addOnClickListener(R.id.RoundImg_header);


        QMUIRoundButton collectBtn = helper.getView(R.id.btn_collect);
        // The button's existing background drawable is changed in place and set back, so only its
        // stroke changes while its shape stays.
        QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) collectBtn.getBackground();
        if (item.isFollow()) {
            bg.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
            collectBtn.setText("已关注");
            collectBtn.setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2));
        } else {
            bg.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#5CA52A")));
            collectBtn.setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            collectBtn.setText("+关注");
        }
        collectBtn.setBackground(bg);

        collectBtn.setOnClickListener(v -> {
            // The label set just above, not the record, decides the action, so the label text and
            // the "已关注" check must stay in step.
            String isFollow = collectBtn.getText().toString();
            if (StringUtils.equals(isFollow, "已关注")) {
                // Sends the unfollow request; the callback gets this adapter and the record. The
                // same "4" argument is passed to the follow request in followAgent.
                HttpApi.getInstance().deleteCollectInfos(item.getID() + "", "4").execute(new FollowAgentCallBack(ConsultAgentAdapter.this, item));

            } else {
                // Only logged-in users follow directly.
                if (AppCommonUtils.isLoggedIn()) {

                    followAgent(item);
                } else {

                    if (followListener != null)
                        followListener.onAgentFollowClicked(helper.getAdapterPosition() - 1);


                }

            }


        });

        TagFlowLayout mFlowLayout = helper.getView(R.id.mFlowLayout);


        // Hides the tag area when the agent has no marks.
        if (item.getAgentMarkList().size() > 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }
        mFlowLayout.setAdapter(new TagAdapter<String>(item.getAgentMarkList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_tv_qmuiround3, null);
                TextView tv_agent_mark = v.findViewById(R.id.tv_agent_mark);
                QMUIRoundLinearLayout anEmptyView = v.findViewById(R.id.mainLayout);
                // Empty tags still take a slot but render as a blank transparent chip.
                if (StringUtils.isEmpty(s)) {
                    anEmptyView.setBackgroundColor(Color.TRANSPARENT);
                    tv_agent_mark.setText("");
                } else {
                    anEmptyView.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor2));
                    tv_agent_mark.setText(s);
                }
                return v;
            }
        });
    }


    /**
     * Sends a follow request for the agent and acts on the parsed result in the callback.
     */
    public void followAgent(ConsultAgentBean.DataBean.AgentCBean item) {
        HttpApi.getInstance().collectInfo(item.getID() + "", "4").execute(new AppCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                BaseApiResult baseApiResult = GsonUtils.toBean(t, BaseApiResult.class);
                // Only result code 2000 marks the record followed and refreshes every row, so the
                // button then reads "已关注"; any other code leaves the record unchanged.
                if (baseApiResult.getCode() == 2000) {
                    item.setFollow(true);
                    notifyDataSetChanged();
                    // The "updateAgent" broadcast is sent only while an AgentListActivity is in
                    // the activity stack.
                    if (ActivityUtils.isActivityExistsInStack(AgentListActivity.class)) {
                        AppCommonUtils.sendBroadcastAction("updateAgent", mContext);
                    }
                }
                // The centred message toast shows for every result, whatever the code.
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort(baseApiResult.getMsg());


            }
        });
    }
}
