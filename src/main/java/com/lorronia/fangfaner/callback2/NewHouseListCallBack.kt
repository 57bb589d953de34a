/*
 * Listener for new-house list results, as NewHouseListPresenter calls it. First loads arrive
 * through onListLoaded or onListError. Refreshes arrive through onListRefreshed, onListErrorMsg or
 * onNetworkError.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.newhouse.entity.NewHouseListInfo
import com.zhouyou.http.exception.ApiException

interface NewHouseListCallBack{
    fun onListLoaded(houseListInfo: NewHouseListInfo)//列表请求成功
    fun onListError(apiException: ApiException)
    fun onListErrorMsg(errorMsg:String)
    fun onNetworkError(apiException: ApiException)
    fun onListRefreshed(listInfo: NewHouseListInfo)
}
