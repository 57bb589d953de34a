/*
 * Sends requestBean to getSubscribeHouseNumForInfo and passes the parsed SubscribeHouseNumBean to
 * subscribeTipsCallBack. Errors are swallowed. Set the callback and fill requestBean before
 * calling getHttpData.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.SubscribeHouseNumCallback
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean
import com.lorronia.fangfaner.entity.SubscribeHouseNumBean
import com.zhouyou.http.exception.ApiException

class SubscribeTipsPresenter : BasePresenter() {
    /**
     * This starts as a fresh bean, and the same instance is sent on every call until it is
     * replaced, so the caller changes it between requests.
     */
    var requestBean = RequestAddUserSubscribeBean()
    lateinit var subscribeTipsCallBack: SubscribeHouseNumCallback
    override fun getHttpData() {
        HttpApi.getInstance().getSubscribeHouseNumForInfo(requestBean).execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                val subscribeHouseBean = GsonUtils.toBean(s, SubscribeHouseNumBean::class.java)
                // If the response does not parse, nothing is delivered.
                if (subscribeTipsCallBack != null && subscribeHouseBean != null) {
                    subscribeTipsCallBack.onSubscribeHouseNum(subscribeHouseBean)
                }
            }
            override fun onError(e: ApiException?) {
                // 空的
            }
        })
    }
}
