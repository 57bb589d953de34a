/*
 * Loads the detail of a shop or office unit and pages of recommended units, with businessType
 * choosing which API each request uses. getHttpData(Dialog) fetches the detail for query and hands
 * the reply to handleDetail. loadPage fetches a recommendation page using queryMode and hands the
 * reply to handleRecommend. Both handlers forward results only when shopOfficeDetailCallBack has
 * been assigned, so a reply that arrives before then is dropped.
 */
package com.lorronia.fangfaner.presenter

import android.app.Dialog
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.ShopOfficeCallback
import com.lorronia.fangfaner.entity.ShopOfficeDetailBean
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean

/**
 *    desc   :铺位主页详情
 */
class ShopOfficeDetailPresenter : BasePresenter() {

    lateinit var shopOfficeDetailCallBack: ShopOfficeCallback
    var query = ""
    /**
     * Only 3 and 2 select an API in either method. Any other value, including the default 0, sends
     * no request, and nothing reaches the callback.
     */
    var businessType: Int = 0

    /**
     * Passed unchanged to the recommendation list APIs; getHttpData never reads it.
     */
    var queryMode = 0
    override fun getHttpData(dialog: Dialog?) {
        super.getHttpData(dialog)
        // 按业务类型选择详情接口
        if (businessType == 3) {
            HttpApi.getInstance().getCzfShopOfficeDetail(query).execute(object : AppCallBack<String?>(dialog) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    handleDetail(s)
                }
            })
        }
        else if (businessType == 2) {
            HttpApi.getInstance().getEsfShopOfficeDetail(query).execute(object : AppCallBack<String?>(dialog) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    handleDetail(s)
                }
            })

        }
    }

    private fun handleRecommend(s: String?) {
        val toBean = GsonUtils.toBean(s, ShopOfficeRecommendBean::class.java)
        // A recommendation reaches the callback only when the bean and its data are both non-null,
        // while handleDetail checks only that the callback is set.
        if (this::shopOfficeDetailCallBack.isInitialized && toBean != null && toBean.data != null)
            shopOfficeDetailCallBack.onShopOfficeRecommend(toBean)
    }

    /**
     * nextPage is sent unchanged, and no dialog is passed to AppCallBack for these requests.
     */
    fun loadPage(nextPage: Int) {
        // 按业务类型选择推荐接口
        if (businessType == 3) {
            HttpApi.getInstance().getCzfRecommendShopOfficeList(nextPage, queryMode)
                    .execute(object : AppCallBack<String?>() {
                        override fun onSuccess(s: String?) {
                            super.onSuccess(s)
                            handleRecommend(s)
                        }
                    })
        } else if (businessType == 2) {
            HttpApi.getInstance().getEsfRecommendShopOfficeList(nextPage, queryMode)
                    .execute(object : AppCallBack<String?>() {
                        override fun onSuccess(s: String?) {
                            super.onSuccess(s)
                            handleRecommend(s)
                        }
                    })
        }
    }

    private fun handleDetail(s: String?) {
        val shopOfficeDetailBean = GsonUtils.toBean(s, ShopOfficeDetailBean::class.java)
        if (this::shopOfficeDetailCallBack.isInitialized)
            this.shopOfficeDetailCallBack.onShopOfficeDetail(shopOfficeDetailBean)
    }
}
