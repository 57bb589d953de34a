/*
 * Binds one recommended new-house row with its TV badge, cover image, name, average price and area
 * plus business-district text, and opens the house details page on tap.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * Function:订阅推荐的新房列表
 */
class SubscriptionHouseAdapter : BaseQuickAdapter<MySubscribeBackBean.DataBean.NewHouseListBean, BaseViewHolder>(R.layout.item_subscription_house) {

    override fun convert(helper: BaseViewHolder, item: MySubscribeBackBean.DataBean.NewHouseListBean) {
        // The TV layout's visibility is set in both branches, so a recycled row does not keep the
        // previous item's badge.
        if (item.isTVHouse()) {
            helper.setVisible(R.id.rl_tv,true)
        } else {
            helper.setVisible(R.id.rl_tv,false)
        }
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.home_2,item.getCover_Photo(),helper.getView<ImageView>(R.id.iv1))
        helper.setText(R.id.tv2, item.getName())
        helper.setText(R.id.tv11, item.getBuildingAvgPrice())
        helper.setText(R.id.tv4, item.getAreaName()+item.getShangQuanName())
        helper.itemView.setOnClickListener {
            // The context is cast to SubscriptionRecommendationActivity, so a tap throws
            // ClassCastException if the adapter is used in any other context.
            val intent = Intent(mContext as SubscriptionRecommendationActivity, NewHouseDetailsActivity::class.java)
            // The id is passed as a Long under the houseId extra.
            intent.putExtra("houseId", item.getID().toLong())
            ActivityUtils.startActivity(intent)
        }
    }
}
