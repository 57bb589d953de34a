/*
 * Shows a paged list of followed rental listings inside MSGConcernActivity and lets the user pick
 * one to fill the activity's houseBean for sending. onCreateView builds the views, creates the
 * presenter and asks for page 1, then attaches the adapter and listeners; the presenter answers
 * through onConcern or onConcernEmpty. pageIndex is shared state: load-more raises it before
 * requestData, onConcern uses it to choose between replacing and appending rows, and
 * onConcernEmpty lowers it again. Selecting a row also clears the selections in the activity's
 * second-hand and office fragments, so one listing across the tabs stays chosen.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.activity.list.MSGConcernActivity
import com.lorronia.fangfaner.message.ConcernAdapter
import com.lorronia.fangfaner.callback.ConcernCallback2
import com.lorronia.fangfaner.entity.ConcernBean
import com.lorronia.fangfaner.entity.ConcernPresenterBean
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean
import com.lorronia.fangfaner.presenter.ConcernPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * 出租房
 * */
class RentConcernFragment : BaseFragment(), ConcernCallback2 {


    //默认加载动画
    private var loadFlag: Boolean = false
    //房源列表请求Presenter
    private lateinit var concertPresenter: ConcernPresenter
    /**
     * One request bean is reused for every page; requestData rewrites its infoType and pageIndex
     * before each call.
     */
    private lateinit var concertPresenterBean: ConcernPresenterBean
    lateinit var mAdapter: ConcernAdapter
    /**
     * Page numbers start at 1; load-more advances this value and onConcernEmpty steps it back.
     */
    private var pageIndex: Int = 1
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvLayout: RecyclerView


    /**
     * 请求数据
     * */
    private fun requestData() {

        // Every page from this fragment is requested with infoType "3".
        concertPresenterBean.infoType = "3"
        // The page goes to the presenter as a string, so page 2 is sent as "2".
        concertPresenterBean.pageIndex = "" + pageIndex
        concertPresenter.concernPresenterBean = concertPresenterBean
        // The callback is set on each request so that results arrive in onConcern or
        // onConcernEmpty.
        concertPresenter.msgConcernCallBack = this
        // loadFlag is not changed anywhere in this class, so showLoading is set to false here.
        concertPresenter.showLoading = loadFlag
        // Page 1 uses the presenter's plain call, while later pages pass tipDialog to getHttpData.
        if (pageIndex == 1) {
            concertPresenter.getHttpData()
        } else {
            concertPresenter.getHttpData(tipDialog)
        }
    }


