/*
 * Receives the parsed reply to a purchase reservation submission.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.entity.PublicCallBackBean

interface OfferReservationCallBack{
    fun onReservationResult(bean: PublicCallBackBean)
}
