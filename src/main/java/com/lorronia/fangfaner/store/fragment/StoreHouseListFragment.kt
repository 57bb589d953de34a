/*
 * Shows a paged list of properties for one houseType and city, with region, area and price filter
 * tabs backed by a child BaseScreenFragment and a sort dialog. The host must call setHouseType,
 * setRegionCode and optionally setFilterRange before onActivityCreated, which reads them to
 * configure the panel, build the adapter and decide whether to load at once. loadHouseList fills
 * requestInfo and sends it to rentHouseList or saleHouseList with a HouseListCallback that reports
 * back through onHouseListLoaded, onEmpty, onNetworkError or onCommonError. Filter and sort
 * results edit or replace requestInfo and call autoRefresh, whose listener resets pageNumber to 1
 * and reloads, while load-more raises pageNumber and appends.
 */
package com.lorronia.fangfaner.store.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.OfficeDetailActivity
import com.lorronia.fangfaner.adapter2.HouseListAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback3.HouseListCallback
import com.lorronia.fangfaner.callback3.HouseListView
import com.lorronia.fangfaner.entity.HouseListBean
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.fragment.BaseFragment2
import com.lorronia.fangfaner.fragment.SlidePanelFragment
import com.lorronia.fangfaner.request.RequestHouseListInfo
import com.lorronia.fangfaner.screen.HouseScreenRequest
import com.lorronia.fangfaner.store.activity.BaseStoreOfficeActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.view.RightStyleDialog

class StoreHouseListFragment : BaseFragment2(), HouseListView, SlidePanelFragment.PanelInnerListener, BaseScreenFragment.StoreScreenCallBack, RightStyleDialog.Callback {
    /**
     * Drives the panel type code, the detail InfoType, purposeType, the endpoint and the toast
     * text; only 101 to 106 are mapped, and any other value shows the loading view but sends no
     * request.
     */
    private var houseType = 0
    private var regionCode = 0
    /**
     * One-based page; a load with pageNumber <= 1 replaces the list, a higher one appends to it.
     */
    private var pageNumber = 1
    private var buildingCode = 0
    private var areaId = 0
    private var shangQuanId = 0
    private var areaRange = 0
    private var priceRange = 0
    private var filterState = HouseScreenRequest()
    /**
     * Query sent on every load; onFilterApplied swaps in the panel's object, after which
     * loadHouseList still overwrites purposeType, pageIndex and cityId on it.
     */
    private var requestInfo = RequestHouseListInfo()

    lateinit var screenFragment: BaseScreenFragment
    lateinit var rightStyleDialog: RightStyleDialog
    private lateinit var houseListAdapter: HouseListAdapter
    lateinit var tvRegional: TextView
    lateinit var tvArea: TextView
    lateinit var tvPrice: TextView

    /**
     * Panel callbacks when a menu closes; each resets its tab to the unselected look only if the
     * tab's tag matches, see updatePriceStyle.
     */
    override fun onPriceHidden() {
        updatePriceStyle(false)
    }

    /**
     * Recomputes all three tab styles from their current text.
     */
    override fun dismiss() {
        refreshFilterLabels()
    }

    override fun onAreaHidden() {
        updateAreaStyle(false)
    }

    override fun onRegionHidden() {
        updateRegionalStyle(false)
    }

    /**
     * Maps houseType to the type code handed to the screen panel, e.g. 103 gives 8 and 106 gives
     * 9; unmapped values give 0.
     */
    private fun getRequestTypeCode(): Int {
        return when (houseType) {
            101 -> 6
            102 -> 5
            103 -> 8
            104 -> 7
            105 -> 10
            106 -> 9
            else -> 0
        }
    }

    /**
     * Odd types 101, 103 and 105 give 3 and even ones give 2, matching the rent and sale split in
     * loadHouseList; the value goes to the detail screen as InfoType.
     */
    private fun getInfoType(): Int {
        return when (houseType) {
            101, 103, 105 -> 3
            102, 104, 106 -> 2
            else -> 0
        }
    }

    /**
     * Types are handled in pairs, so 103 and 104 both set purposeType 4, but 103 goes to
     * rentHouseList and 104 to saleHouseList.
     */
    private fun loadHouseList() {
        when (houseType) {
            101, 102 -> requestInfo.purposeType = 3
            103, 104 -> requestInfo.purposeType = 4
            105, 106 -> requestInfo.purposeType = 7
        }

        // The spinner is installed as the adapter's empty view before the request, and the error
        // callbacks later replace it.
        showLoadingPlaceholder()

        // A new callback is made for each request and points back at this fragment.
        val houseListCallback = HouseListCallback()
        houseListCallback.listener = this
        requestInfo.pageIndex = pageNumber
        requestInfo.cityId = regionCode
        when (houseType) {
            101, 103, 105 -> HttpApi.getInstance().rentHouseList(requestInfo).execute(houseListCallback)
            102, 104, 106 -> HttpApi.getInstance().saleHouseList(requestInfo).execute(houseListCallback)
        }
    }

