/*
 * Fetches one contract's flow information by contractId and passes it to a ContractProcessCallback
 * set through setContractProcessView. The constructor argument is turned into a StateManager once,
 * and both request methods share it. getHttpData() switches the manager to the error view when the
 * reply has no data and to the content view otherwise. getHttpData(Dialog) only forwards a bean
 * that carries data and leaves the view state as it is. Callers set contractId and call
 * setContractProcessView before either request.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ContractProcessCallback
import com.lorronia.fangfaner.entity.ContractProcessBean

/**
 *   desc   :合同详情页数据
 */
class ContractProcessPresenter(any: Any) : BasePresenter() {
    private val stateManager: StateManager
    /**
     * Private and lateinit, so setContractProcessView is its only setter; a reply with data that
     * arrives before it is set throws when the field is read.
     */
    private lateinit var myContractProcessView: ContractProcessCallback
    var contractId = 0

    init {
        stateManager = getStateManage(any)
    }

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getSingleFlowInfo(contractId)
                .execute(object : StateAppCallBack<String>(stateManager) {
                    override fun onSuccessOk(s: String) {
                        val contractProcessBean = GsonUtils.toBean(s, ContractProcessBean::class.java)
                        if (contractProcessBean.data == null) {
                            stateManager.showError()
                        } else {
                            stateManager.showContent()
                            myContractProcessView.onContractProcess(contractProcessBean)
                        }
                    }

                })
    }

    fun setContractProcessView(myContractProcessView: ContractProcessCallback) {
        this.myContractProcessView = myContractProcessView
    }

    /**
     * Unlike the no-argument version, a null bean or null data is dropped silently here and the
     * state manager is never switched.
     */
    public override fun getHttpData(tipDialog: Dialog?) {
        super.getHttpData(tipDialog)
        HttpApi.getInstance().getSingleFlowInfo(contractId)
                .execute(object : StateAppCallBack<String>(stateManager) {
                    override fun onSuccessOk(s: String) {
                        val contractProcessBean = GsonUtils.toBean(s, ContractProcessBean::class.java)
                        if (contractProcessBean != null && contractProcessBean.data != null) {
                            myContractProcessView.onContractProcess(contractProcessBean)
                        }
                    }

                })
    }
}
