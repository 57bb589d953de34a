/*
 * Single-method listener that receives the booked-house count as a SubscribeHouseNumBean.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.SubscribeHouseNumBean

/**
 * 请求预约楼盘数量
 */
interface SubscribeHouseNumCallback {

    fun onSubscribeHouseNum(bean: SubscribeHouseNumBean)
}
