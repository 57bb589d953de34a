/*
 * Shows the user's saved housing subscription with the listings recommended for it, and sends taps
 * on that page to detail, list, map and entrust screens. initVariables sets up the lists and a
 * banner-wrapped carousel, then starts two requests. MySubscribePresenter2 answers in
 * onMySubscribeBack, which stores the subscription, fills the summary, adds the map fragment and
 * fills the new-house, community and today lists. SubscribeInfoPresenter answers in
 * onSubscribeHouseBack with paged recommendations. When the subscription's city differs from the
 * stored current city, a map or trading-area tap first reloads filter data through loadHouseLists,
 * and the two pending flags tell onHouseScreen which jump to finish.
 */
package com.lorronia.fangfaner.activity.personal

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.activity.list.RentHouseActivity
import com.lorronia.fangfaner.activity.list.SecondHouseActivity
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity
import com.lorronia.fangfaner.adapter4.BuildingListAdapter
import com.lorronia.fangfaner.adapter4.MapHouseAdapter
import com.lorronia.fangfaner.adapter4.MySubscribeRentHouseAdapter
import com.lorronia.fangfaner.adapter4.RentalHouseAdapter
import com.lorronia.fangfaner.adapter4.SecondHouseSubscribeAdapter
import com.lorronia.fangfaner.adapter4.SubscribeSecondHandAdapter
import com.lorronia.fangfaner.adapter4.SubscriptionHouseAdapter
import com.lorronia.fangfaner.callback.CancelUserSubscribeCallback
import com.lorronia.fangfaner.callback.HouseScreenCallback
import com.lorronia.fangfaner.callback.MySubscribeCallback2
import com.lorronia.fangfaner.entity.CancelUserSubscribeBean
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.entity.MapHouseRequestBean
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.entity.SubscribeHouseBackBean
import com.lorronia.fangfaner.fragment.MapHouseFragment
import com.lorronia.fangfaner.presenter.CancelSubscribePresenter
import com.lorronia.fangfaner.presenter.HouseScreenPresenter
import com.lorronia.fangfaner.presenter.MySubscribePresenter2
import com.lorronia.fangfaner.presenter.SubscribeInfoPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.SpanText
import com.lorronia.fangfaner.view.bannerView.BannerHelper
import com.lorronia.fangfaner.view.bannerView.DiscreteScrollView
import com.lorronia.fangfaner.view.bannerView.Orientation

import java.util.ArrayList

/**
 *  description ：意向房源推荐
 */
class SubscriptionRecommendationActivity : BaseActivity(), MySubscribeCallback2, CancelUserSubscribeCallback, HouseScreenCallback {
    /**
     * Copied from each onMySubscribeBack response and passed to TodayHouseActivity as the
     * "todayTotalCount" extra; it stays 0 until that response arrives.
     */
    private var todayTotalCount = 0
    /**
     * Set by the map tap and read in onHouseScreen to finish a map jump after a city reload; each
     * tap clears the other flag, so onHouseScreen sees at most one of the two.
     */
    private var jumpPending = false
    /**
     * Set by a trading-area tap that needed a city reload; onHouseScreen checks it before
     * jumpPending and then calls prepareListWithTradingArea with selectedPosition.
     */
    private var tradingAreaPending = false
    /**
     * The subscription's city id, saved at tap time so onHouseScreen can still put it in the
     * intent as "CityID" once the asynchronous reload returns.
     */
    private var selectedCityId = 0

