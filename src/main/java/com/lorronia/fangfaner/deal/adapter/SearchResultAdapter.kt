/*
 * Binds one building search hit. It passes the trimmed name and address, together with keyWord and
 * the main colour, to matcherAllSearchTitle, hides the address when it is empty and shows
 * houseNums.
 */
package com.lorronia.fangfaner.deal.adapter

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean

class SearchResultAdapter : BaseQuickAdapter<DealSearchListBean.DataBean, BaseViewHolder>(R.layout.layout_search_house_item) {
    /**
     * Must be assigned before the first bind, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyWord:String
    override fun convert(helper: BaseViewHolder, bean: DealSearchListBean.DataBean?) {
        helper.setText(R.id.tvName,bean!!.buildingName)
        val tvTitle = helper.getView<TextView>(R.id.tvName)
        val tvAddress = helper.getView<TextView>(R.id.adressTv)
        // Replaces the plain buildingName set just above with the matcherAllSearchTitle result.
        tvTitle.text = BaseAndroidUntils.matcherAllSearchTitle(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                bean.buildingName.trim(), keyWord)
        helper.setText(R.id.adressTv, BaseAndroidUntils.matcherAllSearchTitle(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                bean.xqAddress.trim(), keyWord))


        //地址
        if (StringUtils.isEmpty(bean.xqAddress)) {
            // StringUtils.isEmpty is true only for null or zero length, so an address made only of
            // spaces still shows.
            helper.getView<TextView>(R.id.adressTv).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.adressTv).visibility = View.VISIBLE

        }
        helper.setText(R.id.tvSearchTotal, bean.houseNums)
    }
}
