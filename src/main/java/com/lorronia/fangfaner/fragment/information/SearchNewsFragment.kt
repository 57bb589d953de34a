/*
 * Shows news search results in a RecyclerView, two per page, with the same layout, presenter and
 * adapter wiring as the local search fragment. search resets pageNumber to 1 and sets keyword,
 * pageSize and pageIndex on SearchNewsPresenter before calling getHttpData; the adapter's
 * load-more listener only advances pageIndex. Replies come back through showSearchNews and
 * showNoNews, which this fragment registers with setListView.
 */
package com.lorronia.fangfaner.fragment.information

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.search.SearchNewsAdapter
import com.lorronia.fangfaner.callback.SearchNewsView
import com.lorronia.fangfaner.entity.SearchNewsListBean
import com.lorronia.fangfaner.presenter.SearchNewsPresenter

class SearchNewsFragment : BaseFragment(), SearchNewsView {
    /**
     * Puts the pending load-more into a failed state on the adapter.
     */
    override fun showNoNews() {
        searchInformationListAdapter.loadMoreFail()
    }

    private lateinit var contentView: View
    private lateinit var searchNewsListPresenter: SearchNewsPresenter
    private lateinit var searchInformationListAdapter: SearchNewsAdapter
    private var pageNumber = 1
    /**
     * Must equal the presenter's keyword for a reply to be shown; search sets only the presenter's
     * copy.
     */
    var keyWord: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.search_local_news, null)
        searchNewsListPresenter = SearchNewsPresenter(contentView.findViewById(R.id.refreshLayout))
        searchNewsListPresenter.setListView(this)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        searchInformationListAdapter = SearchNewsAdapter()
        contentView.findViewById<RecyclerView>(R.id.searchInformationList).adapter = searchInformationListAdapter
        contentView.findViewById<RecyclerView>(R.id.searchInformationList).layoutManager = LinearLayoutManager(context)
        searchInformationListAdapter.setOnLoadMoreListener({
            pageNumber += 1
            // pageSize is not set here, so later pages keep the 2 that search last set.
            searchNewsListPresenter.pageIndex = pageNumber
            searchNewsListPresenter.setShowLoading(true)
            searchNewsListPresenter.getHttpData()
        }, contentView.findViewById(R.id.searchInformationList))
        return contentView
    }
    fun clearAdapterData(){
        // Passing null empties the list shown by the adapter.
        searchInformationListAdapter.setNewData(null)
    }
    fun search(keyWord: String) {
        pageNumber = 1
        searchNewsListPresenter.keyword = keyWord
        searchNewsListPresenter.pageSize = 2
        searchNewsListPresenter.pageIndex = pageNumber
        searchNewsListPresenter.setShowLoading(false)
        searchNewsListPresenter.getHttpData()
    }

    override fun showSearchNews(bean: SearchNewsListBean?) {
        //判断返回的数据是不是我想要的数据
        if(StringUtils.equals(keyWord, searchNewsListPresenter.keyword)) {
            // With pageCount 4, pageNumber 4 ends load-more, while pageNumber 3 leaves it open for
            // one more page.
            if (bean!!.pm?.pageCount!! > pageNumber) {
                searchInformationListAdapter.loadMoreComplete()
            } else {
                searchInformationListAdapter.loadMoreEnd()
            }
            searchInformationListAdapter.setKeyword(searchNewsListPresenter.keyword)
            // pageNumber 1 means the first page of a search, so its rows replace the old list;
            // later pages are appended.
            if (pageNumber == 1) {
                searchInformationListAdapter.setNewData(bean.data)
            } else {
                searchInformationListAdapter.addData(bean.data)
            }
        }else{
            // Stale replies for an older keyword are ignored; stepping back from, say, 3 to 2 lets
            // the next scroll request page 3 again.
            if(pageNumber>1) {
                pageNumber -= 1
            }
        }
    }
}
