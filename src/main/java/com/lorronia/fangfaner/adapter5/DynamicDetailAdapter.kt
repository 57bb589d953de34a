/*
 * Binds each house-dynamics entry to a timeline row: the time string is split into year and date,
 * the first row hides its top line, and pictures go into a nested three-column grid whose taps
 * open an image viewer. Expand or collapse state of the content text is kept per adapter position
 * in a SparseArray. The tag set on the text view lets the expand listener write that state back,
 * so a recycled row shows the right state when bound again.
 */
package com.lorronia.fangfaner.adapter5

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.newhouse.activity.NHDynamicsImageActivity
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.newhouse.entity.NHDynamicsBean
import com.lorronia.fangfaner.view.ExpandableTextView

import java.util.ArrayList

/**
 * 楼盘动态列表
 */
class DynamicDetailAdapter(val mobile: String, val houseId: String, val mobileMark: String, val agentInfo: Any?, val isNewHouseIM: Int) : BaseQuickAdapter<NHDynamicsBean.DataBean, BaseViewHolder>(R.layout.item_house_demand) {
    /**
     * Measured width of the content view, 0 until the first post-layout callback stores it.
     */
    private var width: Int = 0
    // 按位置记录每条动态的展开状态
    private val expandStates = SparseArray<Int>()

    override fun convert(helper: BaseViewHolder, item: NHDynamicsBean.DataBean) {
        // For a ten-character time value, indexes 0–3 go to tv_year and 5–9 to tv_date; the
        // character at index 4 appears in neither.
        helper.setText(R.id.tv_date, if (item.dynamicTime != null) item.dynamicTime?.substring(5, item.dynamicTime!!.length) else null)
        helper.setText(R.id.tv_year, if (item.dynamicTime != null) item.dynamicTime?.substring(0, 4) else null)
        helper.setText(R.id.tv_content, item.content)
        // The first row hides its connector line with INVISIBLE, which keeps the layout space, so
        // rows stay aligned.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.view_line_1)?.visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.view_line_1)?.visibility = View.VISIBLE
        }

        val tvContent = helper.getView<ExpandableTextView>(R.id.tv_content)
        val imgList = item.picture
        if (imgList != null && imgList.isNotEmpty()) {
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.visibility = View.VISIBLE
            // A fresh grid manager and PictureAdapter are set on each bind, so a recycled row
            // never keeps the previous entry's pictures.
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            gridLayoutManager.orientation = GridLayoutManager.VERTICAL
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.layoutManager = gridLayoutManager
            val photoAdapter = PictureAdapter()
            helper.getView<RecyclerView>(R.id.rv_dynamic_picture)?.adapter = photoAdapter
            // PictureAdapter shows exactly this many cells, so here every picture is shown.
            photoAdapter.setCount(imgList.size)
            photoAdapter.setNewData(imgList)
            photoAdapter.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    val intent = Intent()
                    intent.setClass(mContext, NHDynamicsImageActivity::class.java)
                    // The viewer gets the full list and the tapped index i, so it opens on the
                    // picture that was tapped.
                    intent.putStringArrayListExtra("ImageList", item.picture as ArrayList<String>?)
                    intent.putExtra("index", i)
                    intent.putExtra("content", item.content)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("mobileMark", mobileMark)
                    intent.putExtra("houseId", houseId)
                    intent.putExtra("IsNewHouseIM", isNewHouseIM)
                    // agentInfo is typed Any?, so it is cast to AgentInfo and sent as a
                    // Serializable extra only when it is present.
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
        // The tag ties the shared listener below to this row's position, which is the key it uses
        // in expandStates.
        tvContent?.tag = helper.adapterPosition
        // The width is read only after layout, through post; the bind that schedules the read
        // still passes the current value, which is 0 at that point.
        if (width == 0) {
            tvContent?.post {
                width = tvContent.width
            }
        }
        // SparseArray returns null for a position never expanded or shrunk, and that case falls
        // back to state 0.
        var state: Int? = expandStates[helper.adapterPosition]
        if (state == null) {
            state = 0
        }
        tvContent?.setContent(item.content, width, state!!)
        tvContent?.setExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView?) {
                val key = view?.tag
                // Only an Int tag is a valid key, so a view with no tag or a tag of another type
                // writes nothing.
                if (key is Int) {
                    expandStates.put(key, view?.expandState)
                }
            }

            override fun onShrink(view: ExpandableTextView?) {
                val key = view?.tag
                if (key is Int) {
                    expandStates.put(key, view?.expandState)
                }
            }
        })
        // Clicks on the expand toggle are reported through the adapter's child-click listener as
        // well as by the view itself.
        helper.addOnClickListener(R.id.tv_expand_state)
    }
}
