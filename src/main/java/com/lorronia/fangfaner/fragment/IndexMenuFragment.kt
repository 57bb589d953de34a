/*
 * Loads the home navigation menu from the server and draws each returned row as its own horizontal
 * list inside one shared scroll view. A successful response is cached in preferences under
 * "MenuJson", and either kind of error falls back to drawing that cached copy. After drawing, the
 * numeric navUrl codes found in the menu are written as boolean preference flags, which
 * `selectDefaultHouseType` then reads to keep the stored "HouseType" valid. A receiver reloads the
 * menu on city changes or a refresh request. A bottom indicator line follows horizontal scrolling
 * through the shared `scale` and `lineOffset`.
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
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.MainActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.list.CommunityListActivity
import com.lorronia.fangfaner.activity.list.JiangYuActivity
import com.lorronia.fangfaner.activity.list.RentHouseActivity
import com.lorronia.fangfaner.activity.list.SecondHouseActivity
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity
import com.lorronia.fangfaner.activity.message.MessageActivityThirdInfo
import com.lorronia.fangfaner.activity.personal.AssessmentActivity
import com.lorronia.fangfaner.activity.personal.CalculatorActivity
import com.lorronia.fangfaner.activity.personal.RentOutSellHouseActivity
import com.lorronia.fangfaner.activity.personal.SubscribeActivity
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity
import com.lorronia.fangfaner.adapter.nav.NavMenuAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.entity.NavMenuBackBean
import com.lorronia.fangfaner.entity.NewMenuBean
import com.lorronia.fangfaner.newhouse.activity.NewHouseActivity
import com.lorronia.fangfaner.querydeal.activity.QueryDealActivity
import com.lorronia.fangfaner.search.HouseTypeBean
import com.lorronia.fangfaner.store.activity.StorePageIndexActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.BottomLineView
import com.lorronia.fangfaner.view.HorizontalRecycleView
import com.lorronia.fangfaner.view.ObservableScrollView
import com.lorronia.fangfaner.view.ScrollListener
import com.zhouyou.http.exception.ApiException

/**
 * 描述：导航菜单
 */
class IndexMenuFragment : BaseFragment2() {

    /**
     * Root view built in `onCreateView`; it must be assigned before `renderMenu` runs, which holds
     * because `loadMenu` is first called after inflation.
     */
    lateinit var meunView: View

    /**
     * Container that gets one row view per menu row; `renderMenu` clears it each time.
     */
    lateinit var llMenu: LinearLayout

    /**
     * Indicator length in pixels, recomputed after layout as `scale` times the screen width; until
     * then it is 50.
     */
    var lineOffset: Float = 50f

    /**
     * Ratio of indicator width to menu content width, used to map scroll position to indicator
     * start; it stays 0 until the first layout pass.
     */
    var scale: Double = 0.0

    /**
     * Registered in `onCreateView` on the activity; any of the three listed actions triggers a
     * full reload.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            when (intent.action) {
                "SelectCity", "ChangeCity", "RefreshMenu" -> {
                    loadMenu()
                }
            }
        }
    }

    /**
     * Reads the flags `renderMenu` just wrote and builds the enabled house types in a fixed order:
     * second-hand (2), new (5), rent (3); the stored type defaults to 2.
     */
    private fun selectDefaultHouseType() {
        val selectHouseType = SPUtils.getInstance().getInt("HouseType", 2)
        val esf = SPUtils.getInstance().getBoolean("Esf")
        val czf = SPUtils.getInstance().getBoolean("Czf")
        val nh = SPUtils.getInstance().getBoolean("NH")
        val houseTypeList = ArrayList<HouseTypeBean>()
        if (esf) {
            houseTypeList.add(HouseTypeBean().apply {
                houseTypeName = "二手房"
                houseTypeId = 2
            })
        }
        if (nh) {
            houseTypeList.add(HouseTypeBean().apply {
                houseTypeName = "新房"
                houseTypeId = 5
            })
        }
        if (czf) {
            houseTypeList.add(HouseTypeBean().apply {
                houseTypeName = "租房"
                houseTypeId = 3
            })
        }
        // Stays 0 when no enabled type matches the stored one. Example: stored 2 with Esf false
        // and NH, Czf true gives list [5, 3], so 5 is stored and the keyword broadcast is sent.
        // With an empty list nothing is changed.
        var hasHouseType = 0
        for (i in 0 until houseTypeList.size) {
            if (houseTypeList[i].houseTypeId == selectHouseType) {
                hasHouseType = houseTypeList[i].houseTypeId
            }
        }
        // 当前选中的房源类型不在菜单中时，改用第一个可用类型
        if (hasHouseType <= 0 && houseTypeList.any()) {
            SPUtils.getInstance().put("HouseType", houseTypeList[0].houseTypeId)
            AppCommonUtils.sendBroadcastAction("RequestHotKeyWords", context)
        }
    }

