/*
 * Binds each KeyBean to a tag showing paramName, styled by its isSelect flag.
 */
package com.lorronia.fangfaner.adapter2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean

class ShopRecommendKeyAdapter : BaseQuickAdapter<ShopOfficeRecommendBean.DataBean.KeyBean, BaseViewHolder>(R.layout.layout_recommend_key_item){
    override fun convert(helper: BaseViewHolder, item: ShopOfficeRecommendBean.DataBean.KeyBean) {
        helper.setText(R.id.item_recommend_type_text, item.paramName)
        val typeText = helper.getView<TextView>(R.id.item_recommend_type_text)
        // Selected tags get maincolor text on out_tag_n and others mainback text on out_tag_s;
        // both branches set both properties, so a recycled tag never keeps the previous item's
        // style.
        if(item.isSelect){
            typeText.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
            typeText.background = mContext.resources.getDrawable(R.drawable.out_tag_n)
        }else{
            typeText.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
            typeText.background = mContext.resources.getDrawable(R.drawable.out_tag_s)
        }
    }

}
