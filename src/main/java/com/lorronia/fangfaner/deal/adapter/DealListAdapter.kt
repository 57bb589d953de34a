/*
 * Binds one closed-deal row to layout_deal_house_item: image, title, an orientation/floor/area
 * line, signing date, price, average price, the VR or TV badges and which price views show
 * depending on login state. Every view toggled here is set in both branches, so recycled rows keep
 * no stale state.
 */
package com.lorronia.fangfaner.deal.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.querydeal.entity.DealListBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

class DealListAdapter : BaseQuickAdapter<DealListBean.DataBean.HouseListBean, BaseViewHolder>(R.layout.layout_deal_house_item) {

    override fun convert(helper: BaseViewHolder, listBean: DealListBean.DataBean.HouseListBean?) {

        //图片
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.bg_placeholder,
                listBean?.imageUrl, helper.getView(R.id.ivImg) as QMUIRadiusImageView)
        //标题
        helper.setText(R.id.tvHouseName, listBean?.title)

        //户型
        helper.setText(R.id.tvHouseTypeName, "" + listBean?.orientation +
                "/" + listBean!!.louCengStr +
                 "/" + AppCommonUtils.formatPrice(listBean.producingArea) + "m²")

        helper.setText(R.id.tvHouseSignDate, "签约日期：" + listBean.signContractDateStr)
        // The price text is the formatPrice result followed directly by priceUnit, with no
        // separator.
        helper.setText(R.id.tvHousePrice, AppCommonUtils.formatPrice(listBean.price) + listBean.priceUnit)
        helper.setText(R.id.tvAvgPrice, listBean.avgPriceStr)
        //动画
        if (listBean.isVrHouse) {
            // A VR house hides the TV logo even when isTvHouse is also set; the TV logo shows only
            // for houses that are not VR.
            vrAnimationTop(helper.getView(R.id.ivVrTop))
            vrAnimationBottom(helper.getView(R.id.ivVrBottom))
            helper.setVisible(R.id.rlVrHostLayout, true)
            helper.setVisible(R.id.ivTvLogo, false)
        } else {
            if (listBean.isTvHouse) {

                helper.setVisible(R.id.ivTvLogo, true)
            } else {
                helper.setVisible(R.id.ivTvLogo, false)
            }
            helper.setVisible(R.id.rlVrHostLayout, false)

        }
        //判断是否登陆
        if (AppCommonUtils.isLoggedIn()) {
            //已经登陆
            helper.getView<TextView>(R.id.tvDealPrice).visibility = View.GONE
            // Logged-in users see the price and the average price; the deal-price and login
            // prompts are hidden.
            helper.getView<TextView>(R.id.tvLogin).visibility = View.GONE
            helper.getView<TextView>(R.id.tvHousePrice).visibility = View.VISIBLE

            helper.getView<TextView>(R.id.tvAvgPrice).visibility = View.VISIBLE
        } else {
            //未登录
            helper.getView<TextView>(R.id.tvDealPrice).visibility = View.VISIBLE
            // Logged-out users get the reverse: the deal-price and login views show and both price
            // views are hidden, though their text was already set above.
            helper.getView<TextView>(R.id.tvLogin).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvHousePrice).visibility = View.GONE
            helper.getView<TextView>(R.id.tvAvgPrice).visibility = View.GONE

        }
    }
}
