/*
 * Fetches the feedback-result count and delivers the parsed FeedBackNumBean to myUserInfoCallBack.
 * Both error hooks are overridden with empty bodies, so failures produce no callback. Assign the
 * callback before calling getHttpData.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.FeedBackNumCallback
import com.lorronia.fangfaner.entity.FeedBackNumBean
import com.zhouyou.http.exception.ApiException

class MyUserInfoPresenter : BasePresenter() {
    lateinit var myUserInfoCallBack: FeedBackNumCallback
    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getFeedbackResultNum().execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                // The base onSuccess runs before parsing.
                super.onSuccess(s)
                val feedBackNumBean = GsonUtils.toBean(s, FeedBackNumBean::class.java)
                // If the response does not parse, onFeedBackNum is not called.
                if(feedBackNumBean!=null){
                    myUserInfoCallBack.onFeedBackNum(feedBackNumBean)
                }
            }
            override fun onErrorMsg(s: String?) {
                //空的
            }

            override fun onError(e: ApiException?) {
                //空的
            }
        })
    }
}
