/*
 * Delivers the first page or a further page of house listings, each with a needSniffer flag, plus
 * a finish signal and an ApiException on error.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.HouseListBean
import com.zhouyou.http.exception.ApiException

/**
 * 房源列表
 */
interface HouseListCallback2 {

    fun onHouseListFinish()

    fun onHouseList(bean: HouseListBean?, needSniffer: Boolean)

    fun onHouseListMore(bean: HouseListBean?, needSniffer: Boolean)

    fun onError(e: ApiException)
}
