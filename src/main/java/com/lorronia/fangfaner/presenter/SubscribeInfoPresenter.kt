/*
 * Fetches one page of the user's subscribed houses, with pageNo starting at 1, and passes the
 * parsed SubscribeHouseBackBean to subscribeInfoCallBack. The caller advances pageNo. Errors are
 * swallowed.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.MySubscribeCallback2
import com.lorronia.fangfaner.entity.SubscribeHouseBackBean
import com.zhouyou.http.exception.ApiException

class SubscribeInfoPresenter : BasePresenter() {
    lateinit var subscribeInfoCallBack: MySubscribeCallback2
    var pageNo = 1
    override fun getHttpData() {
        HttpApi.getInstance().getMySubscribeHouseList(pageNo).execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                val subscribeHouseInfoBean = GsonUtils.toBean(s, SubscribeHouseBackBean::class.java)
                if(subscribeInfoCallBack!=null){
                    // There is no null check on the bean, so onSubscribeHouseBack may receive null
                    // when the response does not parse.
                    subscribeInfoCallBack.onSubscribeHouseBack(subscribeHouseInfoBean)
                }
            }

            // There is no super call, so a failed page load produces no callback.
            override fun onError(e: ApiException?) {
               //空的
            }
        })
    }
}
