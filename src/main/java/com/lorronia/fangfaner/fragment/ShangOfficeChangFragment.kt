/*
 * Shows the user's followed office listings in a paged, pull-to-refresh list, with an edit mode
 * for selecting entries and cancelling the follow. onCreateView builds the list, registers a
 * broadcast receiver on the host activity and starts the first-page request through
 * ShangOfficeChangPresenter, whose results come back through the ShangOfficeChangeCallback methods
 * below. The receiver reacts to three actions: toggling edit mode, recounting the selection, and
 * reloading. Paging state (pageNum, refreshFlag) and selection state (selectedPositions,
 * selectedIds, allSelected, each item's selected flag) are shared by the listeners and callbacks,
 * so a failed page or a removal must roll them back in step.
 */
package com.lorronia.fangfaner.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity
import com.lorronia.fangfaner.activity.list.MyConcernActivity
import com.lorronia.fangfaner.adapter3.OfficeChangeAdapter
import com.lorronia.fangfaner.entity.ShangOfficeChangCancelBean
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean
import com.lorronia.fangfaner.interceptor.ShangOfficeChangeCallback
import com.lorronia.fangfaner.presenter.OfficeChangeCancelPresenter
import com.lorronia.fangfaner.presenter.ShangOfficeChangPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.fragment_shang_office_chang.view.*

import kotlin.jvm.JvmField

@Suppress("NAME_SHADOWING")
class ShangOfficeChangFragment : BaseFragment(), ShangOfficeChangeCallback {

    private lateinit var contentView: View
    private lateinit var dataPresenter: ShangOfficeChangPresenter

    private lateinit var adapter: OfficeChangeAdapter

    /**
     * Page to request next; set back to 1 on refresh and decremented again by onChangeFinished
     * when a later page fails.
     */
    private var pageNum = 1
    /**
     * True only for a page-1 reload; passed to the presenter as showLoading.
     */
    private var refreshFlag = true
    /**
     * Exposed as a plain field; set true when a first page arrives and false once every entry has
     * been cancelled.
     */
    @JvmField
    var hasData = false                   // 是否存在数据

    /**
     * Adapter indices of the entries sent in the last cancel request, kept in ascending order so
     * onShangOfficeCancel can remove them.
     */
    private var selectedPositions = ArrayList<Int>()
    private var selectedIds = ""
    private var broadcastReceiver = OfficeBroadCast()

    private var allSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        contentView = inflater.inflate(R.layout.fragment_shang_office_chang, null)

        contentView.shangOfficeChangContentRv.layoutManager = LinearLayoutManager(context)
        adapter = OfficeChangeAdapter()
        contentView.shangOfficeChangContentRv.adapter = adapter
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        contentView.shangOfficeChangRefreshLayout.setEnableLoadMore(false)

        // 注册消息接受广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("office")
        intentFilter.addAction("officefragment")
        intentFilter.addAction("updateOffice")

        // Registered on the host activity, so it is unregistered against the activity in
        // onDestroyView.
        activity?.registerReceiver(broadcastReceiver, intentFilter)
        // The presenter gets the refresh layout and this fragment as callback before the first
        // request, so results can reach onShangOfficeResult.
        dataPresenter = ShangOfficeChangPresenter(contentView.shangOfficeChangRefreshLayout)
        dataPresenter.shangOfficeChangCallBack = this
        dataPresenter.pageNum = 1
        dataPresenter.getHttpData()

        initListeners()

