/*
 * Fills one row per completed deal with the layout, area and floor, then a price whose unit
 * depends on house type: type 2 gets 万元 and the unit price, and any other type gets 元/月 and an
 * empty unit-price text. The signing date string is cut to its first 10 characters when it is
 * longer than that.
 */
package com.lorronia.fangfaner.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.CommunityDealBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityDealAdapter extends BaseQuickAdapter<CommunityDealBean.DataBean, BaseViewHolder> {
    public CommunityDealAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDealBean.DataBean item) {
        double area = item.getProducingArea();
        int tingshi = item.getCountF();
        int keting = item.getCountT();
        int weishi = item.getCountW();
        String floor = item.getLouCengStr();
        int SumFloor = item.getSumFloor();
        // Counts are printed even when they are zero or negative, unlike the -1 check in
        // AssessmentAdapter.
        helper.setText(R.id.tv_housetype_all, tingshi + "室" + keting + "厅" + weishi + "卫" + "  " + AppCommonUtils.formatPrice(area) + "㎡" + "  " + floor + "/" + SumFloor + "层");
        helper.setText(R.id.tv_price_all, AppCommonUtils.formatPrice(item.getPrice()) + (item.getHouseType()==2?"万元":"元/月") );
        // A 19-character string keeps only its first 10 characters. A null string or one of 10
        // characters or fewer is shown unchanged, and a null is concatenated as "null".
        if (item.getSignContractDateStr() != null && item.getSignContractDateStr().length() > 10) {
            helper.setText(R.id.tv_buy_time_all, "成交时期" + "      " + item.getSignContractDateStr().substring(0, 10));
        } else {
            helper.setText(R.id.tv_buy_time_all, "成交时期" + "      " + item.getSignContractDateStr());
        }
        helper.setText(R.id.tv_single_price_all, item.getHouseType() == 2 ? AppCommonUtils.formatPrice(item.getAvgPrice()) + "元/㎡":"");
    }
}
