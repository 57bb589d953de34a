/*
 * Shows feedback thumbnails and opens a full image viewer on tap. Each tap collects the URL of
 * every item in the adapter's data, in order. It then starts HistoryFeedbackImageListActivity with
 * that list under "ImageList" and the tapped row's position under "ImageListPos", so the viewer
 * can begin at the tapped picture.
 */
package com.lorronia.fangfaner.adapter4

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.HistoryFeedbackImageListActivity
import com.lorronia.fangfaner.entity.HistoryFeedbackBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import java.util.ArrayList

class HistoryFeedbackImageAdapter : BaseQuickAdapter<HistoryFeedbackBean.DataBean.ImageListBean, BaseViewHolder>(R.layout.item_history_feedback_img) {
    override fun convert(helper: BaseViewHolder, item: HistoryFeedbackBean.DataBean.ImageListBean?) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_building, item?.imageUrl, helper.getView<ImageView>(R.id.product_img))
        helper.getView<RoundImageView>(R.id.product_img)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(mContext, HistoryFeedbackImageListActivity::class.java)
                val imageUrlList = ArrayList<String>()
                // URLs are gathered when the row is tapped, so the list matches the adapter's data
                // at that moment rather than at bind time.
                for (i in data.indices) {
                    val imageList = data[i]
                    imageUrlList.add(imageList.imageUrl)
                }
                intent.putExtra("ImageList", imageUrlList)
                // layoutPosition is also read at tap time, and it indexes into the same data order
                // used to build the URL list.
                intent.putExtra("ImageListPos", helper.layoutPosition)
                ActivityUtils.startActivity(intent)
            }
        })
    }
}
