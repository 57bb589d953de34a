/*
 * Drives a property search screen: the user picks a house type, then types a keyword or taps a hot
 * keyword, history entry or suggestion, and is sent to a list, map or detail screen for that type.
 * initVariables reads the launch extras, resolves houseType, builds every adapter and only then
 * calls bindListeners, which needs all of them to exist. Each keystroke sends a request through a
 * presenter, and the reply returns through showSearchCommunity or onSearchResult; hot keywords
 * return through onHotKeyWordsLoaded. houseType, mapMode and historyList are shared by every path.
 * houseType selects the adapter, request, history bucket and target screen, and each selection is
 * moved to the front of historyList and persisted before or around jumpToTarget.
 */
package com.lorronia.fangfaner.search

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity
import com.lorronia.fangfaner.activity.list.CommunityListActivity
import com.lorronia.fangfaner.activity.list.RentHouseActivity
import com.lorronia.fangfaner.activity.list.SecondHouseActivity
import com.lorronia.fangfaner.activity.map.NewMapHouseActivity
import com.lorronia.fangfaner.adapter2.SearchCommunityAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.SearchCommunityView
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean
import com.lorronia.fangfaner.entity.SearchCommunityBean
import com.lorronia.fangfaner.entity.SearchHistoryBean
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean
import com.lorronia.fangfaner.newhouse.activity.NewHouseActivity
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity
import com.lorronia.fangfaner.newhouse.entity.NewHouseSearchBean
import com.lorronia.fangfaner.adapter5.SearchResultAdapter
import com.lorronia.fangfaner.callback2.SearchCallBack
import com.lorronia.fangfaner.consult.NewHouseSearchPresenter
import com.lorronia.fangfaner.presenter.HotKeyWordsPresenter
import com.lorronia.fangfaner.presenter.SearchCommunityRequest
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.SearchFlexboxLayoutManager
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.search_head_text.view.*

