/*
 * Shows the detail page of one shop, office or factory listing. It reads the listing id from the
 * launching intent and asks ShopOfficeDetailPresenter for the detail. The onShopOfficeDetail
 * callback then fills the header, prices, info grid, map, facilities, image banner and
 * verification row, and starts the recommendation and consult-agent requests. Those results come
 * back through onShopOfficeRecommend and onConsultAgent, and both read the shared detailBean,
 * purposeType and infoType. Following a listing or chatting with an agent needs a login, so a
 * request made while logged out is stored in pending fields and replayed by a broadcast receiver
 * once the login-ok broadcast arrives; initVariables registers that receiver and onDestroy
 * unregisters it.
 */
package com.lorronia.fangfaner.activity.detail

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.base.BaseApiResult
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.squareup.picasso.Picasso
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.TXPlayVideoActivity
import com.lorronia.fangfaner.activity.VRWebViewActivity
import com.lorronia.fangfaner.activity.list.MyConcernActivity
import com.lorronia.fangfaner.activity.map.HouseLocationMapActivity
import com.lorronia.fangfaner.activity.message.IMChatActivity
import com.lorronia.fangfaner.adapter.ImageListAdapter
import com.lorronia.fangfaner.adapter2.AgentCardAdapter
import com.lorronia.fangfaner.adapter2.CollectImageTypeAdapter
import com.lorronia.fangfaner.adapter2.OfficeInfoAdapter
import com.lorronia.fangfaner.adapter2.PeripheryIconAdapter
import com.lorronia.fangfaner.adapter2.RegisterStatusAdapter
import com.lorronia.fangfaner.adapter2.ShopComplementAdapter
import com.lorronia.fangfaner.adapter2.ShopOfficeRecommendAdapter
import com.lorronia.fangfaner.adapter2.ShopRecommendKeyAdapter
import com.lorronia.fangfaner.adapter2.ViewPagerAdapter
import com.lorronia.fangfaner.callback.ConsultAgentCallback
import com.lorronia.fangfaner.callback.PositionCallback
import com.lorronia.fangfaner.callback.ShopOfficeCallback
import com.lorronia.fangfaner.entity.ClickHistorySPBean
import com.lorronia.fangfaner.entity.ConsultAgentBean
import com.lorronia.fangfaner.entity.DetailsImageBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean.DataBean.HouseImgBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean.DataBean.ValidationInfoBean
import com.lorronia.fangfaner.entity.ImgTypesBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.entity.OfficeInfoBean
import com.lorronia.fangfaner.entity.ShopOfficeDetailBean
import com.lorronia.fangfaner.entity.ShopOfficeDetailBean.DataBean.HouseInfoBean
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean
import com.lorronia.fangfaner.entity.ShopOfficeRecommendBean.DataBean.KeyBean
import com.lorronia.fangfaner.presenter.ConsultAgentPresenter
import com.lorronia.fangfaner.presenter.HouseActionRequest
import com.lorronia.fangfaner.presenter.ResultCallback
import com.lorronia.fangfaner.presenter.ShopOfficeDetailPresenter
import com.lorronia.fangfaner.store.activity.FactoryActivity
import com.lorronia.fangfaner.store.activity.OfficeActivity
import com.lorronia.fangfaner.store.activity.StoreActivity
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests
import com.lorronia.fangfaner.utils.FieldLabels
import com.lorronia.fangfaner.utils.LoginPresenter
import com.lorronia.fangfaner.utils.ScaledBitmapTransform
import com.lorronia.fangfaner.utils.SpanText
import com.lorronia.fangfaner.utils.VrAnimationUtils
import com.lorronia.fangfaner.utils.WeChatShareHelper
import com.lorronia.fangfaner.view.GyroscopeImageView
import com.lorronia.fangfaner.view.SlideHolderScrollView
import kotlinx.android.synthetic.main.activity_office_detail_layout.*
import java.text.SimpleDateFormat

/**
 * Implements its own callback interfaces so the presenters and the banner adapter report straight
 * back to this activity. Each source is given this instance as its callback during setup or when
 * the detail arrives.
 */
class OfficeDetailActivity : BaseActivity(), ShopOfficeCallback,PositionCallback,ConsultAgentCallback,ResultCallback {

    /**
     * The follow request helper. Type and house id are set again on every toggle, and its results
     * come back to onCollectSuccess or onCancelCollectSuccess.
     */
    private val attentionPresenter = HouseActionRequest()//关注、取关
    /**
     * Flat list of banner items, one entry per image across all image groups. setHouseImages
     * rebuilds it, and a banner page index is always the index into this list.
     */
    private var imageBeans: ArrayList<DetailsImageBean> = arrayListOf()
    private val imageBannerAdapter: ViewPagerAdapter = ViewPagerAdapter()
    private lateinit var shareDialog: CommonDialog
    /**
     * Starts as an empty bean so that handlers running before the response read default values. It
     * is replaced only when a successful detail response arrives.
     */
    private var detailBean: ShopOfficeDetailBean = ShopOfficeDetailBean()
    private val officeInfoAdapter = OfficeInfoAdapter()
    /**
     * Rows of the two-column info grid. fillOfficeInfo appends to this list and hands the whole
     * list to officeInfoAdapter.
     */
    private val officeInfoList = arrayListOf<OfficeInfoBean>()
    /**
     * The id sent to the detail and history requests. It is the "houseId" int extra turned into
     * text, or the "syscode" extra when that one is non-empty. For example, houseId 0 with syscode
     * "A1" gives "A1".
     */
    private var houseId: String = ""

    /**
     * Copied from houseInfo.purposeType when the detail arrives. The values 3, 4 and 7 choose the
     * shop, office and factory branches for titles, list screens, info fields and call positions.
     */
    private var purposeType: Int = 0

    /**
     * The content layout that the base activity inflates for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_office_detail_layout
    }
    // 备案二维码列表
    private val qrListView: RecyclerView by lazy {
        agentValidationLayout.findViewById<RecyclerView>(R.id.QRList)
    }
    private val qrListAdapter: ImageListAdapter by lazy { ImageListAdapter() }

    /**
     * Read from the "InfoType" extra. The values 2 and 3 choose the info request code, the list
     * type passed on and the call position. Only 2 switches the price label to the total-price
     * text.
     */
    private var infoType: Int = 0
    /**
     * Labels paired by index with the values collected in fillOfficeInfo, so the array must hold
     * at least as many entries as the value list.
     */
    private var infoKeys: Array<String> = emptyArray()
    /**
     * When the "syscode" extra is present and non-empty, it takes the place of the numeric id in
     * houseId.
     */
    private var sysCode: String? = null

    /**
     * Created once by initAgentValidationDialog. showQrCodes and onDestroy check isInitialized
     * before they use it.
     */
    private lateinit var agentValidationDialog: CommonDialog
    private lateinit var agentValidationLayout: ConstraintLayout
    private val validationTitleView by lazy {
        agentValidationLayout.findViewById<TextView>(R.id.validationTitleTv)
    }
    private val indicatorLayout by lazy {
        agentValidationLayout.findViewById<ConstraintLayout>(R.id.indicatorLayout)
    }
    /**
     * Rebuilt on every showValidationInfo call. It shows the house verification QR code.
     */
    private var verificationDialog: CommonDialog? = null
    /**
     * Index in imageBeans of the first ordinary photo, or -1 until setHouseImages finds one. The
     * page counter subtracts it so that photos are numbered from 1.
     */
    private var firstPhotoIndex = -1
    /**
     * Image counts of the VR group (type 11) and the video group (type 12). They are subtracted
     * from the total so that the counter's denominator covers photos only.
     */
    private var videoCount = 0 //视频
    private var vrCount = 0 //vr

