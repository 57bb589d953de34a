/*
 * Requests the subscribed-house count for the index page and passes the parsed SubscribeTipBean to
 * indexFrgView.onSubscribeTip. Assign indexFrgView before calling getHttpData.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HomePageCallback
import com.lorronia.fangfaner.entity.SubscribeTipBean
import com.zhouyou.http.exception.ApiException

class IndexPresenter : BasePresenter() {
    lateinit var indexFrgView: HomePageCallback
    override fun getHttpData() {
        HttpApi.getInstance().getSubscribeHouseNumForIndex().execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                val subscribeTipBean = GsonUtils.toBean(s, SubscribeTipBean::class.java)
                // If the response does not parse, the callback is not called.
                if (indexFrgView != null && subscribeTipBean != null) {
                    indexFrgView.onSubscribeTip(subscribeTipBean)
                }
            }
            // This override does not call super, so a failed request leaves the view as it was.
            override fun onError(e: ApiException?) {
               //空的
            }
        })
    }
}
