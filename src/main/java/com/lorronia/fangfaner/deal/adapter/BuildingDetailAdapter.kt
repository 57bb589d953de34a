/*
 * Binds one building from a deal detail to layout_house_item2: image, title, a composed detail
 * line, tags, price, average price and the VR or TV badges. Each conditional view is set in both
 * branches, because BaseQuickAdapter reuses view holders and a row would otherwise keep a previous
 * item's text or visibility.
 */
package com.lorronia.fangfaner.deal.adapter

import android.widget.TextView

import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter2.MarkTagAdapter
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.zhy.view.flowlayout.TagFlowLayout

class BuildingDetailAdapter : BaseQuickAdapter<DealDetailBean.DataBean.BuildingAllBean.BuildingBean, BaseViewHolder>(R.layout.layout_house_item2) {

    override fun convert(helper: BaseViewHolder, BuildingBean: DealDetailBean.DataBean.BuildingAllBean.BuildingBean?) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.bg_placeholder, BuildingBean?.imageUrl,
            helper.itemView.findViewById<RoundImageView>(R.id.ivHouseImage))
        helper.itemView.findViewById<TextView>(R.id.tvHouseName).text = BuildingBean!!.title
        // The pieces are passed in order: countF then 室, countT then 厅/, producingArea then m²/,
        // orientationName then /, areaName then a space, and then shangQuanName.
        helper.itemView.findViewById<TextView>(R.id.tvHouseType).text =
            BaseAndroidUntils.addStr(BuildingBean?.countF.toString(), "室"
                    , BuildingBean?.countT.toString(), "厅/"
                    , BuildingBean?.producingArea.toString(), "m²/"
                    , BuildingBean?.orientationName, "/"
                    , BuildingBean?.areaName, " "
                    , BuildingBean?.shangQuanName)

        helper.itemView.findViewById<TagFlowLayout>(R.id.tflTagLayout).adapter = MarkTagAdapter(BuildingBean?.markNameAndColor, mContext)
        helper.itemView.findViewById<TextView>(R.id.tvHousePrice).text = BaseAndroidUntils.addStr(BuildingBean?.price.toString(), BuildingBean?.priceUnit)
        // Only houseType 2 fills the average-price field, with unitPrice and avgPriceUnit; any
        // other type, e.g. houseType 1, sets it to an empty string.
        if (BuildingBean?.houseType == 2) {
            helper.itemView.findViewById<TextView>(R.id.tvAvgPrice).text =
                BaseAndroidUntils.addStr(BuildingBean.unitPrice.toString(), BuildingBean.avgPriceUnit)
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvAvgPrice).text =""
        }
        //动画
        if (BuildingBean!!.isIsVrHouse) {
            // A VR listing starts both VR icon animations, shows the VR layout and hides the TV
            // logo, so VR wins over isTvHouse.
            vrAnimationTop(helper.getView(R.id.ivVrTop))
            vrAnimationBottom(helper.getView(R.id.ivVrBottom))
            helper.setVisible(R.id.rlVrHostLayout, true)
            helper.setVisible(R.id.ivTvLogo, false)
        } else {
            if (BuildingBean.isTvHouse) {

                helper.setVisible(R.id.ivTvLogo, true)
            } else {
                helper.setVisible(R.id.ivTvLogo, false)
            }
            helper.setVisible(R.id.rlVrHostLayout, false)

        }
    }

}
