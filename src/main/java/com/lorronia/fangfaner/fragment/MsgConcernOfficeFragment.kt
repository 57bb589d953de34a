/*
 * Lists housing entries in a RecyclerView, fetched page by page through ShangOfficeChangPresenter,
 * and lets the user pick one of them for the hosting MSGConcernActivity. The presenter reports
 * back through the ShangOfficeChangeCallback methods: onShangOfficeResult replaces or appends rows
 * and sets the adapter's load-more state, while onChangeFinished marks the load as failed and
 * steps the page number back. pageIndex is the state shared by the load-more listener, requestPage
 * and those callbacks. Tapping a row child toggles a single selection, copies the row's fields
 * into the activity's houseBean, updates two of the activity's views and clears selections in its
 * two other concern fragments. Tapping the row itself opens a detail screen.
 */
package com.lorronia.fangfaner.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity
import com.lorronia.fangfaner.activity.list.MSGConcernActivity
import com.lorronia.fangfaner.adapter3.OfficeChangeAdapter
import com.lorronia.fangfaner.entity.ConcernBean
import com.lorronia.fangfaner.entity.ShangOfficeChangCancelBean
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean
import com.lorronia.fangfaner.interceptor.ShangOfficeChangeCallback
import com.lorronia.fangfaner.presenter.ShangOfficeChangPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * Must be attached to MSGConcernActivity. The click handlers cast activity to it and reach its
 * houseBean, its views and the msgConcernCZFragment and msgConcernESFragment adapters, so any
 * other host throws a ClassCastException on the first tap.
 */
class MsgConcernOfficeFragment : BaseFragment(),ShangOfficeChangeCallback {

