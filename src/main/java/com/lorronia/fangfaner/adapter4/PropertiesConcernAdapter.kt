/*
 * Binds followed new-house projects into rows showing cover, name, location, average price, type,
 * marketing text, feature tags and a delisted mark. A single isEditMode flag, set through
 * setEditMode, switches every row between browsing and selecting. When browsing, a tap opens
 * NewHouseDetailsActivity unless the project is delisted (violationType 1). In edit mode the
 * checkbox area is shown, and a tap sends a broadcast, flips item.isSelect and redraws. The flag
 * is read during convert and at click time, so rows already drawn keep their old checkbox
 * visibility until the list is rebound.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 楼盘关注页面adapter
 */
class PropertiesConcernAdapter : BaseQuickAdapter<PropertiesConcernBackBean.DataBean, BaseViewHolder>(R.layout.item_properties_concern) {
    //条目是否处于编辑模式
    private var isEditMode: Boolean = false

    /**
     * This only stores the flag and triggers no redraw itself; visible rows change when they are
     * next bound.
     */
    public fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }

    override fun convert(helper: BaseViewHolder, item: PropertiesConcernBackBean.DataBean) {
        // isTvHouse alone decides whether the tv_house view is visible.
        if (item.isTvHouse) {
            helper.setVisible(R.id.tv_house, true)
        } else {
            helper.setVisible(R.id.tv_house, false)
        }
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.img_default, item.cover_Photo, helper.getView(R.id.iv_header))
        helper.setText(R.id.tv_name, item.name)
        // Area, business-district name and area range are joined with two spaces each.
        helper.setText(R.id.tv_place, item.areaName + "  " + item.shangQuanName + "  " + item.areaRange)
        helper.setText(R.id.tv_price, item.buildingAvgPrice)

        //楼盘类型
        val proveMainType = helper.getView<TextView>(R.id.nhTypeTV)
        // The type label is made visible on every bind and filled with projectTypeName.
        proveMainType.visibility = View.VISIBLE
        helper.setText(R.id.nhTypeTV, item.projectTypeName)
        //添加选择框
        val rl_check = helper.getView<View>(R.id.rl_check) as RelativeLayout
        val check_iv_header = helper.getView<View>(R.id.check_iv_header) as ImageView
        //楼盘营销文字
        val tv_marketingText = helper.getView<View>(R.id.tv_marketingText) as TextView
        // Marketing text shows only when imgMark is non-empty and the project is not delisted.
        // Otherwise the view is hidden.
        if (!StringUtils.isEmpty(item.imgMark) && item.violationType != 1) {
            tv_marketingText.text = item.imgMark
            tv_marketingText.visibility = View.VISIBLE
        } else {
            tv_marketingText.visibility = View.GONE
        }

        if (isEditMode) {//编辑模式
            rl_check.visibility = View.VISIBLE
        } else {
            rl_check.visibility = View.GONE
        }
        // The checkbox image follows isSelect even while hidden, so it is already correct when
        // edit mode turns on.
        check_iv_header.setImageResource(if (item.isSelect) R.mipmap.check_have else R.mipmap.checknull)

        //楼盘标签
        val featuresNameAndColor = item.featuresNameAndColor
        val tag_content_layout = helper.getView<MaxHeightLayout>(R.id.tag_content_layout)
        val tag_flow_layout = helper.getView<TagFlowLayout>(R.id.tag_flow_layout)
        // A new TagAdapter is built over the feature list on each bind, and an empty list hides
        // the whole tag container.
        if (!featuresNameAndColor.isEmpty()) {
            tag_content_layout.visibility = View.VISIBLE
            tag_flow_layout.adapter = object : TagAdapter<PropertiesConcernBackBean.DataBean.FeaturesNameAndColorBean>(featuresNameAndColor) {
                override fun getView(parent: FlowLayout, position: Int, markNameAndColorBean: PropertiesConcernBackBean.DataBean.FeaturesNameAndColorBean): View {
                    var view: View = LayoutInflater.from(mContext).inflate(R.layout.holder_colortextview, parent, false)
                    var tv: ColorTextView = view as ColorTextView
                    // A tag with an empty name is still inflated but set to GONE, so it takes no
                    // space in the flow layout.
                    if (StringUtils.isEmpty(markNameAndColorBean.name)) {
                        tv.visibility = View.GONE
                    } else {
                        tv.visibility = View.VISIBLE
                        tv.setCtvTitleText(markNameAndColorBean.name)
                        tv.setCtvTitleTextColor(markNameAndColorBean.color)
                        tv.setCtvBackgroundColor(markNameAndColorBean.bgColor)
                    }
                    return tv
                }
            }
        } else {
            tag_content_layout.visibility = View.GONE
        }

        //楼盘点击事件
        helper.itemView.setOnClickListener(View.OnClickListener {
            // isEditMode is checked when the tap happens, so a mode change applies to taps even
            // before rows are redrawn.
            if (!isEditMode) {
                if (item.violationType == 1) {
                    AppCommonUtils.showToastOrDialog(mContext, "亲，该楼盘已下架！")
                    return@OnClickListener
                }
                // The project id is converted to Long and passed under the "houseId" extra.
                val housrId = item.getID()
                //跳转详情页代码
                val intent = Intent(mContext, NewHouseDetailsActivity::class.java)
                intent.putExtra("houseId", housrId.toLong())
                ActivityUtils.startActivity(intent)
            } else {
                //切换选中状态
                AppCommonUtils.sendBroadcastAction("PropertiesConcernFragment", mContext)
                item.isSelect = !item.isSelect
                notifyDataSetChanged()
            }
        })

        //楼盘下架标记
        val iv_medicalInsurance = helper.getView<ImageView>(R.id.iv_medicalIMG)
        // Delisted projects get the downshelf icon. Any other value sets resource 0, which clears
        // the icon on recycled rows.
        if (item.violationType == 1) {
            iv_medicalInsurance.setImageResource(R.mipmap.newhouse_icon_downshelf)
        } else {
            iv_medicalInsurance.setImageResource(0)
        }
    }
}
