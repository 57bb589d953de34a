/*
 * Delivers today's house-viewing list as a TodayHouseBean, or an empty-result signal.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.TodayHouseBean

/**
 * 请求今日看房的楼盘
 */
interface TodayHouseCallback {

    fun onTodayHouse(bean: TodayHouseBean)

    fun onTodayHouseEmpty()
}
