/*
 * Loads the user's followed list for the type in concernType through getNewHouseFollowList and
 * routes the reply either to the state layout's empty view or to one of two callbacks. Type 5
 * parses PropertiesConcernBackBean and feeds propertiesConcernCallback, and type 6 parses
 * NHHouseTypeConcernBean and feeds nhHouseTypeConcernCallBack. Callers set concernType,
 * isRefreshing and the matching callback before getHttpData, because a lateinit callback read
 * before it is set throws. A successful reply with any other type value changes nothing on screen.
 */
package com.lorronia.fangfaner.presenter

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BasePresenter
import com.drarodor.androidbaselibrary.http.StateAppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HouseTypeConcernCallback
import com.lorronia.fangfaner.callback.PropertiesConcernCallback
import com.lorronia.fangfaner.entity.NHHouseTypeConcernBean
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean

/**
 * The any argument is used once at construction to build stateManager, which the reply and empty
 * handlers share.
 */
class ConcernPresenter2(any: Any) : BasePresenter() {
    /**
     * Passed as StateAppCallBack's second argument when getHttpData builds the request, so it must
     * be set beforehand.
     */
    open var isRefreshing: Boolean = false

    open var concernType: Int = 0//5关注的楼盘    6关注的户型
    open lateinit var propertiesConcernCallback: PropertiesConcernCallback
    open lateinit var nhHouseTypeConcernCallBack: HouseTypeConcernCallback

    val stateManager = getStateManage(any)

    override fun getHttpData() {
        super.getHttpData()
        HttpApi.getInstance().getNewHouseFollowList(concernType).execute(object : StateAppCallBack<String>(stateManager, isRefreshing) {

            @SuppressLint("SetTextI18n")
            override fun onSuccessOk(s: String?) {
                // The tip view is fetched and centered before the reply is parsed, so its text is
                // ready whichever empty branch runs.
                val emptyView = stateManager.stateLayout.emptyView
                var tvEmpty = emptyView.findViewById<TextView>(R.id.tv_tip)
                tvEmpty.gravity = Gravity.CENTER
                if (concernType == 5) {
                    val right_backBean = GsonUtils.toBean(s, PropertiesConcernBackBean::class.java)
                    if (right_backBean == null) {
                        tvEmpty.text = "您还没有关注任何楼盘哦~\n关注楼盘  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else if (right_backBean.data == null) {
                        tvEmpty.text = "您还没有关注任何楼盘哦~\n关注楼盘  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else if (propertiesConcernCallback == null && right_backBean.data.size != 0) {
                        tvEmpty.text = "您还没有关注任何楼盘哦~\n关注楼盘  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else {
                        // A parsed bean whose data is an empty list also lands here, so content is
                        // shown and the callback receives zero items.
                        stateManager.showContent()
                        propertiesConcernCallback.onPropertiesConcern(right_backBean)
                    }
                } else if (concernType == 6) {
                    val right_backBean = GsonUtils.toBean(s, NHHouseTypeConcernBean::class.java)
                    if (right_backBean == null) {
                        tvEmpty.text = "您还没有关注任何户型哦~\n关注户型  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else if (right_backBean.data == null) {
                        tvEmpty.text = "您还没有关注任何户型哦~\n关注户型  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else if (nhHouseTypeConcernCallBack == null && right_backBean.data.size != 0) {
                        tvEmpty.text = "您还没有关注任何户型哦~\n关注户型  掌握一手房源动态"
                        stateManager.showEmpty()
                    } else {
                        stateManager.showContent()
                        nhHouseTypeConcernCallBack.onHouseTypeConcern(right_backBean)
                    }
                }
            }

            // Only the tip text is set here, after super.onEmpty; any other type keeps whatever
            // text the tip already had.
            override fun onEmpty() {
                super.onEmpty()
                val emptyView = stateManager.stateLayout.emptyView
                var tvEmpty = emptyView.findViewById<TextView>(R.id.tv_tip)
                tvEmpty.gravity = Gravity.CENTER
                if (concernType == 5) {
                    tvEmpty.text = "您还没有关注任何楼盘哦~\n关注楼盘  掌握一手房源动态"
                } else if (concernType == 6) {
                    tvEmpty.text = "您还没有关注任何户型哦~\n关注户型  掌握一手房源动态"
                }
            }
        })
    }

}
