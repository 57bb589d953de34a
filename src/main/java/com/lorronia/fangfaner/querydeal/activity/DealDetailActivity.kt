/*
 * Shows the detail page for one completed house deal, identified by the "id" intent extra.
 * initVariables wires up the static views and starts DealDetailPresenter, which reports back
 * through onDetailLoaded; that method fills the header, image banner, image-type tabs, two-page
 * info pager, agent bar, deal statistics, history list, map and same-community listings.
 * bindHouseImages flattens grouped images into imageBeans, whose indexes match banner pages and
 * are read by onPageSelected, the type tabs and onPosition. onDetailLoaded needs view1, view2,
 * bdViewPagerAdapter and buildingHouseAdapter to exist already, and buildImHouseBean writes
 * houseIfo as JSON into BaseAndroidUntils.HouseInfoJson, which onResume rewrites and onDestroy
 * clears.
 */
package com.lorronia.fangfaner.querydeal.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.squareup.picasso.Picasso
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.TXPlayVideoActivity
import com.lorronia.fangfaner.activity.VRWebViewActivity
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.activity.detail.CommunityDetailActivity
import com.lorronia.fangfaner.activity.detail.PreviewImageActivity
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity
import com.lorronia.fangfaner.activity.list.RentTwoHouseListActivity
import com.lorronia.fangfaner.activity.list.SecondTwoHouseListActivity
import com.lorronia.fangfaner.activity.map.HouseLocationMapActivity
import com.lorronia.fangfaner.adapter2.CollectImageTypeAdapter
import com.lorronia.fangfaner.adapter2.MarkTagAdapter
import com.lorronia.fangfaner.adapter2.PeripheryIconAdapter
import com.lorronia.fangfaner.adapter2.ViewPagerAdapter
import com.lorronia.fangfaner.callback.PositionCallback
import com.lorronia.fangfaner.deal.DealDetailPresenter
import com.lorronia.fangfaner.deal.adapter.BuildingDealAdapter
import com.lorronia.fangfaner.deal.adapter.BuildingDetailAdapter
import com.lorronia.fangfaner.deal.adapter.HistoryDealAdapter
import com.lorronia.fangfaner.deal.callback.DealDetailCallback
import com.lorronia.fangfaner.entity.DetailsImageBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean
import com.lorronia.fangfaner.entity.ImgTypesBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.ScaledBitmapTransform
import com.lorronia.fangfaner.utils.SpanText
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.DotIndicatorListener
import com.lorronia.fangfaner.view.GyroscopeImageView
import com.lorronia.fangfaner.view.SlideHolderScrollView
import kotlinx.android.synthetic.main.activity_deal_detail.*
import java.io.Serializable

/**
 * Implements DealDetailCallback to receive the loaded deal, and PositionCallback so
 * bdViewPagerAdapter can report which banner page was tapped.
 */
class DealDetailActivity : BaseActivity(), DealDetailCallback, PositionCallback {
    private lateinit var dealDetailPresenter: DealDetailPresenter
    private lateinit var peripheryAdapter: PeripheryIconAdapter
    private lateinit var buildingHouseAdapter: BuildingDetailAdapter
    /**
     * The grouped image list exactly as received, kept so onPosition can pass it to the preview
     * screen; it is lateinit, so a banner tap before bindHouseImages would throw.
     */
    private lateinit var houseImgBeans: List<HouseDetailsResponseBean.DataBean.HouseImgBean>
    /**
     * Page index of the first image from a group in houseImgBeans whose collectImageType is neither
     * 11 nor 12. It stays -1 until bindHouseImages finds one, and is set only once.
     */
    private var firstPhotoIndex = -1
    /**
     * One entry per banner page, in the same order as the views from getImageViews, so a ViewPager
     * position indexes this list directly.
     */
    lateinit var imageBeans: MutableList<DetailsImageBean>
    /**
     * videoCount and vrCount hold the image-list sizes of the groups with collectImageType 12 and
     * 11. If two groups share a type, the later one overwrites the count; both are subtracted from
     * imageBeans.size to get the photo total shown in the counter.
     */
    private var videoCount = 0
    private var vrCount = 0
    /**
     * Adapter for the horizontal image-type tabs; bindImgTypes gives it data and onPageSelected
     * updates which tab is selected.
     */
    private val imgTypesAdapter = CollectImageTypeAdapter()
    lateinit var bdViewPagerAdapter: ViewPagerAdapter
    /**
     * view1 and view2 are the two pages of the info pager, assigned in getBaseViews and filled by
     * bindHouseInfo.
     */
    lateinit var view1: View
    lateinit var view2: View
    /**
     * These three are only assigned in onDetailLoaded, and click handlers such as
     * BuildDetailAction and navigateToMap read them, so taps before the data arrives hit
     * uninitialized lateinit properties.
     */
    private lateinit var buildingInfo: DealDetailBean.DataBean.BuildingInfoBean
    private lateinit var houseInfo: DealDetailBean.DataBean.HouseInfoBean
    lateinit var dealAgentInfo: DealDetailBean.DataBean.DealAgentInfoBean
    /**
     * IMHouseBean filled by buildImHouseBean; onResume and the chat and call handlers check its
     * houseid before using it.
     */
    val houseIfo = IMHouseBean()


    override fun getLayoutId(): Int {
        return R.layout.activity_deal_detail
    }

