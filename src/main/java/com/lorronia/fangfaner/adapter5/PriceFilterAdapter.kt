/*
 * Binds price-range options into item_review_dialog rows, colouring the text by each option's
 * selected flag. Unlike the base filter rows, no background colour is set here.
 */
package com.lorronia.fangfaner.adapter5

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class PriceFilterAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.RoomPriceBean, BaseViewHolder>(R.layout.item_review_dialog) {

    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.RoomPriceBean?) {
        with(item!!) {
            helper.setText(R.id.tv, this?.getParamName())
            // isSelect() true gives main-colour text. False, or a null item, gives main-back text.
            if (this?.isSelect() == true) {
                helper.setTextColor(R.id.tv,  mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
            }else{
                helper.setTextColor(R.id.tv, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
            }
        }
    }
}
