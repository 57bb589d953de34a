/*
 * Binds image URLs to rounded thumbnail cells, using a fixed placeholder. The number of cells
 * comes from setCount, not from the data size. Callers set the count before setNewData, because
 * setCount alone does not refresh the list.
 */
package com.lorronia.fangfaner.adapter5

import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * RecyclerView使用的
 */
class PictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_picture) {
    private var count: Int = 0

    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * Returns the stored count whatever the data size, so a count of 3 with seven URLs binds only
     * the first three URLs.
     */
    override fun getItemCount(): Int {
        return count
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, 2131558546, item, helper.getView<RoundImageView>(R.id.iv_house))
    }
}
