/*
 * Binds followed rental listings to rows of a layout the caller chooses. convert runs once per row
 * and sets the VR or viewing badges, the room summary, the current and struck-through old price,
 * the price-change tag and its colours, the state label and the select icon. Since rows are
 * reused, each of these is set on every branch. Clicks on ll_item_select are registered as child
 * clicks, so the screen that owns the adapter handles selection.
 */
package com.lorronia.fangfaner.message

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ConcernBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

/**
 * layoutResId comes from the caller, so the same binding serves any layout that holds these view
 * ids.
 */
class ConcernAdapter(layoutResId: Int) : BaseQuickAdapter<ConcernBean.DataBean.CzfListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ConcernBean.DataBean.CzfListBean) {
        // VR listings animate the top and bottom overlay images and show rl_vr_house; otherwise
        // rl_vr_house is hidden and rl_vr_home follows isTvHouse.
        val vrStyle = item.isVrHouse
        if (vrStyle) {
            val vr = helper.getView<ImageView>(R.id.vr_style_house)
            val vrTop = helper.getView<ImageView>(R.id.top_vr)
            val vrBottom = helper.getView<ImageView>(R.id.bottom_vr)
            vrAnimationTop(vrTop)
            vrAnimationBottom(vrBottom)
            helper.setVisible(R.id.rl_vr_house, true)
            helper.setVisible(R.id.rl_vr_home, false)
        } else {
            //判断是否有看房
            val tvHouse = item.isTvHouse
            if (tvHouse) {
                helper.setVisible(R.id.rl_vr_home, true)
            } else {
                helper.setVisible(R.id.rl_vr_home, false)
            }
            helper.setVisible(R.id.rl_vr_house, false)
        }
        // A zero hall or bath count drops its part: countF 2, countT 1, countW 0, an area
        // formatted as 89 and orientationName 南 give 2室1厅/89㎡/南; an empty orientation also drops
        // the last slash.
        var ting = if (item.countT === 0) "" + "" else item.countT.toString() + "厅"
        var wei = if (item.countW === 0) "" + "" else item.countW.toString() + "卫"
        var houseMsg = item.countF.toString() + "室" + ting + wei + "/" + AppCommonUtils.formatPrice(item.producingArea) + "㎡" + (if (StringUtils.isEmpty(item.orientationName)) "" else "/" + item.orientationName)
        helper.setText(R.id.tv_c_title, item.title)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder, item.imageUrl, helper.getView(R.id.iv_c_house))
        val tvPrice = helper.getView<TextView>(R.id.tv_c_price)
        tvPrice.text = AppCommonUtils.formatPrice(item.price) + item.priceUnit

        val oldPrice = helper.getView<TextView>(R.id.tv_c_old_price)
        // The old price is drawn struck through and uses the same priceUnit as the current price.
        oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        oldPrice.text = AppCommonUtils.formatPrice(item.oldPrice) + item.priceUnit

        var buildingName: String = item.buildingName
        if (buildingName.length > 12) buildingName = buildingName.substring(0, 12) + "..."
        // The description appends areaName and shangQuanName to the room summary, with a slash
        // before them and a space between them.
        helper.setText(R.id.tv_c_describe, houseMsg + "/" + item.areaName + " " + item.shangQuanName)

        val upAndDown = helper.getView<TextView>(R.id.tv_up_and_down)
        // The sign of priceIncrease picks the arrow and its absolute value gives the number, so
        // -3.5 shows formatPrice of 3.5 followed by % ↓; zero hides both the tag and the old
        // price.
        if (item.priceIncrease > 0) {
            //如果比上次涨了
            upAndDown.visibility = View.VISIBLE
            oldPrice.visibility = View.VISIBLE
            upAndDown.text = AppCommonUtils.formatPrice(Math.abs(item.priceIncrease!!)) + "% ↑"
        } else if (item.priceIncrease < 0) {
            upAndDown.visibility = View.VISIBLE
            oldPrice.visibility = View.VISIBLE
            upAndDown.text = AppCommonUtils.formatPrice(Math.abs(item.priceIncrease!!)) + "% ↓"
        } else {
            upAndDown.visibility = View.GONE
            oldPrice.visibility = View.GONE
        }

        // The tag colours follow isIsIncrease, not the sign of priceIncrease.
        if (item.isIsIncrease!!) {
            upAndDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorHintRed))
            upAndDown.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrice))
        } else {
            upAndDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorItemFrontBack))
            upAndDown.setTextColor(ContextCompat.getColor(mContext, R.color.colorPriceDOWN))
        }

        val priceTitle = helper.getView<ImageView>(R.id.iv_price_title)
        val itemSelect = helper.getView<ImageView>(R.id.iv_item_select)
        // houseState 5 gets the 成交租金 label and the system_qipao_czf icon; 6 gets the 最后一次报价 label
        // and system_qipao; any other state gets the 最后一次报价 label, with the icon cleared by
        // resource 0.
        if (item.houseState === 5) {
            helper.setText(R.id.tv_price_nice_title, "成交租金")
            priceTitle.setImageResource(R.mipmap.system_qipao_czf)
        } else if (item.houseState === 6) {
            helper.setText(R.id.tv_price_nice_title, "最后一次报价")
            priceTitle.setImageResource(R.mipmap.system_qipao)
        } else {
            helper.setText(R.id.tv_price_nice_title, "最后一次报价")
            priceTitle.setImageResource(0)
        }
        if (item.isIsIncrease!!) {
            upAndDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorHintRed))
            upAndDown.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrice))
        } else {
            upAndDown.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorItemFrontBack))
            upAndDown.setTextColor(ContextCompat.getColor(mContext, R.color.colorPriceDOWN))
        }

        // The select icon is made visible every time; states 5 and 6 show the colorsHint drawable,
        // and other states show the selected or unselected icon according to isSelecte.
        itemSelect.visibility = View.VISIBLE
        if (item.houseState == 6 || item.houseState == 5) {
            itemSelect.setImageResource(R.drawable.colorsHint)
        } else {
            if (item.isSelecte) {
                itemSelect.setImageResource(R.mipmap.system_selected)
            } else {
                itemSelect.setImageResource(R.mipmap.system_select)
            }
        }

        // Registers ll_item_select for BaseQuickAdapter's child-click callback; the adapter itself
        // keeps no selection state and only reads isSelecte.
        helper.addOnClickListener(R.id.ll_item_select)


    }


}
