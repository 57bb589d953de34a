/*
 * Fills each row of a building's deal list from a BuildingDealBean: cover image with a
 * placeholder, title, a summary line, signing date, total price and average price. It then either
 * starts the VR badge animations or toggles a TV tag. Last, it swaps between the real price views
 * and a login prompt, depending on whether the user is logged in. The price text is always set;
 * only the visibility of the price views changes with login state.
 */
package com.lorronia.fangfaner.deal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

class BuildingDealAdapter : BaseQuickAdapter<DealDetailBean.DataBean.BuildingDealBean, BaseViewHolder>( R.layout.item_basic_deal) {
    override fun convert(helper: BaseViewHolder, item: DealDetailBean.DataBean.BuildingDealBean) {
        val ivBasicDeal = helper.getView<QMUIRadiusImageView>(R.id.ivBasicDeal)
        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.place_house,item.imageUrl,ivBasicDeal)
        helper.setText(R.id.tvDealTitle,item.title)
        // Joins orientation, floor and area with slashes and adds a 平 suffix, so fields A, B and
        // 89 give A/B/89平.
        helper.setText(R.id.tvRoomContent,item.orientationName+"/"+item.louCengStr+"/"+item.producingArea+"平")
        helper.setText(R.id.tvSingTime,"签约日期："+item.signContractDateStr)
        // Prices are formatted by AppCommonUtils and then given the unit text carried by the item
        // itself.
        helper.setText(R.id.tvHousePrice,AppCommonUtils.formatPrice(item.price)+item.priceUnit)
        helper.setText(R.id.tvAvgPrice ,AppCommonUtils.formatPrice(item.avgPrice)+item.avgPriceUnit)



        //显示VR
        if (item.isIsVrHouse) {
            val ivVrTop = helper.getView<ImageView>(R.id.ivVrFirst)
            val ivVrBottom = helper.getView<ImageView>(R.id.ivVrSecond)
            vrAnimationTop(ivVrTop)
            vrAnimationBottom(ivVrBottom)
            helper.setVisible(R.id.item_tv_house_detail,true)
            helper.setVisible(R.id.tvTag,false)
        } else {
            //显示TV
            if (item.isTvHouse) {
                helper.setVisible(R.id.tvTag,true)
            } else {
                helper.setVisible(R.id.tvTag,false)
            }
            helper.setVisible(R.id.item_tv_house_detail,false)
        }

        //根据登录状态切换价格显示
        if (AppCommonUtils.isLoggedIn()){
            val tvDealPrice= helper.getView<TextView>(R.id.tvDealPrice)
            tvDealPrice.visibility = View.GONE

            val tvLogin= helper.getView<TextView>(R.id.tvLogin)
            tvLogin.visibility = View.GONE

            val tvHousePrice= helper.getView<TextView>(R.id.tvHousePrice)
            tvHousePrice.visibility = View.VISIBLE

            val tvAvgPrice= helper.getView<TextView>(R.id.tvAvgPrice)
            tvAvgPrice.visibility = View.VISIBLE
        }else{
            val tvDealPrice= helper.getView<TextView>(R.id.tvDealPrice)
            tvDealPrice.visibility = View.VISIBLE

            val tvLogin= helper.getView<TextView>(R.id.tvLogin)
            tvLogin.visibility = View.VISIBLE

            val tvHousePrice= helper.getView<TextView>(R.id.tvHousePrice)
            tvHousePrice.visibility = View.GONE

            val tvAvgPrice= helper.getView<TextView>(R.id.tvAvgPrice)
            tvAvgPrice.visibility = View.GONE
        }
    }
}
