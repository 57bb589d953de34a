/*
 * Loads the new-house dynamics list for dynamicListRequestBean and hands the parsed result to
 * dynamicsCallBack. Page state is driven through a StateManager bound to the object passed to the
 * constructor. Both lateinit fields must be assigned before getHttpData runs or the response
 * arrives.
 */
package com.lorronia.fangfaner.consult

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.DynamicsCallBack
import com.lorronia.fangfaner.entity.DynamicListRequestBean
import com.lorronia.fangfaner.newhouse.entity.NHDynamicsBean

/**
 * 新房动态请求
 */
class DynamicsPresenter(any:Any) : BasePresenter(){
    private val stateManager: StateManager = getStateManage(any)

    lateinit var dynamicListRequestBean: DynamicListRequestBean

    /**
     * Read once when getHttpData builds its StateAppCallBack, so a later change only affects later
     * requests.
     */
    var loading: Boolean = false
    lateinit var dynamicsCallBack: DynamicsCallBack

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getDynamicList(dynamicListRequestBean).execute(object : StateAppCallBack<String>(stateManager,loading) {
            override fun onSuccessOk(s: String?) {
                if (dynamicsCallBack != null){
                    val dynamicsBean = GsonUtils.toBean(s, NHDynamicsBean::class.java)
                    // If parsing yields null, or the body has no data, the error state is shown
                    // instead of calling back.
                    if (dynamicsBean?.data != null){
                        dynamicsCallBack.onDynamicsLoaded(dynamicsBean)
                    }else{
                        stateManager.showError()
                    }
                }

            }
        })
    }
}
