/*
 * Shows top-level location filter options as text rows in the item_laction layout, coloring each
 * with the library color maincolor when its isSlecte flag is set and mainback otherwise.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class LocationAdapter  extends BaseQuickAdapter<HouseScreenBean.DataBean.LocationBean, BaseViewHolder> {

    public LocationAdapter() {
        super(R.layout.item_laction);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.LocationBean item) {
        helper.setText(R.id.tv_filter_values,item.getParamName());
        // Both branches set a color, so a recycled row never keeps the previous item's selection
        // color.
        if (item.isSlecte()) {
            helper.setTextColor(R.id.tv_filter_values, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));

        } else {
            helper.setTextColor(R.id.tv_filter_values, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
    }
}
