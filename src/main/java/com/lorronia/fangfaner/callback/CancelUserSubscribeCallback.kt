/*
 * Single-method listener that receives the CancelUserSubscribeBean returned when a booking is
 * cancelled.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.CancelUserSubscribeBean

/**
 * 取消预约
 */
interface CancelUserSubscribeCallback {

    fun onCancelUserSubscribe(bean: CancelUserSubscribeBean)
}
