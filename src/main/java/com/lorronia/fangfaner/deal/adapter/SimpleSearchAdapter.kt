/*
 * Binds each search hit to layout_simple_search_item as just its buildingName, with none of the
 * keyword handling that SearchResultAdapter does.
 */
package com.lorronia.fangfaner.deal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean

class SimpleSearchAdapter : BaseQuickAdapter<DealSearchListBean.DataBean, BaseViewHolder>(R.layout.layout_simple_search_item) {

    override fun convert(helper: BaseViewHolder, bean: DealSearchListBean.DataBean?) {
        helper.setText(R.id.tvSearchText,bean!!.buildingName)
    }
}