    private val imgTypeAdapter by lazy { CollectImageTypeAdapter() }
    /**
     * City of the loaded listing. jumpToTypedList passes it on only when it differs from the
     * stored city.
     */
    private var cityId = 0
    /**
     * paramID of the selected recommendation tab. The values 1 to 4 choose which filter extras
     * jumpToTypedList adds and what the "view all" text says. It stays 0 until recommendations
     * arrive, and while it is 0 the jump does nothing.
     */
    private var recommendType = 0
    private lateinit var shopOfficeDetailPresenter: ShopOfficeDetailPresenter//写字楼详情
    /**
     * Agent id saved by startChat when login is needed, so that the receiver can reopen the chat
     * afterwards.
     */
    private var contactAgentId: Int = 0
    /**
     * Replays a stored action after the login-ok broadcast. toggleAttention and startChat each
     * clear the other flag when they set their own, so at most one action is pending. A flag stays
     * set when the broadcast arrives while still logged out.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered per instance, but it also checks that this activity class
            // is still in the task stack before acting.
            if (ActivityUtils.isActivityExistsInStack(OfficeDetailActivity::class.java)) {
                if (intent.action == "com.zfw.jijia.loginok") {
                    // The flag is cleared before the replay so that a second broadcast does not
                    // repeat the follow or the chat.
                    if (pendingAttention && AppCommonUtils.isLoggedIn()) {
                        pendingAttention = false
                        toggleAttention()
                    }
                    if (pendingContact && AppCommonUtils.isLoggedIn()) {
                        pendingContact = false
                        startChat(
                            contactToUserId,
                            contactToUserName,
                            contactAgentId,
                            contactMobile
                        )
                    }
                }

            }

        }
    }
    /**
     * Set by startChat and by toggleAttention. It is true only while a chat waits for login.
     */
    private var pendingContact = false
    private var pendingAttention = false


    /**
     * Starts the login flow. onResume also closes its loading dialog when the user comes back to
     * this screen.
     */
    private lateinit var loginManager: LoginPresenter

    /**
     * 推荐经纪人布局距离顶部的距离
     */
    private var recommendLayoutTop = 0

    /**
     * 经纪人列表是否展开
     */
    private var agentListExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(2131427363)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs setup in a fixed order: it reads the extras, shows the preview image and title from the
     * intent at once, builds the views and dialogs, requests the detail, and registers the login
     * receiver. The detail request goes out before initAgentValidationDialog, but its callback
     * arrives later on the main thread.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        houseId = intent.getIntExtra("houseId", 0).toString()
        sysCode = intent.getStringExtra("syscode")
        if (!sysCode.isNullOrEmpty()) {
            houseId = sysCode!!
        }
        // The preview image passed in by the caller fills iv_banner until the real images load.
        // setHouseImages then fades it out.
        AppCommonUtils.loadImageWithPlaceholder(this, 2131558546, intent.getStringExtra("imageShang"), iv_banner)
        tv_detail_tittle.text = intent.getStringExtra("titleShang")
        infoType = intent.getIntExtra("InfoType", 0)
        intentAgentId = intent.getIntExtra("AgentId", 0)
        intent.getBooleanExtra("isFromIM", false)
        if (houseId.isEmpty()) {
            return
        }
        // The same custom font is applied to the three numeric header fields: unit price, area and
        // price.
        val typeface = ResourcesCompat.getFont(this, R.font.b8)
        tv_detail_houetype.typeface = typeface
        tv_detail_area.typeface = typeface
        tv_detail_price.typeface = typeface
        rl_contrast.visibility = View.GONE

        initShareDialog()

        infoRV.isNestedScrollingEnabled = false//解决卡顿的问题

        // The info rows are laid out two per line.
        infoRV.layoutManager = GridLayoutManager(this, 2)
        infoRV.adapter = officeInfoAdapter
        loginManager = LoginPresenter(this)
        // The presenter needs the query id, the business type and the callback before getHttpData
        // runs. Its response arrives in onShopOfficeDetail.
        shopOfficeDetailPresenter = ShopOfficeDetailPresenter()
        shopOfficeDetailPresenter.query = houseId
        shopOfficeDetailPresenter.businessType = infoType
        shopOfficeDetailPresenter.shopOfficeDetailCallBack = this
        shopOfficeDetailPresenter.getHttpData(tipDialog)
        // infoType 2 and 3 send an info request with different codes; other values send none.
        if (infoType == 2) {
            DataRequests.requestInfo(houseId.toString(), "", 6)
        } else if (infoType == 3) {
            DataRequests.requestInfo(houseId.toString(), "", 5)
        }
        imgTypeRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imgTypeRV.adapter = imgTypeAdapter
        // A banner tap reaches onPosition through the PositionCallback interface.
        imageBannerAdapter.setOnItemClickListener(this)
        detail_image_banner!!.adapter = imageBannerAdapter

        // Must run before any agent icon can be tapped, because showQrCodes does nothing until
        // this dialog exists.
        initAgentValidationDialog()

        val loginFilter = IntentFilter()
        loginFilter.addAction("com.zfw.jijia.loginok")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(loginReceiver, loginFilter)

