/*
 * Shows a short preview of house dynamics. The list has at most two rows and each row has at most
 * two lines of text. Each row can also show up to three thumbnails. The caller sets agentInfo,
 * mobile, houseId, mobileMark and isNewHouseIM before binding, because a thumbnail tap copies
 * these values into the intent that opens the full dynamics list. Date splitting and first-row
 * line hiding work the same way as in the detail list.
 */
package com.lorronia.fangfaner.adapter5

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.newhouse.activity.NHDynamicsActivity
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.newhouse.entity.DynamicDetail

/**
 * 动态预览
 */
class DynamicPreviewAdapter() :
        BaseQuickAdapter<DynamicDetail, BaseViewHolder>(R.layout.item_dynamic_preview) {
    var agentInfo: AgentInfo? = null
    var mobile: String = ""
    var houseId: String = ""
    var mobileMark: String = ""
    var isNewHouseIM: Int = 0

    // 最多显示两条动态
    override fun getItemCount(): Int {
        // With five entries in data this returns 2, and with one entry it returns 1; entries after
        // the second are never bound.
        return if (data.size <= 2) data.size else 2
    }

    override fun convert(helper: BaseViewHolder, item: DynamicDetail?) {
        // Both the line limit and the ellipsis are set on every bind, so the text is always cut to
        // two lines ending in an ellipsis.
        helper.getView<TextView>(R.id.tv_content)?.maxLines = 2
        helper.getView<TextView>(R.id.tv_content)?.ellipsize = TextUtils.TruncateAt.END
        helper.setText(R.id.tv_date, if (item?.dynamicTime != null) item.dynamicTime?.substring(5, item.dynamicTime!!.length) else null)
        helper.setText(R.id.tv_year, if (item?.dynamicTime != null) item.dynamicTime?.substring(0, 4) else null)
        helper.setText(R.id.tv_content, item?.content)
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.view_line_1)?.visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.view_line_1)?.visibility = View.VISIBLE
        }

        val imgList = item?.picture
        if (imgList != null && imgList.isNotEmpty()) {
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.visibility = View.VISIBLE
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            gridLayoutManager.orientation = GridLayoutManager.VERTICAL
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.layoutManager = gridLayoutManager
            val photoAdapter = PictureAdapter()
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.adapter = photoAdapter
            // Seven pictures give three cells and two pictures give two; the full list is still
            // handed to the adapter, but cells after the third are never bound.
            photoAdapter.setCount(if (imgList.size > 3) 3 else imgList.size)
            photoAdapter.setNewData(imgList)
            // A tap opens the full dynamics list rather than an image viewer, so no picture list
            // or index is sent; the keys used here are "Mobile" and "MobileMark".
            photoAdapter.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    val intent = Intent()
                    intent.setClass(mContext, NHDynamicsActivity::class.java)
                    intent.putExtra("Mobile", mobile)
                    intent.putExtra("MobileMark", mobileMark)
                    intent.putExtra("houseId", houseId.toString() + "")
                    intent.putExtra("IsNewHouseIM", isNewHouseIM)
                    if (agentInfo != null) {
                        val bundle = Bundle()
                        bundle.putSerializable("nhAgentInfo", agentInfo as AgentInfo)
                        intent.putExtras(bundle)
                    }
                    ActivityUtils.startActivity(intent)
                }
            }
        } else {
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.visibility = View.GONE
        }
    }
}
