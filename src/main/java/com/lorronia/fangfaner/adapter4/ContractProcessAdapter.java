/*
 * Draws a contract's process stages as a timeline with one row per stage, and each row's look
 * depends on the stage status. Status 0 is shown as in progress, status 1 shows its completion
 * date split into month-day and year with an evaluate button, and any other status shows no date,
 * button or phone icon. Clicks on the evaluate button go to the adapter's child-click listener,
 * while the phone icon dials the stage's responsible person directly.
 */
package com.lorronia.fangfaner.adapter4;

import android.view.View;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.ContractProcessBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ContractProcessAdapter extends BaseQuickAdapter<ContractProcessBean.DataBean, BaseViewHolder> {

    public ContractProcessAdapter() {
        // The row layout is fixed, so callers pass no layout id.
        super(R.layout.mcp_list_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContractProcessBean.DataBean bean) {
        helper.getAdapterPosition();

        // Any non-zero status, not only 1, gets the non-active icon and grey title and time.
        if (bean.getStatusLaterStage() == 0) {
            bindActiveStage(helper, bean);
        } else {
            bindDoneStage(helper);
        }

        View phoneViewKf = helper.itemView.findViewById(R.id.iv_mcp_phone);
        TextView evaluateView = helper.getView(R.id.tv_evaluate);

        // The mobile number is also stored as the icon's tag, so code that reads the tag gets it
        // without the bean.
        phoneViewKf.setTag(bean.getLaterExecutiveMobile());
        // Registers tv_evaluate as a child view, so its taps reach the adapter's
        // OnItemChildClickListener instead of a listener set here.
        helper.addOnClickListener(R.id.tv_evaluate);

        helper.setText(R.id.tv_mcp_title, bean.getLaterStageName());
        helper.setText(R.id.tv_mcp_time, bean.getLaterCompleteDate());
        helper.setText(R.id.tv_officer, "负责人：" + bean.getLaterExecutiveName());

        // Status 0 replaces the date with 进行中 in the main colour and hides the evaluate button.
        if (bean.getStatusLaterStage() == 0) {
            helper.setText(R.id.tv_month, "进行中");
            helper.setTextColor(R.id.tv_month, AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.maincolor));
            helper.setText(R.id.tv_year, "");
            evaluateView.setVisibility(View.GONE);
            phoneViewKf.setVisibility(View.VISIBLE);
        } else if (bean.getStatusLaterStage() == 1) {
            // Expects a "YYYY-MM-DD…" string: everything after the first 5 characters becomes
            // "MM-DD…" and the first 4 become the year. Shorter strings are shown as-is with no year.
            String completeDate = bean.getLaterCompleteDate();
            if (completeDate.length() >= 5) {
                helper.setText(R.id.tv_month, completeDate.substring(5));
                helper.setText(R.id.tv_year, completeDate.substring(0, 4));
            } else {
                helper.setText(R.id.tv_month, completeDate);
                helper.setText(R.id.tv_year, "");
            }
            // Dated stages colour the month text with mainback instead of the main colour used for
            // the active stage.
            helper.setTextColor(R.id.tv_month, AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.mainback));
            evaluateView.setVisibility(View.VISIBLE);
            phoneViewKf.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_month, "");
            helper.setText(R.id.tv_year, "");
            evaluateView.setVisibility(View.GONE);
            phoneViewKf.setVisibility(View.GONE);
        }

        // The label and background follow only isEvaluate; the status branch above may still have
        // hidden the button.
        if (bean.getIsEvaluate() == 1) {
            evaluateView.setText("已评价");
            evaluateView.setBackgroundResource(R.drawable.mcp_shape_button);
        } else {
            evaluateView.setText("我要评价");
            evaluateView.setBackgroundResource(R.drawable.mcp_shape_button2);
        }

        // Set anew on each bind with the bean captured here, so a recycled row dials the number of
        // the stage it now shows.
        phoneViewKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommonUtils.callPhone(view.getContext(), bean.getLaterExecutiveMobile(), "");
            }
        });
    }

    /**
     * Marks the row as current: the in-progress icon, with title and time in the main colour.
     */
    private void bindActiveStage(BaseViewHolder helper, ContractProcessBean.DataBean bean) {
        final View itemView = helper.itemView;
        itemView.findViewById(com.daasuu.bl.R.id.line1);
        itemView.findViewById(R.id.line2);
        itemView.findViewById(R.id.icon_view).setBackgroundResource(R.mipmap.mcp_ing);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_mcp_title);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_mcp_time);
        tvTitle.setTextColor(AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.maincolor));
        tvTime.setTextColor(AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.maincolor));
    }

    /**
     * Marks the row as past: line1 is made visible, the done icon is set, and title and time turn
     * colorText2. Because both helpers set the same views, each bind overwrites whatever state the
     * recycled row had.
     */
    private void bindDoneStage(BaseViewHolder helper) {
        final View itemView = helper.itemView;
        View line1 = itemView.findViewById(com.daasuu.bl.R.id.line1);
        itemView.findViewById(R.id.line2);
        line1.setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.icon_view).setBackgroundResource(R.mipmap.mcp_world);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_mcp_title);
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_mcp_time);
        tvTitle.setTextColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorText2));
        tvTime.setTextColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorText2));
    }
}
