package com.lorronia.fangfaner.callback3

import com.lorronia.fangfaner.request.RequestHouseListInfo

/**
 * Each callback receives the filter request and the label to show for the choice.
 */
interface FilterChangeListener {
    fun onRegionSelected(requestInfo : RequestHouseListInfo, title:String)
    fun onAreaSelected(requestInfo : RequestHouseListInfo, title:String)
    fun onPriceSelected(requestInfo : RequestHouseListInfo, title:String)
}
