/*
 * Shows the bottom sheet of a map screen that lists the houses for sale or rent in one selected
 * community, and lets the user follow that community, open its details, view deals or list a
 * rental, and start navigation. showHouseInfo fills the header from a map item, opens the sheet
 * and builds a fresh list adapter. fetchSecondHouseList or fetchRentHouseList stores the request
 * and sends it, and responseCallback fills the list and the building info. pageIndex, requestBean
 * and houseType are shared by paging, retry and broadcast-driven reloads. pendingLogin lets a
 * login finished through FastLoginPresenter complete a follow tap that was made while logged out.
 */
package com.lorronia.fangfaner.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.drarodor.androidbaselibrary.base.BaseApiResult
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity
import com.lorronia.fangfaner.activity.personal.RentOutSellHouseActivity
import com.lorronia.fangfaner.adapter2.HouseListAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ApiResultCallback
import com.lorronia.fangfaner.entity.HouseListBean
import com.lorronia.fangfaner.entity.HouseRequstBean
import com.lorronia.fangfaner.entity.MapHouseBean
import com.lorronia.fangfaner.presenter.HouseActionRequest
import com.lorronia.fangfaner.querydeal.activity.QueryDealActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.FastLoginPresenter
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.fragment_drag.*
import kotlinx.android.synthetic.main.fragment_drag.view.*
import kotlin.math.roundToInt

class dragFragment : BaseFragment(), ApiResultCallback {

    /**
     * Wraps llContent. It is created in bindViews and hidden at once, so it exists once
     * onCreateView has returned.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>


    /**
     * Replaced on every showHouseInfo call, so the list, the paging state and the empty view all
     * start fresh for each community.
     */
    lateinit var houseListAdapter: HouseListAdapter

    // 2 二手房，3 租房
    var houseType = 2
        private set
    /**
     * Holds the filters from the last fetch call, so load-more, retry and broadcast reloads reuse
     * them and change only the page number.
     */
    private var requestBean = HouseRequstBean()
    /**
     * The one-based page to request. A value above 1 appends results; 1 replaces them. Every
     * failure or empty response resets it to 1.
     */
    var pageIndex = 1

    var houseName = ""
        private set
    lateinit var latlng: LatLng

    /**
     * Set from the response's building info. It is used as the house id when following, and as
     * BuildingCode for the detail and deal screens.
     */
    var buildingCode = 0

    private var titleHeight = 0

    /**
     * Initialised only after a successful list response. The rent branch of the history button
     * checks this before reading it.
     */
    private lateinit var buildingInfo: HouseListBean.DataBean.BuildingBean

    /**
     * Captured in the post-layout callback of bindViews. onSlide resizes clTopTittle and
     * llTopLayout through these.
     */
    lateinit var layoutParams : ViewGroup.LayoutParams
    lateinit var topLayoutParams : ViewGroup.LayoutParams

    /**
     * True only while a follow tap waits for login. Every other click clears it, so a later login
     * reloads the list instead of toggling follow.
     */
    private var pendingLogin = false
    private var attentionDialog: FastLoginPresenter? = null
    /**
     * Registered in bindViews and unregistered in onDestroy. When houseType is 5, every broadcast
     * is ignored.
     */
    private var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (houseType == 5) {
                return
            }
            // After a login broadcast, a pending follow is sent instead of reloading. If the user
            // is still not logged in, nothing happens. Any other registered action, here
            // "updateVillage", reloads page 1.
            if (intent?.action == "com.zfw.jijia.loginok") {
                if (AppCommonUtils.isLoggedIn()) {
                    if (pendingLogin) {
                        pendingLogin = false
                        requestAttention()
                    } else {
                        pageIndex = 1
                        refreshHouseList()
                    }
                }
            } else {
                pageIndex = 1
                refreshHouseList()
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, which the InflateParams suppression covers. bindViews runs
        // before attentionDialog exists, and no click can reach it before then.
        val root: View = LayoutInflater.from(activity).inflate(R.layout.fragment_drag, null)
        val rlMapHouseList = root.findViewById<RecyclerView>(R.id.rlMapHouseList)
        rlMapHouseList.layoutManager = LinearLayoutManager(activity)
        bindViews(root)
        attentionDialog = FastLoginPresenter(activity)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            (activity as Activity).unregisterReceiver(loginReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes a loading dialog that the login flow may have left showing when the user returns
        // to this screen.
        if (attentionDialog?.loadingDialog != null && attentionDialog?.loadingDialog!!.isShowing) {
            attentionDialog?.loadingDialog?.dismiss()
        }
    }

    private fun initListView() {
        houseListAdapter = HouseListAdapter(houseType)
        view?.rlMapHouseList?.adapter = houseListAdapter
        houseListAdapter.bindToRecyclerView(view?.rlMapHouseList)
        // Opens the second-hand detail screen when the item's own houseType is 2, and the rental
        // detail screen for any other type.
        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            pendingLogin = false
            val listBeans= houseListAdapter.data
            val intent = Intent()
            intent.putExtra("houseId", listBeans[position].id)
            if (listBeans[position].houseType == 2) {
                intent.setClass(myActivity, SecondHouseDetailActivity::class.java)
            } else {
                intent.setClass(myActivity, RentHouseDeatilActivity::class.java)
            }
            myActivity.startActivity(intent)
        }
        // The spinning loading view stays as the empty view until a response replaces it with data
        // or an empty or error layout.
        showLoadingView()
        houseListAdapter.setEnableLoadMore(true)
        // Load-more asks for the next page with the stored filters. responseCallback sees
        // pageIndex above 1 and appends.
        houseListAdapter.setOnLoadMoreListener({
            pageIndex++
            refreshHouseList()
        }, view?.rlMapHouseList)
    }

