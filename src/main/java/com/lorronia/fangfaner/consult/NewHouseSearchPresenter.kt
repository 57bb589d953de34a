/*
 * Runs keyword searches for buildings and passes each non-null parsed result to the optional
 * searchCallBack. When searchCallBack is null, results are dropped.
 */
package com.lorronia.fangfaner.consult

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.SearchCallBack
import com.lorronia.fangfaner.newhouse.entity.NewHouseSearchBean
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable

class NewHouseSearchPresenter {
    private var searchSubscription: Disposable? = null
    var searchCallBack:SearchCallBack? = null

    fun search(KeyWord: String){
        // Cancelling the previous request before starting a new one keeps a slower reply for an
        // older keyword from reaching searchCallBack after a newer one.
        EasyHttp.cancelSubscription(searchSubscription)
        searchSubscription = HttpApi.getInstance().getNewHouseBuildingList(KeyWord)
                .execute(object : AppCallBack<String?>(){
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        val searchBean = GsonUtils.toBean(s, NewHouseSearchBean::class.java)
                        searchBean?.let {
                            searchCallBack?.onSearchResult(it)
                        }
                    }
                })
    }
}
