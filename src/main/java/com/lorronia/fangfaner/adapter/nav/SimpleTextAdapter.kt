/*
 * Shows a plain list of strings, each put as it is into tv_simple_text of an item_simple_text row.
 */
package com.lorronia.fangfaner.adapter.nav

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R

class SimpleTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_simple_text, item)
    }
}
