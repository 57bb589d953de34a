/*
 * Runs a keyword search that can be shown in one of two fragments stacked in one container,
 * switched by two tabs (bdRl and dgRl) that flip the paired flags localMode and guideMode. Each
 * text change stores the trimmed text in searchKeyword and posts searchRunnable on handler with a
 * one-second delay, so the search runs only once typing pauses. Search history is kept per city as
 * a JSON list under the preference key "JXRecords<cityId>". It is read in initVariables, shown in
 * a tag flow layout, reordered by the keyboard search action and by tag taps, and written back in
 * onDestroy.
 */
package com.lorronia.fangfaner.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.JXHistoryBean
import com.lorronia.fangfaner.fragment.information.SearchLocalNewsFragment
import com.lorronia.fangfaner.fragment.information.SearchNewsFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_news_search.*
import kotlinx.android.synthetic.main.titlebar_activity_search_info.*

class SearchInformationActivity : BaseActivity(), View.OnClickListener {

	// Holds a SearchNewsFragment, and searchRunnable searches it while localMode is true; the next
	// field holds a SearchLocalNewsFragment, searched while guideMode is true.
	lateinit var searchLocalNewsFragment: SearchNewsFragment//本地资讯
	lateinit var searchGuideNewsFragment: SearchLocalNewsFragment//导购资讯
	// Time in milliseconds of the last afterTextChanged call, used to decide whether a pending
	// search should be cancelled and restarted.
	private var lastInputTime: Long = 0
	private var guideMode = false//false为本地资讯 true为导购资讯
	// Read from the intent extras "bd" and "dg"; they pick the starting tab and whether titleTV is
	// shown.
	private var bdEntry = false
	private var dgEntry = false
	private var historyList: MutableList<JXHistoryBean> = ArrayList()//搜索历史

	// Read by searchRunnable when it fires, so a delayed search uses the latest text rather than
	// the text at the time it was posted.
	private var searchKeyword = ""
	// Every assignment in this class sets localMode to the opposite of guideMode, so exactly one
	// fragment is active.
	private var localMode = true
	// Created while the activity is constructed on the main thread, so the delayed runnable runs
	// on the UI thread.
	val handler = Handler()
	// 延时后按当前选中的资讯类型搜索
	val searchRunnable = Runnable {
		if (localMode) {
			searchLocalNewsFragment.search(searchKeyword)
		} else {
			if (guideMode) {
				searchGuideNewsFragment.search(searchKeyword)
			}
		}
	}
	private var cityId = 1