    private fun showLoadingView() {
        val loadingView: View = LayoutInflater.from(myActivity).inflate(R.layout.layout_loadding,null)
        val loaddingIc = loadingView.findViewById<ImageView>(R.id.rotateImage)
        val roate: Animation = AnimationUtils.loadAnimation(myActivity,R.anim.rotate_anim)
        val interpolator= LinearInterpolator()
        roate.interpolator = interpolator
        loaddingIc.animation=roate
        houseListAdapter.emptyView = loadingView
    }

    /**
     * Mirrors the building's follow state. It decides whether the next tap cancels or adds the
     * follow.
     */
    private var attended = false

    private fun requestAttention() {
        val actionRequest = HouseActionRequest()
        actionRequest.setHouseId(buildingCode.toString())
        actionRequest.setType("1")
        // The result comes back through onCancelCollectSuccess / onCollectSuccess on this fragment.
        actionRequest.setListener(this)
        actionRequest!!.setDialog(tipDialog)
        // Toggles the current state: a followed community is unfollowed, otherwise followed.
        if (attended) {
            actionRequest!!.sendCancelCollect()
        } else {
            actionRequest!!.sendCollect()
        }
    }

    private var responseCallback: AppCallBack<String> = object : AppCallBack<String>() {
        @SuppressLint("SetTextI18n")
        override fun onSuccessOk(result: String?) {
            val bean: HouseListBean = GsonUtils.toBean<HouseListBean>(
                result,
                HouseListBean::class.java
            )
            // A response without data is handled as empty, which also resets paging.
            if (bean.data == null) {
                onEmpty()
                return
            }
            if (pageIndex > 1) {
                houseListAdapter.addData(bean.data.listData)
            } else {
                houseListAdapter.setNewData(bean.data.listData)
            }
            // Ends this load-more cycle so the adapter can ask for the next page on a later
            // scroll.
            houseListAdapter.loadMoreComplete()
            buildingInfo = bean.data.buildingInfo
            titleHeight = buildingInfo.avgPrice
            buildingCode = buildingInfo.buildingID
            // The server's follow flag overrides any local toggle on every page, including
            // appended ones.
            attended = buildingInfo.isFocus
            if (attended) {
                view?.ivAttention?.setImageResource(R.mipmap.ic_guanzhu)
                view?.tvAttention?.text = "已关注"
            } else {
                view?.ivAttention?.setImageResource(R.mipmap.ic_quxiaoguanzhu)
                view?.tvAttention?.text = "关注小区"
            }
            // Only types 2 and 3 rewrite the area line, here using the total house count from the
            // server.
            when (houseType) {
                2 -> {
                    tvArea.text = buildingInfo.areaName + " " + buildingInfo.shangQuanName + " " + buildingInfo.totalHouseNum + "套在售房源"
                }
                3 -> {
                    tvArea.text = buildingInfo.areaName + " " + buildingInfo.shangQuanName + " " + buildingInfo.totalHouseNum + "套在租房源"
                }
            }

        }

        // Shows the no-data layout, stops further paging and resets pageIndex.
        override fun onEmpty() {
            houseListAdapter.setEmptyView(R.layout.layout_empty_data)
            houseListAdapter.loadMoreEnd()
            pageIndex = 1
        }

        override fun onError(e: ApiException?) {
            super.onError(e)
            houseListAdapter?.setEmptyView(R.layout.layout_net_error)
            // Tapping the error view retries. Since pageIndex was reset to 1, the retry reloads
            // the first page.
            houseListAdapter.emptyView.setOnClickListener {
                refreshHouseList()
            }
            houseListAdapter.loadMoreEnd()
            pageIndex = 1
        }

        override fun onNetworkError(e: ApiException?) {
            houseListAdapter.setEmptyView(R.layout.layout_request_error)
            houseListAdapter.emptyView.setOnClickListener {
                refreshHouseList()
            }
            houseListAdapter.loadMoreEnd()
            pageIndex = 1
        }
    }

