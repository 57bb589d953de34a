/*
 * Sends a new mobile number for a house to the server and reports the outcome through a
 * NewHouseDetailsCallBack. Callers set houseId, editMobile and newHouseDetailsCallBack first, then
 * call getHttpData with an optional dialog. The same dialog is given to the AppCallBack and
 * dismissed on both the success and the error path. A parsed reply goes to onFeedbackAdded, while
 * a request error or a null parse result goes to onMsgError.
 */
package com.lorronia.fangfaner.consult

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack
import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.zhouyou.http.exception.ApiException

/**
 * 修改手机号码的处理类。
 */
class EditMobilePresenter : BasePresenter() {
    var houseId: Int = 0
    lateinit var editMobile: String
    lateinit var newHouseDetailsCallBack: NewHouseDetailsCallBack

    override fun getHttpData(tipDialog: Dialog?) {
        super.getHttpData(tipDialog)
        HttpApi.getInstance().editBuildingMobile(houseId, editMobile)
                .execute(object : AppCallBack<String>(tipDialog) {
                    override fun onError(e: ApiException) {
                        tipDialog?.dismiss()
                        newHouseDetailsCallBack.onMsgError(e.message!!)
                    }

                    override fun onSuccess(s: String?) {
                        tipDialog?.dismiss()
                        val toBean = GsonUtils.toBean(s, AddfeedBackBean::class.java)
                        if (toBean != null) {
                            newHouseDetailsCallBack.onFeedbackAdded(toBean)
                        } else {
                            // A null result from toBean is reported with a fixed error text
                            // instead of being passed on.
                            newHouseDetailsCallBack.onMsgError("出异常了，请稍后再试！")
                        }
                    }
                })
    }
}
