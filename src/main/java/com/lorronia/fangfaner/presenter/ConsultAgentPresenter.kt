/*
 * Loads one page of consult agents for a city and passes the parsed ConsultAgentBean to
 * advisoryAgentCallBack. consultType 2 calls getEsfAdvisoryAgent, 3 calls getCzfAdvisoryAgent, and
 * any other value sends no request. Set the four fields and the callback before calling
 * getHttpData.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ConsultAgentCallback
import com.lorronia.fangfaner.entity.ConsultAgentBean

class ConsultAgentPresenter : BasePresenter() {

    var cityId = 0
    var pageNum = 0
    var pageSize = 0
    var consultType = 0
    lateinit var advisoryAgentCallBack : ConsultAgentCallback
    override fun getHttpData() {
        super.getHttpData()
        // All fields default to 0, so no request is made until cityId and pageSize are both
        // positive. pageNum is sent as is, including 0.
        if (cityId > 0 && pageSize > 0){
            if (consultType == 2){
                HttpApi.getInstance().getEsfAdvisoryAgent(cityId,pageNum,pageSize).execute(object : AppCallBack<String>() {
                    override fun onSuccess(s: String) {
                        handleAgentResult(s)
                    }
                })
            }else if (consultType == 3){
                HttpApi.getInstance().getCzfAdvisoryAgent(cityId, pageNum, pageSize).execute(object : AppCallBack<String>() {
                    override fun onSuccess(s: String) {
                        handleAgentResult(s)
                    }
                })
            }
        }
    }

    /**
     * The bean is forwarded even when parsing returns null, so onConsultAgent must accept null.
     */
    private fun handleAgentResult(s: String?) {
        val agentBean = GsonUtils.toBean(s, ConsultAgentBean::class.java)
        if (advisoryAgentCallBack != null) {
            advisoryAgentCallBack.onConsultAgent(agentBean)
        }
    }
}
