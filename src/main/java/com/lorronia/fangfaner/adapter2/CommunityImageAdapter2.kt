/*
 * Shows a list of image URLs as grid cells, capped at displayLimit cells once there are more than
 * nine. The cell at displayLimit - 1 acts as a "more" cell while images are still hidden. Tapping
 * it grows the limit by 15. Tapping any other cell opens CommunityImageActivity with the shared
 * image lists, the tapped index shifted by positionOffset, and imageType. The owning adapter sets
 * these fields before setNewData and resets displayLimit from its collapse footer.
 */
package com.lorronia.fangfaner.adapter2

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.CommunityAllImageActivity
import com.lorronia.fangfaner.activity.detail.CommunityImageActivity
import com.lorronia.fangfaner.entity.CommunityBigImageBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class CommunityImageAdapter2 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_community_all_img) {
    //图片类型
    var imageType = 0
    //偏移量
    var positionOffset = 0

    /**
     * Number of cells shown when the list exceeds nine images; clicks on the more cell raise it
     * and the collapse footer sets it back to 9.
     */
    var displayLimit = 9

    var imageBeans = ArrayList<CommunityBigImageBean>()

    var imageTypeBeans = ArrayList<HouseDetailsResponseBean.DataBean.HouseImgBean>()

    override fun getItemCount(): Int {
        // Lists of nine or fewer images are always shown in full whatever displayLimit holds;
        // longer lists show exactly displayLimit positions.
        return if (data.size > 9) displayLimit else data.size
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // Only the last visible cell can carry the "more" label, and only while displayLimit is
        // still below the number of images.
        if (helper.getAdapterPosition() == displayLimit - 1) {
            if (displayLimit < data.size) {
                helper.getView<TextView>(R.id.moreTv).setVisibility(View.VISIBLE)
                AppCommonUtils.loadImageWithOptions(mContext,
                        R.drawable.vr_place_holder, item
                        , helper.getView<ImageView>(R.id.imageIv))
            } else {
                AppCommonUtils.loadImageWithPlaceholder(mContext,
                        R.drawable.vr_place_holder, item
                        , helper.getView<ImageView>(R.id.imageIv))
                if (helper.getView<TextView>(R.id.moreTv) != null) {
                    helper.getView<TextView>(R.id.moreTv).setVisibility(View.GONE)
                }
            }
        } else {
            AppCommonUtils.loadImageWithPlaceholder(mContext,
                    R.drawable.vr_place_holder, item
                    , helper.getView<ImageView>(R.id.imageIv))
            if (helper.getView<TextView>(R.id.moreTv) != null) {
                helper.getView<TextView>(R.id.moreTv).setVisibility(View.GONE)
            }
        }
        if (helper.itemView != null) {
            helper.itemView.setOnClickListener(View.OnClickListener {
                // The position is read when the click happens, not when the cell was bound, so it
                // is still correct after the list has been rebound.
                if (helper != null && helper.getAdapterPosition() == displayLimit - 1) {
                    if (displayLimit == data.size) {
                        val intent = Intent()
                        intent.setClass(mContext, CommunityImageActivity::class.java)
                        intent.putExtra("imageBeans", imageBeans)
                        intent.putExtra("imageTypeBeans", imageTypeBeans)
                        // positionOffset shifts the cell index into the index used by the viewer;
                        // the owning adapter passes 0.
                        intent.putExtra("position", helper.getAdapterPosition() + positionOffset)
                        intent.putExtra("type", imageType)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The transition animation needs mContext to be a
                            // CommunityAllImageActivity; on older API levels the viewer opens
                            // without the shared-element animation.
                            val detailImg = ActivityOptions.makeSceneTransitionAnimation(
                                    mContext as CommunityAllImageActivity,
                                    helper.getView<ImageView>(R.id.imageIv),
                                    "viewpage").toBundle()
                            // 通过ActivityOptions设置需要过度的控件
                            ActivityUtils.startActivity(intent, detailImg)
                        } else {
                            ActivityUtils.startActivity(intent)
                        }
                    } else {
                        // Example with 30 images: the limit starts at 9, and tapping cell 8 raises
                        // it to 24. Tapping cell 23 then gives 31, because 24 is not below 15.
                        // That leaves one position past the data, where the footer added by the
                        // owning adapter appears.
                        displayLimit = if (displayLimit < data.size - 15) {
                            displayLimit + 15
                        } else {
                            data.size + 1
                        }
                        notifyDataSetChanged()
                    }
                } else {
                    val intent = Intent()
                    intent.setClass(mContext, CommunityImageActivity::class.java)
                    intent.putExtra("imageBeans", imageBeans)
                    intent.putExtra("imageTypeBeans", imageTypeBeans)
                    intent.putExtra("position", helper.getAdapterPosition() + positionOffset)
                    intent.putExtra("type", imageType)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val detailImg = ActivityOptions.makeSceneTransitionAnimation(
                                mContext as CommunityAllImageActivity,
                                helper.getView<ImageView>(R.id.imageIv),
                                "viewpage").toBundle()
                        // 通过ActivityOptions设置需要过度的控件
                        ActivityUtils.startActivity(intent, detailImg)
                    } else {
                        ActivityUtils.startActivity(intent)
                    }
                }
            })
        }


    }
}
