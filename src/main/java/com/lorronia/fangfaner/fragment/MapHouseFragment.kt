/*
 * Shows a non-interactive map of house listings and, when a metro name is given, draws that subway
 * line on it. onCreateView reads a MapHouseRequestBean from the arguments, sets up the map, and
 * then starts two independent flows. The first is a city POI search whose listener starts a
 * bus-line search for the first subway-line hit and draws it as an overlay. The second is a
 * presenter request whose result comes back through onMapHouseDetail, which fills the host
 * activity's list and adds one marker per area that has houses. The searches are destroyed in
 * onDestroy, and the MapView in onDestroyView.
 */
package com.lorronia.fangfaner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.overlayutil.BusLineOverlay
import com.baidu.mapapi.search.busline.BusLineResult
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity
import com.lorronia.fangfaner.callback.MapHouseActionCallback
import com.lorronia.fangfaner.entity.MapHouseBean
import com.lorronia.fangfaner.entity.MapHouseRequestBean
import com.lorronia.fangfaner.presenter.MapHousePresenter
import java.util.ArrayList
import java.util.HashMap

class MapHouseFragment : BaseFragment2(), MapHouseActionCallback {

    private lateinit var rootView: View

    /**
     * Taken from the fragment arguments in onCreateView and read again later when marker text is
     * chosen, so it must be set before any callback arrives.
     */
    lateinit var mapHouseRequestBean: MapHouseRequestBean

    /**
     * Assigned in initMap; moveCamera checks isInitialized before using it, but the overlay code
     * assumes it is already set.
     */
    lateinit var baiduMap: BaiduMap

    /**
     * Both option objects are mutated in place and passed again on every search, so the last city,
     * keyword or uid set remains in them.
     */
    private var poiCitySearchOption = PoiCitySearchOption()

    private var busLineSearchOption = BusLineSearchOption()

    private var poiSearch = PoiSearch.newInstance()

    private val busLineSearch = BusLineSearch.newInstance()

    /**
     * Replaced with a new overlay on each bus-line result, so only the latest one stays
     * referenced.
     */
    var busLineOverlay: BusLineOverlay? = null

    private var poiSearchListener =
        PoiSearchListener()

    /**
     * Emptied by clearCache when the view is destroyed.
     */
    private var cache: HashMap<*,*>?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(2131427578, container, false)

        // The argument must be present: a missing value fails the cast to the non-null type and
        // crashes view creation.
        mapHouseRequestBean = arguments?.getSerializable("MapHouseRequestBean") as MapHouseRequestBean

        // initMap must run first because it assigns baiduMap and registers the POI listener that
        // the search in loadMapData reports to.
        initMap()

