/*
 * Receives the parsed house-type list; NewHouseTypeListPresenter calls it only when the list has
 * entries.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.newhouse.entity.NewHouseTypeListBean

/**
 * 户型列表请求结果回调
 */
interface HouseTypeListCallBack{
    fun onTypeListLoaded(typeBean: NewHouseTypeListBean)
}
