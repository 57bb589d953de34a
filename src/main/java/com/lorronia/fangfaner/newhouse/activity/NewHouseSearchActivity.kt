/*
 * Runs a keyword search for new-house communities and keeps a newest-first history of opened
 * results. Typing or pressing the keyboard search key sends the text to the presenter, which
 * answers through onSearchResult to fill or hide the result list. Picking a result or a history
 * tag moves that entry to the front of the in-memory history, refreshes the tag flow layout, saves
 * the list as JSON under "NewHouseRecords" in shared preferences, and opens the details screen
 * with the entry's id. initView must run before initData, because initData uses the views it binds
 * and is where tagAdapter is created.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.SearchHistoryBean
import com.lorronia.fangfaner.adapter5.SearchResultAdapter
import com.lorronia.fangfaner.callback2.SearchCallBack
import com.lorronia.fangfaner.consult.NewHouseSearchPresenter
import com.lorronia.fangfaner.newhouse.entity.NewHouseSearchBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class NewHouseSearchActivity : BaseActivity(), SearchCallBack {


    private val presenter: NewHouseSearchPresenter = NewHouseSearchPresenter()
    /**
     * The tag adapter is built over this list, so each change to it is followed by
     * notifyDataChanged to redraw the tags.
     */
    private val history: MutableList<SearchHistoryBean> = ArrayList()
    lateinit var tagFlowLayout: TagFlowLayout
    lateinit var resultRecycler: RecyclerView
    lateinit var historyDeleteLayout: RelativeLayout
    lateinit var emptySearchLayout: LinearLayout
    lateinit var searchEdit: EditText
    lateinit var tagAdapter: HistoryTagAdapter
    private val resultAdapter: SearchResultAdapter = SearchResultAdapter()
    override fun getLayoutId(): Int {
        return 2131427443
    }

    /**
     * Clears both the stored JSON and the in-memory list, then redraws the tags, which are now
     * empty.
     */
    fun DeleteHistoyAction(view: View) {
        SPUtils.getInstance().remove("NewHouseRecords")
        history.clear()
        tagAdapter.notifyDataChanged()
    }

    fun SearchCancleAction(view: View) {
        onBackPressed()
    }

    /**
     * A null bean, null data or an empty list all hide the results; only a non-empty list replaces
     * the rows and shows the list.
     */
    override fun onSearchResult(bean : NewHouseSearchBean?) {
        if (bean?.data!=null &&!bean.data.isEmpty()){
            resultAdapter.setNewData(bean.data)
            resultRecycler.visibility = View.VISIBLE
        }else{
            hideResults()
        }
    }

    fun search(keyword: String) {
        // Whitespace-only text counts as empty, so it clears results instead of calling the
        // presenter.
        if (!StringUtils.isTrimEmpty(keyword)) {
            presenter.search(keyword)
            resultAdapter.setKeyword(keyword)
        }else{
            hideResults()
        }
    }

    /**
     * The order matters: views are bound, then data and tagAdapter are set up, and only then does
     * the presenter get this callback and the item listener get attached.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        commonTitleTb.visibility = View.GONE
        initView()
        initData()
        presenter.searchCallBack = this
        resultAdapter.setOnItemClickListener { _, _, position ->
            val bean = SearchHistoryBean()
            bean.id = resultAdapter.data[position].id
            bean.histoyName = resultAdapter.data[position].name
            if (history.isEmpty()) {
                history.add(0, bean)
            } else {
                // contains and indexOf rely on SearchHistoryBean equality; a matching entry is
                // moved to the front instead of being added twice, e.g. [A, B, C] plus B gives [B,
                // A, C].
                if (history.contains(bean)) {
                    history.removeAt(history.indexOf(bean))
                    history.add(0, bean)
                } else {
                    history.add(0, bean)
                }
            }
            // Keep at most 9 history entries
            if (history.size > 9) {
                // Example: with nine entries, inserting a tenth at index 0 makes the size ten, and
                // the oldest one, now at index 9, is dropped.
                history.removeAt(history.size - 1)
            }
            tagAdapter.notifyDataChanged()
            // Persists the reordered list so the next launch sees the same order.
            SPUtils.getInstance().put("NewHouseRecords", GsonUtils.toJson(history))
            openDetails(bean)
        }
    }

    fun initData() {
        resultRecycler.layoutManager = LinearLayoutManager(this)
        resultRecycler.setHasFixedSize(true)
        resultRecycler.adapter = resultAdapter
        val string = SPUtils.getInstance().getString("NewHouseRecords")
        // A missing or empty stored string skips parsing, and the history stays empty.
        if (!StringUtils.isEmpty(string)) {
            val list = GsonUtils.parseJsonArrayWithGson(string, Array<SearchHistoryBean>::class.java)
            history.addAll(list)
        }
        // The delete bar and the empty placeholder are chosen only here, from the history as
        // loaded at startup.
        if (history.isEmpty()) {
            historyDeleteLayout.visibility = View.GONE
            emptySearchLayout.visibility = View.VISIBLE
        } else {
            historyDeleteLayout.visibility = View.VISIBLE
            emptySearchLayout.visibility = View.GONE
        }
        tagAdapter = HistoryTagAdapter(history)
        tagFlowLayout.adapter = tagAdapter
        tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            // The item is read before reordering, then moved to the front, e.g. tapping position 2
            // in [A, B, C] gives [C, A, B]; returning true marks the tap as handled.
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                val item = tagAdapter.getItem(position)
                openDetails(item)
                history.removeAt(position)
                history.add(0, item)
                tagAdapter.notifyDataChanged()
                SPUtils.getInstance().put("NewHouseRecords", GsonUtils.toJson(history))
                return true
            }
        })
        // Each text change starts a search, so every keystroke leads to a presenter request or
        // clears the list.
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search(searchEdit.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun initView() {
        tagFlowLayout = findViewById(R.id.search_flowlayout)
        historyDeleteLayout = findViewById(R.id.search_history_delete_rl)
        emptySearchLayout = findViewById(R.id.ll_empty_search)
        searchEdit = findViewById(R.id.search_ed)
        resultRecycler = findViewById(R.id.search_text_change_rv)
        searchEdit.hint = "请输入小区名称"
    }

    override fun onBackPressed() {
        onSysBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        setSuperLayoutId(2131427363)
        super.onCreate(savedInstanceState)
    }

    fun hideResults(){
        // Passing null to setNewData clears the rows before the list is hidden.
        resultAdapter.setNewData(null)
        resultRecycler.visibility = View.GONE
    }

    /**
     * Declared inner so it can use the activity as context and tagFlowLayout as the parent when
     * inflating.
     */
    inner class HistoryTagAdapter(list: List<SearchHistoryBean>) : TagAdapter<SearchHistoryBean>(list) {
        override fun getView(parent: FlowLayout?, position: Int, searchRecordBean: SearchHistoryBean?): View {
            val inflate = LayoutInflater.from(this@NewHouseSearchActivity).inflate(2131427891, tagFlowLayout, false)
            val tv_search_histoy = inflate.findViewById<TextView>(R.id.tv_search_histoy)
            // The !! assumes the list never holds null entries.
            tv_search_histoy.text = searchRecordBean!!.histoyName
            return inflate
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in the tags after the
     * next notifyDataChanged.
     */
    fun getHistory(): MutableList<SearchHistoryBean> {
        return history
    }

    fun getResultAdapter(): SearchResultAdapter {
        return resultAdapter
    }

    fun openDetails(newHouseSearchRecordBean: SearchHistoryBean) {
        val intent = Intent(this, NewHouseDetailsActivity::class.java)
        // The id is converted to Long under "houseId", and JumpActivity starts the details screen.
        intent.putExtra("houseId", newHouseSearchRecordBean.id.toLong())
        JumpActivity(intent)
    }

}
