/*
 * Requests the new-house list for requstBean and reports to callBack along two paths that share
 * the same request object. loadList handles a plain load, sending parsed results to onListLoaded
 * and failures to onListError. onRefreshLoading, the BasePresenter hook, sends results to
 * onListRefreshed and splits failures into message and network cases. Both lateinit fields must be
 * assigned before either call.
 */
package com.lorronia.fangfaner.consult

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.NewHouseListCallBack
import com.lorronia.fangfaner.newhouse.entity.NewHouseListInfo
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest
import com.zhouyou.http.exception.ApiException

class NewHouseListPresenter : BasePresenter() {
    lateinit var callBack: NewHouseListCallBack
    lateinit var requstBean: NewHouseListRequest
    fun loadList(){
        HttpApi.getInstance().getNewHouseList(requstBean)
                .execute(object : AppCallBack<String>() {
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        callBack.onListError(e)
                    }

                    // No super call and no null check: the parsed object goes to onListLoaded as
                    // GsonUtils returns it.
                    override fun onSuccess(s: String) {
                        val listInfo = GsonUtils.toBean(s, NewHouseListInfo::class.java)
                        callBack.onListLoaded(listInfo)
                    }
                })
    }

    override fun onRefreshLoading(isRefresh: Boolean) {
        HttpApi.getInstance().getNewHouseList(requstBean)
                .execute(object : AppCallBack<String?>() {
                    // Unlike loadList, a null parse result is dropped here rather than passed on.
                    override fun onSuccessOk(s: String?) {
                        val listInfo = GsonUtils.toBean(s, NewHouseListInfo::class.java)
                        listInfo?.let {
                            callBack.onListRefreshed(it)
                        }
                    }

                    // Common errors and plain error messages both end in onListErrorMsg, so the
                    // view gets a single text path. Network failures keep the exception through
                    // onNetworkError.
                    override fun onCommonError(e: ApiException) {
                        super.onCommonError(e)
                        callBack.onListErrorMsg(e.message!!)
                    }

                    override fun onErrorMsg(errorMsg: String) {
                        super.onErrorMsg(errorMsg)
                        callBack.onListErrorMsg(errorMsg)
                    }

                    override fun onNetworkError(e: ApiException) {
                        super.onNetworkError(e)
                        callBack.onNetworkError(e)
                    }
                })
    }
}