class SearchKotlinActivity : BaseActivity(), HotKeyListener, SearchCommunityView,
    SearchCallBack {

    // 热搜关键字列表
    lateinit var hotSearchAdapter: HotKeyAdapter
    // 历史搜索记录列表
    lateinit var historySearchAdapter: SearchHistoryAdapter
    // 房源类型切换列表
    lateinit var houseTypeAdapter: HouseTypeAdapter

    // 搜索结果列表
    lateinit var searchHouseListAdapter : SearchCommunityAdapter
    // 新房搜索结果列表
    lateinit var newHouseSearchAdapter: SearchResultAdapter


    //当前的房源
    private var houseType: Int = 0
    // 从缓存读取的初始房源类型
    private var initialHouseType: Int = 0

    // Header for the history chips. It is inflated again on every initHistoryHeader call, so this
    // field always points at the latest header.
    lateinit var historyView: View
    // 是否是地图模式
    private var mapMode: Boolean = false
    // Keyword passed in by the caller. It is only shown as the input hint, so the field itself
    // starts empty; the listeners below declare their own local keyWord that shadows this field.
    private var keyWord: String? = null

    // 搜索返回结果类型
    private var communitySearchType: Int = 0

    /**
     * 历史记录 ，根据配置（houseType）缓存不同的历史记录
     */
    private val historyList = mutableListOf<SearchHistoryBean>()


    // Wires every click, text and editor handler. It dereferences all five lateinit adapters, so
    // it must run after initVariables has created them; calling it earlier throws
    // UninitializedPropertyAccessException.
    private fun bindListeners() {
        // 点击“取消”，结束搜索页面
        tvCancel.setOnClickListener {
            // Cancel takes the same route as the hardware back key (see onBackPressed).
            onSysBackPressed()
        }

        // 房源类型切换，新房，二手房，租房
        rlHouseTypeLayout.setOnClickListener {
            // Toggles the house-type picker open or closed; choosing an item in houseTypeAdapter
            // also closes it.
            if (blSearchDialog.visibility == View.VISIBLE) {
                blSearchDialog.visibility = View.GONE
            } else {
                blSearchDialog.visibility = View.VISIBLE
            }
        }
        // 监听在编辑框输入发生的变化
        screenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * 每输入一个字符就会触发该事件，如果有输入，调用搜索接口，隐藏关键字列表，
             * 否则，显示关键字列表
             */
            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself rather than s and trims it, so input made only of spaces
                // counts as empty and clears the results.
                val keyWord = screenEditText.text.toString().trim()
                if (keyWord.isNotEmpty()) {
                    // Type 5 queries through NewHouseSearchPresenter; every other type goes
                    // through SearchCommunityRequest and hands the keyword to the community
                    // adapter. Replies arrive later in onSearchResult or showSearchCommunity.
                    if (houseType == 5) {
                        searchNewHouse(keyWord)
                    } else {
                        searchBuilding(keyWord)
                        searchHouseListAdapter . setKeyword(keyWord)
                    }
                } else {
                    // Empty input hides the results and shows the hot keywords. Only the adapter
                    // matching the current type is cleared, because rlvSearchList holds one of the
                    // two adapters at a time.
                    rlvSearchList.visibility = View.GONE
                    rlvHotSearch.visibility = View.VISIBLE
                    if (houseType == 5) {
                        newHouseSearchAdapter . data . clear()
                        newHouseSearchAdapter . notifyDataSetChanged()
                    } else {
                        searchHouseListAdapter . data.clear()
                        searchHouseListAdapter . notifyDataSetChanged()
                    }
                }
                // Runs after both branches, so map mode hides the hot keywords whatever the input.
                if (mapMode) {
                    //地图模式屏蔽热搜关键字
                     rlvHotSearch.visibility = View.GONE
                }
            }

        })

        // 录入搜索关键字后，点击键盘“搜索”
        screenEditText.setOnEditorActionListener { _, actionId, _ ->
            //地图模式下不响应键盘搜索
            if (mapMode) {
                // Returning false leaves the IME action unhandled, so the keyboard keeps its
                // default behaviour.
                return@setOnEditorActionListener  false
            }
            // Becomes the listener's return value: true only for IME_ACTION_SEARCH, which marks
            // the action as consumed.
            var isSearch = false
            if (actionId == EditorInfo. IME_ACTION_SEARCH) { // 如果是搜索
                isSearch = true
                val bean = SearchHistoryBean()
                val keyWord = screenEditText.text.toString().trim()
                // 判断关键字
                if (keyWord.isNotEmpty()) {
                    // Counts the items of whichever adapter rlvSearchList currently holds, so it
                    // reflects the last reply that reached that adapter rather than a fresh query.
                    val resultCount = rlvSearchList.adapter!!.itemCount
                    // 如果有搜索结果
                    if (resultCount > 0) {
                        // hasData records whether suggestions existed (1 or 0). The same value is
                        // sent as resultNum to logSearchBehavior and is sent again when this
                        // history entry is tapped later.
                        bean.setKeyWord(keyWord).setSearchType(communitySearchType)
                                .setHasData(1).houseType = houseType
                        bean.histoyName = keyWord
                        // Behaviour 1 with an empty code, which logSearchBehavior turns into "-1",
                        // and searchType 0, which matches none of its type mappings when houseType
                        // is not 1.
                        logSearchBehavior(1, "", 0, bean.keyWord, bean.keyWord, 1)
                    } else {
                        bean.setKeyWord(keyWord).setSearchType(communitySearchType)
                                .setHasData(0).houseType = houseType
                        bean.histoyName = keyWord
                        logSearchBehavior(1, "", 0, bean.keyWord, bean.keyWord, 0)
                    }
                    // jumpToTarget runs before saveHistory. For type 5 it calls finish(), but the
                    // rest of this callback still runs, so the history is still saved.
                    jumpToTarget(bean)
                    //保存历史记录
                    saveHistory(bean)
                    // Persists the whole list under a bucket chosen by houseType and mapMode.
                    // initHistoryHeader then reloads it from storage, so the header appears once
                    // the list holds an entry.
                    AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
                    initHistoryHeader()
                } else {
                    //使用输入框提示作为关键字
                    val keyWordBuilding = screenEditText.hint
                    if (!keyWordBuilding.contains("请输入")) {
                        bean.setKeyWord(screenEditText.hint.toString()).setSearchType(communitySearchType)
                                .setHasData(1).houseType = houseType
                        bean.histoyName = screenEditText.hint.toString()
                        jumpToTarget(bean)
                        saveHistory(bean)
                        logSearchBehavior(1, "", 0, bean.keyWord, bean.keyWord, 1)
                        AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
                        initHistoryHeader()
                    } else {
                        // Nothing to search: the target opens with an empty keyword, and nothing
                        // is saved or logged.
                        bean.setKeyWord("").setSearchType(communitySearchType).houseType = houseType
                        bean.histoyName = ""
                        jumpToTarget(bean)
                    }
                }
            }
            isSearch
        }


        // 热搜关键字列表
        hotSearchAdapter.
            setOnItemClickListener { _, _, position ->
                val hotKeyInfo = hotSearchAdapter.getItem(position)
                // 地图模式下忽略 infoType 为 0 的关键字
                if (null != hotKeyInfo && 0 == hotKeyInfo.infoType && mapMode) {
                    // In map mode, hot keywords with infoType 0 do nothing, so only typed entries
                    // such as areas or stations can move the map.
                    return@setOnItemClickListener
                }
                // histoyName is "name-label", and the label depends on infoType. Example: infoName
                // "X" with infoType 2 becomes "X-商圈". infoType 0 keeps the bare name, and any type
                // not listed, such as 3, gets an empty label and reads "X-".
                val bean = SearchHistoryBean()
                if (null != hotKeyInfo && 0 == hotKeyInfo.infoType) {
                    bean.histoyName = hotKeyInfo.infoName
                } else if (null != hotKeyInfo && 5 == hotKeyInfo.infoType) {
                    bean.histoyName = hotKeyInfo.infoName + "-" + "小区"
                } else {
                    var intoTypeName = ""
                    if (null != hotKeyInfo && 1 == hotKeyInfo.infoType) {
                        intoTypeName = "区域"
                    } else if ((null != hotKeyInfo && 2 == hotKeyInfo.infoType)) {
                        intoTypeName = "商圈"
                    } else if ((null != hotKeyInfo && 4 == hotKeyInfo.infoType)) {
                        intoTypeName = "站点 "
                    }
                    bean.histoyName = hotKeyInfo?.infoName + "-" + intoTypeName
                }
                // superId comes from AppCommonUtils.getBeanValue for this type and id. Tagging the
                // bean with the current houseType makes it land in that type's history bucket.
                bean.setKeyWord(hotKeyInfo?.infoName).setSearchType(hotKeyInfo?.infoType!!)
                        .setId(hotKeyInfo.infoId).setHasData(1)
                        .setSuperId(AppCommonUtils.getBeanValue(hotKeyInfo.infoType,
                                hotKeyInfo.infoId)).houseType = houseType
                saveHistory(bean)
                AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
                jumpToTarget(bean)
                initHistoryHeader()
                // Keyword-only entries (searchType 0 or less) are logged as behaviour 1 with the
                // name in keywords. Typed entries are logged as behaviour 0, with the id as
                // infoCode and the name in infoName.
                if (bean.searchType <= 0) {
                    logSearchBehavior(1, bean.id.toString(), bean.searchType,
                            "", bean.keyWord, 1)
                } else {
                    logSearchBehavior(0, bean.id.toString(), bean.searchType,
                            bean.keyWord, "", 1)
                }
            }


        // 历史搜索记录按钮
        historySearchAdapter
            .setOnItemClickListener { _, _, position ->
                val historyBean = historySearchAdapter.getItem(position)
                // communitySearchType stays 0 throughout this class, so in map mode plain-keyword
                // history entries are ignored, matching the hot-keyword rule.
                if (historyBean != null && historyBean.searchType == communitySearchType && mapMode) {
                    return@setOnItemClickListener
                }
                if (historyBean != null) {
                    jumpToTarget(historyBean)
                    // Moves the tapped entry to the front (most recent first) without changing the
                    // list size, persists the result and notifies the adapter that
                    // initHistoryHeader gave historyList to.
                    historyList.removeAt(position)
                    historyList.add(0, historyBean)
                    AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
                    historySearchAdapter.notifyDataSetChanged()

                    if (historyBean.searchType <= 0) {
                        logSearchBehavior(1, historyBean.id.toString(), historyBean.searchType,
                                "", historyBean.keyWord, historyBean.hasData)
                    } else {
                        logSearchBehavior(0, historyBean.id.toString(), historyBean.searchType,
                                historyBean.keyWord, "", historyBean.hasData)
                    }
                }
            }

        // 类型切换 点击某个类型
        houseTypeAdapter
            .setOnItemClickListener { _, _, position ->
                blSearchDialog.visibility = View . GONE
                // 将选中的类型刷新，其它不选中
                for (index in 0 until houseTypeAdapter . data.size) {
                    // Rewrites the selection flag of every entry, so exactly one is selected after
                    // the loop: the tapped position.
                    val bean = houseTypeAdapter . data[index] as HouseTypeBean
                    if (index==position) {
                        searchHouseeType.text = bean.houseTypeName
                        bean.selected = true
                        // houseType changes here, so hot keywords and history are reloaded for the
                        // new type. The choice is also stored under the preference key that
                        // initVariables reads when the caller passes no type.
                        houseType = bean.houseTypeId

                        requestHouseTypeConfig()
                        initHistoryHeader()
                        //缓存选中的房源类型
                        SPUtils.getInstance().put("HouseType", houseType)

                        if (houseType == initialHouseType) {
                            if (houseType == 5) {
                                screenEditText.hint = "请输入楼盘名称/商圈/地铁站"
                            } else {
                                screenEditText.hint = "请输入小区名称/商圈/地铁站"
                            }
                        } else {
                            if (houseType == 5) {
                                screenEditText.hint = "请输入楼盘名称/商圈/地铁站"
                            } else {
                                screenEditText.hint = "请输入小区名称/商圈/地铁站"
                            }
                        }

                        // Swaps the result adapter to match the new type; the adapter taken out
                        // keeps whatever data it held.
                        if (houseType == 5) {
                            rlvSearchList.adapter = newHouseSearchAdapter
                        } else {
                            rlvSearchList.adapter = searchHouseListAdapter
                        }

                    } else {
                        bean.selected = false
                    }
                    // Writes each modified bean back so that notifyDataSetChanged redraws the new
                    // selection state.
                    houseTypeAdapter.data[index] = bean
                }
                houseTypeAdapter.notifyDataSetChanged()

            }

        // 租房二手房小区列表
        searchHouseListAdapter.setOnItemClickListener { _, _, position ->
            val communityInfo =
                searchHouseListAdapter. getItem(position)
            val bean = SearchHistoryBean()
            // Falls back to the label "小区" when searchTypeName is blank or only spaces. Example:
            // buildingName "A" with a blank type name gives histoyName "A-小区".
            val cate = if (StringUtils.isTrimEmpty(
                    communityInfo?.searchTypeName
                )
            )
                "小区"
            else
                communityInfo?.searchTypeName
            bean. setKeyWord(communityInfo?.buildingName)
                .setHistoyName(communityInfo?.buildingName + "-" + cate)
                .setId(communityInfo?.buildingCode!!)
                .setSuperId(communityInfo.fatherNode)
                .setLat(communityInfo.latitude)
                .setHasData(1)
                .setLon(communityInfo.longitude).houseType = houseType
            // For type 1 searchType is forced to 1, whatever the item says. Since 1 differs from
            // communitySearchType (0), jumpToTarget sends it to CommunityDetailActivity with the
            // building code.
            if (houseType == 1) {
                bean.searchType = 1
            } else {
                bean.searchType = communityInfo.searchType
            }
            saveHistory(bean)
            AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
            jumpToTarget(bean)
            initHistoryHeader()
            // Logs the chosen suggestion together with the text the user had typed, which becomes
            // keywords.
            logSearchBehavior(0, bean.id.toString(), bean.searchType, bean.keyWord,
                screenEditText.text.toString().trim(), 1)
        }



        //新房楼盘搜索列表
        newHouseSearchAdapter.setOnItemClickListener { _, _, position ->
            val bean = SearchHistoryBean()
            // Reads the backing data directly and casts it, so every item in newHouseSearchAdapter
            // must be a NewHouseSearchBean.Data.
            val communityInfo =
                newHouseSearchAdapter.data[position] as NewHouseSearchBean.Data
            bean.id = communityInfo.id

            // Same labelling as the hot-keyword handler: 5 gets "小区", 1, 2 and 4 get their labels,
            // and any other type ends in a bare "-".
            if (communityInfo.searchType == 5) {
                bean.histoyName = communityInfo.name + "-" + "小区"
            } else {
                var intoTypeName = ""
                if (communityInfo.searchType == 1) {
                    intoTypeName = "区域"
                } else if (communityInfo.searchType == 2) {
                    intoTypeName = "商圈"
                } else if (communityInfo.searchType == 4) {
                    intoTypeName = "站点 "
                }
                bean.histoyName = communityInfo.name + "-" + intoTypeName
            }
            bean.superId = communityInfo.fatherNode
            bean.searchType = communityInfo.searchType
            bean.lat = communityInfo.latitude
            bean.lon = communityInfo.longitude
            bean.hasData = 1
            bean.houseType = houseType
            bean.keyWord = communityInfo.name
            // History is saved, persisted and reloaded before the jump, because jumpToTarget
            // finishes this screen for type 5.
            saveHistory(bean)
            AppCommonUtils.saveSearchHistory(houseType, historyList, mapMode)
            initHistoryHeader()
            jumpToTarget(bean)
            logSearchBehavior(0, bean.id.toString(), bean.searchType, communityInfo.name,
                screenEditText.text.toString().trim(), 1)
        }


    }

    // Reloads historyList from storage for the current houseType and mapMode and rebuilds the
    // header. The header is added only when at least one entry exists, so an empty history shows
    // no title.
    private fun initHistoryHeader() {
        // 历史记录item
        historyView = LayoutInflater.from(this@SearchKotlinActivity).inflate(R.layout.search_head_text, null)
        historyView . ivClear.visibility = View.VISIBLE
        historyView. tvHotSearchName.text = "历史记录"
        historyView. ivClear.setOnClickListener {
            // Clearing wipes the stored bucket, the in-memory list and the header. Afterwards the
            // empty view stays hidden only if hot keywords are loaded and the screen is not in map
            // mode.
            AppCommonUtils.removeSearchHistory(houseType, mapMode)
            historyList.clear()
            historySearchAdapter.setNewData(null)
            historySearchAdapter.removeAllHeaderView()
            if (hotSearchAdapter.data != null && hotSearchAdapter.data.size > 0 && !mapMode) {
                viewEmpty.visibility = View.GONE
            } else {
                viewEmpty.visibility = View.VISIBLE
            }
        }
        // Clearing before addAll stops entries from being duplicated, since this runs after every
        // save.
        historyList.clear()
        // 读取本地缓存的历史记录
        val list = AppCommonUtils.getSearchHistory(houseType, mapMode)
        historyList.addAll(list)
        // 设置headerView
        historySearchAdapter.removeAllHeaderView()
        if (historyList.size > 0) {
            historySearchAdapter.addHeaderView(historyView)
        }
        historySearchAdapter.setNewData(historyList)
    }

    // Builds picker entries in the fixed order 2, 5, 3 from three boolean preferences (absent
    // means false) and marks the entry equal to houseType as selected. If all three flags are
    // false, the picker is empty.
    private fun buildHouseTypeItems(): List<HouseTypeBean> {
        //根据二手房，租房，新房配置决定房源类型
        val existSF = SPUtils.getInstance().getBoolean("Esf")
        val existCZ = SPUtils.getInstance().getBoolean("Czf")
        val existNH = SPUtils.getInstance().getBoolean("NH")
        val list = mutableListOf<HouseTypeBean>()

        // 二手房
        if (existSF) {
            val houseTypeBean = HouseTypeBean()
            houseTypeBean . houseTypeName = "二手房"
            houseTypeBean . houseTypeId = 2
            if (houseType == houseTypeBean.houseTypeId) {
                houseTypeBean . selected = true
            }
            list.add(houseTypeBean)
        }

        //新房
        if (existNH) {
            val houseTypeBean = HouseTypeBean()
            houseTypeBean . houseTypeName = "新房"
            houseTypeBean . houseTypeId = 5
            if (houseType == houseTypeBean.houseTypeId) {
                houseTypeBean . selected = true
            }
            list.add(houseTypeBean)
        }

        // 租房
        if (existCZ) {
            val houseTypeBean = HouseTypeBean()
            houseTypeBean . houseTypeName = "租房"
            houseTypeBean . houseTypeId = 3
            if (houseType == houseTypeBean.houseTypeId) {
                houseTypeBean . selected = true
            }
            list.add(houseTypeBean)
        }
        return list
    }

    // Any type other than 5, 3 or 2, such as 1, falls back to the same label as 5.
    private fun getHouseTypeName(): String {
        var houseTypeName = "新房"
        when (houseType) {
            5 -> houseTypeName = "新房"
            3 -> houseTypeName = "租房"
            2 -> houseTypeName = "二手房"
        }
        return houseTypeName
    }


    /**
     * 加载热搜关键字
     */
    private fun requestHouseTypeConfig() {
        // A fresh presenter is made on each call. Its reply comes back through
        // onHotKeyWordsLoaded, because this activity is set as searchView.
        val searchPresenter =
            HotKeyWordsPresenter()
        searchPresenter.searchView = this
        // Type 5 is sent as 4. logSearchBehavior makes the same 5-to-4 translation for houseType.
        if (houseType == 5) {
            searchPresenter.houseType = 4
        } else {
            searchPresenter.houseType = houseType
        }
        searchPresenter.positionType = 2
        searchPresenter.loadHotKeyWords()
    }

    // A new presenter is made for each keystroke, and its reply is handled by onSearchResult.
    fun searchNewHouse(keyWord: String) {
        // 请求后台查询
        val searchNewHouseCtrl = NewHouseSearchPresenter()
        searchNewHouseCtrl.searchCallBack = this
        searchNewHouseCtrl.search(keyWord)
        newHouseSearchAdapter.setKeyword(keyWord)
    }


    /**
     * 搜索小区、地铁、商圈等
     */
    fun searchBuilding(keyWord: String) {
        // The request carries the current houseType and keyword. Its reply arrives in
        // showSearchCommunity, because this activity is registered as the listener.
        val requestSearchCommunityPresenter = SearchCommunityRequest()
        val request = RequestSearchBuildingListBean()
        request.houseType = houseType
        request.keyWord = keyWord
        requestSearchCommunityPresenter.setRequest(request)
        requestSearchCommunityPresenter.setListener(this)
        requestSearchCommunityPresenter.search()
    }

    // Keeps a most-recent-first list of at most 8. An equal entry, as judged by
    // SearchHistoryBean.equals, is removed, the new one goes to index 0, and if that makes 9 the
    // oldest is dropped. Example: 8 entries plus a new keyword gives 9, and the last is removed,
    // leaving 8. Nothing is persisted here; callers save afterwards.
    private fun saveHistory(historyBean: SearchHistoryBean) {
        if (historyList.isNotEmpty()) {
            if (historyList.contains(historyBean))
                historyList.removeAt(historyList.indexOf(historyBean))
        }
        historyList.add(0, historyBean)
        if (historyList.size > 8) {
            historyList.removeAt(historyList.size - 1)
        }
    }

    // Picks the target screen from houseType and, for types 5 and 1, from searchType, then adds
    // the extras every target receives.
    private fun jumpToTarget(historyBean: SearchHistoryBean) {
        val intent = Intent()
        // Types 2 and 3 always open a list screen or the map. Any open instance of that screen is
        // finished first, so the relaunched one carries the new search.
        if (houseType == 2) {
            if (mapMode) {
                ActivityUtils.finishActivity(NewMapHouseActivity::class.java)
                intent.setClass(this@SearchKotlinActivity, NewMapHouseActivity::class.java)
            } else {
                ActivityUtils.finishActivity(SecondHouseActivity::class.java)
                intent.setClass(this@SearchKotlinActivity, SecondHouseActivity::class.java)
            }
        } else if (houseType == 3) {
            if (mapMode) {
                ActivityUtils.finishActivity(NewMapHouseActivity::class.java)
                intent.setClass(this@SearchKotlinActivity, NewMapHouseActivity::class.java)
            } else {
                ActivityUtils.finishActivity(RentHouseActivity::class.java)
                intent.setClass(this@SearchKotlinActivity, RentHouseActivity::class.java)
            }
        } else if (houseType == 5) {
            // Type 5: searchType 0 (communitySearchType), 1, 2 or 4 opens the list or map. Any
            // other type, such as 5, opens the detail screen with the id converted to Long.
            if (historyBean.searchType == communitySearchType || historyBean.searchType == 1 || historyBean.searchType == 2 || historyBean.searchType == 4) {
                if (mapMode) {
                    ActivityUtils.finishActivity(NewMapHouseActivity::class.java)
                    intent.setClass(this@SearchKotlinActivity, NewMapHouseActivity::class.java)
                } else {
                    ActivityUtils.finishActivity(NewHouseActivity::class.java)
                    intent.setClass(this@SearchKotlinActivity, NewHouseActivity::class.java)
                }
            } else {
                intent.setClass(this@SearchKotlinActivity, NewHouseDetailsActivity::class.java)
                intent.putExtra("houseId", historyBean.id.toLong())
            }
        } else if (houseType == 1) {
            // Type 1: a plain keyword (searchType 0) opens the community list with KeyWord. Any
            // other type opens the detail screen keyed by BuildingCode.
            if (historyBean.searchType == communitySearchType) {
                ActivityUtils.finishActivity(CommunityListActivity::class.java)
                intent.putExtra("KeyWord", historyBean.keyWord)
                intent.setClass(this@SearchKotlinActivity, CommunityListActivity::class.java)
            } else {
                intent.setClass(this@SearchKotlinActivity, CommunityDetailActivity::class.java)
                intent.putExtra("BuildingCode", historyBean.id)
            }
        }
        intent.putExtra("isSearch", true)
        intent.putExtra("SearchId", historyBean.id)
        intent.putExtra("SearchSuperId", historyBean.superId)
        intent.putExtra("SearchName", historyBean.keyWord)
        // searchType 0 or less reaches the target as 6, so a plain keyword search arrives as
        // SearchType 6.
        if (historyBean.searchType <= 0) {
            intent.putExtra("SearchType", 6)
        } else {
            intent.putExtra("SearchType", historyBean.searchType)
        }
        intent.putExtra("SearchLat", historyBean.lat)
        intent.putExtra("SearchLon", historyBean.lon)
        intent.putExtra("HouseType", houseType)
        LogUtils.d("SearchType=" + historyBean.searchType)
        // Only type 5 finishes this screen after launching; the other types leave it on the back
        // stack.
        JumpActivity(intent)
        if (houseType == 5) {
            finish()
        }
    }


    // Refills the hot chips and re-adds their header. With data, the empty view is hidden unless
    // the screen is in map mode with no history. Without data, the hot list is hidden when history
    // exists; otherwise the empty view is shown.
    override fun onHotKeyWordsLoaded(hotKeyWordsBean: SelectHotKeyWordsBean) {
        // 热搜列表填充
        hotSearchAdapter.setNewData(hotKeyWordsBean.data)
        hotSearchAdapter.removeAllHeaderView()
        if (hotKeyWordsBean.data.isNotEmpty()) {
            // Example: map mode with no history shows the empty view even though hot keywords
            // loaded, because map mode hides them below.
            if (historyList.isNotEmpty() || !mapMode) {
                viewEmpty.visibility = View.GONE
            } else {
                viewEmpty.visibility = View.VISIBLE
            }
            rlvHotSearch.visibility = View.VISIBLE
            val hotkeyView = LayoutInflater.from(this@SearchKotlinActivity).
                inflate(R.layout.search_head_text, null)
            hotSearchAdapter.addHeaderView(hotkeyView)
        } else {
            if (historyList.isNotEmpty()) {
                rlvHotSearch.visibility = View.GONE
                viewEmpty.visibility = View.GONE
            } else {
                viewEmpty.visibility = View.VISIBLE
            }
        }

        // Applied last so that map mode overrides every visibility choice made above.
        if (mapMode) {
            rlvHotSearch.visibility = View.GONE
        }
    }

    // A null reply skips straight to the map-mode rule. Results are shown only if the field still
    // holds text, so a reply arriving after the field was cleared does not bring the list back.
    override fun showSearchCommunity(building: SearchCommunityBean?) {
        building?.let {
            if (building.data.size > 0) {
                if (screenEditText.text.toString().isNotEmpty()) {
                    viewEmpty.visibility = View.GONE
                    rlvHotSearch.visibility = View.GONE
                    rlvSearchList.visibility = View.VISIBLE
                    searchHouseListAdapter.setNewData(it.data)
                } else {
                    rlvHotSearch.visibility = View.VISIBLE
                    rlvSearchList.visibility = View.GONE
                }
            } else {
                rlvHotSearch.visibility = View.VISIBLE
                rlvSearchList.visibility = View.GONE
                // Clears the data behind the now-hidden list, so an empty reply drops the previous
                // results.
                searchHouseListAdapter.data.clear()
            }
        }

        if (mapMode) {
            rlvHotSearch.visibility = View.GONE
        }
    }

    // Same visibility rules as showSearchCommunity, except that the field's current text is not
    // checked before results are shown.
    override fun onSearchResult(result: NewHouseSearchBean?) {
        result?.let {
            if (it.data != null && it.data.isNotEmpty()) {
                viewEmpty.visibility = View.GONE
                rlvHotSearch.visibility = View.GONE
                rlvSearchList.visibility = View.VISIBLE
                newHouseSearchAdapter.setNewData(it.data)
            } else {
                rlvHotSearch.visibility = View.VISIBLE
                rlvSearchList.visibility = View.GONE
                newHouseSearchAdapter.data.clear()
                newHouseSearchAdapter.notifyDataSetChanged()
            }
        }
        if (mapMode) {
            rlvHotSearch.visibility = View.GONE
        }
    }

    // Reads the launch extras, sets the hint, resolves houseType, builds every adapter, then binds
    // listeners and requests hot keywords, in that order.
    override fun initVariables(savedInstanceState: Bundle?) {
        houseType = intent.getIntExtra("HouseType", 0)
        keyWord = intent.getStringExtra("keyWord")
        mapMode = intent.getBooleanExtra("isMap", false)
        if (!StringUtils.isEmpty(keyWord)) {
            screenEditText.hint = keyWord
        } else {
            if (houseType == 1) {
                screenEditText.hint = "请输入小区名称"
            }
        }
        // houseType 0 means the caller fixed no type: the stored choice (default 2) is used, it is
        // remembered in initialHouseType, and the picker stays visible. Otherwise the picker and
        // its divider are hidden.
        if (houseType == 0) {
            houseType = SPUtils.getInstance().getInt("HouseType", 2)
            initialHouseType = houseType
        } else {
            rlHouseTypeLayout.visibility = View.GONE
            viewLine.visibility = View.GONE
        }

        // 搜索关键字列表
        val hotKeyChipsLayoutManager = SearchFlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        rlvHotSearch.layoutManager = hotKeyChipsLayoutManager
        hotSearchAdapter = HotKeyAdapter()
        rlvHotSearch.adapter = hotSearchAdapter

        // 历史搜索记录列表
        val historyChipsLayoutManager = SearchFlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        rlvHistorySearch.layoutManager = historyChipsLayoutManager
        historySearchAdapter = SearchHistoryAdapter()
        rlvHistorySearch.adapter = historySearchAdapter
        // Runs after houseType is resolved, because the history bucket depends on it.
        initHistoryHeader()


        // 类型切换
        rlSearchHouseType.layoutManager = LinearLayoutManager(this)
        houseTypeAdapter = HouseTypeAdapter()
        rlSearchHouseType.adapter = houseTypeAdapter
        // Needs the resolved houseType to mark the selected entry.
        houseTypeAdapter.setNewData(buildHouseTypeItems())
        rlvSearchList.layoutManager = LinearLayoutManager(this)
        searchHouseListAdapter = SearchCommunityAdapter()
        // The mode is set once from the type resolved at launch.
        searchHouseListAdapter.setMode(houseType)
        newHouseSearchAdapter = SearchResultAdapter()
        rlvSearchList.adapter = searchHouseListAdapter
        //如果是新房，更改默认输入提示
        if (houseType == 5) {
            rlvSearchList.adapter = newHouseSearchAdapter
            // Replaces the hint only while it is still the default prompt, so a keyword passed by
            // the caller stays visible.
            if (screenEditText.hint.contains("请输入")) {
                screenEditText.hint = "请输入楼盘名称/商圈/地铁站"
            }
        } else {
            rlvSearchList.adapter = searchHouseListAdapter
        }


        // Listeners are bound only now, after all five adapters exist; hot keywords are requested
        // last.
        bindListeners()
        requestHouseTypeConfig()
        searchHouseeType.text = getHouseTypeName()
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_search
    }


    // Routes the hardware back key through the same handler as the cancel button.
    override fun onBackPressed() {
        onSysBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate so the value is already stored when the base class's
        // onCreate runs.
        setSuperLayoutId(R.layout.activity_search_keyword_layout)
        super.onCreate(savedInstanceState)
    }

    /**
     * 记录搜索联想词点击
     */
    private fun logSearchBehavior(behaviorType: Int, infoCode: String, searchType: Int, infoName: String, keywords: String, resultNum: Int) {
        // Builds one behaviour record and uploads it as JSON. A blank infoCode becomes "-1".
        val mdPhoneDateInfo = MDPhoneDateInfo()
        mdPhoneDateInfo . behaviorType = behaviorType
        mdPhoneDateInfo . resultNum = resultNum
        mdPhoneDateInfo . infoCode = if (StringUtils.isTrimEmpty(infoCode)) "-1" else infoCode
        // When houseType is not 1, searchType is mapped as 1→7, 2→8, 3→9, 4→10 and 5→1, and any
        // other value such as 0 leaves infoType unset. For type 1 it passes through unchanged.
        // Example: houseType 2 with searchType 2 records infoType 8.
        if (houseType != 1) {
            /**1 区域 2 商圈 4 站点 5 小区*/
            if (searchType == 1) {
                mdPhoneDateInfo . infoType = 7
            } else if (searchType == 2) {
                mdPhoneDateInfo . infoType = 8
            } else if (searchType == 3) {
                mdPhoneDateInfo . infoType = 9
            } else if (searchType == 4) {
                mdPhoneDateInfo . infoType = 10
            } else if (searchType == 5) {
                mdPhoneDateInfo . infoType = 1
            }
        } else {
            mdPhoneDateInfo . infoType = searchType
        }
        mdPhoneDateInfo . keywords = keywords
        mdPhoneDateInfo . infoName = infoName

        // Type 5 is reported as 4, the same translation used for the hot-keyword request.
        mdPhoneDateInfo . houseType = if (houseType == 5) {
            4
        } else {
            houseType
        }

        HttpApi.getInstance().uploadData(GsonUtils.toJson(mdPhoneDateInfo), 2)
    }

}
