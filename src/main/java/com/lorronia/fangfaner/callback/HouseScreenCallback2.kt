/*
 * Delivers screening location entries for the house filter, and a signal when the filter is reset.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.HouseScreenBean

import java.util.ArrayList

/**
 * 房源筛选
 */
interface HouseScreenCallback2 {

    fun onScreenLocations(data: ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean>)

    fun onScreenReset()
}