        loadMapData()
        return rootView
    }

    /**
     * Only onGetPoiResult does any work; the indoor and detail callbacks are left empty.
     */
    private inner class PoiSearchListener : OnGetPoiSearchResultListener {
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {

        }

        override fun onGetPoiResult(result: PoiResult?) {
            // A failed or empty search ends silently, so no line is drawn and the map still shows
            // the markers.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return
            }
            for (info: PoiInfo in result.allPoi) {
                // The loop returns after the first SUBWAY_LINE entry. If the results are a
                // station, a line, then a second line, only the first line is searched.
                if (info.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                    // The city comes from the stored "city_name" preference, with a built-in
                    // default when none is saved. It should match the city used for the POI
                    // search.
                    busLineSearchOption.city(SPUtils.getInstance().getString("city_name",  "武汉"))
                    busLineSearchOption.uid(info.uid)
                    // The listener is set again on each matching result, so it replaces any
                    // earlier one on the shared busLineSearch.
                    busLineSearch.setOnGetBusLineSearchResultListener(object : OnGetBusLineSearchResultListener {
                        override fun onGetBusLineResult(result: BusLineResult?) {
                            busLineOverlay = BusLineOverlay(baiduMap)
                            busLineOverlay!!.setData(result)
                            busLineOverlay!!.addToMap()

                        }

                    })
                    busLineSearch.searchBusLine(busLineSearchOption)
                    // only the first subway line is searched
                    return
                }
            }
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {

        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
        }
    }

    override fun onDestroyView() {
        // The MapView is destroyed with the view. Without this step its map resources outlive the
        // fragment's view.
        rootView.findViewById<MapView>(R.id.mapViewFragment).onDestroy()
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        // The search objects are fragment fields, not view objects, so they are released only when
        // the fragment itself is destroyed.
        poiSearch.destroy()
        busLineSearch.destroy()
        super.onDestroy()
    }




    private fun initMap() {
        rootView.findViewById<MapView>(R.id.mapViewFragment).showZoomControls(false) //隐藏缩放控件
        rootView.findViewById<MapView>(R.id.mapViewFragment).showScaleControl(true) //显示比例尺
        baiduMap = rootView.findViewById<MapView>(R.id.mapViewFragment).map
        baiduMap.isMyLocationEnabled = true
        baiduMap.uiSettings.isCompassEnabled = false
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        // All gestures are turned off, so the user cannot pan or zoom; the camera moves only
        // through moveCamera.
        baiduMap.uiSettings.setAllGesturesEnabled(false)
        //定位图标
        val config = MyLocationConfiguration(
            MyLocationConfiguration.LocationMode.NORMAL,
            false, null
        )
        baiduMap.setMyLocationConfiguration(config)
        //地铁线路搜索监听
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener)
    }

    private fun loadMapData() {

        // The subway search runs only for a non-empty metroName. Otherwise no line overlay is
        // drawn.
        if (!StringUtils.isEmpty(mapHouseRequestBean.metroName)){
            poiCitySearchOption.city(SPUtils.getInstance().getString("city_name",  "武汉"))
            poiCitySearchOption.keyword(mapHouseRequestBean.metroName)
            poiSearch.searchInCity(poiCitySearchOption)
        }
        // The map first centres on the requested point at zoom 14. onMapHouseDetail may later move
        // it to the first marker.
        moveCamera(
            LatLng(
                mapHouseRequestBean.latitude,
                mapHouseRequestBean.longitude
            ), 14f
        )
        // The presenter reports back to this fragment through mapRequestCallBack, so the callback
        // must be set before requestMapHouse is called.
        val mapHousePresenter = MapHousePresenter()

        mapHousePresenter.mapRequestCallBack = this

        mapHousePresenter.requestMapHouse(mapHouseRequestBean)
    }

    //map 层级
    private fun moveCamera(mLatLng: LatLng, zoom: Float) { //改变地图zoom 以改变地图层级
        // Builds a single status with both target and zoom and animates to it over 300 ms.
        val status = MapStatus.Builder().target(mLatLng).zoom(zoom).build()
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
            status
        )
        if (::baiduMap.isInitialized) {
            baiduMap.animateMapStatus(mapStatusUpdate, 300)
        }
    }

    /**
     * The host activity is cast to SubscriptionRecommendationActivity for its layout, "more" view
     * and adapter, so this fragment relies on being hosted there.
     */
    override fun onMapHouseDetail(bean: MapHouseBean?) {
        bean?.let {
            if (bean.data != null) {
                it.data.let {
                    val mapHouseList = ArrayList<MapHouseBean.DataBean>()
                    // A null context means the fragment is detached. The result is dropped and
                    // nothing is touched.
                    if (context != null) {
                        if (it.isNotEmpty()) {
                            val magHouseLayout =
                                (activity as SubscriptionRecommendationActivity).findViewById<View>(R.id.subscription_map_layout)
                            magHouseLayout.visibility = View.VISIBLE

                            // With more than five areas, the adapter is capped at five and the
                            // "more" view is shown. For example, 8 areas show 5 rows plus "more",
                            // while exactly 5 areas hide "more".
                            if (it.size > 5) {
                                (activity as SubscriptionRecommendationActivity).mapTradingAreaAdapter.fixedItemCount = 5
                                val magHouseLayoutMoreView =
                                    (activity as SubscriptionRecommendationActivity).findViewById<RelativeLayout>(R.id.moreTv)
                                magHouseLayoutMoreView.visibility = View.VISIBLE
                            }else{
                                val magHouseLayoutMoreView =
                                    (activity as SubscriptionRecommendationActivity).findViewById<RelativeLayout>(R.id.moreTv)
                                magHouseLayoutMoreView.visibility = View.GONE
                            }

                            (activity as SubscriptionRecommendationActivity).mapTradingAreaAdapter.setNewData(it)

                            // Only areas with houseCount above zero get copied for markers, while
                            // the adapter above receives every area. For [A:3, B:0, C:7], the list
                            // shows all three but the map gets markers for A and C.
                            for (i in 0 until it.size) {
                                if (it[i].houseCount > 0) {
                                    val mapHouseData = MapHouseBean.DataBean()
                                    mapHouseData.avgPriceStr=(it[i].avgPriceStr)
                                    mapHouseData.code=(it[i].code)
                                    mapHouseData.name=(it[i].name)
                                    mapHouseData.longitude=(it[i].longitude)
                                    mapHouseData.latitude=(it[i].latitude)
                                    mapHouseData.avgPrice=(it[i].avgPrice)
                                    mapHouseData.unit=(it[i].unit)
                                    mapHouseData.houseCount=(it[i].houseCount)
                                    mapHouseData.isIsShowBildingName=(it[i].isIsShowBildingName)
                                    mapHouseList.add(mapHouseData)
                                }
                            }
                            // One marker view is inflated and reused. Its text is set for each
                            // entry before fromView builds that marker's icon, so each icon shows
                            // its own area.
                            val markerView = LayoutInflater.from(context)
                                .inflate(R.layout.map_house_maker_item_view, null)
                            val title = markerView.findViewById<TextView>(R.id.titleTv)
                            val priceTv = markerView.findViewById<QMUIFontFitTextView>(R.id.priceTv)
                            for (i in 0 until mapHouseList.size) {
                                title.text = mapHouseList[i].name
                                // For houseType 2 the price string is shown. Any other type shows
                                // the house count joined with a suffix by addStr, so a count of 12
                                // becomes "12" followed by that suffix.
                                if (mapHouseRequestBean.houseType==2) {
                                    priceTv.text = mapHouseList[i].avgPriceStr
                                } else {
                                    priceTv.text = BaseAndroidUntils.addStr(mapHouseList[i].houseCount.toString(), "套")
                                }
                                val latLng = LatLng(
                                    mapHouseList[i].latitude,
                                    mapHouseList[i].longitude
                                )
                                val options = MarkerOptions().position(latLng)
                                    .icon(BitmapDescriptorFactory.fromView(markerView)).alpha(0.9f)
                                    .title(mapHouseList[i].name)
                                baiduMap.addOverlay(options)
                            }
                            // The camera moves to the first kept area. If every area had zero
                            // houses, it stays on the requested point.
                            if (mapHouseList.size > 0) {
                                moveCamera(
                                    LatLng(
                                        mapHouseList[0].latitude,
                                        mapHouseList[0].longitude
                                    ), 14f
                                )
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Safe to call when cache is null because of the safe call.
     */
    fun clearCache(){
        cache?.clear()
    }
}
