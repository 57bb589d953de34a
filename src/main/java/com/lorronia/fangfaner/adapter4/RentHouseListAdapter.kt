/*
 * Binds today's rent listings into cards that share the item_main_rent layout. For each item,
 * convert shows either the animated VR badge or the TV badge and composes a room, hall, area,
 * orientation and district line. It then sets the title and price, renders the item's colored tags
 * in a flow layout, loads the image with a placeholder and makes the whole card open the rent
 * detail screen. Unlike the subscription adapters, it shows every item in the list.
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
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.entity.TodayHouseBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class RentHouseListAdapter : BaseQuickAdapter<TodayHouseBean.DataBean.CzfListBean, BaseViewHolder>(R.layout.item_main_rent) {


    override fun convert(helper: BaseViewHolder, item: TodayHouseBean.DataBean.CzfListBean) {
        // The VR check comes first, so the TV badge is hidden for VR houses no matter what
        // isTVHouse says. The TV flag is only consulted for non-VR houses.
        if (item.isVrHouse) {
            val vr = helper.getView<ImageView>(R.id.item_recyclerview_img_vr)
            val top = helper.getView<ImageView>(R.id.vr_img_one)
            val bottom = helper.getView<ImageView>(R.id.vr_img_two)
            top.vrAnimationTop()
            bottom.vrAnimationBottom()
            helper.setVisible(R.id.item_recyclerview_vr_layout, true)
            helper.setVisible(R.id.item_circle_home_iv_tv, false)
        } else {
            if (item.isTVHouse) {
                helper.setVisible(R.id.item_circle_home_iv_tv, true)
            } else {
                helper.setVisible(R.id.item_circle_home_iv_tv, false)
            }
            helper.setVisible(R.id.item_recyclerview_vr_layout, false)
        }
        var orientationString: String
        // The slash is added only with a non-empty orientation. For example, a missing orientation
        // yields 2室1厅/60㎡/A  B rather than 2室1厅/60㎡//A  B.
        if (StringUtils.isEmpty(item.getOrientationName()) ) {
            orientationString = ""
        }else{
            orientationString = "/" + item.getOrientationName()
        }


        val title2 = item.getAreaName() + "  " + item.getShangQuanName()
        // The room count is turned into a string first, so the plus signs build a string from the
        // start of the expression.
        val layoutString = item.getCountF().toString() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + orientationString + "/" + title2
        //房屋标题
        helper.setText(R.id.item_main_rent_houseTitle, item.getTitle())
        //房屋布局、面积
        helper.setText(R.id.item_main_rent_houselayoutss, layoutString)
        //价格
        helper.setText(R.id.item_main_rent_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit())


        val tagTvMainSale = helper.getView<TagFlowLayout>(R.id.item_main_rent_labelerting)
        val maxHeightFLowLayout = helper.getView<MaxHeightLayout>(R.id.item_main_rent_labeler)
        var tagList: List<TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean> = ArrayList()
        tagList = item.getMarkNameAndColor()
        // The tag container is hidden with GONE when the list is empty and made visible otherwise.
        // Both states are set because the holder may be reused.
        if (!tagList.isEmpty()){
            maxHeightFLowLayout.visibility = View.VISIBLE
            // Each tag view gets its text, text color and background color from the tag bean. The
            // inflated root must be a ColorTextView.
            val tagAdapter : TagAdapter<TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean> = object : TagAdapter<TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean>(tagList) {
                override fun getView(parent: FlowLayout, position: Int, markNameAndColorBean: TodayHouseBean.DataBean.EsfListBean.MarkNameAndColorBean): View {
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_layout_text, parent, false) as ColorTextView
                    tv.setCtvTitleText(markNameAndColorBean.getName())
                    tv.setCtvTitleTextColor(markNameAndColorBean.getColor())

                    tv.setCtvBackgroundColor(markNameAndColorBean.getBgColor())
                    return tv
                }
            }
            tagTvMainSale.adapter = tagAdapter
        }else {
            maxHeightFLowLayout.visibility = View.GONE
        }

        val mImg = helper.getView<RoundImageView>(R.id.item_main_rent_houseImg)
        //加载图片
        AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.ic_image_default,item.getImageUrl(),mImg)


        // Rebinding replaces the click listener, so the ID sent as houseId always belongs to the
        // item now displayed.
        helper.itemView.setOnClickListener(View.OnClickListener { v ->

            val houseTypeString = item.getID()
            val intent = Intent(mContext, RentHouseDeatilActivity::class.java)
            intent.putExtra("houseId", houseTypeString)
            ActivityUtils.startActivity(intent)

        })
    }
}
