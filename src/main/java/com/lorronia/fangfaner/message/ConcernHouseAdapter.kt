/*
 * Binds each EsfListBean to a BaseQuickAdapter row, which the base adapter does by calling convert
 * for every position it shows. convert sets the VR or TV badges and builds a text of layout, area
 * and orientation. It loads the cover image and shows the current price, a struck-through old
 * price and a per-area price. The old price and the change badge appear only when priceIncrease is
 * not zero. The mark icon reflects houseState first and the selection second, and each branch sets
 * visibility or image explicitly because a reused holder keeps what the previous item left.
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

class ConcernHouseAdapter constructor(layoutResId: Int) : BaseQuickAdapter<ConcernBean.DataBean.EsfListBean, BaseViewHolder>(layoutResId){

    override fun convert(
        helper: BaseViewHolder,
        item: ConcernBean.DataBean.EsfListBean
    ) {

        val iModelViewSale: ImageView
        val ivVrT: ImageView
        val ivVrI: ImageView
        // A VR item starts both VR animations and always hides the TV badge, so isTvHouse only
        // matters for items that are not VR.
        if (item.isVrHouse) {
            iModelViewSale = helper.getView(R.id.imv_houses_list_recomend)
            ivVrI = helper.getView(R.id.iv_vr_t)
            ivVrT = helper.getView(R.id.iv_vr_i)
            vrAnimationTop(ivVrI)
            vrAnimationBottom(ivVrT)
            helper.setVisible(R.id.icon_vr, true)
            helper.setVisible(R.id.iv_house_tv, false)
        }else {
            if(item.isTvHouse){
                helper.setVisible(R.id.iv_house_tv, true)
            }else{
                helper.setVisible(R.id.iv_house_tv, false)
            }
            helper.setVisible(R.id.icon_vr, false)
        }

        // A zero count drops its segment entirely, while countF is always printed, even as "0室";
        // for example countF 3, countT 2, countW 0 gives "3室2厅".
        val bedRoom: String = if (item.countT==0) "" else item.countT.toString()+"厅"
        val livingroom: String = if (item.countW==0) "" else item.countW.toString()+"卫"

        // The orientation segment, with its leading slash, is added only when orientationName is
        // not empty, so the text never ends in a bare "/".
        val houseTypeText =
            item.countF.toString() + "室" + bedRoom + livingroom + "/" + AppCommonUtils.formatPrice(item.producingArea) + "㎡" +
                    if (StringUtils.isEmpty(item.orientationName)) "" else "/" + item.orientationName

        helper.setText(R.id.buildingHouseTitle, item.title)

        val ivHouseImage = helper.getView<ImageView>(R.id.ivHouseImage)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.load_image_placeholder, item.imageUrl, ivHouseImage)

        var buildingNameDisplay: String
        buildingNameDisplay = when {
            item.buildingName.length > 12 -> item.buildingName.substring(0, 12) + "..."
            else -> item.buildingName
        }
        // The community line joins the layout text, the area name and shangQuanName, so an empty
        // area or business-district name leaves its separators in place.
        helper.setText(R.id.buildingCommunity, houseTypeText + " /" + item.areaName + " "+ item.shangQuanName)

        val ivStatus = helper.getView<ImageView>(R.id.ivStatus)
        val ivMark = helper.getView<ImageView>(R.id.ivMark)

        // houseState 5 and 6 each get their own caption and icon; any other state falls back to
        // the offer caption, and setImageResource(0) clears an icon left by a reused row.
        if (item.houseState==5) {
            helper.setText(R.id.groupTitle1, "成交价格")
            ivStatus.setImageResource(R.mipmap.icon_deal)
        } else if (item.houseState==6) {
            helper.setText(R.id.groupTitle1, "最后一次报价")
            ivStatus.setImageResource(R.mipmap.icon_tv)
        } else {
            helper.setText(R.id.groupTitle1, "最后一次报价")
            ivStatus.setImageResource(0)
        }
        val newPrice = helper.getView<TextView>(R.id.tvNewPrice)
        newPrice.text = AppCommonUtils.formatPrice(item.price) + item.priceUnit


        val tvOldPrice = helper.getView<TextView>(R.id.tvOldPrice)
        // The assignment sets the paint's flag bits to this single strike-through flag.
        tvOldPrice.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOldPrice.text = AppCommonUtils.formatPrice(item.oldPrice) + item.priceUnit

        helper.setText(R.id.buildingAvgPrice, AppCommonUtils.formatPrice(item.unitPrice) + "元/㎡")

        val increase = helper.getView<TextView>(R.id.buildingPriceIncrease)
        // The sign of priceIncrease picks the arrow, and the magnitude is formatted from its
        // absolute value; for example -2.5 shows the formatted 2.5 followed by "% ↓".
        when {
            (item.priceIncrease) > 0 -> {
                //  涨价
                increase.visibility = View.VISIBLE
                tvOldPrice.visibility = View.VISIBLE
                increase.text = AppCommonUtils.formatPrice(Math.abs(item.priceIncrease)) + "%" + " ↑"
            }
            item.priceIncrease < 0 -> {
                //  降价
                increase.visibility = View.VISIBLE
                tvOldPrice.visibility = View.VISIBLE
                increase.text = AppCommonUtils.formatPrice(Math.abs(item.priceIncrease)) + "%" + " ↓"
            }
            else ->// 持平
            {
                // With no change, both the badge and the old price are hidden, so only the current
                // price remains visible.
                increase.visibility = View.GONE
                tvOldPrice.visibility = View.GONE
            }
        }
        // The badge colors follow isIsIncrease, not the sign of priceIncrease, and they are set
        // even when the badge is hidden.
        if (item.isIsIncrease) {
            increase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f55264))
            increase.setTextColor(ContextCompat.getColor(mContext, R.color.color_fffff2))
        } else {
            increase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_04bec4))
            increase.setTextColor(ContextCompat.getColor(mContext, R.color.color_29eadd))
        }
        ivMark.visibility = View.VISIBLE
                // houseState 5 or 6 is checked before the selection, so such rows always show the
                // large mark and never a checkbox.
                when {
                    item.houseState==6 ||item.houseState==5 -> {
                        ivMark.setImageResource(R.drawable.icon_big_tv_mark)
                    }
                    item.isselecte() -> {
                        ivMark.setImageResource(R.mipmap.icon_check_on)
                    }
                    else -> {
                        ivMark.setImageResource(R.mipmap.icon_check_off)
                    }
                }
        // Taps on PotentialLabelIv are delivered through the adapter's item-child click listener
        // rather than handled here.
        helper.addOnClickListener(R.id.PotentialLabelIv)
    }

}