        return contentView
    }

    internal inner class OfficeBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "office" -> {
                    (activity as MyConcernActivity).editButton.visibility = View.VISIBLE
                    val officeClick = intent.getStringExtra("officeClick")
                    // Edit mode is on only when the sender passes "完成" as officeClick; any other
                    // value, including a missing extra, turns it off and hides the select-all bar.
                    adapter.editMode = officeClick == "完成"
                    contentView.shangOfficeChang_all_selected_rl.visibility = if (officeClick == "完成") View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                }
                "officefragment" -> {
                    // 查询所有选中的CheckBox
                    updateSelectAllIcon()
                }
                "updateOffice" -> {
                    //刷新
                    pageNum = 1
                    refreshFlag = true
                    requestData()
                }
            }
        }
    }

    private fun initListeners() {

        // 选择全部
        contentView.shangOfficeChang_all_rl.setOnClickListener {
            // Flips the flag and pushes it onto every entry; updateSelectAllIcon then recounts
            // from the entries, so the flag ends up matching them.
            allSelected = !allSelected
            contentView.shangOfficeChang_all_selected_iv.setImageResource(if (allSelected) R.mipmap.pic_selected else R.mipmap.pic_unselect)
            for (i in 0 until adapter.data.size) {
                adapter.getItem(i)?.setIsselecte(allSelected)
            }
            adapter.notifyDataSetChanged()
            updateSelectAllIcon()
        }

        // 取消关注
        contentView.shangOfficeChang_cancel_concert_tv.setOnClickListener {
            selectedPositions.clear()
            selectedIds = ""
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].isselecte()) {
                    // Builds comma-separated "id-infoType" pairs, e.g. entries 0 and 2 with ids 12
                    // and 30, types 1 and 2 give ",12-1,30-2", and the next line strips the
                    // leading comma to "12-1,30-2".
                    selectedIds += "," + adapter.data[i].id + "-" + adapter.data[i].infoType
                    selectedPositions.add(i)
                }
            }
            if (selectedIds.isNotEmpty()) selectedIds = selectedIds.substring(1)
            // The icon and allSelected are both reset here.
            if (allSelected) contentView.shangOfficeChang_all_selected_iv.setImageResource(R.mipmap.pic_unselect)
            allSelected = false
            // An empty id string means nothing was selected, so no request is sent and only a
            // toast is shown.
            if (!StringUtils.isEmpty(selectedIds)) {
                val w = OfficeChangeCancelPresenter()
                w.shangOfficeChangCallBack = this
                w.requestId = selectedIds
                w.getHttpData(tipDialog)
            } else {
                ToastUtils.showLong("请选择要取消关注的房源")
            }
        }

        //刷新
        contentView.shangOfficeChangRefreshLayout.setOnRefreshListener {
            pageNum = 1
            refreshFlag = true
            requestData()

            // 全选置空
            selectedPositions.clear()
            selectedIds = ""
            contentView.shangOfficeChang_all_selected_iv.setImageResource(R.mipmap.pic_unselect)
        }

        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Advances the page before the request; onChangeFinished undoes this if the request
            // fails.
            pageNum += 1
            refreshFlag = false
            requestData()
        }, contentView.shangOfficeChangContentRv)

        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            AppCommonUtils.sendBroadcastAction("officefragment", context)
            adapter.data[position].setIsselecte(!adapter.data[position].isselecte())
            adapter.notifyDataSetChanged()
        }


        //跳转详情
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->

            if (!adapter.editMode) {
                // House state 5 and 6 block opening the detail screen and only show a centred
                // toast; any other state opens OfficeDetailActivity with the id and info type.
                if (adapter.data[position].houseState == 5) {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showLong("亲，该房源已出售！")
                } else if (adapter.data[position].houseState == 6) {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showLong("亲，该房源已下架！")
                } else {
                    val id: Int = adapter.data[position].id
                    val intent = Intent()
                    intent.putExtra("houseId", id)
                    intent.putExtra("InfoType", adapter.data[position].infoType)
                    intent.setClass(context, OfficeDetailActivity::class.java)
                    startActivity(intent)
                }
            } else {
                AppCommonUtils.sendBroadcastAction("officefragment", context)
                adapter.data[position].setIsselecte(!adapter.data[position].isselecte())
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Counts selected entries and sets allSelected when every entry is selected; with an empty
     * list the count 0 equals the size 0, so allSelected becomes true.
     */
    fun updateSelectAllIcon() {
        var num = 0
        for (i in 0 until adapter.data.size) {
            if (adapter.getItem(i)?.isselecte()!!) {
                num++
            }
        }
        allSelected = num == adapter.data.size
        contentView.shangOfficeChang_all_selected_iv.setImageResource(if (allSelected) R.mipmap.pic_selected else R.mipmap.pic_unselect)
    }

    fun requestData() {
        dataPresenter.pageNum = pageNum
        dataPresenter.showLoading = refreshFlag
        // Page 1 uses the no-argument call, later pages pass tipDialog to the presenter.
        if (pageNum == 1) dataPresenter.getHttpData() else dataPresenter.getHttpData(tipDialog)
    }

    /**
     * 请求回调结束
     */
    override fun onChangeFinished() {
        //针对特殊情况处理一下
        contentView.shangOfficeChangRefreshLayout.finishRefresh()
        // Also marks load-more as failed, so the list can offer loading that page again.
        adapter.loadMoreFail()
        if (pageNum != 1) {
            // Rolls back the increment made by the load-more listener, e.g. a failed page 3 leaves
            // pageNum at 2, so the next load-more asks for page 3 again.
            pageNum--
        }
    }

    override fun onShangOfficeResult(shangOfficeChangResultBean: ShangOfficeChangResultBean) {
        if (pageNum == 1) {
            contentView.shangOfficeChangRefreshLayout.finishRefresh()
            // Stops before touching the host activity when the fragment is no longer attached.
            if (activity == null) return
            if ((activity as MyConcernActivity).officeTabActive) (activity as MyConcernActivity).editButton.visibility = View.VISIBLE
            hasData = true
            // A first page replaces all existing rows instead of appending to them.
            adapter.setNewData(shangOfficeChangResultBean.data)
        } else {
            if (shangOfficeChangResultBean.data == null) {
                adapter.loadMoreEnd()
            } else {
                val size = shangOfficeChangResultBean.data.size
                // A page of more than nine entries keeps load-more enabled, while fewer ends
                // paging, e.g. 10 entries give loadMoreComplete and 7 give loadMoreEnd.
                if (size < 0 || size > 9) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                adapter.addData(shangOfficeChangResultBean.data)
            }
        }
    }

    override fun onShangOfficeCancel(shangOfficeChangCancelBean: ShangOfficeChangCancelBean) {
        if (shangOfficeChangCancelBean.isSuccess) {
            // Removes from the highest index down so earlier removals do not shift the rows still
            // to be removed, e.g. positions [0, 2] remove 2 then 0.
            for (i in selectedPositions.indices.reversed()) {
                adapter.remove(selectedPositions[i])
            }
            // 首先置空前面的所有选中
            for (i in adapter.data.indices) {
                adapter.data[i].setIsselecte(false)
            }
            if (adapter.data.size == 0) {
                // Once the list is empty, it reloads from page 1, leaves edit mode and hides the
                // activity's edit button with its text reset.
                contentView.shangOfficeChangRefreshLayout.autoRefresh()
                hasData = false
                adapter.editMode = false
                contentView.shangOfficeChang_all_selected_rl.visibility = View.GONE
                (activity as MyConcernActivity).officeEditing = true
                (activity as MyConcernActivity).editButton.text = "编辑"
                (activity as MyConcernActivity).editButton.visibility = View.GONE
            }
            contentView.shangOfficeChang_all_selected_iv.setImageResource(R.mipmap.pic_unselect)
        } else {
            ToastUtils.showLong(shangOfficeChangCancelBean.msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters against the same activity that registered the receiver in onCreateView.
        activity?.unregisterReceiver(broadcastReceiver)
    }

}
