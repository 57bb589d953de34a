/*
 * Abstract base activity for a map screen that shows housing results as markers on a Baidu map and
 * coordinates a filter panel, three house-type tabs and a broadcast receiver. Filter changes reach
 * it two ways: the screenFragment callback onListFiltered, or a broadcast with the updateList
 * action. Both paths set the four change flags, clear the map and call applyPendingRefresh, which
 * decides whether to hand off to the subclass's loadHouseType. Tab clicks update houseType,
 * restyle the tabs and call the subclass loaders. The marker helpers build bitmap icons from
 * inflated bubble layouts, record what they drew in overlays and newHouseBeans, and report a
 * visible-result count in a snackbar.
 */
package com.lorronia.fangfaner.activity.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.androidadvance.topsnackbar.TSnackbar
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.R
import com.daasuu.bl.BubbleLayout
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.lorronia.fangfaner.R.id
import com.lorronia.fangfaner.R.layout
import com.lorronia.fangfaner.activity.list.BaseScreenActivity
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.entity.MapHouseBean
import com.lorronia.fangfaner.entity.MetroFindHouseBean
import com.lorronia.fangfaner.entity.NHMapDataBean
import com.lorronia.fangfaner.entity.NewHouseMapBean
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest
import com.lorronia.fangfaner.search.SearchKotlinActivity

import java.text.MessageFormat
import java.util.ArrayList
import java.util.Collections

import kotlin.jvm.JvmField

