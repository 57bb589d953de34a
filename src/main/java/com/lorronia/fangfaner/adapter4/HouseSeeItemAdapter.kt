/*
 * Binds one viewed-house row inside a viewing-day group with a VR or key badge, a status badge, a
 * summary line, the price, the unit price and the cover image. Tapping a row shows a toast for
 * sold, rented or removed listings. Otherwise it opens a detail screen chosen from purposeType and
 * houseType and passes the house id. The badge logic and the tap logic both test houseState and
 * houseType in the same way, so the two must be changed together.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.entity.HouseSeeListBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop

class HouseSeeItemAdapter: BaseQuickAdapter<HouseSeeListBean.Data.House, BaseViewHolder>(R.layout.item_rentlist){
    override fun convert(helper: BaseViewHolder, item: HouseSeeListBean.Data.House) {
        // VR rows hide the key label. Non-VR rows set both views in each branch because recycled
        // rows keep their previous visibility.
        if (item.isVrHouse) {
            val iv_vr: ImageView = helper.getView(R.id.iv_vr)
            val ivVrTop: ImageView = helper.getView(R.id.iv_vr_top)
            val ivVrBottom: ImageView = helper.getView(R.id.iv_vr_bottom)
            ivVrTop.vrAnimationTop()
            ivVrBottom.vrAnimationBottom()

            helper.setVisible(R.id.rl_vr, true)
            helper.setVisible(R.id.tv_haskey, false)
        } else {
            if (item.isTvHouse) {
                helper.setVisible(R.id.tv_haskey, true)
            }else{
                helper.setVisible(R.id.tv_haskey, false)
            }
            helper.setVisible(R.id.rl_vr, false)
        }
        // State 5 shows the sold badge when houseType is 2 and the rented badge for any other
        // type, which matches the toasts in the click handler. State 6 shows the removed badge,
        // and every other state clears the image with 0.
        if (item.houseState==5){
            if (item.houseType==2){
                var rivFollow:RoundImageView =helper.getView(R.id.riv_follow)
                rivFollow.setImageResource(R.mipmap.more_sold)
            }else{
                var rivFollow:RoundImageView =helper.getView(R.id.riv_follow)
                rivFollow.setImageResource(R.mipmap.more_rented)
            }
        }else if (item.houseState==6){
            var rivFollow:RoundImageView =helper.getView(R.id.riv_follow)
            rivFollow.setImageResource(R.mipmap.more_takeoff)
        }else{
            var rivFollow:RoundImageView =helper.getView(R.id.riv_follow)
            rivFollow.setImageResource(0)
        }

        // The orientation and layout parts carry their own trailing slash only when they are
        // non-empty, so an empty value leaves no double slash.
        val orientationName = if (item.orientationName.isEmpty()) {
            ""
        } else {
            item.orientationName + "/"
        }

        val huxing = if (item.huxingDesc.isEmpty()) {
            ""
        } else {
            item.huxingDesc + "/"
        }

        // For example, layout "2R", formatted area "89", orientation "S", district "A" and
        // business area "B" give "2R/89m²/S/A  B". With empty layout and orientation the result is
        // "89m²/A  B".
        val mianji = huxing +  AppCommonUtils.formatPrice(item.producingArea) + "m²" + "/"  + orientationName + item.areaName +  "  " + item.shangQuanName
        helper.setText(R.id.tv_rentlist_item_title, item.title)
        helper.setText(R.id.tv_rentlist_item_address, mianji)
        helper.setText(R.id.tv_rentlist_item_price, item.priceStr)
        helper.setText(R.id.tv_rentlist_item_unitPrice, AppCommonUtils.formatPrice(item.unitPrice) + "元/m²")
        // BaseQuickAdapter's setGone takes a visible flag, so the unit price is hidden for
        // houseType 3 and shown for every other type.
        if (item.houseType==3){
            helper.setGone(R.id.tv_rentlist_item_unitPrice,false)
        }else{
            helper.setGone(R.id.tv_rentlist_item_unitPrice,true)
        }
        val imageView: RoundImageView =helper.getView(R.id.iv_list_item_image)
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_building, item.imageUrl, imageView)

        // The listener is set again on every bind and captures the current item, so a recycled row
        // always acts on the item it now displays.
        helper.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var id = item.id
                var intent= Intent()
                if (item.houseState==5){
                    if (item.houseType==2){
                        ToastUtils.showLong("亲，该房源已出售！")
                        return
                    }else{
                        ToastUtils.showLong("亲，该房源已出租！")
                        return
                    }
                }else if (item.houseState==6){
                    ToastUtils.showLong("亲，该房源已下架！")
                    return
                }
                else {
                    // purposeType 3, 4 or 7 goes to OfficeDetailActivity before houseType is
                    // checked, and houseType is also passed as "InfoType". Otherwise houseType 2
                    // opens SecondHouseDetailActivity and 3 opens RentHouseDeatilActivity. Any
                    // other combination returns without starting anything.
                    if (item.purposeType==3||item.purposeType==4||item.purposeType==7){
                        intent.putExtra("houseId", id)
                        intent.putExtra("InfoType", item.houseType)
                        intent.setClass(mContext, OfficeDetailActivity::class.java)
                    }else if (item.houseType==2){
                        intent.putExtra("houseId", id)
                        intent.setClass(mContext, SecondHouseDetailActivity::class.java)
                    }else if (item.houseType==3){
                        intent.putExtra("houseId", id)
                        intent.setClass(mContext, RentHouseDeatilActivity::class.java)
                    }else{
                        return
                    }
                    ActivityUtils.startActivity(intent)
                }
            }
        })
    }

}
