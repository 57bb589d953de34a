/*
 * Submits a purchase reservation built in offerReservationRequest and hands the parsed reply to
 * offerReservationCallBack. That callback must be assigned before the reply arrives.
 */
package com.lorronia.fangfaner.consult

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.OfferReservationCallBack
import com.lorronia.fangfaner.entity.OfferReservationRequestBean
import com.lorronia.fangfaner.entity.PublicCallBackBean

/**
 * 预约购买提交请求
 */
class OfferReservationPresenter : BasePresenter() {
    lateinit var offerReservationCallBack:OfferReservationCallBack
    /**
     * Starts as a fresh bean, so callers can fill its fields before getHttpData instead of
     * assigning a new one.
     */
    var offerReservationRequest: OfferReservationRequestBean = OfferReservationRequestBean()
    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        HttpApi.getInstance().offerReservation(offerReservationRequest)
                .execute(object : AppCallBack<String?>(dialog) {
                    // super.onSuccessOk runs first, then whatever GsonUtils returns is passed on
                    // without a null check.
                    override fun onSuccessOk(s: String?) {
                        super.onSuccessOk(s)
                        val publicCallBackBean = GsonUtils.toBean(s, PublicCallBackBean::class.java)
                        if (offerReservationCallBack != null) {
                            offerReservationCallBack.onReservationResult(publicCallBackBean)
                        }
                    }
                })
    }
}
