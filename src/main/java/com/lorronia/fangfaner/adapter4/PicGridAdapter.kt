/*
 * Binds a grid of picture slots from a list of strings, where each string is an image path or
 * empty. Only positions 0 to 2 are shown, and later positions are hidden. A non-empty string loads
 * the image and shows the delete button. An empty string shows the upload image and hides delete.
 */
package com.lorronia.fangfaner.adapter4

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils

class PicGridAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val iv_photo = helper.getView<RoundImageView>(R.id.iv_photo)
        val iv_delete = helper.getView<ImageView>(R.id.iv_delete)
        val rl_pic = helper.getView<RelativeLayout>(R.id.rl_pic)
        //只显示前三个位置的图片布局
        if (helper.layoutPosition < 3) {
            rl_pic.visibility = View.VISIBLE
            //有图片
            if (!StringUtils.isEmpty(item)) {
                iv_delete.visibility = View.VISIBLE
                AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.img_default, item, iv_photo)
            } else {
                iv_photo.setImageResource(R.mipmap.uploadpicture)
                iv_delete.visibility = View.GONE
            }
        } else {
            rl_pic.visibility = View.GONE
        }
        // Photo and delete taps are registered on every row, including hidden ones. They are
        // reported through the adapter's child-click listener with the row's position.
        helper.addOnClickListener(R.id.iv_photo)
        helper.addOnClickListener(R.id.iv_delete)
    }
}