        initListeners()
        //禁止界面点击穿透
        topInfoLayout.setOnClickListener { }
    }

    /**
     * Wires the scroll-driven fade of the top bar and the banner page listener that keeps the
     * counter and the type tabs in step with the current page.
     */
    private fun initListeners() {
        scview_detail.setScrollViewListener(object : SlideHolderScrollView.ScrollViewListener {
            override fun onScrollChanged2(scrollView: SlideHolderScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
                // The top bar opacity follows scroll progress over the title height. For example,
                // with height 200 and y = 100 it gives 0.5, and from y = 200 on it stays at 1. A
                // height of 0 makes the float division give Infinity or NaN, and both fall to the
                // else branch and give 1.
                val alpha = y.toFloat() / titleLayout.height
                if (alpha < 1) {
                    topInfoLayout.alpha = alpha
                } else {
                    topInfoLayout.alpha = 1f
                }
            }
        })
        detail_image_banner!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            @SuppressLint("DefaultLocale")
            override fun onPageSelected(position: Int) {
                // VR (11) and video (12) pages hide the counter; every other page shows its photo
                // number.
                if (imageBeans[position].collectImageType == 11) {
                    //隐藏
                    tv_image_num.visibility = View.GONE
                } else if (imageBeans[position].collectImageType == 12) {
                    //隐藏
                    tv_image_num.visibility = View.GONE
                } else {
                    //显示
                    tv_image_num.visibility = View.VISIBLE
                    // Example: one VR image, one video, then five photos, so the size is 7 and
                    // firstPhotoIndex is 2. Position 2 shows "1/5" and position 6 shows "5/5".
                    // This numbering matches photo order only when the VR and video groups come
                    // before the photos.
                    tv_image_num.text = String.format("%d/%d", (position + 1 - firstPhotoIndex), imageBeans.size - videoCount - vrCount)
                }
                // Selects the type tab whose collectImageType matches the current page and
                // deselects all the others, then redraws the whole tab list.
                for (i in 0 until imgTypeAdapter.data.size) {
                    (imgTypeAdapter.data[i] as ImgTypesBean).isSelect =
                        (imageBeans[position].collectImageType == (imgTypeAdapter.data[i] as ImgTypesBean).collectImageType)
                }
                imgTypeAdapter.notifyDataSetChanged()
            }
        })
    }



    /**
     * 更新"查看全部"文本
     */
    private fun updateAllRecommendText() {
        // Maps recommendType 1 to 4 onto the texts for same building, same business area, similar
        // price and similar area. Any other value leaves the text unchanged.
        when (recommendType) {
            1 -> {
                allRecommendTv.text = "查看同楼盘全部房源"
            }
            2 -> {
                allRecommendTv.text = "查看同商圈全部房源"
            }
            3 -> {
                allRecommendTv.text = "查看价格类似全部房源"
            }
            4 -> {
                allRecommendTv.text = "查看面积类似全部房源"
            }
            else -> {
            }
        }
    }

    /**
     * Click handler taking a View, for use from a layout. It opens the map at position 0, the same
     * as tapping the static map image.
     */
    fun MapNearAction(view: View) {
        openLocationMap(0)

    }

    /**
     * 通知我的关注重新加载数据
     */
    private fun notifyConcernUpdate() {
        // Broadcasts "updateOffice" only when MyConcernActivity is in the stack, so that an open
        // followed list reloads.
        if (ActivityUtils.isActivityExistsInStack(MyConcernActivity::class.java)) {
            AppCommonUtils.sendBroadcastAction("updateOffice", this)
        }
    }

    /**
     * 跳转到对应的列表
     */
    private fun jumpToTypedList() {
        // 根据房源用途和信息类型跳转到对应列表
        val intent = Intent()
        // purposeType chooses the list screen and infoType chooses HType within it: office 104 or
        // 103, shop 102 or 101, factory 106 or 105 for infoType 2 or 3. Any other infoType leaves
        // HType at 0.
        var type = 0
        when (purposeType) {
            4 -> {
                intent.setClass(this, OfficeActivity::class.java)
                when (infoType) {
                    2 -> type = 104
                    3 -> type = 103
                    else -> {
                    }
                }
            }
            3 -> {
                intent.setClass(this, StoreActivity::class.java)
                when (infoType) {
                    2 -> type = 102
                    3 -> type = 101
                    else -> {
                    }
                }
            }
            7 -> {
                intent.setClass(this, FactoryActivity::class.java)
                when (infoType) {
                    2 -> type = 106
                    3 -> type = 105
                    else -> {
                    }
                }
            }
        }

        // Nothing happens until a tab has set recommendType and the loaded listing has an id above
        // 0.
        if (recommendType > 0) {
            val houseInfo = detailBean.data.houseInfo
            if (houseInfo.id > 0) {
                when (recommendType) {
                    1 -> {
                        intent.putExtra("BuildingCode", detailBean.data.houseInfo.buildingCode)
                    }
                    2 -> {
                        intent.putExtra("AreaID", detailBean.data.houseInfo.areaID)
                        intent.putExtra("ShangQuanID", detailBean.data.houseInfo.shangQuanID)
                    }
                    3 -> {
                        intent.putExtra("PriceRange", detailBean.data.houseInfo.priceRangeID)
                    }
                    4 -> {
                        intent.putExtra("AreaRange", detailBean.data.houseInfo.areaRangeID)
                    }
                    else -> {
                    }
                }
                intent.putExtra("HType", type)
                // CityID is added only when the listing's city differs from the stored "city_id".
                // For example, a stored value of 1 and a listing city of 5 adds CityID 5.
                val oldCityId = SPUtils.getInstance().getInt("city_id", 0)
                if (cityId > 0 && cityId != oldCityId) {
                    intent.putExtra("CityID", cityId)

                }
                JumpActivity(intent)
            }
        }
    }

    /**
     * Click handler that opens the share sheet only after initShareDialog has built it and the
     * detail has loaded.
     */
    fun ShareAction(view: View) {
        if (::shareDialog.isInitialized) {
            val houseInfo = detailBean.data.houseInfo
            if (houseInfo.id > 0) {
                shareDialog.show()
            }
        }
    }

    /**
     * Seeded from data.isIsFollow. It changes only in the success callbacks, so a failed request
     * leaves the icon and this flag unchanged.
     */
    private var attentionFollowed = false

    /**
     * Sends an unfollow when attentionFollowed is true and a follow otherwise. When logged out it
     * marks the follow as pending, clears any pending chat and starts login, and loginReceiver
     * replays it afterwards.
     */
    private fun toggleAttention() {
        attentionPresenter.setType("" + infoType)
        attentionPresenter.setHouseId("" + houseId)
        attentionPresenter.setResultCallback(this@OfficeDetailActivity)
        if (AppCommonUtils.isLoggedIn()) {
            if (attentionFollowed) {
                attentionPresenter.sendCancelCollect()
            } else {
                attentionPresenter.sendCollect()
            }
        } else {
            pendingAttention = true
            pendingContact = false
            if (::loginManager.isInitialized) {
                loginManager.startLogin()
            }
        }
    }

    /**
     * Click handler for the follow button.
     */
    fun AttentionHouseActon(view: View) {
        toggleAttention()
    }

    /**
     * Called when returning from the shared-element preview. It moves the banner to the
     * "pageIndex" that the preview reports, and keeps the current page when that extra is missing.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        // 返回时定位到大图浏览最后所在的位置
        val position = data.getIntExtra("pageIndex", detail_image_banner!!.currentItem)
        detail_image_banner!!.currentItem = position
    }

    override fun onBackPressed() {
        iv_banner.alpha = 1f
        onSysBackPressed()
    }

    /**
     * Closes the share helper's static progress dialog and the QR dialog, clears the shared house
     * JSON and unregisters the login receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭分享进度框
        if (WeChatShareHelper.progressDialog != null) {
            WeChatShareHelper.progressDialog!!.dismiss()
        }

        if (::agentValidationDialog.isInitialized) {
            agentValidationDialog.dismiss()
        }

        // HouseInfoJson is static state written by cacheHouseInfoJson and startChat. It is cleared
        // here, and startChat rebuilds it from imHouseBean when it finds it empty.
        BaseAndroidUntils.HouseInfoJson = ""
        unregisterReceiver(loginReceiver)
    }

    /**
     * Closes the login loading dialog left over when the user comes back from the login flow.
     */
    override fun onResume() {
        super.onResume()
        if (loginManager.loadingDialog != null && loginManager.loadingDialog.isShowing) {
            loginManager.loadingDialog.dismiss()
        }
    }

    /**
     * 获取推荐经纪人布局距离顶部的距离
     * @param hasFocus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The layout's top offset is known only after layout has run, so it is read here instead
        // of in initVariables.
        recommendLayoutTop = recommend_agent_layout.top
    }

    /**
     * 打开房源位置地图
     */
    private fun openLocationMap(sourStoreId: Int) {
        val intent = Intent()
        if (detailBean == null || detailBean.data == null || detailBean.data.houseInfo == null) {
            return
        }
        intent.setClass(this, HouseLocationMapActivity::class.java)
        intent.putExtra("Lat", detailBean.data.houseInfo.latitude)
        intent.putExtra("Lon", detailBean.data.houseInfo.longitude)
        intent.putExtra("BuildingName", detailBean.data.houseInfo.buildingName)
        intent.putExtra("price", detailBean.data.houseInfo.avgPriceStr)
        intent.putExtra("Address", detailBean.data.houseInfo.getXQAddress())
        intent.putExtra("BuidingId", detailBean.data.houseInfo.id)
        intent.putExtra("houseType", 5)
        intent.putExtra("Position", sourStoreId)
        JumpActivity(intent)
    }

    /**
     * Builds one pager page per imageBeans entry in the same order, so page index and list index
     * always match. VR entries get the animated VR layout, video entries the video layout, and
     * everything else the plain image layout.
     */
    private fun buildBannerViews(): List<View> {
        val list = mutableListOf<View>()
        (0 until imageBeans.size).forEach { i ->
            if (imageBeans[i].collectImageType == 11) { //VR
                val view: View = layoutInflater.inflate(R.layout.item_banner_vr, null)
                val ivType: ImageView = view.findViewById(R.id.iv_type)
                val ivHorizontalTop: ImageView = view.findViewById(R.id.iv_horizontal_top)
                val ivHorizontalBottom: ImageView = view.findViewById(R.id.iv_horizontal_bottom)
                VrAnimationUtils.vrAnimationTop(ivHorizontalTop)
                VrAnimationUtils.vrAnimationBottom(ivHorizontalBottom)
                val ivBanner: GyroscopeImageView = view.findViewById(2131297035)
                // VR images load through Picasso with a transform sized from the x690 and y518
                // dimensions, and the same preloading image serves as placeholder and error image.
                Picasso.get().load(imageBeans[i].imageUrl).placeholder(R.mipmap.bg_preloading).error(R.mipmap.bg_preloading).transform(
                    ScaledBitmapTransform(
                        resources.getDimensionPixelSize(R.dimen.x690),
                        resources.getDimensionPixelSize(R.dimen.y518)
                    )
                ) //裁剪
                    .into(ivBanner)
                list.add(view)
            } else if (imageBeans[i].collectImageType == 12) {//视频
                val view: View =
                    layoutInflater.inflate(R.layout.item_banner_video, null) as ConstraintLayout
                val ivBanner: RoundImageView = view.findViewById(2131299130)
                AppCommonUtils.loadImageWithPlaceholder(
                    this,
                    R.mipmap.bg_preloading_video,
                    imageBeans[i].imageUrl,
                    ivBanner
                )
                list.add(view)
            } else {
                val view: View =
                    layoutInflater.inflate(R.layout.item_banner_image, null) as ConstraintLayout
                val ivBanner: RoundImageView = view.findViewById(R.id.iv_banner)
                AppCommonUtils.loadImageWithPlaceholder(
                    this,
                    R.mipmap.bg_preloading,
                    imageBeans[i].imageUrl,
                    ivBanner
                )
                list.add(view)
            }
        }

        return list
    }


    /**
     * Opens the agent detail page, with the agent id given both in the page address and as the
     * "AgentID" extra.
     */
    fun openAgentDetail(agentId: Int) {
        val intent = Intent(
            this,
            AgentDetailsActivity::class.java
        )
        intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + agentId)
        intent.putExtra("AgentID", agentId)
        JumpActivity(intent)
    }

    /**
     * Unfollow succeeded: the flag and the icon switch back, and an open followed list is told to
     * reload.
     */
    override fun onCancelCollectSuccess(result: BaseApiResult<*>?) {
        attentionFollowed = false
        iv_attention.setImageResource(R.mipmap.detail_collect_icon)
        notifyConcernUpdate()
    }

    /**
     * Follow succeeded: the flag is set, the filled icon is shown, and an open followed list is
     * told to reload.
     */
    override fun onCollectSuccess(result: BaseApiResult<*>?) {
        attentionFollowed = true
        iv_attention.setImageResource(R.mipmap.detail_collected_icon)
        notifyConcernUpdate()
    }

    /**
     * The agent follow callbacks of ResultCallback do nothing on this screen.
     */
    override fun onCollectAgentSuccess(result: BaseApiResult<*>?) {}
    override fun onCancelCollectAgentSuccess(result: BaseApiResult<*>?) {}


    /**
     * Created in onShopOfficeDetail once house info is present. Its result arrives in
     * onConsultAgent.
     */
    private var advisoryAgentPresenter: ConsultAgentPresenter? = null
    /**
     * Read from the "AgentId" extra and passed to the consult-agent presenter.
     */
    private var intentAgentId: Int = 0

    /**
     * Builds the QR dialog once. It is a horizontal list that snaps page by page and shows the
     * agent licence and the company licence. Its scroll listener recolours the two tabs and
     * switches the title from the first visible position: 0 means the agent page and anything else
     * the company page.
     */
    fun initAgentValidationDialog(){
        val mLayoutInflater = LayoutInflater.from(this)
        agentValidationLayout =
            mLayoutInflater.inflate(R.layout.layout_agent_validation, null) as ConstraintLayout
        val validationLayoutWidth =
            resources.getDimension(R.dimen.y540).toInt()
        val validationLayoutHeight =
            resources.getDimension(R.dimen.y730).toInt()
        agentValidationDialog =
            CommonDialog.getDialog(
                this,
                R.style.dialog2,
                agentValidationLayout,
                validationLayoutWidth,
                validationLayoutHeight,
                Gravity.CENTER, true
            )


        // 初始化分页控件
        val firstTab = agentValidationLayout.findViewById<View>(R.id.firstTabView)
        val secondTab = agentValidationLayout.findViewById<View>(R.id.secondTabView)

        qrListView.visibility = View.VISIBLE
        qrListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper让RecyclerView像Pager一样对齐
        PagerSnapHelper().attachToRecyclerView(qrListView)
        qrListView.adapter = qrListAdapter

        // 设置滚动监听器
        qrListView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The title and the tab colours follow findFirstVisibleItemPosition, so they switch as
            // soon as the first page is no longer visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    when (firstVisibleItemPosition) {
                        0 -> {
                            firstTab.setBackgroundColor(resources.getColor(R.color.tab_background))
                            secondTab.setBackgroundColor(resources.getColor(R.color.color_FFCFCFCF))
                            validationTitleView.text = "经纪人备案信息"
                        }
                        else -> {
                            firstTab.setBackgroundColor(resources.getColor(R.color.color_FFCFCFCF))
                            secondTab.setBackgroundColor(resources.getColor(R.color.tab_background))
                            validationTitleView.text = "企业备案信息"
                        }
                    }
                }
            }
        })

        // The close button only dismisses the dialog; the dialog and its list stay built for the
        // next showQrCodes call.
        agentValidationLayout.findViewById<ImageView>(R.id.closeImageView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                agentValidationDialog.dismiss()
            }
        })
    }


    /**
     * Builds the bottom share sheet with two share targets and a cancel button. Each share click
     * reads detailBean at tap time and dismisses the sheet after handing off to the share helper.
     */
    fun initShareDialog() {
        val shareLayout =
            LayoutInflater.from(this).inflate(R.layout.layout_share, null) as LinearLayout
        shareDialog =
            CommonDialog.getDialog(
                this,
                R.style.dialog2,
                shareLayout,
                -1,
                resources.getDimension(R.dimen.y360).toInt(),
                Gravity.BOTTOM,
                true
            )
        shareLayout.findViewById<View>(R.id.share_wxfriend).setOnClickListener {
            // The description is the type name, five spaces, the formatted area with "m²", four
            // spaces, then the formatted price and its unit. This target uses purposeTypeName,
            // while the other target uses propertyTypeName.
            val purposeType=detailBean.data.houseInfo.purposeTypeName
            val area= AppCommonUtils.formatPrice(detailBean.data.houseInfo.producingArea)
            val price=AppCommonUtils.formatPrice(detailBean.data.houseInfo.price)
            val desc=purposeType+"     "+area+"m²    "+price+detailBean.data.houseInfo.priceUnit
            val isVRHouse = detailBean.data.houseInfo.vrHouse
            var netShareImageUrl = ""
            // VR listings share their VR image; other listings share the main image.
            netShareImageUrl = if (isVRHouse) {
                detailBean.data.houseInfo.shareVrImageUrl
            } else {
                detailBean.data.houseInfo.imageUrl
            }
            val shareUrl = detailBean.data.houseInfo.shareUrl
            WeChatShareHelper.shareWebpage(
                shareUrl,
                R.id.share_wxfriend,
                detailBean.data.houseInfo.title,
                desc.toString(),
                netShareImageUrl,
                this@OfficeDetailActivity
            )
            shareDialog.dismiss()
        }
        shareLayout.findViewById<View>(R.id.share_wxtime).setOnClickListener {
            // Same description layout as the first target, but starting with propertyTypeName.
            val purposeType=detailBean.data.houseInfo.propertyTypeName
            val area= AppCommonUtils.formatPrice(detailBean.data.houseInfo.producingArea)
            val price=AppCommonUtils.formatPrice(detailBean.data.houseInfo.price)
            val desc=purposeType+"     "+area+"m²    "+price+detailBean.data.houseInfo.priceUnit
            val isVRHouse = detailBean.data.houseInfo.vrHouse
            var netShareImageUrl = ""
            netShareImageUrl = if (isVRHouse) {
                detailBean.data.houseInfo.shareVrImageUrl
            } else {
                detailBean.data.houseInfo.imageUrl
            }
            val shareUrl = detailBean.data.houseInfo.shareUrl
            WeChatShareHelper.shareWebpage(
                shareUrl,
                R.id.share_wxtime,
                detailBean.data.houseInfo.title,
                desc.toString(),
                netShareImageUrl,
                this@OfficeDetailActivity
            )
            shareDialog.dismiss()
        }
        // Cancel only dismisses the sheet.
        shareLayout.findViewById<View>(R.id.share_cancel)
            .setOnClickListener(View.OnClickListener { shareDialog.dismiss() })
    }

    /**
     * 绑定图片
     *
     * @param list
     */
    private var houseImgList: ArrayList<HouseImgBean> = arrayListOf()
    /**
     * Flattens the image groups into imageBeans, copying each group's metadata onto every image in
     * it. vrCount and videoCount are set from the image counts of the type-11 (VR) and type-12
     * (video) groups. firstPhotoIndex is the imageBeans index of the first image of the first group
     * that is neither type. It is
     * written only while it is still -1, so later calls keep the first value.
     */
    private fun setHouseImages(list: List<HouseImgBean>) {
        imageBeans = arrayListOf()
        // The cast needs the caller to pass an ArrayList; any other List type would throw
        // ClassCastException.
        houseImgList =list as ArrayList<HouseImgBean>
        for (i in list.indices) {
            if (list[i].collectImageType == 11) {
                vrCount = list[i].imageList.size
            } else if (list[i].collectImageType == 12) {
                videoCount = list[i].imageList.size
            }
            // Only a group that is neither VR nor video can set firstPhotoIndex, and only once. It
            // takes imageBeans.size before that group's images are added, which is the index of
            // its first image.
            if (list[i].collectImageType != 11 && list[i].collectImageType != 12 && firstPhotoIndex == -1) {
                firstPhotoIndex = imageBeans.size
            }
            // Each image of a group becomes one DetailsImageBean that carries the group fields and
            // its own URL and photo fields.
            val imageLists = ArrayList(list[i].imageList)
            for (j in imageLists.indices) {
                val imageListBean = imageLists[j]
                val bean = DetailsImageBean()
                bean.setGroupCount(list[i].groupCount).setImageTypeName(list[i].imageTypeName)
                    .setCollectImageType(list[i].collectImageType).setImageType(list[i].imageType)
                bean.setImageUrl(imageListBean.imageUrl).setCreatDate(imageListBean.creatDate)
                    .setPhotoAddress(imageListBean.photoAddress).setPhotoDevice(imageListBean.photoDevice)
                    .setPhotoPerson(imageListBean.photoPerson).setPhotoTime(imageListBean.photoTime)
                imageBeans.add(bean)
            }
        }
        // With no images, the preview stays fully opaque. Otherwise the preview fades out and the
        // pager fades in over 500 ms, and fillAfter keeps the final alpha once the animations end.
        if (imageBeans.size <= 0) {
            iv_banner.alpha = 1f
        } else {
            // The counter starts as "1/N" only when page 0 is a photo. Otherwise its state is left
            // to onPageSelected.
            if (firstPhotoIndex == 0) {
                tv_image_num.visibility = View.VISIBLE
                tv_image_num.text = String.format("%d/%d", 1, imageBeans.size - videoCount - vrCount)
            }
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 500
            alphaAnimation.fillAfter = true
            iv_banner.startAnimation(alphaAnimation)
            val alphaAnimation2 = AlphaAnimation(0f, 1f)
            alphaAnimation2.duration = 500
            alphaAnimation2.fillAfter = true
            detail_image_banner.startAnimation(alphaAnimation2)
        }
        // Pager views are rebuilt from the new imageBeans, keeping page and list indexes aligned.
        imageBannerAdapter.setViews(buildBannerViews())
    }


    /**
     * Collects a fixed field list for purposeType 3 (14 values), 4 (12 values) or 7 (14 values)
     * and pairs value i with infoKeys[i]. Any other purposeType adds no rows and leaves infoKeys
     * unchanged.
     */
    private fun fillOfficeInfo(houseInfoBean: HouseInfoBean) {
        val infos = ArrayList<Any?>()

        when(purposeType){
            3 ->{
                infos.add(houseInfoBean.listedTime)
                infos.add(houseInfoBean.lastEditDateStr)
                infos.add(houseInfoBean.currentSituationName)
                infos.add(houseInfoBean.propertyTypeName)
                infos.add(houseInfoBean.louCengStr)
                infos.add(houseInfoBean.isWC)
                infos.add(houseInfoBean.depth)
                infos.add(houseInfoBean.gateWidth)
                infos.add(houseInfoBean.floorCount)
                infos.add(houseInfoBean.floorHeight)
                infos.add(houseInfoBean.electricCharge)
                infos.add(houseInfoBean.waterRate)
                infos.add(houseInfoBean.propertyFee)
                infos.add(houseInfoBean.payment)

                infoKeys = FieldLabels.houseFieldNames
            }4 ->{
                infos.add(houseInfoBean.listedTime)
                infos.add(houseInfoBean.lastEditDateStr)
                infos.add(houseInfoBean.louCengStr)
                infos.add(houseInfoBean.purposeTypeName)
                infos.add(houseInfoBean.propertyTypeName)
                infos.add(houseInfoBean.decorateTypeName)
                infos.add(houseInfoBean.workStation)
                infos.add(houseInfoBean.airCondition)
                infos.add(houseInfoBean.isWC)
                infos.add(houseInfoBean.payment)
                infos.add(houseInfoBean.propertyFee)
                infos.add(houseInfoBean.houseRate)

                infoKeys = FieldLabels.officeFieldNames
            }7 ->{
                    infos.add(houseInfoBean.listedTime)
                    infos.add(houseInfoBean.lastEditDateStr)
                    infos.add(houseInfoBean.purposeTypeName)
                    infos.add(houseInfoBean.propertyTypeName)
                    infos.add(houseInfoBean.depth)
                    infos.add(houseInfoBean.gateWidth)
                    infos.add(houseInfoBean.isDorm)
                    infos.add(houseInfoBean.floorHeight)
                    infos.add(houseInfoBean.isCanteen)
                    infos.add(houseInfoBean.electricPower)
                    infos.add(houseInfoBean.workStation)
                    infos.add(houseInfoBean.officeNum)
                    infos.add(houseInfoBean.payment)
                    infos.add(houseInfoBean.propertyFee)
                infoKeys = FieldLabels.factoryFieldNames
            }

        }

    for (index in infos.indices) {
            val bean = OfficeInfoBean()
            bean.setKey(infoKeys[index])
            // Each collected field must be a String or null, or this cast throws
            // ClassCastException.
            bean.setValue(infos[index] as String?)
            officeInfoList.add(bean)
        }
        officeInfoAdapter.setNewData(officeInfoList)
    }

    /**
     * Snapshot of the listing for chat. cacheHouseInfoJson fills it, and startChat turns it back
     * into JSON when the shared copy has been cleared.
     */
    private val imHouseBean = IMHouseBean()
    /**
     * Copies display fields of the loaded listing into imHouseBean and stores its JSON in
     * BaseAndroidUntils.HouseInfoJson, which the chat screen can read. Price, area and unit price
     * are formatted and joined with their units.
     */
    fun cacheHouseInfoJson(shopOfficeDetailBean: ShopOfficeDetailBean) {
        val houseInfo = shopOfficeDetailBean.data.houseInfo
        imHouseBean.houseid = "${houseInfo.id}"
        //楼盘名称
        imHouseBean.buildingname = houseInfo.title
        //房屋类型
        imHouseBean.housetype = infoType
        imHouseBean.housepurpose = houseInfo.purposeType
        //imgurl IMG路径
        imHouseBean.imgurl = houseInfo.imageUrl
        //Price 价格
        imHouseBean.price = AppCommonUtils.formatPrice(houseInfo.price) + houseInfo.priceUnit
        imHouseBean.syscode = houseInfo.sysCode
        //Square 面积
        imHouseBean.square = AppCommonUtils.formatPrice(houseInfo.producingArea) + "m²"
        //Avgprice 单价
        imHouseBean.avgprice = AppCommonUtils.formatPrice(houseInfo.unitPrice) + houseInfo.unitPriceUnit
        //装修类型 decorateType
        imHouseBean.decorateType = houseInfo.decorateTypeName
        // decorateType and renovation both receive decorateTypeName.
        imHouseBean.renovation = houseInfo.decorateTypeName
        //siteurl 链接
        imHouseBean.siteurl = houseInfo.shareUrl
        //城区名称 areaname
        imHouseBean.areaname = houseInfo.areaName
        //商圈名称 shangquanname
        imHouseBean.shangquanname = houseInfo.shangQuanName
        imHouseBean.housepurposeName = houseInfo.propertyTypeName
        imHouseBean.setManual(false)

        imHouseBean.cityid = houseInfo.cityID
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean)
    }

    /**
     * Acts only on a successful response; otherwise the page keeps the preview image and title
     * from the intent. It stores the bean first, because every section it fills and every later
     * callback reads detailBean.
     */
    override fun onShopOfficeDetail(shopOfficeDetailBean: ShopOfficeDetailBean) {
        if (shopOfficeDetailBean.isSuccess){
            detailBean=shopOfficeDetailBean

            attentionFollowed =shopOfficeDetailBean.data.isIsFollow
            // Only the followed state sets an icon here; otherwise the icon from the layout stays.
            if (attentionFollowed){
                iv_attention.setImageResource(R.mipmap.detail_collected_icon)
            }



            // Runs before the house-info check, so the verification row is built or hidden on
            // every successful response.
            showValidationInfo(shopOfficeDetailBean.data.validationInfo)

            if (detailBean.data!=null&&detailBean.data.houseInfo!=null){
                purposeType=detailBean.data.houseInfo.purposeType

                // A second request on the same presenter, with the purpose type as mode and the
                // house id, loads the recommendations that arrive in onShopOfficeRecommend.
                shopOfficeDetailPresenter.queryMode = purposeType
                shopOfficeDetailPresenter.loadPage(detailBean.data.houseInfo.id)
                cityId = detailBean.data.houseInfo.cityID

                // The consult-agent request is set up from the intent agent id, infoType and house
                // fields, and reports to onConsultAgent.
                advisoryAgentPresenter = ConsultAgentPresenter()
                advisoryAgentPresenter!!.pageNum = intentAgentId
                advisoryAgentPresenter!!.consultType = infoType
                advisoryAgentPresenter!!.cityId = detailBean.data.houseInfo.id
                advisoryAgentPresenter!!.pageSize = detailBean.data.houseInfo.shangQuanID
                advisoryAgentPresenter!!.advisoryAgentCallBack = this
                advisoryAgentPresenter!!.getHttpData()


                // 更新缓存产品的JSON串
                cacheHouseInfoJson(shopOfficeDetailBean)

                //名称
                titelNameTV.text=detailBean.data.houseInfo.buildingName
                //价格

                val priceTv =AppCommonUtils.formatPrice(detailBean.data.houseInfo.price)
                titlePriceTV.text=priceTv+detailBean.data.houseInfo.priceUnit
                // infoType 2 shows the total-price label; every other value keeps the monthly-rent
                // label.
                var priceName = "月租"
                if (infoType==2){
                    priceName="总价"
                }
                tv_detail_price_tittle.text=priceName
                tv_detail_tittle.text=detailBean.data.houseInfo.title


                // Each header number is drawn at 1.5 times relative size and its unit is appended
                // at normal size.
                val spanTextHouseType = SpanText.of(AppCommonUtils.formatPrice(detailBean.data.houseInfo.unitPrice))
                spanTextHouseType.setRelativeSize(1.5f)
                spanTextHouseType.append(detailBean.data.houseInfo.unitPriceUnit)
                tv_detail_houetype.text=spanTextHouseType.build()

                val spanTextPrice = SpanText.of(AppCommonUtils.formatPrice(detailBean.data.houseInfo.price))
                spanTextPrice.setRelativeSize(1.5f)
                spanTextPrice.append(detailBean.data.houseInfo.priceUnit)
                tv_detail_price.text=spanTextPrice.build()

                val textArea = detailBean.data.houseInfo.producingArea
                val spanTextArea = SpanText.of(AppCommonUtils.formatPrice(textArea))
                spanTextArea.setRelativeSize(1.5f)
                spanTextArea.append("㎡")
                tv_detail_area.text=spanTextArea.build()
                tv_adress.text=detailBean.data.houseInfo.getXQAddress()

                //房间信息
                fillOfficeInfo(detailBean.data.houseInfo)


                //写字楼特色
                if (purposeType==4) {
                    // The feature grid appears only for offices (purposeType 4) with a non-empty
                    // officeFeature list, three per row. In every other case it is hidden.
                    if (detailBean.data.officeFeature!=null){
                        if (detailBean.data.officeFeature.size>0){
                            officeFeatureLL.visibility=View.VISIBLE
                            officeFeatureRV.layoutManager=GridLayoutManager(this,3)
                            officeFeatureRV.isNestedScrollingEnabled=false
                            val adapter=RegisterStatusAdapter()
                            officeFeatureRV.adapter=adapter
                            adapter.setNewData(detailBean.data.officeFeature)
                        }else officeFeatureLL.visibility=View.GONE
                    }else officeFeatureLL.visibility=View.GONE
                }else officeFeatureLL.visibility=View.GONE


                mapRl.visibility=View.VISIBLE
                // The static map image is built from latitude and longitude turned into text.
                val url=AppCommonUtils.getStaticMapUrl("" + detailBean.data.houseInfo.latitude, "" + detailBean.data.houseInfo.longitude)
                AppCommonUtils.loadImage(this,url,peripheryMapIv)
                mapCommunityNameTv.text=detailBean.data.houseInfo.buildingName
                mapCommunityAddressTv.text=detailBean.data.houseInfo.getXQAddress()
                mapRl.visibility=View.VISIBLE
                peripheryMapIv.setOnClickListener { openLocationMap(0) }  //打开地图

                //周边
                val gridLayoutManager=GridLayoutManager(this,6)
                peripheryIconRv.layoutManager=gridLayoutManager
                val peripheryIconAdapter=PeripheryIconAdapter()
                peripheryIconRv.adapter=peripheryIconAdapter
                val beans= AppCommonUtils.getPeripheryIcons()
                beans[0].isSelect=true
                peripheryIconAdapter.setNewData(beans)
                peripheryIconAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        openLocationMap(position + 1)
                    }
                })

                //配套（厂房配套，写字楼配套，商铺配套）
                if (detailBean.data.complement!=null){
                    if (detailBean.data.complement.size>0) {
                        supportingFacilitiesRl.visibility=View.VISIBLE
                        when(purposeType){
                            3-> supportingFacilitiesTv.text="商铺配套"
                            4-> supportingFacilitiesTv.text="写字楼配套"
                            7-> supportingFacilitiesTv.text="厂房配套"
                        }
                        rvSupportingFacilities.isNestedScrollingEnabled=false
                        rvSupportingFacilities.layoutManager= GridLayoutManager(this,6)

                        val supportingFacilitiesAdapter= ShopComplementAdapter()
                        rvSupportingFacilities.adapter=supportingFacilitiesAdapter
                        supportingFacilitiesAdapter.setNewData(detailBean.data.complement)
                    }
                }

                //添加到浏览历史记录
                val historySP = ClickHistorySPBean()
                // Records a browsing-history entry with the current time in "yyyy-MM-dd HH:mm:ss"
                // form, the listing id and infoType.
                val createDateStr = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                historySP.CreateDate = createDateStr
                historySP.InfoID = detailBean.data.houseInfo.id
                historySP.InfoType = infoType
                AppCommonUtils.saveClickHistory(historySP, infoType)
            }

            if (detailBean.data!=null&&detailBean.data.houseImg!=null) {
                val houseImg = detailBean.data.houseImg
                setHouseImages(houseImg)
            }

            //图片类型
            if (detailBean.data!=null&&detailBean.data.imgTypes!=null) {
                // Type tabs are shown only when there are at least two types, with the first one
                // selected.
                if (detailBean.data.imgTypes.size>1){
                    imgTypeRV.visibility = View.VISIBLE
                    detailBean.data.imgTypes[0].isSelect=true
                    imgTypeAdapter.setNewData(detailBean.data.imgTypes)
                }else imgTypeRV.visibility = View.GONE
            }else imgTypeRV.visibility = View.GONE

            // The listener is set even when the tab list is hidden. It moves the banner to the
            // first image whose type matches the tapped tab; when no image matches, the banner
            // stays where it is. Then it leaves only the tapped tab selected.
            imgTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    for (i in imageBeans.indices){
                        if (imageBeans[i].collectImageType==detailBean.data.imgTypes[position].collectImageType){
                            detail_image_banner.currentItem=i
                            break
                        }
                    }
                    for (i in detailBean.data.imgTypes.indices){
                        detailBean.data.imgTypes[i].isSelect= i == position
                    }
                    imageBannerAdapter.notifyDataSetChanged()
                    imgTypeAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Builds a new verification dialog on each call. A null validation hides the row. A verified
     * listing loads its QR code and makes the row open the dialog; an unverified one shows the
     * fail icon, and tapping the row does nothing.
     */
    private fun showValidationInfo(validationInfo: ValidationInfoBean?){
        val mLayoutInflater = LayoutInflater.from(this)
        val dialogLayout =
            mLayoutInflater.inflate(R.layout.dialog_agent_validation, null) as ConstraintLayout
        val verificationLayoutWidth =
            resources.getDimension(R.dimen.y540).toInt()
        val verificationLayoutHeight =
            resources.getDimension(R.dimen.y730).toInt()

        verificationDialog =
            CommonDialog.getDialog(
                this,
                R.style.dialog2,
                dialogLayout,
                verificationLayoutWidth,
                verificationLayoutHeight,
                Gravity.CENTER, true
            )
        val ivQrCode: ImageView = dialogLayout.findViewById(R.id.iv_qr_code)
        dialogLayout.findViewById<ImageView>(R.id.closeImageView).setOnClickListener {
            verificationDialog?.dismiss()
        }
        if (validationInfo!=null) {
            verificationLayout.visibility = View.VISIBLE
            verificationTV.text=validationInfo.houseValidationMark
            if (validationInfo.isHouseValidation) {
                verificationStateIV.setImageResource(R.mipmap.icon_verification_success)
                verificationMoreIV.visibility=View.VISIBLE
                verificationStateTV.setTextColor(resources.getColor(R.color.mainback))
                AppCommonUtils.loadImage(this,validationInfo.houseValidationQRUrl,ivQrCode)
            } else {
                verificationStateIV.setImageResource(R.mipmap.icon_verification_fail)
                verificationMoreIV.visibility=View.GONE
                verificationStateTV.setTextColor(resources.getColor(R.color.mainText))
            }
            verificationLayout.setOnClickListener {
                if (validationInfo.isHouseValidation){
                    verificationDialog?.show()
                }
            }
        }else{
            verificationLayout.visibility = View.GONE
        }

    }

    /**
     * Handles a banner tap by the type of the tapped item. VR opens the web view with the VR
     * extras, video opens the player and returns early, and a photo opens the preview with the
     * position and both image lists.
     */
    override fun onPosition(position: Int) {
        val intent = Intent()
        val houseInfo = detailBean.data.houseInfo
        val name = "全景看房" + " | " + houseInfo.buildingName + " "
        intent.putExtra("url", detailBean.data.houseInfo.houseVRUrl)
        intent.putExtra("image", detailBean.data.houseInfo.imageUrl)
        intent.putExtra("content", "看房不出门，一触即到")
        intent.putExtra("name", name)
        intent.putExtra("shareUrl", detailBean.data.houseInfo.shareHouseVRUrl)
        intent.putExtra("videoUrl", detailBean.data.houseInfo.houseTVUrl)
        intent.putExtra("videoSign", detailBean.data.houseInfo.houseTVSign)

        if (imageBeans != null) {
            if (imageBeans[position].collectImageType == 11) { //加载VR
                intent.setClass(this, VRWebViewActivity::class.java)
            } else if (imageBeans[position].collectImageType == 12) {//视频
                intent.setClass(this, TXPlayVideoActivity::class.java)
                JumpActivity(intent)
                return
            } else { //点击图片进入大图浏览界面
                intent.setClass(this, PreviewImageActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("imageBeans", imageBeans)
                intent.putExtra("houseImgBeans", houseImgList)
                // currentView is expected to be the tapped page. Its iv_banner is the shared
                // element under the name "PhotoView" from API 21 on; older versions use a plain
                // JumpActivity.
                val iv_banner =
                    imageBannerAdapter.currentView.findViewById<RoundImageView>(R.id.iv_banner)
                if (Build.VERSION.SDK_INT >= 21) {
                    // 共享元素转场动画
                    val options = ActivityOptions.makeSceneTransitionAnimation(this, iv_banner, "PhotoView")
                    startActivity(intent, options.toBundle())
                    return
                }
            }
            JumpActivity(intent)
        }

    }

    /**
     * An empty result leaves the section hidden. Each group supplies one tab key. The first group
     * is selected, sets recommendType and fills the list, and the title follows purposeType.
     */
    override fun onShopOfficeRecommend(shopOfficeRecommendBean: ShopOfficeRecommendBean) {
        if (shopOfficeRecommendBean.data.size<=0)return
        recommendLayout.visibility= View.VISIBLE
        when(purposeType){
            3-> recommendTitleTv.text="商铺推荐"
            4-> recommendTitleTv.text="写字楼推荐"
            7-> recommendTitleTv.text="厂房推荐"
        }

        rvTitleRecommend.layoutManager=
            LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        val titleRecommendAdapter=ShopRecommendKeyAdapter()
        rvTitleRecommend.adapter=titleRecommendAdapter
        val keyList= arrayListOf<KeyBean>()
        for (i in shopOfficeRecommendBean.data.indices){
            val key=shopOfficeRecommendBean.data[i].key
            if (i==0){
                shopOfficeRecommendBean.data[i].key.isSelect=true
                recommendType=shopOfficeRecommendBean.data[i].key.paramID
                updateAllRecommendText()
            }
            keyList.add(key)
        }
        titleRecommendAdapter.setNewData(keyList)

        rvRecommend.layoutManager=LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        val recommendAdapter= ShopOfficeRecommendAdapter()
        rvRecommend.adapter=recommendAdapter

        if (shopOfficeRecommendBean.data.size>0){   //默认选中第一项
            recommendAdapter.setNewData(shopOfficeRecommendBean.data[0].value)
        }

        // A tab tap updates recommendType and the "view all" text, leaves only that tab selected,
        // swaps in that group's listings and scrolls back to the start.
        titleRecommendAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                recommendType=keyList[position].paramID
                updateAllRecommendText()
                for (i in keyList.indices){
                    keyList[i].isSelect=i==position
                }
                titleRecommendAdapter.notifyDataSetChanged()
                recommendAdapter.setNewData(shopOfficeRecommendBean.data[position].value)
                rvRecommend.smoothScrollToPosition(0) //自动滑动到第一个位置
            }
        })

        // 推荐房源点击事件响应
        recommendAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Opens another instance of this screen for the tapped listing with the same infoType.
            // initVariables reads "houseId" with getIntExtra.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@OfficeDetailActivity, OfficeDetailActivity::class.java)
                intent.putExtra("houseId", recommendAdapter.data[position].id)
                intent.putExtra("InfoType", infoType)
                JumpActivity(intent)
            }
        })

        // 查看全部点击事件响应
        allRecommendTv.setOnClickListener {
            jumpToTypedList()
        }

    }

    /**
     * Does nothing when data is null. A present agent fills the bottom bar with photo, name,
     * brand, call, chat and licence actions; a missing agent hides the bar and shows the
     * customer-service phone button instead. Recommended agents appear only when agentA is null
     * and agentC is non-empty.
     */
    override fun onConsultAgent(agentBean: ConsultAgentBean) {
        agentBean.data?.let { data->
            val systemNotice = data.systemTagNameMark
            // The system notice is shown only when it has text; otherwise the view keeps its
            // layout visibility.
            if(systemNotice.isNotEmpty()){
                tvInfoSystem.text = data.systemTagNameMark
                tvInfoSystem.visibility = View.VISIBLE
            }
            //经纪人信息
            data.agentInfo?.let { agentInfo->
                llParent.setPadding(0, 0, 0, resources.getDimension(R.dimen.y140).toInt())
                telephone_consultation.visibility = View.GONE
                agentLayout.visibility = View.VISIBLE
                //经纪人备案信息
                if(!StringUtils.isEmpty(agentInfo.agentValidationID)){
                    agentVerificationIcon.visibility = View.VISIBLE
                }else{
                    agentVerificationIcon.visibility = View.GONE
                }
                agentVerificationIcon.setOnClickListener {
                    val agentLicence = agentInfo.agentValidationQRUrl
                    val companyLicence = agentInfo.brandValidationQRUrl
                    showQrCodes(agentLicence,companyLicence)
                }
                AppCommonUtils.loadImageWithPlaceholder(
                    this,
                    R.mipmap.ic_placeholder_header,
                    agentInfo.imageUrl,
                    ivBottomAgentImg
                )
                ivBottomAgentImg.setOnClickListener {
                    openAgentDetail(agentInfo.id)
                }
                // Names longer than four characters are cut to their first four; a six-character
                // name shows only its first four characters.
                val agentName = if(agentInfo.agentName.length>4){
                    agentInfo.agentName.substring(0,4)
                }else agentInfo.agentName
                tvBottomAgentName.text = agentName
                tvBottomAgentFrom.text = agentInfo.brandName
                //呼叫经纪人
                tvAgentCall.setOnClickListener {
                    val mdPhoneBean = MDPhoneDateInfo()
                    mdPhoneBean.agentID = agentInfo.id
                    mdPhoneBean.houseID = "" + houseId
                    val agentPhone = agentInfo.mobile
                    // false marks this as a call from the bottom bar, which selects the even call
                    // position.
                    reportCallPosition(mdPhoneBean,agentPhone, false)
                }
                BottomAgentMsg.setOnClickListener {
                    val toUserId = agentInfo.sysCode.toString()
                    val toUserName = agentInfo.agentName
                    val agentId = agentInfo.id
                    val mobile = agentInfo.mobile
                    // The agent's sysCode becomes the chat's toUserId.
                    startChat(toUserId, toUserName, agentId, mobile)
                }

            }?:run {
                agentLayout.visibility =View.GONE
                llParent.setPadding(0, 0, 0, resources.getDimension(R.dimen.y140).toInt())
                telephone_consultation.visibility = View.VISIBLE
                telephone_consultation.setOnClickListener {
                    AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(),"")
                }
            }
            //推荐经纪人
            agentRv.isNestedScrollingEnabled=false
            agentRv.layoutManager= LinearLayoutManager(this)
            val  agentCardAdapter = AgentCardAdapter()
            agentRv.adapter = agentCardAdapter

            val agentAList = data.agentA
            val agentCList = data.agentC
            if(agentAList==null && agentCList!=null&&agentCList.isNotEmpty()){
                recommend_agent_layout.visibility = View.VISIBLE
                // Starts with two cards visible; the "more" toggle appears only when there are
                // more than two.
                agentCardAdapter.setItemLimit(2)
                agentCardAdapter.setNewData(agentCList)
                if(agentCList.size<=2){
                    moreAgentLayout.visibility = View.GONE
                }else{
                    moreAgentLayout.visibility = View.VISIBLE
                }
            }else{
                recommend_agent_layout.visibility = View.GONE
            }

            // Toggles between showing every card and showing two. On collapse, the recommend
            // layout's top is read again and the scroll view jumps there, so the shortened list is
            // not left off screen.
            moreAgentLayout.setOnClickListener {
                agentListExpanded = !agentListExpanded
                if (agentListExpanded) {
                    // 展开时显示全部
                    agentCardAdapter.setItemLimit(agentCardAdapter.data.size)
                    agentCardAdapter.notifyDataSetChanged()
                    moreAgentIv.setImageResource(R.mipmap.ic_agent_more_con_close)
                } else {
                    // 收起时只显示2项
                    agentCardAdapter.setItemLimit(2)
                    agentCardAdapter.notifyDataSetChanged()
                    moreAgentIv.setImageResource(R.mipmap.ic_agent_more_con)
                    // 滚动到收起后的位置
                    recommendLayoutTop = recommend_agent_layout.top
                    scview_detail.scrollTo(0, recommendLayoutTop)
                }
            }

            agentCardAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    // The call button reports a recommended-agent call (true, the odd position).
                    // The logo opens the licence QR dialog for that agent.
                    if(view.id == R.id.tv_bottom_call){
                        val mdPhoneBean = MDPhoneDateInfo()
                        val agentBean = agentCardAdapter.data[position]
                        mdPhoneBean.agentID = agentBean.id
                        mdPhoneBean.houseID = "" + houseId
                        val agentPhone = agentCardAdapter.data[position].mobile
                        reportCallPosition(mdPhoneBean, agentPhone,true)
                    }else if(view.id == R.id.iv_agent_logo){
                        //查看备案公示
                        val agentLicence = agentCardAdapter.data[position].agentValidationQRUrl
                        val companyLicence = agentCardAdapter.data[position].brandValidationQRUrl
                        showQrCodes(agentLicence,companyLicence)
                    }
                }

            })
        }
    }

    /**
     * 显示经纪人二维码
     */
    private fun showQrCodes(agentLicence: String, companyLicence: String) {
        if(::agentValidationDialog.isInitialized){
            val  qrUrls = mutableListOf<String>() //QR码URL列表

            if(StringUtils.isEmpty(agentLicence)&& StringUtils.isEmpty(companyLicence)){
                ToastUtils.showShort("经纪人备案信息异常")
                return
            }
            if(StringUtils.isEmpty(companyLicence)){
                qrUrls.add(agentLicence)
                qrListAdapter.setNewData(qrUrls)
                //初始状态确保定位在第一项
                qrListView.scrollToPosition(0)
                validationTitleView.text = "经纪人备案信息"
                indicatorLayout.visibility = View.GONE
            }else if(StringUtils.isEmpty(agentLicence)){
                qrUrls.add(companyLicence)
                qrListAdapter.setNewData(qrUrls)
                //初始状态确保定位在第一项
                qrListView.scrollToPosition(0)
                validationTitleView.text = "企业备案信息"
                indicatorLayout.visibility = View.GONE
            }else{
                qrUrls.add(agentLicence)
                qrUrls.add(companyLicence)
                qrListAdapter.setNewData(qrUrls)
                //初始状态确保定位在第一项
                qrListView.scrollToPosition(0)
                validationTitleView.text = "经纪人备案信息"
                indicatorLayout.visibility = View.VISIBLE
            }

            agentValidationDialog.show()
        }
    }

    /**
     * 报拨打电话位置
     */
    private fun reportCallPosition(
        mdPhoneBean: MDPhoneDateInfo,
        agentPhone: String,
        isFromRecommend: Boolean
    ) {
        //拨打电话的位置，由房源用途、信息类型和入口决定
        when(purposeType){
            3 ->{
                    if(infoType == 2){
                        if(isFromRecommend){
                            mdPhoneBean.phonePosition = 41
                        }else{
                            mdPhoneBean.phonePosition = 42
                        }
                    }else if(infoType == 3){
                        if(isFromRecommend){
                            mdPhoneBean.phonePosition = 39
                        }else{
                            mdPhoneBean.phonePosition = 40
                        }
                    }
                }
            4 ->{
                if(infoType == 2){
                    if(isFromRecommend){
                        mdPhoneBean.phonePosition = 45
                    }else{
                        mdPhoneBean.phonePosition = 46
                    }
                }else if(infoType == 3){
                    if(isFromRecommend){
                        mdPhoneBean.phonePosition = 43
                    }else{
                        mdPhoneBean.phonePosition = 44
                    }
                }
            }
            7 ->{
                if(infoType == 2){
                    if(isFromRecommend){
                        mdPhoneBean.phonePosition = 49
                    }else{
                        mdPhoneBean.phonePosition = 50
                    }
                }else if(infoType == 3){
                    if(isFromRecommend){
                        mdPhoneBean.phonePosition = 47
                    }else{
                        mdPhoneBean.phonePosition = 48
                    }
                }
            }
        }

        // The call bean is passed along as JSON together with the number.
        AppCommonUtils.callPhone(this, agentPhone,GsonUtils.toJson(mdPhoneBean))

    }

    /** 开始聊天 */
    fun startChat(toUserId: String, toUserName: String, agentId: Int, mobile: String) {
        if (StringUtils.isEmpty(BaseAndroidUntils.HouseInfoJson)) {
            // The shared JSON can be empty because any instance's onDestroy clears it, for example
            // after returning from a recommended listing. It is rebuilt from imHouseBean unless
            // the cached id is "0", as it is when the loaded house info carries id 0.
            if (!StringUtils.equals(imHouseBean.houseid, "0")) {
                BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean)
            }
        }
        if (AppCommonUtils.isLoggedIn()){
            val intent = Intent(this, IMChatActivity::class.java)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("toUserName", toUserName)
            intent.putExtra("AgentId", agentId)
            intent.putExtra("agentMobile", mobile)
            JumpActivity(intent)
        }else{
            pendingContact = true
            pendingAttention = false
            this.contactToUserId = toUserId
            this.contactToUserName = toUserName
            this.contactMobile = mobile
            this.contactAgentId = agentId
            loginManager.startLogin()
        }
    }

    /**
     * Contact arguments saved by startChat and read by loginReceiver after login.
     */
    private var contactMobile = ""

    private var contactToUserName = ""
    private var contactToUserId = ""

}
