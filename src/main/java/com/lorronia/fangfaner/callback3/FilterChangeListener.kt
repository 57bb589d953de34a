package com.lorronia.fangfaner.callback3

import com.lorronia.fangfaner.request.RequestHouseListInfo

/**
 * Each callback receives the filter request and the chosen range ID.
 */
interface FilterChangeListener {
    fun onAreaRangeSelected(house : RequestHouseListInfo, id:String)
    fun onPriceRangeSelected(house : RequestHouseListInfo, id:String)
    fun onUnitPriceRangeSelected(house : RequestHouseListInfo, id:String)
}
