/*
 * Fills one new-house row from the newHouseModel of an NHMapDataBean. The row gets the average
 * price and its unit, an address line built from the area name, business district and area range,
 * a sale tag coloured by sale state, a cover image with a placeholder, and a flow of feature tags.
 * Each feature tag is inflated from its own layout and shows only its name.
 */
package com.lorronia.fangfaner.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NHMapDataBean
import com.lorronia.fangfaner.entity.NewHouseMapBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils

class NewHouseMapAdapter : BaseQuickAdapter<NHMapDataBean,BaseViewHolder>(R.layout.item_map_screen_house){
    override fun convert(helper: BaseViewHolder, item: NHMapDataBean?) {
        val itemView = helper.itemView

        val price = itemView?.findViewById<TextView>(R.id.tvNhMapPrice)
        // The item!! throws if the bound item is null, so every later access assumes a non-null
        // item.
        price?.text = item!!.newHouseModel.avgPriceStr
        val unit = itemView?.findViewById<TextView>(R.id.tvNhMapPriceUnit)
        unit?.text = item!!.newHouseModel.avgPriceUnit
        val address = itemView?.findViewById<TextView>(R.id.tvAddressMap)
        // The parts are passed with a single space after the area name and two spaces before the
        // area range.
        address?.text = BaseAndroidUntils.addStr(item!!.newHouseModel.areaName, " ", item!!.newHouseModel.shangQuanName, "  ", item!!.newHouseModel.areaRange)
        val title = itemView?.findViewById<QMUIRoundButton>(R.id.btnRoundTag)
        title?.setText(item!!.newHouseModel!!.sale!!.featuresName)
        // The non-null cast throws if the button's background is missing or is not a
        // QMUIRoundButtonDrawable. The drawable is recoloured in place and then set back on the
        // button.
        val drawable = itemView?.findViewById<QMUIRoundButton>(R.id.btnRoundTag)?.background as QMUIRoundButtonDrawable
        // An enumSaleState of 1 gives maincolor, 2 gives renovationcolor, and any other value
        // falls back to delayColor.
        val color = if(item!!.newHouseModel!!.sale!!.enumSaleState == 1) R.color.maincolor else if(item!!.newHouseModel!!.sale!!.enumSaleState == 2) R.color.renovationcolor else R.color.delayColor
        drawable.setBgData(ColorStateList.valueOf(mContext.resources.getColor(color)))
        itemView?.findViewById<QMUIRoundButton>(R.id.btnRoundTag)?.setBackground(drawable)

        val url = item.newHouseModel.cover_Photo
        val imageView = itemView?.findViewById<QMUIRadiusImageView>(R.id.imgNHMap)
        AppCommonUtils.loadImageWithPlaceholder(mContext,R.drawable.placeholder1, url,imageView!!)

        // A new TagAdapter is set on each bind, built from the model's featuresNameAndColor list.
        itemView?.findViewById<TagFlowLayout>(R.id.tagNhMapLayout)?.setAdapter(object:TagAdapter<NewHouseMapBean.DataBean.NewHouseModelBean.FeaturesNameAndColorBean>(item.newHouseModel.featuresNameAndColor){
            override fun getView(parent: FlowLayout?, position: Int, t: NewHouseMapBean.DataBean.NewHouseModelBean.FeaturesNameAndColorBean?): View {
                // The tag view is inflated with no parent, and its button text is the bean's name.
                var view =LayoutInflater.from(mContext).inflate(R.layout.item_map_screen_qm_tags, null)
                var tag = view.findViewById<QMUIRoundButton>(R.id.btnTagLayout)
                tag.setText(t!!.name)
                return view
            }
        })

    }
}
