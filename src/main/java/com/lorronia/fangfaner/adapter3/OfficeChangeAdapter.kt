/*
 * Binds each office listing row by showing a VR badge with animated icons or a key label, loading
 * the cover image, and filling in the title, district, area, total price and unit price. It then
 * sets a status badge and a selection icon. Two public flags shape the row: editMode shows the
 * selection icon, and selectionEnabled makes sold or removed listings show a disabled icon instead
 * of their selection state. Both flags are read during binding, so changing either one takes
 * effect only after the list is refreshed. Taps on the selection icon are registered as child
 * clicks and reach the adapter's item-child-click listener.
 */
package com.lorronia.fangfaner.adapter3

import android.view.View
import android.widget.ImageView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

class OfficeChangeAdapter : BaseQuickAdapter<ShangOfficeChangResultBean.DataBean, BaseViewHolder>(R.layout.item_officerent_list) {
    // 是否显示选择框
    var editMode = false
    // 为 true 时已售或下架的房源显示不可选图标
    var selectionEnabled = false
    override fun convert(helper: BaseViewHolder, item: ShangOfficeChangResultBean.DataBean) {
        // VR rows start both icon animations and hide the key label, so the VR badge and the key
        // label never show together.
        if (item.isVrHouse) {
            val iv_vr: ImageView = helper.getView(R.id.iv_vr)
            val ivVrTop: ImageView = helper.getView(R.id.iv_vr_top)
            val ivVrBottom: ImageView = helper.getView(R.id.iv_vr_bottom)
            ivVrTop.vrAnimationTop()
            ivVrBottom.vrAnimationBottom()
            helper.setVisible(R.id.rl_vr, true)
            helper.setVisible(R.id.tv_haskey, false)
        } else {
            // Every branch sets tv_haskey explicitly because a recycled row keeps whatever
            // visibility it had for its previous item.
            if (item.isTvHouse()) {
                helper.setVisible(R.id.tv_haskey, true)
            }else{
                helper.setVisible(R.id.tv_haskey, false)
            }
            helper.setVisible(R.id.rl_vr, false)
        }
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_building, item.imageUrl, helper.getView<ImageView>(R.id.iv_officechange_list_item))
        // The district and business-area names are joined by two spaces, so "A" and "B" give "A
        // B".
        val xiaoquAddress = item.areaName + "  " + item.shangQuanName
        helper.setText(R.id.tv_officechange_title, item.title)
        helper.setText(R.id.tv_type_name, item.purposeTypeName)
        helper.setText(R.id.tv_officechange_title_address, xiaoquAddress)
        //面积
        helper.setText(R.id.tv_officechilst_item_area, AppCommonUtils.formatPrice(item.producingArea) + "㎡")
        //价格
        helper.setText(R.id.tv_price, item.priceStr)
        // 均价
        helper.setText(R.id.tv_officechange_averagePrice, item.unitPriceStr)
        var iv_select: ImageView = helper.getView(R.id.iv_select)
        iv_select.visibility = if (editMode) View.VISIBLE else View.GONE
        helper.addOnClickListener(R.id.iv_select)
        // State 5 shows the sold badge and state 6 the removed badge. Any other state clears the
        // image with resource 0, so a recycled row does not keep an old badge.
        if (item.houseState == 5) {
            val rivFollow: RoundImageView = helper.getView(R.id.riv_follow)
            rivFollow.setImageResource(R.mipmap.more_sold)
        } else if (item.houseState == 6) {
            val rivFollow: RoundImageView = helper.getView(R.id.riv_follow)
            rivFollow.setImageResource(R.mipmap.more_takeoff)
        } else {
            val rivFollow: RoundImageView = helper.getView(R.id.riv_follow)
            rivFollow.setImageResource(0)
        }
        // With selectionEnabled on, states 5 and 6 always get the disabled icon whatever their
        // selected flag is. Every other row, and every row when the flag is off, shows the
        // selected or normal icon from isselecte().
        if (selectionEnabled) {
            if (item.houseState == 6 || item.houseState == 5) {
                iv_select.setImageResource(R.drawable.ic_disable)
            } else {
                if (item.isselecte()) {
                    iv_select.setImageResource(R.mipmap.ic_select_mode)
                } else {
                    iv_select.setImageResource(R.mipmap.ic_normal_mode)
                }
            }
        } else {
            if (item.isselecte()) {
                iv_select.setImageResource(R.mipmap.ic_select_mode)
            } else {
                iv_select.setImageResource(R.mipmap.ic_normal_mode)
            }
        }
    }
}
