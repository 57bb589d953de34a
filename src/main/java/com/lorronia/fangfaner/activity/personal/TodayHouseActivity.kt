/*
 * Lists today's new listings in one RecyclerView, which holds either secondHandAdapter (esfList)
 * or rentAdapter (czfList). initVariables wires a TodayHousePresenter to the refresh layout and
 * both adapters. Refresh resets the shared page counter to 1, and load-more adds 1 to it before
 * each fetch. Results arrive in onTodayHouse, which replaces the data on page 1 and appends on
 * later pages; onTodayHouseEmpty marks load-more as failed.
 */
package com.lorronia.fangfaner.activity.personal

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter4.RentHouseListAdapter
import com.lorronia.fangfaner.adapter4.TodayHouseAdapter
import com.lorronia.fangfaner.callback.TodayHouseCallback
import com.lorronia.fangfaner.entity.TodayHouseBean
import com.lorronia.fangfaner.presenter.TodayHousePresenter
import com.lorronia.fangfaner.utils.SpanText
import kotlinx.android.synthetic.main.activity_today_house.*

class TodayHouseActivity : BaseActivity(), TodayHouseCallback {
    override fun getLayoutId(): Int {
        return R.layout.activity_today_house
    }

    private val rentAdapter: RentHouseListAdapter = RentHouseListAdapter()
    private val secondHandAdapter: TodayHouseAdapter = TodayHouseAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        contentRV.layoutManager = LinearLayoutManager(this)
        contentRV.adapter = secondHandAdapter
        // Paging at the bottom is driven by the adapters' own load-more listeners, so the refresh
        // layout only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false)
        titleTV.text = SpanText.of("今日新上房源").apply {
            setRelativeSize(2f)
        }.build()
        val presenter = TodayHousePresenter(refreshLayout)
        // page is already 1 here, because the field initializer runs at construction, before
        // initVariables.
        presenter.page = page
        presenter.todayHouseCallBack = this
        presenter.getHttpData()
        refreshLayout.setOnRefreshListener {
            setPage(1)
            presenter.showLoading = true
            presenter.page = page
            presenter.getHttpData()
        }

        // Both load-more listeners do the same thing, so whichever adapter is attached requests
        // the next page through the shared presenter, passing tipDialog to the fetch.
        secondHandAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            setPage(getPage() + 1)
            presenter.page = getPage()
            presenter.getHttpData(tipDialog)
        }, contentRV)
        rentAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            setPage(getPage() + 1)
            presenter.page = getPage()
            presenter.getHttpData(tipDialog)
        }, contentRV)
    }


    override fun onTodayHouse(todayHouseBean: TodayHouseBean) {
        refreshLayout.finishRefresh()
        // Page 1 replaces the data. When both lists are non-empty, the rental branch runs last, so
        // rentAdapter ends up attached. When both are empty, the adapter and title stay as they
        // were.
        if (page == 1) {
            if (todayHouseBean.data.esfList != null && todayHouseBean.data.esfList.size > 0) {
                contentRV.adapter = secondHandAdapter
                secondHandAdapter.setNewData(todayHouseBean.data.esfList)
                titleTV.text = SpanText.of("今日新上房源").apply {
                    setRelativeSize(2f)
                    // The count comes from pm.totalCount; for example, a total of 25 shows as
                    // (25套).
                    append("(" + todayHouseBean.pm.totalCount + "套)")
                }.build()
            }
            if (todayHouseBean.data.czfList != null && todayHouseBean.data.czfList.size > 0) {
                contentRV.adapter = rentAdapter
                rentAdapter.setNewData(todayHouseBean.data.czfList)
                titleTV.text = SpanText.of("今日新上房源").apply {
                    setRelativeSize(2f)
                    append("(" + todayHouseBean.pm.totalCount + "套)")
                }.build()
            }
        } else {
            // 不足一页（10条）时表示没有更多数据
            if (todayHouseBean.data.esfList != null) {
                // Each non-null list is appended to its own adapter, whether or not that adapter
                // is attached. A page of 7 items ends loading, while a page of exactly 10 leaves
                // more to request.
                secondHandAdapter.addData(todayHouseBean.data.esfList)
                if (todayHouseBean.data.esfList.size < 10) {
                    secondHandAdapter.loadMoreEnd()
                } else {
                    secondHandAdapter.loadMoreComplete()
                }
            }
            if (todayHouseBean.data.czfList != null) {
                rentAdapter.addData(todayHouseBean.data.czfList)
                if (todayHouseBean.data.czfList.size < 10) {
                    rentAdapter.loadMoreEnd()
                } else {
                    rentAdapter.loadMoreComplete()
                }
            }
        }
    }

    // Shared page counter: refresh sets it to 1 and each load-more adds 1, so a refresh followed
    // by two load-mores gives 3. onTodayHouse reads it to choose between replacing and appending.
    private var page = 1

    fun getPage(): Int {
        return page
    }
    // An empty result marks load-more failed on both adapters and stops the refresh spinner.
    override fun onTodayHouseEmpty() {
        secondHandAdapter.loadMoreFail()
        rentAdapter.loadMoreFail()
        refreshLayout.finishRefresh()
    }

    fun setPage(page: Int) {
        this.page = page
    }
}
