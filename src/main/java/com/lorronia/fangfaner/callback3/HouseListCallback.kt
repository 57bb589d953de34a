/*
 * Parses a string response into a HouseListBean and relays each outcome to the attached
 * HouseListView: loaded, empty, common error or network error.
 */
package com.lorronia.fangfaner.callback3

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.entity.HouseListBean
import com.zhouyou.http.exception.ApiException

class HouseListCallback : AppCallBack<String>() {
    /**
     * Outcomes are dropped while this is null.
     */
    var listener: HouseListView? = null
    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        var houseListBean = GsonUtils.toBean<HouseListBean>(s, HouseListBean::class.java)
        // A bean with null data counts as empty and goes to onEmpty.
        if (houseListBean.data != null) {
            listener?.onHouseListLoaded(houseListBean)
            return
        }
        onEmpty()
    }

    override fun onEmpty() {
        listener?.onEmpty()
    }

    public override fun onCommonError(e: ApiException?) {
        super.onCommonError(e)
        // The view learns only the kind of failure, not the exception.
        listener?.onCommonError()
    }

    override fun onNetworkError(e: ApiException?) {
        super.onNetworkError(e)
        listener?.onNetworkError()
    }
}
