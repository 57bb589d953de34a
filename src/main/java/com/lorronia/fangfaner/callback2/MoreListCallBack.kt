/*
 * Receives a loaded list of the house-screen MoreBean entries on success.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.entity.HouseScreenBean

interface MoreListCallBack{
    fun onSuccess(moreList: List<HouseScreenBean.DataBean.MoreBean>)
}
