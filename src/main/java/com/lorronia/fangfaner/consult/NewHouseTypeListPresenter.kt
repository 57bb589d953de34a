/*
 * Loads the house-type list for houseId and reflects the outcome in a StateManager bound to the
 * constructor argument. It calls newHouseTypeListCallBack only when there are types to show.
 */
package com.lorronia.fangfaner.consult

import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.statemanager.StateManager
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.HouseTypeListCallBack
import com.lorronia.fangfaner.newhouse.entity.NewHouseTypeListBean

/**
 * 户型列表请求
 */
class NewHouseTypeListPresenter(any: Any) : BasePresenter() {
    val stateManager: StateManager = getStateManage(any)
    /**
     * Sent to getHouseTypeList, so it stays 0 unless assigned before getHttpData.
     */
    var houseId:Long = 0
    lateinit var newHouseTypeListCallBack: HouseTypeListCallBack
    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getHouseTypeList(houseId).
        execute(object : StateAppCallBack<String?>(stateManager){
            override fun onSuccessOk(s: String?) {
                val typeListBean = GsonUtils.toBean(s, NewHouseTypeListBean::class.java)
                typeListBean?.let {
                    // A body without data shows the empty state. With data, content is shown first
                    // and then replaced by empty when huXingDataList is null or has size 0. So a
                    // reply with an empty list ends in the empty state without any callback, and a
                    // null parse result changes no state.
                    if (it.data != null){
                        stateManager.showContent()
                        if (it.data.huXingDataList != null && it.data.huXingDataList.size > 0){
                            newHouseTypeListCallBack.onTypeListLoaded(it)
                        }else{
                            stateManager.showEmpty()
                        }
                    }else{
                        stateManager.showEmpty()
                    }
                }
            }

        })
    }
}
