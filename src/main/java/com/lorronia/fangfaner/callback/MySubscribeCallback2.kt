/*
 * Delivers the list of the user's bookings, and a SubscribeHouseBackBean, which may be null, for a
 * booking result.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.entity.SubscribeHouseBackBean

/**
 * 请求我预约的楼盘
 */
interface MySubscribeCallback2 {

    fun onMySubscribeBack(bean: MySubscribeBackBean)

    fun onSubscribeHouseBack(bean: SubscribeHouseBackBean?)
}