abstract class MapScreenActivity : BaseScreenActivity(), NewHouseListRequestCallBack {
    /**
     * When true, showSnackbar first calls onSearchTextChanged with searchText.
     */
    var searchAreaSet = false
    /**
     * While true, every tab click is refused with a toast and the current tab stays selected.
     */
    var drawingCircle = false
    /**
     * Top pixel bound used by isPointVisible; set in initData from the y200 dimension, so points
     * above it count as off screen.
     */
    private var minScreenY = 0
    /**
     * The four change flags are only ever raised, by OR-ing, in the receiver and in
     * onListFiltered. The non-reset branch of applyPendingRefresh reloads only once all four are
     * true, and lowers them in the same step.
     */
    var locationChanged = false
    var priceChanged = false
    var moreChanged = false
    var nhPriceChanged = false
    /**
     * Raised by every tab click. It makes the next reset-pending applyPendingRefresh use the
     * all-four-flags rule instead of reloading unconditionally.
     */
    var refreshSuppressed = false
    /**
     * Copied into listRequest on every onListFiltered call.
     */
    var metroId: Long = 0
    var metroSiteId: Long = 0
    var pageNumber = 0
    var pageSize = 0
    /**
     * Mirrors houseType after initData and tab clicks; a click on the tab already held here is
     * ignored.
     */
    var selectedTab = 0
    /**
     * Per updateTabStyle, 2 selects tvOldHouse, 3 selects tvRentHouse and 5 selects tvNewHouse;
     * initData may replace the default 2.
     */
    private var houseType = 2
    @JvmField
    var latLngs: MutableList<LatLng> = ArrayList()
    var baiduMap: BaiduMap? = null
    /**
     * Cluster markers added by addOverlaysForBeans; showNewHouseMarkers removes each from the map
     * and then empties the list.
     */
    val overlays: MutableList<Overlay> = ArrayList()
    val houseBeans: MutableList<MapHouseBean.DataBean> = ArrayList()
    /**
     * New-house entries already drawn, each holding its Marker. showNewHouseMarkers matches
     * incoming ids against it to avoid drawing duplicates.
     */
    val newHouseBeans: MutableList<NHMapDataBean> = ArrayList()
    val markers: MutableList<Marker> = ArrayList()
    var searchText = ""
    /**
     * Set only by onReset. It switches applyPendingRefresh into its reset branch and is cleared
     * once that branch runs.
     */
    private var refreshPending = false
    /**
     * Reacts only to the updateList action when the SourceType extra is 3; a missing extra reads
     * as 1 and is ignored. nhPriceChanged is always raised here, while the other flags are only
     * OR-ed from the extras, so a flag that is already true stays true.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val sourceType = intent.getIntExtra("SourceType", 1)
            val screenType = intent.getStringExtra("ScreenType")
            val title = intent.getStringExtra("tittle")
            if ("com.zfw.jijia.updateList" == intent.action && sourceType == 3) {
                nhPriceChanged = true
                if (!locationChanged) {
                    locationChanged = intent.getBooleanExtra("isLocation", false)
                }
                if (!priceChanged) {
                    priceChanged = intent.getBooleanExtra("isPriceType", false)
                }
                if (!moreChanged) {
                    moreChanged = intent.getBooleanExtra("isMore", false)
                }
                // The panel is hidden and the map cleared before the label update and the refresh
                // decision, so any reload draws onto an empty map.
                screenFragment.hide()
                clearMarkers()
                // Only the Price and SortOrMore screen types change a label; any other value
                // leaves the labels untouched but still triggers the refresh check.
                if (StringUtils.equals(screenType, "Price")) {
                    setHouseTypeText(title)
                } else if (StringUtils.equals(screenType, "SortOrMore")) {
                    setMoreText(title)
                }
                applyPendingRefresh()
            }
        }
    }
    val alpha = 0.95f
    var listRequest = NewHouseListRequest()
        private set

    private fun selectHouseTab(type: Int) {
        houseType = type
        updateTabStyle(type)
    }

    /**
     * For 2, 3 or 5, sets the chosen tab to the x36 size in bold and the other two to x30 regular,
     * and shows only the chosen tab's underline. It then calls onSecondaryTabSelected for 2 and 3,
     * or onNewHouseTabSelected for 5. Any other value changes nothing and calls no hook.
     */
    private fun updateTabStyle(type: Int) {
        when (type) {
            2 -> {
                val oldTab = findViewById<TextView>(id.tvOldHouse)
                oldTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x36).toFloat())
                oldTab.typeface = Typeface.DEFAULT_BOLD
                findViewById<View>(id.oldLine).visibility = View.VISIBLE
                findViewById<View>(id.rentLine).visibility = View.GONE
                findViewById<View>(id.nhLine).visibility = View.GONE

                val rentTab = findViewById<TextView>(id.tvRentHouse)
                rentTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                val nhTab = findViewById<TextView>(id.tvNewHouse)
                nhTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                rentTab.typeface = Typeface.DEFAULT
                nhTab.typeface = Typeface.DEFAULT
                onSecondaryTabSelected()
            }
            3 -> {
                val rentTab = findViewById<TextView>(id.tvRentHouse)
                rentTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x36).toFloat())
                rentTab.typeface = Typeface.DEFAULT_BOLD
                findViewById<View>(id.rentLine).visibility = View.VISIBLE
                findViewById<View>(id.oldLine).visibility = View.GONE
                findViewById<View>(id.nhLine).visibility = View.GONE

                val oldTab = findViewById<TextView>(id.tvOldHouse)
                oldTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                val nhTab = findViewById<TextView>(id.tvNewHouse)
                nhTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                oldTab.typeface = Typeface.DEFAULT
                nhTab.typeface = Typeface.DEFAULT
                onSecondaryTabSelected()
            }
            5 -> {
                val nhTab = findViewById<TextView>(id.tvNewHouse)
                nhTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x36).toFloat())
                nhTab.typeface = Typeface.DEFAULT_BOLD
                findViewById<View>(id.nhLine).visibility = View.VISIBLE
                findViewById<View>(id.oldLine).visibility = View.GONE
                findViewById<View>(id.rentLine).visibility = View.GONE

                val oldTab = findViewById<TextView>(id.tvOldHouse)
                oldTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                val rentTab = findViewById<TextView>(id.tvRentHouse)
                rentTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.x30).toFloat())

                oldTab.typeface = Typeface.DEFAULT
                rentTab.typeface = Typeface.DEFAULT
                onNewHouseTabSelected()
            }
        }
    }

    /**
     * Hides each tab whose SP flag is false and never re-shows one, then restyles for the current
     * houseType.
     */
    private fun applyTabVisibility() {
        val allowEsf = SPUtils.getInstance().getBoolean("Esf")
        val allowCzf = SPUtils.getInstance().getBoolean("Czf")
        val allowNH = SPUtils.getInstance().getBoolean("NH")
        if (!allowEsf) {
            findViewById<TextView>(id.tvOldHouse).visibility = View.GONE
        }
        if (!allowCzf) {
            findViewById<TextView>(id.tvRentHouse).visibility = View.GONE
        }
        if (!allowNH) {
            findViewById<TextView>(id.tvNewHouse).visibility = View.GONE
        }
        updateTabStyle(houseType)
    }

    public override fun getHouseType(): Int {
        return houseType
    }

    /**
     * Empties both bean lists and removes all overlays from the map. The overlays list itself
     * keeps its entries.
     */
    fun clearMarkers() {
        houseBeans.clear()
        newHouseBeans.clear()
        if (baiduMap != null) {
            baiduMap!!.clear()
        }
    }

    /**
     * Frames every point in latLngs. The diagonal of their bounding box, in metres, picks a zoom
     * from the span table: the first span larger than the distance, found at index i, gives zoom
     * 24 - i, with anything at 14 or below becoming 14. For example, 1500 m matches 2000 at index
     * 7, giving zoom 17; 8000 m matches 10000 at index 9, giving zoom 15; 30000 m matches 50000 at
     * index 12, which is clamped to 14. A distance of 2000000 m or more matches nothing, so the
     * zoom is left unchanged.
     */
    fun zoomToFitPoints() {
        showScreenViews(View.GONE)
        val latList = ArrayList<Double>()
        val lonList = ArrayList<Double>()
        for (i in latLngs.indices) {
            val lat = latLngs[i].latitude
            val lon = latLngs[i].longitude
            latList.add(lat)
            lonList.add(lon)
        }
        val maxLat = Collections.max(latList)
        val minLat = Collections.min(latList)
        val maxLon = Collections.max(lonList)
        val minLon = Collections.min(lonList)
        val distance = DistanceUtil.getDistance(LatLng(minLat, minLon), LatLng(maxLat, maxLon))
        val spanList = intArrayOf(10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000)
        for (i in spanList.indices) {
            if (spanList[i] - distance > 0) {
                var zoom = (18 - i + 6).toFloat()
                if (zoom < 14.1f) {
                    zoom = 14f
                }
                if (baiduMap != null) {
                    baiduMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(zoom).build()))
                }
                break
            }
        }
        val centerLat = (maxLat + minLat) / 2
        val centerLon = (maxLon + minLon) / 2
        val centerLatLng = LatLng(centerLat, centerLon)
        // After zooming, the map pans to the box centre over 500 ms. The subclass then receives
        // that centre and the diagonal as a circle search.
        val update = MapStatusUpdateFactory.newLatLng(centerLatLng)
        if (baiduMap != null) {
            baiduMap!!.animateMapStatus(update, 500)
        }
        onCircleSearched(centerLatLng, distance)
    }

    override fun getSearchRequest(): NewHouseListRequest? {
        return null
    }

    /**
     * Without a pending reset, it reloads only when all four flags are true, then lowers them;
     * otherwise flags keep accumulating. After onReset, a tab click since then makes the same
     * all-four test apply and clears the suppression either way. With no such click, it reloads at
     * once and leaves the flags as they are. For example, onReset followed by a filter raising
     * only locationChanged reloads immediately, unless a tab was clicked in between.
     */
    fun applyPendingRefresh() {
        if (!refreshPending) {
            if (locationChanged && priceChanged && moreChanged && nhPriceChanged) {
                locationChanged = false
                priceChanged = false
                moreChanged = false
                nhPriceChanged = false
                loadHouseType(houseType)
            }
            return
        }
        if (refreshSuppressed) {
            if (locationChanged && priceChanged && moreChanged && nhPriceChanged) {
                locationChanged = false
                priceChanged = false
                moreChanged = false
                nhPriceChanged = false
                loadHouseType(houseType)
            }
            refreshSuppressed = false
        } else {
            loadHouseType(houseType)
        }
        refreshPending = false
    }

    abstract fun refreshData()
    abstract fun loadListData()
    /**
     * Only marks the reset; the reload decision waits for the next applyPendingRefresh.
     */
    override fun onReset() {
        refreshPending = true
    }

    override fun onScreenReset() {
        refreshData()
    }

    abstract fun onCircleSearched(center: LatLng, distance: Double)
    /**
     * Passed to applyScreenType on every tab click.
     */
    public override fun getListMode(): Int {
        return 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout id has to be set before super.onCreate, which is where the base class uses
        // it.
        setSuperLayoutId(layout.activity_map_screen)
        super.onCreate(savedInstanceState)
        // 动态注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zfw.jijia.updateList")

        // 注册
        registerReceiver(updateReceiver, intentFilter)
        // Routes filter results from the panel into onListFiltered.
        screenFragment.setRequestListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁广播
        unregisterReceiver(updateReceiver)
    }

    abstract fun onSearchTextChanged(text: String)
    open fun onSecondaryTabSelected() {}
    open fun onNewHouseTabSelected() {}
    abstract fun onMapSpanChanged(spanChanged: Float, mapLevel: Float)
    abstract fun loadNewHouses()
    abstract fun loadHouseType(houseType: Int)
    /**
     * Removes the cluster overlays, then drops from the caller's list, which is mutated, every
     * entry whose id is already in newHouseBeans. Each remaining entry is drawn as a marker and
     * recorded in newHouseBeans together with its Marker.
     */
    fun showNewHouseMarkers(houseBeans: MutableList<NewHouseMapBean.DataBean>) {
        for (i in overlays.indices) {
            overlays[i].remove()
        }
        overlays.clear()
        // Iterating in reverse lets removeAt run without shifting entries that have not been
        // visited yet.
        for (i in houseBeans.indices.reversed()) {
            for (j in newHouseBeans.indices) {
                if (newHouseBeans[j].id == houseBeans[i].id) {
                    houseBeans.removeAt(i)
                    break
                }
            }
        }
        // One view is inflated and reused: its texts are rewritten for each entry, and fromView
        // captures a bitmap before the next entry overwrites them.
        val newView = LayoutInflater.from(this).inflate(
            layout.bl_inlay_arrow_rectangle_bottom,
            null
        )
        val nameText = newView.findViewById<TextView>(id.tv1)
        val priceText = newView.findViewById<TextView>(id.tv2)
        val bubbleLayout = newView.findViewById<BubbleLayout>(id.bubbleLayout)
        for (j in houseBeans.indices) {
            // The first entry with no newHouseModel stops the whole loop; entries drawn before it
            // stay on the map.
            if (houseBeans[j].newHouseModel == null) return
            priceText.text = addStrs(houseBeans[j].newHouseModel!!.avgPriceStr, houseBeans[j].newHouseModel!!.avgPriceUnit)
            var title = houseBeans[j].name
            // Names longer than 10 characters are cut; a 12-character name shows its first 10
            // characters plus "...".
            if (title.length > 10) {
                title = title.substring(0, 10) + "..."
            }
            nameText.text = title
            bubbleLayout.setBubbleColor(resources.getColor(com.luck.picture.lib.R.color.white))
            val bundle = Bundle()
            // Layout id 5 and the entry id travel with the marker in extraInfo, so click handlers
            // can tell which kind of marker and which record was tapped.
            bundle.putInt("layoutid", 5)
            bundle.putInt("mapCode", houseBeans[j].id)
            // 位置，覆盖物用到
            val ooB =
                MarkerOptions().position(LatLng(houseBeans[j].latitude, houseBeans[j].longitude))
                    .icon(BitmapDescriptorFactory.fromView(newView)).alpha(alpha).extraInfo(bundle)
                    .title(houseBeans[j].name)
            val item = NHMapDataBean()
            item.name = houseBeans[j].name
            item.latitude = houseBeans[j].latitude
            item.longitude = houseBeans[j].longitude
            item.count = houseBeans[j].count
            item.id = houseBeans[j].id
            item.searchType = houseBeans[j].searchType
            item.newHouseModel = houseBeans[j].newHouseModel
            item.agentInfo = houseBeans[j].agentInfo

            item.marker = baiduMap?.addOverlay(ooB) as Marker
            newHouseBeans.add(item)
        }
    }

    /**
     * Replaces listRequest with the panel's request, then overrides its metro fields: metroId from
     * this activity and a site id of 0. Each change flag is OR-ed from the request, the matching
     * label is set for resultType 1, 2 or 3, and the map is cleared before the refresh decision
     * and before the panel is hidden.
     */
    override fun onListFiltered(
        newHouseListRequest: NewHouseListRequest,
        resultType: Int,
        resultString: String?
    ) {
        listRequest = newHouseListRequest
        listRequest.setMetroID(metroId)
        listRequest.setMetroSiteID(0L)
        if (!locationChanged) {
            locationChanged = newHouseListRequest.isLocation()
        }
        if (!priceChanged) {
            priceChanged = newHouseListRequest.isPriceType()
        }
        if (!moreChanged) {
            moreChanged = newHouseListRequest.isMore()
        }
        if (!nhPriceChanged) {
            nhPriceChanged = newHouseListRequest.isNhPrice()
        }
        when (resultType) {
            1 -> setLocationText(resultString)
            2 -> setHouseTypeText(resultString)
            3 -> setMoreText(resultString)
        }
        clearMarkers()
        applyPendingRefresh()
        screenFragment.hide()
    }

    /**
     * Builds the list of allowed tabs, in the order 2, 5, 3, from the SP flags. If none are
     * allowed it returns before any click listener is attached. The entry type from the HouseType
     * extra, 2 by default, is kept if it is allowed; otherwise the first allowed type is used. For
     * example, an extra of 3 with only NH true gives [5], so houseType becomes 5.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(id.ll_location).visibility = View.GONE
        filterIcon.visibility = View.GONE
        minScreenY = resources.getDimensionPixelSize(R.dimen.y200)
        val enterType = intent.getIntExtra("HouseType", 2)
        val showOld = SPUtils.getInstance().getBoolean("Esf")
        val showRent = SPUtils.getInstance().getBoolean("Czf")
        val showNew = SPUtils.getInstance().getBoolean("NH")
        val tabTypes = ArrayList<Int>()
        if (showOld) {
            tabTypes.add(2)
        }
        if (showNew) {
            tabTypes.add(5)
        }
        if (showRent) {
            tabTypes.add(3)
        }
        if (tabTypes.size <= 0) return
        houseType = if (tabTypes.contains(enterType)) enterType else tabTypes[0]
        selectedTab = houseType
        applyTabVisibility()
        // Each tab listener skips re-selection, blocks while a circle is being drawn, raises
        // refreshSuppressed and then restyles the tabs and reloads. The new-house tab also calls
        // loadNewHouses before loadListData.
        findViewById<TextView>(id.tvOldHouse).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (selectedTab == 2) return
                if (drawingCircle) {
                    ToastUtils.showShort("请先退出画圈找房")
                    return
                }
                selectedTab = 2
                refreshSuppressed = true
                selectHouseTab(2)
                applyScreenType(getListMode())
                loadListData()
            }
        })
        findViewById<TextView>(id.tvNewHouse).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (selectedTab == 5) return
                if (drawingCircle) {
                    ToastUtils.showShort("请先退出画圈找房")
                    return
                }
                selectedTab = 5
                refreshSuppressed = true
                selectHouseTab(5)
                applyScreenType(getListMode())
                loadNewHouses()
                loadListData()
            }
        })
        findViewById<TextView>(id.tvRentHouse).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (selectedTab == 3) return
                if (drawingCircle) {
                    ToastUtils.showShort("请先退出画圈找房")
                    return
                }
                selectedTab = 3
                refreshSuppressed = true
                selectHouseTab(3)
                applyScreenType(getListMode())
                loadListData()
            }
        })
        val ivBackPre = findViewById<ImageView>(id.ivSearchAction)
        // Any SearchKotlinActivity already in the stack is finished before a new one is started,
        // carrying the current house type and the isMap flag.
        ivBackPre.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ActivityUtils.isActivityExistsInStack(SearchKotlinActivity::class.java)) {
                    ActivityUtils.finishActivity(SearchKotlinActivity::class.java)
                }
                val intent = Intent(this@MapScreenActivity, SearchKotlinActivity::class.java)
                intent.putExtra("HouseType", getHouseType())
                intent.putExtra("isMap", true)
                JumpActivity(intent)
            }
        })
    }

    /**
     * The snackbar is built on the viewMapEmpty layout with the tmaincolor background and white
     * text at the y24 size, and shows for LENGTH_LONG.
     */
    fun showSnackbar(text: String) {
        if (searchAreaSet) {
            onSearchTextChanged(searchText)
        }
        val snackbar = TSnackbar.make(findViewById<CoordinatorLayout>(id.viewMapEmpty), text, TSnackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(resources.getColor(R.color.tmaincolor))
        val textView = snackbarView.findViewById<TextView>(com.qmuiteam.qmui.R.id.snackbar_text)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.y24).toFloat())
        textView.setTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * Returns false for any null input. Otherwise it projects the point to screen pixels and
     * accepts x from 0 to twice targetScreen.x, and y from minScreenY to twice targetScreen.y.
     * With a target at 540,960, for example, the accepted area is x 0–1080 and y minScreenY–1920.
     */
    fun isPointVisible(idata: BaiduMap?, latlng: LatLng?): Boolean {
        if (latlng == null) {
            return false
        }
        if (idata == null) {
            return false
        }
        if (idata.mapStatus == null) {
            return false
        }
        if (idata.projection == null) {
            return false
        }
        val status = idata.mapStatus
        val mapStatus = status?.targetScreen
        val projection = idata.projection //获取投影信息
        val pointOnView = projection?.toScreenLocation(latlng)
        return pointOnView!!.x >= 0 && pointOnView.x <= mapStatus!!.x * 2 && pointOnView.y >= minScreenY && pointOnView.y <= mapStatus.y * 2
    }

    /**
     * Inflates a fresh bubble view on each call. A null name becomes empty, and names longer than
     * 10 characters are cut as in showNewHouseMarkers. The title line puts the name first and the
     * price after it, because placeholder {1} appears before {0}. Selected icons use maincolor and
     * the rest colorCommon2, with white text in both cases.
     */
    fun createHouseMarkerIcon(
        item: MapHouseBean.DataBean,
        isSelected: Boolean
    ): BitmapDescriptor {
        val newView = LayoutInflater.from(this).inflate(
            layout.house_inlay_arrow_rectangle_bottom,
            null
        )
        val titleText = newView.findViewById<TextView>(id.tvHouseName)
        val countText = newView.findViewById<TextView>(id.tvHouseNum)
        val bubbleLayout = newView.findViewById<BubbleLayout>(id.houseBubbleLayout)
        countText.text = MessageFormat.format("({0}套)", item.houseCount)
        var title = item.name
        if (title == null) title = ""
        if (title.length > 10) {
            title = title.substring(0, 10) + "..."
        }
        titleText.text = MessageFormat.format("{1}  {0}", item.avgPriceStr, title)
        if (isSelected) {
            bubbleLayout.setBubbleColor(resources.getColor(R.color.maincolor))
        } else {
            bubbleLayout.setBubbleColor(resources.getColor(R.color.colorCommon2))
        }
        titleText.setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
        countText.setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
        return BitmapDescriptorFactory.fromView(newView)
    }

    /**
     * Same bubble layout as showNewHouseMarkers, built into a fresh view each call. newHouseModel
     * must be non-null, since both reads use !!.
     */
    fun createHouseMarkerIcon(
        item: NewHouseMapBean.DataBean,
        isSelected: Boolean
    ): BitmapDescriptor {
        val newView = LayoutInflater.from(this).inflate(
            layout.bl_inlay_arrow_rectangle_bottom,
            null
        )
        val nameText = newView.findViewById<TextView>(id.tv1)
        val priceText = newView.findViewById<TextView>(id.tv2)
        val bubbleLayout = newView.findViewById<BubbleLayout>(id.bubbleLayout)
        priceText.text = addStrs(
            item.newHouseModel!!.avgPriceStr.toString(),
            item.newHouseModel!!.avgPriceUnit
        )
        var title = item.name
        if (title.length > 10) {
            title = title.substring(0, 10) + "..."
        }
        nameText.text = title
        if (isSelected) {
            bubbleLayout.setBubbleColor(resources.getColor(R.color.maincolor))
        } else {
            bubbleLayout.setBubbleColor(resources.getColor(R.color.colorCommon2))
        }
        nameText.setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
        priceText.setTextColor(resources.getColor(com.luck.picture.lib.R.color.white))
        return BitmapDescriptorFactory.fromView(newView)
    }

    override fun getLayoutId(): Int {
        return layout.fragment_house_screen
    }

    /**
     * Builds two parallel lists in which data[i] holds the sub-entries of houses[i]. Index 0
     * always gets a single fixed-name placeholder with no id or coordinates. Every other index
     * copies the id, name and coordinates of its children.
     */
    public override fun onScreenLocations(screenLocations: ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean>) {
        val houses = ArrayList<MetroFindHouseBean>()
        val data = ArrayList<ArrayList<MetroFindHouseBean>>()
        for ((i, model) in screenLocations.withIndex()) {
            val obj = MetroFindHouseBean()
            obj.id = model.paramID
            obj.name = model.paramName
            houses.add(obj)
            val subLists = ArrayList<MetroFindHouseBean>()
            if (i == 0) {
                val district = MetroFindHouseBean()
                district.name = "不限"
                subLists.add(district)
            } else {
                for (j in screenLocations[i].data.indices) {
                    val subObj = MetroFindHouseBean()
                    subObj.id = screenLocations[i].data[j].paramID
                    subObj.name = screenLocations[i].data[j].paramName
                    subObj.lat = screenLocations[i].data[j].latitude
                    subObj.lon = screenLocations[i].data[j].longitude
                    subLists.add(subObj)
                }
            }
            data.add(subLists)
        }
        showMetroLists(houses, data)
    }

    abstract fun showMetroLists(houseBeans: List<MetroFindHouseBean>, item: ArrayList<ArrayList<MetroFindHouseBean>>)
    /**
     * Clears the map, then draws one cluster marker per bean, reusing a single inflated view that
     * fromView captures each time. Each marker is anchored at bottom centre and carries
     * searchLevel and the bean id in extraInfo. Counts are summed only for beans whose point is on
     * screen; for example, counts 12, 30 and 8 with only the first two visible give 42. A sum of 0
     * or less falls back to count. baiduMap must be non-null here.
     */
    fun addOverlaysForBeans(
        dismissViews: MutableList<NewHouseMapBean.DataBean>,
        searchLevel: Int,
        count: Int
    ) { // 追加的标注点
        clearMarkers()
        val newView = LayoutInflater.from(this).inflate(
            layout.cluster_inlay_arrow_rectangle_bottom,
            null
        )
        val areaText = newView.findViewById<TextView>(id.tvArea)
        val countText: TextView = newView.findViewById<QMUIFontFitTextView>(id.tvPrice)
        var searchCount = 0
        for (i in dismissViews.indices) {
            areaText.text = dismissViews[i].name
            countText.text = addStrs(dismissViews[i].count.toString(), "个")
            val bundle = Bundle()
            bundle.putInt("layoutid", searchLevel)
            bundle.putInt("mapCode", dismissViews[i].id)
            val latlng = LatLng(dismissViews[i].latitude, dismissViews[i].longitude)
            // 位置，覆盖物用到
            val option = MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromView(newView))
                .alpha(alpha)
                .anchor(0.5f, 1f)
                .title(dismissViews[i].name)
                .extraInfo(bundle)
            overlays.add(baiduMap!!.addOverlay(option))
            searchCount += if (isPointVisible(baiduMap, latlng)) {
                dismissViews[i].count
            } else {
                0
            }
        }
        if (searchCount <= 0) {
            searchCount = count
        }
        val text = addStrs("在您可视范围内找到", searchCount.toString(), "个楼盘")
        showSnackbar(text)
    }

}
