/*
 * Loads today's house list for page and reports it through todayHouseCallBack in two ways.
 * getHttpData drives stateManager and shows content only when czfList or esfList has at least one
 * item. getHttpData(dialog) leaves the state layout alone and forwards the bean when either list
 * is non-null, even if empty. It calls onTodayHouseEmpty for a missing body or on error.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.TodayHouseCallback
import com.lorronia.fangfaner.entity.TodayHouseBean
import com.zhouyou.http.exception.ApiException

class TodayHousePresenter(any: Any) : BasePresenter() {
    open lateinit var todayHouseCallBack: TodayHouseCallback

    open var page: Int = 1

    val stateManager: StateManager = getStateManage(any)
    /**
     * Passed to StateAppCallBack as its second flag, in getHttpData only.
     */
    var showLoading = false
    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getTodayHouseList(page).execute(object : StateAppCallBack<String>(stateManager, showLoading) {

            override fun onSuccessOk(s: String?) {

                val todayHouseBackBean = GsonUtils.toBean(s, TodayHouseBean::class.java)


                // Example: an empty czfList and an esfList with 3 items passes, because each &&
                // pair binds tighter than ||. Both lists empty or null go to showEmpty.
                if (todayHouseBackBean != null&&todayHouseBackBean.data!=null&&
                    (todayHouseBackBean.data.czfList!=null && todayHouseBackBean.data.czfList.size > 0||
                			todayHouseBackBean.data.esfList!=null&&todayHouseBackBean.data.esfList.size>0)
                ) {
                    stateManager.showContent()
                    todayHouseCallBack.onTodayHouse(todayHouseBackBean)
                } else {
                    stateManager.showEmpty()
                }
            }
        })
    }

    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        // The dialog goes to super.getHttpData but not to this AppCallBack.
        HttpApi.getInstance().getTodayHouseList(page).execute(object : AppCallBack<String>() {

            override fun onSuccessOk(s: String?) {

                val todayHouseBackBean = GsonUtils.toBean(s, TodayHouseBean::class.java)
                if (todayHouseBackBean != null&&todayHouseBackBean.data!=null&&
                    (todayHouseBackBean.data.czfList!=null ||
                			todayHouseBackBean.data.esfList!=null)
                ) {
                    todayHouseCallBack.onTodayHouse(todayHouseBackBean)
                } else {
                    todayHouseCallBack.onTodayHouseEmpty()
                }
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                todayHouseCallBack.onTodayHouseEmpty()
            }
        })
    }


}
