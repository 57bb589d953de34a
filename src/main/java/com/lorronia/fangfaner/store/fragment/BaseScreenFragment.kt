/*
 * Hosts the region, area and price filter panels inside a slide panel and merges their results
 * into one shared RequestHouseListInfo. Each child reports through the FilterChangeListener
 * methods. The handler copies only that child's fields, hides the panel and forwards the whole
 * request with an index (1 region, 2 area, 3 price). Call setLocationAndPriceParams before
 * bindParameterPresenter, because onHouseScreen reads those stored ids to preselect options once
 * the screen data arrives.
 */
package com.lorronia.fangfaner.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.callback.HouseScreenCallback
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.entity.HouseScreenBean.DataBean.RoomPriceBean
import com.lorronia.fangfaner.fragment.SlidePanelFragment
import com.lorronia.fangfaner.callback3.FilterChangeListener
import com.lorronia.fangfaner.request.RequestHouseListInfo
import com.lorronia.fangfaner.screen.HouseScreenRequest

class BaseScreenFragment : SlidePanelFragment(), HouseScreenCallback, FilterChangeListener {

    /**
     * Lateinit; must be assigned before any child reports, any hide or any onHouseScreen with sort
     * data.
     */
    lateinit var storeScreenCallBack: StoreScreenCallBack

    override fun onAreaSelected(requestInfo: RequestHouseListInfo, tittle: String) {
        // This callback carries the area choice, so only areaRangeId is copied and it is reported
        // as index 2.
        this.requestInfo.areaRangeId = requestInfo.areaRangeId
        hide()
        storeScreenCallBack.onFilterApplied(this.requestInfo, tittle, 2)
    }

    /**
     * Price results carry both total-price and unit-price ranges, so both are copied before
     * reporting as index 3.
     */
    override fun onPriceSelected(requestInfo: RequestHouseListInfo, tittle: String) {
        this.requestInfo.priceRangeId = requestInfo.priceRangeId
        this.requestInfo.unitPriceRangeId = requestInfo.unitPriceRangeId
        hide()
        storeScreenCallBack.onFilterApplied(this.requestInfo, tittle, 3)
    }

    /**
     * Every hide, including the ones triggered by a filter selection, also calls dismiss on the
     * outer callback.
     */
    override fun hide() {
        super.hide()
        storeScreenCallBack.dismiss()
    }

    /**
     * Only the price panel's selection is reverted on hide; region and area keep whatever was
     * toggled.
     */
    override fun onHidden() {
        //恢复原状态
        roomPriceFragment.restoreSelection()
    }

    override fun createPanelContent(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // All three panels share R.id.slidePanelContainer and start visible. onItemSelected later keeps only
        // one of them shown.
        childFragmentManager.beginTransaction()
            .add(R.id.slidePanelContainer, locationFragment)
            .add(R.id.slidePanelContainer, areaFragment)
            .add(R.id.slidePanelContainer, roomPriceFragment)
            .commit()
        // Children call screenCallBack when a preset id is applied in onHouseScreen, so this must
        // run before screen data arrives.
        locationFragment.screenCallBack = this
        areaFragment.screenCallBack = this
        roomPriceFragment.screenCallBack = this
    }

    /**
     * Implemented by the page that owns this panel; onFilterApplied's index tells which filter
     * changed.
     */
    interface StoreScreenCallBack {
        fun onSortApplied(sort: List<HouseScreenBean.DataBean.SortBean>)
        fun dismiss()
        fun onFilterApplied(requestInfo: RequestHouseListInfo, title: String, index: Int)
    }

