/*
 * Shows a list of image URL strings, loading each one into the row's ImageView through
 * AppCommonUtils.loadImage.
 */
package com.lorronia.fangfaner.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils

class ImageListAdapter: BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_support_decoration_list) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val image = helper.getView<ImageView>(R.id.imgItemTenement)
        AppCommonUtils.loadImage(mContext,item,image)
    }
}
