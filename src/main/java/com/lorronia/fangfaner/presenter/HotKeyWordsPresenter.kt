/*
 * Loads hot search keywords filtered by houseType and positionType and passes the parsed
 * SelectHotKeyWordsBean to whichever of the two optional listeners are set. Both listeners receive
 * the same bean without a null test, and only hotKeyWordsView is told about errors.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HomePageCallback
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean
import com.lorronia.fangfaner.search.HotKeyListener
import com.zhouyou.http.exception.ApiException

class HotKeyWordsPresenter {
    var hotKeyWordsView: HomePageCallback? = null
    var searchView: HotKeyListener? = null

    /**
     * Both filters are read when the request is built, so changing them affects only later loads.
     */
    var houseType = 0
    var positionType = 0
    /**
     * Sends the same request with a null dialog.
     */
    fun loadHotKeyWords() {
        loadHotKeyWords(null)
    }

    fun loadHotKeyWords(dialog: Dialog?) {
        HttpApi.getInstance()
            .getHotKeyWords(houseType, positionType)
            .execute(object : AppCallBack<String>(dialog) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val selectHotKeyWordsBean = GsonUtils.toBean(s, SelectHotKeyWordsBean::class.java)
                    hotKeyWordsView?.onHotKeyWords(selectHotKeyWordsBean)
                    searchView?.onHotKeyWordsLoaded(selectHotKeyWordsBean)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    hotKeyWordsView?.onHotKeyWordsFailed()
                }
            })
    }
}
