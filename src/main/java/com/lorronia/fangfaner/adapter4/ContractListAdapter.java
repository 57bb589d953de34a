/*
 * Renders a contract list where each row has a coloured summary title, an optional button that
 * opens the transaction process screen, a long block of labelled contract, buyer, seller and agent
 * fields, an optional list of process steps, and a collapsible detail section. convert fills the
 * title and button first, then the details, and both read only the bound bean. Whether a row is
 * expanded is kept in each bean's show flag, not in the views. Tapping the toggle either closes
 * the row or opens it while clearing the flag on every other item, then redraws the whole list.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.activity.personal.MyContractProcessActivity;
import com.lorronia.fangfaner.entity.GsonContractList;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.SpanText;

import java.text.DecimalFormat;
import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<GsonContractList.DataBean, BaseViewHolder> {

    public ContractListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GsonContractList.DataBean bean) {
        // The two helpers write to separate views, so the order between them does not change the
        // result.
        bindTransactionButton(bean, holder);
        bindDetails(bean, holder);
    }

    /**
     * The title is built from name, room counts and total price: a 7-character name, 3 rooms, no
     * hall, 1 bath and a price of 120.5 give the first 6 characters, then "...·3室1卫·120.5万元".
     */
    private void bindTransactionButton(final GsonContractList.DataBean bean, BaseViewHolder holder) {
        SpanText.SpanBuilder buildMessage = SpanText.of("");

        // Names longer than 6 characters are cut to 6 and get an ellipsis, and the separator dot
        // follows in both branches.
        if (bean.getBuildingName().length() > 6) {
            buildMessage.append(bean.getBuildingName().substring(0, 6) + "...·");
        } else {
            buildMessage.append(bean.getBuildingName() + "·");
        }

        // Zero counts are left out entirely, so a unit with no hall reads 3室1卫.
        if (bean.getCountF() > 0) {
            buildMessage.append(bean.getCountF() + "室");
        }
        if (bean.getCountT() > 0) {
            buildMessage.append(bean.getCountT() + "厅");
        }
        if (bean.getCountW() > 0) {
            buildMessage.append(bean.getCountW() + "卫");
        }

        // The pattern 0.## drops trailing zeros and keeps at most two decimals, so 120.0 prints as
        // 120 and 98.456 as 98.46.
        DecimalFormat df = new DecimalFormat("0.##");
        buildMessage.append("·");
        buildMessage.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), com.lorronia.fangfaner.R.color.colorText2));
        buildMessage.append(df.format(bean.getHouseTotalPrice()) + "万元");
        buildMessage.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), com.lorronia.fangfaner.R.color.colorText2));

        holder.setText(com.lorronia.fangfaner.R.id.tv_contract_title, buildMessage.build());

        // The button shows only when the flag is exactly 1.
        holder.setVisible(com.lorronia.fangfaner.R.id.btx_transaction, bean.getIsTransactionReportFlow() == 1);
        // The listener is replaced on every bind, so a recycled row always opens the process
        // screen for the bean it now shows, passing that bean's report row ID as the flowID extra.
        holder.itemView.findViewById(com.lorronia.fangfaner.R.id.btx_transaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyContractProcessActivity.class);
                intent.putExtra("flowID", bean.getTransactionReportRowID());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Each field goes through buildLabeledText, so a null or empty text value shows as "--".
     * Numeric fields get the 0.## format and a unit before labelling, so they are never empty and
     * never show "--".
     */
    private void bindDetails(final GsonContractList.DataBean bean, final BaseViewHolder holder) {
        DecimalFormat df = new DecimalFormat("0.##");
        holder.setText(com.lorronia.fangfaner.R.id.tv_community_name, buildLabeledText("小区名称 : ", bean.getBuildingName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_jianzhumianji, buildLabeledText("建筑面积 : ",
                df.format(bean.getCoveredArea()) + "㎡"));
        holder.setText(com.lorronia.fangfaner.R.id.tv_tudishiyongquanmianji, buildLabeledText("土地使用权面积 : ",
                df.format(bean.getUsableArea()) + bean.getUsableAreaUnit()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_liangzhengqingkuang, buildLabeledText("两证情况 : ",
                bean.getEstatesName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_diyaqingkuang, buildLabeledText("抵押情况 : ",
                bean.getIsPledgeName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_jiage, buildLabeledText("价格 : ",
                df.format(bean.getHouseTotalPrice()) + "万元"));
        holder.setText(com.lorronia.fangfaner.R.id.tv_quanshuzhenghao, buildLabeledText("权属证号 : ",
                bean.getQuanSZH()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_wuyedizhi, buildLabeledText("物业地址 : ",
                bean.getTenementAddress()));

        holder.setText(com.lorronia.fangfaner.R.id.tv_hetongbianhao, buildLabeledText("合同编号 : ",
                bean.getContractNum()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_fangchanju, buildLabeledText("房产局 : ",
                bean.getAdministrationOfHousingName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_jiaoyileixing, buildLabeledText("交易类型 : ",
                bean.getTradeTypeName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_qianyueshijian, buildLabeledText("签约日期 : ",
                bean.getSignContractDate()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_biaozhunyongjin, buildLabeledText("标准佣金 : ",
                df.format(bean.getStandardCommission()) + "元"));
        holder.setText(com.lorronia.fangfaner.R.id.tv_hetongyongjin, buildLabeledText("合同佣金 : ",
                df.format(bean.getContractCommission()) + "元"));

        // The buyer, seller and agent blocks all use the 姓名 label; only the view IDs tell them
        // apart.
        holder.setText(com.lorronia.fangfaner.R.id.tv_goumairen_xingming, buildLabeledText("姓名 : ",
                bean.getCustomer()));
        // Joining with "" turns a null value into the text "null", which buildLabeledText then
        // shows as it is instead of "--".
        holder.setText(com.lorronia.fangfaner.R.id.tv_fukuanfangshi, buildLabeledText("付款方式 : ",
                bean.getPaymentWayName() + ""));
        holder.setText(com.lorronia.fangfaner.R.id.tv_daikuanleixing, buildLabeledText("贷款类型 : ",
                bean.getLoanTypeName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_daikuanyinhang, buildLabeledText("贷款银行 : ",
                bean.getLoanBankName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_loanMoney, buildLabeledText("贷款金额 : ",
                df.format(bean.getLoanMoney()) + "万元"));
        holder.setText(com.lorronia.fangfaner.R.id.tv_loanYear, buildLabeledText("贷款年限 : ",
                bean.getLoanYear() + "年"));
        holder.setText(com.lorronia.fangfaner.R.id.tv_isOneselfLoan, buildLabeledText("是否自办贷款 : ",
                bean.getIsOneselfLoanName()));

        holder.setText(com.lorronia.fangfaner.R.id.tv_maifanren_xingming, buildLabeledText("姓名 : ",
                bean.getSeller()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_gongzhengqingkuang, buildLabeledText("公正情况 : ",
                bean.getNotarizationName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_shifouxisheng, buildLabeledText("是否析产（或继承） : ",
                bean.getIsInheritName()));

        holder.setText(com.lorronia.fangfaner.R.id.tv_DaiLiren_Name, buildLabeledText("姓名 : ",
                bean.getProxyName()));
        holder.setText(com.lorronia.fangfaner.R.id.tv_DaiLiren_Call, buildLabeledText("联系电话 : ",
                bean.getProxyTel()));

        // The step list is rebuilt on every bind, and the container is emptied first so a recycled
        // row does not keep the previous item's steps.
        LinearLayout layoutFlowDetail = (LinearLayout) holder.itemView.findViewById(com.lorronia.fangfaner.R.id.layout_flow_detail);
        layoutFlowDetail.removeAllViews();
        List<GsonContractList.DataBean.FlowDetailBean> flowDetail = bean.getFlowDetail();
        // Steps appear only when the list is non-null, non-empty and the transaction flag is 1;
        // otherwise the section heading is hidden and the container stays empty.
        if (flowDetail != null && !flowDetail.isEmpty() && bean.getIsTransactionReportFlow() == 1) {
            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.tv_liucheng).setVisibility(View.VISIBLE);
            // 添加流程明细
            for (GsonContractList.DataBean.FlowDetailBean flowDetailBean : flowDetail) {
                // Null entries are skipped, so no row is inflated for them.
                if (flowDetailBean == null) continue;
                // Inflated with the container as parent and attachToRoot false, so the row takes
                // its layout params from the container and is attached only once, by addView
                // below.
                View flowView = LayoutInflater.from(BaseApplication.getInstance())
                        .inflate(com.lorronia.fangfaner.R.layout.mcp_list_item_flow, layoutFlowDetail, false);
                setViewText(flowView, com.lorronia.fangfaner.R.id.tv_mcp_title, buildLabeledText("流程名称 : ", flowDetailBean.getFlowName()));
                setViewText(flowView, com.lorronia.fangfaner.R.id.tv_fuzeren, buildLabeledText("负责人 : ", flowDetailBean.getEmpName()));
                setViewText(flowView, com.lorronia.fangfaner.R.id.tv_phone, buildLabeledText("联系电话 : ", flowDetailBean.getMobile()));
                setViewText(flowView, com.lorronia.fangfaner.R.id.tv_jihuawancheng, buildLabeledText("计划完成时间 : ", flowDetailBean.getPlanCompleteDate()));
                setViewText(flowView, com.lorronia.fangfaner.R.id.tv_liuchengbeizhu, buildLabeledText("流程备注 : ", flowDetailBean.getRemark()));
                layoutFlowDetail.addView(flowView);
            }
        } else {
            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.tv_liucheng).setVisibility(View.GONE);
        }

        // Restores the open or closed state and its matching arrow image from the bean on each
        // bind, because a recycled view still holds what the last item set.
        if (bean.isShow()) {
            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.ll_text).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(com.lorronia.fangfaner.R.id.checkImage))
                    .setImageResource(com.lorronia.fangfaner.R.mipmap.check2_xiala);
        } else {
            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.ll_text).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(com.lorronia.fangfaner.R.id.checkImage))
                    .setImageResource(com.lorronia.fangfaner.R.mipmap.check_xiala);
        }

        // An open row closes. A closed row becomes the only open one, and every other item's flag
        // is cleared. The flags are read by list index through getLayoutPosition, and
        // notifyDataSetChanged then rebinds all rows so convert redraws each one from its flag.
        holder.itemView.findViewById(com.lorronia.fangfaner.R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isShow()) {
                    holder.itemView.findViewById(com.lorronia.fangfaner.R.id.ll_text).setVisibility(View.GONE);
                    getData().get(holder.getLayoutPosition()).setShow(false);
                } else {
                    for (int i = 0; i < getData().size(); i++) {
                        if (i == holder.getLayoutPosition()) {
                            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.ll_text).setVisibility(View.VISIBLE);
                            getData().get(holder.getLayoutPosition()).setShow(true);
                        } else {
                            holder.itemView.findViewById(com.lorronia.fangfaner.R.id.ll_text).setVisibility(View.GONE);
                            getData().get(i).setShow(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置流程的 text
     */
    private void setViewText(View view, @IdRes int id, CharSequence value) {
        // The given view must hold a TextView with this id; otherwise the cast or setText fails.
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(value);
    }

    /**
     * Returns the label and the value as one styled sequence, the label in colorCommon2 from the
     * base library's R and the value in the app's colorText2, with "--" for a null or empty value.
     */
    private CharSequence buildLabeledText(String label, String value) {
        SpanText.SpanBuilder builder = SpanText.of(label);
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorCommon2));
        builder.append(StringUtils.isEmpty(value) ? "--" : value);
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), com.lorronia.fangfaner.R.color.colorText2));
        return builder.build();
    }
}