    private fun loadMenu() {
        // Success caches the response before drawing, so the cache is replaced even if that
        // response later fails to parse; both error paths redraw the last cached JSON so the menu
        // still shows offline.
        HttpApi.getInstance().getAppNavMenu().execute(object : AppCallBack<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                SPUtils.getInstance().put("MenuJson", t)
                t?.let {
                    renderMenu(it)
                }
            }

            override fun onNetworkError(err: ApiException?) {
                super.onNetworkError(err)
                SPUtils.getInstance().getString("MenuJson")?.let {
                    renderMenu(it)
                }
            }

            override fun onCommonError(err: ApiException?) {
                super.onCommonError(err)
                SPUtils.getInstance().getString("MenuJson")?.let {
                    renderMenu(it)
                }
            }
        })
    }

    fun renderMenu(s: String) {
        // Clearing first keeps reloads from broadcasts from stacking duplicate rows.
        llMenu.removeAllViews()

        // If parsing yields null, the menu stays empty and no preference flags or broadcasts are
        // changed.
        val menuBacBean: NewMenuBean? = GsonUtils.toBean(s, NewMenuBean::class.java)

        if (menuBacBean != null) {
            // `navMenu` is a list of rows, each a list of items; `navCol` is how many items fit
            // across.
            val navMenuBackBean = menuBacBean.data.navMenu
            // Flattened copy of every item in all rows, used below to collect menu codes.
            val navMenunBack = ArrayList<NavMenuBackBean.DataBean.NavMenuBean>()
            var needScroller = false
            for (i in 0 until navMenuBackBean.size) {
                // Example: with navCol 5, a row of 7 items needs horizontal scrolling, so the
                // indicator is shown.
                if (navMenuBackBean[i].size > menuBacBean.data.navCol) {
                    needScroller = true
                }
                navMenunBack.addAll(navMenuBackBean[i])

                val nvRecycleView = HorizontalRecycleView(getMyActivity())
                // Row scrolling is switched off so the enclosing scroll view moves all rows
                // together and the indicator tracks one offset.
                nvRecycleView.layoutManager = object : LinearLayoutManager(getMyActivity(), LinearLayoutManager.HORIZONTAL, false) {

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
                val navMenuAdapter = NavMenuAdapter()
                nvRecycleView.adapter = navMenuAdapter
                navMenuAdapter.spanCount = menuBacBean.data.navCol
                navMenuAdapter.setNewData(navMenuBackBean[i])
                navMenuAdapter.setOnItemClickListener { adapter, view, position ->
                    val navUrl = navMenuAdapter.data[position].navUrl
                    if (!StringUtils.isEmpty(navUrl) && !SPUtils.getInstance().getBoolean(navUrl)) {
                        SPUtils.getInstance().put(navUrl, true)
                        navMenuAdapter.data[position].navIsHot = 0
                        navMenuAdapter.notifyItemChanged(position)
                    }

                    // Each code opens one screen; codes not listed here do nothing beyond the
                    // badge handling above.
                    when (navUrl) {
                        "1" -> {
                            // Price and other filters are reset so the list screen opens
                            // unfiltered.
                            AppCommonUtils.resetPriceFilter()
                            AppCommonUtils.resetMoreFilter()
                            JumpActivity(SecondHouseActivity::class.java)
                        }
                        "2" -> {
                            AppCommonUtils.resetPriceFilter()
                            AppCommonUtils.resetMoreFilter()
                            JumpActivity(RentHouseActivity::class.java)
                        }
                        "3" -> {
                            JumpActivity(NewHouseActivity::class.java)
                        }
                        "4" -> {
                            JumpActivity(CommunityListActivity::class.java)
                        }
                        "5" -> {
                            // Recommendations open only when both the subscribed flag is set and
                            // the user is logged in; otherwise the subscription screen opens.
                            if (SPUtils.getInstance().getBoolean("hasSubscribe") && AppCommonUtils.isLoggedIn()) {
                                JumpActivity(SubscriptionRecommendationActivity::class.java)
                            } else {
                                JumpActivity(SubscribeActivity::class.java)
                            }
                        }
                        "6" -> {
                            val it = Intent(context, RentOutSellHouseActivity::class.java)
                            it.putExtra("entrust_type", "sellhouse")
                            JumpActivity(it)
                        }
                        "7" -> {
                            JumpActivity(AssessmentActivity::class.java)
                        }
                        "8" -> {
                            JumpActivity(CalculatorActivity::class.java)
                        }
                        "9" -> {
                            val groupIntent = Intent(context, MessageActivityThirdInfo::class.java)
                            groupIntent.putExtra("GroupID", 1)
                            JumpActivity(groupIntent)
                        }
                        "10" -> {
                            JumpActivity(QueryDealActivity::class.java)
                        }
                        "11" -> {
                            val intentMapHouse = Intent()
                            intentMapHouse.setClass(getMyActivity(), NewMapHouseActivity::class.java)
                            // The cast requires the host activity to be `MainActivity`, and throws
                            // otherwise.
                            intentMapHouse.putExtra("BDLocation", (context as MainActivity).getLocation())
                            intentMapHouse.putExtra("isIndexs", true)
                            JumpActivity(intentMapHouse)
                        }
                        "12" -> {
                            JumpActivity(JiangYuActivity::class.java)
                        }
                        "13" -> {
                            JumpActivity(StorePageIndexActivity::class.java)
                        }
                    }
                }
                // Rows are stacked in the order the server returned them.
                llMenu.addView(nvRecycleView)
            }

            // 按可见宽度与内容宽度之比计算底部指示线的长度
            meunView.findViewById<BottomLineView>(R.id.blv).post {
                // Runs inside `post`, after layout, so the widths are real. Example: indicator 300
                // px, menu 1200 px gives scale 0.25; on a 1080 px screen `lineOffset` is 270.
                scale = meunView.findViewById<BottomLineView>(R.id.blv).width.toDouble() / meunView.findViewById<LinearLayout>(R.id.llMenu).width.toDouble()
                lineOffset = (scale * ScreenUtils.getScreenWidth()).toFloat()
                meunView.findViewById<BottomLineView>(R.id.blv).setRange(0f, lineOffset)
            }

            if (needScroller) {
                meunView.findViewById<BottomLineView>(R.id.blv).visibility = View.VISIBLE
            } else {
                meunView.findViewById<BottomLineView>(R.id.blv).visibility = View.GONE
            }

            // 收集数字菜单ID，跳过非数字项
            val menuIds = arrayListOf<Int>()
            for (index in 0 until navMenunBack.size) {

                // A non-numeric navUrl is skipped and later numeric entries are still collected. For
                // "1", "web", "3" this gives [1, 3].
                try {
                    // Parsed here only to test the value; it is parsed again when added.
                    navMenunBack[index].navUrl.toInt()
                } catch (e: NumberFormatException) {
                    continue
                }
                menuIds.add(navMenunBack[index].navUrl.toInt())

            }

            // Each flag is rewritten on every render, so a code dropped from the menu turns its
            // flag off: 13 IsShowOffice, 12 IsShowJRoom, 1 Esf, 4 XQ, 2 Czf, 3 NH.
            if (menuIds.contains(13)) {
                SPUtils.getInstance().put("IsShowOffice", true)
            } else {
                SPUtils.getInstance().put("IsShowOffice", false)

            }

            if (menuIds.contains(12)) {
                SPUtils.getInstance().put("IsShowJRoom", true)
            } else {
                SPUtils.getInstance().put("IsShowJRoom", false)

            }

            if (menuIds.contains(1)) {
                SPUtils.getInstance().put("Esf", true)
            } else {
                SPUtils.getInstance().put("Esf", false)
            }

            if (menuIds.contains(4)) {
                SPUtils.getInstance().put("XQ", true)
            } else {
                SPUtils.getInstance().put("XQ", false)
            }

            if (menuIds.contains(2)) {
                SPUtils.getInstance().put("Czf", true)
            } else {
                SPUtils.getInstance().put("Czf", false)
            }

            if (menuIds.contains(3)) {
                SPUtils.getInstance().put("NH", true)
            } else {
                SPUtils.getInstance().put("NH", false)
            }

            // Must run after the flags above, since it reads Esf, Czf and NH.
            selectDefaultHouseType()
            // Sent last, after the flags and house type are updated.
            AppCommonUtils.sendBroadcastAction("RecommendHouse", context)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        meunView = inflater.inflate(R.layout.fragment_index_menu, null)
        llMenu = meunView.findViewById(R.id.llMenu)

        // The request is asynchronous, so the menu is drawn later through the callback.
        loadMenu()

        val intentFilter = IntentFilter()
        intentFilter.addAction("SelectCity")
        intentFilter.addAction("ChangeCity")
        intentFilter.addAction("RefreshMenu")
        // `activity!!` throws if the fragment is not attached; this registration is paired with
        // the unregister in `onDestroy`.
        activity!!.registerReceiver(broadcastReceiver, intentFilter)

        meunView.findViewById<ObservableScrollView>(R.id.hlScrollView).setScrollViewListener(object : ScrollListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                // Indicator start follows the scroll offset. Example: scrollX 400 with scale 0.25
                // starts the line at 100, with length `lineOffset`.
                meunView.findViewById<BottomLineView>(R.id.blv).setRange((scrollView.scrollX.toDouble() * scale).toFloat(), lineOffset)
            }
        })

        return meunView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in `onCreateView` on the same activity.
        getMyActivity().unregisterReceiver(broadcastReceiver)
    }
}
