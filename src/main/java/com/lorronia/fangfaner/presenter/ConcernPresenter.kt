/*
 * Fetches the concern list described by concernPresenterBean and reports the parsed ConcernBean to
 * msgConcernCallBack as either onConcern or onConcernEmpty. The list that is checked depends on
 * infoType: esfList for "2" and czfList for "3". getHttpData(Dialog) uses a plain AppCallBack and
 * only invokes callbacks. getHttpData() uses a StateAppCallBack built from stateManager and
 * showLoading, and it also switches the state view between content, empty and error. Assign both
 * lateinit properties before calling either method, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ConcernCallback2
import com.lorronia.fangfaner.entity.ConcernBean
import com.lorronia.fangfaner.entity.ConcernPresenterBean

/**
 * The constructor argument is only passed to getStateManage in init and is not kept.
 */
class ConcernPresenter(any: Any) : BasePresenter() {
    /**
     * This is read when the StateAppCallBack is constructed, so a change takes effect on the next
     * getHttpData() call.
     */
    var showLoading: Boolean = false
    val stateManager: StateManager
    lateinit var msgConcernCallBack: ConcernCallback2
    lateinit var concernPresenterBean: ConcernPresenterBean

    init {
        stateManager = getStateManage(any)
    }

    /**
     * This variant checks only that the list is non-null, so an empty but non-null esfList still
     * goes to onConcern. It never touches stateManager.
     */
    override fun getHttpData(tipDialog: Dialog) {
        HttpApi.getInstance()
            .getConcernList(concernPresenterBean)
            .execute(object : AppCallBack<String>() {
                override fun onSuccessOk(s: String) {

                }

                override fun onSuccess(s: String) {
                        val concernBean =
                                GsonUtils.toBean(s, ConcernBean::class.java)
                        if (concernBean != null) {
                            if (concernBean.data != null && concernBean.isSuccess) {
                                // If infoType is neither "2" nor "3", neither callback fires and
                                // the caller hears nothing.
                                if (concernPresenterBean.infoType == "2") {
                                    if (concernBean.data.esfList != null) {
                                        msgConcernCallBack.onConcern(concernBean)
                                    } else {
                                        msgConcernCallBack.onConcernEmpty()
                                    }
                                } else if (concernPresenterBean.infoType == "3") {
                                    if (concernBean.data.czfList != null) {
                                        msgConcernCallBack.onConcern(concernBean)
                                    } else {
                                        msgConcernCallBack.onConcernEmpty()
                                    }
                                }
                            } else {
                                // This branch is reached when isSuccess is false or data is null.
                                msgConcernCallBack.onConcernEmpty()
                            }
                        } else {
                            msgConcernCallBack.onConcernEmpty()
                        }
                    }
            })
    }

    /**
     * Unlike the Dialog variant, this one requires at least one item. For example, infoType "2"
     * with an esfList of size 0 calls showEmpty and then onConcernEmpty.
     */
    override fun getHttpData() {
        HttpApi.getInstance()
                .getConcernList(concernPresenterBean)
                .execute(object : StateAppCallBack<String>(stateManager, showLoading) {
                    override fun onSuccessOk(s: String) {

                    }

                    override fun onSuccess(s: String) {
                        val concernBean =
                                GsonUtils.toBean(s, ConcernBean::class.java)
                        if (concernBean != null) {
                            if (concernBean.isSuccess && concernBean.data != null) {
                                // As with the Dialog variant, any other infoType leaves both the
                                // state view and the callback untouched.
                                if (concernPresenterBean.infoType == "2") {
                                    if (concernBean.data.esfList != null && concernBean.data.esfList.size > 0) {
                                        msgConcernCallBack.onConcern(concernBean)
                                        // The callback receives the data before the content view
                                        // is shown. On the empty paths below, the order is
                                        // reversed: the state view changes first.
                                        stateManager.showContent()
                                    } else {
                                        stateManager.showEmpty()
                                        msgConcernCallBack.onConcernEmpty()
                                    }
                                } else if (concernPresenterBean.infoType == "3") {
                                    if (concernBean.data.czfList != null && concernBean.data.czfList.size > 0) {
                                        msgConcernCallBack.onConcern(concernBean)
                                        stateManager.showContent()
                                    } else {
                                        stateManager.showEmpty()
                                        msgConcernCallBack.onConcernEmpty()
                                    }
                                }
                            } else {
                                stateManager.showEmpty()
                                msgConcernCallBack.onConcernEmpty()
                            }
                        } else {
                            // A response that fails to parse is the only case that shows the error
                            // view rather than the empty view.
                            stateManager.showError()
                            msgConcernCallBack.onConcernEmpty()
                        }
                    }
                })
    }
}
