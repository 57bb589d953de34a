/*
 * Shows a paged list of deal records inside the screen and filter framework of BaseScreenActivity,
 * optionally narrowed to one building passed in by intent. initData wires the presenter, adapter,
 * refresh, load-more and filter listeners, and the presenter answers through onListLoaded or
 * onError. houseListRequest is the shared paging state: refresh resets pageIndex to 1, load-more
 * increments it, and an error rolls that increment back. A login broadcast receiver is registered
 * in initData and unregistered in onDestroy.
 */
package com.lorronia.fangfaner.querydeal.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity
import com.lorronia.fangfaner.activity.list.BaseScreenActivity
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack
import com.lorronia.fangfaner.deal.DealListPresenter
import com.lorronia.fangfaner.deal.adapter.DealListAdapter
import com.lorronia.fangfaner.deal.callback.DealListCallback
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest
import com.lorronia.fangfaner.querydeal.entity.DealListBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.FastLoginPresenter
import kotlinx.android.synthetic.main.activity_normal_list.*

class QueryDealActivity : BaseScreenActivity(), DealListCallback {

    override fun getHouseType(): Int {
        return 10
    }

    override fun getSearchRequest(): NewHouseListRequest? {
        return null
    }

    var popupHelper: FastLoginPresenter? = null

    override fun getListMode(): Int {
        return 10
    }

    lateinit var dealListAdapter: DealListAdapter

    lateinit var dealListPresenter: DealListPresenter

    lateinit var headView: View

    // Zero means no building; a positive code is stamped on every request and reduces the bar to
    // the title only.
    var buildingCode = 0

    // The header is shown only when this is true and the response carries buildInfo; a missing
    // extra counts as true.
    private var hasBuilding = false

    override fun getContentLayoutId(): Int {
        return R.layout.activity_normal_list
    }

