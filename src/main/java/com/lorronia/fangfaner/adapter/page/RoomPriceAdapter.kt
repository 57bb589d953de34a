/*
 * Shows each room-price option's name in its row, using the main color when the option is selected
 * and the main-back color when it is not.
 */
package com.lorronia.fangfaner.adapter.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class RoomPriceAdapter(): BaseQuickAdapter<HouseScreenBean.DataBean.RoomPriceBean, BaseViewHolder>(R.layout.item_rooom_price) {
    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.RoomPriceBean) {
        helper.setText(R.id.tvName,item.paramName)
        // Both branches set the color, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelect) {
            helper.setTextColor(R.id.tvName,mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
        } else {
            helper.setTextColor(R.id.tvName,mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }
    }

}