    /**
     * Picks a layout per page by imageType: 11 gets item3 with a gyroscope image and two animated
     * corner views, 12 gets item4, and every other type gets item2. This branch tests imageType,
     * while onPageSelected and bindHouseImages test collectImageType.
     */
    private fun getImageViews(): List<View> {
        val imageViewList = ArrayList<View>()
        imageBeans.indices.forEach {
            if (imageBeans[it].imageType == 11) {
                val view = layoutInflater.inflate(R.layout.deal_viewpager_item3, null)
                val ivLeft: ImageView = view.findViewById(R.id.ivLeft)
                val ivRightTop: ImageView = view.findViewById(R.id.ivRightTop)
                val ivRightBottom: ImageView = view.findViewById(R.id.ivRightBottom)
                ivRightTop.vrAnimationTop()
                ivRightBottom.vrAnimationBottom()
                val giv: GyroscopeImageView = view.findViewById(R.id.giv)
                // The image is scaled to the pixel sizes of the x750 and y562 dimensions before it
                // is drawn into the GyroscopeImageView, with default_icon as placeholder and error
                // image.
                Picasso.get()
                        .load(imageBeans[it].imageUrl)
                        .placeholder(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .transform(ScaledBitmapTransform(resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x750),
                                resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y562)))
                        .into(giv)
                imageViewList.add(view)
            } else if (imageBeans[it].imageType == 12) {
                val view = layoutInflater.inflate(R.layout.deal_viewpager_item4, null) as ConstraintLayout
                val imgIV: RoundImageView = view.findViewById(R.id.imgIV)
                AppCommonUtils.loadImageWithPlaceholder(this, R.drawable.default_icon, imageBeans[it].imageUrl, imgIV)
                imageViewList.add(view)
            } else {
                val view = layoutInflater.inflate(R.layout.deal_viewpager_item2, null) as ConstraintLayout
                val rivImg: RoundImageView = view.findViewById(R.id.imgIV)
                AppCommonUtils.loadImageWithPlaceholder(this, R.drawable.default_icon, imageBeans[it].imageUrl, rivImg)
                imageViewList.add(view)
            }
        }
        return imageViewList
    }

    /**
     * Builds the two info pages and stores them in view1 and view2 as a side effect, so this must
     * run before bindHouseInfo; the first page's label text is replaced here.
     */
    private fun getBaseViews(): List<View> {
        view1 = layoutInflater.inflate(R.layout.detail_base_index, null)
        view2 = layoutInflater.inflate(R.layout.detail_base_two, null)
        val tvGXText: TextView = view1.findViewById(R.id.tvGXText)
        tvGXText.text = "成交："
        val viewList = ArrayList<View>()
        viewList.add(view1)
        viewList.add(view2)
        return viewList
    }

    /**
     * With no "id" extra nothing happens: no presenter is made, no load starts and rvHouseList
     * gets no adapter, so onDetailLoaded is never reached.
     */
    private fun initHouseList() {
        val dealId = intent.getStringExtra("id")
        if (dealId != null) {
            dealDetailPresenter = DealDetailPresenter()
            dealDetailPresenter.dealId = dealId
            dealDetailPresenter.tipDialog = tipDialog
            dealDetailPresenter.dealDetailCallBack = this
            dealDetailPresenter.loadDealDetail()
            // Vertical scrolling is turned off on this list, leaving scrolling to the surrounding
            // scview_detail page.
            rvHouseList.layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            buildingHouseAdapter = BuildingDetailAdapter()
            rvHouseList.adapter = buildingHouseAdapter
            buildingHouseAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent()
                // houseType 2 opens the second-hand house detail; any other value opens the rental
                // detail, with the row's id passed as "houseId".
                if (buildingHouseAdapter.data[position].houseType == 2) {
                    intent.setClass(this@DealDetailActivity, SecondHouseDetailActivity::class.java)
                } else {
                    intent.setClass(this@DealDetailActivity, RentHouseDeatilActivity::class.java)
                }
                intent.putExtra("houseId", buildingHouseAdapter.data[position].id)
                startActivity(intent)
            }
        }
    }

    /**
     * Copies only when the text contains "JJW"; any other text, including an empty one, is ignored
     * with no toast. It uses the older android.text.ClipboardManager and its text property.
     */
    private fun copyToClipboard(s: String) {
        if (s.contains("JJW")) {
            val mClipboardPlat: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            mClipboardPlat.text = s
            ToastUtils.showShort("复制成功")
        }
    }

    /**
     * A buildingCode of 0 is treated as no community to open, so the method returns without
     * navigating.
     */
    fun BuildDetailAction(view: View) {
        if (buildingInfo.buildingCode == 0) {
            return
        }
        val intent = Intent(this, CommunityDetailActivity::class.java)
        intent.putExtra("BuildingCode", buildingInfo.buildingCode)
        JumpActivity(intent)
    }

    /**
     * Opens the map with position 0, the same value the static map image uses.
     */
    fun MapNearAction(view: View) {
        navigateToMap(0)
    }

    /**
     * position is 0 for the plain map and index + 1 for a periphery icon, so tapping the third
     * icon (index 2) sends 3. The price extra is the formatted average price with its unit when
     * avgPrice is above 0, otherwise a fixed placeholder text; houseType is always 2 here.
     */
    private fun navigateToMap(position: Int) {
        val intent = Intent(this@DealDetailActivity, HouseLocationMapActivity::class.java)
        intent.putExtra("Lat", houseInfo.latitude) // 纬度
        intent.putExtra("Lon", houseInfo.longitude) // 经度
        intent.putExtra("BuildingName", buildingInfo.buildingName) // 楼盘名
        intent.putExtra("Address", houseInfo.xqAddress) // 楼盘地址
        intent.putExtra("Position", position)
        if (buildingInfo.avgPrice > 0) {
            intent.putExtra("price", "${AppCommonUtils.formatPrice(buildingInfo.avgPrice)}元/m²")
        } else {
            intent.putExtra("price", "暂无均价")
        }
        intent.putExtra("BuidingId", buildingInfo.buildingCode)
        intent.putExtra("houseType", 2) // 房源类型
        JumpActivity(intent)
    }

    /**
     * Starts the load first, then sets fonts, tabs, the info pager and the image banner; the
     * banner adapter starts empty and gets its pages from bindHouseImages.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        initHouseList()
        rl_menu.visibility = View.GONE
        // An empty click listener makes the top bar clickable, so taps on it are consumed rather
        // than reaching the views beneath.
        topInfoLayout.setOnClickListener { }

        // The same custom font is applied to every numeric field in the header and the statistics
        // block.
        val typeface = ResourcesCompat.getFont(this, R.font.food)
        tv_detail_houetype.typeface = typeface
        tv_detail_area.typeface = typeface
        tv_detail_price.typeface = typeface
        tvPriceDy.typeface = typeface
        tvDealTime.typeface = typeface
        tvPriceAdjust.typeface = typeface
        tvTotalLook.typeface = typeface
        tvAttentionNum.typeface = typeface
        tvBrowseNum.typeface = typeface
        ImgTypesRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is off so the tab row does not take part in the outer scroll view's
        // nested scrolling.
        ImgTypesRV.isNestedScrollingEnabled = false
        ImgTypesRV.adapter = imgTypesAdapter

        val baseViews = getBaseViews()
        detail_basedata_vp.adapter = ViewPagerAdapter(baseViews)
        // The dot indicator is told there are baseViews.size pages, which is 2 from getBaseViews.
        detail_basedata_vp.addOnPageChangeListener(DotIndicatorListener(this, detail_basedata_vp, dot_linear, baseViews.size))

        bdViewPagerAdapter = ViewPagerAdapter()
        bdViewPagerAdapter.setOnItemClickListener(this)
        detail_image_banner.adapter = bdViewPagerAdapter
        detail_image_banner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Shows "n/total" only for photo pages and hides it on VR and video pages. Example:
            // groups VR (1 image), video (1), photos (5) give 7 pages, firstPhotoIndex 2, vrCount
            // 1, videoCount 1; page 2 shows "1/5" and page 6 shows "5/5".
            @SuppressLint("DefaultLocale")
            override fun onPageSelected(position: Int) {
                if (imageBeans.isNotEmpty()) {
                    if (imageBeans[position].collectImageType == 11 || imageBeans[position].collectImageType == 12) {
                        tv_image_num.visibility = View.GONE
                    } else {
                        tv_image_num.visibility = View.VISIBLE
                        tv_image_num.text = String.format("%d/%d", position + 1 - firstPhotoIndex, imageBeans.size - videoCount - vrCount)
                    }
                }
                // Marks the tab whose collectImageType equals the current page's as selected and
                // clears all others, so swiping across a group boundary moves the tab highlight.
                imgTypesAdapter.data.indices.forEach {
                    imgTypesAdapter.data[it].isSelect = imageBeans[position].collectImageType == imgTypesAdapter.data[it].collectImageType
                }
                imgTypesAdapter.notifyDataSetChanged()
            }
        })

        scview_detail.setScrollViewListener(object : SlideHolderScrollView.ScrollViewListener {
            // The top bar's alpha is scroll offset divided by title height. Example: a 120 px
            // title scrolled 60 px gives 0.5, and 120 px or more gives 1. With a zero height the
            // float division yields NaN or Infinity, which fail the < 1 test and give alpha 1.
            override fun onScrollChanged2(scrollView: SlideHolderScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
                val marginTop = tv_detail_tittle.height.toFloat()
                val alpha = y / marginTop
                if (alpha < 1) {
                    topInfoLayout.alpha = alpha
                } else {
                    topInfoLayout.alpha = 1f
                }
            }
        })
    }

    /**
     * When a scene-transition return comes back, the banner jumps to the "pageIndex" extra, and
     * keeps its current page when the extra is absent.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        val pageIndex = data.getIntExtra("pageIndex", detail_image_banner.currentItem)
        detail_image_banner.currentItem = pageIndex
    }

    /**
     * The base layout id is set before super.onCreate, so it is in place when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.component_detail_base)
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared house JSON when this screen is destroyed.
        BaseAndroidUntils.HouseInfoJson = ""
    }

    override fun onResume() {
        super.onResume()
        // Rewrites the shared house JSON each time the screen returns to the foreground, but only
        // after buildImHouseBean has given houseid a non-empty value.
        if (houseIfo.houseid.isNotEmpty()) {
            BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(houseIfo)
        }
    }

    /**
     * Copies the loaded house into houseIfo with housetype 2 and isDeal true, then writes it as
     * JSON at once. Layout text is built from the counts, so 3, 2 and 1 give "3室2厅1卫". avgprice is
     * only set when unitPrice is above 0, otherwise it keeps the bean's existing value. Reads the
     * houseInfo field, so onDetailLoaded assigns that first.
     */
    fun buildImHouseBean() {
        houseIfo.houseid = "${houseInfo.sysCode.toString()}"
        houseIfo.housetype = 2
        houseIfo.buildingname = houseInfo.title
        houseIfo.imgurl = houseInfo.imageUrl
        houseIfo.layout = "${houseInfo.countF}室${houseInfo.countT}厅${houseInfo.countW}卫"
        houseIfo.price = "${AppCommonUtils.formatPrice(houseInfo.price)}${houseInfo.priceUnit}"
        houseIfo.square = "${AppCommonUtils.formatPrice(houseInfo.producingArea)}m²"
        houseIfo.syscode = houseInfo.sysCode
        houseIfo.orientation = houseInfo.orientation
        houseIfo.decorateType = houseInfo.decorateTypeName
        houseIfo.renovation = houseInfo.decorateTypeName
        houseIfo.isDeal = true
        houseIfo.isManual = false
        houseIfo.cityid = houseInfo.cityID
        houseIfo.housepurposeName = houseInfo.purposeTypeName
        if (houseInfo.unitPrice > 0) {
            houseIfo.avgprice = "${AppCommonUtils.formatPrice(houseInfo.unitPrice)}元/m²"
        }
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(houseIfo)
    }

    @SuppressLint("DefaultLocale")
    fun bindHouseImages(houseImgBeans: List<HouseDetailsResponseBean.DataBean.HouseImgBean>) {
        imageBeans = mutableListOf()
        this.houseImgBeans = houseImgBeans
        houseImgBeans.indices.forEach {
            if (houseImgBeans[it].collectImageType == 11) {
                vrCount = houseImgBeans[it].imageList.size
            } else if (houseImgBeans[it].collectImageType == 12) {
                videoCount = houseImgBeans[it].imageList.size
            }
            if (houseImgBeans[it].collectImageType != 11 && houseImgBeans[it].collectImageType != 12) {
                if (firstPhotoIndex == -1) {
                    firstPhotoIndex = imageBeans.size
                }
            }
            // Works on a copy of the group's image list.
            val images = ArrayList(houseImgBeans[it].imageList)
            images.indices.forEach { position ->
                val detailsImageBean = DetailsImageBean()
                // The setters chain, and the last link assigns imageType as a property, so both
                // groups of fields land on the same bean.
                detailsImageBean.setGroupCount(houseImgBeans[it].groupCount)
                        .setImageTypeName(houseImgBeans[it].imageTypeName)
                        .setCollectImageType(houseImgBeans[it].collectImageType)
                        .imageType = houseImgBeans[it].imageType
                detailsImageBean.setImageUrl(images[position].imageUrl)
                        .setCreatDate(images[position].creatDate)
                        .setPhotoAddress(images[position].photoAddress)
                        .setPhotoDevice(images[position].photoDevice)
                        .setPhotoPerson(images[position].photoPerson)
                        .photoTime = images[position].photoTime
                imageBeans.add(detailsImageBean)
            }
        }
        // With no images the placeholder banner image is shown instead of the pager.
        if (imageBeans.isNullOrEmpty()) {
            iv_banner.visibility = View.VISIBLE
        } else {
            // The initial counter counts photos only and is hidden when the first page is VR or
            // video, matching onPageSelected.
            if (imageBeans[0].collectImageType == 11 || imageBeans[0].collectImageType == 12) {
                tv_image_num.visibility = View.GONE
            } else {
                tv_image_num.visibility = View.VISIBLE
            }
            // The total is photos only: 7 pages minus 1 video minus 1 VR gives "1/5".
            tv_image_num.text = String.format("%d/%d", 1, imageBeans.size - videoCount - vrCount)
            iv_banner.visibility = View.GONE
        }
        // Pages are built only after imageBeans is complete, so page i and imageBeans[i] always
        // describe the same image.
        bdViewPagerAdapter.setViews(getImageViews())
    }

    /**
     * The tab row is hidden for a null, empty or single-entry list; otherwise the first tab starts
     * selected. A tab tap moves the banner to the first page whose collectImageType matches,
     * leaves the page unchanged if none does, then selects only the tapped tab; the page change
     * then also runs onPageSelected.
     */
    fun bindImgTypes(imgTypes: List<ImgTypesBean>?) {
        if (imgTypes.isNullOrEmpty() || imgTypes.size <= 1) {
            ImgTypesRV.visibility = View.GONE
        } else {
            ImgTypesRV.visibility = View.VISIBLE
            imgTypes[0].isSelect = true
            imgTypesAdapter.setNewData(imgTypes)
        }
        imgTypesAdapter.setOnItemClickListener { _, _, position ->
            for (index in imageBeans.indices) {
                if (imageBeans[index].collectImageType == imgTypes!![position].collectImageType) {
                    detail_image_banner.currentItem = index
                    break
                }
            }
            imgTypes!!.indices.forEach { it ->
                imgTypes[it].isSelect = it == position
            }
            bdViewPagerAdapter.notifyDataSetChanged()
            imgTypesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The houseInfo field is set before buildImHouseBean, which reads it, and bindHouseImages runs
     * before bindImgTypes, whose tab clicks search imageBeans.
     */
    override fun onDetailLoaded(dealDetailBean: DealDetailBean) {
        houseInfo = dealDetailBean.data.houseInfo
        titelNameTV.text = dealDetailBean.data.buildingInfo.buildingName
        titlePriceTV.text = "${AppCommonUtils.formatPrice(dealDetailBean.data.houseInfo.price)}${dealDetailBean.data.houseInfo.priceUnit}"

        buildImHouseBean()

        // This local houseInfo shadows the field but refers to the same object.
        val houseInfo = dealDetailBean.data.houseInfo
        val houseImgs = dealDetailBean.data.houseImg
        val imgTypes = dealDetailBean.data.imgTypes

        dealAgentInfo = dealDetailBean.data.dealAgentInfo

        val dealState = dealDetailBean.data.dealState
        val dealHistory = dealDetailBean.data.historyDeal

        buildingInfo = dealDetailBean.data.buildingInfo
        val buildingDeal = dealDetailBean.data.buildingDeal
        val buildingEsf = dealDetailBean.data.buildingEsf
        val buildingCzf = dealDetailBean.data.buildingCzf

        // The tag row is only made visible when there are tags; otherwise it keeps its layout
        // visibility.
        if (houseInfo.markNameAndColor.size > 0) {
            llHouseDetailTag.visibility = View.VISIBLE
            val markNameAndColor = houseInfo.markNameAndColor
            id_detail_flowlayout.adapter = MarkTagAdapter(markNameAndColor, this)
        }
        bindHouseImages(houseImgs)
        bindImgTypes(imgTypes)
        tv_detail_tittle.text = houseInfo.title
        // Each count is enlarged to 1.8 times the base size while the unit characters after it
        // stay normal; area and price use the same pattern.
        val createHouetype = SpanText.of(houseInfo.countF.toString())
        createHouetype.setRelativeSize(1.8f)
        createHouetype.append("室")
        createHouetype.append(houseInfo.countT.toString())
        createHouetype.setRelativeSize(1.8f)
        createHouetype.append("厅")
        createHouetype.append(houseInfo.countW.toString())
        createHouetype.setRelativeSize(1.8f)
        createHouetype.append("卫")
        tv_detail_houetype.text = createHouetype.build()
        val createArea = SpanText.of(AppCommonUtils.formatPrice(houseInfo.producingArea))
        createArea.setRelativeSize(1.8f)
        createArea.append("m²")
        tv_detail_area.text = createArea.build()
        val createPrice = SpanText.of(AppCommonUtils.formatPrice(houseInfo.price))
        createPrice.setRelativeSize(1.8f)
        createPrice.append(houseInfo.priceUnit)
        tv_detail_price.text = createPrice.build()
        tv_adress.text = houseInfo.xqAddress

        // Needs view1 and view2 from getBaseViews.
        bindHouseInfo(houseInfo)

        // With agent data, both the top and bottom agent bars get photo, name, chat, call and
        // profile actions; without it the agent section is hidden and a customer-service call
        // replaces it.
        if (!dealAgentInfo.isEmpty) {
            viewBottom.visibility = View.VISIBLE
            AppCommonUtils.loadImageOrResource(R.drawable.default_agent_placeholder, dealAgentInfo.imageUrl, ivAgentImag)
            // Names longer than four characters are cut to the first four plus "...", so a
            // six-character name shows four; a name of exactly four shows whole.
            tvAgentName.text = if (dealAgentInfo.agentName.length > 4) "${dealAgentInfo.agentName.substring(0, 4)}..." else dealAgentInfo.agentName
            tvFavorableRate.text = dealAgentInfo.feedbackRateStr
            // isConfinement 1 hides the message button; the bottom bar repeats this check.
            if (dealAgentInfo.isConfinement == 1) {
                ivSendMsg.visibility = View.GONE
            }
            ivSendMsg.setOnClickListener {
                // Writes the house JSON only when the shared value is currently empty and houseid
                // is not "0", then opens the chat with the agent's codes and number.
                if (StringUtils.isEmpty(BaseAndroidUntils.HouseInfoJson) && houseIfo != null && !StringUtils.equals(houseIfo.houseid, "0")) {
                    BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(houseIfo)
                }
                AppCommonUtils.openChatWithAgent(this, dealAgentInfo.sysCode, dealAgentInfo.agentName, dealAgentInfo.mobile, dealAgentInfo.agentID)
            }
            // Builds call-tracking data with phonePosition 20 and the agent's mobile and id,
            // adding the house id only when houseid is not "0", and passes it as JSON with the
            // number to callPhone.
            ivCallImag.setOnClickListener {
                val phoneInfo = MDPhoneDateInfo()
                if (houseIfo != null && !StringUtils.equals(houseIfo.houseid, "0")) {
                    phoneInfo.houseID = "${houseInfo.id}"
                }
                phoneInfo.phonePosition = 20
                phoneInfo.agentMobile = dealAgentInfo.mobile
                phoneInfo.agentID = dealAgentInfo.agentID
                val phoneInfoJson = GsonUtils.toJson(phoneInfo)
                AppCommonUtils.callPhone(this, dealAgentInfo.mobile, phoneInfoJson)
            }
            AppCommonUtils.loadImageOrResource(R.drawable.default_agent_placeholder, dealAgentInfo.imageUrl, ivBottomAgentImg)
            tvBottomAgentName.text = if (dealAgentInfo.agentName.length > 4) "${dealAgentInfo.agentName.substring(0, 4)}..." else dealAgentInfo.agentName
            tvBottomAgentFrom.text = dealAgentInfo.brandName
            if (dealAgentInfo.isConfinement == 1) {
                BottomAgentMsg.visibility = View.GONE
            }
            BottomAgentMsg.setOnClickListener {
                if (StringUtils.isEmpty(BaseAndroidUntils.HouseInfoJson) && !StringUtils.equals(houseIfo.houseid, "0")) {
                    BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(houseIfo)
                }
                AppCommonUtils.openChatWithAgent(this, dealAgentInfo.sysCode, dealAgentInfo.agentName, dealAgentInfo.mobile, dealAgentInfo.agentID)
            }
            tvAgentCall.setOnClickListener {
                val phoneInfo = MDPhoneDateInfo()
                if (houseIfo != null && !StringUtils.equals(houseIfo.houseid, "0")) {
                    phoneInfo.houseID = "${this.houseInfo.id}"
                }
                phoneInfo.phonePosition = 20
                phoneInfo.agentMobile = dealAgentInfo.mobile
                phoneInfo.agentID = dealAgentInfo.agentID
                val phoneInfoJson = GsonUtils.toJson(phoneInfo)
                AppCommonUtils.callPhone(this, dealAgentInfo.mobile, phoneInfoJson)
            }
            // Both agent photos open AgentDetailsActivity with a profile URL built from agentID
            // and the AgentID extra.
            ivAgentImag.setOnClickListener {
                val intent = Intent(this, AgentDetailsActivity::class.java)
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=${dealAgentInfo.agentID}")
                intent.putExtra("AgentID", dealAgentInfo.agentID)
                startActivity(intent)
            }
            ivBottomAgentImg.setOnClickListener {
                val intent = Intent(this, AgentDetailsActivity::class.java)
                intent.putExtra("url", "http://appapi.example/Agent/Index?id=${dealAgentInfo.agentID}")
                intent.putExtra("AgentID", dealAgentInfo.agentID)
                startActivity(intent)
            }
        } else {
            // Hides the agent title and bar and shows noAgentStyle, whose tap calls the
            // customer-service number with the same tracking data; agentID is still read from the
            // empty agent object.
            tvDealAgentTittle.visibility = View.GONE
            qmuiRlayout.visibility = View.GONE
            noAgentStyle.visibility = View.VISIBLE
            noAgentStyle.setOnClickListener {
                val phoneInfo = MDPhoneDateInfo()
                if (houseIfo != null && !StringUtils.equals(houseIfo.houseid, "0")) {
                    phoneInfo.houseID = "${houseInfo.id}"
                }
                phoneInfo.phonePosition = 20
                phoneInfo.agentMobile = AppCommonUtils.getCustomerServicePhone()
                phoneInfo.agentID = dealAgentInfo.agentID
                val phoneInfoJson = GsonUtils.toJson(phoneInfo)
                AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(), phoneInfoJson)
            }
        }

        // Statistics are filled only when dealState is present. clickNum longer than five
        // characters is capped, so "123456" shows "99999+". Each unit label is hidden when its
        // value shows "--", so no unit sits beside the placeholder.
        if (dealState != null) {
            tvPriceDy.text = dealState.price.toString()
            tvDealTime.text = dealState.dealCycle.toString()
            tvPriceAdjust.text = dealState.priceAdjustmentNum.toString()
            tvTotalLook.text = dealState.seeNum.toString()
            tvAttentionNum.text = dealState.followNum.toString()
            if (dealState.clickNum.length > 5) {
                tvBrowseNum.text = "99999+"
            } else {
                tvBrowseNum.text = dealState.clickNum.toString()
            }
            if (tvPriceDy.text == "--") {
                tvPriceDyUnit.visibility = View.GONE
            }
            if (tvDealTime.text == "--") {
                tvDealTimeUnit.visibility = View.GONE
            }
            if (tvPriceAdjust.text == "--") {
                tvPriceAdjustUnit.visibility = View.GONE
            }
            if (tvTotalLook.text == "--") {
                tvTotalLookUnit.visibility = View.GONE
            }
            if (tvAttentionNum.text == "--") {
                tvAttentionNumUnit.visibility = View.GONE
            }
            if (tvBrowseNum.text == "--") {
                tvBrowseNumUnit.visibility = View.GONE
            }
        }
        val historyAdapter = HistoryDealAdapter()
        rlHistoryDeal.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rlHistoryDeal.adapter = historyAdapter
        // moreDeal starts as an empty list. With more than three history entries it takes the
        // first three (the loop stops at index 2) and the expand row is shown; with three or fewer
        // all entries are shown and the row is hidden.
        val moreDeal = ArrayList(dealHistory.subList(0, 0))
        if (dealHistory.size > 3) {
            viewLine.visibility = View.VISIBLE
            rlMoreDeal.visibility = View.VISIBLE
            for (index in dealHistory.indices) {
                moreDeal.add(dealHistory[index])
                if (index == 2) {
                    break
                }
            }
            historyAdapter.addData(moreDeal)
        } else {
            viewLine.visibility = View.GONE
            rlMoreDeal.visibility = View.GONE
            historyAdapter.setNewData(dealHistory)
        }
        rlMoreDeal.setOnClickListener {
            // Toggles by current item count: with 5 entries, 3 are shown, a tap shows all 5, and
            // the next tap goes back to 3, swapping the arrow image each time.
            if (historyAdapter.data.size <= 3) {
                historyAdapter.setNewData(dealHistory)
                ivMoreTag.setImageResource(R.drawable.house_detail_deal_foldup)
            } else {
                historyAdapter.setNewData(moreDeal)
                ivMoreTag.setImageResource(R.drawable.house_detail_deal_expand)
            }
        }
        tv_housing_name.text = buildingInfo.buildingName
        tv_housing_price.text = buildingInfo.avgPriceStr
        tv_sell_count.text = addStrs("${buildingInfo.esfNum}", "套")
        tv_nearby_metro.text = buildingInfo.beApartFromMetro
        map_rl.visibility = View.VISIBLE
        // Six periphery icons per row.
        periphery_icon_rv.layoutManager = GridLayoutManager(this, 6)
        map_community_name_tv.text = buildingInfo.buildingName
        map_community_address_tv.text = houseInfo.xqAddress
        val width = periphery_icon_rv.width
        val lat = "${houseInfo.latitude}"
        val lon = "${houseInfo.longitude}"

        // The static map picture is fetched for the house's latitude and longitude.
        AppCommonUtils.loadImage(this, AppCommonUtils.getStaticMapUrl(lat, lon), periphery_map_iv)

        val data = AppCommonUtils.getPeripheryIcons()
        peripheryAdapter = PeripheryIconAdapter()
        periphery_icon_rv.adapter = peripheryAdapter
        // The first periphery icon starts selected, which requires getPeripheryIcons to return at
        // least one entry.
        data[0].isSelect = true
        peripheryAdapter.setNewData(data)
        peripheryAdapter.setOnItemClickListener { _, _, position ->
            navigateToMap(position + 1)
        }
        periphery_map_iv.setOnClickListener {
            navigateToMap(0)
        }
        rlRecentlyDeal.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val recentlyDealAdapter = BuildingDealAdapter()
        rlRecentlyDeal.adapter = recentlyDealAdapter
        recentlyDealAdapter.setNewData(buildingDeal)
        // The recent-deals header, with the community's deal count from dealState.buildingDealNum,
        // is only added when there is at least one recent deal.
        if (buildingDeal.size > 0) {
            val headerView = LayoutInflater.from(this).inflate(R.layout.headerview_recentlydeal, null)
            headerView.findViewById<TextView>(R.id.tvDealNum).text = addStrs("小区最近成交(", "${dealDetailBean.data.dealState.buildingDealNum}", ")")
            recentlyDealAdapter.addHeaderView(headerView)
            // "More" opens QueryDealActivity for this community with isHasBuiding false.
            headerView.findViewById<TextView>(R.id.tvDealMore).setOnClickListener {
                val intent = Intent(this@DealDetailActivity, QueryDealActivity::class.java)
                intent.putExtra("isHasBuiding", false)
                intent.putExtra("BuildingCode", buildingInfo.buildingCode)
                JumpActivity(intent)
            }
        }
        // A recent deal opens another DealDetailActivity for that deal's sysCode, stacked on this
        // one.
        recentlyDealAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@DealDetailActivity, DealDetailActivity::class.java)
            intent.putExtra("id", recentlyDealAdapter.data[position].sysCode)
            JumpActivity(intent)
        }
        // The same-community header and footer are attached only when sale or rental listings
        // exist, after removing any previous ones so they never stack. Sale listings are shown
        // first when present; with only rentals, the rent tab is shown and given the selected
        // colour.
        val headerView = LayoutInflater.from(this).inflate(R.layout.headerview_buildinghouse, null)
        val customViewFooter = LayoutInflater.from(this).inflate(R.layout.footerview_buildinghouse, null)
        val footerText = customViewFooter.findViewById<TextView>(R.id.footer_tv)
        if (buildingEsf.data.size > 0 || buildingCzf.data.size > 0) {
            buildingHouseAdapter.removeAllHeaderView()
            buildingHouseAdapter.addHeaderView(headerView)
            buildingHouseAdapter.removeAllFooterView()
            buildingHouseAdapter.addFooterView(customViewFooter)
            if (buildingEsf.data.size > 0) {
                headerView.findViewById<TextView>(R.id.tvShell).visibility = View.VISIBLE
                buildingHouseAdapter.setNewData(buildingEsf.data)
                footerText.text = addStrs("同小区", "${buildingEsf.esfNum}", "套在售")
                if (buildingCzf.data.size > 0) {
                    headerView.findViewById<TextView>(R.id.tvRent).visibility = View.VISIBLE
                }
            } else if (buildingCzf.data.size > 0) {
                footerText.text = addStrs("同小区", "${buildingCzf.czfNum}", "套在租")
                headerView.findViewById<TextView>(R.id.tvRent).visibility = View.VISIBLE
                buildingHouseAdapter.setNewData(buildingCzf.data)
                headerView.findViewById<TextView>(R.id.tvShell).setTextColor(Color.parseColor("#333333"))
                headerView.findViewById<TextView>(R.id.tvRent).setTextColor(Color.parseColor("#5CA52A"))
            }
        }

        // Each tab swaps the list data and footer text and exchanges the two text colours between
        // tabs.
        headerView.findViewById<TextView>(R.id.tvShell).setOnClickListener {
            footerText.text = addStrs("同小区", "${buildingEsf.esfNum}", "套在售")
            buildingHouseAdapter.setNewData(buildingEsf.data)
            headerView.findViewById<TextView>(R.id.tvShell).setTextColor(Color.parseColor("#5CA52A"))
            headerView.findViewById<TextView>(R.id.tvRent).setTextColor(Color.parseColor("#333333"))
        }
        headerView.findViewById<TextView>(R.id.tvRent).setOnClickListener {
            footerText.text = addStrs("同小区", "${buildingCzf.czfNum}", "套在租")
            buildingHouseAdapter.setNewData(buildingCzf.data)
            headerView.findViewById<TextView>(R.id.tvShell).setTextColor(Color.parseColor("#333333"))
            headerView.findViewById<TextView>(R.id.tvRent).setTextColor(Color.parseColor("#5CA52A"))
        }
        // The footer opens the sale list when its text contains "售", which only the sale wording
        // has, and the rental list otherwise. CityID is only added when the house's city is
        // positive and differs from the saved "city_id" (default 0).
        footerText.setOnClickListener {
            val intent = Intent()
            if (footerText.text.contains("售")) {
                intent.setClass(this, SecondTwoHouseListActivity::class.java)
            } else {
                intent.setClass(this, RentTwoHouseListActivity::class.java)
            }
            intent.putExtra("SearchId", buildingInfo.buildingCode)
            intent.putExtra("SearchName", buildingInfo.buildingName)
            intent.putExtra("SearchType", 5)
            intent.putExtra("isSearch", true)
            val cityId = SPUtils.getInstance().getInt("city_id", 0)
            if (houseInfo.cityID > 0 && houseInfo.cityID != cityId) {
                intent.putExtra("CityID", houseInfo.cityID)
            }
            JumpActivity(intent)
        }
    }

    /**
     * Fills both info pages from houseInfo; payment, expenses and property fee show "--" when
     * empty. The copy button passes the certification id to copyToClipboard, which only copies
     * text containing "JJW".
     */
    private fun bindHouseInfo(houseInfo: DealDetailBean.DataBean.HouseInfoBean) {
        val tvListedTime = view1.findViewById<TextView>(R.id.tv_gp_time)
        tvListedTime.text = houseInfo.listedTime
        val tvFloor = view1.findViewById<QMUIFontFitTextView>(R.id.tv_floor)
        tvFloor.text = houseInfo.louCengStr
        val tvOrientation = view1.findViewById<TextView>(R.id.tv_orientation)
        tvOrientation.text = houseInfo.orientation
        val tvLadderHouseholds = view1.findViewById<TextView>(R.id.tv_thqk)
        tvLadderHouseholds.text = houseInfo.ladderHouseholds
        val tvSignContractDate = view1.findViewById<TextView>(R.id.tv_zhgx)
        tvSignContractDate.text = houseInfo.signContractDateStr
        val tvPurposeType = view1.findViewById<TextView>(R.id.tv_fwyt)
        tvPurposeType.text = houseInfo.purposeTypeName
        val tvDecorateType = view1.findViewById<TextView>(R.id.tv_zxqk)
        tvDecorateType.text = houseInfo.decorateTypeName
        val tvElevator = view1.findViewById<TextView>(R.id.tv_dt)
        tvElevator.text = houseInfo.hasElevator
        val tvCompletionDate = view1.findViewById<TextView>(R.id.tv_jcnd)
        tvCompletionDate.text = houseInfo.completionDateStr
        val tvUnitPrice = view1.findViewById<TextView>(R.id.tv_unit_price)
        tvUnitPrice.text = addStrs(AppCommonUtils.formatPrice(houseInfo.unitPrice), "元/㎡")
        val tvLastDealTime = view2.findViewById<TextView>(R.id.tv_scjy)
        tvLastDealTime.text = houseInfo.lastDealTimeStr
        val tvRoomParts = view2.findViewById<QMUIFontFitTextView>(R.id.tv_fbbj)
        tvRoomParts.text = houseInfo.roomParts
        val tvLoan = view2.findViewById<TextView>(R.id.tv_dkxx)
        tvLoan.text = houseInfo.hasLoan
        val tvLandTime = view2.findViewById<TextView>(R.id.tv_tdnx)
        tvLandTime.text = houseInfo.landTime
        val tvProduceEvidence = view2.findViewById<TextView>(R.id.tv_cz)
        tvProduceEvidence.text = houseInfo.produceEvidence
        val tvPropertyRights = view2.findViewById<TextView>(R.id.tv_cqxz)
        tvPropertyRights.text = houseInfo.propertyRights
        val tvCertificationId = view2.findViewById<TextView>(R.id.tv_jjbh)
        tvCertificationId.text = houseInfo.certificationID
        val tvPayment = view2.findViewById<TextView>(R.id.tv_fk)
        tvPayment.text = if (StringUtils.isEmpty(houseInfo.payment)) "--" else houseInfo.payment
        val tvExpenses = view2.findViewById<TextView>(R.id.tv_sf)
        tvExpenses.text = if (StringUtils.isEmpty(houseInfo.expenses)) "--" else houseInfo.expenses
        val tvPropertyFee = view2.findViewById<TextView>(R.id.tv_fyf_two)
        tvPropertyFee.text = if (StringUtils.isEmpty(houseInfo.propertyFee)) "--" else houseInfo.propertyFee
        // The listener reads certificationID at tap time from the houseInfo passed in.
        view2.findViewById<TextView>(R.id.tv_copy_jjbh1).setOnClickListener {
            val text = houseInfo.certificationID
            copyToClipboard(text)
        }
    }

    /**
     * Handles a tap on banner page position. Pages with imageType 11 open the VR web view, pages
     * with collectImageType 12 open the video player, and all others open the image preview with
     * the position and both image lists. VR and video get the share and media extras set first.
     */
    override fun onPosition(position: Int) {
        val intent = Intent()
        val houseNameStr = "全景看房 | ${buildingInfo.buildingName} " +
                "${houseInfo.countF}室${houseInfo.countT}厅"
        intent.putExtra("url", houseInfo.houseVRUrl)
        intent.putExtra("image", houseInfo.imageUrl)
        intent.putExtra("content", "看房不出门，一触即到")
        intent.putExtra("name", houseNameStr)
        intent.putExtra("shareUrl", houseInfo.shareHouseVRUrl)
        intent.putExtra("videoUrl", houseInfo.houseTVUrl)
        intent.putExtra("videoSign", houseInfo.houseTVSign)
        if (imageBeans[position].imageType == 11) {
            intent.setClass(this, VRWebViewActivity::class.java)
        } else if (imageBeans[position].collectImageType == 12) {
            intent.setClass(this, TXPlayVideoActivity::class.java)
            JumpActivity(intent)
            return
        } else {
            intent.setClass(this, PreviewImageActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("imageBeans", imageBeans as Serializable)
            intent.putExtra("houseImgBeans", houseImgBeans as Serializable)
            // The view with id rivImg in the adapter's current page is passed as the shared
            // element under the name "PhotoView".
            val ivPreview = bdViewPagerAdapter.currentView.findViewById<RoundImageView>(R.id.rivImg)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above the preview starts with the scene transition and returns
                // early so JumpActivity does not start it a second time; older versions fall
                // through to JumpActivity.
                val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(this, ivPreview, "PhotoView")
                startActivity(intent, optionsCompat.toBundle())
                return
            }
        }
        JumpActivity(intent)
    }

}