    /**
     * Inflated without a parent; the linear interpolator keeps the rotation at constant speed.
     */
    private fun showLoadingPlaceholder() {
        val loadingView = LayoutInflater.from(myActivity).inflate(R.layout.rotate_progress, null)
        val ivLoading = loadingView.findViewById<ImageView>(R.id.ivLoading)
        val animation = AnimationUtils.loadAnimation(myActivity, R.anim.loading_anim)
        animation.interpolator = LinearInterpolator()
        ivLoading.animation = animation
        houseListAdapter.emptyView = loadingView
    }

    /**
     * A tab whose text is still its default label is drawn unselected; once a filter label has
     * replaced it, the tab stays highlighted.
     */
    private fun refreshFilterLabels() {
        if (tvRegional.text == "区域") updateRegionalStyle(false) else updateRegionalStyle(true)
        if (tvArea.text == "面积") updateAreaStyle(false) else updateAreaStyle(true)
        if (tvPrice.text == "价格") updatePriceStyle(false) else updatePriceStyle(true)
    }

    /**
     * Each tab toggles the panel: tapping the tab whose menu is already open hides it, otherwise
     * that menu opens and the tab is highlighted. refreshFilterLabels runs first so tabs without a
     * chosen value fall back to the unselected look.
     */
    private fun bindFilterClicks() {
        val llRegional = view?.findViewById<LinearLayout>(R.id.llRegional)
        llRegional?.setOnClickListener {
            refreshFilterLabels()
            if (screenFragment.visible && screenFragment.menuId == R.id.llRegional) {
                screenFragment.hide()
            } else {
                screenFragment.show(R.id.llRegional)
                updateRegionalStyle(true)
            }
        }
        val llArea = view?.findViewById<LinearLayout>(R.id.llArea)
        llArea?.setOnClickListener {
            refreshFilterLabels()
            if (screenFragment.visible && screenFragment.menuId == R.id.llArea) {
                screenFragment.hide()
            } else {
                screenFragment.show(R.id.llArea)
                updateAreaStyle(true)
            }
        }
        val llPrice = view?.findViewById<LinearLayout>(R.id.llPrice)
        llPrice?.setOnClickListener {
            refreshFilterLabels()
            if (screenFragment.visible && screenFragment.menuId == R.id.llPrice) {
                screenFragment.hide()
            } else {
                screenFragment.show(R.id.llPrice)
                updatePriceStyle(true)
            }
        }
        val ivSort = view?.findViewById<ImageView>(R.id.ivSort)
        ivSort?.setOnClickListener {
            // The panel is hidden before the sort dialog appears, so the two are not open
            // together.
            screenFragment.hide()
            rightStyleDialog.show()
        }
    }

