/*
 * Single-method listener that receives the map's house list as a MapHouseBean, which may be null.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.MapHouseBean

/**
 * 获取地图数据所有房源列表
 */
interface MapHouseActionCallback {

    fun onMapHouseDetail(bean: MapHouseBean?)
}
