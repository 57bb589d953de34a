/*
 * Renders feedback types as selectable chips: each item's isSelect flag picks white text on the
 * yellow background or mainback-colored text on the plain background. Taps on the chip go to the
 * adapter's item-child click listener.
 */
package com.lorronia.fangfaner.adapter4

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.FeedBackTypeBackBean

class FeedbackTypeAdapter : BaseQuickAdapter<FeedBackTypeBackBean.DataBean, BaseViewHolder>(R.layout.adapter_houseamount_layout) {

   override fun convert(helper: BaseViewHolder, item: FeedBackTypeBackBean.DataBean) {
       // Held as nullable, so the color and background calls below are skipped if the row has no
       // item_canshu view.
       val subview: TextView? = helper.getView(R.id.item_canshu)
        helper.setText(R.id.item_canshu, item.feedbackTypeName)
        if (item.isSelect) {
                subview?.setTextColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.white))
                subview?.setBackgroundResource(R.drawable.shape_device_incomplete_yellow_bg)
        } else {
                subview?.setTextColor(ContextCompat.getColor(mContext, com.drarodor.androidbaselibrary.R.color.mainback))
                subview?.setBackgroundResource(R.drawable.shape_device_incomplete_bg)
        }
        helper.addOnClickListener(R.id.item_canshu)
    }

}
