/*
 * Binds each PropertiesConcernBackBean.DataBean to an adapter_properties_concern row. It sets the
 * TV badge, cover image, name, district and area text, average price, project type, state mark,
 * selection icon and a flow of colored feature tags. violationType 1 has three effects: it hides
 * the state mark, it shows the large mark icon when the item is not selected, and it sets an icon
 * on BottomPagePullStateIv. Taps on rl_watermark reach the adapter's item-child click listener.
 */
package com.lorronia.fangfaner.message

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class PropertiesConcernAdapter : BaseQuickAdapter<PropertiesConcernBackBean.DataBean, BaseViewHolder>(
    R.layout.adapter_properties_concern) {

    override fun convert(
        helper: BaseViewHolder,
        item: PropertiesConcernBackBean.DataBean
    ){

        if(item.isTvHouse){
            helper.setVisible(R.id.iv_house_tv, true)
        }else{
            helper.setVisible(R.id.iv_house_tv, false)
        }
        val hirv_property_img = helper.getView<ImageView>(R.id.hirv_property_img)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.load_image_placeholder, item.cover_Photo, hirv_property_img)

//新盘
        helper.setText(R.id.tv_property_name, item.name)
        // The area, business district and area range are joined with two spaces each, and the
        // pieces are not checked for emptiness.
        helper.setText(R.id.tv_recommend_dis, item.areaName +"  "+ item.shangQuanName + "  " + item.areaRange)
        helper.setText(R.id.tv_recommend_dis_avg, item.buildingAvgPrice)
        val tv_property_type_one = helper.getView<TextView>(R.id.nhTypeTV)
        tv_property_type_one.visibility = View.VISIBLE
        helper.setText(R.id.nhTypeTV, item.projectTypeName)

        /**标签背景*/
        val rl_WaterMark = helper.getView<RelativeLayout>(R.id.rl_watermark)
        /**选择图标*/
        val iv_WMselect = helper.getView<ImageView>(R.id.iv_watermark_select)
        /**央**/
        val tv_state_mark = helper.getView<TextView>(R.id.tv_state_mark)
        // The state mark shows only when imgMark has text and the item is not of violationType 1.
        if(StringUtils.isEmpty(item.imgMark)||item.violationType == 1){
            tv_state_mark.visibility=View.GONE
        }else{
            tv_state_mark.text = item.imgMark
            tv_state_mark.visibility=View.VISIBLE
        }
        rl_WaterMark.visibility=View.VISIBLE

        // isSelect is checked first, so a selected item shows the checked icon even when
        // violationType is 1.
        when{
            item.isSelect -> iv_WMselect.setImageResource(R.mipmap.icon_check_on)

            item.violationType == 1-> iv_WMselect.setImageResource(R.drawable.icon_big_tv_mark)

            else ->iv_WMselect.setImageResource(R.mipmap.icon_check_off)
        }
        val featuresNameAndColorBeans = item.featuresNameAndColor
        val tflLabels = helper.getView<MaxHeightLayout>(R.id.tflProperties)
        val tfl = helper.getView<TagFlowLayout>(R.id.tfl)

        // A new TagAdapter is built on every bind. When the list is empty, only the container is
        // hidden, and any adapter a reused row already had is left on tfl.
        if(featuresNameAndColorBeans.isNotEmpty()) {
            tflLabels.visibility = View.VISIBLE
            tfl.adapter = object : TagAdapter<PropertiesConcernBackBean.DataBean.FeaturesNameAndColorBean>(featuresNameAndColorBeans) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: PropertiesConcernBackBean.DataBean.FeaturesNameAndColorBean
                ): View {
                    // The cast requires item_label_flowlayout's root to be a ColorTextView,
                    // otherwise it throws a ClassCastException.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_label_flowlayout,parent, false) as ColorTextView
                    // A tag with an empty name still gets a view in its position but is GONE, so
                    // it takes no space in the flow.
                    if(StringUtils.isEmpty(t.name)){
                        tv.visibility = View.GONE
                    }else{
                        tv.visibility = View.VISIBLE
                        tv.setCtvTitleText(t.name)
                        tv.setCtvTitleTextColor(t.color)
                        tv.setCtvBackgroundColor(t.bgColor)
                    }
                    return tv
                }
            }
        }else{
            tflLabels.visibility = View.GONE
        }
        helper.addOnClickListener(R.id.rl_watermark)

        val view1 = helper.getView<ImageView>(R.id.BottomPagePullStateIv)
        //好房房源
        if(item.violationType == 1){
            view1.setImageResource(R.mipmap.icon_tv)
        }else{
            view1.setImageResource(0)
        }
    }
}