    /**
     *
     * 绑定事件
     * */
    private fun setupListeners() {
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request; if the reply is empty, onConcernEmpty
                // lowers it, so after a failure on page 3 the next load-more asks for page 3
                // again.
                pageIndex++
                requestData()
            }
        }, rvLayout)

        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View, position: Int
            ) { // listings in state 5 or 6 cannot be selected

                // Rows with houseState 5 or 6 ignore taps on child views.
                if ((mAdapter.data[position] as ConcernBean.DataBean.CzfListBean).houseState == 5) {
                    return
                }
                if ((mAdapter.data[position] as ConcernBean.DataBean.CzfListBean).houseState == 6) {
                    return
                }


                // Walks every row: the tapped row toggles its flag and every other row is set to
                // not selected, so this list has at most one selected row.
                val size = mAdapter.data.size
                for (index in 0 until size) {
                    if (index == position) {


                        val czfListBean = mAdapter.data[index] as ConcernBean.DataBean.CzfListBean
                        // Tapping a row that is already selected clears it, replaces houseBean
                        // with a new empty IMHouseBean, and puts the header text and the send
                        // button's shape2 background back.
                        if (czfListBean.isSelecte) {
                            czfListBean.isSelecte = false
                            (activity as MSGConcernActivity).houseBean = IMHouseBean()
                            val selectTypeTv =
                                (activity as MSGConcernActivity).findViewById<TextView>(R.id.select_type_tv)
                            selectTypeTv.text = "请选择房源"
                            val sendTv =
                                (activity as MSGConcernActivity).findViewById<TextView>(R.id.send_tv)
                            sendTv.background = ContextCompat.getDrawable(
                                activity as MSGConcernActivity,
                                R.drawable.shape2
                            )
                        } else {
                            // Copies the row into the activity's houseBean; price becomes the
                            // formatted price plus its unit, and layout is built from countF,
                            // countT and countW, so 2, 1 and 1 give "2室1厅1卫".
                            czfListBean.isSelecte = true

                            (activity as MSGConcernActivity).houseBean.houseid =
                                "" + czfListBean.id
                            (activity as MSGConcernActivity).houseBean.buildingname =
                                czfListBean.title
                            (activity as MSGConcernActivity).houseBean.housetype = 3
                            (activity as MSGConcernActivity).houseBean.housepurpose =
                                czfListBean.purposeType
                            (activity as MSGConcernActivity).houseBean.imgurl =
                                czfListBean.imageUrl
                            (activity as MSGConcernActivity).houseBean.orientation =
                                czfListBean.orientationName
                            (activity as MSGConcernActivity).houseBean.price =
                                AppCommonUtils.formatPrice(czfListBean.price) + czfListBean.priceUnit
                            (activity as MSGConcernActivity).houseBean.syscode =
                                czfListBean.sysCode
                            (activity as MSGConcernActivity).houseBean.layout =
                                "${czfListBean.countF}室${czfListBean.countT}厅${czfListBean.countW}卫"
                            (activity as MSGConcernActivity).houseBean.square =
                                AppCommonUtils.formatPrice(czfListBean.producingArea) + "m²"
                            (activity as MSGConcernActivity).houseBean.avgprice = ""
                            (activity as MSGConcernActivity).houseBean.setDecorateType(czfListBean.decorateTypeName)
                            (activity as MSGConcernActivity).houseBean.renovation =
                                czfListBean.decorateTypeName

                            (activity as MSGConcernActivity).houseBean.siteurl =
                                czfListBean.wapShareUrl
                            (activity as MSGConcernActivity).houseBean.housepurposeName =
                                czfListBean.purposeTypeName
                            (activity as MSGConcernActivity).houseBean.areaname =
                                czfListBean.areaName
                            (activity as MSGConcernActivity).houseBean.shangquanname =
                                czfListBean.shangQuanName
                            (activity as MSGConcernActivity).houseBean.cityid = czfListBean.cityID

                            // The activity's header text and send-button drawable (shape) are
                            // switched to show that a rental listing is chosen.
                            val selectTypeTv =
                                (activity as MSGConcernActivity).findViewById<TextView>(R.id.select_type_tv)
                            selectTypeTv.text = "已选择1个出租房"
                            val sendTv =
                                (activity as MSGConcernActivity).findViewById<TextView>(R.id.send_tv)
                            sendTv.background = ContextCompat.getDrawable(
                                activity as MSGConcernActivity,
                                R.drawable.shape
                            )
                        }
                    } else {
                        (mAdapter.data[index] as ConcernBean.DataBean.CzfListBean).isSelecte = false
                    }
                    // Redraws the list after each row's flag is set, so the new checkmark state
                    // shows.
                    mAdapter.notifyDataSetChanged()

                    // Clears every selection in the activity's second-hand list so that a rental
                    // choice excludes listings in the other tab.
                    val msgConcernESFragment =
                        (activity as MSGConcernActivity).msgConcernESFragment
                    val size1 = msgConcernESFragment.adapter.data.size
                    val adapter1 = msgConcernESFragment.adapter
                    for (i in 0 until size1) {
                        (adapter1.data[i] as ConcernBean.DataBean.EsfListBean).setIsselecte(false)
                    }
                    adapter1.notifyDataSetChanged()

                    // Clears every selection in the activity's office list in the same way.
                    val msgConcernStoreFragment =
                        (activity as MSGConcernActivity).msgConcernStoreFragment
                    val size2 = msgConcernStoreFragment.officeAdapter.data.size
                    val adapter2 = msgConcernStoreFragment.officeAdapter
                    for (m in 0 until size2) {
                        (adapter2.data[m] as ShangOfficeChangResultBean.DataBean).setIsselecte(
                            false)
                    }
                    adapter2.notifyDataSetChanged()
                }
            }
        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) { // listings in state 5 or 6 have no detail page

                if ((mAdapter.data[position] as ConcernBean.DataBean.CzfListBean).houseState == 5) {
                    return
                }
                if ((mAdapter.data[position] as ConcernBean.DataBean.CzfListBean).houseState == 6) {
                    return
                }


                // Opens the rental detail screen, passing the row's id under the key "houseId".
                val intent = Intent(context, RentHouseDeatilActivity::class.java)
                intent.putExtra("houseId", (mAdapter.data[position] as ConcernBean.DataBean.CzfListBean).id)
                startActivity(intent)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent.
        val view = inflater.inflate(R.layout.fragment_rent_concern_fragment, null)
        refreshLayout = view.findViewById(R.id.refresh_concert_msg_cz)
        // The refresh layout's own pull-to-refresh and load-more are turned off; paging runs
        // through the adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        rvLayout = view.findViewById(R.id.rv_concert_msg_cz)
        rvLayout.layoutManager = LinearLayoutManager(context)

        // The presenter gets refreshLayout so it can act on it while loading.
        concertPresenter = ConcernPresenter(refreshLayout)
        concertPresenterBean = ConcernPresenterBean()
        // The first request is sent before mAdapter is created below, while onConcern uses
        // mAdapter, so this order relies on the reply arriving after onCreateView has finished.
        requestData()
        mAdapter = ConcernAdapter(R.layout.concern_item)
        rvLayout.adapter = mAdapter
        setupListeners()
        return view
    }

    /**
     * On page 1 the reply replaces the list; on later pages its rows are appended.
     */
    override fun onConcern(concernBean: ConcernBean) {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh()//加载完成
            val data = concernBean.data
            mAdapter.setNewData(data.czfList)
            // When pm is present and pageIndex equals its pageCount, loadMoreEnd stops further
            // paging; for example, a pageCount of 1 ends paging after the first page, and a
            // missing pm marks load-more as failed.
            if (concernBean.pm != null) {
                val pm1 = concernBean.pm
                if (pageIndex == pm1.pageCount) {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.loadMoreFail()
            }
        } else {
            val data = concernBean.data
            // A non-empty page is appended and load-more is marked complete; a null or empty list
            // marks it failed.
            if (null != data.czfList && data.czfList.size > 0) {
                mAdapter.addData(data.czfList)
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreFail()
            }
            // The same pageCount check runs after appending, so reaching the last page, for
            // example page 4 of 4, ends load-more.
            if (concernBean.pm != null) {
                val pm1 = concernBean.pm
                if (pageIndex == pm1.pageCount) {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.loadMoreFail()
            }
        }
    }

    /**
     * An empty or failed reply stops the refresh, marks load-more as failed and steps the page
     * back, so the next load-more asks for the same page again; page 1 is never lowered.
     */
    override fun onConcernEmpty() {
        refreshLayout.finishRefresh()
        mAdapter.loadMoreFail()
        if (pageIndex != 1) {
            pageIndex--
        }
    }


    /**
     * Only calls the base implementation; the view fields are not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
