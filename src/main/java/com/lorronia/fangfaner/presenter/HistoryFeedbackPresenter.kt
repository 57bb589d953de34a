/*
 * Fetches the user's feedback history page by page and marks feedback as read. getHttpData drives
 * the state layout and shows content only when the list holds at least one item.
 * getHttpData(dialog) skips the state layout and hands any parsed bean with a data list to the
 * callback, even an empty one. Both paths call onFeedbackDone on errors, so
 * historyFeedbackCallBack must be set before either request. clearFeedbackTips resets the stored
 * FeedBackTipsNum count through ClearTipsCallBack.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HistoryFeedbackCallback
import com.lorronia.fangfaner.entity.HistoryFeedbackBean
import com.zhouyou.http.exception.ApiException

class HistoryFeedbackPresenter(any: Any) : BasePresenter() {
    open lateinit var historyFeedbackCallBack: HistoryFeedbackCallback

    /**
     * Page index sent to getFeedbackList, starting at 0.
     */
    open var page = 0

    val stateManager: StateManager = getStateManage(any)

    /**
     * Passed to StateAppCallBack as its second flag; only getHttpData reads it.
     */
    open var loadMore = false
    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getFeedbackList(page)
            .execute(object : StateAppCallBack<String>(stateManager, loadMore) {

                override fun onSuccessOk(s: String?) {

                    val historyFeedbackBackBean =
                        GsonUtils.toBean(s, HistoryFeedbackBean::class.java)

                    // Example: a reply whose data is an empty list goes to showEmpty, and the
                    // callback is not called.
                    if (historyFeedbackBackBean != null && historyFeedbackBackBean?.data != null && historyFeedbackBackBean.data.size > 0) {
                        stateManager.showContent()
                        historyFeedbackCallBack.onHistoryFeedback(historyFeedbackBackBean)
                    } else {
                        stateManager.showEmpty()
                    }

                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    historyFeedbackCallBack.onFeedbackDone()
                }
            })
    }

    /**
     * The dialog argument is not passed on; the request uses a plain AppCallBack with no state
     * manager.
     */
    override fun getHttpData(dialog: Dialog?) {
        HttpApi.getInstance().getFeedbackList(page)
            .execute(object : AppCallBack<String>() {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    historyFeedbackCallBack.onFeedbackDone()
                }

                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val historyFeedbackBackBean =
                        GsonUtils.toBean(s, HistoryFeedbackBean::class.java)

                    if (historyFeedbackBackBean != null && historyFeedbackBackBean?.data != null) {
                        historyFeedbackCallBack.onHistoryFeedback(historyFeedbackBackBean)

                    }
                }
            })

    }

    /**
     * 请求成功后将本地的反馈提示数清零
     */

    fun clearFeedbackTips() {
        // The tip count is reset only when markFeedbackRead succeeds. On error it keeps its value.
        HttpApi.getInstance()
            .markFeedbackRead()
            .execute(ClearTipsCallBack())
    }

    /**
     * Nested, not inner, so it holds no reference to the presenter and touches only SPUtils.
     */
    class ClearTipsCallBack : AppCallBack<String>() {
        override fun onSuccess(s: String?) {
            SPUtils.getInstance().put("FeedBackTipsNum", 0)
        }

        override fun onError(e: ApiException?) {

        }

    }
}
