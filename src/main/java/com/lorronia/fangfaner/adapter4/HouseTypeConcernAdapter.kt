/*
 * Binds one building group with its name, average price and a nested list of its floor plans. Each
 * bind creates a fresh HouseTypeAdapter and copies expanded into its selectMode, so toggling
 * expanded reaches the inner lists only after the outer list is redrawn.
 */
package com.lorronia.fangfaner.adapter4

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NHHouseTypeConcernBean

class HouseTypeConcernAdapter : BaseQuickAdapter<NHHouseTypeConcernBean.DataBean, BaseViewHolder>(R.layout.item_house_type_concern) {
    // 传给户型列表的选择模式
    var expanded = false
    override fun convert(helper: BaseViewHolder, item: NHHouseTypeConcernBean.DataBean) {
        helper.setText(R.id.tv_head_house_title, item.name)
        val tvPrice = helper.getView<TextView>(R.id.tv_build_aver_price)
        val tvTips = helper.getView<TextView>(R.id.tv_tips)
        val recyclerView = helper.getView<RecyclerView>(R.id.houseTypeRv)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = HouseTypeAdapter()
        recyclerView.adapter = adapter
        adapter.selectMode = expanded
        // A null or empty hxList hides both the price and the nested list. A non-empty list shows
        // both and fills the inner adapter.
        if (item.hxList != null && item.hxList.size > 0) {
            adapter.setNewData(item.hxList)
            tvPrice.text = item.buildingAvgPrice
            tvPrice.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            tvPrice.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }
}
