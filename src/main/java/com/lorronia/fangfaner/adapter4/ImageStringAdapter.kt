/*
 * Shows a list of image URL strings, loading each one into the row image with the building
 * placeholder. No click handling is set here.
 */
package com.lorronia.fangfaner.adapter4

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils

class ImageStringAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zxingitem) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        var imageView = helper.getView<ImageView>(R.id.iv_image)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_building, item, imageView)
    }
}
