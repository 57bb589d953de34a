/*
 * Sends a building registration made of buildName, mobile and number to the server and ignores the
 * reply. Callers must assign all three lateinit fields before calling getHttpData, because reading
 * an unassigned lateinit property throws.
 */
package com.lorronia.fangfaner.consult

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.lorronia.fangfaner.api.HttpApi
import com.zhouyou.http.exception.ApiException

/**
 * 楼盘报备的数据处理。
 */
class BuildBookingPresenter : BasePresenter() {
    lateinit var buildName: String
    /**
     * 手机号码。
     */
    lateinit var mobile: String
    lateinit var number: String

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().submitBuildingInfo(buildName, mobile, number)
                .execute(EmptyAppCallBack())
    }

    /**
     * Both handlers are empty, so no result from the request reaches any view through this
     * presenter.
     */
    internal class EmptyAppCallBack : AppCallBack<String>() {
        override fun onError(e: ApiException?) {
        }

        override fun onSuccess(s: String?) {
        }
    }
}
