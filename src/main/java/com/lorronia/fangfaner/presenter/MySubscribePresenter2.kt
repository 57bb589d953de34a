/*
 * Loads the user's subscriptions with getMySubscribe and hands a parsed, non-null
 * MySubscribeBackBean to subscribeInfoCallBack. The isInitialized check lets getHttpData run
 * before the callback is set without throwing, in which case the reply is dropped.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.MySubscribeCallback2
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.zhouyou.http.exception.ApiException

class MySubscribePresenter2 : BasePresenter() {
    open lateinit var subscribeInfoCallBack: MySubscribeCallback2
    override fun getHttpData() {
        HttpApi.getInstance().getMySubscribe().execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                val mySubscribeBackBean = GsonUtils.toBean(s, MySubscribeBackBean::class.java)
                if (::subscribeInfoCallBack.isInitialized && mySubscribeBackBean != null) {
                    subscribeInfoCallBack.onMySubscribeBack(mySubscribeBackBean)
                }
            }

            // Errors are swallowed, so the callback hears nothing on failure.
            override fun onError(e: ApiException?) {
            }
        })


    }


}
