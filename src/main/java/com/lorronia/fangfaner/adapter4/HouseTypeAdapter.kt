/*
 * Binds a floor-plan row with an image, a name, an approximate total price, the area with
 * orientation, one optional colored tag, a selection check and a removed badge. selectMode, which
 * HouseTypeConcernAdapter copies in from its expanded flag, decides what a tap does. When it is
 * off, a tap opens HouseTypeActivity with the plan id, or shows a notice if violationType is 1.
 * When it is on, a tap broadcasts "NHHouseTypeFragment", flips the item's isSelect flag and
 * redraws the list so the check icon follows.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NHHouseTypeConcernBean
import com.lorronia.fangfaner.newhouse.activity.HouseTypeActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.ArrayList

class HouseTypeAdapter : BaseQuickAdapter<NHHouseTypeConcernBean.DataBean.HxListBean, BaseViewHolder>(R.layout.item_unit_housetype) {
    // 选择模式下点击条目切换选中状态，否则打开户型详情
    var selectMode = false
    override fun convert(helper: BaseViewHolder, item: NHHouseTypeConcernBean.DataBean.HxListBean) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_building, item.img_url, helper.getView<ImageView>(R.id.iv_type_pic))
        helper.setText(R.id.tv_huaxin_name, item.huose_typen_name)
        // The formatted total_price is wrapped in the approximate prefix and the per-unit suffix.
        helper.setText(R.id.tv_total_price, "约" + AppCommonUtils.formatPrice(item.total_price ) + "万/套")
        val orientationName: String
        // StringUtils.isEmpty also treats null as empty, so a missing orientation becomes ""
        // instead of the text "null".
        orientationName = if (StringUtils.isEmpty(item.room_orientationName)) {
            ""
        } else {
            item.room_orientationName
        }
        // Four spaces separate the area from the orientation. With no orientation, the text simply
        // ends with those spaces.
        helper.setText(R.id.tv_area, AppCommonUtils.formatPrice(item.area) + "㎡" + "    " + orientationName)
        val rlSelect = helper.getView<RelativeLayout>(R.id.check_layout)
        val ivSelect = helper.getView<ImageView>(R.id.check_image)
        rlSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
        ivSelect.setImageResource(if (item.isSelect) R.mipmap.ic_select_mode else R.mipmap.ic_normal_mode)
        val linearlyout = helper.getView<MaxHeightLayout>(R.id.fl_tag)
        val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.tagFlowLayout)
        // The tag list holds at most one entry, the item's sellingNameAndColor. When that is null
        // the whole tag container is hidden instead.
        val listBeen = ArrayList<NHHouseTypeConcernBean.DataBean.HxListBean.SellingNameAndColorBean>()
        if (item.sellingNameAndColor != null) {
            listBeen.add(item.sellingNameAndColor)
            linearlyout.visibility = View.VISIBLE
            tagFlowLayout.adapter = object : TagAdapter<NHHouseTypeConcernBean.DataBean.HxListBean.SellingNameAndColorBean>(listBeen) {
                override fun getView(tagFlowLayout: FlowLayout,
                                     itemPosition: Int, listBean: NHHouseTypeConcernBean.DataBean.HxListBean.SellingNameAndColorBean): View {
                    val inflater = LayoutInflater.from(mContext)
                    val itemView = inflater.inflate(R.layout.item_tags_coner, tagFlowLayout, false) as ColorTextView
                    // A tag with an empty name is hidden. An empty text color or background color
                    // falls back to a fixed default color string.
                    if (StringUtils.isEmpty(listBean.name)) {
                        itemView.visibility = View.GONE
                    } else {
                        itemView.visibility = View.VISIBLE
                        itemView.setCtvTitleText(listBean.name)
                        if (!StringUtils.isEmpty(listBean.color)) {
                            itemView.setCtvTitleTextColor(listBean.color)
                        } else {
                            itemView.setCtvTitleTextColor("#91A2A2")
                        }
                        if (!StringUtils.isEmpty(listBean.bgColor)) {
                            itemView.setCtvBackgroundColor(listBean.bgColor)
                        } else {
                            itemView.setCtvBackgroundColor("#EDEFF2")
                        }
                    }
                    return itemView
                }
            }
        } else {
            linearlyout.visibility = View.GONE
        }
        helper.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Outside select mode, violationType 1 blocks opening the detail screen.
                if (!selectMode) {
                    if (item.violationType==1){
                        // 违规标识，1 为下架
                        AppCommonUtils.showToastOrDialog(mContext, "亲，该户型已下架！")
                        return
                    }else{
                        val id = item.id
                        val intent = Intent(mContext, HouseTypeActivity::class.java)
                        intent.putExtra("housetypeId", id)
                        ActivityUtils.startActivity(intent)
                    }
                } else {
                    // The broadcast is sent before the flag flips. notifyDataSetChanged then
                    // redraws every row of this adapter so each check icon matches its isSelect
                    // value.
                    AppCommonUtils.sendBroadcastAction("NHHouseTypeFragment", mContext)
                    item.isSelect = !item.isSelect
                    this@HouseTypeAdapter.notifyDataSetChanged()
                }
            }
        })
        val riv_follow = helper.getView<ImageView>(R.id.iv_state)
        // violationType 1 shows the removed badge, and any other value clears the image with 0 so
        // recycled rows lose an old badge.
        if (item.violationType==1){
            riv_follow.setImageResource(R.mipmap.more_takeoff)
        }else{
            riv_follow.setImageResource(0)
        }

    }
}
