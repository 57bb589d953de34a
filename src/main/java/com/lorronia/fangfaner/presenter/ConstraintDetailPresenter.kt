/*
 * Loads one contract's details by constraintDetailId and hands them to a ConstraintDetailCallback.
 * The StateManager is obtained once from the constructor argument and given to StateAppCallBack;
 * this presenter only overrides the success path and never calls the manager itself. Callers set
 * constraintDetailId and constraintDetailCallBack before calling getHttpData.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ConstraintDetailCallback
import com.lorronia.fangfaner.entity.ConstraintDetailBean

/**
 *    desc:   约束详情的presenter类
 */
class ConstraintDetailPresenter(any: Any) : BasePresenter() {

    private val stateManager: StateManager
    lateinit var constraintDetailCallBack: ConstraintDetailCallback
    var constraintDetailId: Int = 0

    init {
        stateManager = getStateManage(any)
    }


    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getSingleContractDetails(constraintDetailId)
                .execute(object : StateAppCallBack<String>(stateManager) {
                    override fun onSuccessOk(s: String?) {
                        val toBean = GsonUtils.toBean(s, ConstraintDetailBean::class.java)
                                ?: return
                        // The isInitialized check means a reply that arrives with no callback
                        // assigned is dropped instead of throwing; a bean whose data is null is
                        // dropped as well.
                        if (this@ConstraintDetailPresenter::constraintDetailCallBack.isInitialized && toBean.data != null) {
                            constraintDetailCallBack.onConstraintDetail(toBean)
                        }
                    }
                })

    }
}
