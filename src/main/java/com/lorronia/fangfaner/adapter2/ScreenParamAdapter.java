/*
 * Binds filter parameter names into a text list, colouring selected parameters with one colour
 * resource and the rest with another.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class ScreenParamAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder> {



    public ScreenParamAdapter() {
        super(R.layout.item_tv_long_tv);


    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.BaseDataBean item) {
        helper.setText(R.id.tv1, item.getParamName());
        // Both branches set a colour, so a recycled row never keeps the previous item's colour.
        if (item.isSelecte ()) {
            helper.setTextColor(R.id.tv1,mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        }else  helper.setTextColor(R.id.tv1, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));


    }
}
