/*
 * Submits a feedback request to the server and passes the parsed reply to a FeedBackCallback.
 * Callers assign addFeedBackRequestBean and problemCallBack before getHttpData. The optional
 * dialog goes to AppCallBack, and each override calls the base-class handler before it reaches the
 * view callback.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.FeedBackCallback
import com.lorronia.fangfaner.entity.AddFeedBackRequestBean
import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.zhouyou.http.exception.ApiException

/**
 * 问题反饋的presenter
 */
class ProblemFeedbackPresenter : BasePresenter() {
    lateinit var addFeedBackRequestBean: AddFeedBackRequestBean
    lateinit var problemCallBack: FeedBackCallback

    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        HttpApi.getInstance().addFeedback(addFeedBackRequestBean)
                .execute(object : AppCallBack<String?>(dialog) {
                    // super.onError runs before the view callback, so the base class handles the
                    // error first.
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        problemCallBack.showLoading()
                    }

                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // The parsed bean goes to onAddFeedBack without a null check.
                        val addfeedBackBean = GsonUtils.toBean(s, AddfeedBackBean::class.java)
                        problemCallBack.onAddFeedBack(addfeedBackBean)
                    }
                })
    }
}
