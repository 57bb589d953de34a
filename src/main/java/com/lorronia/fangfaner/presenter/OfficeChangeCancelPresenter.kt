/*
 * Passes the tip dialog to both the base getHttpData and the AppCallBack. requestId is read when
 * the request is built, so it must be set before getHttpData is called.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.entity.ShangOfficeChangCancelBean
import com.lorronia.fangfaner.interceptor.ShangOfficeChangeCallback

/**
 * Sends deleteShopOfficeFollow for requestId and hands the parsed result to the callback.
 */
class OfficeChangeCancelPresenter : BasePresenter() {

    lateinit var shangOfficeChangCallBack: ShangOfficeChangeCallback
    var requestId: String = ""


    override fun getHttpData(tipDialog: Dialog) {
        super.getHttpData(tipDialog)
        HttpApi.getInstance().deleteShopOfficeFollow(requestId).execute(object : AppCallBack<String?>(tipDialog) {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val toBean = GsonUtils.toBean(t, ShangOfficeChangCancelBean::class.java)
                // If the callback was never assigned, or the response parses to null, the result
                // is dropped without an error.
                if (::shangOfficeChangCallBack.isInitialized && toBean != null) {
                    shangOfficeChangCallBack.onShangOfficeCancel(toBean)
                }
            }
        })
    }
}
