/*
 * Binds shop and office listings into rows showing an image, title, area with unit price, and
 * total price. Listings flagged as VR get a VR badge and animated VR icons and lose the TV badge.
 * Other listings show the TV badge only when isTvHouse is set. The last row gets right padding in
 * addition to the left padding every row gets.
 */
package com.lorronia.fangfaner.adapter2

import android.support.constraint.ConstraintLayout
import android.widget.ImageView

import com.drarodor.androidbaselibrary.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

class ShopOfficeRecommendAdapter : BaseQuickAdapter<ShopOfficeRecommendBean.DataBean.ValueBean, BaseViewHolder>(R.layout.shop_office_item) {
    override fun convert(helper: BaseViewHolder, item: ShopOfficeRecommendBean.DataBean.ValueBean) {
        // Both badges are set on every path because row views are recycled and would otherwise
        // keep the previous listing's badges.
        if (item.isVrHouse) {
            val bhv_item_food = helper.getView<ImageView>(R.id.bhv_item_food)
            val ivVrTop = helper.getView<ImageView>(R.id.iv_vr1)
            val ivVrBottom = helper.getView<ImageView>(R.id.iv_vr2)
            vrAnimationTop(ivVrTop)
            vrAnimationBottom(ivVrBottom)
            helper.setVisible(R.id.tv_baohuvr, true)
            helper.setVisible(R.id.tv_tv, false)
        } else {
            if (item.isTvHouse) {
                helper.setVisible(R.id.tv_tv, true)
            } else {
                helper.setVisible(R.id.tv_tv, false)
            }
            helper.setVisible(R.id.tv_baohuvr, false)
        }
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.vr_place_holder, item.imageUrl, helper.getView<ImageView>(R.id.bhv_item_img))
        helper.setText(R.id.tv_test_name, item.title)
        // Example: an area of 120 with unit price 3 and unit "万/㎡" reads "120㎡    3万/㎡", each
        // number passing through formatPrice.
        helper.setText(R.id.bhv_item_des, AppCommonUtils.formatPrice(item.producingArea) + "㎡" + "    " +
                AppCommonUtils.formatPrice(item.unitPrice) + item.unitPriceUnit)
        helper.setText(R.id.bhv_item_total_money, AppCommonUtils.formatPrice(item.price) + item.priceUnit)

        val constraintLayoutPosition: ConstraintLayout = helper.getView<ConstraintLayout>(R.id.contentLayout)
        // Only the final row is padded on the right, so the last card does not touch the edge. The
        // else branch clears that padding again when a recycled last-row view is reused for
        // another position.
        if(helper.layoutPosition==data.size-1){
            constraintLayoutPosition.setPadding(mContext.resources.getDimension(R.dimen.x30).toInt(), 0, mContext.resources.getDimension(R.dimen.x30).toInt(), 0)
        }else{
            constraintLayoutPosition.setPadding(mContext.resources.getDimension(R.dimen.x30).toInt(), 0, 0, 0)
        }

    }
}
