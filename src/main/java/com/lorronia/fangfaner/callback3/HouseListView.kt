/*
 * Receives each outcome of a house list request from HouseListCallback.
 */
package com.lorronia.fangfaner.callback3

import com.lorronia.fangfaner.entity.HouseListBean

interface HouseListView {
    fun onHouseListLoaded(houseBean: HouseListBean)
    fun onCommonError()
    fun onNetworkError()
    fun onEmpty()
}
