/*
 * Lists map areas with each area's name, its average price text and its house count.
 */
package com.lorronia.fangfaner.adapter4

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.MapHouseBean

class MapHouseAdapter: BaseQuickAdapter<MapHouseBean.DataBean,BaseViewHolder>(R.layout.item_maphouse) {
    override fun getItemCount(): Int {
        // A fixedItemCount of 0 shows all data. Any other value is reported as the row count, so 3
        // with 10 loaded items shows 3 rows.
        return if (fixedItemCount == 0) {
            data.size
        } else fixedItemCount
    }

    // 不为 0 时按该数量显示条目
    var fixedItemCount: Int = 0

    override fun convert(helper: BaseViewHolder, item: MapHouseBean.DataBean) {
        helper.setText(R.id.tv_map_name,item.name)
        helper.setText(R.id.tv_map_allprice,item.avgPriceStr)
        // A count of zero shows "暂无" instead of "0套".
        if (item.houseCount==0){
            helper.setText(R.id.tv_map_count,"暂无")
        }else{
            helper.setText(R.id.tv_map_count,"${item.houseCount}套")
        }
    }

}