    /**
     * BannerHelper wrapper around newHouseInfiniteAdapter: new data goes into the inner adapter,
     * but the carousel holds this wrapper, so it is the one notified.
     */
    private var newHouseAdapter: BannerHelper<BaseViewHolder>? = null
    private lateinit var cancelSubscribeDialog: CommonDialog
    private lateinit var subscribeChangeDialog: CommonDialog
    /**
     * Null until onMySubscribeBack gets a response whose data.subscribe is present; it is stored
     * only in that case, so handlers that check it for null then read data.subscribe with !!.
     */
    private var mySubscribeBackBean: MySubscribeBackBean? = null
    /**
     * Any other value, including the initial 0, makes the entrust, map and trading-area jumps
     * return without navigating.
     */
    private var subscribeType = 0 //2.买房 3.出租-租房
    /**
     * Toggled by the moreTv row: true shows up to 10 trading areas, false shows 5.
     */
    private var expanded = false
    private lateinit var subscribeHouseListPresenter: SubscribeInfoPresenter
    private lateinit var esfHouseListAdapter: SubscribeSecondHandAdapter
    private lateinit var czfHouseListAdapter: RentalHouseAdapter
    private lateinit var communityAdapter: BuildingListAdapter
    private lateinit var newHouseInfiniteAdapter: SubscriptionHouseAdapter
    lateinit var mapTradingAreaAdapter: MapHouseAdapter
    /**
     * A FragmentTransaction can be committed only once, so this one serves the single add of
     * mapHouseFragment in onMySubscribeBack.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private var mapHouseFragment: MapHouseFragment? = null
    private var todayCzfAdapter: MySubscribeRentHouseAdapter = MySubscribeRentHouseAdapter()
    private var todayEsfAdapter: SecondHouseSubscribeAdapter = SecondHouseSubscribeAdapter()
    /**
     * Index of the last tapped trading area, kept so onHouseScreen can rebuild the list filter for
     * it after a city reload; -1 means none has been tapped.
     */
    private var selectedPosition = -1
    /**
     * Starts at 1, the first page, and grows by one at each scroll-to-bottom once a list is shown.
     */
    private var pageNumber = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_subscription_recommendation
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // Begun here but committed only in onMySubscribeBack, once the fragment's arguments are
        // known.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        mapHouseFragment = MapHouseFragment()
        findViewById<RecyclerView>(R.id.sqRv).apply {
            // Vertical scrolling is switched off so this list does not scroll by itself inside the
            // page's NestedScrollView; the outer view scrolls the whole page.
            layoutManager = object : LinearLayoutManager(this@SubscriptionRecommendationActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mapTradingAreaAdapter = MapHouseAdapter()
            adapter = mapTradingAreaAdapter
        }
        newHouseInfiniteAdapter = SubscriptionHouseAdapter()
        // The carousel is given the wrapper, not newHouseInfiniteAdapter itself.
        newHouseAdapter = BannerHelper.wrap(newHouseInfiniteAdapter)


        findViewById<DiscreteScrollView>(R.id.nhRv).setItemSpacing(resources.getDimension(R.dimen.x170).toInt())
        findViewById<DiscreteScrollView>(R.id.nhRv).setOrientation(Orientation.HORIZONTAL)
        findViewById<DiscreteScrollView>(R.id.nhRv).adapter=newHouseAdapter
        findViewById<RecyclerView>(R.id.communityRv).apply {
            layoutManager = object : LinearLayoutManager(this@SubscriptionRecommendationActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            communityAdapter = BuildingListAdapter()
            adapter = communityAdapter
        }
        // Nested scrolling is off so flings on this list move the outer scroll view.
        findViewById<RecyclerView>(R.id.todayHouseMoreRV).apply {
            layoutManager = LinearLayoutManager(this@SubscriptionRecommendationActivity)
            isNestedScrollingEnabled = false
        }
        // No adapter is set here: onSubscribeHouseBack picks the rent or second-hand adapter on
        // page 1. Later, which adapter is attached decides both paging and detail routing, and a
        // null adapter blocks paging in the scroll listener.
        findViewById<RecyclerView>(R.id.subscriptionRv).apply {
            layoutManager = LinearLayoutManager(this@SubscriptionRecommendationActivity)
        }
        // Both list adapters must exist before bindListeners registers their load-more and
        // item-click listeners.
        czfHouseListAdapter = RentalHouseAdapter()
        esfHouseListAdapter = SubscribeSecondHandAdapter()
        // This presenter is not kept in a field; its only link back is the callback, which leads
        // to onMySubscribeBack.
        MySubscribePresenter2().apply {
            subscribeInfoCallBack = this@SubscriptionRecommendationActivity
            getHttpData()
        }
        // Kept in a field because the scroll listener raises pageNo on it and calls getHttpData
        // again for each later page.
        subscribeHouseListPresenter = SubscribeInfoPresenter().apply {
            pageNo=pageNumber
            subscribeInfoCallBack = this@SubscriptionRecommendationActivity
            getHttpData()
        }
        // Runs after every adapter above has been assigned. The dialogs are built afterwards, and
        // the handlers that show them check isInitialized first.
        bindListeners()
        setupSubscribeChangeDialog()
        setupCancelSubscribeDialog()
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            finish()
        }
        // Opens SubscribeActivity to edit the current subscription, but only when it belongs to
        // the stored current city; otherwise the city-mismatch dialog appears, and its confirm
        // button makes the same jump. A subscribeType of 0 leaves the page as it is.
        findViewById<ImageView>(R.id.modifyTv).setOnClickListener {
            if (mySubscribeBackBean == null || mySubscribeBackBean!!.data == null || mySubscribeBackBean!!.data.subscribe == null) {
                return@setOnClickListener
            }
            if (mySubscribeBackBean!!.data.subscribe.cityID != SPUtils.getInstance().getInt("city_id")) {
                if (::subscribeChangeDialog.isInitialized) subscribeChangeDialog.show()
                return@setOnClickListener
            } else {
                val intent = Intent()
                intent.setClass(this@SubscriptionRecommendationActivity, SubscribeActivity::class.java)
                if (mySubscribeBackBean!!.data.subscribe.subscribeType == 0) {
                    return@setOnClickListener
                }
                intent.putExtra("SubscribeBean", mySubscribeBackBean!!.data.subscribe)
                JumpActivity(intent)
            }
        }
        czfHouseListAdapter.setOnLoadMoreListener({}, findViewById(R.id.subscriptionRv))
        esfHouseListAdapter.setOnLoadMoreListener({}, findViewById(R.id.subscriptionRv))
        // Both adapters route to openHouseDetailAt, which works out from the adapter attached to
        // subscriptionRv which list the position refers to.
        esfHouseListAdapter.setOnItemClickListener { _, _, position -> openHouseDetailAt(position) }
        czfHouseListAdapter.setOnItemClickListener { _, _, position -> openHouseDetailAt(position) }
        // One listener handles two things: loading the next page at the bottom, and fading in the
        // title bar as the page scrolls.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val childAt: View = v.getChildAt(0)
            // The bottom is reached when scrollY equals content height minus viewport height; for
            // example, content of 3000 px in a 1200 px viewport triggers at scrollY 1800. Nothing
            // is requested until page 1 has attached an adapter.
            if (childAt.measuredHeight - v.measuredHeight == scrollY && findViewById<RecyclerView>(R.id.subscriptionRv).adapter != null) {
                // Scrolled to the bottom
                pageNumber++
                subscribeHouseListPresenter.pageNo = pageNumber
                subscribeHouseListPresenter.getHttpData()
            }
            // The fade ratio is scroll distance over the y580 dimension. If that dimension
            // resolves to 600 px, scrollY 300 gives 0.5: the white background and black title are
            // half opaque and the icons stay white. At 1 or more, the icons and cancel text turn
            // black.
            var alphaf = scrollY.toFloat() / resources.getDimension(R.dimen.y580)
            if (alphaf >= 1) {
                findViewById<ImageView>(R.id.backIv).setColorFilter(resources.getColor(R.color.black))
                findViewById<TextView>(R.id.cancelTv).setTextColor(resources.getColor(R.color.black))
                findViewById<View>(R.id.wbackground).alpha=1f
                findViewById<TextView>(R.id.blackTitleTv).alpha=1f
            } else {
                findViewById<ImageView>(R.id.backIv).setColorFilter(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.cancelTv).setTextColor(resources.getColor(R.color.white))
                findViewById<View>(R.id.wbackground).alpha=alphaf
                findViewById<TextView>(R.id.blackTitleTv).alpha=alphaf
            }
        })
        // Opens the community detail page for the tapped building, passing its buildingCode.
        communityAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.setClass(this@SubscriptionRecommendationActivity, CommunityDetailActivity::class.java)
            intent.putExtra("BuildingCode", communityAdapter.data[position].buildingCode)
            JumpActivity(intent)
        }
        // Expanding shows the smaller of the data size and 10, so 7 areas show 7 and 14 show 10.
        // Collapsing always goes back to 5, and notifyDataSetChanged redraws the list with the new
        // count.
        findViewById<RelativeLayout>(R.id.moreTv).setOnClickListener {
            expanded = !expanded
            if (expanded) {
                if (mapTradingAreaAdapter.data.size > 10) mapTradingAreaAdapter.fixedItemCount = 10
                else mapTradingAreaAdapter.fixedItemCount = mapTradingAreaAdapter.data.size
                findViewById<ImageView>(R.id.openIv).setImageResource(R.mipmap.inside_house_list_fold)
                findViewById<TextView>(R.id.openTv).text = "收起"
            } else {
                mapTradingAreaAdapter.fixedItemCount = 5
                findViewById<ImageView>(R.id.openIv).setImageResource(R.mipmap.inside_house_list_open)
                findViewById<TextView>(R.id.openTv).text = "展开"
            }
            mapTradingAreaAdapter.notifyDataSetChanged()

        }
        // A tapped trading area opens the second-hand or rent list with that area preselected.
        // Areas with houseCount 0, or a tap before the subscription has loaded, do nothing.
        mapTradingAreaAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            //region 没有数据返回
            if (mySubscribeBackBean == null || mapTradingAreaAdapter.data[position].houseCount == 0) {
                return@setOnItemClickListener
            }
            //endregion
            val intent = Intent()
            // Reads the current city with a default of 0 when none is saved.
            val cityID = SPUtils.getInstance().getInt("city_id", 0)
            selectedCityId = mySubscribeBackBean!!.data.subscribe.cityID
            // A subscription city of 0 or below counts as matching and skips the reload. A
            // different positive city reloads its filter data first, and onHouseScreen finishes
            // the jump.
            if (selectedCityId > 0 && selectedCityId != cityID) {
                tradingAreaPending = true
                jumpPending = false
                loadHouseLists(selectedCityId)
                return@setOnItemClickListener
            } else {
                //region 有商圈,商圈列表页
                if (this.prepareListWithTradingArea(intent, position)) return@setOnItemClickListener
                //endregion
                JumpActivity(intent)
            }
        }
        // Opens the map search for the subscription. The flags are set before the city check so
        // that a reload path ends in a map jump inside onHouseScreen.
        findViewById<View>(R.id.mapView).setOnClickListener {
            //region 没有数据返回
            if (mySubscribeBackBean == null) {
                return@setOnClickListener
            }
            //endregion
            jumpPending = true
            tradingAreaPending = false
            val intent = Intent()
            val cityID = SPUtils.getInstance().getInt("city_id", 0)
            selectedCityId = mySubscribeBackBean!!.data.subscribe.cityID
            if (selectedCityId > 0 && selectedCityId != cityID) {
                loadHouseLists(selectedCityId)
                return@setOnClickListener
            } else {
                // prepareMapSearch returns true when there is no usable filter or subscription
                // type, and false once the intent is ready.
                if (prepareMapSearch(intent)) return@setOnClickListener
                JumpActivity(intent)
            }
        }
        // Passes the subscription's filters to RentingBuyHouseActivity. The "entrust_type" extra
        // comes from subscribeType, and any other type returns without opening anything.
        findViewById<TextView>(R.id.entrustTv).setOnClickListener { //导航至委托-租房页面
            //region 没有数据返回
            val intent = Intent()
            if (mySubscribeBackBean == null) {
                return@setOnClickListener
            }
            if (subscribeType == 2) intent.putExtra("entrust_type", "buyhouse") //买房
            else if (subscribeType == 3) intent.putExtra("entrust_type", "rentinghouse") //租房
            else return@setOnClickListener
            intent.putExtra("ExtraAreaIDs", mySubscribeBackBean!!.data.subscribe.areaId) //区域or地铁
            intent.putExtra("ExtraAreaName", mySubscribeBackBean!!.data.subscribe.areaName) //区域名叉 or 地铁名称
            // A name holding "/" means several trading areas, and a countFS holding "," means
            // several room counts; in those cases the extra is sent empty. For example, countFS
            // "2" passes "2" but "1,3" passes "".
            if (mySubscribeBackBean!!.data.subscribe.shangQuanName.contains("/")) {
                intent.putExtra("ExtraShangQuanId", "")
                intent.putExtra("ExtraShangQuanName", "")
            } else {
                intent.putExtra("ExtraShangQuanId", mySubscribeBackBean!!.data.subscribe.shangQuanId)
                intent.putExtra("ExtraShangQuanName", mySubscribeBackBean!!.data.subscribe.shangQuanName)
            }
            if (mySubscribeBackBean!!.data.subscribe.countFS.contains(",")) intent.putExtra("ExtraCountF", "") else intent.putExtra("ExtraCountF",mySubscribeBackBean!!.data.subscribe.countFS)
            // Size and price bounds are sent as strings, so a 0 bound arrives as "0".
            intent.putExtra("ExtraAreaMax", java.lang.String.valueOf(mySubscribeBackBean!!.data.subscribe.areaMax))
            intent.putExtra("ExtraAreaMin", java.lang.String.valueOf(mySubscribeBackBean!!.data.subscribe.areaMin))
            intent.putExtra("ExtraPriceMax", java.lang.String.valueOf(mySubscribeBackBean!!.data.subscribe.priceMax))
            intent.putExtra("ExtraPriceMin", java.lang.String.valueOf(mySubscribeBackBean!!.data.subscribe.priceMin))
            intent.putExtra("CityID", mySubscribeBackBean!!.data.subscribe.cityID)
            //endregion

            //导航至委托您租房页面
            intent.setClass(this@SubscriptionRecommendationActivity, RentingBuyHouseActivity::class.java)
            JumpActivity(intent)
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            // Asks for confirmation first; the cancel request itself is sent from the dialog's
            // confirm button.
            if (::cancelSubscribeDialog.isInitialized) {
                cancelSubscribeDialog.show()
            }

        }
        // Opens the full list of today's houses, carrying the total count from the last
        // subscription response.
        findViewById<LinearLayout>(R.id.todayHouseMoreLayout).setOnClickListener {
            val intent = Intent()
            intent.setClass(this@SubscriptionRecommendationActivity, TodayHouseActivity::class.java)
            intent.putExtra("todayTotalCount", todayTotalCount)
            JumpActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the outer layout id is already in place while
        // BaseActivity's onCreate runs.
        setSuperLayoutId(R.layout.layout_act_top_rl)
        super.onCreate(savedInstanceState)

    }

    private fun setupSubscribeChangeDialog() {
        // The city name is read once, when the dialog is built, with "武汉" as the default when none
        // is stored.
        val cityName = SPUtils.getInstance().getString("city_name", "武汉")
        val view = LayoutInflater.from(this@SubscriptionRecommendationActivity).inflate(R.layout.layout_dd_subscibe_city_not_match, null)
        subscribeChangeDialog = CommonDialog.getDialog(this@SubscriptionRecommendationActivity, R.style.MyDialog, view, resources.getDimension(R.dimen.x580).toInt(), resources.getDimension(R.dimen.y410).toInt(), Gravity.CENTER, true)
        val cityTipTextView = view.findViewById<TextView>(R.id.cityTv)
        cityTipTextView.text = "当前主城市为  【$cityName】"
        val cancelTextView = view.findViewById<TextView>(R.id.cancelTv)
        cancelTextView.setOnClickListener { subscribeChangeDialog.dismiss() }
        val commitTextView = view.findViewById<TextView>(R.id.commitTv)
        commitTextView.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@SubscriptionRecommendationActivity, SubscribeActivity::class.java)
            // The !! relies on this dialog being shown only from the modify handler, after it has
            // confirmed the subscription is loaded.
            if (mySubscribeBackBean!!.data.subscribe.subscribeType == 0) {
                return@setOnClickListener
            }
            intent.putExtra("SubscribeBean", mySubscribeBackBean!!.data.subscribe)
            JumpActivity(intent)
            subscribeChangeDialog.dismiss()
        }
    }

    private fun setupCancelSubscribeDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_subscribe_cancel, null) as RelativeLayout
        cancelSubscribeDialog = CommonDialog.getDialog(this, R.style.MyDialog, view, resources.getDimension(R.dimen.x536).toInt(), resources.getDimension(R.dimen.y260).toInt(), Gravity.CENTER, true)
        val subscribeCancelTextView = view.findViewById<TextView>(R.id.subscribe_cancel)
        // Dismisses first, then sends the cancel request with tipDialog; the result comes back in
        // onCancelUserSubscribe.
        subscribeCancelTextView.setOnClickListener {
            cancelSubscribeDialog.dismiss()
            val cancelSubscribePresenter = CancelSubscribePresenter()
            cancelSubscribePresenter.setCallback(this@SubscriptionRecommendationActivity)
            cancelSubscribePresenter.requestCancelSubscribe(tipDialog)
        }
        val cancelSubscribeDismissTextView = view.findViewById<TextView>(R.id.cancel_subscribe_dismiss)
        cancelSubscribeDismissTextView.setOnClickListener { cancelSubscribeDialog.dismiss() }
    }

    override fun onDestroy() {
        //region 删除跳转到对应租售的筛选栏内容
        SPUtils.getInstance().remove("esfhouseScreen")
        SPUtils.getInstance().remove("czfhouseScreen")
        SPUtils.getInstance().remove("NHhouseScreen")
        //endregion
        super.onDestroy()
        if (subscribeChangeDialog != null) subscribeChangeDialog.dismiss()
    }

    private fun openHouseDetailAt(position: Int) {
        val intent = Intent()
        var houseId = 0
        // The attached adapter decides which list's data the position indexes and which detail
        // screen opens. An id of 0 or less, or no matching adapter, shows a toast instead of
        // navigating.
        if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == czfHouseListAdapter) {
            houseId = czfHouseListAdapter.data[position].id
        } else if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == esfHouseListAdapter) {
            houseId = esfHouseListAdapter.data[position].id
        }
        if (houseId > 0) {
            if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == czfHouseListAdapter) {
                intent.setClass(this, RentHouseDeatilActivity::class.java)
            } else if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == esfHouseListAdapter) {
                intent.setClass(this, SecondHouseDetailActivity::class.java)
            }
            intent.putExtra("houseId", houseId)
            startActivity(intent)
        } else {
            AppCommonUtils.showToastOrDialog(this, "房源信息异常，无法跳转到详情页")
        }
    }

    /**
     * Clears the cached filter keys and shows tipDialog, which onHouseScreen later dismisses. It
     * then requests second-hand, rent and new-house filters for cityId.
     */
    private fun loadHouseLists(cityId: Int) {
        SPUtils.getInstance().remove("esfhouseScreen") //二手房筛选信息
        SPUtils.getInstance().remove("czfhouseScreen") //出租房筛选信息
        SPUtils.getInstance().remove("NHhouseScreen") //新房筛选信息
        tipDialog.show()
        val secondHandScreenPresenter = HouseScreenPresenter(2)
        // Only the presenter that matches subscribeType gets this activity as its listener, so a
        // buy or rent reload produces one onHouseScreen call.
        if (subscribeType == 2) {
            secondHandScreenPresenter.setListener(this) //二手房筛选信息
        }
        secondHandScreenPresenter.setCityId(cityId)
        secondHandScreenPresenter.getHttpData()
        val rentScreenPresenter = HouseScreenPresenter(3)
        if (subscribeType == 3) {
            rentScreenPresenter.setListener(this) //出租房筛选信息
        }
        rentScreenPresenter.setCityId(cityId)
        rentScreenPresenter.getHttpData()
        val newHouseScreenPresenter = HouseScreenPresenter(2)
        newHouseScreenPresenter.setMode(3)
        newHouseScreenPresenter.loadNewHouseScreen()
    }

    override fun onCancelUserSubscribe(cancelUserSubscribeBean: CancelUserSubscribeBean) {
        // On success the page finishes, "hasSubscribe" is stored as false, and a "SubscribeChange"
        // broadcast is sent for receivers elsewhere; on failure the server's msg is shown.
        if (cancelUserSubscribeBean.isSuccess) {
            finish()
            SPUtils.getInstance().put("hasSubscribe", false)
            AppCommonUtils.sendBroadcastAction("SubscribeChange", this)
        } else {
            AppCommonUtils.showToastOrDialog(this, cancelUserSubscribeBean.msg)
        }
    }

    /**
     * Returns true to abort and false once the intent targets NewMapHouseActivity. It parses the
     * filter JSON cached under the "Ln" key for the subscription type, needs its code to be above
     * 0, and applies the subscription's price and room counts. It then saves the result under the
     * plain key that onDestroy removes.
     */
    private fun prepareMapSearch(intent: Intent): Boolean {
        var code = 0
        var houseScreenBean = HouseScreenBean()
        if (subscribeType == 2) {
            houseScreenBean = GsonUtils.toBean(SPUtils.getInstance().getString("esfhouseScreenLn"), HouseScreenBean::class.java)
        } else if (subscribeType == 3) {
            houseScreenBean = GsonUtils.toBean(SPUtils.getInstance().getString("czfhouseScreenLn"), HouseScreenBean::class.java)
        } else {
            return true
        }
        code = houseScreenBean.code
        if (code <= 0) return true //无筛选信息返回
        // countFS holds 1-based room counts. For "1,3", options 0 and 2 of the CountF list are
        // marked selected. The values must lie within that list's size; a blank entry, which does
        // not parse as an int, is skipped.
        val shiList = mySubscribeBackBean!!.data.subscribe.countFS.split(",")
        val roomPriceBean = houseScreenBean.data.roomPrice
        for (i in roomPriceBean.indices) {
            // The price entry takes the subscription's bounds directly, and 0 is passed on as it
            // is.
            if (roomPriceBean[i].paramID == "PriceRangeID") {
                roomPriceBean[i].maxValue = mySubscribeBackBean!!.data.subscribe.priceMax
                roomPriceBean[i].minValue = mySubscribeBackBean!!.data.subscribe.priceMin
            } else if (roomPriceBean[i].paramID == "CountF") {
                for (j in shiList.indices) {
                    shiList[j].toIntOrNull()?.let { roomPriceBean[i].data[it - 1].setSelecte(true) }
                }
            }
        }
        val jsonHouseScreen = GsonUtils.toJson(houseScreenBean)
        if (subscribeType == 2) {
            SPUtils.getInstance().put("esfhouseScreen", jsonHouseScreen)
        } else if (subscribeType == 3) {
            SPUtils.getInstance().put("czfhouseScreen", jsonHouseScreen)
        }
        intent.setClass(this, NewMapHouseActivity::class.java)
        intent.putExtra("HouseType", mySubscribeBackBean!!.data.subscribe.subscribeType)
        var searchType = 0
        var searchId = 0
        var searchName = "" //地铁名称
        // An area id takes precedence over a metro id. SearchType is 1 for an area, 3 for a metro
        // line, and 0 with SearchId 0 when both are empty. Both ids are strings parsed with toInt,
        // so a non-numeric value throws NumberFormatException.
        if (!StringUtils.isEmpty(mySubscribeBackBean!!.data.subscribe.areaId)) {
            searchType = 1
            searchId = mySubscribeBackBean!!.data.subscribe.areaId.toInt()
        } else if (!StringUtils.isEmpty(mySubscribeBackBean!!.data.subscribe.metroID)) {
            searchType = 3
            searchId = mySubscribeBackBean!!.data.subscribe.metroID.toInt()
            searchName = mySubscribeBackBean!!.data.subscribe.metroName
        }
        intent.putExtra("SearchType", searchType)
        intent.putExtra("SearchId", searchId)
        intent.putExtra("SearchName", searchName)
        intent.putExtra("SearchLat", mySubscribeBackBean!!.data.subscribe.latitude)
        intent.putExtra("SearchLon", mySubscribeBackBean!!.data.subscribe.longitude)
        // Any NewMapHouseActivity already in the stack is finished, so the jump opens a new one
        // with these extras.
        if (ActivityUtils.isActivityExistsInStack(NewMapHouseActivity::class.java)) {
            //finish 之前的activity
            ActivityUtils.finishActivity(NewMapHouseActivity::class.java)
        }
        return false
    }

    /**
     * Returns true to abort and false when the intent targets the list page and the filter is
     * saved. It also aborts when the cached filter has code 0 or below, or a houseType different
     * from subscribeType.
     */
    private fun prepareListWithTradingArea(intent: Intent, position: Int): Boolean {
        var houseScreenBean = HouseScreenBean()
        if (subscribeType == 2) {
            intent.setClass(this, SecondHouseActivity::class.java)
            houseScreenBean = GsonUtils.toBean(SPUtils.getInstance().getString("esfhouseScreenLn"), HouseScreenBean::class.java)
        } else if (subscribeType == 3) {
            intent.setClass(this, RentHouseActivity::class.java)
            houseScreenBean = GsonUtils.toBean(SPUtils.getInstance().getString("czfhouseScreenLn"), HouseScreenBean::class.java)
        } else {
            return true
        }
        if (mySubscribeBackBean == null) {
            return true
        }
        if (houseScreenBean.code <= 0 || subscribeType != houseScreenBean.houseType) return true
        val code = mapTradingAreaAdapter.data[position].code
        // The trading area's code is a string parsed with toInt; a non-numeric code throws
        // NumberFormatException.
        val tradingId = code.toInt()
        // location[0] holds districts and location[1] holds metro lines. For example, areaId "12"
        // with tapped code "305" selects group 0, the district whose paramID is 12, and, inside
        // it, the entry whose paramID is 305.
        var idPosition = 0 //分区
        var districtId = 0
        if (!StringUtils.isEmpty(mySubscribeBackBean!!.data.subscribe.areaId)) {
            idPosition = 0
            districtId = mySubscribeBackBean!!.data.subscribe.areaId.toInt()
        } else if (!StringUtils.isEmpty(mySubscribeBackBean!!.data.subscribe.metroID)) {
            idPosition = 1
            districtId = mySubscribeBackBean!!.data.subscribe.metroID.toInt()
        } else {
            return true
        }
        houseScreenBean.data.location[idPosition].setSlecte(true) //分区，地铁选中
        for (item in houseScreenBean.data.location[idPosition].data.indices) {
            if (districtId == houseScreenBean.data.location[idPosition].data[item].paramID) {
                houseScreenBean.data.location[idPosition].data[item].setSlecte(true)
                for (item2 in houseScreenBean.data.location[idPosition].data[item].data.indices) {
                    if (tradingId == houseScreenBean.data.location[idPosition].data[item].data[item2].paramID) {
                        houseScreenBean.data.location[idPosition].data[item].data[item2].setSlecte(true)
                    }
                }
            }
        }
        // Applies the same price bounds and room selections as prepareMapSearch.
        val shiList = mySubscribeBackBean!!.data.subscribe.countFS.split(",")
        val roomPriceBean = houseScreenBean.data.roomPrice
        for (i in roomPriceBean.indices) {
            if (roomPriceBean[i].paramID == "PriceRangeID") {
                roomPriceBean[i].maxValue = mySubscribeBackBean!!.data.subscribe.priceMax
                roomPriceBean[i].minValue = mySubscribeBackBean!!.data.subscribe.priceMin
            } else if (roomPriceBean[i].paramID == "CountF") {
                for (j in shiList.indices) {
                    shiList[j].toIntOrNull()?.let { roomPriceBean[i].data[it - 1].setSelecte(true) }
                }
            }
        }
        // Saved under the plain key, not the "Ln" source key, and removed again in onDestroy or at
        // the next reload.
        val jsonHouseScreen = GsonUtils.toJson(houseScreenBean)
        if (subscribeType == 2) {
            SPUtils.getInstance().put("esfhouseScreen", jsonHouseScreen)
        } else if (subscribeType == 3) {
            SPUtils.getInstance().put("czfhouseScreen", jsonHouseScreen)
        }
        return false
    }

    /**
     * Fills the page from the subscription response. With a subscription present, it stores the
     * bean and type, adds the map fragment, writes the summary texts and, for buying, fills the
     * new-house carousel. The community and today sections are handled even when subscribe is
     * null, as long as data is present.
     */
    @SuppressLint("SetTextI18n")
    override fun onMySubscribeBack(mySubscribeBackBean: MySubscribeBackBean) {
        //region 关于租售信息,意向房源推荐,今日热搜,同小区看看的显示与隐藏
        if (mySubscribeBackBean.data != null) {
            if (mySubscribeBackBean.data.subscribe != null) {
                subscribeType = mySubscribeBackBean.data.subscribe.subscribeType
                this.mySubscribeBackBean = mySubscribeBackBean
                //region 一键转买房or租房
                if (subscribeType == 2) findViewById<TextView>(R.id.entrustTv).text = "一键转委托买房" else findViewById<TextView>(R.id.entrustTv).text = "一键转委托租房"
                // endregion
                //region 意向房源推荐-商圈
                var id = 0
                var subId = ""

                // When both an area and a metro id are set, subId ends up as the metro station id,
                // because the metro check runs second.
                if (!StringUtils.isEmpty(mySubscribeBackBean.data.subscribe.areaId)) {
                    id = mySubscribeBackBean.data.subscribe.areaId.toInt()
                    subId = mySubscribeBackBean.data.subscribe.shangQuanId
                }
                var metroId = 0
                if (!StringUtils.isEmpty(mySubscribeBackBean.data.subscribe.metroID)) {
                    metroId = mySubscribeBackBean.data.subscribe.metroID.toInt()
                    subId = mySubscribeBackBean.data.subscribe.metroSiteID
                }
                val mapHouseRequestBean = MapHouseRequestBean(
                        mySubscribeBackBean.data.subscribe.subscribeType,
                        0,
                        mySubscribeBackBean.data.subscribe.latitude,
                        mySubscribeBackBean.data.subscribe.longitude,
                        id,
                        metroId,
                        mySubscribeBackBean.data.subscribe.metroName,
                        mySubscribeBackBean.data.subscribe.priceMin,
                        mySubscribeBackBean.data.subscribe.priceMax,
                        0,
                        0,
                        mySubscribeBackBean.data.subscribe.countFS,
                        1,
                        subId,
                        mySubscribeBackBean.data.subscribe.cityID)
                val bundle = Bundle()
                bundle.putSerializable("MapHouseRequestBean", mapHouseRequestBean)
                SPUtils.getInstance().getString("city_name", "武汉")
                // Adding the fragment commits the transaction begun in initVariables.
                if (null != mapHouseFragment) {
                    mapHouseFragment!!.arguments = bundle
                    fragmentTransaction.add(R.id.container, mapHouseFragment!!).commitAllowingStateLoss()
                }
                //endregion

                // region 意向房源推荐-详情信息
                var areaMax = 0
                var areaMin = 0
                var priceMax = 0
                var priceMin = 0
                var area = ""
                var subway = ""
                var subwayStation = ""
                var tradingArea = ""
                var priceS = ""
                var shi1 = ""
                area = mySubscribeBackBean.data.subscribe.areaName
                subway = mySubscribeBackBean.data.subscribe.metroName
                subwayStation = mySubscribeBackBean.data.subscribe.metroSiteName
                tradingArea = mySubscribeBackBean.data.subscribe.shangQuanName
                areaMax = mySubscribeBackBean.data.subscribe.areaMax
                areaMin = mySubscribeBackBean.data.subscribe.areaMin
                priceMax = mySubscribeBackBean.data.subscribe.priceMax
                priceMin = mySubscribeBackBean.data.subscribe.priceMin
                shi1 = mySubscribeBackBean.data.subscribe.countFS
                if (mySubscribeBackBean.data.subscribe.subscribeType == 2) {
                    findViewById<TextView>(R.id.blackTitleTv).text = "意向房源推荐(买房)"
                    findViewById<TextView>(R.id.typeTv).text = "（买房）"
                    findViewById<TextView>(R.id.priceTitleTv).text = "购房预算"
                    findViewById<TextView>(R.id.distributionTv).text = "意向二手房分布"
                    priceS = "万"
                } else if (mySubscribeBackBean.data.subscribe.subscribeType == 3) {
                    findViewById<TextView>(R.id.blackTitleTv).text = "意向房源推荐(租房)"
                    priceS = "元/月"
                    findViewById<TextView>(R.id.typeTv).text = "（租房）"
                    findViewById<TextView>(R.id.priceTitleTv).text = "租房预算"
                    findViewById<TextView>(R.id.distributionTv).text = "意向租房分布"
                }

                // Examples for buying: min 100 and max 0 gives "100万 以上", min 0 and max 200 gives
                // "200万 以下", 100 and 200 gives "100-200万", and both 0 gives "不限".
                if (priceMax == 0 && priceMin == 0) findViewById<TextView>(R.id.priceTv).text = "不限" else if (priceMax == 0 && priceMin != 0) findViewById<TextView>(R.id.priceTv).text = priceMin.toString() + priceS + " 以上" else {
                    if (priceMin == 0 && priceMax != 0) findViewById<TextView>(R.id.priceTv).text = priceMax.toString() + priceS + " 以下" else findViewById<TextView>(R.id.priceTv).text = priceMin.toString() + "-" + priceMax + priceS
                }
                // Same four cases for size, in ㎡: 0 and 0 gives "不限", a min only gives "N㎡以上", a
                // max only gives "N㎡以下".
                if (areaMax == 0 && areaMin == 0) findViewById<TextView>(R.id.areaTv).text = "不限" else if (areaMax == 0 && areaMin != 0) findViewById<TextView>(R.id.areaTv).text = areaMin.toString() + "㎡以上" else {
                    if (areaMin == 0 && areaMax != 0) findViewById<TextView>(R.id.areaTv).text = areaMax.toString() + "㎡以下" else findViewById<TextView>(R.id.areaTv).text = areaMin.toString() + "-" + areaMax + "㎡"
                }
                // Without an area name, metro line and station names stand in for area and trading
                // area; with neither, both texts are blank.
                if (!StringUtils.isEmpty(area)) {
                    findViewById<TextView>(R.id.sqTitleTv).text = "商圈"
                } else if (!StringUtils.isEmpty(subway)) {
                    findViewById<TextView>(R.id.sqTitleTv).text = "地铁站"
                    area = subway
                    tradingArea = subwayStation
                } else {
                    area = ""
                    tradingArea = ""
                }
                if (mySubscribeBackBean.data.subscribe.subscribeType == 2) {
                    findViewById<TextView>(R.id.titlePriceTv).text = "均价"
                    findViewById<TextView>(R.id.titleNumTV).text = "在售套数"
                } else {
                    findViewById<TextView>(R.id.titlePriceTv).text = "租金"
                    findViewById<TextView>(R.id.titleNumTV).text = "在租套数"
                }
                //region 区域商圈
                if (StringUtils.isEmpty(tradingArea)) findViewById<TextView>(R.id.qyTv).text = area + "(不限)" else findViewById<TextView>(R.id.qyTv).text = area + "(" + tradingArea.replace("/", ",") + ")"
                findViewById<TextView>(R.id.conditionTv).text = "(" + area + ")"
                //region 户型筛选
                val split = shi1.split(",")
                val shiList = ArrayList(split)
                shiList.sort()
                val builder = SpanText.of("")
                for (i in shiList.indices) {
                    if (shiList[i] == "6") {
                        builder.append("5室以上")
                    }
                    else {
                        if (i == shiList.size - 1) {
                            builder.append(shiList[i] + "室")
                        } else builder.append(shiList[i] + "室/")
                    }
                }
                findViewById<TextView>(R.id.housetypeTv).text = builder.build()
                // The new-house carousel appears only for buying, and only with at least two
                // houses.
                if (mySubscribeBackBean.data.subscribe.subscribeType == 2) {
                    if (mySubscribeBackBean.data.newHouseList != null && mySubscribeBackBean.data.newHouseList.size >= 2) {
                        findViewById<RelativeLayout>(R.id.nhLayout).visibility = View.VISIBLE
                        newHouseInfiniteAdapter.setNewData(mySubscribeBackBean.data.newHouseList)
                        newHouseAdapter!!.notifyDataSetChanged()
                    }
                }
                //endregion
            }
            //同小区看看
            if (mySubscribeBackBean.data.buildingList != null && mySubscribeBackBean.data.buildingList.size > 0) {
                findViewById<RelativeLayout>(R.id.communityLayout).visibility = View.VISIBLE
                communityAdapter.setNewData(mySubscribeBackBean.data.buildingList)
            }
            // 今日热搜
            todayTotalCount = mySubscribeBackBean.data.todayTotalCount
            if (mySubscribeBackBean.data.subscribe?.subscribeType == 2) {
                if (mySubscribeBackBean.data.todayEsfHouseList != null && mySubscribeBackBean.data.todayEsfHouseList.size > 0) {
                    findViewById<View>(R.id.today_house_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.todayHouseMoreRV).adapter = todayEsfAdapter
                    todayEsfAdapter.setNewData(mySubscribeBackBean.data.todayEsfHouseList)
                    findViewById<TextView>(R.id.todayHouseNumTV).text = "(" + mySubscribeBackBean.data.todayTotalCount + "套)"
                    return
                }
            }
            if (mySubscribeBackBean.data.subscribe?.subscribeType == 3) {
                if (mySubscribeBackBean.data.todayCzfHouseList != null && mySubscribeBackBean.data.todayCzfHouseList.size > 0) {
                    findViewById<View>(R.id.today_house_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.todayHouseMoreRV).adapter = todayCzfAdapter
                    todayCzfAdapter.setNewData(mySubscribeBackBean.data.todayCzfHouseList)
                    findViewById<TextView>(R.id.todayHouseNumTV).text = "(" + mySubscribeBackBean.data.todayTotalCount + "套)"
                    return
                }
            }
            findViewById<View>(R.id.today_house_layout).visibility = View.GONE
        }
    }

    /**
     * Page 1 decides which adapter subscriptionRv uses, with the rent list taking precedence, and
     * shows the title with pm.totalCount. Later pages append to whichever adapter is attached.
     */
    override fun onSubscribeHouseBack(bean: SubscribeHouseBackBean?) {
        //region 意向房源推荐ItemView显示与隐藏
        if (pageNumber == 1) {
            if (bean?.data == null) findViewById<RelativeLayout>(R.id.houseListRl).visibility = View.GONE else {
                findViewById<RelativeLayout>(R.id.houseListRl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.subscriptionTitleTv).text = "属于您的优选房源（" + bean.pm.totalCount + "套）"
                if (bean.data.czfList != null && bean.data.czfList.size > 0) {
                    findViewById<RelativeLayout>(R.id.houseListRl).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.subscriptionRv).apply {
                        adapter = czfHouseListAdapter
                    }
                    czfHouseListAdapter.setNewData(bean.data.czfList)
                } else if (bean.data.esfList != null && bean.data.esfList.size > 0) {
                    findViewById<RelativeLayout>(R.id.houseListRl).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.subscriptionRv).apply {
                        adapter = esfHouseListAdapter
                    }
                    esfHouseListAdapter.setNewData(bean.data.esfList)
                } else findViewById<RelativeLayout>(R.id.houseListRl).visibility = View.GONE
            }
            return
        }
        //endregion

        //region 加载更多
        if (bean?.data == null) {
            // A failed later page is reported to both adapters, because either may be the one
            // attached.
            czfHouseListAdapter.loadMoreFail()
            esfHouseListAdapter.loadMoreFail()
            return
        }

        if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == czfHouseListAdapter) {
            // A page of ten or more items calls loadMoreComplete so more can follow, while nine or
            // fewer calls loadMoreEnd. For example, 10 items keep loading on and 6 items end it.
            if (bean.data.czfList.size < 0 || 9 < bean.data.czfList.size) {
                czfHouseListAdapter.loadMoreComplete()
            } else {
                czfHouseListAdapter.loadMoreEnd()
            }
            czfHouseListAdapter.addData(bean.data.czfList)
        } else if (findViewById<RecyclerView>(R.id.subscriptionRv).adapter == esfHouseListAdapter) {
            if (bean.data.esfList.size < 0 || 9 < bean.data.esfList.size) {
                esfHouseListAdapter.loadMoreComplete()
            } else {
                esfHouseListAdapter.loadMoreEnd()
            }
            esfHouseListAdapter.addData(bean.data.esfList)
        }
        //endregion
    }

    override fun onHouseScreen(houseScreenBean: HouseScreenBean) {
        // Dismisses the dialog loadHouseLists showed and clears both flags. It then finishes
        // whichever jump was pending; with neither pending it only returns.
        tipDialog.dismiss()
        val intent = Intent()
        intent.putExtra("CityID", selectedCityId)
        if (tradingAreaPending) {
            tradingAreaPending = false
            jumpPending = false
            if (this.prepareListWithTradingArea(intent, selectedPosition)) return
        } else if (jumpPending) {
            jumpPending = false
            tradingAreaPending = false
            if (this.prepareMapSearch(intent)) return
        } else return
        JumpActivity(intent)
    }
}
