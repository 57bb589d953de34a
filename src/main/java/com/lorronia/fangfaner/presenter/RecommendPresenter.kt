/*
 * Loads a list of activities for activitiesListRequestBean and reports it through a
 * RecommendMsgCallback. getHttpData() uses a StateAppCallBack built on the shared stateManager and
 * switches the page between its content and empty views. getHttpData(Dialog) uses a plain
 * AppCallBack and only informs the callback, leaving the view state alone. Both methods treat a
 * null bean, null data or null activityData as an empty result.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean

/**
 *    desc   :活动列表的presenter
 */
class RecommendPresenter(any: Any) : BasePresenter() {
    /**
     * Built from the constructor argument when the presenter is created and public, so callers can
     * reach the same manager.
     */
    val stateManager: StateManager = getStateManage(any)
    lateinit var activitiesListRequestBean: ActivitiesListRequestBean
    /**
     * Passed to StateAppCallBack when a request starts and read again when the reply arrives. With
     * false, a reply whose activityData has size 0 shows the empty view and returns without
     * calling the callback. With true, that same reply is shown as content and reaches
     * onRecommendMsg.
     */
    var emptyCheckDisabled = false
    lateinit var recommendCallBack :RecommendMsgCallback

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getActivitiesList(activitiesListRequestBean)
                .execute(object : StateAppCallBack<String?>(stateManager, emptyCheckDisabled) {
                    override fun onSuccessOk(s: String?) {
                        val recommendMSGBean = GsonUtils.toBean(s, RecommendMSGBean::class.java)
                        if (recommendMSGBean != null && recommendMSGBean.data != null && recommendMSGBean.data.activityData != null) {
                            if (!emptyCheckDisabled) {
                                if (recommendMSGBean.data.activityData.size == 0) {
                                    stateManager.showEmpty()
                                    return
                                }
                            }
                            stateManager.showContent()
                            recommendCallBack.onRecommendMsg(recommendMSGBean)
                            return
                        }
                        // Reached only for a null bean, data or activityData. Here the empty view
                        // is shown and onRecommendEmpty is also called, unlike the size-0 case
                        // above, which never calls the callback.
                        stateManager.showEmpty()
                        recommendCallBack.onRecommendEmpty()
                    }
                })
    }

    public override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        HttpApi.getInstance().getActivitiesList(activitiesListRequestBean)
                .execute(object : AppCallBack<String>() {
                    override fun onSuccess(s: String?) {
                        val recommendMSGBean = GsonUtils.toBean(s, RecommendMSGBean::class.java)
                        if (recommendMSGBean != null && recommendMSGBean.data != null && recommendMSGBean.data.activityData != null) {
                            recommendCallBack.onRecommendMsg(recommendMSGBean)
                            return
                        }
                        recommendCallBack.onRecommendEmpty()
                    }
                })
    }
}
