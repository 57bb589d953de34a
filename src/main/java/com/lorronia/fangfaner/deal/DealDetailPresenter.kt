/*
 * Fetches one transaction's detail for dealId, parses the reply into a DealDetailBean and hands it
 * to dealDetailCallBack. tipDialog and dealDetailCallBack are lateinit, so both must be assigned
 * before loadDealDetail runs.
 */
package com.lorronia.fangfaner.deal

import android.app.Dialog

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.deal.callback.DealDetailCallback
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean

class DealDetailPresenter {
    var dealId = ""

    lateinit var tipDialog: Dialog
    lateinit var dealDetailCallBack: DealDetailCallback

    fun loadDealDetail() {
        HttpApi.getInstance()
                .getEsfTransactionDetail(dealId)
                .execute(object : AppCallBack<String>(tipDialog) {

                    override fun onSuccessOk(s: String?) {
                        val tempBean = GsonUtils.toBean(s, DealDetailBean::class.java)
                        // When toBean returns null nothing is delivered, so the callback is not
                        // invoked for that response.
                        if (tempBean != null) {
                            dealDetailCallBack.onDetailLoaded(tempBean)
                        }
                    }
                })
    }
}
