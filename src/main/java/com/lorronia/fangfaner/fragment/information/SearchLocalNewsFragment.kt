/*
 * Shows news search results in a RecyclerView, three per page. search asks SearchNewsPresenter for
 * page 1, and the adapter's load-more listener asks for later pages; both set the keyword or
 * paging fields before calling getHttpData. Replies arrive through the SearchNewsView methods
 * registered by setListView. pageNumber is shared by all these paths and decides whether rows are
 * replaced or appended.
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

class SearchLocalNewsFragment : BaseFragment(), SearchNewsView {
    override fun showNoNews() {
        searchInformationListAdapter.loadMoreFail()
    }
    private lateinit var contentView: View
    private lateinit var searchNewsListPresenter: SearchNewsPresenter
    private lateinit var searchInformationListAdapter: SearchNewsAdapter

    private var pageNumber = 1
    /**
     * Replies are shown only while this equals the presenter's keyword; search does not assign it.
     */
    var keyWord: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.search_local_news, null)
        searchNewsListPresenter = SearchNewsPresenter(contentView.findViewById(R.id.refreshLayout))
        searchNewsListPresenter.setListView(this)
        // Both are off, so paging runs only through the adapter's load-more listener.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        searchInformationListAdapter = SearchNewsAdapter()
        contentView.findViewById<RecyclerView>(R.id.searchInformationList).adapter = searchInformationListAdapter
        contentView.findViewById<RecyclerView>(R.id.searchInformationList).layoutManager = LinearLayoutManager(context)
        searchInformationListAdapter.setOnLoadMoreListener({
            // Moves one page on, for example from 1 to 2, and turns on the loading indicator,
            // which a fresh search leaves off.
            pageNumber += 1
            searchNewsListPresenter.pageSize = 3
            searchNewsListPresenter.pageIndex = pageNumber
            searchNewsListPresenter.setShowLoading(true)
            searchNewsListPresenter.getHttpData()
        }, contentView.findViewById(R.id.searchInformationList))
        return contentView
    }

    fun clearAdapterData(){
        searchInformationListAdapter.setNewData(null)
    }

    fun search(keyWord: String) {
        pageNumber = 1
        searchNewsListPresenter.keyword = keyWord
        searchNewsListPresenter.pageSize = 3
        searchNewsListPresenter.pageIndex = pageNumber
        searchNewsListPresenter.setShowLoading(false)
        searchNewsListPresenter.getHttpData()
    }

    override fun showSearchNews(bean: SearchNewsListBean?) {
        //判断返回的数据是不是我想要的数据
        if(StringUtils.equals(keyWord, searchNewsListPresenter.keyword)) {
            // With pageCount 3, pages 1 and 2 keep load-more open and page 3 ends it; the !!
            // throws if bean or pageCount is null.
            if (bean!!.pm?.pageCount!! > pageNumber) {
                searchInformationListAdapter.loadMoreComplete()
            } else {
                searchInformationListAdapter.loadMoreEnd()
            }
            searchInformationListAdapter.setKeyword(searchNewsListPresenter.keyword)
            if (pageNumber == 1) {
                searchInformationListAdapter.setNewData(bean.data)
            } else {
                searchInformationListAdapter.addData(bean.data)
            }
        }else{
            // A reply for another keyword is dropped and the load-more increment is undone, so the
            // next scroll asks for the same page again.
            if(pageNumber>1){
                pageNumber -= 1
            }
        }
    }
}
