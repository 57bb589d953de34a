/*
 * Loads the feedback types through getHttpData(Dialog), which first passes the dialog to the base
 * class. A parsed bean goes to onFeedBackType. A failed parse, onError and onErrorMsg each call
 * hideLoading, so the caller's loading state is cleared on every failure path. problemCallBack
 * must be assigned first.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.FeedBackCallback
import com.lorronia.fangfaner.entity.FeedBackTypeBackBean
import com.zhouyou.http.exception.ApiException

class ProblemPresenter : BasePresenter() {
    lateinit var problemCallBack: FeedBackCallback
    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        HttpApi.getInstance().feedbackTypes.execute(object : AppCallBack<String>() {
            override fun onSuccessOk(s: String?) {
                // The base onSuccessOk runs before the bean is parsed.
                super.onSuccessOk(s)
                val bean = GsonUtils.toBean(s, FeedBackTypeBackBean::class.java)
                if (bean != null){
                    problemCallBack.onFeedBackType(bean)
                }else{
                    problemCallBack.hideLoading()
                }
            }

            override fun onError(e: ApiException?) {
                problemCallBack.hideLoading()
            }

            override fun onErrorMsg(s: String?) {
                problemCallBack.hideLoading()
            }
        })

    }
}
