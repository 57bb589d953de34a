/*
 * Shows a list of viewed information items loaded through HistoryPresenter, which calls back into
 * this activity as its InformationHistoryCallback. Setup wires the RecyclerView and adapter, then
 * hands the presenter the stored "ClickNewsHistory" preference string to load. currentPage is
 * shared by the refresh handler and both callbacks. Results replace the list on page 1 and are
 * appended on later pages, and on failure currentPage is stepped back.
 */
package com.lorronia.fangfaner.activity.list

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.NewsHistoryAdapter
import com.lorronia.fangfaner.callback.InformationHistoryCallback
import com.lorronia.fangfaner.entity.InformationHistoryBean
import com.lorronia.fangfaner.presenter.HistoryPresenter
import kotlinx.android.synthetic.main.activity_news_history.*

class InformationHistoryActivity : BaseActivity(), InformationHistoryCallback {

    private lateinit var informationHistoryAdapter: NewsHistoryAdapter
    var currentPage = 1
    private lateinit var selectNewsHistoryPresenter: HistoryPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_news_history
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("历史浏览")

        // The lambda reads selectNewsHistoryPresenter only when a refresh fires, and by then the
        // assignment further down in this method has run. A refresh resets the page to 1 before
        // refetching.
        refreshLayout.setOnRefreshListener {
            selectNewsHistoryPresenter.setShowLoading(true)
            currentPage = 1
            selectNewsHistoryPresenter.setRecordType(currentPage)
            selectNewsHistoryPresenter.getHttpData()
        }
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        rvContent.layoutManager = LinearLayoutManager(this)
        informationHistoryAdapter = NewsHistoryAdapter()
        rvContent.adapter = informationHistoryAdapter
        selectNewsHistoryPresenter = HistoryPresenter(refreshLayout)
        selectNewsHistoryPresenter.setRecordType(currentPage)
        selectNewsHistoryPresenter.setCallback(this)
        val his = SPUtils.getInstance().getString("ClickNewsHistory")
        selectNewsHistoryPresenter.loadHistory(6, his)
    }

    override fun onInformationHistory(informationHistoryBean: InformationHistoryBean) {
        refreshLayout.finishRefresh()
        val pageCount = informationHistoryBean.pm.pageCount
        // More pages remain only while pageCount exceeds the current page: pageCount 3 on page 1
        // keeps load-more open, while pageCount 1 ends it.
        if (pageCount > currentPage) {
            informationHistoryAdapter.loadMoreComplete()
        }else{
            informationHistoryAdapter.loadMoreEnd()
        }
        if (currentPage == 1) {
            informationHistoryAdapter.setNewData(informationHistoryBean.data)
        } else {
            informationHistoryAdapter.addData(informationHistoryBean.data)
        }
    }

    override fun onInformationHistoryFailed() {
        informationHistoryAdapter.loadMoreFail()
        refreshLayout.finishRefresh()
        // Lowers currentPage by one after a failed page above 1, so 3 becomes 2, and the page
        // never drops below 1.
        if (currentPage > 1) {
            currentPage--
        }
    }
}
