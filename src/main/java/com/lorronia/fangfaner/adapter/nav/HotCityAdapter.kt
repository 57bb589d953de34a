/*
 * Fills each item_hot_city row from a hot-city entry: the image URL goes into iv_hot_city through
 * AppCommonUtils.loadImage, and cityName goes into tv_city_name_hot.
 */
package com.lorronia.fangfaner.adapter.nav

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.IndexCityBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class HotCityAdapter : BaseQuickAdapter<IndexCityBean.DataBean.HotCitiesBean, BaseViewHolder>(R.layout.item_hot_city) {
    override fun convert(helper: BaseViewHolder, item: IndexCityBean.DataBean.HotCitiesBean?) {
        // With a null item, both the image URL and the name are passed on as null.
        AppCommonUtils.loadImage(mContext, item?.imageUrl, helper.getView<ImageView>(R.id.iv_hot_city))
        helper.setText(R.id.tv_city_name_hot, item?.cityName)
    }
}
