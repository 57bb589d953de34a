/*
 * Binds search-history entries into the same item_hot_key row used for hot keywords, but only sets
 * the name text. The flag view is never touched here. Each binding also logs the bound bean.
 */
package com.lorronia.fangfaner.search

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.SearchHistoryBean

class SearchHistoryAdapter : BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.item_hot_key){
    override fun convert(helper: BaseViewHolder, bean: SearchHistoryBean?) {
        helper.setText(R.id.infoName,bean?.histoyName)
        LogUtils.d("infoTpe="+bean?.toString())
    }

}
