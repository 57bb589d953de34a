/*
 * Loads the user's house viewing records for page. loadHouseRecords hands every parsed reply, null
 * or not, straight to houseRecordView and leaves the state layout alone. getHttpData maps the
 * reply onto stateManager: an error for an unparsable body, content plus the list when it has
 * items, and content plus houseRecordView.showEmpty otherwise. Both paths handle the reply in
 * onSuccess and leave onSuccessOk empty.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.untils.Utils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HouseSeeListCallback
import com.lorronia.fangfaner.entity.HouseSeeListBean

class HouseRecordPresenter(any: Any) : BasePresenter() {
    open lateinit var houseRecordView: HouseSeeListCallback
    /**
     * Starts at 1 and is read each time a request is built, so changing it changes the next
     * request.
     */
    open var page=1
    val stateManager: StateManager = getStateManage(any)
    fun loadHouseRecords() {
        HttpApi.getInstance().getUserHouseSeeList(page).execute(object : AppCallBack<String>() {
            override fun onSuccessOk(s: String?) {
            }

            override fun onSuccess(s: String?) {
                val houseSeeListBean: HouseSeeListBean? = GsonUtils.toBean(s, HouseSeeListBean::class.java)
                houseRecordView.onHouseSeeList(houseSeeListBean)
            }
        })
    }

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getUserHouseSeeList(page).execute(object : StateAppCallBack<String>(stateManager) {
            override fun onSuccessOk(s: String?) {
            }

            override fun onSuccess(s: String?) {
                val houseSeeListBean = GsonUtils.toBean(s, HouseSeeListBean::class.java)
                if (houseSeeListBean == null) {
                    stateManager.showError()
                } else {
                    if (houseSeeListBean.data != null) {
                        if (houseSeeListBean.data.isNotEmpty()) {
                            stateManager.showContent()
                            houseRecordView.onHouseSeeList(houseSeeListBean)
                        } else if (houseSeeListBean.data.isEmpty()) {
                            stateManager.showContent()
                            houseRecordView.showEmpty()
                        }
                    } else {
                        // Code 2001 with no data calls Utils.LoginOut, then falls through to the
                        // same empty handling as an empty list.
                        if (houseSeeListBean.code == 2001) {
                            Utils.LoginOut()
                        }
                        stateManager.showContent()
                        houseRecordView.showEmpty()
                    }
                }
            }

        })
    }
}
