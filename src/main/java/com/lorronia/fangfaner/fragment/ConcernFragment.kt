/*
 * Shows one page at a time of second-hand houses that the user follows, and lets the user pick one
 * house to send from the hosting MSGConcernActivity. requestData fills a shared
 * ConcernPresenterBean with the current pageIndex and hands it to ConcernPresenter, which answers
 * through onConcern or onConcernEmpty. The adapter's load-more listener moves pageIndex forward,
 * and the empty callback moves it back. A child click keeps at most one house selected, copies it
 * into the activity's houseBean and clears the selections in the activity's two other fragments.
 * onCreateView must run before any listener or callback, because it sets every lateinit field.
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
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.activity.list.MSGConcernActivity
import com.lorronia.fangfaner.message.ConcernHouseAdapter
import com.lorronia.fangfaner.callback.ConcernCallback2
import com.lorronia.fangfaner.entity.ConcernBean
import com.lorronia.fangfaner.entity.ConcernPresenterBean
import com.lorronia.fangfaner.presenter.ConcernPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * Acts as ConcernCallback2, so the presenter reports results back to it.
 */
class ConcernFragment: BaseFragment(), ConcernCallback2 {

    /**
     * Set in onCreateView; the activity's selection logic and both presenter callbacks read it.
     */
    lateinit var adapter: ConcernHouseAdapter


    /**
     * Passed to the presenter as showLoading on every request; nothing in this class changes it
     * from false.
     */
    private var loadFlag: Boolean=false


    private lateinit var rvLayout: RecyclerView

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var concernPresenter : ConcernPresenter

    private lateinit var concernPresenterBean : ConcernPresenterBean

    /**
     * Page numbers start at 1; page 1 replaces the list and higher pages are appended.
     */
    private var pageIndex:Int = 1

    /**
     * Reuses the same bean and presenter on every call, so only pageIndex changes between
     * requests; infoType is always sent as "2".
     */
    private fun requestData() {
        concernPresenterBean.infoType = "2"
        concernPresenterBean.pageIndex=""+pageIndex
        concernPresenter.concernPresenterBean = concernPresenterBean
        concernPresenter.msgConcernCallBack=this
        concernPresenter.showLoading = loadFlag
        // The first page loads without a dialog, later pages show the tip dialog
        if(pageIndex==1) {
            concernPresenter.getHttpData()
        } else{
            concernPresenter.getHttpData(tipDialog)
        }
    }

