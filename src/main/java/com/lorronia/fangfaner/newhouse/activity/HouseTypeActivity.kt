/*
 * Shows the detail screen for one new-house floor plan (户型), chosen by the "housetypeId" extra.
 * initVariables builds a HouseTypeDetailsPresenter with this activity as htCallBack and starts
 * loading. showTypeDetails then fills headView, so createHeaderView must already have run, and it
 * stores detailsInfo, buidingInfo and Mobile for the click handlers. Following goes through
 * attentionPresenter; when the user is logged out, pendingAttention lets the login-success
 * receiver send the collect request later. The collect and cancel callbacks flip tipsShown, swap
 * the attention icons and broadcast an update, while IM house data is written to
 * BaseAndroidUntils.HouseInfoJson on load and resume and cleared on destroy.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseApiResult
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.ColorTextView
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.activity.detail.PreviewImageActivity
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.activity.list.MyConcernActivity
import com.lorronia.fangfaner.adapter5.HouseImageAdapter
import com.lorronia.fangfaner.callback2.NHTypeDetailsView
import com.lorronia.fangfaner.consult.HouseTypeDetailsPresenter
import com.lorronia.fangfaner.entity.DetailsImageBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.newhouse.entity.BuildingInfo
import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor
import com.lorronia.fangfaner.newhouse.entity.HXBuildingimage
import com.lorronia.fangfaner.newhouse.entity.HouseTypeInfo
import com.lorronia.fangfaner.newhouse.entity.NHTypeDetailsInfo
import com.lorronia.fangfaner.presenter.HouseActionRequest
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests
import com.lorronia.fangfaner.utils.FastLoginPresenter
import com.lorronia.fangfaner.view.MaxHeightLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class HouseTypeActivity : BaseNewHouseDetails(), NHTypeDetailsView {
    /**
     * Id of the floor plan on this screen, read from the "housetypeId" extra (0 when the extra is
     * absent); it is sent as the house id for details, follow and share requests.
     */
    private var houseTypeId: Int = 0

    private lateinit var nhHouseTypePresenter: HouseTypeDetailsPresenter
    private lateinit var loginManager: FastLoginPresenter
    // 登录后是否需要继续关注操作
    private var pendingAttention: Boolean = false
    private lateinit var loginBroadcastReceiver: BroadcastReceiver              //---监听登录成功广播---
    private var imHouseInfo = IMHouseBean()        //=====IM=====
    /**
     * Whole response from the last showTypeDetails call; assigned only when the response has data,
     * so readers check isInitialized first.
     */
    private lateinit var detailsInfo: NHTypeDetailsInfo
    /**
     * Building this floor plan belongs to; its id feeds the floor plan list, the building detail
     * screen and the call tracking JSON.
     */
    private lateinit var buidingInfo: BuildingInfo
    lateinit var headView: View
    /**
     * Banner images, also handed as a whole to PreviewImageActivity; bindHouseTypeImages appends
     * to this list.
     */
    val detailImages = ArrayList<DetailsImageBean>()
    lateinit var buidingTypeAdapter: HouseImageAdapter   //同楼盘户型列表
    /**
     * Number dialled by both call buttons, taken from the response's mobile field in
     * showTypeDetails.
     */
    lateinit var Mobile: String
    /**
     * Shared by the follow button and the login receiver; each sets listener, type "6" and house
     * id before sending, so either one can send a request.
     */
    private val attentionPresenter: HouseActionRequest = HouseActionRequest()

    /**
     * Sends "updateNewHouse" only while MyConcernActivity is somewhere in the activity stack, so
     * the followed list can refresh; otherwise no broadcast goes out.
     */
    private fun notifyNewHouseUpdated() {
        if (ActivityUtils.isActivityExistsInStack(MyConcernActivity::class.java)) {
            AppCommonUtils.sendBroadcastAction("updateNewHouse", this)
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {     // 初始化成员变量
        super.initVariables(savedInstanceState)
        houseTypeId = intent.getIntExtra("housetypeId", 0)
        // Id and callback are set inside apply before loadDetails, so the request carries this
        // floor plan's id and its result is delivered back to this activity.
        nhHouseTypePresenter = HouseTypeDetailsPresenter().apply {
            this.houseTypeId = this@HouseTypeActivity.houseTypeId
            htCallBack = this@HouseTypeActivity
            loadDetails(tipDialog)
        }
    }

    /**
     * Builds the header, registers the login receiver and wires every click handler that does not
     * need loaded data yet; handlers that do need it read the lateinit fields when tapped.
     */
    @SuppressLint("InflateParams")
    override fun createHeaderView(): View {
        val topInfoLayout = findViewById<LinearLayout>(R.id.topInfoLayout)
        topInfoLayout.alpha = 1.0f

        //---监听登录成功广播---
        loginManager = FastLoginPresenter(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zfw.jijia.loginok")
        loginBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reacts only to the login-success action while a follow is pending, so logins
                // started from other screens send nothing here.
                if (StringUtils.equals(intent.action, "com.zfw.jijia.loginok")
                    && pendingAttention
                    && attentionPresenter != null
                ) {
                    // The flag is cleared before sending, so a repeated login broadcast does not
                    // send a second request; after login the request is always a collect, never a
                    // cancel.
                    pendingAttention = false
                    attentionPresenter.setDetailListener(this@HouseTypeActivity)
                    attentionPresenter.setType("6")
                    attentionPresenter.setHouseId("" + houseTypeId)
                    attentionPresenter.sendCollect()
                }
            }
        }
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(loginBroadcastReceiver, intentFilter)

        // Inflated with a null parent, which is why the InflateParams lint check is suppressed.
        headView = LayoutInflater.from(this).inflate(R.layout.head_ht_details, null)

        //点击进入户型列表
        headView.findViewById<ConstraintLayout>(2131296371).setOnClickListener {
            val intent = Intent(this, NewHouseTypeListActivity::class.java)
            // Does nothing until showTypeDetails has run; detailsInfo is assigned in the same call
            // just before buidingInfo, so it is set whenever this check passes.
            if (::buidingInfo.isInitialized && buidingInfo != null) {
                intent.putExtra("HouseTypeID", buidingInfo.id)
                intent.putExtra("Mobile", detailsInfo.data.mobile)
                intent.putExtra("MobileMark", detailsInfo.data.mobileMark)
                intent.putExtra("IsNewHouseIM", detailsInfo.data.isNewHouseIM)
                // The agent goes in a Bundle as a Serializable only when the response has one.
                if (detailsInfo.data.agentInfo != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("nhAgentInfo", detailsInfo.data.agentInfo)
                    intent.putExtras(bundle)
                }
                JumpActivity(intent)
            }
        }

        // 同楼盘户型
        buidingTypeAdapter = HouseImageAdapter()
        headView.findViewById<RecyclerView>(R.id.rlNHHouseType).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headView.findViewById<RecyclerView>(R.id.rlNHHouseType).adapter = buidingTypeAdapter
        // Opens another HouseTypeActivity for the tapped same-building plan; the adapter item is
        // cast to HXBuildingimage to read its id.
        buidingTypeAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@HouseTypeActivity, HouseTypeActivity::class.java)
            intent.putExtra("housetypeId", (buidingTypeAdapter.data[position] as HXBuildingimage).id)
            JumpActivity(intent)
        }

        //=========点击长图/============
        headView.findViewById<ViewPager>(R.id.detailImageBanner).adapter = bdViewPage
        headView.findViewById<ViewPager>(R.id.detailImageBanner)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The counter is 1-based: page 0 of 4 images shows "1/4".
            override fun onPageSelected(position: Int) {
                if (detailImages.size > 0) {
                    headView.findViewById<TextView>(R.id.tvImageNum).apply {
                        visibility = View.VISIBLE
                        text = String.format("%d/%d", position + 1, detailImages.size)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        //点击拨打
        findViewById<RelativeLayout>(R.id.call_phone_layout).setOnClickListener {
            // buidingInfo and Mobile are lateinit and set in showTypeDetails, so a tap before the
            // details arrive does nothing.
            if (!::buidingInfo.isInitialized || !::Mobile.isInitialized) return@setOnClickListener
            val date =  MDPhoneDateInfo()
            date.houseID = "" + buidingInfo.id  //标识来自哪个楼盘
            date.phonePosition = 5      //标识来自详情里的哪个位置
            date.agentMobile = Mobile    //经纪人手机号
            val json =  GsonUtils.toJson(date)
            AppCommonUtils.callPhone(this, Mobile, json)
        }

        //=========在线沟通IM/===============
        findViewById<TextView>(R.id.newPhonetv).setOnClickListener(
            View.OnClickListener { // 点击拨打
                // Same tracking record as the plain call button, plus the agent's e_Id.
                val date =  MDPhoneDateInfo()
                date.houseID = "" + buidingInfo.id  //标识来自哪个楼盘
                date.phonePosition = 5      //标识来自详情里的哪个位置
                date.agentMobile = Mobile    //经纪人手机号
                date.agentID = detailsInfo.data.agentInfo.e_Id    //经纪人ID
                val json =  GsonUtils.toJson(date)
                AppCommonUtils.callPhone(this, Mobile, json)
            }
        )
        findViewById<TextView>(R.id.newIMtv).setOnClickListener(
            View.OnClickListener { // IM发消息
                //寻找到经纪人，开启会话界面。
                if (::detailsInfo.isInitialized && detailsInfo.data != null && detailsInfo.data.agentInfo != null) {
                    // isAgent equal to 1 opens openChatWithAgent; any other value goes to
                    // openChatWithUser, with e_Id first and a trailing 3.
                    if (detailsInfo.data.agentInfo.isAgent == 1) {
                        AppCommonUtils.openChatWithAgent(this,
                            detailsInfo.data.agentInfo.e_Guid,
                            detailsInfo.data.agentInfo.e_Name,
                            detailsInfo.data.agentInfo.mobile,
                            detailsInfo.data.agentInfo.e_Id)
                    } else {
                        AppCommonUtils.openChatWithUser(this,
                            detailsInfo.data.agentInfo.e_Id,
                            detailsInfo.data.agentInfo.e_Guid,
                            detailsInfo.data.agentInfo.e_Name,
                            detailsInfo.data.agentInfo.mobile,
                            3)
                    }
                }
            }
        )

        //底部抽屉：
        val nhDetailsBottomSheetBehavior = BottomSheetBehavior.from(findViewById<RecyclerView>(R.id.rlNHDetails))
        // A peek height of the whole screen together with the expanded state makes the detail list
        // open at full height.
        nhDetailsBottomSheetBehavior.peekHeight = ScreenUtils.getScreenHeight()
        nhDetailsBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return headView
    }

    //点击关注
    override fun AttentionHouseActon(view: View) {
        // Set on every tap, so a login broadcast that arrives later can still finish the follow.
        pendingAttention = true
        attentionPresenter.setDetailListener(this)
        attentionPresenter.setType("6")
        attentionPresenter.setHouseId(houseTypeId.toString())
        // When logged in, tipsShown picks the request: an already followed plan sends a cancel,
        // otherwise a collect; when logged out, login starts and the receiver sends the collect
        // after the success broadcast.
        if (AppCommonUtils.isLoggedIn()) {
            if (tipsShown) {
                attentionPresenter.sendCancelCollect()
            } else {
                attentionPresenter.sendCollect()
            }
        } else {
            loginManager.startLogin()
        }
    }

    //=========获取IM信息/
    fun updateImHouseInfo() {
        // Copies the building's fields into imHouseInfo and serializes it into the shared
        // HouseInfoJson; does nothing before showTypeDetails has set buidingInfo.
        if (::buidingInfo.isInitialized && buidingInfo != null) {
            imHouseInfo!!.houseid = buidingInfo.id.toString()
            imHouseInfo!!.housetype = 4
            imHouseInfo!!.housepurpose = buidingInfo.project_Type
            imHouseInfo!!.buildingname = buidingInfo.name
            imHouseInfo!!.imgurl = buidingInfo.cover_Photo
            imHouseInfo!!.layout = ""
            // The text "价格待定" (price to be decided) is kept as it is; any other price gets its
            // unit appended, e.g. "300" and "万" give "300万".
            val totalPrice = if (buidingInfo.totalPrice.equals("价格待定")) buidingInfo.totalPrice
            else buidingInfo.totalPrice + buidingInfo.totalPriceUnit
            imHouseInfo!!.price = totalPrice
            // The area range gets a "建面" prefix, e.g. "80-120" becomes "建面80-120".
            imHouseInfo!!.square = "建面" + buidingInfo.areaRange
            imHouseInfo!!.syscode = ""
            imHouseInfo!!.orientation = ""
            imHouseInfo!!.decorateType = buidingInfo.project_TypeName
            imHouseInfo!!.renovation = buidingInfo.project_TypeName
            imHouseInfo!!.areaname = buidingInfo.areaName
            imHouseInfo!!.shangquanname = buidingInfo.shangQuanName
            imHouseInfo!!.setManual(false)
            imHouseInfo!!.avgprice = buidingInfo.buildingAvgPrice
            imHouseInfo!!.cityid = buidingInfo.city_ID
            imHouseInfo!!.housepurposeName = buidingInfo.project_TypeName
            BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseInfo)
        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        // Reads the page the previewer reports under "pageIndex" and falls back to the current
        // page when it is absent, so the banner returns showing the image last viewed.
        val pageIndex = data.getIntExtra("pageIndex", headView.findViewById<ViewPager>(R.id.detailImageBanner).currentItem)
        headView.findViewById<ViewPager>(R.id.detailImageBanner).currentItem = pageIndex
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        if (loginBroadcastReceiver != null) {
            unregisterReceiver(loginBroadcastReceiver)
        }
        // Empties the shared IM house JSON when this screen is destroyed.
        BaseAndroidUntils.HouseInfoJson = ""
        super.onDestroy()
    }

    //=========加载失败  重新加载/
    override fun onNetError() {
        super.onNetError()
        // Repeats the same details request after a network error.
        nhHouseTypePresenter.loadDetails(tipDialog)
    }

    override fun onResume() {
        super.onResume()
        // IM房源信息传递
        if (imHouseInfo != null && !StringUtils.equals(imHouseInfo.houseid, "0")) {
            BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseInfo)
        }
        // Closes the login manager's loading dialog if it is still showing when the screen comes
        // back.
        if (loginManager.loadingDialog != null && loginManager.loadingDialog.isShowing) {
            loginManager.loadingDialog.dismiss()
        }
    }

    //加载户型的信息
    @SuppressLint("SetTextI18n")
    override fun showTypeDetails(info: NHTypeDetailsInfo) {
        // A response without data returns early, leaving detailsInfo, buidingInfo and Mobile
        // unset, so the guarded click handlers keep doing nothing.
        if (info.data == null) {
            return
        }
        detailsInfo = info
        var nhTypeInfo: HouseTypeInfo = info.data.houseTypeInfo
        buidingInfo = info.data.buildingInfo

        // Runs after buidingInfo is assigned, because updateImHouseInfo skips its work until that
        // field is initialized.
        updateImHouseInfo()

        //户型名：
        headView.findViewById<TextView>(R.id.tvNHName).text = nhTypeInfo.huxingType
        //均价：
        headView.findViewById<TextView>(R.id.tvAgvPrice).text = nhTypeInfo.avgPrice
        //面积：
        headView.findViewById<TextView>(R.id.tvArea).text = nhTypeInfo.area
        //朝向：
        headView.findViewById<TextView>(R.id.tvOrientation).text = nhTypeInfo.orientationName

        Mobile = info.data.mobile

        // 底部分享组件：
        val fenxiangUrl = info.data.fenxiangUrl
        findViewById<TextView>(R.id.titelNameTV).text = info.data.buildingInfo.name
        findViewById<TextView>(R.id.titlePriceTV).text = fenxiangUrl.totalPriceStr
        // Share type 6 matches detailsType; the title joins building name, floor plan type and
        // total price, separated by spaces.
        bindShareOptions(buidingInfo.city_ID,
            6,
            houseTypeId,
            buidingInfo.name + " " + nhTypeInfo.huxingType + "  " + fenxiangUrl.totalPriceStr,
            fenxiangUrl.address,
            fenxiangUrl.houseTypeImg,
            fenxiangUrl.houseTypeUrl,
            info.data.mobile)

        //  户型：
        headView.findViewById<TextView>(R.id.tvHouseMold).text = nhTypeInfo.huXingTypeName

        //  物业费：
        if (info.data.buildingInfo.propertyFee.isNotEmpty()) {
            headView.findViewById<TextView>(R.id.tvEstate).text =
                info.data.buildingInfo.propertyFee
        } else {
            headView.findViewById<TextView>(R.id.tvEstate).text =
                "--"
        }
        headView.findViewById<TextView>(R.id.tvHouseName).text = buidingInfo.name
        // Area and business district, with "/建面" and the area range added only when the range is
        // non-empty: "A B/建面80-120", otherwise just "A B".
        headView.findViewById<TextView>(R.id.tvHouseAddress).text =
            buidingInfo.areaName + " " + buidingInfo.shangQuanName + if (buidingInfo.areaRange.isEmpty()) "" else "/建面" + buidingInfo.areaRange
        headView.findViewById<TextView>(R.id.tv_total_price).text = buidingInfo.buildingAvgPrice
        if (StringUtils.isEmpty(buidingInfo.project_TypeName)) {
            headView.findViewById<TextView>(R.id.nhTypeTV).visibility = View.GONE
        } else {
            headView.findViewById<TextView>(R.id.nhTypeTV).visibility = View.VISIBLE
        }
        headView.findViewById<TextView>(R.id.nhTypeTV).text =
            buidingInfo.project_TypeName
        val houseImage = buidingInfo.cover_Photo
        AppCommonUtils.loadImageWithPlaceholder(this,
            R.mipmap.default_image_none,
            houseImage,
            headView.findViewById<RoundImageView>(R.id.ivNHImage))

        if (buidingInfo.IsTvHouse) {
            findViewById<ImageView>(R.id.videoIV).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.videoIV).visibility = View.GONE
        }

        // 设置户型
        buidingTypeAdapter.setNewData(info.data.sameBuildingTypeList)
        // tipsShown holds the follow state that AttentionHouseActon reads; only the followed icons
        // are set here, and the unfollowed ones come from onCancelCollectSuccess.
        tipsShown = info.data.isFollow      //是否已关注
        if (tipsShown) {
            (findViewById<ImageView>(R.id.iv_attention)).setImageResource(R.mipmap.has_attention)
            (findViewById<ImageView>(R.id.iv_attention_bottom)).setImageResource(2131558459)
        }

        // 您可能感兴趣的新房
        run {
            // Each recommended building is appended to detailsAdapter in order.
            for (i in info.data.remBuildingList.indices) {
                detailsAdapter.addData(info.data.remBuildingList[i])
            }
        }

        var qmuiHeadView = headView.findViewById<QMUIRadiusImageView>(R.id.qmuiHeadView)
        // Tapping the ad opens its link in ShareWebDetailsActivity and reports the ad id through
        // DataRequests.requestDetail.
        qmuiHeadView.setOnClickListener {
            //点击广告链接：
            val intent = Intent(this, ShareWebDetailsActivity::class.java)
            intent.putExtra("url", info.data.huxingAd.activityLink)
            intent.putExtra("name", info.data.huxingAd.activityName)
            intent.putExtra("content", info.data.huxingAd.contents)
            intent.putExtra("image", info.data.huxingAd.activityImg)
            JumpActivity(intent)
            DataRequests.requestDetail(info.data.huxingAd.id)
        }
        // 特色标签：
        if (!info.data.buildingInfo.featuresNameAndColor.isEmpty()) {
            headView.findViewById<MaxHeightLayout>(R.id.flowlayout_layout).visibility = View.VISIBLE
            headView.findViewById<TagFlowLayout>(R.id.idFlowlayout)
                .adapter = object : TagAdapter<FeaturesNameAndColor>(info.data.buildingInfo.featuresNameAndColor) {
                // Each tag is a ColorTextView with the name, text colour and background colour
                // given by the response.
                override fun getView(parent: FlowLayout, position: Int, markNameAndColorBean: FeaturesNameAndColor): View {
                    val tv = LayoutInflater.from(this@HouseTypeActivity).inflate(
                        R.layout.item_tab_textview,
                        parent, false) as ColorTextView
                    tv.setCtvTitleText(markNameAndColorBean.name)
                    tv.setCtvTitleTextColor(markNameAndColorBean.color)
                    tv.setCtvBackgroundColor(markNameAndColorBean.bgColor)
                    return tv
                }
            }
        } else {
            headView.findViewById<MaxHeightLayout>(R.id.flowlayout_layout).visibility = View.GONE
        }

        // 设置长图
        bindHouseTypeImages(info.data.houseTypeImgList)
        // The section is hidden only when the ad has neither image nor link and there are no
        // same-building plans; the ad image loads only when both image and link are present.
        if (info.data.huxingAd.activityImg.isEmpty() && info.data.huxingAd.activityLink.isEmpty() && info.data.sameBuildingTypeCount <= 0) {
            headView.findViewById<ConstraintLayout>(R.id.clForHouse).visibility = View.GONE
        } else {
            headView.findViewById<ConstraintLayout>(R.id.clForHouse).visibility = View.VISIBLE

            // 设置同楼盘户型
            if (info.data.sameBuildingTypeCount > 0) {
                headView.findViewById<RelativeLayout>(R.id.relNHHTLayout).visibility = View.VISIBLE
            }

            // 设置广告图
            if (info.data.huxingAd.activityImg.isNotEmpty() && info.data.huxingAd.activityLink.isNotEmpty()) {
                headView.findViewById<LinearLayout>(R.id.BannerImage).visibility = View.VISIBLE
                val img = info.data.huxingAd.activityImg
                AppCommonUtils.loadImageWithPlaceholder(this,
                    R.mipmap.ph,
                    img,
                    headView.findViewById<QMUIRadiusImageView>(R.id.qmuiHeadView))
            }
        }
        // The count label is set even when the section is hidden, e.g. "同楼盘户型 (0)".
        headView.findViewById<TextView>(R.id.tvNHTypeNum)
            .text = "同楼盘户型 (" + info.data.sameBuildingTypeCount + ")"

        //=========已售卖/在售/ 等标签/
        bindSellingStatus(info)

        //点击进入楼盘详情
        headView.findViewById<ConstraintLayout>(R.id.content_layout).setOnClickListener {
            val intent = Intent(this, NewHouseDetailsActivity::class.java)
            intent.putExtra("houseId", buidingInfo.id)
            JumpActivity(intent)
        }

        //=========下架提示/
        if (info.data.buildingInfo.violationType == 1) showExitDialog("该楼盘已下架！")
        else if (info.data.houseTypeInfo.is_del == 1) showExitDialog("该户型已下架！")

        // 点击拨打
        if (info.data.agentInfo != null && info.data.agentInfo.e_Guid.length > 0) {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.GONE
            findViewById<TextView>(R.id.tvPhoneCall).text = "拨打电话"
            findViewById<TextView>(R.id.agentNameTv).text = info.data.agentInfo.e_Name

            // The IM button shows only when isNewHouseIM is 1.
            if (info.data.isNewHouseIM == 1) {
                findViewById<TextView>(R.id.newIMtv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.newIMtv).visibility = View.GONE
            }
            // 经纪人置业顾问咨询量
            findViewById<TextView>(R.id.lookNumTV).text = info.data.agentInfo.serviceTimesMark

            //头像：
            AppCommonUtils.loadImageWithPlaceholder(this,
                R.mipmap.default_image,
                info.data.agentInfo.e_HeadImg,
                findViewById<RoundImageView>(R.id.agentIv))

            findViewById<RoundImageView>(R.id.agentIv).setOnClickListener {
                val intent = Intent(this, AgentDetailsActivity::class.java)
                // An isAgent value other than 1 opens the new-house agent page and 1 opens the
                // general agent page; both pass e_Id as AgentID.
                if (info.data.agentInfo.isAgent != 1) {
                    intent.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=" + info.data.agentInfo.e_Id)
                    intent.putExtra("AgentID", info.data.agentInfo.e_Id)
                } else {
                    intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + info.data.agentInfo.e_Id)
                    intent.putExtra("AgentID", info.data.agentInfo.e_Id)
                }
                JumpActivity(intent)
            }
        } else {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.VISIBLE
            if (info.data.mobileMark.isNotEmpty()) {
                findViewById<TextView>(R.id.tvPhoneCall).text =
                    "拨打" + info.data.mobileMark
            } else {
                findViewById<TextView>(R.id.tvPhoneCall).text =
                    "拨打电话"
            }
        }
    }

    /**
     * Marks the plan as followed, switches both attention icons and notifies MyConcernActivity if
     * it is in the stack.
     */
    override fun onCollectSuccess(apiResult: BaseApiResult<Any>) {
        //=========关注成功/
        tipsShown = true
        (findViewById<ImageView>(R.id.iv_attention)).setImageResource(R.mipmap.has_attention)
        (findViewById<ImageView>(R.id.iv_attention_bottom)).setImageResource(2131558459)

        notifyNewHouseUpdated()        //发射一个更新广播
    }

    /**
     * Clears the follow state and restores both unfollowed icons before notifying.
     */
    override fun onCancelCollectSuccess(apiResult: BaseApiResult<Any>) {
        //=========取消关注/
        tipsShown = false
        (findViewById<ImageView>(R.id.iv_attention)).setImageResource(2131558431)
        (findViewById<ImageView>(R.id.iv_attention_bottom)).setImageResource(2131558458)

        notifyNewHouseUpdated()        //发射一个更新广播
    }

    /**
     * Type code 6, the same value used as the follow type and as the share type.
     */
    override val detailsType: Int get() {
        return 6
    }

    /**
     * Shows the selling-status tag with the colours from the response when its name is non-empty,
     * and hides it otherwise.
     */
    private fun bindSellingStatus(info: NHTypeDetailsInfo) {
        if (info.data.houseTypeInfo.sellingStatusName.name.isNotEmpty()) {
            var tfNHTag = headView.findViewById<ColorTextView>(R.id.tfNHTag)
            with(tfNHTag) {
                visibility = View.VISIBLE
                setCtvTitleText(info.data.houseTypeInfo.sellingStatusName.name)
                setCtvTitleTextColor(info.data.houseTypeInfo.sellingStatusName.color)
                setCtvBackgroundColor(info.data.houseTypeInfo.sellingStatusName.bgColor)
            }
        } else {
            var tfNHTag = headView.findViewById<ColorTextView>(R.id.tfNHTag)
            with(tfNHTag) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Wraps each URL in a DetailsImageBean appended to detailImages, shows the "1/n" counter when
     * there is at least one image, and gives the views from buildImageViews to the banner pager.
     */
    private fun bindHouseTypeImages(list: List<String>) {
        for (i in list.indices) {
            val detailsImageBean = DetailsImageBean()
            detailsImageBean.imageUrl = list[i]
            detailImages.add(detailsImageBean)
        }
        if (detailImages.size > 0) {
            headView.findViewById<RoundImageView>(R.id.iv_banner).alpha = 1f
            headView.findViewById<TextView>(R.id.tvImageNum).apply {
                visibility = View.VISIBLE
                text = String.format("%d/%d", 1, detailImages.size)
            }
        } else {
            headView.findViewById<RoundImageView>(R.id.iv_banner).alpha = 0f
        }
        if (detailImages.size > 0) {
            headView.findViewById<RoundImageView>(R.id.iv_banner).alpha = 0f
        }
        bdViewPage.setViews(buildImageViews(detailImages))
    }

    //长图的点击跳转
    override fun onPosition(position: Int) {
        // Opens PreviewImageActivity at the tapped index with the full image list, using the
        // current page's iv_banner as the shared element named "PhotoView"; the activity starts
        // only on Lollipop or later.
        val intent = Intent()
        intent.setClass(this@HouseTypeActivity, PreviewImageActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("imageBeans", detailImages)
        val viewbanner = bdViewPage.getCurrentView().findViewById<RoundImageView>(R.id.iv_banner)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(this@HouseTypeActivity,
                    viewbanner,
                    "PhotoView"
                ).toBundle()
            )
        }
    }
}