    /**
     * Every handler casts rows to ShangOfficeChangResultBean.DataBean, so this adapter must hold
     * only that type.
     */
    val officeAdapter = OfficeChangeAdapter()
    /**
     * Number of the last requested page. It starts at 1, and requestPage copies it into the
     * presenter.
     */
    private var pageIndex = 1
    private lateinit var rvLayout: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var presenter: ShangOfficeChangPresenter
    /**
     * Builds the view, wires the presenter and sends the first page request before the load-more
     * and click listeners are registered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout=inflater.inflate(R.layout.msg_concert_layout, null)
        refreshLayout = layout!!.findViewById(R.id.refresh_concert_msg_es)
        // Pull-to-refresh and the layout's own load-more are turned off, so paging comes only from
        // the adapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        rvLayout = layout!!.findViewById(R.id.rv_concert_msg_es)
        rvLayout.layoutManager = LinearLayoutManager(context)
        officeAdapter.editMode = true
        officeAdapter.selectionEnabled = true
        rvLayout.adapter = officeAdapter
        presenter = ShangOfficeChangPresenter(refreshLayout)
        // The callback is set before requestPage so that the results for the first page come back
        // to this fragment.
        presenter.shangOfficeChangCallBack = this
        requestPage()
        officeAdapter.setOnLoadMoreListener( {
            // Incremented before the request. onChangeFinished rolls it back.
            pageIndex++
            requestPage()
        }, rvLayout)
        // Row child taps manage selection. A row with houseState 5 or 6 ignores the tap entirely,
        // and every selection stays as it was.
        officeAdapter.setOnItemChildClickListener { _, view, position ->
            if ((officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean)
                    .houseState == 5 ||
                (officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean)
                    .houseState == 6
            ) {
                return@setOnItemChildClickListener
            }
            // Walks every row so that only the tapped row toggles and all others are cleared. For
            // example, with row 0 selected, tapping row 2 leaves only row 2 selected, and tapping
            // row 2 again leaves none.
            for (index in 0 until officeAdapter.data.size) {
                if (index == position) {
                    // Deselecting resets the activity's houseBean to a fresh IMHouseBean and
                    // restores the prompt text and the send button background. Selecting copies
                    // the row into houseBean: the layout text is built from countF, countT and
                    // countW (2, 1, 1 gives 2室1厅1卫), the area is formatPrice of producingArea plus
                    // m², and decorateTypeName goes into both decorate type and renovation.
                    if ((officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).isselecte()) {
                        (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).setIsselecte(false)
                        (activity as MSGConcernActivity).houseBean= IMHouseBean()
                        (activity as MSGConcernActivity).findViewById<TextView>(
                            R.id.select_type_tv
                        ).text="请选择房源"
                        (activity as MSGConcernActivity).findViewById<TextView>(
                            R.id.send_tv
                        ).background=ContextCompat.getDrawable(activity as MSGConcernActivity,R.drawable.shape_round_fc352f)
                    } else {

                        (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).setIsselecte(true)

                        (activity as MSGConcernActivity).houseBean.setHouseid(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).id.toString()
                        )
                        (activity as MSGConcernActivity).houseBean.setBuildingname(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).title
                        )
                        (activity as MSGConcernActivity).houseBean.setHousetype(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).infoType
                        )
                        (activity as MSGConcernActivity).houseBean.setHousepurpose(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).purposeType
                        )
                        (activity as MSGConcernActivity).houseBean.setImgurl(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).imageUrl
                        )
                        (activity as MSGConcernActivity).houseBean.setOrientation(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).orientationName
                        )
                        (activity as MSGConcernActivity).houseBean.setPrice(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).priceStr
                        )
                        (activity as MSGConcernActivity).houseBean.setSyscode(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).sysCode
                        )
                        (activity as MSGConcernActivity).houseBean.setLayout(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).countF.toString()+
                                    "室"+
                                    (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).countT+
                                    "厅"+
                                    (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).countW+"卫")
                        (activity as MSGConcernActivity).houseBean.setSquare(
                            AppCommonUtils.formatPrice(
                                (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).producingArea
                            )+"m²")
                        (activity as MSGConcernActivity).houseBean.setAvgprice(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).unitPriceStr)
                        (activity as MSGConcernActivity).houseBean.setDecorateType(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).decorateTypeName)
                        (activity as MSGConcernActivity).houseBean.setRenovation(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).decorateTypeName)
                        (activity as MSGConcernActivity).houseBean.setSiteurl(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).wapShareUrl)
                        (activity as MSGConcernActivity).houseBean.setAreaname(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).areaName)
                        (activity as MSGConcernActivity).houseBean.setShangquanname(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).shangQuanName)
                        (activity as MSGConcernActivity).houseBean.setCityid(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).cityID)
                        (activity as MSGConcernActivity).houseBean.setHousepurposeName(
                            (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).purposeTypeName)
                      (activity as MSGConcernActivity).findViewById<TextView>(
                            R.id.select_type_tv
                        ).text="已选择1个商铺办公房源"
                        (activity as MSGConcernActivity).findViewById<TextView>(
                            R.id.send_tv
                        ).background=ContextCompat.getDrawable(activity as MSGConcernActivity,R.drawable.shape_round_x15_tv)
                    }
                } else {
                    (officeAdapter.data[index] as ShangOfficeChangResultBean.DataBean).setIsselecte(false)
                }
                // Redraws every row so that the changed check states show.
                officeAdapter.notifyDataSetChanged()
                // clear the selections in the activity's other concern lists
                for (i in 0 until (activity as MSGConcernActivity).msgConcernCZFragment.mAdapter.data.size) {
                    ((activity as MSGConcernActivity).msgConcernCZFragment.mAdapter
                        .data[i] as ConcernBean.DataBean.CzfListBean).setSelecte(false)
                }
                (activity as MSGConcernActivity).msgConcernCZFragment.mAdapter.notifyDataSetChanged()
                // Same reset for the ES list, whose rows are EsfListBean and are cleared with
                // setIsselecte rather than the CZ rows' setSelecte.
                for (i in 0 until (activity as MSGConcernActivity).msgConcernESFragment.adapter.data.size) {
                    ((activity as MSGConcernActivity).msgConcernESFragment.adapter
                        .data[i] as ConcernBean.DataBean.EsfListBean).setIsselecte(false)
                }
                (activity as MSGConcernActivity).msgConcernESFragment.adapter.notifyDataSetChanged()
            }
        }
        // A row tap opens OfficeDetailActivity with the row's id and infoType under the keys
        // houseId and InfoType. A row with houseState 5 or 6 does nothing.
        officeAdapter.setOnItemClickListener { _, _, position ->
            if ((officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean)
                    .houseState == 5 ||
                (officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean)
                    .houseState == 6
            ) {
                return@setOnItemClickListener
            }
            val intent= Intent(myActivity,OfficeDetailActivity::class.java)
            intent.putExtra("houseId",(officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean).id)
            intent.putExtra("InfoType",(officeAdapter.data.get(position) as ShangOfficeChangResultBean.DataBean).infoType)
            JumpActivity(intent)
        }
        return layout
    }

    /**
     * Copies pageIndex into the presenter before fetching. Only later pages pass tipDialog, so the
     * first page request passes no dialog.
     */
    private fun requestPage() {
        presenter.pageNum = pageIndex
        if (pageIndex == 1) {
            presenter.getHttpData()
        } else {
            presenter.getHttpData(tipDialog)
        }
    }

    /**
     * Marks the adapter's load-more as failed so that it can be retried, and undoes the listener's
     * increment. After a page 3 request it sets pageIndex back to 2, so the next load-more asks
     * for page 3 again. Page 1 is never decremented, which keeps pageIndex at 1 or above.
     */
    override fun onChangeFinished() {
        officeAdapter.loadMoreFail()
        if (pageIndex!=1){
            pageIndex -= 1
        }
    }
    /**
     * A null bean changes nothing. Page 1 replaces all rows with bean.data, including a null list.
     * Later pages append rows and set the load-more state, and a null list there ends loading
     * without adding anything.
     */
    override fun onShangOfficeResult(bean: ShangOfficeChangResultBean?) {
        if (bean == null) return

        if (pageIndex == 1) {
            officeAdapter.setNewData(bean.data)
        } else {
            if (bean.data==null){
                officeAdapter.loadMoreEnd()
            }else{
                // fewer than ten items means the last page was reached
                if (bean.data.size !in 0..9) {
                    // The condition size !in 0..9 holds only for ten or more rows. A response of
                    // 10 rows keeps loading enabled for the next scroll, while a response of 7
                    // rows calls loadMoreEnd.
                    officeAdapter.loadMoreComplete()
                } else {
                    officeAdapter.loadMoreEnd()
                }
                // Rows are appended after the load-more state is set, for both full and short
                // pages.
                officeAdapter.addData(bean.data)
            }
        }
    }
    override fun onShangOfficeCancel(bean: ShangOfficeChangCancelBean?) {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