    private fun setupListeners() {
        // Each load-more gesture asks for the next page, for example from 2 to 3; onConcernEmpty
        // undoes the step if that page fails.
        adapter.setOnLoadMoreListener({
            pageIndex++
            requestData()
        },rvLayout)
        // Toggles the clicked house and clears every other row, so at most one second-hand house
        // is selected across the list.
        adapter.setOnItemChildClickListener({ quickAdapter, childView, position ->
            // Houses in state 5 or 6 can be neither selected nor opened
            if(adapter.data[position].houseState != 5 && adapter.data[position].houseState != 6) {
                // Only the clicked row can become selected; every other index falls through to the
                // else branch and is cleared.
                for (i in 0 until adapter.data.size) {
                    if (i == position) {
                        if (adapter.data[i].isselecte()) {
                            adapter.data[i].setIsselecte(false)
                            (activity as MSGConcernActivity).houseBean = IMHouseBean()
                            var select_tv = (activity as MSGConcernActivity).findViewById<View>(R.id.select_type_tv) as TextView
                            select_tv.setText("请选择房源")
                            var send_tv = (activity as MSGConcernActivity).findViewById<View>(R.id.send_tv) as TextView
                            send_tv.setBackground(ContextCompat.getDrawable(activity as MSGConcernActivity, R.drawable.btn_bg_view_2))
                        } else {
                            // Selecting copies the house into the activity's houseBean, with
                            // price, area and unit price run through AppCommonUtils.formatPrice,
                            // and with layout built from the room counts, so countF 3, countT 2
                            // and countW 1 give "3室2厅1卫".
                            adapter.data[i].setIsselecte(true)
                            (activity as MSGConcernActivity).houseBean.houseid = "" + adapter.data[i].id
                            (activity as MSGConcernActivity).houseBean.buildingname = adapter.data[i].title
                            (activity as MSGConcernActivity).houseBean.housetype = 2
                            (activity as MSGConcernActivity).houseBean.imgurl = adapter.data[i].imageUrl
                            (activity as MSGConcernActivity).houseBean.housepurpose = adapter.data[i].purposeType
                            (activity as MSGConcernActivity).houseBean.orientation = adapter.data[i].orientationName
                            (activity as MSGConcernActivity).houseBean.price =
                                "${AppCommonUtils.formatPrice(adapter.data[i].price)}${adapter.data[i].priceUnit}"
                            (activity as MSGConcernActivity).houseBean.syscode = adapter.data[i].sysCode
                            (activity as MSGConcernActivity).houseBean.layout =
                                "${adapter.data[i].countF}室${adapter.data[i].countT}厅${adapter.data[i].countW}卫"
                            (activity as MSGConcernActivity).houseBean.square =
                                "${AppCommonUtils.formatPrice(adapter.data[i].producingArea)}m²"
                            (activity as MSGConcernActivity).houseBean.avgprice = "${AppCommonUtils.formatPrice(adapter.data[i].unitPrice)}元/m²"
                            (activity as MSGConcernActivity).houseBean.decorateType = adapter.data[i].decorateTypeName
                            (activity as MSGConcernActivity).houseBean.renovation = adapter.data[i].decorateTypeName
                            (activity as MSGConcernActivity).houseBean.siteurl = adapter.data[i].wapShareUrl
                            (activity as MSGConcernActivity).houseBean.areaname = adapter.data[i].areaName
                            (activity as MSGConcernActivity).houseBean.shangquanname = adapter.data[i].shangQuanName
                            (activity as MSGConcernActivity).houseBean.cityid = adapter.data[i].cityID
                            (activity as MSGConcernActivity).houseBean.housepurposeName = adapter.data[i].purposeTypeName
                            // Updates the activity's bottom bar to show one selected house and
                            // switches the send button to the btn_bg_view background.
                            var select_tv = (activity as MSGConcernActivity).findViewById<View>(R.id.select_type_tv) as TextView
                            select_tv.setText("已选择1个二手房")
                            var send_tv = (activity as MSGConcernActivity).findViewById<View>(R.id.send_tv) as TextView
                            send_tv.setBackground(ContextCompat.getDrawable(activity as MSGConcernActivity, R.drawable.btn_bg_view))


                        }
                    } else {
                        adapter.data[i].setIsselecte(false)
                    }
                    // Runs inside the loop, so the list and the other two tabs are redrawn once
                    // for each row.
                    adapter.notifyDataSetChanged()

                    // Clear the selections in the other tabs of the activity
                    var CZ_data_szie = (activity as MSGConcernActivity).msgConcernCZFragment.mAdapter.data.size
                    var czadapter = (activity as MSGConcernActivity).msgConcernCZFragment.mAdapter
                    for (i in 0 until CZ_data_szie) {
                        czadapter.data[i].setSelecte(false)
                    }
                    czadapter.notifyDataSetChanged()


                    var szie2 = (activity as MSGConcernActivity).msgConcernStoreFragment.officeAdapter.data.size
                    var adapterStore = (activity as MSGConcernActivity).msgConcernStoreFragment.officeAdapter
                    for (i in 0 until szie2) {
                        adapterStore.data[i].setIsselecte(false)
                    }

                    adapterStore.notifyDataSetChanged()
                }
            }

        })

        // A plain row tap opens the detail screen, passing the house id as the "houseId" extra.
        adapter.setOnItemClickListener({ quickAdapter, view, position ->
            if(adapter.data[position].houseState != 5 && adapter.data[position].houseState != 6) {
                var intent = Intent(context, SecondHouseDetailActivity::class.java);
                intent.putExtra("houseId", adapter.data[position].id);
                startActivity(intent);
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout's root layout parameters are not applied.
        var view = inflater!!.inflate(R.layout.fragment_concern, null)

        refreshLayout = view.findViewById(R.id.refresh_concert_msg_es)
        // Pull-to-refresh and the layout's own load-more are both off; paging comes only from the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false)
        rvLayout = view.findViewById(R.id.rv_concert_msg_es)
        rvLayout.layoutManager = LinearLayoutManager(context)
        // The presenter receives refreshLayout so it can work on that view while a request runs.
        concernPresenter = ConcernPresenter(refreshLayout)
        concernPresenterBean = ConcernPresenterBean()
        // The first request starts here, with pageIndex still 1, before the adapter and listeners
        // exist.
        requestData()

        adapter = ConcernHouseAdapter(R.layout.item_rv_concern_house)
        rvLayout.adapter = adapter
        setupListeners()

        return view
    }

    /**
     * Decides between replacing and appending by pageIndex, and ends paging when the current page
     * equals the server's pageCount.
     */
    override fun onConcern(concernBean: ConcernBean) {

        if (pageIndex == 1) {
            refreshLayout.finishRefresh()
            // The first page replaces whatever the adapter held.
            adapter.setNewData(concernBean.data.esfList)
            if (concernBean.pm != null) {
                // With a pageCount of 1, the first page is also the last, so load-more ends at
                // once.
                if(pageIndex == concernBean.pm.pageCount){
                    adapter.loadMoreEnd()
                }

            }else{
                // Without paging info the fragment cannot tell whether more pages exist, so
                // load-more is marked failed.
                adapter.loadMoreFail()
            }
        }else {
            // A null or empty later page counts as a failure; a non-empty one is appended and
            // marked complete.
            if(concernBean.data.esfList == null || concernBean.data.esfList.size<=0){
                adapter.loadMoreFail()
            }else {
                adapter.addData(concernBean.data.esfList)
                adapter.loadMoreComplete()
            }
            if (concernBean.pm != null) {
                // For example, with a pageCount of 4, page 4 is appended and load-more then ends.
                if(pageIndex == concernBean.pm.pageCount){
                    adapter.loadMoreEnd()
                }
            }else{
                adapter.loadMoreFail()
            }
        }

    }

    /**
     * The presenter calls this when a request yields no usable data; load-more is marked failed.
     */
    override fun onConcernEmpty() {
        refreshLayout.finishRefresh()
        adapter.loadMoreFail()
        // Step back so the failed page is requested again
        if(pageIndex!=1) {
            // For example, a failed page 3 returns pageIndex to 2, so the next load-more asks for
            // 3 again.
            pageIndex--
        }
    }

}
