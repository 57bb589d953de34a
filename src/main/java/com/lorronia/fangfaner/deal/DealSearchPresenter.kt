/*
 * Searches transaction buildings by keyWord and passes the parsed DealSearchListBean to
 * dealSearchCallBack. Both lateinit properties must be assigned before searchDeals is called.
 */
package com.lorronia.fangfaner.deal

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.deal.callback.DealSearchCallback
import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean

class DealSearchPresenter {

    lateinit var keyWord: String
    lateinit var dealSearchCallBack: DealSearchCallback


    fun searchDeals() {
        HttpApi.getInstance()
                .searchTransactionBuilding(keyWord)
                .execute(object : AppCallBack<String>() {
                    override fun onSuccess(s: String?) {
                        // This overrides onSuccess rather than onSuccessOk and forwards the result
                        // with no null check.
                        val tempBean = GsonUtils.toBean(s, DealSearchListBean::class.java)
                        dealSearchCallBack.onSearchLoaded(tempBean)
                    }
                })
    }
}
