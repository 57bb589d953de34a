/*
 * Binds one viewing-day group with its date, a count line and a nested vertical list of its
 * houses. Each bind creates a new LinearLayoutManager and HouseSeeItemAdapter and gives it the
 * group's houseList, so nested rows carry no state between binds.
 */
package com.lorronia.fangfaner.adapter4

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseSeeListBean

class HouseSeeListAdapter:BaseQuickAdapter<HouseSeeListBean.Data,BaseViewHolder>(R.layout.item_house_see){
    override fun convert(helper: BaseViewHolder, item: HouseSeeListBean.Data) {
        helper.setText(R.id.tv_see_date,item.seeDate)
        // The count comes from seeNumber in the data, not from the size of houseList.
        helper.setText(R.id.tv_see_num,"线下看房${item.seeNumber}套")
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val houseSeeItemAdpter = HouseSeeItemAdapter()
        recyclerView.adapter = houseSeeItemAdpter
        // Nested scrolling is turned off so the inner list scrolls along with the outer list.
        recyclerView.isNestedScrollingEnabled = false
        houseSeeItemAdpter.setNewData(item.houseList)
    }

}
