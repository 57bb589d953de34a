/*
 * Binds today's second-hand listings into adapter_todayhouse2 rows and makes each whole row open
 * that listing's detail screen. convert first sets the VR badge or the online label, then the text
 * fields and the tag flow, then the cover image, and last the row's click listener. Unlike the
 * subscription adapters, it formats the total price with formatPrice and uses default_housebg as
 * the image placeholder. Every view state is set in both branches, so recycled rows carry nothing
 * over.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.entity.TodayHouseBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class TodayHouseAdapter : BaseQuickAdapter<TodayHouseBean.DataBean.EsfListBean, BaseViewHolder>(R.layout.adapter_todayhouse2) {

    override fun convert(helper: BaseViewHolder, item: TodayHouseBean.DataBean.EsfListBean) {
        // A VR listing animates the two icons, shows vrStatus and hides house_onlineTV, ignoring
        // isTVHouse. Only non-VR rows show the online label, and only when isTVHouse is true.
        if (item.isVrHouse) {
            val vr_icon = helper.getView<ImageView>(R.id.vr_icon)
            val ivVrTop = helper.getView<ImageView>(R.id.iv_vr_top)
            val ivVrBottom = helper.getView<ImageView>(R.id.iv_vr_bottom)
            vrAnimationTop(ivVrTop)
            vrAnimationBottom(ivVrBottom)
            helper.setVisible(R.id.vrStatus, true)
            helper.setVisible(R.id.house_onlineTV, false)
        } else {
            if (item.isTVHouse) {
                helper.setVisible(R.id.house_onlineTV, true)
            } else {
                helper.setVisible(R.id.house_onlineTV, false)
            }
            helper.setVisible(R.id.vrStatus, false)
        }
        // Area and district are joined with two spaces, unlike the single space in the
        // subscription adapters.
        val areaName = item.areaName + "  " + item.shangQuanName
        // An empty orientation contributes nothing; otherwise "/" plus the name is inserted before
        // the area part.
        val orientationName = if (StringUtils.isEmpty(item.orientationName)) "" else "/" + item.orientationName
        // For countF 2, countT 1 and orientation "东", msg reads "2室1厅/", then the formatted area,
        // "㎡/东/", the area name, two spaces and the district name.
        val msg = item.countF.toString() + "室" + item.countT + "厅/" + AppCommonUtils.formatPrice(item.producingArea) + "㎡" + orientationName + "/" + areaName
        val danjiMoney = AppCommonUtils.formatPrice(item.unitPrice) + "元/㎡"
        helper.setText(R.id.house_typeSizeTV, item.title)
        helper.setText(R.id.house_msg, msg)
        // The total price uses formatPrice, not formatNumber, followed by priceUnit unchanged.
        helper.setText(R.id.house_moneyTV, AppCommonUtils.formatPrice(item.price) + item.priceUnit)
        helper.setText(R.id.house_danjiMoneyTV, danjiMoney)
        val id_flowlayout = helper.getView<TagFlowLayout>(R.id.tagFlow)
        val flowlayout_layout = helper.getView<MaxHeightLayout>(R.id.maxHeightLayout)
        val markNameandcolor = item.markNameAndColor
        // Tags exist: show the container and give the flow layout a new adapter built on this
        // item's list. No tags: hide the container.
        if (markNameandcolor.size > 0) {
            flowlayout_layout.visibility = View.VISIBLE
            id_flowlayout.adapter = object : TagAdapter<TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean>(markNameandcolor) {
                override fun getView(parent: FlowLayout, position: Int, markNameAndColorBean: TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean): View {
                    // Each tag is a ColorTextView inflated unattached from item_flowlayout and
                    // styled from the bean's name, color and bgColor.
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
        val home_image_two = helper.getView<RoundImageView>(R.id.home_image_two)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.default_housebg, item.imageUrl, home_image_two)


        // The listener is replaced on every bind and captures the current item, so a recycled row
        // opens the house it now shows. The id is passed under the "houseId" extra to
        // SecondHouseDetailActivity.
        helper.itemView.setOnClickListener {
            val ID = item.id
            val intent = Intent(mContext, SecondHouseDetailActivity::class.java)
            intent.putExtra("houseId", ID)
            ActivityUtils.startActivity(intent)
        }
    }
}
