/*
 * Binds filter options into item_review_dialog rows, each with a fixed grey background and a text
 * colour that marks whether the option is selected. The selected flag is read from the item at
 * bind time, so toggling it shows only after a rebind.
 */
package com.lorronia.fangfaner.adapter5

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class BaseFilterAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder>(R.layout.item_review_dialog) {

    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.BaseDataBean?) {

        with(item!!) {
            helper.setText(R.id.tv, this?.getParamName())
            helper.setBackgroundColor(R.id.tv,mContext.resources.getColor(R.color.color_E9E9E9))
            // isSelecte() true gives the main colour. False, or a null item, gives the main back
            // colour.
            if (this?.isSelecte() == true) {
                helper.setTextColor(R.id.tv,  mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
            } else {
                helper.setTextColor(R.id.tv, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
            }
        }
    }
}