	override fun initVariables(savedInstanceState: Bundle?) {
		// The default of 1 is used when no city has been stored; it also selects which city's
		// history key is read and written.
		cityId = SPUtils.getInstance().getInt("city_id", 1)
		val bdTV: TextView = findViewById(R.id.bdTV)
		bdTV.text = SPUtils.getInstance().getString("city_name")
		bdEntry = intent.getBooleanExtra("bd", false)
		dgEntry = intent.getBooleanExtra("dg", false)
		searchLocalNewsFragment = SearchNewsFragment()
		searchGuideNewsFragment = SearchLocalNewsFragment()
		// Both fragments go into the same container once and are then only shown or hidden, so
		// each keeps its results while the other tab is active.
		val transaction = supportFragmentManager.beginTransaction()
		transaction.add(R.id.fragmentLayout, searchLocalNewsFragment)
		transaction.add(R.id.fragmentLayout, searchGuideNewsFragment)
		// Only bd=false with dg=true starts on the guide tab; every other combination, including
		// both false, starts on the local tab.
		if (!bdEntry && dgEntry) {
			guideMode = true
			localMode = false
			transaction.show(searchGuideNewsFragment)
			transaction.hide(searchLocalNewsFragment)
		} else {
			transaction.show(searchLocalNewsFragment)
			transaction.hide(searchGuideNewsFragment)
		}
		if (bdEntry && dgEntry) {
			titleTV.visibility = View.VISIBLE
		} else {
			titleTV.visibility = View.GONE
		}
		transaction.commit()

		// The list is parsed only when a non-empty string is stored; otherwise it stays an empty
		// list.
		if (!StringUtils.isEmpty(SPUtils.getInstance().getString("JXRecords$cityId")))
			historyList = ArrayList<JXHistoryBean>(GsonUtils.parseJsonArrayWithGson(SPUtils.getInstance().getString(("JXRecords$cityId")), Array<JXHistoryBean>::class.java))
		if (historyList.size < 1) {
			searchHistoryRl.visibility = View.GONE
			emptyHistoryRl.visibility = View.VISIBLE
		} else {
			searchHistoryRl.visibility = View.VISIBLE
			emptyHistoryRl.visibility = View.GONE
		}
		// Each handler below changes historyList and then calls notifyDataChanged to redraw the
		// tags.
		val historyAdapter = SearchHistoryAdapter(historyList)
		search_flowlayout.adapter = historyAdapter
		tvCancel.setOnClickListener(this)
		screenEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
				// Moves the query to the front of history without searching; the search itself is
				// scheduled by the text watcher. Returns false for blank input so the editor keeps
				// its default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					val text = screenEditText.text.toString()
					var trim = text.trim().toString()
					val historyBean = JXHistoryBean()
					historyBean.premiseName = trim
					if (!StringUtils.isEmpty(trim)) {
						if (historyList.size > 0) {
							// Remove followed by add keeps the size unchanged. Example: with [a,
							// b, c] and query "b", index 1 matches and the list becomes [b, a, c].
							// The comparison is case-sensitive.
							for (i in 0 until historyList.size) {
								if (historyList[i].premiseName.equals(historyBean.premiseName, false)) {
									historyList.removeAt(i)
									historyList.add(0, historyBean)
								}
							}
							// The query is added only if the loop did not already move a match to
							// the front, which prevents duplicates.
							if (!historyList[0].premiseName.equals(historyBean.premiseName, false)) {
								historyList.add(0, historyBean)
							}
						} else {
							historyList.add(0, historyBean)
						}
						// Removing one entry is enough because each action adds at most one.
						// Example: 10 entries plus a new one gives 11, and the oldest is dropped.
						if (historyList.size > 10) historyList.removeAt(historyList.size - 1)
						historyAdapter.notifyDataChanged()
						KeyboardUtils.hideSoftInput(screenEditText)
						return true
					}
				}
				return false
			}
		})
		search_flowlayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
			override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
				// Moves the tapped entry to the front and copies its text into the field; setText
				// fires afterTextChanged, which schedules the search.
				val historyBean = historyAdapter.getItem(position)
				historyList.removeAt(position)
				historyList.add(0, historyBean)
				historyAdapter.notifyDataChanged()
				screenEditText.setText(historyBean.premiseName)
				screenEditText.setSelection(screenEditText.text.length)
				return true
			}
		})
		clearHistory.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				historyList.clear()
				historyAdapter.notifyDataChanged()
				searchHistoryRl.visibility = View.GONE
				emptyHistoryRl.visibility = View.VISIBLE
				// Also deletes the stored copy for this city right away.
				SPUtils.getInstance().remove("JXRecords$cityId")
			}
		})
		screenEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				val text = screenEditText.text.toString()
				var trim = text.trim().toString()
				// Only the active fragment's keyWord is updated here, so the hidden fragment's
				// keyWord may lag until its tab is selected.
				if (trim.isNotEmpty()) {
					searchHistoryRl.visibility = View.GONE
					searchInformationRl.visibility = View.VISIBLE
					emptyHistoryRl.visibility = View.GONE
					if (guideMode) {
						searchGuideNewsFragment.keyWord = trim
					} else if (localMode) {
						searchLocalNewsFragment.keyWord = trim
					}
					searchKeyword = trim
					// 两次输入间隔不足1秒时重新计时
					if (System.currentTimeMillis() - lastInputTime < 1000) {
						handler.removeCallbacks(searchRunnable)
						handler.postDelayed(searchRunnable, 1000)
					} else {
						handler.postDelayed(searchRunnable, 1000)
					}
				} else {
					if (historyList.size < 1) {
						searchHistoryRl.visibility = View.GONE
						emptyHistoryRl.visibility = View.VISIBLE
					} else {
						searchHistoryRl.visibility = View.VISIBLE
						emptyHistoryRl.visibility = View.GONE
					}
					searchInformationRl.visibility = View.GONE
					searchGuideNewsFragment.keyWord = ""
					searchLocalNewsFragment.keyWord = ""
					searchGuideNewsFragment.clearAdapterData()
					searchLocalNewsFragment.clearAdapterData()
				}
				// Updated on every change, including when the text is cleared.
				lastInputTime = System.currentTimeMillis()
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

		})
		// Restyles the tabs and shows the local fragment. If its keyWord differs from the current
		// trimmed text, for example when the text was typed on the other tab, it searches again
		// after one second.
		bdRl.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				localMode = true
				guideMode = false
				bdTV.setTextColor(resources.getColor(R.color.mainback))
				bdTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.y48).toFloat())
				bdLine.visibility = View.VISIBLE
				dgTV.setTextColor(resources.getColor(R.color.colorCommon2))
				dgTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.y36).toFloat())
				dgLine.visibility = View.GONE

				val transaction = supportFragmentManager.beginTransaction()
				// The show/hide transaction is committed only while the fragment is attached.
				if (searchLocalNewsFragment.isAdded) {
					transaction.show(searchLocalNewsFragment)
					transaction.hide(searchGuideNewsFragment)
					transaction.commit()
				}

				val localKeyWord = searchLocalNewsFragment.keyWord
				if (!StringUtils.equals(localKeyWord, screenEditText.text.toString().trim())) {
					searchKeyword = screenEditText.text.toString().trim()
					searchLocalNewsFragment.keyWord = screenEditText.text.toString().trim()
					handler.postDelayed(searchRunnable, 1000)
				}

			}
		})
		// Mirrors the bdRl handler for the guide tab and fragment.
		dgRl.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				localMode = false
				guideMode = true
				dgTV.setTextColor(resources.getColor(R.color.mainback))
				dgTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.y48).toFloat())
				dgLine.visibility = View.VISIBLE
				bdTV.setTextColor(resources.getColor(R.color.colorCommon2))
				bdTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.y36).toFloat())
				bdLine.visibility = View.GONE

				val transaction = supportFragmentManager.beginTransaction()
				if (searchGuideNewsFragment.isAdded) {
					transaction.show(searchGuideNewsFragment)
					transaction.hide(searchLocalNewsFragment)
					transaction.commit()
				}

				val guideKeyWord = searchGuideNewsFragment.keyWord
				if (!StringUtils.equals(guideKeyWord, screenEditText.text.toString().trim())) {
					searchKeyword = screenEditText.text.toString().trim()
					searchGuideNewsFragment.keyWord = screenEditText.text.toString().trim()
					handler.postDelayed(searchRunnable, 1000)
				}
			}
		})
	}

	override fun getLayoutId(): Int {
		return R.layout.titlebar_activity_search_info
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.tvCancel -> {
				onBackPressed()
			}
		}
	}

	// setSuperLayoutId runs before super.onCreate, so the value is already set when
	// BaseActivity.onCreate executes.
	override fun onCreate(savedInstanceState: Bundle?) {
		setSuperLayoutId(R.layout.activity_news_search)
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		// Saves the history as JSON under the current city key, then drops any pending search so
		// it cannot run after the activity is destroyed.
		SPUtils.getInstance().put("JXRecords$cityId", GsonUtils.toJson(historyList)) //保存搜索历史
		handler.removeCallbacks(searchRunnable)
		super.onDestroy()
	}

	// tvCancel also goes through here, so both exits use onSysBackPressed.
	override fun onBackPressed() {
		onSysBackPressed()
	}

	// Inflates one label per history entry, showing its premiseName; the view is not attached to
	// search_flowlayout during inflation.
	inner class SearchHistoryAdapter(datas: List<JXHistoryBean>) : TagAdapter<JXHistoryBean>(datas) {

		override fun getView(parent: FlowLayout, position: Int, jxHistoryBean: JXHistoryBean): View {

			val view = LayoutInflater.from(this@SearchInformationActivity).inflate(R.layout.item_history_search,
					search_flowlayout, false)
			val tvLabel: TextView = view.findViewById(R.id.tv_search_histoy)
			tvLabel.text = jxHistoryBean.premiseName
			return view
		}

	}
}