    fun isBottomSheetHidden(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }


    fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }


    fun bindViews(root: View) {
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction("updateVillage")
        myIntentFilter.addAction("com.zfw.jijia.loginok")
        if (activity != null) {
            (activity as Activity).registerReceiver(loginReceiver, myIntentFilter)
        }
        // The sheet starts hidden. showHouseInfo moves it to collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(root.llContent)
        hideBottomSheet()
        // Posting waits until layout is done, so x positions and heights are measured. onSlide
        // depends on the layout params captured here.
        root.tvPrice.post {
            val tvNameP = root.tvName.x
            val tvPriceP = root.tvPrice.x
            val titleOffset = tvNameP - tvPriceP
            setTitleOffset(titleOffset)
            val headHeight = root.clTopTittle.height
            setHeaderHeight(headHeight)
            layoutParams = root.clTopTittle.layoutParams
            topLayoutParams = root.llTopLayout.layoutParams
            val footerHeight = root.llTopLayout.height
            setFooterHeight(footerHeight)
        }
        root.llTopLayout.setOnClickListener {
            pendingLogin = false
            (activity as NewMapHouseActivity).removeHouseMarkers()
        }
        root.clTopTittle.setOnClickListener {
            pendingLogin = false
            val intent = Intent(activity, CommunityDetailActivity::class.java)
            intent.putExtra("BuildingCode", buildingCode)
            JumpActivity(intent)
        }

        root.llAttention.setOnClickListener {
            if (AppCommonUtils.isLoggedIn()) {
                requestAttention()
            } else {
                pendingLogin = true
                attentionDialog?.startLogin()
            }
        }
        root.llHistoryOk.setOnClickListener {
            pendingLogin = false
            // For type 2 this opens the deal query screen for this building. For type 3 it opens
            // the rent-out form, prefilled from buildingInfo.
            if (houseType == 2) {
                val intent = Intent(activity, QueryDealActivity::class.java)
                intent.putExtra("isHasBuiding", false)
                intent.putExtra("BuildingCode", buildingCode)
                JumpActivity(intent)
            } else if (houseType == 3) {
                if (!::buildingInfo.isInitialized) {
                    return@setOnClickListener
                }
                val intent = Intent(activity, RentOutSellHouseActivity::class.java)
                intent.putExtra("entrust_type", "leasehouse")
                intent.putExtra("AreaID", buildingInfo.areaID)
                intent.putExtra("BuildingAddress", buildingInfo.getXQAddress())
                intent.putExtra("BuildingCode", buildingInfo.buildingID)
                intent.putExtra("BuildingName", buildingInfo.buildingName)
                intent.putExtra("ShangQuanID", buildingInfo.shangQuanID)
                intent.putExtra("ShangQuanName", buildingInfo.shangQuanName)
                intent.putExtra("AreaName", buildingInfo.areaName)
                JumpActivity(intent)
            }
        }
        root.llNavigation.setOnClickListener {
            pendingLogin = false
            // latlng and houseName come from the last showHouseInfo call. latlng must be set
            // before this is tapped.
            AppCommonUtils.navigateToLocation(
                activity, latlng.latitude, latlng.longitude,
                houseName
            )
        }
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // A negative offset means the sheet is between collapsed and hidden, and those
                // positions leave the header unchanged.
                if (slideOffset < 0) {
                    return
                }
                viewBg.visibility = View.VISIBLE

                // Rounds to four decimals. For example, 0.123456 becomes 1234.56, rounds to 1235,
                // and ends as 0.1235.
                val value = (slideOffset * 10000.0f).roundToInt() / 10000.0f
                LogUtils.d("转换后比例" + value + "，原始比例" + slideOffset)


                // The name grows from 18 when collapsed to 22.86 when fully expanded.
                root.tvName.textSize = (slideOffset * 4.86f + 18)
                // The header grows from 100dp to 166dp, and the top bar from 30dp to 50dp. At half
                // expansion they are 133dp and 40dp.
                layoutParams.height = ConvertUtils.dp2px((100 + 66*value).toFloat())
                root.clTopTittle.layoutParams = layoutParams

                topLayoutParams.height = ConvertUtils.dp2px((30+20*value).toFloat())
                root.llTopLayout.layoutParams = topLayoutParams
                // The divider fades out by value 0.5, while the back arrow fades in linearly.
                root.viewLine.alpha = 1-2*value
                root.ivDownBack.alpha = value
                // The background stays transparent up to 0.2, then follows the offset. For
                // example, 0.3 gives alpha 0.3.
                if (value <=0.2) {
                    root.viewBg.alpha = 0.0f
                } else {
                    root.viewBg.alpha = value
                }
            }
        })
    }

     fun setTitleOffset(titleOffset: Float) {
    }
    fun setHeaderHeight(headerHeight: Int) {
    }
    fun setFooterHeight(headFotterHeight: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    //请求二手房列表
    fun fetchSecondHouseList(houseRequestBean: HouseRequstBean) {
        // Keeps the request so paging and reloads reuse these filters. The result arrives in
        // responseCallback.
        requestBean = houseRequestBean
        HttpApi.getInstance()
            .getEsfList(requestBean)
            .execute(responseCallback)

    }

    //请求租房列表
    fun fetchRentHouseList(houseRequestBean: HouseRequstBean) {
        requestBean = houseRequestBean
        HttpApi.getInstance()
            .getCzfListPage(requestBean)
            .execute(responseCallback)
    }

    @SuppressLint("SetTextI18n")
    fun showHouseInfo(dataBean: MapHouseBean.DataBean) {
        // Only a hidden sheet is raised to collapsed. An expanded sheet keeps its state.
        if (isBottomSheetHidden()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        tvName.text = dataBean.name
        houseType = dataBean.houseType
        latlng = LatLng(dataBean.latitude, dataBean.longitude)
        houseName = dataBean.name
        when (houseType) {
            2 -> {
                // Uses the server's unit when one is given, otherwise a per-square-metre default.
                if (dataBean.avgPriceUnit.isNotEmpty()) {
                    tvPrice.text = AppCommonUtils.formatPrice(dataBean.esfAvgPrice.toDouble()) + dataBean.avgPriceUnit
                } else {
                    tvPrice.text = AppCommonUtils.formatPrice(dataBean.esfAvgPrice.toDouble()) + "元/m²"
                }
                // A price of zero or below is replaced with the server's text.
                if (dataBean.esfAvgPrice.toDouble() <= 0) {
                    tvPrice.text = dataBean.avgPriceStr
                }
                tvArea.text = dataBean.houseCount.toString() + "套在售房源"

                view?.ivHistoryOk?.setImageResource(R.mipmap.ic_lishichengjiao)
                view?.tvHistoryOk?.text = "历史成交"
            }
            3 -> {
                // Same as above, but with a per-month default for rentals.
                if (dataBean.avgPriceUnit.isNotEmpty()) {
                    tvPrice.text = AppCommonUtils.formatPrice(dataBean.czfAvgPrice.toDouble()) + dataBean.avgPriceUnit
                } else {
                    tvPrice.text = AppCommonUtils.formatPrice(dataBean.czfAvgPrice.toDouble()) + "元/月"
                }
                if (dataBean.czfAvgPrice.toDouble() <= 0) {
                    tvPrice.text = dataBean.avgPriceStr
                }
                tvArea.text = dataBean.houseCount.toString() + "套在租房源"
                view?.ivHistoryOk?.setImageResource(R.mipmap.ic_chuzu)
                view?.tvHistoryOk?.text = "我要出租"

            }
            else -> {
            }
        }
        // Any other house type leaves the labels unchanged but still rebuilds the list.
        initListView()
    }

    /**
     * Called by HouseActionRequest through setListener(this). Updating attended makes the next tap
     * follow again.
     */
    override fun onCancelCollectSuccess(result: BaseApiResult<*>?) {
        view?.ivAttention?.setImageResource(R.mipmap.ic_quxiaoguanzhu)
        view?.tvAttention?.text = "关注小区"
        attended = false
    }

    override fun onCollectSuccess(result: BaseApiResult<*>?) {
        view?.ivAttention?.setImageResource(R.mipmap.ic_guanzhu)
        view?.tvAttention?.text = "已关注"
        attended = true
    }

    fun refreshHouseList() {
        // Copies the page number into the stored filters. Types other than 2 and 3 send nothing.
        requestBean.pageIndex = pageIndex
        when (houseType) {
            2 -> {
                fetchSecondHouseList(requestBean)
            }
            3 -> {
                fetchRentHouseList(requestBean)
            }
        }
    }

    /**
     * houseType has a private setter, so callers outside this class set it through this method.
     */
    fun setHouseTypeValue(houseType: Int) {
        this.houseType = houseType
    }
}
