/*
 * Fetches the followed shop and office list for pageNum and passes the parsed
 * ShangOfficeChangResultBean to shangOfficeChangCallBack. getHttpData() uses a StateAppCallBack
 * and switches between the content and empty views. getHttpData(Dialog) uses a plain AppCallBack
 * and forwards the bean without checks or state changes. On error, both call super.onError first
 * and then onChangeFinished. The caller sets pageNum between calls.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.entity.ShangOfficeChangResultBean
import com.lorronia.fangfaner.interceptor.ShangOfficeChangeCallback
import com.zhouyou.http.exception.ApiException

class ShangOfficeChangPresenter(any: Any) : BasePresenter() {
    lateinit var shangOfficeChangCallBack: ShangOfficeChangeCallback
    /**
     * The init block runs before pageNum and showLoading are initialised, so init must not read
     * them.
     */
    val stateManager: StateManager

    init {
        stateManager = getStateManage(any)
    }

    /**
     * Paging starts at 1 here, not 0.
     */
    var pageNum = 1
    /**
     * The default is true, so the no-arg request shows loading unless the caller clears this
     * first.
     */
    var showLoading: Boolean = true
    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getShopOfficeFollowList(pageNum).execute(object : StateAppCallBack<String>(stateManager, showLoading) {
            override fun onSuccessOk(s: String) {
                val bean = GsonUtils.toBean(s, ShangOfficeChangResultBean::class.java)
                if (shangOfficeChangCallBack != null) {
                    // A page with zero items shows the empty view but does not call the callback.
                    // For example, a bean whose data has size 0 only calls showEmpty.
                    if (bean != null && bean.data.size > 0) {
                        stateManager.showContent()
                        shangOfficeChangCallBack.onShangOfficeResult(bean)
                    } else {
                        stateManager.showEmpty()
                    }
                }
            }

            // The base onError runs first, and then the callback is told that the change has
            // finished.
            override fun onError(e1: ApiException?) {
                super.onError(e1)
                if (shangOfficeChangCallBack != null) {
                    shangOfficeChangCallBack.onChangeFinished()
                }
            }
        })
    }

    override fun getHttpData(dialog: Dialog?) {
        HttpApi.getInstance().getShopOfficeFollowList(pageNum).execute(object : AppCallBack<String>() {
            override fun onError(e1: ApiException?) {
                super.onError(e1)
                if (shangOfficeChangCallBack != null) {
                    shangOfficeChangCallBack.onChangeFinished()
                }
            }

            // This path forwards the bean whatever its size, and the state view is left unchanged.
            override fun onSuccess(s: String) {
                val shangOfficeChangResultBean: ShangOfficeChangResultBean = GsonUtils.toBean(s, ShangOfficeChangResultBean::class.java)
                if (shangOfficeChangCallBack != null) {
                    shangOfficeChangCallBack.onShangOfficeResult(shangOfficeChangResultBean)
                }
            }
        })
    }
}
