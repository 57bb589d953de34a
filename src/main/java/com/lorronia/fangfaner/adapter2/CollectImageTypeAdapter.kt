/*
 * Binds each ImgTypesBean to one row of a type list, showing collectImageTypeName in tvContent and
 * styling the row by the item's isSelect flag.
 */
package com.lorronia.fangfaner.adapter2

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ImgTypesBean

class CollectImageTypeAdapter : BaseQuickAdapter<ImgTypesBean, BaseViewHolder>(R.layout.layout_collect_fragment_item){

    override fun convert(helper: BaseViewHolder, item: ImgTypesBean) {
        helper.setText(R.id.tvContent, item.collectImageTypeName)
        val contentText = helper.getView<TextView>(R.id.tvContent)
        // Both branches set text colour and background, because a recycled row keeps whatever
        // style the previous item gave it; selected rows get white text on the selected
        // background, others mainback text on collect_image_bg.
        if(item!!.isSelect){
            contentText.setTextColor(ContextCompat.getColor(mContext,com.luck.picture.lib.R.color.white))
            contentText.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_community_rent_selected))
        }else{
            contentText.setTextColor(ContextCompat.getColor(mContext,com.drarodor.androidbaselibrary.R.color.mainback))
            contentText.setBackground(ContextCompat.getDrawable(mContext,R.drawable.collect_image_bg))
        }


    }
}
