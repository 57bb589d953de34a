/*
 * Submits a service evaluation and tells a RefreshCallback2 to refresh once the server accepts it.
 * getHttpData first checks that both lateinit fields have been assigned. If either is missing, no
 * request is sent and a short toast asks the user to retry.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.RefreshCallback2
import com.lorronia.fangfaner.entity.ServiceEvaluateRequestBean

/**
 *    desc   : 服务评价的presenter
 */
class ServiceEvaluatePresenter : BasePresenter() {
    lateinit var serviceEvaluateRequestBean: ServiceEvaluateRequestBean
    lateinit var serviceEvaluateCallBack: RefreshCallback2

    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        if (this::serviceEvaluateRequestBean.isInitialized && this::serviceEvaluateCallBack.isInitialized) {
            HttpApi.getInstance().submitEvaluation(serviceEvaluateRequestBean)
                    .execute(object : AppCallBack<String?>(dialog) {
                        // Only onSuccessOk is overridden, so the refresh happens on that path
                        // alone and errors are left to AppCallBack.
                        override fun onSuccessOk(s: String?) {
                            super.onSuccessOk(s)
                            serviceEvaluateCallBack.onRefresh()
                        }
                    })
        } else {
            ToastUtils.showShort("出现异常了，请重试")
        }
    }
}
