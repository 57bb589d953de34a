/*
 * Builds the floor-plan tab strip. Each tab shows its name with a count in parentheses, swaps text
 * colour and background by its selected flag, and shows a trailing spacer only after the last tab.
 */
package com.lorronia.fangfaner.adapter5

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.newhouse.entity.NewHouseTypeListBean

class HouseTypeTabAdapter : BaseQuickAdapter<NewHouseTypeListBean.DataBean.HuXingTitileListBean, BaseViewHolder>(
    R.layout.new_house_info_house_type_tab_item_layout
) {

    override fun convert(helper: BaseViewHolder, item: NewHouseTypeListBean.DataBean.HuXingTitileListBean) {

        val tv: TextView = helper.getView<TextView>(R.id.tab_text)
        val right_vw: View = helper.getView<View>(R.id.right_vw)

        //绑定相关效果
        tv.setText(item!!.name+  String.format("(%s)",item!!.num))
        if (item?.isSelect()==true){
            tv.setTextColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.white))
            tv.setBackgroundResource(R.drawable.shape_bg_round4_maincolor)
        }else{
            tv.setTextColor(ContextCompat.getColor(mContext, com.drarodor.androidbaselibrary.R.color.mainback))
            tv.setBackgroundResource(R.drawable.shape_round4_gray_tervivebg)
        }
        // layoutPosition is compared with data.size - 1, so with 4 tabs only position 3 shows
        // right_vw. Any header view would shift positions against data.
        if (helper.layoutPosition==data.size-1){
            right_vw.setVisibility(View.VISIBLE)
        }else{
            right_vw.setVisibility(View.GONE)
        }
    }
}
