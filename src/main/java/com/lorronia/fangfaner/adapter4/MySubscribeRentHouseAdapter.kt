/*
 * Shows a subscribed user's rent listings as cards, limited to the first three items. For each
 * item, convert sets the VR or TV badge and builds a layout line from room and hall counts, area,
 * orientation and district names. It then shows the title and price, fills a flow layout with
 * colored tags, loads the cover image and attaches a click that opens the rent detail screen.
 * Every view it touches is overwritten on each bind, so recycled rows carry nothing over from
 * earlier items.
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
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MySubscribeRentHouseAdapter : BaseQuickAdapter<MySubscribeBackBean.DataBean.TodayCzfHouseListBean, BaseViewHolder>(R.layout.item_main_rent) {
    override fun convert(helper: BaseViewHolder, item: MySubscribeBackBean.DataBean.TodayCzfHouseListBean) {
        // VR takes precedence: a VR house shows the animated VR layout and hides the TV badge even
        // if isTvHouse is also true.
        if (item.isVrHouse) {
            val vr = helper.getView<ImageView>(R.id.item_recyclerview_img_vr)
            val top = helper.getView<ImageView>(R.id.vr_img_one)
            val bottom = helper.getView<ImageView>(R.id.vr_img_two)
            top.vrAnimationTop()
            bottom.vrAnimationBottom()
            helper.setVisible(R.id.item_recyclerview_vr_layout, true)
            helper.setVisible(R.id.item_circle_home_iv_tv, false)
        } else {
            if (item.isTvHouse) {
                helper.setVisible(R.id.item_circle_home_iv_tv, true)
            } else {
                helper.setVisible(R.id.item_circle_home_iv_tv, false)
            }
            helper.setVisible(R.id.item_recyclerview_vr_layout, false)
        }
        var orientationString: String
        // An empty orientation drops the whole segment, so the layout line never ends up with a
        // doubled slash.
        if (StringUtils.isEmpty(item.getOrientationName()) ) {
            orientationString = ""
        }else{
            orientationString = "/" + item.getOrientationName()
        }


        val title2 = item.getAreaName() + "  " + item.getShangQuanName()
        // Example: 3 rooms, 2 halls, area formatted as 89, orientation South, area name A and
        // business zone B give 3室2厅/89㎡/South/A  B. With no orientation the result is 3室2厅/89㎡/A
        // B.
        val layoutString = item.getCountF().toString() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + orientationString + "/" + title2
        //房屋标题
        helper.setText(R.id.item_main_rent_houseTitle, item.getTitle())
        //房屋布局、面积
        helper.setText(R.id.item_main_rent_houselayoutss, layoutString)
        //价格
        helper.setText(R.id.item_main_rent_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit())

        val tagTvMainSale = helper.getView<TagFlowLayout>(R.id.item_main_rent_labelerting)
        val maxHeightFLowLayout = helper.getView<MaxHeightLayout>(R.id.item_main_rent_labeler)
        var tagList: List<MySubscribeBackBean.DataBean.TodayCzfHouseListBean.MarkNameAndColorBean> = ArrayList()
        tagList = item.getMarkNameAndColor()
        // With no tags the container is set to GONE so it takes no space. Otherwise it is made
        // visible again, because a recycled row may have hidden it.
        if (!tagList.isEmpty()){
            maxHeightFLowLayout.visibility = View.VISIBLE
            // A new TagAdapter is built on each bind. Every tag is inflated from item_layout_text,
            // whose root must be a ColorTextView for the cast to work, and takes its name, text
            // color and background color from the tag bean.
            val tagAdapter: TagAdapter<MySubscribeBackBean.DataBean.TodayCzfHouseListBean.MarkNameAndColorBean> = object : TagAdapter<MySubscribeBackBean.DataBean.TodayCzfHouseListBean.MarkNameAndColorBean>(tagList) {
                override fun getView(parent: FlowLayout, i: Int, markNameAndColorBean: MySubscribeBackBean.DataBean.TodayCzfHouseListBean.MarkNameAndColorBean): View {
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


        // Setting the listener on each bind replaces the previous item's listener, so a tap opens
        // the item currently shown, passed as the houseId extra.
        helper.itemView.setOnClickListener(View.OnClickListener { v ->

            val houseTypeString = item.getID()
            val intent = Intent(mContext, RentHouseDeatilActivity::class.java)
            intent.putExtra("houseId", houseTypeString)
            ActivityUtils.startActivity(intent)

        })
    }

    /**
     * Caps the row count at three: five items show three, two show two, and an empty list shows
     * none.
     */
    override fun getItemCount(): Int {
        if (data.size < 3) {
            return data.size
        }
        return 3
    }
}
