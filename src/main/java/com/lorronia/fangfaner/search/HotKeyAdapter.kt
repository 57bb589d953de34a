/*
 * Binds hot-keyword items into the item_hot_key row by showing each item's infoName. A flag icon
 * is shown only on the first three positions after position 0. Each of those positions gets its
 * own image.
 */
package com.lorronia.fangfaner.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean

class HotKeyAdapter : BaseQuickAdapter<SelectHotKeyWordsBean.HotKeyData, BaseViewHolder>(R.layout.item_hot_key){
    override fun convert(helper: BaseViewHolder, data: SelectHotKeyWordsBean.HotKeyData?) {
        // layoutPosition counts any header views the adapter holds. In this library, setGone(id,
        // true) makes the view visible and false makes it gone. So positions 1, 2 and 3 show three
        // different flags, and every other position, including 0, hides the flag.
        if (helper.layoutPosition == 1) {
            helper.setImageResource(R.id.ivHotFlag,R.mipmap.icon_hot)
            helper.setGone(R.id.ivHotFlag,true)
        } else if (helper.layoutPosition == 2) {
            helper.setImageResource(R.id.ivHotFlag,R.mipmap.icon_second)
            helper.setGone(R.id.ivHotFlag,true)
        } else if (helper.layoutPosition == 3) {
            helper.setImageResource(R.id.ivHotFlag,R.mipmap.icon_new)
            helper.setGone(R.id.ivHotFlag,true)
        }else {
            helper.setGone(R.id.ivHotFlag,false)
        }
        helper.setText(R.id.infoName,data?.infoName)
    }

}
