/*
 * Draws location filter options as tags whose look follows each option's isSlecte flag. Selected
 * tags get the bg_wirte4_blue background and maincolor text; the rest get bg_write4 and
 * colorCommon2 text.
 */
package com.lorronia.fangfaner.adapter4

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class LocationFilterAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean, BaseViewHolder>(R.layout.adapter_location_filter) {


    override fun convert(helper: BaseViewHolder, bean: HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean?) {
        // A null bean fails at once with KotlinNullPointerException instead of binding an empty
        // row.
        if (bean == null) {
            throw KotlinNullPointerException()
        }
        helper.setText(R.id.subscribe_sectagTv, bean.paramName)
        // Both branches set the background and the text color, because a recycled view would
        // otherwise keep the previous option's selected look.
        if (bean.isSlecte) {
            helper.getView<TextView>(R.id.subscribe_sectagTv).background = mContext.resources.getDrawable(R.drawable.bg_wirte4_blue)
            helper.getView<TextView>(R.id.subscribe_sectagTv).setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
        } else {
            helper.getView<TextView>(R.id.subscribe_sectagTv).background = mContext.resources.getDrawable(R.drawable.bg_write4)
            helper.getView<TextView>(R.id.subscribe_sectagTv).setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2))
        }
    }

}
