/*
 * Shows third-level location filter options as text rows in the shared item_laction layout,
 * coloring each option's name with the library color maincolor when isSlecte is set and mainback
 * otherwise.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class LocationDataBeanAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean, BaseViewHolder> {


    public LocationDataBeanAdapter() {
        super(R.layout.item_laction);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean item) {
        helper.setText(R.id.tv_filter_values,item.getParamName());
        // Each bind sets the color either way, so a recycled row's earlier selection color never
        // lingers.
        if (item.isSlecte()) {
            helper.setTextColor(R.id.tv_filter_values, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));

        } else {
            helper.setTextColor(R.id.tv_filter_values, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
    }
}
