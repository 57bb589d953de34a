/*
 * Binds RecommendMSGBean activity entries to adapter_msg_doctor rows. Each row gets a pinned
 * label, a title, the source, a read count and a title color taken from isClick. It also gets a
 * picture area chosen by how many title images the entry has. Three or more images fill the
 * three-picture group, one or two show only the first in the single image, and none hides both.
 */
package com.lorronia.fangfaner.message

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class RecommendMsgAdapter2 : BaseQuickAdapter<RecommendMSGBean.DataBean.ActivityDataBean, BaseViewHolder>(R.layout.adapter_msg_doctor){
    override fun convert(
        helper: BaseViewHolder,
        bean: RecommendMSGBean.DataBean.ActivityDataBean?
    ) {
        val tvTop = helper.getView<TextView>(R.id.tv_top)
        // Only a positive isStick shows tv_top, and only then is the title given ten leading
        // spaces; otherwise the title is set unpadded.
        if (bean?.isStick != null && bean.isStick > 0) {
            tvTop?.visibility = View.VISIBLE
            helper.setText(R.id.tv_activity_title, "          "+bean?.msgTitle)
        } else {
            tvTop?.visibility = View.GONE
            helper.setText(R.id.tv_activity_title, bean?.msgTitle)
        }
        helper.setText(R.id.tv_source_info, bean?.sourceInfo)
        helper.setText(R.id.tvActivitDynamicBrowseTime, "" + bean?.clickNum + "阅读")
        // bean?.isClick!! throws a NullPointerException when bean or isClick is null. When it does
        // not throw, clicked entries get colorCommon2 and others get mainback.
        if (bean?.isClick!!) {
            val view1 = helper.getView<TextView>(R.id.tv_activity_title)
            view1?.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2))
        } else {
            val view1 = helper.getView<TextView>(R.id.tv_activity_title)
            view1?.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }
        val icon_more_pic = helper.getView<RoundImageView>(R.id.icon_more_pic)
        val icon_img_one = helper.getView<RoundImageView>(R.id.icon_img_one)
        val icon_img_two = helper.getView<RoundImageView>(R.id.icon_img_two)
        val icon_img_three = helper.getView<RoundImageView>(R.id.icon_img_three)
        val icon_multi_pic = helper.getView<ConstraintLayout>(R.id.icon_multi_pic)

        val msgTitleImgList = bean?.msgTitleImgList
        // The picture layout follows the list size. For example, a list of 2 fails the "> 2" test
        // and goes to the single picture showing index 0, while a list of 5 shows indexes 0 to 2
        // only.
        if (msgTitleImgList != null && msgTitleImgList.size > 2) {
            icon_multi_pic?.visibility = View.VISIBLE
            icon_more_pic?.visibility = View.GONE
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_img_default_two, msgTitleImgList[0], icon_img_one)
            AppCommonUtils.loadImageWithPlaceholder(mContext,R.mipmap.icon_img_default_two, msgTitleImgList[1], icon_img_two)
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_img_default_two,msgTitleImgList[2], icon_img_three)

        } else if(msgTitleImgList != null && msgTitleImgList.size >= 1){
            icon_multi_pic?.visibility = View.GONE
            icon_more_pic?.visibility = View.VISIBLE
            AppCommonUtils.loadImageWithPlaceholder(
                mContext,
                R.mipmap.icon_img_default_two,
                msgTitleImgList[0],
                icon_more_pic
            )
        }else{
            // A null or empty list hides both picture views, so a reused row shows no images from
            // its previous item.
            icon_multi_pic?.visibility = View.GONE
            icon_more_pic?.visibility = View.GONE
        }
    }
}
