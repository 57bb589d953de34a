/*
 * Renders house-type options as selectable tags. Each row shows the type text, and the bean's
 * isSelect flag picks between a highlighted background with the main text color and a plain
 * background with the back color. Selection is read only from the beans, so a change appears once
 * the row is rebound.
 */
package com.lorronia.fangfaner.adapter4

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.entity.SubscribeHouseTypeBean

class HouseTypeAdapter2 : BaseQuickAdapter<SubscribeHouseTypeBean, BaseViewHolder>(com.lorronia.fangfaner.R.layout.main_item_recyclerview_house_type) {
    override fun convert(helper: BaseViewHolder, item: SubscribeHouseTypeBean?) {
        helper.setText(com.lorronia.fangfaner.R.id.housetypeTv, item!!.getType())
        // Background and text color are reset in both branches, so a recycled row never keeps the
        // previous item's styling.
        if (item.isSelect) {
            helper.getView<TextView>(com.lorronia.fangfaner.R.id.housetypeTv)
                    .setBackground(mContext.getResources().getDrawable(com.lorronia.fangfaner.R.drawable.maincolor_rec_shape))
            helper.getView<TextView>(com.lorronia.fangfaner.R.id.housetypeTv)
                    .setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
        } else {
            helper.getView<TextView>(com.lorronia.fangfaner.R.id.housetypeTv)
                    .setBackground(mContext.getResources().getDrawable(com.lorronia.fangfaner.R.drawable.jian_rec))
            helper.getView<TextView>(com.lorronia.fangfaner.R.id.housetypeTv)
                    .setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }
    }

}
