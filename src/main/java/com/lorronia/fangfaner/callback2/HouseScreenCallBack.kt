/*
 * Hands a loaded list of house-screen base data entries to a listener.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.entity.HouseScreenBean

interface HouseScreenCallBack{
    fun onBaseDataLoaded(dataList: List<HouseScreenBean.DataBean.BaseDataBean>)
}
