/*
 * Adapts a mixed list of contract title rows (type 101) and contract content rows (type 103) to
 * two layouts, sending each row to bindTitle or bindContent by view type. Title rows show a
 * shortened building name, room counts and price, plus a link to MyContractProcessActivity that is
 * visible only when the item has a transaction report flow. Content rows fill many labelled fields
 * through buildLabel, which shows "--" for empty values. A content row also rebuilds its flow
 * panels on every bind. Tapping the down icon flips the content bean's show flag and refreshes the
 * whole list, and each bind then applies the flag to the detail section.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.personal.MyContractProcessActivity;
import com.lorronia.fangfaner.entity.EntityContractContent;
import com.lorronia.fangfaner.entity.EntityContractTitle;
import com.lorronia.fangfaner.entity.GsonContractList;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.SpanText;

import java.text.DecimalFormat;
import java.util.List;

public class ContractAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used as the starting context of the Intent that opens the process page.
     */
    Context context;

    public ContractAdapter(Context context,List<MultiItemEntity> data) {
        super(data);
        // Items must report 101 or 103 as their item type; any other type falls through the switch
        // in convert and binds nothing.
        addItemType(101, R.layout.item_contract_title);
        addItemType(103, R.layout.item_contract_content);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 101:
                // The casts rely on type-101 items being EntityContractTitle and type-103 items
                // being EntityContractContent.
                bindTitle(helper, (EntityContractTitle) item);
                break;
            case 103:
                bindContent(helper, (EntityContractContent) item);
                break;
        }
    }

    private void bindContent(final BaseViewHolder helper, final EntityContractContent item) {

        final GsonContractList.DataBean content = item.getContent();

        // "0.##" keeps at most two decimals and drops trailing zeros: 89.50 gives "89.5", 100.0
        // gives "100" and 3.456 gives "3.46".
        DecimalFormat formater = new DecimalFormat("0.##");

        helper.setText(R.id.tv_building_name, buildLabel("小区名称 : ", content.getBuildingName()));
        helper.setText(R.id.tv_building_area, buildLabel("建筑面积 : ", formater.format(content.getCoveredArea()) + "㎡"));
        helper.setText(R.id.tv_use_area, buildLabel("土地使用权面积 : ", formater.format(content.getUsableArea()) + content.getUsableAreaUnit()));
        helper.setText(R.id.tv_two_hand_situation, buildLabel("两证情况 : ", content.getEstatesName()));
        helper.setText(R.id.tv_pledger_situation, buildLabel("抵押情况 : ", content.getIsPledgeName()));
        helper.setText(R.id.tv_price, buildLabel("价格 : ", formater.format(content.getHouseTotalPrice()) + "万元"));
        helper.setText(R.id.tv_power_no, buildLabel("权属证号 : ", content.getQuanSZH()));
        helper.setText(R.id.tv_add_address, buildLabel("物业地址 : ", content.getTenementAddress()));
        helper.setText(R.id.tv_contract_no, buildLabel("合同编号 : ", content.getContractNum()));
        helper.setText(R.id.tv_house_real_estate, buildLabel("房产局 : ", content.getAdministrationOfHousingName()));
        helper.setText(R.id.tv_transaction_type, buildLabel("交易类型 : ", content.getTradeTypeName()));
        helper.setText(R.id.tv_sign_contract_date, buildLabel("签约日期 : ", content.getSignContractDate()));
        helper.setText(R.id.tv_standard_brokerage, buildLabel("标准佣金 : ", formater.format(content.getStandardCommission()) + "元"));
        helper.setText(R.id.tv_agreement_amount, buildLabel("合同佣金 : ", formater.format(content.getContractCommission()) + "元"));
        helper.setText(R.id.tv_home_buyer_name, buildLabel("姓名 : ", content.getCustomer()));
        helper.setText(R.id.tv_payment_mode, buildLabel("付款方式 : ", content.getPaymentWayName() +""));
        helper.setText(R.id.tv_loan_type, buildLabel("贷款类型 : ", content.getLoanTypeName()));
        helper.setText(R.id.tv_loan_bank, buildLabel("贷款银行 : ", content.getLoanBankName()));
        helper.setText(R.id.tv_loan_amount, buildLabel("贷款金额 : ", formater.format(content.getLoanMoney()) + "万元"));
        // The "年" suffix is always appended, so this field never falls back to "--".
        helper.setText(R.id.tv_loan_year, buildLabel("贷款年限 : ", content.getLoanYear() + "年"));
        helper.setText(R.id.tv_is_self_loan, buildLabel("是否自办贷款 : ", content.getIsOneselfLoanName()));
        helper.setText(R.id.tv_seller_name, buildLabel("姓名 : ", content.getSeller()));
        helper.setText(R.id.tv_notarization_situation, buildLabel("公正情况 : ", content.getNotarizationName()));
        helper.setText(R.id.tv_is_separate_production, buildLabel("是否析产（或继承） : ", content.getIsInheritName()));
        helper.setText(R.id.tv_attorney_name, buildLabel("姓名 : ", content.getProxyName()));
        helper.setText(R.id.tv_contact_type, buildLabel("联系电话 : ", content.getProxyTel()));
        // Visibility comes from the bean's show flag, so a reused view shows the stored expanded
        // state and not the state of the row it last held.
        helper.itemView.findViewById(R.id.ll_contract_detail).setVisibility(content.isShow() ? View.VISIBLE : View.GONE);

        final LinearLayout flow = helper.itemView.findViewById(R.id.ll_flow_container);
        // A reused holder can still hold another item's panels, so the container is emptied first;
        // otherwise panels would pile up on each bind.
        flow.removeAllViews();

        final List<GsonContractList.DataBean.FlowDetailBean> flows = content.getFlowDetail();

        // The flow section is shown only when there is at least one flow entry and the report-flow
        // flag is exactly 1; otherwise the container was already emptied above.
        if (flows == null || flows.isEmpty() || content.getIsTransactionReportFlow() != 1) {
            helper.itemView.findViewById(R.id.tv_flow_title).setVisibility(View.GONE);
        } else {

            helper.itemView.findViewById(R.id.tv_flow_title).setVisibility(View.VISIBLE);

            for (GsonContractList.DataBean.FlowDetailBean bean : flows) {

                // Null entries are skipped, so the number of panels can be less than the list
                // size.
                if (bean == null) continue;

                // Inflated with the container as parent but not attached, so the panel gets the
                // container's layout params and is added once by addView below.
                View child = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_flow_panel, flow, false);
                setViewText(child, R.id.tv_flow_name, buildLabel("流程名称 : ", bean.getFlowName()));
                setViewText(child, R.id.tv_ower_name, buildLabel("负责人 : ", bean.getEmpName()));
                setViewText(child, R.id.tv_summary_phone, buildLabel("联系电话 : ", bean.getMobile()));
                setViewText(child, R.id.tv_service_ratio, buildLabel("计划完成时间 : ", bean.getPlanCompleteDate()));
                setViewText(child, R.id.tv_right_not, buildLabel("流程备注 : ", bean.getRemark()));

                flow.addView(child);
            }
        }

        helper.itemView.findViewById(R.id.iv_down_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is stored on the data bean so the expanded state survives the rebinding
                // that notifyDataSetChanged triggers.
                content.setShow(!content.isShow());

                for (int i = 0; i < mData.size(); i++) {
                    if (content.isShow()) {
                        helper.itemView.findViewById(R.id.ll_contract_detail).setVisibility(View.VISIBLE);
                    } else {
                        helper.itemView.findViewById(R.id.ll_contract_detail).setVisibility(View.GONE);
                    }
                }

                // Rebinds every row, and bindContent then applies each bean's show flag to its
                // detail section.
                notifyDataSetChanged();

            }
        });
    }

    private void setViewText(View view, @IdRes int id, CharSequence sequence) {
        ((TextView) view.findViewById(id)).setText(sequence);
    }

    /**
     * Joins a label and a value into one styled text, with a color call for each piece:
     * colorCommon2 for the label and font_333333 for the value. A null or empty value is replaced
     * by "--".
     */
    private CharSequence buildLabel(String label, String value) {
        SpanText.SpanBuilder builder = SpanText.of(label);
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorCommon2));
        builder.append(StringUtils.isEmpty(value) ? "--" : value);
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.font_333333));
        return builder.build();
    }


    /**
     * The building name must not be null, because its length is read directly.
     */
    private void bindTitle(BaseViewHolder helper, final EntityContractTitle item) {

        SpanText.SpanBuilder builder = SpanText.of("");

        // Names longer than 6 characters are cut to their first 6 characters followed by "...";
        // the "·" separator follows in both cases.
        if(item.getBuildName().length()>6){
            builder.append(item.getBuildName().substring(0,6)+"...·");
        }else {
            builder.append(item.getBuildName() + "·");
        }

        // Each count is added only when it is positive; 3 rooms, 0 living rooms and 1 toilet give
        // "3室1卫".
        if (item.getRoomCount() > 0) {
            builder.append(item.getRoomCount() + "室");
        }

        if (item.getLivingRoomCount() > 0) {
            builder.append(item.getLivingRoomCount() + "厅");
        }

        if (item.getToiletCount() > 0) {
            builder.append(item.getToiletCount() + "卫");
        }

        DecimalFormat formater = new DecimalFormat("0.##");

        builder.append("·");
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorCommon2));
        // The price uses the same "0.##" format, so 120.50 shows as "120.5万元".
        builder.append(formater.format(item.getPrice()) + "万元");
        builder.setForegroundColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), R.color.colorCommon2));

        helper.setText(R.id.tv_big_title, builder.build());
        helper.setVisible(R.id.tv_current_process, item.isTransactionReportFlow());

        helper.itemView.findViewById(R.id.tv_current_process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyContractProcessActivity.class);
                // The flow id goes under the extra key "flowID" for MyContractProcessActivity.
                intent.putExtra("flowID",item.getFlowId());
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
