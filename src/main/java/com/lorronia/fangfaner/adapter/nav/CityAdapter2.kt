/*
 * Binds each city entry to an item_city2 row by writing its cityName into tv_city_name_hint; a
 * null item passes null as the text.
 */
package com.lorronia.fangfaner.adapter.nav

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.IndexCityBean

class CityAdapter2 : BaseQuickAdapter<IndexCityBean.DataBean.CitiesBean, BaseViewHolder>(R.layout.item_city2) {
    override fun convert(helper: BaseViewHolder, item: IndexCityBean.DataBean.CitiesBean?) {
        helper.setText(R.id.tv_city_name_hint, item?.cityName)
    }

}
