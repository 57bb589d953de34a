/*
 * Submits insertOpeningRequestBean through insertOpening and reports the parsed reply to
 * newHouseDetailsCallBack.onOpeningInserted. Both lateinit fields must be set before getHttpData
 * is called.
 */
package com.lorronia.fangfaner.consult

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack
import com.lorronia.fangfaner.entity.InsertOpeningCallBackBean
import com.lorronia.fangfaner.newhouse.entity.InsertOpeningRequestBean

class InsertOpeningPresenter : BasePresenter() {
    lateinit var insertOpeningRequestBean: InsertOpeningRequestBean
    lateinit var newHouseDetailsCallBack:NewHouseDetailsCallBack
    /**
     * The dialog goes both to the base getHttpData and to AppCallBack, and super.onSuccess runs
     * before the reply is parsed.
     */
    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        HttpApi.getInstance().insertOpening(insertOpeningRequestBean).execute(object :
            AppCallBack<String?>(dialog) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val insertOpeningBean =
                    GsonUtils.toBean(s, InsertOpeningCallBackBean::class.java)
                // Whatever GsonUtils returns is forwarded here without a null check.
                newHouseDetailsCallBack.onOpeningInserted(insertOpeningBean)
            }
        })
    }
}
