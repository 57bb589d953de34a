/*
 * Six map callbacks in pairs, each pair with a nullable MapHouseBean variant and a NewHouseMapBean
 * variant: plain load, selected and marked results.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.MapHouseBean
import com.lorronia.fangfaner.entity.NewHouseMapBean

/**
 * 获取地图数据
 */
interface MapHouseCallback {

    fun onMapHouse(bean: MapHouseBean?)

    fun onNewHouseMap(bean: NewHouseMapBean)

    fun onMapHouseSelected(bean: MapHouseBean?)

    fun onNewHouseMapSelected(bean: NewHouseMapBean)

    fun onMapHouseMarked(bean: MapHouseBean?)

    fun onNewHouseMapMarked(bean: NewHouseMapBean)

}
