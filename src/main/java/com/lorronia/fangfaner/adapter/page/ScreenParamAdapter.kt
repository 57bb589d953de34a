/*
 * Shows each filter parameter row as a title plus a check icon. The item's selection flag picks
 * both the text color and which icon image is shown.
 */
package com.lorronia.fangfaner.adapter.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class ScreenParamAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder>(R.layout.item_screen_param) {
    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.BaseDataBean) {
        helper.setText(R.id.tvTitle,item.paramName)

        // The icon is hidden only for the item whose name is exactly 不限. Every other item shows
        // it.
        if (item.paramName == "不限"){
            helper.setGone(R.id.ivWork,false)
        }else{
            helper.setGone(R.id.ivWork,true)
        }
        // Selection state is reapplied on every bind, so reused rows stay in step with their data.
        if (item.isSelecte) {
            helper.setTextColor(R.id.tvTitle,mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
            helper.setImageResource(R.id.ivWork,R.mipmap.huangxuanzhong)
        } else {
            helper.setTextColor(R.id.tvTitle,mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
            helper.setImageResource(R.id.ivWork,R.mipmap.huangnox)
        }
    }
}
