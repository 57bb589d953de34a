/*
 * Binds each HouseImgBean to a category tab showing imageTypeName, styled as selected or
 * unselected by its isSelecte flag.
 */
package com.lorronia.fangfaner.adapter2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean.DataBean.HouseImgBean

class HouseImageTypeAdapter : BaseQuickAdapter<HouseImgBean, BaseViewHolder>(R.layout.layout_image_type_item) {

    override fun convert(helper: BaseViewHolder, item: HouseImgBean?) {
        helper.setText(R.id.house_image_type_title, item?.imageTypeName)
        // Each branch resets both the background and the text colour, so a recycled tab does not
        // carry the previous item's look; selected tabs get the select background with white text,
        // others the unselect background with mainback text.
        if(item!!.isSelecte){
            helper.getView<TextView>(R.id.house_image_type_title)?.setBackground(mContext.resources.getDrawable(R.drawable.bg_image_type_title_select))
            helper.setTextColor(R.id.house_image_type_title, mContext.resources.getColor(com.luck.picture.lib.R.color.white))
        }else{
            helper.getView<TextView>(R.id.house_image_type_title)?.setBackground(mContext.resources.getDrawable(R.drawable.bg_image_type_title_unselect))
            helper.setTextColor(R.id.house_image_type_title, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }
    }
}
