/*
 * Requests getDemandEntrustedDetail for pageNum and pageSize through a StateAppCallBack. That
 * callback is tied to the state manager obtained from the constructor argument, with loading
 * display off.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi

class HouseListPresenter2(any: Any) : BasePresenter() {
    var pageNum = 0
    var pageSize = 0
    private val stateManager: StateManager?
    private var showLoading: Boolean = false

    init {
        stateManager = getStateManage(any)
    }
    override fun getHttpData() {
        // If getStateManage gave no manager, the request is skipped entirely.
        if (stateManager != null) {
            HttpApi.getInstance()
                    .getDemandEntrustedDetail( pageNum, pageSize)
                    .execute(object : StateAppCallBack<String>(stateManager, showLoading) {
                        override fun onSuccessOk(s: String?) {

                        }
                    })
        }
    }
}
