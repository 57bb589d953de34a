/*
 * Binds floor-plan entries into cards showing an image with a placeholder, the type name, a
 * sales-status tag styled from colours carried on the item, area with orientation, the total price
 * and a chosen-mark icon. The tag's visibility and the icon are set in both branches, so a
 * recycled row doesn't keep them from its previous item.
 */
package com.lorronia.fangfaner.adapter5

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.newhouse.entity.NewHouseTypeListBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class HouseTypeListAdapter : BaseQuickAdapter<NewHouseTypeListBean.DataBean.HuXingDataListBean, BaseViewHolder>(
    R.layout.new_house_info_house_type_item_layout
) {
    override fun convert(helper: BaseViewHolder, item: NewHouseTypeListBean.DataBean.HuXingDataListBean) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.def_bg_2, item?.imgUrl,  helper.getView<ImageView>(R.id.img))
        helper.setText(R.id.type_name, item?.huxingType)
        //SellingStatusName
        var statusview = helper.getView<TextView>(R.id.tv_label)
        // The tag is hidden when sellingStatusName is null or its name is empty.
        if(item?.sellingStatusName!=null){
            statusview.setText(item?.sellingStatusName?.name)
            if (!StringUtils.isEmpty(item?.sellingStatusName?.name)) {
                statusview.setText(item?.sellingStatusName?.name)
                statusview.setVisibility(View.VISIBLE)
            } else {
                statusview.setVisibility(View.GONE)
            }
            // Colours go through Color.parseColor, so a non-empty string it cannot parse throws.
            // An empty string leaves the text or background colour the view already had.
            if (!StringUtils.isEmpty(item?.sellingStatusName?.color)){
                statusview.setTextColor(Color.parseColor(item?.sellingStatusName?.color))
            }
            if(!StringUtils.isEmpty(item?.sellingStatusName?.bgColor)){
                statusview.setBackgroundColor(Color.parseColor(item?.sellingStatusName?.bgColor))
            }
        }else{
            statusview.visibility = View.GONE
        }
        // The two values are joined with two spaces. For example, area "89" and orientation "S"
        // give "89  S".
        helper.setText(R.id.type_info, item?.area+"  "+item?.orientationName)
        helper.setText(R.id.type_price, item?.totalPriceStr)
        val image = helper.getView<ImageView>(R.id.iv_choose)
        // An is_del of 1 shows the selected icon. Any other value clears the image with resource
        // 0.
        if (item?.is_del==1){
            image.setImageResource(R.mipmap.icon_selected)
        }else{
            image.setImageResource(0)
        }

    }
}
