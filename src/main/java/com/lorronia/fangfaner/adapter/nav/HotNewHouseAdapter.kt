/*
 * Binds each featured new-house entry to an item_hot_new_house row: the cover image loads with a
 * placeholder, themeName fills the title and viceThemeName fills the content.
 */
package com.lorronia.fangfaner.adapter.nav

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.IndexHotNewHouseBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class HotNewHouseAdapter : BaseQuickAdapter<IndexHotNewHouseBean.DataBean, BaseViewHolder>(R.layout.item_hot_new_house) {
    override fun convert(helper: BaseViewHolder, item: IndexHotNewHouseBean.DataBean) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder, item.titleImg, helper.getView(R.id.iv_chosen_new_house))
        helper.setText(R.id.tv_chosen_new_house_title, item.themeName)
        helper.setText(R.id.tv_chosen_new_house_content, item.viceThemeName)
        // 仅最后一项显示底部留白
        val line = helper.getView<View>(R.id.view_chosen_line)
        // Both branches set the visibility because row views are reused; with 5 items, only
        // layoutPosition 4 shows the line.
        if (helper.layoutPosition == data.size - 1) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
        }
    }
}