    // Redraws the bound rows after a login broadcast, but only if the login actually took effect.
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (StringUtils.equals(intent?.action, "com.zfw.jijia.loginok")) {
                if (AppCommonUtils.isLoggedIn()) {
                    dealListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onScreenReset() {

    }

    // Paging cursor shared by refresh, load-more and error handling; the filter callback may
    // replace the whole object.
    var houseListRequest = NewHouseListRequest()

    override fun initData(savedInstanceState: Bundle?) {
        setSearchHint("请输入小区名称")
        var intentFilter = IntentFilter()
        intentFilter.addAction("com.zfw.jijia.loginok")
        registerReceiver(loginReceiver, intentFilter)//注册广播
        buildingCode = intent.getIntExtra("BuildingCode", 0)
        hasBuilding = intent.getBooleanExtra("isHasBuiding", true)
        headView = LayoutInflater.from(this).inflate(R.layout.head_house_list, null)
        if (buildingCode > 0) {
            showTitleOnly()
        }
        dealListPresenter = DealListPresenter(nhRefreshLayout)
        dealListPresenter.dealListCallBack = this
        houseListRequest.cityID = intent.getIntExtra("CityID", 0).toLong()
        dealListPresenter.houseListRequest = houseListRequest
        dealListAdapter = DealListAdapter()
        nhRecyclerView.layoutManager = LinearLayoutManager(this)
        nhRecyclerView.adapter = dealListAdapter
        loadDeals(false)

        nhRefreshLayout.setOnRefreshListener {
            // The presenter is handed the request again because the filter callback may have
            // swapped houseListRequest for a new object.
            houseListRequest.pageIndex = 1
            dealListPresenter.houseListRequest = houseListRequest
            loadDeals(true)
        }
        // Pull-up paging on the layout is off; paging runs through the adapter's load-more
        // listener instead.
        nhRefreshLayout.setEnableLoadMore(false);
        dealListAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadNextPage() }, nhRecyclerView)
        dealListAdapter.setOnItemClickListener { adapter, view, position ->
            if (AppCommonUtils.isLoggedIn()) {
                var intent = Intent(this, DealDetailActivity::class.java)
                // The row id is passed to the detail screen as a string.
                intent.putExtra("id", (dealListAdapter.data[position] as DealListBean.DataBean.HouseListBean).id.toString())
                JumpActivity(intent)
            } else {
                // Kept in a field so onResume can dismiss its loading dialog when the user
                // returns.
                popupHelper = FastLoginPresenter(this)
                    popupHelper?.startLogin()
            }
        }
        headView.setOnClickListener {
            var intent = Intent(this, CommunityDetailActivity::class.java)
            intent.putExtra("BuildingCode", buildingCode)
            JumpActivity(intent)
        }
        screenFragment.setRequestListener(object :NewHouseListRequestCallBack{
            // type picks which filter label shows the title; values outside 0 to 3 update no
            // label.
            override fun onListFiltered(request: NewHouseListRequest, type:Int, title:String?) {
                houseListRequest = request
                nhRefreshLayout.autoRefresh()
                screenFragment.hide()
                when (type) {
                    0 -> setLocationText(title)
                    1 -> setPriceText(title)
                    2 -> setHouseTypeText(title)
                    3 -> setMoreText(title)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clears a loading dialog left showing by the login helper.
        if (popupHelper != null) {
            if (popupHelper?.loadingDialog != null) {
                if (popupHelper?.loadingDialog?.isShowing == true) {
                    popupHelper?.loadingDialog?.dismiss()
                }
            }
        }
    }

    private fun loadNextPage() {
        // For example, page 2 becomes 3 here; onError lowers it back if that load fails.
        houseListRequest.pageIndex++
        dealListPresenter.houseListRequest = houseListRequest
        loadDeals(true)
    }

    private fun loadDeals(isRefresh: Boolean) {
        // Applied before every load, so filtered requests still keep the building.
        if (buildingCode > 0) houseListRequest.buildingCode = buildingCode
        dealListPresenter.onRefreshLoading(isRefresh)
    }

    override fun SearchAction(view: View) {
        JumpActivity(Intent(this, SearchDealActivity::class.java))
    }

    override fun onError() {
        // Undoing the increment makes the next load-more ask for the same page again, e.g. a
        // failed page 3 leaves pageIndex at 2. Page 1 is never lowered.
        if (houseListRequest.pageIndex > 1) houseListRequest.pageIndex--
        dealListAdapter.loadMoreFail()
    }

    @SuppressLint("SetTextI18n")
    override fun onListLoaded(dealListBean: DealListBean) {
        var buildInfo = dealListBean.data.buildInfo
        var houseList = dealListBean.data.houseList
        // Removing all headers first keeps repeated loads from stacking the same header view.
        if (buildInfo != null && hasBuilding) {
            dealListAdapter.removeAllHeaderView()
            dealListAdapter.addHeaderView(headView)
            headView.findViewById<TextView>(R.id.head_list_name).text = buildInfo.buildingName
            headView.findViewById<TextView>(R.id.head_list_type).text =
                "${buildInfo.areaName} ${buildInfo.shangQuanName}-${buildInfo.esfNum}套-${buildInfo.avgPrice}元/m²"
        }
        // The total-count toast appears only for the first page, not on each load-more.
        if (dealListBean.getPM().pageIndex == 1) {
            AppCommonUtils.showFoundHouseToast(dealListBean.getPM().totalCount)
        }
        if (dealListBean.getPM().pageIndex > 1) {
            // A page with fewer than 10 rows is treated as the last one, e.g. 7 rows ends paging,
            // while exactly 10 lets another page load.
            if (houseList.size < 10) {
                dealListAdapter.loadMoreEnd()
            } else {
                dealListAdapter.loadMoreComplete()
            }
            dealListAdapter.addData(houseList)
        } else {
            // Page 1 replaces the list and stops the refresh animation; later pages are appended
            // above.
            nhRefreshLayout.finishRefresh()
            dealListAdapter.setNewData(houseList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(loginReceiver)
    }

}
