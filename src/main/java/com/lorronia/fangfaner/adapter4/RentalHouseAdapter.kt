/*
 * Binds rental listings from a subscription result into the adapter_todayhouse2 row. For each item
 * it writes the title, a layout-and-location line and the price, chooses between the VR badge and
 * the online label, and loads the cover image. It also fills a tag flow layout from
 * markNameAndColor, or hides the layout when there are no tags. The tag list gets a fresh
 * TagAdapter on every bind, so a recycled row never shows the previous listing's tags.
 */
package com.lorronia.fangfaner.adapter4

import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.SubscribeHouseBackBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import android.widget.ImageView

class RentalHouseAdapter : BaseQuickAdapter<SubscribeHouseBackBean.DataBean.CzfListBean, BaseViewHolder>(R.layout.adapter_todayhouse2) {

    override fun convert(helper: BaseViewHolder, item: SubscribeHouseBackBean.DataBean.CzfListBean) {
        helper.setText(R.id.house_typeSizeTV, item.title)
        // An empty orientation adds nothing; otherwise it adds "/" plus the name, so the line
        // never ends up with a doubled slash.
        val orientationName = if (StringUtils.isEmpty(item.orientationName)) "" else "/" + item.orientationName
        // For countF 2, countT 1 and no orientation this yields "2室1厅/", then the formatted area,
        // "㎡/", the area name, a space and the district name.
        val msgTV = item.countF.toString() + "室" + item.countT + "厅/" + AppCommonUtils.formatPrice(item.producingArea) + "㎡" + orientationName + "/" + item.areaName + " " + item.shangQuanName
        helper.setText(R.id.house_msg, msgTV)
        val priceUnit = item.priceUnit
        // VR takes precedence over the TV flag: a VR listing starts both icon animations, shows
        // vrStatus and hides house_onlineTV even when isTvHouse is set. setVisible switches
        // between visible and invisible, so hidden views keep their space.
        if (item.isVrHouse) {
            val vr_icon = helper.getView<ImageView>(R.id.vr_icon)
            val ivVrTop = helper.getView<ImageView>(R.id.iv_vr_top)
            val ivVrBottom = helper.getView<ImageView>(R.id.iv_vr_bottom)
            vrAnimationTop(ivVrTop)
            vrAnimationBottom(ivVrBottom)
            helper.setVisible(R.id.vrStatus, true)
            helper.setVisible(R.id.house_onlineTV, false)
        } else {
            if (item.isTvHouse) {
                helper.setVisible(R.id.house_onlineTV, true)

            } else {
                helper.setVisible(R.id.house_onlineTV, false)
            }
            helper.setVisible(R.id.vrStatus, false)
        }
        // The total price goes through formatNumber, and priceUnit is appended unchanged.
        helper.setText(R.id.house_moneyTV, AppCommonUtils.formatNumber(item.price) + priceUnit)
        val home_image_two = helper.getView<RoundImageView>(R.id.home_image_two)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.default_housebg_rect, item.imageUrl, home_image_two)
        val id_flowlayout = helper.getView<TagFlowLayout>(R.id.tagFlow)
        val flowlayout_layout = helper.getView<MaxHeightLayout>(R.id.maxHeightLayout)
        // An empty tag list hides the whole MaxHeightLayout container, so no empty flow layout is
        // left in the row.
        if (item.markNameAndColor.size > 0) {
            flowlayout_layout.visibility = View.VISIBLE
            id_flowlayout.adapter = object : TagAdapter<SubscribeHouseBackBean.DataBean.EsfListBean.MarkNameAndColorBean>(item.markNameAndColor) {
                override fun getView(parent: FlowLayout, position: Int, markNameAndColorBean: SubscribeHouseBackBean.DataBean.EsfListBean.MarkNameAndColorBean): View {
                    // Each tag is a ColorTextView inflated from item_flowlayout without being
                    // attached; its text, text color and background color come from the tag bean.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout, parent, false) as ColorTextView
                    tv.setCtvTitleText(markNameAndColorBean.name)
                    tv.setCtvTitleTextColor(markNameAndColorBean.color)
                    tv.setCtvBackgroundColor(markNameAndColorBean.bgColor)
                    return tv
                }
            }
        } else {
            flowlayout_layout.visibility = View.GONE
        }
    }

}
