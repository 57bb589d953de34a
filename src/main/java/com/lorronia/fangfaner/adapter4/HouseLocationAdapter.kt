/*
 * Shows location filter options as tag-style rows. Each row displays the option's parameter name,
 * and its background is switched between a selected and an unselected drawable according to the
 * bean's isSlecte flag.
 */
package com.lorronia.fangfaner.adapter4

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class HouseLocationAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.LocationBean.LocationDataBean, BaseViewHolder>(R.layout.item_new_house_type_layout) {
    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.LocationBean.LocationDataBean?) {
        helper.setText(R.id.subscribe_sectagTv, item!!.getParamName())
        // Both branches set the background because a recycled row would otherwise keep the
        // drawable of the item it showed before.
        if (item.isSlecte){
            helper.getView<TextView>(R.id.subscribe_sectagTv).background = mContext.resources.getDrawable(R.drawable.jian_rec_select_back)
        }else {
            helper.getView<TextView>(R.id.subscribe_sectagTv).background = mContext.resources.getDrawable(R.drawable.jian_rec)
        }
    }
}
