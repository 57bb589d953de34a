/*
 * Lists sort options by parameter name, coloring the selected one with the main color and the rest
 * with mainback. Both branches set the color, so a recycled row does not keep a previous
 * selection's color.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class HouseSortAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.SortBean, BaseViewHolder> {
    public HouseSortAdapter() {
        super(R.layout.new_fragment_screen_house_sort_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.SortBean item) {
        helper.setText(R.id.tv_name, item.getParamName());
        if (item.isSelecte()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
    }

}
