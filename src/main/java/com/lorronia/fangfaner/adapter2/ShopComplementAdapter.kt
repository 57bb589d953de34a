/*
 * Lists each ComplementBean with its image, loaded with a shop placeholder, and its name, drawn
 * normally when isLight is 1 and struck through in a muted colour otherwise.
 */
package com.lorronia.fangfaner.adapter2

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ShopOfficeDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class ShopComplementAdapter : BaseQuickAdapter<ShopOfficeDetailBean.DataBean.ComplementBean, BaseViewHolder>(R.layout.layout_shop_detail_shopcomplement_item) {
    override fun convert(helper: BaseViewHolder, item: ShopOfficeDetailBean.DataBean.ComplementBean) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.default_index_shop, item.imgUrl, helper.getView<ImageView>(R.id.shop_info_complement_img))
        if(item.isLight == 1){
            // Setting flags to 0 clears every paint flag, anti-aliasing included, which is why
            // anti-aliasing is switched back on after the branch.
            helper.getView<TextView>(R.id.shop_info_complement_text).paint?.flags = 0
            helper.setTextColor(R.id.shop_info_complement_text, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }else{
            // Assigning the strike flag rather than adding it likewise drops anti-aliasing until
            // the line below restores it.
            helper.getView<TextView>(R.id.shop_info_complement_text).paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            helper.setTextColor(R.id.shop_info_complement_text, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2))
        }

        helper.getView<TextView>(R.id.shop_info_complement_text).paint.isAntiAlias = true
        helper.setText(R.id.shop_info_complement_text, item.name)
    }

}
