/*
 * Renders filter options as rounded tags. A tag whose name is empty is hidden, and both the tag's
 * background drawable and its text colour are tinted by the item's selected flag. The drawable is
 * taken from the view, changed and set back on each bind.
 */
package com.lorronia.fangfaner.adapter5

import android.content.res.ColorStateList
import android.graphics.Color
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean

class FilterTagAdapter : BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder>(R.layout.filter_search_tag_item_layout) {
    override fun convert(helper: BaseViewHolder, item: HouseScreenBean.DataBean.BaseDataBean) {
        // setGone with false hides bg_ll for an empty or null name. The text is still set below,
        // so the hidden tag keeps its content.
        if (StringUtils.isEmpty(item!!.getParamName())) {
            helper.setGone(R.id.bg_ll, false)
        } else {
            helper.setGone(R.id.bg_ll, true)
        }
        helper.setText(R.id.tv_search_tag, item.getParamName())

        // This cast needs bg_ll's background to be a QMUIRoundButtonDrawable. Its fill is changed
        // in place and the drawable is then reassigned to the view.
        val qmuiRoundButtonDrawable = helper.getView<QMUIRoundLinearLayout>(R.id.bg_ll).background as QMUIRoundButtonDrawable
        // Selected tags get one fill colour with main-colour text. All others get a second fill
        // with main-back text.
        if (item.isSelecte()) {
            qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#EEF6E9")))
            helper.setTextColor(R.id.tv_search_tag, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
        } else {
            qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")))
            helper.setTextColor(R.id.tv_search_tag, mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }
        helper.getView<QMUIRoundLinearLayout>(R.id.bg_ll).setBackground(qmuiRoundButtonDrawable)
    }
}
