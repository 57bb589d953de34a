/*
 * Shows the user's past feedback as a paged list with pull-to-refresh and load-more. The page and
 * loadingMore fields are the shared state: each trigger sets them, and refreshFeedback copies them
 * into HistoryFeedbackPresenter before it fetches. Results come back through onHistoryFeedback,
 * which replaces the list on page 1 and appends on later pages. Failures come back through
 * onFeedbackDone, which moves the page number back so the next attempt requests the same page.
 */
package com.lorronia.fangfaner.activity.personal

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.drarodor.androidbaselibrary.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter4.FeedbackHistoryAdapter
import com.lorronia.fangfaner.callback.HistoryFeedbackCallback
import com.lorronia.fangfaner.entity.HistoryFeedbackBean
import com.lorronia.fangfaner.presenter.HistoryFeedbackPresenter
import kotlinx.android.synthetic.main.activity_history_feedback.*

//历史反馈
class HistoryFeedbackActivity : BaseActivity(),HistoryFeedbackCallback {

    private lateinit var historyFeedbackAdapter : FeedbackHistoryAdapter
    private lateinit var historyFeedbackPresenter: HistoryFeedbackPresenter

    // This value is passed to the presenter as loadMore. It is false at first, set to true by
    // pull-to-refresh, and set to false again by the adapter's load-more request.
    private var loadingMore: Boolean = false
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_history_feedback
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("历史反馈")

        //滑动刷新,默认不开启自动加载更多
        history_feedback_refresh.setEnableLoadMore(false)

        //历史反馈列表
        history_feedback_rv.layoutManager = LinearLayoutManager(this)
        historyFeedbackAdapter = FeedbackHistoryAdapter()
        history_feedback_rv.adapter = historyFeedbackAdapter

        //请求网络
        historyFeedbackPresenter = HistoryFeedbackPresenter(history_feedback_refresh)
        historyFeedbackPresenter.historyFeedbackCallBack = this
        // The presenter's clearFeedbackTips is called once, before the first page is requested.
        historyFeedbackPresenter.clearFeedbackTips()
        refreshFeedback()

        //監聽事件
        setupListeners()
    }

    private fun setupListeners() {
        //下拉刷新
        history_feedback_refresh.setOnRefreshListener {
            loadingMore = true
            page = 1
            refreshFeedback()
        }

        //加载更多
        historyFeedbackAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                loadingMore = false
                page++
                refreshFeedback()
            }
        },history_feedback_rv)
    }

    private fun refreshFeedback() {
        historyFeedbackPresenter.page = page
        historyFeedbackPresenter.loadMore = loadingMore
        // Page 1 is fetched without tipDialog, while later pages pass tipDialog to getHttpData.
        if (page == 1) {
            historyFeedbackPresenter.getHttpData()
        } else {
            historyFeedbackPresenter.getHttpData(tipDialog)
        }
    }

    override fun onHistoryFeedback(historyFeedbackBean: HistoryFeedbackBean) {
        if (page == 1) {
            // Only the page-1 path ends the pull-to-refresh animation, and it replaces the whole
            // list.
            history_feedback_refresh.finishRefresh()
            historyFeedbackAdapter.setNewData(historyFeedbackBean.data)
        } else {
            historyFeedbackAdapter.addData(historyFeedbackBean.data)
            // A size can never be negative, so only the second test decides the outcome. A page of
            // 10 or more items leaves load-more open for another page, while 0 to 9 items, for
            // example 6, marks the end of the list.
            if (historyFeedbackBean.data.size<0||historyFeedbackBean.data.size>9){
                historyFeedbackAdapter.loadMoreComplete()
            }else{
                historyFeedbackAdapter.loadMoreEnd()
            }
        }
    }

    override fun onFeedbackDone() {
        history_feedback_refresh.finishRefresh()
        // On failure, the page counter steps back so that the next load-more asks for the same
        // page again. For example, if page 3 fails, page becomes 2, and the next request raises it
        // back to 3. Page 1 stays at 1.
        if (page > 1) {
            page--
        }
        historyFeedbackAdapter.loadMoreFail()
    }
}
