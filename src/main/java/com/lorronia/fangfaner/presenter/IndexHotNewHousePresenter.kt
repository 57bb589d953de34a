/*
 * Fetches the home page's hot new house theme and forwards the reply through showIndexHotNewHouses
 * to indexFrgView, which must be set before a reply arrives.
 */
package com.lorronia.fangfaner.presenter

import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HomePageCallback
import com.lorronia.fangfaner.entity.IndexHotNewHouseBean

class IndexHotNewHousePresenter : BasePresenter() {
    open lateinit var indexFrgView: HomePageCallback

    override fun getHttpData() {
        // The getHotNewHouseTheme reply is parsed as IndexHotNewHouseBean.
        HttpApi.getInstance().getHotNewHouseTheme().execute(object : AppCallBack<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                showIndexHotNewHouses(s)
            }
        })
    }

    /**
     * A blank or whitespace-only reply is dropped without telling the view; otherwise the bean is
     * passed on even when parsing yields null.
     */
    fun showIndexHotNewHouses(s: String?) {
        if (!StringUtils.isTrimEmpty(s)) {
            val housesListBack = GsonUtils.toBean(s, IndexHotNewHouseBean::class.java)
            indexFrgView?.onHotNewHouse(housesListBack)
        }
    }

}
