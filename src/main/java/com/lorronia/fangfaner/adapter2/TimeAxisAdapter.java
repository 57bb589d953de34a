/*
 * Shows status remarks as a time axis. The row at adapter position 0 gets maincolor text and the
 * big marker; every other row gets mainback text and the small marker.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.TimeAxisBean;

public class TimeAxisAdapter extends BaseQuickAdapter<TimeAxisBean.DataBean, BaseViewHolder> {
    public TimeAxisAdapter() {
        super(R.layout.item_time_axis);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeAxisBean.DataBean item) {
        helper.setText(R.id.tv_sta_name, item.getStateRemark());
        // Both branches set the text color and the icon, so a recycled row never keeps the first
        // row's highlight.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_sta_name, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
            helper.setImageResource(R.id.iv_arc, R.mipmap.ic_time_axis_big);
        } else {
            helper.setTextColor(R.id.tv_sta_name, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
            helper.setImageResource(R.id.iv_arc, R.mipmap.ic_time_axis_small);
        }

    }
}
