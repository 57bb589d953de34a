/*
 * Loads one new-house record by detailsId and delivers the parsed NHDetailsBean to
 * nhDetailsCallBack.onDetailsLoaded. Unlike the BasePresenter subclasses, it is a plain class
 * driven only through loadDetails.
 */
package com.lorronia.fangfaner.consult

import android.app.Dialog
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack
import com.lorronia.fangfaner.newhouse.entity.NHDetailsBean

/**
 * 新房详情请求
 */
class NewHouseDetailsPresenter {
    /**
     * Sent to getNewHouseInfo as it is, so it stays 0 unless assigned first.
     */
    var detailsId: Long = 0
    lateinit var nhDetailsCallBack: NewHouseDetailsCallBack
    /**
     * Needs a non-null dialog, which AppCallBack receives. nhDetailsCallBack must be assigned
     * before the reply arrives, and a null parse result is dropped without a call.
     */
    fun loadDetails(tipDialog: Dialog) {
        HttpApi.getInstance().getNewHouseInfo(detailsId)
                .execute(object : AppCallBack<String?>(tipDialog) {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        val detailsBean = GsonUtils.toBean(s, NHDetailsBean::class.java)
                        detailsBean?.let {
                            nhDetailsCallBack.onDetailsLoaded(it)
                        }
                    }
                })
    }

}
