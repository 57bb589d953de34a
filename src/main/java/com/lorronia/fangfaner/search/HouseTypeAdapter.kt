/*
 * Binds HouseTypeBean items into a single text row, colouring the text by each item's selected
 * flag.
 */
package com.lorronia.fangfaner.search

import com.drarodor.androidbaselibrary.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HouseTypeAdapter : BaseQuickAdapter<HouseTypeBean, BaseViewHolder>(R.layout.item_searchcate){
    override fun convert(helper: BaseViewHolder, item: HouseTypeBean) {
        helper.setText(R.id.item_searchcatetv, item.houseTypeName)
        // The adapter only reads the selected flag, so whatever changes the flag must also refresh
        // the item for the colour to update.
        if (item.selected) {
            helper.setTextColor(R.id.item_searchcatetv, mContext.resources.getColor(R.color.maincolor))
        }else{
            helper.setTextColor(R.id.item_searchcatetv, mContext.resources.getColor(R.color.mainback))
        }
    }

}
