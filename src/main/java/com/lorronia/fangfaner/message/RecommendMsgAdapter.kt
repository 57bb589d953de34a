/*
 * Binds recommendation messages to item_recommend_msg rows; each row holds both an image-only
 * layout and a text layout. convert sets the title colour from the click flag and shows the date
 * only where a new date group starts. It then shows either the large image for msgType 102 or the
 * text layout with zero, one or three thumbnails. Each view's visibility is set on every path
 * because rows are reused.
 */
package com.lorronia.fangfaner.message

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class RecommendMsgAdapter : BaseQuickAdapter<RecommendMSGBean.DataBean.ActivityDataBean, BaseViewHolder>(R.layout.item_recommend_msg) {

    /**
     * All views are fetched as nullable, so each later call on them is skipped when the layout
     * lacks that id.
     */
    override fun convert(helper: BaseViewHolder, bean: RecommendMSGBean.DataBean.ActivityDataBean?) {
        // 文本
        val tvTitle: TextView? = helper.getView(R.id.tv_item_recommend_msg_title)
        val date: TextView? = helper.getView(R.id.tv_item_recommend_msg_date)
        val content: TextView? = helper.getView(R.id.tv_item_recommend_msg_content)
        val contentSmall: TextView? = helper.getView(R.id.tv_item_recommend_msg_content_small)
        val read: TextView? = helper.getView(R.id.tv_item_recommend_msg_read)
        val image: RoundImageView? = helper.getView(R.id.riv_item_recommend_msg_image)
        val vrImage: ImageView? = helper.getView(R.id.vr_item_recommend_msg)
        val smallImage: RoundImageView? = helper.getView(R.id.riv_item_recommend_msg_small_image)
        // 多张图片
        val more1: RoundImageView? = helper.getView(R.id.riv_more_1)
        val more2: RoundImageView? = helper.getView(R.id.riv_more_2)
        val more3: RoundImageView? = helper.getView(R.id.riv_more_3)
        // 多张图片布局
        val moreLayout: ConstraintLayout? = helper.getView(R.id.clt_more_images)
        // 标题文字颜色
        val isClick = bean?.isClick
        // Clicked messages get colorCommon2 titles and the others get mainback; both colours come
        // from the base library.
        if (isClick!!) {
            tvTitle?.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.colorCommon2))
        } else {
            tvTitle?.setTextColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.mainback))
        }

        val position = helper.layoutPosition
        // 设置日期
        if (data.size > 1 && helper.layoutPosition > 0) {
            // The date shows on the first row and wherever it differs from the previous row's
            // date, so dates A, A, B show on rows 0 and 2 only.
            if ((data[helper.layoutPosition - 1]).date == bean?.date) {
                date?.visibility = View.GONE
            } else {
                date?.visibility = View.VISIBLE
            }
        } else {
            date?.visibility = View.VISIBLE
        }
        date?.text = bean?.date

        // msgType 102 shows only the large image with the VR mark, hiding the title, content, read
        // count and all thumbnails.
        if (bean?.msgType == 102) {
            image?.visibility = View.VISIBLE
            vrImage?.visibility = View.VISIBLE
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder_iv, bean.msgTitleImg, image)
            tvTitle?.visibility = View.GONE
            contentSmall?.visibility = View.GONE
            smallImage?.visibility = View.GONE
            read?.visibility = View.GONE
            content?.visibility = View.GONE
            moreLayout?.visibility = View.GONE
        } else {
            image?.visibility = View.GONE
            vrImage?.visibility = View.GONE
            tvTitle?.visibility = View.VISIBLE
            contentSmall?.visibility = View.GONE
            content?.visibility = View.VISIBLE
            read?.visibility = View.VISIBLE
            helper.setText(R.id.tv_item_recommend_msg_title, bean?.msgTitle)
            helper.setText(R.id.tv_item_recommend_msg_content, bean?.sourceInfo)
            // The read count is clickNum followed by 阅读, for example 12阅读.
            helper.setText(R.id.tv_item_recommend_msg_read, "" + bean?.clickNum + "阅读")
            // Three or more images fill the three-image grid with the first three; one or two show
            // only the first, in the small image; a null or empty list shows no image.
            val images = bean?.msgTitleImgList
            // 多张图片
            if (images != null && images.size > 2) {
                // 展示多图
                moreLayout?.visibility = View.VISIBLE
                smallImage?.visibility = View.GONE
                AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder_iv, images[0], more1)
                AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder_iv, images[1], more2)
                AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder_iv, images[2], more3)
            } else {
                moreLayout?.visibility = View.GONE
                // 展示单图
                if (images != null && images.size >= 1) {
                    smallImage?.visibility = View.VISIBLE
                    AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.placeholder_iv, images[0], smallImage)
                } else {
                    // 不展示图片
                    smallImage?.visibility = View.GONE
                }
            }
        }
    }
}