    /**
     * Ids other than the three tabs commit an empty transaction; a tab whose fragment is not yet
     * added changes nothing.
     */
    override fun onItemSelected(itemId: Int) {
        val ft = childFragmentManager.beginTransaction()
        when (itemId) {
            R.id.llRegional -> {
                if (locationFragment.isAdded) {
                    ft.show(locationFragment)
                    ft.hide(areaFragment)
                    ft.hide(roomPriceFragment)
                }
            }
            R.id.llArea -> {
                if (areaFragment.isAdded) {
                    ft.show(areaFragment)
                    ft.hide(locationFragment)
                    ft.hide(roomPriceFragment)
                }
            }
            R.id.llPrice -> {
                if (roomPriceFragment.isAdded) {
                    ft.show(roomPriceFragment)
                    ft.hide(locationFragment)
                    ft.hide(areaFragment)
                }
            }
        }
        ft.commit()
    }

    /**
     * Preset ids held until screen data loads, then used to preselect options; zero means no
     * preset for area and price.
     */
    private var areaIdParam: Int = 0
    private var shangQuanIdParam: Int = 0
    private var areaRangeParam: Int = 0
    private var roomPriceParam: Int = 0

    private var locationFragment = RegionFilterFragment()
    private var areaFragment = AreaFilterFragment()


    private var roomPriceFragment = PriceFilterFragment()

    /**
     * Accumulates all filter fields across selections, so a later area choice keeps an earlier
     * region choice.
     */
    private var requestInfo = RequestHouseListInfo()


    fun setLocationAndPriceParams(
        buildingCode: Int,
        areaIdParam: Int,
        shangQuanIdParam: Int,
        areaRange: Int,
        roomPrice: Int
    ) {
        this.areaIdParam = areaIdParam
        this.shangQuanIdParam = shangQuanIdParam
        this.areaRangeParam = areaRange
        this.roomPriceParam = roomPrice
    }


    /**
     * Registers this fragment as the listener before requesting, so the response reaches
     * onHouseScreen.
     */
    fun bindParameterPresenter(parameterPresenter: HouseScreenRequest) {
        parameterPresenter.listener = this
        parameterPresenter.requestScreen()
    }

    override fun onHouseScreen(bean: HouseScreenBean?) {
        //地区
        val location = bean?.data?.location
        if (location != null) {
            locationFragment.setRegionalData(location)
            locationFragment.restoreSelection(areaIdParam, shangQuanIdParam)
        }
        //大小、价格
        val roomPrice = bean?.data?.roomPrice
        val priceList = ArrayList<RoomPriceBean>()
        if (roomPrice != null) {
            for (i in roomPrice.indices) {
                val item = roomPrice[i]
                // The entry whose paramID is "AreaRangeID" feeds the area panel; every other
                // roomPrice entry is treated as a price option.
                if (item.paramID == "AreaRangeID") {
                    val areaData = item.data
                    areaFragment.setAreaItems(areaData)
                    areaFragment.selectAreaByParamId(areaRangeParam)
                } else {
                    priceList.add(item)
                }

            }
            // Runs only when roomPrice exists; preselection may immediately call onPriceSelected,
            // which hides the panel and reports.
            roomPriceFragment.setPriceDatas(priceList)
            roomPriceFragment.selectPriceRange(roomPriceParam)
        }

        //排序
        val sort = bean?.data?.sort
        if (sort != null) {
            storeScreenCallBack.onSortApplied(sort)
        }
    }

    /**
     * Copies all seven location fields, including coordinates and metro ids, so one region choice
     * replaces the previous one completely.
     */
    override fun onRegionSelected(requestInfo: RequestHouseListInfo, tittle: String) {
        this.requestInfo.radius = requestInfo.radius
        this.requestInfo.areaId = requestInfo.areaId
        this.requestInfo.shangQuanId = requestInfo.shangQuanId
        this.requestInfo.metroSiteId = requestInfo.metroSiteId
        this.requestInfo.metroId = requestInfo.metroId
        this.requestInfo.latitude = requestInfo.latitude
        this.requestInfo.longitude = requestInfo.longitude
        hide()
        storeScreenCallBack.onFilterApplied(this.requestInfo, tittle, 1)
    }
}
