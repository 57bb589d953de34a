/*
 * Activity for searching deals by keyword that opens QueryDealActivity with the chosen item's
 * building code. Typing non-blank text passes the trimmed keyword to DealSearchPresenter, which
 * reports back through onSearchLoaded; setSearchListVisible then picks whether results, history or
 * the empty view shows. A pick from either list goes through onDealSelected, which puts it at the
 * front of historyList, caps the list at eight and saves it as JSON under "dealHistoryList". The
 * lateinit fields are only set in initVariables, so it must run before any listener or callback
 * fires.
 */
package com.lorronia.fangfaner.querydeal.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.deal.DealSearchPresenter
import com.lorronia.fangfaner.deal.adapter.SearchResultAdapter
import com.lorronia.fangfaner.deal.adapter.SimpleSearchAdapter
import com.lorronia.fangfaner.deal.callback.DealSearchCallback
import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.activity_search_deal.*

class SearchDealActivity : BaseActivity(),DealSearchCallback {
    private lateinit var historyAdapter: SimpleSearchAdapter
    private lateinit var searchListAdapter: SearchResultAdapter
    lateinit var searchlistPresenter: DealSearchPresenter
    private lateinit var historyList: MutableList<DealSearchListBean.DataBean>
    override fun getLayoutId(): Int {
        return R.layout.activity_search_deal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.activity_search)
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {

        val string = SPUtils.getInstance().getString("dealHistoryList")
        val listBean =  GsonUtils.parseJsonArrayWithGson(string, Array<DealSearchListBean.DataBean>::class.java) as MutableList<DealSearchListBean.DataBean>
        historyList = arrayListOf()
        for (bean in  listBean){
            // Only entries whose cityId equals the stored city_id (default 1) are kept; because
            // onDealSelected later overwrites the whole key with historyList, saved entries for
            // other cities are lost after the next pick.
            if (bean.cityId==SPUtils.getInstance().getInt("city_id",1)){
                historyList.add(bean)
            }
        }
        rvSearchHistory.layoutManager = GridLayoutManager(this, 2)
        historyAdapter = SimpleSearchAdapter()
        rvSearchHistory.adapter = historyAdapter
        historyAdapter.setNewData(historyList)
        // The header holds the clear-history button and is added after setNewData, so it sits
        // above the history grid.
        val mListHeadView = LayoutInflater.from(this).inflate(R.layout.view_history_no_data, null)
        historyAdapter.addHeaderView(mListHeadView)
        // With the search list hidden, this shows the history grid, or the empty view when no
        // history entries matched the city.
        setSearchListVisible(false)

        rvSearchList.layoutManager = LinearLayoutManager(this)
        searchListAdapter = SearchResultAdapter()
        rvSearchList.adapter = searchListAdapter
        searchlistPresenter = DealSearchPresenter()
        searchlistPresenter.dealSearchCallBack = this
        addSearchTextWatcher()
        // Clearing removes the stored key, empties the in-memory list and the adapter, then reruns
        // the visibility check so the empty view appears.
        mListHeadView.findViewById<ImageView>(R.id.ivHistoryClear).setOnClickListener {
            SPUtils.getInstance().remove("dealHistoryList")
            historyList.clear()
            getHistoryAdapter().setNewData(null)
            setSearchListVisible(false)
        }
        searchListAdapter.setOnItemClickListener { adapter, view, position ->
            val baseModelBean = getSearchListAdapter().data[position]
            onDealSelected(baseModelBean)
        }
        searchCancel.setOnClickListener {
            finish()
        }
        ivSearchDel.setOnClickListener {
            etSearch.setText("")
        }
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val baseModelBean = getHistoryAdapter().getItem(position)!!
            onDealSelected(baseModelBean)
        }
    }

    /**
     * 选择模块并存储历史记录启动搜索跳转的目标activity
     */
    private fun onDealSelected(baseModelBean: DealSearchListBean.DataBean) {
        //存储数据
        if (historyList.isNotEmpty()){
            // Matching uses the bean's equals; an existing copy is removed so the pick moves to
            // the front, e.g. history [A, B, C] with B picked becomes [B, A, C].
            if (historyList.contains(baseModelBean)) {//相同数据删除后重新存储
                historyList.removeAt(historyList.indexOf(baseModelBean))
            }
        }
        historyList.add(0, baseModelBean)
        // At most one entry is inserted per call, so removing the last one is enough to keep
        // eight; a ninth insert drops the oldest.
        if (historyList.size > 8) {//存储历史记录8条
            historyList.removeAt(historyList.size - 1)
        }
        SPUtils.getInstance().put("dealHistoryList", GsonUtils.toJson(historyList))
        // The adapter gets the same historyList instance that was just saved.
        getHistoryAdapter().setNewData(historyList)
        val intent = Intent(this@SearchDealActivity, QueryDealActivity::class.java)
        intent.putExtra("BuildingCode",baseModelBean.buildingCode)
        JumpActivity(intent)
    }

    private fun addSearchTextWatcher() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, so it hides the results instead of
                // searching.
                if (etSearch.text.toString().trim().isNotEmpty()) {
                    ivSearchDel.visibility = View.VISIBLE
                    // The adapter and the presenter get the same trimmed keyword.
                    getSearchListAdapter().keyWord = etSearch.text.toString().trim()
                    performSearch()
                } else {
                    ivSearchDel.visibility = View.GONE
                    setSearchListVisible(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    fun getHistoryAdapter(): SimpleSearchAdapter {
        return historyAdapter
    }

    fun getSearchListAdapter(): SearchResultAdapter {
        return searchListAdapter
    }
    /**
     * 显示搜索提示列表
     */
    fun setSearchListVisible(visibleFlag: Boolean) {
        if (visibleFlag) {
            rvSearchList.visibility = View.VISIBLE
            viewEmpty.visibility = View.GONE
            rvSearchHistory.visibility = View.GONE
        } else {
            rvSearchList.visibility = View.GONE
            if (getHistoryAdapter().data.isEmpty()) {
                viewEmpty.visibility = View.VISIBLE
                rvSearchHistory.visibility = View.GONE
            } else {
                viewEmpty.visibility = View.GONE
                rvSearchHistory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        // The presenter reads its keyword field when searchDeals runs, so it must be set before
        // the call.
        searchlistPresenter.keyWord = etSearch.text.toString().trim()
        searchlistPresenter.searchDeals()
    }

    override fun onSearchLoaded(bean: DealSearchListBean) {
        getSearchListAdapter().setNewData(bean.data)
        // Empty results fall back to history or the empty view.
        if (bean.data.isEmpty()) {
            setSearchListVisible(false)
        } else {
            // The box is checked again when results arrive, so they are shown only if it still
            // holds non-blank text.
            if (etSearch.text.toString().trim().isEmpty()) {
                setSearchListVisible(false)
            } else {
                setSearchListVisible(true)
            }
        }
    }
}
