/*
 * Lists a subscribed user's second-hand house matches as cards, limited to the first three items.
 * For each item, convert shows the VR or TV badge and builds a layout line from rooms, halls,
 * area, orientation and district. It also shows the title, total price and a separate unit-price
 * line, draws the colored tags, loads the image and makes the card open the second-hand detail
 * screen. All per-item views are reassigned on every bind, so reused holders never show stale
 * data.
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
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SecondHouseSubscribeAdapter : BaseQuickAdapter<MySubscribeBackBean.DataBean.TodayEsfHouseListBean, BaseViewHolder>(R.layout.item_main_rent) {
    override fun convert(helper: BaseViewHolder, item: MySubscribeBackBean.DataBean.TodayEsfHouseListBean) {
        // A VR house always hides the TV badge. The TV badge is decided only when the house is not
        // VR.
        if (item.isVrHouse) {//判断是否是vr房屋
            val vr = helper.getView<ImageView>(R.id.item_recyclerview_img_vr)
            val top = helper.getView<ImageView>(R.id.vr_img_one)
            val bottom = helper.getView<ImageView>(R.id.vr_img_two)
            top.vrAnimationTop()
            bottom.vrAnimationBottom()
            helper.setVisible(R.id.item_recyclerview_vr_layout, true)
            helper.setVisible(R.id.item_circle_home_iv_tv, false)
        } else {
            if (item.isTvHouse) {//判断是否是tv房屋
                helper.setVisible(R.id.item_circle_home_iv_tv, true)
            } else {
                helper.setVisible(R.id.item_circle_home_iv_tv, false)
            }
            helper.setVisible(R.id.item_recyclerview_vr_layout, false)
        }

        val title2 = item.getAreaName() + "  " + item.getShangQuanName()
        var orientationString: String
        // Leaving out an empty orientation keeps the separators even: 3室2厅/89㎡/A  B instead of
        // 3室2厅/89㎡//A  B.
        if (StringUtils.isEmpty(item.getOrientationName())) {
            orientationString = ""
        } else {
            orientationString = "/" + item.getOrientationName()
        }
        // Example: counts 3 and 2, area formatted as 89, orientation South and names A and B give
        // 3室2厅/89㎡/South/A  B.
        val layoutString = item.getCountF().toString() + "室" + item.getCountT() + "厅/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡" + orientationString + "/" + title2
        // Unit price is formatted with the same helper as price and area, then given a fixed
        // per-square-metre suffix, e.g. a formatted 25000 becomes 25000元/㎡.
        val unitPrice = AppCommonUtils.formatPrice(item.getUnitPrice()) + "元/㎡"
        //房屋标题
        helper.setText(R.id.item_main_rent_houseTitle, item.getTitle())
        //房屋布局、面积
        helper.setText(R.id.item_main_rent_houselayoutss, layoutString)
        // Total price takes its unit text from the item rather than a fixed suffix.
        helper.setText(R.id.item_main_rent_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit())
        helper.setText(R.id.item_main_rent_flowtag, unitPrice)

        val tagTvMainSale = helper.getView<TagFlowLayout>(R.id.item_main_rent_labelerting)
        val maxHeightFLowLayout = helper.getView<MaxHeightLayout>(R.id.item_main_rent_labeler)
        var tagList: List<MySubscribeBackBean.DataBean.TodayEsfHouseListBean.MarkNameAndColorBean> = ArrayList()
        tagList = item.getMarkNameAndColor()
        // No tags hides the container with GONE. Otherwise it is shown, undoing any GONE left by a
        // previous item in the same holder.
        if (!tagList.isEmpty()) {
            maxHeightFLowLayout.visibility = View.VISIBLE
            // A fresh adapter is created on every bind. Each tag is a ColorTextView inflated from
            // item_layout_text and styled from the bean's name, color and bgColor.
            val tagAdapter: TagAdapter<MySubscribeBackBean.DataBean.TodayEsfHouseListBean.MarkNameAndColorBean> = object : TagAdapter<MySubscribeBackBean.DataBean.TodayEsfHouseListBean.MarkNameAndColorBean>(tagList) {
                override fun getView(parent: FlowLayout, i: Int, markNameAndColorBean: MySubscribeBackBean.DataBean.TodayEsfHouseListBean.MarkNameAndColorBean): View {
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_layout_text, parent, false) as ColorTextView
                    tv.setCtvTitleText(markNameAndColorBean.getName())
                    tv.setCtvTitleTextColor(markNameAndColorBean.getColor())

                    tv.setCtvBackgroundColor(markNameAndColorBean.getBgColor())
                    return tv
                }
            }
            tagTvMainSale.adapter = tagAdapter
        } else {
            maxHeightFLowLayout.visibility = View.GONE
        }

        val mImg = helper.getView<RoundImageView>(R.id.item_main_rent_houseImg)
        //加载图片
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_image_default, item.getImageUrl(), mImg)

        // The listener is replaced on each bind. A tap launches SecondHouseDetailActivity with the
        // current item's ID as houseId.
        helper.itemView.setOnClickListener(View.OnClickListener {

            val houseTypeString = item.getID()
            val intent = Intent(mContext, SecondHouseDetailActivity::class.java)
            intent.putExtra("houseId", houseTypeString)
            ActivityUtils.startActivity(intent)

        })
    }

    /**
     * Never reports more than three rows: four items give three, one item gives one, and an empty
     * list gives zero.
     */
    override fun getItemCount(): Int {
        if (data.size < 3) {
            return data.size
        }
        return 3
    }
}
