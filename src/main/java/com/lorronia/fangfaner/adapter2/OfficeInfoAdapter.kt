/*
 * Shows each OfficeInfoBean as a key/value row, with two spaces appended to the key.
 */
package com.lorronia.fangfaner.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.OfficeInfoBean

class OfficeInfoAdapter : BaseQuickAdapter<OfficeInfoBean, BaseViewHolder>(R.layout.layout_office_info_item) {

    override fun convert(helper: BaseViewHolder, item: OfficeInfoBean) {
        helper.setText(R.id.item_left,item.key+"  ")
        helper.setText(R.id.item_right,item.value)
        // The second argument of setGone means visible, so item_down_post shows only for the key
        // 工位 with a value other than --, and every other row hides it.
        if (item.key=="工位") {
            if (item.value == "--") {
                helper.setGone(R.id.item_down_post, false)
            } else {
                helper.setGone(R.id.item_down_post, true)
            }
        }else {
            helper.setGone(R.id.item_down_post, false)
        }
    }

}
