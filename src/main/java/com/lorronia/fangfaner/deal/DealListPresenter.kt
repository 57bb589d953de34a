/*
 * Loads a page of transaction records for houseListRequest and drives the screen's empty and
 * content states through a StateManager built around the SmartRefreshLayout passed in.
 * onRefreshLoading overrides BasePresenter and sends the request. Its StateAppCallBack parses the
 * reply, forwards the bean to dealListCallBack and, on the first page, chooses between the empty
 * view and the content. dealListCallBack is lateinit and must be set before any load.
 */
package com.lorronia.fangfaner.deal

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.deal.callback.DealListCallback
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest
import com.lorronia.fangfaner.querydeal.entity.DealListBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.zhouyou.http.exception.ApiException

class DealListPresenter(smartRefreshLayout: SmartRefreshLayout) : BasePresenter() {


    lateinit var dealListCallBack: DealListCallback


    /**
     * The request object sent on every call; it is reused, so changes made to it before
     * onRefreshLoading apply to the next fetch.
     */
    var houseListRequest = NewHouseListRequest()


    /**
     * 创建的时候传
     */
    val smartRefreshLayout: SmartRefreshLayout = smartRefreshLayout
        get() = field


    /**
     * 错误和加载
     */
    val stateManager    //创建时候获取管理
            : StateManager = getStateManage(smartRefreshLayout)


    override fun onRefreshLoading(showLoading: Boolean) {
        HttpApi.getInstance()
            .getEsfTransactionRecord(houseListRequest)
            .execute(object : StateAppCallBack<String>(stateManager, showLoading) {

                override fun onSuccessOk(s: String?) {

                    val tempBean = GsonUtils.toBean(s, DealListBean::class.java)
                    if (tempBean == null) {
                        dealListCallBack.onError()
                        return
                    }
                    dealListCallBack.onListLoaded(tempBean)
                    val pm = tempBean.pm
                    // Only page 1 chooses between the empty and content views; a later page, e.g.
                    // pageIndex 2 with no houses, leaves the view state unchanged.
                    if (pm.pageIndex == 1) {
                        if (tempBean.data.houseList.isEmpty()) {
                            //空布局
                            stateManager.showEmpty()
                        } else {
                            stateManager.showContent()
                        }
                    }

                }

                // Ends the refresh on the layout and shows the top toast with a count of 0.
                override fun onEmpty() {
                    smartRefreshLayout.finishRefresh()
                    AppCommonUtils.showHouseCountTopToast(0)
                }

                // Keeps the base StateAppCallBack handling through super, then also notifies
                // dealListCallBack.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    dealListCallBack.onError()
                }
            })
    }
}
