/*
 * Shows a refreshable, paged list of new-house projects, with a filter panel and a horizontal row
 * of filter tags. initData reads the launching intent's search extras into the shared request and
 * the filter fragment, then builds the adapters and wires up the listeners. Pull-to-refresh, an
 * empty-view tap or a filter change resets the request to page 1 and hands it to the presenter,
 * which answers through onListRefreshed or one of the error callbacks. Load-more raises the page
 * index and then lands in onListLoaded or onListError. The adapter's empty view carries a tag that
 * records its state, and taps on it act on that tag.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.activity.list.BaseScreenActivity
import com.lorronia.fangfaner.adapter5.FilterTagAdapter
import com.lorronia.fangfaner.adapter5.NewHouseAdapter
import com.lorronia.fangfaner.callback2.HouseScreenCallBack
import com.lorronia.fangfaner.callback2.MoreListCallBack
import com.lorronia.fangfaner.callback2.NewHouseListCallBack
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack
import com.lorronia.fangfaner.consult.NewHouseListPresenter
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.newhouse.entity.NewHouse
import com.lorronia.fangfaner.newhouse.entity.NewHouseListInfo
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest
import com.lorronia.fangfaner.search.SearchKotlinActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_new_house.*

class NewHouseActivity: BaseScreenActivity(), NewHouseListCallBack, HouseScreenCallBack{
    // Created in initData, which makes this activity its callBack, so each list result returns
    // through the override methods below.
    lateinit var newHousePresenter: NewHouseListPresenter
    lateinit var listAdapter: NewHouseAdapter
    lateinit var typeItemAdapter: FilterTagAdapter
    // Inflated once. onListRefreshed attaches it as the adapter header only while the response
    // carries an activity entry.
    lateinit var headView: View
    lateinit var qmuiHeadView: QMUIRadiusImageView
    // Shared by every path: the filter callback swaps in a new object, load-more and onListError
    // move its page index, and requestList resets it to page 1 before giving it to the presenter.
    var request = NewHouseListRequest()
    // Set only when the screen opens with SearchType 6. It is copied onto each request the filter
    // fragment supplies, since that request replaces this one.
    private var keyWord : String = ""
    // Puts an animated loading layout in as the empty view and tags it 1. The empty-view click
    // handler ignores that tag, so taps during loading start no second request.
    private fun showLoadingView(){
        var view = LayoutInflater.from(this).inflate(R.layout.loading_layout, null)
        var loadingIcon = view.findViewById<ImageView>(R.id.ivLoading)
        val operatingAnim = AnimationUtils.loadAnimation(this,R.anim.tip)
        val lin = LinearInterpolator()
        operatingAnim.interpolator = lin
        loadingIcon.setAnimation(operatingAnim)
        listAdapter.setEmptyView(view)
        // The empty-view tags are 1 for loading, 2 for no results and 3 for an error.
        listAdapter.emptyView.tag = 1
    }

    // Also stores the image view in qmuiHeadView, which onListRefreshed loads and makes clickable,
    // so this must run first.
    private fun createHeadView() : View{
        var view = LayoutInflater.from(this).inflate(R.layout.item_newhouse_head, null)
        qmuiHeadView = view.findViewById(R.id.qmuiHeadView)
        return view
    }

    private fun showEmptyView(){
        nhRefreshLayout.finishRefresh()
        listAdapter.setEmptyView(R.layout.empty_layout)
        listAdapter.emptyView.tag = 2
    }

    // Always starts again from page 1, so a refresh replaces the list rather than extending it.
    // After two load-more pages the index is 3, and this sets it back to 1.
    private fun requestList(showLoading: Boolean){
        request.setPageIndex(1)
        newHousePresenter.requstBean = request
        newHousePresenter.onRefreshLoading(showLoading)
    }

    // The list refreshes automatically once the location, more and price filters have all been loaded
    var locationLoaded = false
    var moreLoaded = false
    var priceLoaded = false
    // Set only in onReset. Nothing in this class sets it back to false, so once set, every filter
    // callback refreshes without waiting for the three loaded flags.
    var forceRefresh = false

    override fun getSearchRequest(): NewHouseListRequest{
        return request
    }
    override fun onBeforeInit() {
        ScreenInitializer.initScreen(this)
    }
    override fun getHouseType(): Int {
        return 5
    }

    override fun getListMode(): Int {
        return 5
    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_house
    }
    // Passes the same house type value that getHouseType returns.
    override fun SearchAction(v:View){
        var intent = Intent(this, SearchKotlinActivity::class.java)
        intent.putExtra("HouseType", 5)
        JumpActivity(intent)
    }
    override fun onReset() {
        forceRefresh = true
    }
    override fun onScreenReset() {

    }
    // Clears the old rows first. The header is added only when absent and removed only when
    // present, so repeated refreshes never stack it. The click listener reads the first activity
    // entry of this response.
    override fun onListRefreshed(houseListBean: NewHouseListInfo) {
        listAdapter.setNewData(null)
        if (houseListBean.data.activity.isNotEmpty()){
            if (listAdapter.headerLayoutCount <= 0)
                listAdapter.addHeaderView(headView)
            AppCommonUtils.loadImageWithPlaceholder(this, R.drawable.default_img_231, houseListBean.data.activity[0].activityImg, qmuiHeadView)
        }else{
            if (listAdapter.headerLayoutCount > 0)
                listAdapter.removeHeaderView(headView)
        }
        qmuiHeadView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@NewHouseActivity, ShareWebDetailsActivity::class.java)
                intent.putExtra("url", houseListBean.data.activity[0].activityLink)
                intent.putExtra("name", houseListBean.data.activity[0].activityName)
                intent.putExtra("content", houseListBean.data.activity[0].contents)
                intent.putExtra("image", houseListBean.data.activity[0].activityImg)
                JumpActivity(intent)
                DataRequests.requestDetail(houseListBean.data.activity[0].id)
            }
        })
        // An empty page switches to the tag-2 empty view. Otherwise the rows replace the list, and
        // the toast shows the server's total count, not the page size.
        if (houseListBean.data.newHouse.isEmpty()){
            showEmptyView()
        }else{
            listAdapter.setNewData(houseListBean.data.newHouse)
        }
        nhRefreshLayout.finishRefresh()
        AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到 <font color='#FF6A03'>"+houseListBean.pm.totalCount+"</font>个楼盘"))
    }
    // The tag-3 error view stays tappable, so tapping it retries through requestList.
    override fun onNetworkError(e: ApiException) {
        nhRefreshLayout.finishRefresh()
        listAdapter.setEmptyView(R.layout.error_layout)
        listAdapter.emptyView.tag = 3
    }

    // Any base data fills the horizontal tag row and shows it. An empty list hides the row.
    override fun onBaseDataLoaded(baseDataBeanList: List<HouseScreenBean.DataBean.BaseDataBean>) {
        if(baseDataBeanList.isNotEmpty()){
            rlScreenHistory.visibility = View.VISIBLE
            typeItemAdapter.setNewData(baseDataBeanList)
        }else {
            rlScreenHistory.visibility = View.GONE
        }
    }
    // SearchType selects how the extras seed the request: 6 a keyword, 1 an area, 2 an area
    // (SearchSuperId) plus a business district (SearchId), 4 a metro line plus a station. Any
    // other value leaves the request at its defaults.
    @SuppressLint("InflateParams")
    override fun initData(savedInstanceState: Bundle?){
        setSearchHint("请输入楼盘名称/商圈/地铁站")
        var type = intent.getIntExtra("SearchType", 0)
        var id = intent.getIntExtra("SearchId", 0)
        var superId = intent.getIntExtra("SearchSuperId", 0)

        if (type == 6){
            keyWord = intent.getStringExtra("SearchName")
            if (keyWord.isEmpty()){
                keyWord = ""
                setSearchHint("请输入楼盘名称/商圈/地铁站")
            }else {
                setSearchHint(keyWord)
            }

            request.setKeyWord(keyWord)
            // Copies the stored "NHhouseScreenLn" value over "NHhouseScreen" in the default
            // SPUtils preferences.
            SPUtils.getInstance().put("NHhouseScreen", SPUtils.getInstance().getString("NHhouseScreenLn"))
        }else if (type == 1){
            request.setAreaID(id.toLong())
            // The filter fragment is given matching indexes, so its panel shows the same selection
            // the request now holds.
            screenFragment.applyDefaultIndexes(tabIndex, id)
        }else if (type == 2) {
            request.setAreaID(superId.toLong())
            request.setShangQuanID(id.toLong())
            screenFragment.applyIndexes(tabIndex, id, superId)
        }else if (type == 4){
            request.setMetroID(superId.toLong())
            request.setMetroSiteID(id.toLong())
            screenFragment.applyIndexes(subTabIndex, id, superId)
        }

        typeItemAdapter = FilterTagAdapter()
        rlScreenHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rlScreenHistory.adapter = typeItemAdapter
        // A tag toggles only while the refresh layout is idle. The whole tag list then goes back
        // to the filter fragment, which answers through onListFiltered.
        typeItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (nhRefreshLayout.state === RefreshState.None) {
                typeItemAdapter.data[position].isSelecte = !typeItemAdapter.data[position].isSelecte
                typeItemAdapter.notifyItemChanged(position)
                screenFragment.setFilterData(typeItemAdapter.data)
            }
        }

        headView = createHeadView()
        listAdapter = NewHouseAdapter()
        // Lets the header and the empty view show together, so the activity banner stays visible
        // above "no results".
        listAdapter.setHeaderAndEmpty(true)
        nhRecyclerView.layoutManager = LinearLayoutManager(this)
        nhRecyclerView.adapter = listAdapter
        // Binding gives the adapter the RecyclerView that the empty-view and getViewByPosition
        // calls below depend on.
        listAdapter.bindToRecyclerView(nhRecyclerView)
        showLoadingView()
        // position indexes the data, but getViewByPosition needs the adapter position, so the
        // header count is added. With a header, data item 0 sits at position 1. The shared-element
        // transition uses only the cover image.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this, NewHouseDetailsActivity::class.java)
            intent.putExtra("houseId", (listAdapter.data[position] as NewHouse).id)
            intent.putExtra("houseTitle", (listAdapter.data[position] as NewHouse).name)
            intent.putExtra("houseImage", (listAdapter.data[position] as NewHouse).cover_Photo)
            var image: View?
            var title: View?
            if (listAdapter.headerLayoutCount > 0) {
                image = listAdapter.getViewByPosition(nhRecyclerView, position + listAdapter.headerLayoutCount, R.id.ivCover)
                title = listAdapter.getViewByPosition(nhRecyclerView, position + listAdapter.headerLayoutCount, R.id.tvHTitle)
            } else {
                image = listAdapter.getViewByPosition(nhRecyclerView, position, R.id.ivCover)
                title = listAdapter.getViewByPosition(nhRecyclerView, position, R.id.tvHTitle)
            }
            val pair1 = android.util.Pair.create<View, String>(image, "imageNHList")
            val pair2 = android.util.Pair.create<View, String>(title, "titleNHList")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                    this@NewHouseActivity,
                    pair1
                )
                startActivity(intent, activityOptions.toBundle())
            } else {
                startActivity(intent)
            }
        }
        // Paging comes from the adapter's load-more listener, not from the refresh layout.
        nhRefreshLayout.setEnableLoadMore(false)
        newHousePresenter = NewHouseListPresenter()
        newHousePresenter.callBack = this
        nhRefreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                requestList(true)
            }
        })
        listAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Raises the page before loading. onListError lowers it again if the page fails.
                request.setPageIndex(request.getPageIndex() + 1)
                newHousePresenter.loadList()
            }
        }, nhRecyclerView)
        // Taps count only when the view is not loading (tag 1). A tap shows the spinner in the
        // list and refreshes without the pull indicator.
        listAdapter.emptyView.setOnClickListener {
            if (listAdapter.emptyView.tag != 1){
                showLoadingView()
                requestList(false)
            }
        }
        // Copies the fragment's "more" selections onto the tags. Each tag paramID holds
        // "group&child". A tag "3&12" takes the isSelecte of child 12 in the group whose paramID
        // is "3".
        screenFragment.setSuccessListener(object : MoreListCallBack{
            override fun onSuccess(moreBean: List<HouseScreenBean.DataBean.MoreBean>) {
                for (i in 0 until typeItemAdapter.data.size){
                    for (j in 0 until moreBean.size){
                        var superId = typeItemAdapter.data[i].getParamID().split("&")[0]
                        var childId = typeItemAdapter.data[i].getParamID().split("&")[1]
                        if (superId == moreBean[j].getParamID()){
                            for (k in 0 until moreBean[j].getData().size){
                                if (childId == moreBean[j].getData()[k].getParamID()){
                                    typeItemAdapter.data[i].isSelecte = moreBean[j].getData()[k].isSelecte
                                    typeItemAdapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
        })
        screenFragment.setRequestListener(object : NewHouseListRequestCallBack{
            override fun onListFiltered(
                request: NewHouseListRequest,
                index: Int,
                str: String?
            ) {
                // Replaces the request object, which is why the keyword has to be set again.
                this@NewHouseActivity.request = request
                if (!StringUtils.isEmpty(keyWord))
                    this@NewHouseActivity.request.setKeyWord(keyWord)
                // Each flag latches to true the first time a request reports that part, and is
                // then never reevaluated.
                if (!locationLoaded)
                    locationLoaded = this@NewHouseActivity.request.isLocation()
                if (!moreLoaded)
                    moreLoaded = this@NewHouseActivity.request.isMore()
                if (!priceLoaded)
                    priceLoaded = this@NewHouseActivity.request.isPriceType()

                // Until forceRefresh is set, the list refreshes only after location, more and
                // price have all reported. This avoids one refresh per filter during the initial
                // setup.
                if (!forceRefresh){
                    if (locationLoaded && moreLoaded && priceLoaded){
                        nhRefreshLayout.autoRefresh()
                    }
                }else{
                    nhRefreshLayout.autoRefresh()
                }
                screenFragment.hide()
                // index picks the label that shows str: 0 location, 1 price, 2 house type, 3 more.
                when(index){
                    0 ->{
                        setLocationText(str)
                    }
                    1 ->{
                        setPriceText(str)
                    }
                    2 ->{
                        setHouseTypeText(str)
                    }
                    3 ->{
                        setMoreText(str)
                    }
                }
            }
        })
    }

    // Uses the message layout but tag 3, so a tap retries as for a network error.
    override fun onListErrorMsg(errorMsg : String){
        nhRefreshLayout.finishRefresh()
        listAdapter.setEmptyView(R.layout.error_layout_msg)
        listAdapter.emptyView.tag = 3
    }

    // A failed page marks load-more as failed and steps the page index back so a retry asks
    // for the same page. The rows already shown stay in place.
    override fun onListError(e: ApiException) {
        request.setPageIndex(request.getPageIndex() - 1)
        listAdapter.loadMoreFail()
    }

    // An empty page ends paging. Otherwise the page is appended unless the rows already shown
    // reach totalCount. The check uses the size before appending. With totalCount 25 and 20 rows
    // shown, 20 < 25, so five more are added.
    override fun onListLoaded(houseListBean: NewHouseListInfo) {
        var newHouseList = houseListBean.data.newHouse
        if (newHouseList.isEmpty()){
            listAdapter.loadMoreEnd()
            return
        }else{
            if (listAdapter.data.size >= houseListBean.pm.totalCount)
                listAdapter.loadMoreEnd()
            else{
                listAdapter.addData(newHouseList)
                listAdapter.loadMoreComplete()
            }
        }
    }
}