    /**
     * Depends on the views cached in onCreateView and on the setters having run, since houseType,
     * regionCode and the preset ranges are read here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        screenFragment = childFragmentManager.findFragmentById(R.id.panelInnerScreen) as BaseScreenFragment
        screenFragment.setInnerListener(this)
        screenFragment.storeScreenCallBack = this
        // filterState must carry the type code and city before it is bound to the panel.
        filterState.houseType = getRequestTypeCode()
        filterState.cityId = regionCode
        screenFragment.bindParameterPresenter(filterState)
        screenFragment.setLocationAndPriceParams(buildingCode, areaId, shangQuanId, areaRange, priceRange)
        bindFilterClicks()

        // The adapter takes houseType at construction, so setHouseType has to come first.
        houseListAdapter = HouseListAdapter(houseType)
        view?.findViewById<RecyclerView>(R.id.rlContent)?.layoutManager = LinearLayoutManager(myActivity)
        view?.findViewById<RecyclerView>(R.id.rlContent)?.adapter = houseListAdapter
        houseListAdapter.bindToRecyclerView(view?.findViewById(R.id.rlContent))

        // Preset filters trigger loading through the screen panel instead
        val shouldDeferScreening = (areaId > 0 && shangQuanId > 0) || areaRange > 0 || priceRange > 0
        // Example: areaId 3 with shangQuanId 0 and no ranges loads now, while priceRange 2 alone
        // defers the load.
        if (!shouldDeferScreening) {
            loadHouseList()
        }

        // The refresh layout's own load-more is off because paging goes through the adapter's
        // listener below; a pull resets to page 1.
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(false)
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener {
            setPageNumber(1)
            loadHouseList()
        }
        // Sends the clicked item's id, image URL and title so the detail screen can show them
        // before its own load.
        houseListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(myActivity, OfficeDetailActivity::class.java)
            intent.putExtra("houseId", houseListAdapter.data[position].id)
            intent.putExtra("InfoType", getInfoType())
            intent.putExtra("imageShang", houseListAdapter.data[position].imageUrl)
            intent.putExtra("titleShang", houseListAdapter.data[position].title)
            intent.putExtra("InfoType", getInfoType())

            val imageView: View?
            val titleView: View?
            if (houseListAdapter.headerLayoutCount > 0) {
                imageView = houseListAdapter.getViewByPosition(view?.findViewById(R.id.rlContent), houseListAdapter.headerLayoutCount + position, R.id.imageSHangList)
                titleView = houseListAdapter.getViewByPosition(view?.findViewById(R.id.rlContent), position + houseListAdapter.headerLayoutCount, R.id.titleShangList)
            } else {
                imageView = houseListAdapter.getViewByPosition(view?.findViewById(R.id.rlContent), position, R.id.imageSHangList)
                titleView = houseListAdapter.getViewByPosition(view?.findViewById(R.id.rlContent), position, R.id.titleShangList)
            }

            val imageViewPair = Pair.create(imageView, "imageSHangList")
            val textViewPair = Pair.create(titleView, "titleShangList")
            // The shared-element transition of the image, under the name imageSHangList, is only
            // available from API 21; older devices start the activity plainly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, imageViewPair)
                startActivity(intent, activityOptions.toBundle())
            } else {
                startActivity(intent)
            }
        }
        // The page is raised before the request, so onHouseListLoaded sees pageNumber > 1 and
        // appends.
        houseListAdapter.setOnLoadMoreListener({
            setPageNumber(pageNumber + 1)
            loadHouseList()
        }, view?.findViewById(R.id.rlContent))
    }

    /**
     * Builds the sort dialog and caches the three tab labels that refreshFilterLabels and
     * onFilterApplied read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_store_house, null)
        rightStyleDialog = RightStyleDialog(myActivity, 0)
        rightStyleDialog.setCancelable(true)
        rightStyleDialog.setCanceledOnTouchOutside(true)
        rightStyleDialog.setCallback(this)
        tvRegional = contentView.findViewById(R.id.tvRegional)
        tvArea = contentView.findViewById(R.id.tvArea)
        tvPrice = contentView.findViewById(R.id.tvPrice)
        return contentView
    }

    /**
     * Clearing the data lets the empty layout show and stops the refresh spinner.
     */
    override fun onEmpty() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        houseListAdapter.setNewData(null)
        houseListAdapter.setEmptyView(R.layout.rotate_empty)
    }

    /**
     * The error view retries with the same pageNumber and requestInfo when tapped.
     */
    override fun onNetworkError() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        houseListAdapter.setEmptyView(R.layout.rotate_error)
        houseListAdapter.emptyView.setOnClickListener { loadHouseList() }
    }

    /**
     * Same retry behaviour as onNetworkError, with a different layout.
     */
    override fun onCommonError() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        houseListAdapter.setEmptyView(R.layout.rotate_common)
        houseListAdapter.emptyView.setOnClickListener { loadHouseList() }
    }

    /**
     * The guard lets the host call this before onActivityCreated has assigned the panel.
     */
    fun hideScreen() {
        if (::screenFragment.isInitialized) {
            screenFragment.hide()
        }
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    /**
     * The unselected colour and down arrow apply only when the layout's tag is Regional and
     * selected is false; every other case gets the highlighted colour and up arrow.
     */
    private fun updateRegionalStyle(selected: Boolean) {
        val layout = view?.findViewById<LinearLayout>(R.id.llRegional)
        if (layout?.tag == "Regional" && !selected) {
            view?.findViewById<TextView>(R.id.tvRegional)?.setTextColor(resources.getColor(R.color.mainback))
            view?.findViewById<ImageView>(R.id.ivRegional)?.setImageResource(R.mipmap.ic_arrow_down)
        } else {
            view?.findViewById<TextView>(R.id.tvRegional)?.setTextColor(resources.getColor(R.color.maincolor))
            view?.findViewById<ImageView>(R.id.ivRegional)?.setImageResource(R.mipmap.ic_arrow_up)
        }
    }

    fun setRegionCode(regionCode: Int) {
        this.regionCode = regionCode
    }

    fun setHouseType(houseType: Int) {
        this.houseType = houseType
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    /**
     * Stores preset filters that onActivityCreated forwards to the panel and uses to decide
     * whether to defer the first load; buildingCode also goes straight into requestInfo.
     */
    fun setFilterRange(buildingCode: Int, areaId: Int, shangQuanId: Int, areaRange: Int, priceRange: Int) {
        this.buildingCode = buildingCode
        this.areaId = areaId
        this.shangQuanId = shangQuanId
        this.areaRange = areaRange
        this.priceRange = priceRange
        requestInfo.buildingId = buildingCode
    }

    /**
     * On the first page a count toast shows only when the host's radio tab matches the type, e.g.
     * 101 needs rbSale and 102 needs rbRent, and then the list is replaced; later pages are
     * appended.
     */
    override fun onHouseListLoaded(houseListBean: HouseListBean) {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        if (pageNumber <= 1) {
            val totalCount = houseListBean.pm.totalCount
            // Returning here leaves the list unchanged and skips the end-of-list check below.
            if (activity == null) return
            if (houseType == 101) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbSale) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>个商铺"))
                }
            } else if (houseType == 102) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbRent) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>个商铺"))
                }
            } else if (houseType == 103) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbSale) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>套写字楼"))
                }
            } else if (houseType == 104) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbRent) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>套写字楼"))
                }
            } else if (houseType == 105) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbSale) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>个厂房"))
                }
            } else if (houseType == 106) {
                val rgTab = (activity as BaseStoreOfficeActivity).findViewById<RadioGroup>(R.id.rgTab)
                if (rgTab.checkedRadioButtonId == R.id.rbRent) {
                    AppCommonUtils.showSpannedToast(Html.fromHtml("为您找到<font color='#FF6A03'>$totalCount</font>个厂房"))
                }
            }
            houseListAdapter.setNewData(houseListBean.data.listData)
        } else {
            houseListAdapter.addData(houseListBean.data.listData)
            houseListAdapter.loadMoreComplete()
        }
        // Paging stops once the loaded page equals pageCount, e.g. after page 3 of 3, or straight
        // away when there is a single page.
        if (pageNumber == houseListBean.pm.pageCount) {
            houseListAdapter.loadMoreEnd()
        }
    }

    /**
     * Same rule as updateRegionalStyle, keyed on the tag Area.
     */
    private fun updateAreaStyle(selected: Boolean) {
        val layout = view?.findViewById<LinearLayout>(R.id.llArea)
        if (layout?.tag == "Area" && !selected) {
            view?.findViewById<TextView>(R.id.tvArea)?.setTextColor(resources.getColor(R.color.mainback))
            view?.findViewById<ImageView>(R.id.ivArea)?.setImageResource(R.mipmap.ic_arrow_down)
        } else {
            view?.findViewById<TextView>(R.id.tvArea)?.setTextColor(resources.getColor(R.color.maincolor))
            view?.findViewById<ImageView>(R.id.ivArea)?.setImageResource(R.mipmap.ic_arrow_up)
        }
    }

    /**
     * Receives the sort options; on API 21 and above the dialog is created before its options are
     * set.
     */
    override fun onSortApplied(sortBeans: List<HouseScreenBean.DataBean.SortBean>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rightStyleDialog.create()
        }
        rightStyleDialog.setSortBeans(sortBeans)
    }

    /**
     * A null value is ignored and a non-numeric one makes toInt throw. The icon is tinted when the
     * value is above 0, so 0 leaves it dimmed, and autoRefresh reloads from page 1.
     */
    override fun onSortSelected(sortValue: String?) {
        if (sortValue != null) {
            requestInfo.sort = sortValue.toInt()
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.autoRefresh()
            if (Integer.parseInt(sortValue) > 0) {
                view?.findViewById<ImageView>(R.id.ivSort)?.setColorFilter(resources.getColor(R.color.maincolor))
            } else {
                view?.findViewById<ImageView>(R.id.ivSort)?.setColorFilter(resources.getColor(R.color.mainback))
            }
        }
    }

    /**
     * requestInfo is replaced before autoRefresh so the reload uses the new query. type 1, 2 or 3
     * picks the tab that gets the label, and other values only restyle the tabs.
     */
    override fun onFilterApplied(requestInfo: RequestHouseListInfo, label: String, type: Int) {
        this.requestInfo = requestInfo
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.autoRefresh()
        when (type) {
            1 -> tvRegional.text = label
            2 -> tvArea.text = label
            3 -> tvPrice.text = label
        }
        refreshFilterLabels()
    }

    /**
     * Hides the soft keyboard whenever the panel opens or closes.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        KeyboardUtils.hideSoftInput(myActivity)
    }

    /**
     * Same rule as updateRegionalStyle, keyed on the tag Price.
     */
    private fun updatePriceStyle(selected: Boolean) {
        val layout = view?.findViewById<LinearLayout>(R.id.llPrice)
        if (layout?.tag == "Price" && !selected) {
            view?.findViewById<TextView>(R.id.tvPrice)?.setTextColor(resources.getColor(R.color.mainback))
            view?.findViewById<ImageView>(R.id.ivPrice)?.setImageResource(R.mipmap.ic_arrow_down)
        } else {
            view?.findViewById<TextView>(R.id.tvPrice)?.setTextColor(resources.getColor(R.color.maincolor))
            view?.findViewById<ImageView>(R.id.ivPrice)?.setImageResource(R.mipmap.ic_arrow_up)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
