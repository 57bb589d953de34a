/*
 * Binds each building entry of a subscription result into a list row: a cover image with a
 * placeholder, the name, a line with second-hand and rental counts plus area and district, an
 * optional mark label, the average price, and a divider that is hidden under the last row.
 */
package com.lorronia.fangfaner.adapter4

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class BuildingListAdapter : BaseQuickAdapter<MySubscribeBackBean.DataBean.BuildingListBean, BaseViewHolder>(R.layout.adapter_buildinglist) {

    override fun convert(helper: BaseViewHolder, item: MySubscribeBackBean.DataBean.BuildingListBean) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.default_housebg, item.imageUrl, helper.getView<ImageView>(R.id.home_image))
        helper.setText(R.id.house_nameTV, item.buildingName)
        // Gives e.g. esfNum 12 and czfNum 3 as "二手房12套/租房3套/" followed by the area name, two
        // spaces and the district name.
        val msg = "二手房" + item.esfNum + "套/租房" + item.czfNum + "套/" + item.areaName + "  " + item.shangQuanName
        helper.setText(R.id.house_msg, msg)
        val markMsg = item.markMsg
        helper.setText(R.id.tv_kanfahou, markMsg)
        // Rows are recycled, so both branches set visibility; setGone with false hides the label
        // and frees its space when markMsg is empty.
        if (markMsg.length == 0) {
            helper.setGone(R.id.tv_kanfahou, false)
        } else {
            helper.setGone(R.id.tv_kanfahou, true)
        }

        helper.setText(R.id.house_moneyTV, item.avgPriceStr)
        // With 3 items, rows 0 and 1 keep the divider and row 2 hides it; the else branch restores
        // it on a recycled row.
        if (helper.layoutPosition == data.size - 1) {
            helper.getView<View>(R.id.line).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.line).visibility = View.VISIBLE
        }
    }

}
