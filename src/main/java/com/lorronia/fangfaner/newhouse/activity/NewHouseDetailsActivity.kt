/*
 * Shows the detail page for one new-house development. createHeaderView builds the header, the
 * bottom sheet and every dialog; initVariables asks NewHouseDetailsPresenter for the details;
 * onDetailsLoaded fills the banner, prices, agents, activities and dynamics when they arrive. User
 * actions (follow, opening notice, coupon, verification codes) go out through presenters and come
 * back through the NewHouseDetailsCallBack and OfferReservationCallBack methods implemented here.
 * nhDetails stays unassigned until a response with data arrives, so handlers that can fire earlier
 * test isInitialized first. One VerificationCountDownTimer is shared by the notice and coupon
 * dialogs, and a Handler-driven runnable counts down the coupon activity's remaining time.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.R.dimen
import com.drarodor.androidbaselibrary.base.BaseApiResult
import com.drarodor.androidbaselibrary.base.BaseApplication
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.TXPlayVideoActivity
import com.lorronia.fangfaner.activity.VRWebViewActivity
import com.lorronia.fangfaner.activity.WebViewActivity
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.activity.detail.GroupBuyingActivity
import com.lorronia.fangfaner.activity.detail.PreviewImageActivity
import com.lorronia.fangfaner.activity.list.MyConcernActivity
import com.lorronia.fangfaner.activity.map.HouseLocationMapActivity
import com.lorronia.fangfaner.adapter.FeatureTagAdapter
import com.lorronia.fangfaner.adapter2.CollectImageTypeAdapter
import com.lorronia.fangfaner.adapter2.PeripheryIconAdapter
import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.lorronia.fangfaner.entity.ApiSendMsgBean
import com.lorronia.fangfaner.entity.ClickHistorySPBean
import com.lorronia.fangfaner.entity.DetailsImageBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean
import com.lorronia.fangfaner.entity.ImgTypesBean
import com.lorronia.fangfaner.entity.InsertOpeningCallBackBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.entity.OfferReservationRequestBean
import com.lorronia.fangfaner.entity.PeripheryIconBean
import com.lorronia.fangfaner.entity.PublicCallBackBean
import com.lorronia.fangfaner.adapter5.AgentListAdapter
import com.lorronia.fangfaner.adapter5.DynamicPreviewAdapter
import com.lorronia.fangfaner.adapter5.HouseImageAdapter
import com.lorronia.fangfaner.consult.BuildBookingPresenter
import com.lorronia.fangfaner.consult.EditMobilePresenter
import com.lorronia.fangfaner.consult.InsertOpeningPresenter
import com.lorronia.fangfaner.consult.NewHouseDetailsPresenter
import com.lorronia.fangfaner.consult.OfferReservationPresenter
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack
import com.lorronia.fangfaner.callback2.OfferReservationCallBack
import com.lorronia.fangfaner.newhouse.entity.Buildingimage
import com.lorronia.fangfaner.newhouse.entity.HXBuildingimage
import com.lorronia.fangfaner.newhouse.entity.ImgUrl
import com.lorronia.fangfaner.newhouse.entity.InsertOpeningRequestBean
import com.lorronia.fangfaner.newhouse.entity.NHDetailsBean
import com.lorronia.fangfaner.presenter.HouseActionRequest
import com.lorronia.fangfaner.presenter.SendCodePresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests
import com.lorronia.fangfaner.utils.FastLoginPresenter
import com.lorronia.fangfaner.utils.SpanText
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * Acts as the click listener for the header and bottom-bar buttons registered in createHeaderView,
 * and as the callback for both presenter interfaces. Most fields below are written by those
 * callbacks and read by the click handlers.
 */
class NewHouseDetailsActivity : BaseNewHouseDetails(), View.OnClickListener, NewHouseDetailsCallBack, OfferReservationCallBack {
    /**
     * Reused for every opening-notice request. onOpeningInserted reads its editMobile afterwards
     * to tell the logged-in path (empty) from the dialog path (the typed number).
     */
    private val insertOpeningRequest: InsertOpeningRequestBean
    private val insertOpeningPresenter: InsertOpeningPresenter
    private lateinit var loginManager: FastLoginPresenter
    private var openNoticeDialog: CommonDialog? = null
    /**
     * Copied from the fixed activity's isGetfixedActivities in onDetailsLoaded. When it is true,
     * the coupon button shows the received icon and stops taking clicks.
     */
    private var fixedActivityReceived = false
    private var noticeSuccessDialog: CommonDialog? = null
    private var discountSuccessDialog: CommonDialog? = null
    private var openNoticeLayout: ConstraintLayout? = null
    private lateinit var loginReceiver: BroadcastReceiver
    /**
     * Set by the head follow button. It is cleared by AttentionHouseActon, or by onCollectSuccess
     * once that method has handled it. While it is set, a successful follow opens openNoticeDialog
     * instead of showing a toast.
     */
    private var openNoticePending = false
    /**
     * Set by the top follow icon in AttentionHouseActon. Together with openNoticePending, it tells
     * loginReceiver to send the follow request again after a login.
     */
    private var attentionInProgress = false
    private var discountLayout: View? = null
    /**
     * Created in initDiscountDialog. bindDiscountLayout, onReservationResult and the timer all use
     * it, so they depend on createHeaderView having run first.
     */
    private lateinit var discountDialog: CommonDialog
    private lateinit var offerPresenter: OfferReservationPresenter
    private lateinit var offerRequest: OfferReservationRequestBean
    /**
     * Becomes true only after onDetailsLoaded has assigned nhDetails. This lets onResume read
     * nhDetails.data without touching an unassigned lateinit.
     */
    private var dataLoaded = false
    private val houseDetailPresenter: NewHouseDetailsPresenter
    /**
     * Starts empty and takes the building name from the loaded details. An opening-notice request
     * sent before loading therefore carries an empty building name.
     */
    private var buildingName: String
    /**
     * Assigned only when a response has non-null data. Code outside onDetailsLoaded either checks
     * isInitialized or runs from views that are bound only after loading.
     */
    lateinit var nhDetails: NHDetailsBean
    /**
     * Created in the init block. It schedules countdownRunnable once per second, and the runnable
     * is removed again by mainHandler, updateCountdownViews or onDestroy.
     */
    lateinit var countdownHandler: Handler
    lateinit var headView: View
    private lateinit var verificationCodeEt: EditText
    lateinit var buidingTypeAdapter: HouseImageAdapter
    private val attentionPresenter: HouseActionRequest
    private var flowTagAdapter: FeatureTagAdapter? = null
    /**
     * Filled by fillImHouseInfo. Its JSON is written to BaseAndroidUntils.HouseInfoJson there, and
     * written again in onResume.
     */
    private val imHouseBean: IMHouseBean
    private lateinit var noticeDialog: CommonDialog
    private lateinit var phoneEt: EditText
    private lateinit var verificationCodeTv: TextView
    /**
     * A 60-second verification-code wait with 1-second ticks, shared by the notice and coupon
     * dialogs. onMsgSent or onDiscountMsgSent starts it. Dismissing either dialog, or destroying
     * the activity, cancels it.
     */
    private val countDownTimer: VerificationCountDownTimer
    /**
     * Flat list of every banner page, in group order, filled by loadBannerImages. Pager positions,
     * type-tab jumps and onPosition all index into this list.
     */
    val imageBeans = ArrayList<DetailsImageBean>()
    /**
     * One entry per image group, holding the type name, count and type. It is passed to the
     * preview screen together with imageBeans.
     */
    private val houseImgBeans: MutableList<HouseDetailsResponseBean.DataBean.HouseImgBean> = ArrayList()
    private lateinit var imgTypesAdapter: CollectImageTypeAdapter
    /**
     * Page index of the first image that is neither VR nor video, or -1 until loadBannerImages
     * finds one. The photo counter subtracts it so that this page counts as 1.
     */
    private var currentPosition = -1
    /**
     * The number typed in the coupon dialog when a code was requested. After a logged-in
     * reservation it is replaced by the saved login number. onReservationResult sends it with
     * BuildBookingPresenter.
     */
    private var phoneNumber: String
    /**
     * vrCount and videoCount hold the sizes of the VR and video groups. They are subtracted from
     * imageBeans.size so that the counter's total counts photos only.
     */
    private var vrCount = 0
    private var videoCount = 0
    /**
     * Remaining time of the fixed activity, seeded from timeInterval. countdownRunnable lowers it
     * by one per second, and updateCountdownViews splits it as a count of seconds.
     */
    private var countdownMillis: Long = 0

    /**
     * Builds the prompt shown after following from the head button. It asks the user to turn on
     * app notifications when they are off, and links to this app's system settings page.
     */
    private fun initOpenNoticeDialog() {
        openNoticeLayout = LayoutInflater.from(this).inflate(R.layout.dialog_open_notice_layout, null) as ConstraintLayout?
        val width = resources.getDimension(dimen.x580).toInt()
        val height = resources.getDimension(dimen.y561).toInt()
        openNoticeDialog = CommonDialog.getDialog(this, R.style.DialogTheme, openNoticeLayout, width, height, Gravity.CENTER, true)
        val attentionCloseIv = openNoticeLayout?.findViewById<ImageView>(R.id.attentionCloseIv)
        attentionCloseIv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (openNoticeDialog != null) {
                    openNoticeDialog!!.dismiss()
                }
            }
        })
        val iknowTv = openNoticeLayout?.findViewById<TextView>(R.id.iknowTv)
        iknowTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (openNoticeDialog != null) {
                    openNoticeDialog!!.dismiss()
                }
            }
        })
        // On API 19 and above, the enable-notifications line is shown only while notifications are
        // disabled; on older releases it keeps the layout default. onCollectSuccess repeats this
        // check before each show, because the setting can change after the dialog is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!AppCommonUtils.isNotificationEnabled(this)) {
                val openNoticeTv = openNoticeLayout?.findViewById<TextView>(R.id.openNoticeTv)
                openNoticeTv?.visibility = View.VISIBLE
            } else {
                val openNoticeTv = openNoticeLayout?.findViewById<TextView>(R.id.openNoticeTv)
                openNoticeTv?.visibility = View.GONE
            }
        }
        val openNoticeTv = openNoticeLayout?.findViewById<TextView>(R.id.openNoticeTv)
        // The text is HTML so the trailing call to action is drawn in its own colour. The whole
        // TextView is the click target.
        openNoticeTv?.text = Html.fromHtml("检测到您未开启APP通知，<font color='#507DAF'>立即开启</font>")
        val openNoticeTv2 = openNoticeLayout?.findViewById<TextView>(R.id.openNoticeTv)
        openNoticeTv2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (openNoticeDialog != null) {
                    openNoticeDialog!!.dismiss()
                }
                // NEW_TASK is added so the settings screen opens as its own task.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Every release from API 9 up takes the first branch and opens the system
                // application-details screen for this package by action and URI. The second branch
                // applies only to API 8 and below, where that screen is reached by class name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", BaseApplication.getInstance().packageName, null)
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.action = Intent.ACTION_VIEW
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails")
                    intent.putExtra("com.android.settings.ApplicationPkgName", BaseApplication.getInstance().packageName)
                }
                startActivity(intent)
            }
        })
    }

    /**
     * Builds the coupon dialog for logged-out users: a phone field, a code field with a send-code
     * button, and a confirm button that sends the reservation. Its dismiss listener clears phoneEt
     * and verificationCodeEt, which initNoticeDialog assigns, so this must run after that method.
     */
    private fun initDiscountDialog() {
        discountLayout = LayoutInflater.from(this).inflate(R.layout.dialog_discount_layout, null)
        val width = resources.getDimension(dimen.x580).toInt()
        val height = resources.getDimension(dimen.y680).toInt()
        discountDialog = CommonDialog.getDialog(this, R.style.DialogThemeInput, discountLayout, width, height, Gravity.CENTER, true)
        val closeIv = discountLayout!!.findViewById<ImageView>(R.id.closeIv)
        closeIv.setOnClickListener { discountDialog.dismiss() }
        val tipsTv = discountLayout!!.findViewById<TextView>(R.id.tipsTv)
        tipsTv.text = Html.fromHtml("<font color='#FA573A'>*</font>每个手机用户只能领取一次")
        this.discountLayout!!.findViewById<TextView>(R.id.verificationTv).setOnClickListener { }
        // The trimmed number is kept in phoneNumber so onReservationResult can later pass it to
        // BuildBookingPresenter. The activity is the listener, so the outcome arrives in
        // onDiscountMsgSent or onMsgError.
        this.discountLayout!!.findViewById<TextView>(R.id.verificationTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val phoneEt = discountLayout!!.findViewById<EditText>(R.id.phoneEt)
                phoneNumber = phoneEt.text.toString().trim()
                // isMobileSimple also rejects an empty field. The else branch then separates the
                // empty case from a malformed number to choose the message.
                if (RegexUtils.isMobileSimple(phoneNumber)) {
                    val sendCodePresenter = SendCodePresenter(phoneNumber, 4.toString())
                    sendCodePresenter.setContext(this@NewHouseDetailsActivity)
                    sendCodePresenter.setListener(this@NewHouseDetailsActivity)
                    sendCodePresenter.getHttpData(tipDialog)
                } else {
                    if (StringUtils.isEmpty(phoneNumber)) AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "请填写手机号码") else AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "手机号码格式不正确")
                }
            }
        })
        discountLayout!!.findViewById<TextView>(R.id.confirmTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog opens only from the coupon button bound in bindDiscountLayout, which
                // runs after nhDetails is assigned. This guard handles data or fixedActivities
                // being null: it closes the dialog and asks the user to retry later.
                if (nhDetails.data == null || nhDetails.data.fixedActivities == null) {
                    discountDialog.dismiss()
                    AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "请稍后再试")
                } else {
                    val phoneEt = discountDialog.findViewById<EditText>(R.id.phoneEt)
                    val phone = phoneEt.text.toString().trim()
                    if (StringUtils.isEmpty(phone)) {
                        AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "手机号码不能为空")
                    } else {
                        val verificationCodeEt = discountDialog.findViewById<EditText>(R.id.verificationCodeEt)
                        val code = verificationCodeEt.text.toString().trim()
                        if (StringUtils.isEmpty(code)) {
                            AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "验证码为空")
                        } else {
                            // The request combines building and activity fields from the details
                            // with the two typed inputs. The result comes back in
                            // onReservationResult.
                            offerRequest.buildingCode = nhDetails.data.id
                            offerRequest.buildingName = nhDetails.data.name
                            offerRequest.cityID = nhDetails.data.cityID
                            offerRequest.enumNewHouseGetCusType = 1
                            offerRequest.fixedActivitiesId = nhDetails.data.fixedActivities.id
                            offerRequest.msgCode = discountDialog.findViewById<EditText>(R.id.verificationCodeEt).text.toString().trim()
                            offerRequest.sourceEntry = nhDetails.data.fixedActivities.position
                            offerRequest.editMobile = discountDialog.findViewById<EditText>(R.id.phoneEt).text.toString().trim()
                            offerPresenter.offerReservationRequest = offerRequest
                            offerPresenter.offerReservationCallBack = this@NewHouseDetailsActivity
                            offerPresenter.getHttpData(tipDialog)
                        }
                    }
                }
            }
        })
        // Clears the inputs of both this dialog and the notice dialog, and cancels the shared
        // timer, so the next dialog opens with empty fields. The code button's label and
        // clickability are reset separately, just before a dialog is shown.
        discountDialog.setOnDismissListener {
            phoneEt.setText("")
            verificationCodeEt.setText("")
            discountLayout!!.findViewById<EditText>(R.id.phoneEt).setText("")
            discountLayout!!.findViewById<EditText>(R.id.verificationCodeEt).setText("")
            countDownTimer.cancel()
        }
    }

    /**
     * Builds the dialog shown after a successful reservation. Its close icon only dismisses it;
     * the second button dismisses it and opens GroupBuyingActivity.
     */
    private fun initDiscountSuccessDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_discount_success_layout, null)
        val width = resources.getDimension(dimen.x540).toInt()
        val height = resources.getDimension(dimen.y885).toInt()
        discountSuccessDialog = CommonDialog.getDialog(this, R.style.DialogTheme, view, width, height, Gravity.CENTER, true)
        val closeSecIv = view.findViewById<ImageView>(R.id.closeSecIv)
        closeSecIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (discountSuccessDialog != null) {
                    discountSuccessDialog!!.dismiss()
                }
            }
        })
        val addWeChatTv = view.findViewById<TextView>(R.id.addWeChatTv)
        addWeChatTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (discountSuccessDialog != null) {
                    discountSuccessDialog!!.dismiss()
                }
                JumpActivity(GroupBuyingActivity::class.java)
            }
        })
    }

    /**
     * Builds the confirmation shown when a logged-in user's opening-notice request succeeds, as
     * decided in onOpeningInserted.
     */
    private fun initNoticeSuccessDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_notice_success_layout, null) as ConstraintLayout
        val width = resources.getDimension(dimen.x580).toInt()
        val height = resources.getDimension(dimen.y680).toInt()
        noticeSuccessDialog = CommonDialog.getDialog(this, R.style.DialogTheme, view, width, height, Gravity.CENTER, false)
        val noticeSuccessCloseIv = view.findViewById<ImageView>(R.id.noticeSuccessCloseIv)
        noticeSuccessCloseIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (noticeSuccessDialog != null) {
                    noticeSuccessDialog!!.dismiss()
                }
            }
        })
        // The saved number is read once, when the dialog is built. A number saved later is not
        // shown until the activity is created again.
        val phoneNum = SPUtils.getInstance().getString("phoneNum")
        if (phoneNum.length > 0) {
            val phoneTv = view.findViewById<TextView>(R.id.phoneTv)
            // Replaces characters 3 to 8 with six asterisks; for example, 13812345678 becomes
            // 138******78. substring(3, 9) expects at least nine characters, and replace swaps
            // every occurrence of that six-character run.
            phoneTv.text = phoneNum.replace(phoneNum.substring(3, 9), "******", false)
        }
        val noticeSuccessConfirmTv = view.findViewById<TextView>(R.id.noticeSuccessConfirmTv)
        noticeSuccessConfirmTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (noticeSuccessDialog != null) {
                    noticeSuccessDialog!!.dismiss()
                }
            }
        })
    }

    /**
     * Builds the opening-notice dialog for logged-out users. It assigns phoneEt,
     * verificationCodeEt and verificationCodeTv, which onClick, onMsgSent, onFeedbackAdded and the
     * timer use later.
     */
    private fun initNoticeDialog() {
        val layout = LayoutInflater.from(this).inflate(R.layout.dialog_notice_layout, null) as ConstraintLayout
        val width = resources.getDimension(dimen.x580).toInt()
        val height = resources.getDimension(dimen.y640).toInt()
        noticeDialog = CommonDialog.getDialog(this, R.style.DialogThemeInput, layout, width, height, Gravity.CENTER, false)
        phoneEt = layout.findViewById(R.id.phoneET)
        verificationCodeEt = layout.findViewById(R.id.verificationCodeET)
        verificationCodeTv = layout.findViewById(R.id.verificationCodeTv)
        val closeIv = layout.findViewById<ImageView>(R.id.closeIv)
        closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                noticeDialog.dismiss()
            }
        })
        val confirmTv = layout.findViewById<TextView>(R.id.confirmTv)
        // Checks the number format first and the code second, then sends an opening request with
        // the typed number and code. onOpeningInserted receives the result.
        confirmTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val phone = phoneEt.text.toString().trim()
                if (RegexUtils.isMobileSimple(phone)) {
                    val code = verificationCodeEt.text.toString().trim()
                    if (StringUtils.isEmpty(code)) {
                        AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "验证码为空")
                    } else {
                        // The houseId extra defaults to 0 when it is missing, and toInt keeps only
                        // the low 32 bits of the Long.
                        insertOpeningRequest.buildingCode = intent.getLongExtra("houseId", 0).toInt()
                        insertOpeningRequest.buildingName = buildingName
                        insertOpeningRequest.editMobile = phoneEt.text.toString().trim()
                        // If details have not loaded, or came without data, city 1 is sent. The
                        // logged-in branch in onClick uses the same fallback.
                        if (this@NewHouseDetailsActivity::nhDetails.isInitialized && nhDetails.data != null) {
                            insertOpeningRequest.cityID = nhDetails.data.cityID
                        } else {
                            insertOpeningRequest.cityID = 1
                        }
                        insertOpeningRequest.msgCode = verificationCodeEt.text.toString().trim()
                        insertOpeningPresenter.insertOpeningRequestBean = insertOpeningRequest
                        insertOpeningPresenter.newHouseDetailsCallBack = this@NewHouseDetailsActivity
                        insertOpeningPresenter.getHttpData(tipDialog)
                    }
                } else {
                    if (StringUtils.isEmpty(phone)) AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "请填写手机号码") else AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "手机号码格式不正确")
                }
            }
        })
        // Mirrors the coupon dialog's dismiss listener. It dereferences discountLayout, so
        // initDiscountDialog must run before this dialog can be dismissed; createHeaderView calls
        // both before either can be shown.
        noticeDialog.setOnDismissListener {
            phoneEt.setText("")
            verificationCodeEt.setText("")
            discountLayout!!.findViewById<EditText>(R.id.phoneEt).setText("")
            discountLayout!!.findViewById<EditText>(R.id.verificationCodeEt).setText("")
            countDownTimer.cancel()
        }
        val verificationCodeTv = layout.findViewById<TextView>(R.id.verificationCodeTv)
        // This code button goes through EditMobilePresenter with the house id and typed number,
        // not SendCodePresenter. The reply reaches this activity through the callback set on the
        // presenter.
        verificationCodeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val phone = phoneEt.text.toString().trim()
                if (RegexUtils.isMobileSimple(phone)) {
                    val editMobilePresenter = EditMobilePresenter()
                    editMobilePresenter.houseId = intent.getLongExtra("houseId", 0).toInt()
                    editMobilePresenter.editMobile = phone
                    editMobilePresenter.newHouseDetailsCallBack = this@NewHouseDetailsActivity
                    editMobilePresenter.getHttpData(tipDialog)
                } else {
                    if (StringUtils.isEmpty(phone)) AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "请填写手机号码") else AppCommonUtils.showToastOrDialog(this@NewHouseDetailsActivity, "手机号码格式不正确")
                }
            }
        })
    }

    /**
     * The "follow dynamics" button. It sets openNoticePending so that a follow result arriving in
     * onCollectSuccess opens the notification prompt instead of showing a toast. When logged out,
     * the request is sent later by loginReceiver after the login broadcast arrives.
     */
    private fun bindHeadClicks() {
        headView.findViewById<View>(R.id.attentionDynamicsRl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openNoticePending = true
                attentionInProgress = false
                if (attentionPresenter != null) {
                    if (AppCommonUtils.isLoggedIn()) {
                        // The id comes from the launch intent, not from nhDetails, so following
                        // works before the details have loaded.
                        val houseId = intent.getLongExtra("houseId", 0).toString()
                        attentionPresenter.setSourceListener(this@NewHouseDetailsActivity)
                        attentionPresenter.setType("5")
                        attentionPresenter.setHouseId(houseId)
                        attentionPresenter.sendCollect()
                    } else {
                        loginManager.startLogin()
                    }
                }
            }
        })
        // Opens the dynamics list with contact fields read from nhDetails.data, so it relies on
        // the details having loaded before this block is tapped.
        headView.findViewById<View>(R.id.dynamicConstraintLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent()
                intent.setClass(this@NewHouseDetailsActivity, NHDynamicsActivity::class.java)
                intent.putExtra("Mobile", nhDetails.data.mobile)
                intent.putExtra("MobileMark", nhDetails.data.mobileMark)
                // NHDynamicsActivity receives houseId as a String, while NewHouseTypeListActivity
                // in onClick receives the id as a Long.
                intent.putExtra("houseId", "" + getIntent().getLongExtra("houseId", 0))
                intent.putExtra("IsNewHouseIM", nhDetails.data.isNewHouseIM)
                // The agent is attached only when one exists; otherwise the receiving screen gets
                // no nhAgentInfo extra.
                if (nhDetails.data.agentInfo != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("nhAgentInfo", nhDetails.data.agentInfo)
                    intent.putExtras(bundle)
                }
                JumpActivity(intent)
            }
        })
    }

    /**
     * Sets up everything the page needs before any data arrives: the login receiver, adapters, the
     * banner pager listener, the dialogs and the bottom sheet. It returns headView to the base
     * class. loginManager, loginReceiver, headView and the dialog fields are first assigned here,
     * so other methods assume this has run.
     */
    public override fun createHeaderView(): View {
        val ivBannerBase = findViewById<RoundImageView>(R.id.ivBannerBase)
        ivBannerBase.visibility = View.VISIBLE
        val detailImageBannerBase = findViewById<ViewPager>(R.id.detailImageBannerBase)
        detailImageBannerBase.visibility = View.VISIBLE
        // Read once here; loginReceiver reuses this captured String when it sends the follow
        // request again.
        val houseId = intent.getLongExtra("houseId", 0).toString()
        DataRequests.requestInfo(houseId, "", 15)
        // Must exist before onResume runs, because onResume reads its loadingDialog.
        loginManager = FastLoginPresenter(this)
        val filter = IntentFilter()
        filter.addAction("com.zfw.jijia.loginok")
        // Replays the follow request once a login succeeds, but only if that login was started
        // from one of the two follow buttons. attentionInProgress is cleared here so a later login
        // does not replay the request a second time. openNoticePending is left set so that
        // onCollectSuccess can still open the notification prompt.
        loginReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (StringUtils.equals(intent.action, "com.zfw.jijia.loginok")) {
                    if ((attentionInProgress || openNoticePending) && attentionPresenter != null) {
                        attentionInProgress = false
                        attentionPresenter.setSourceListener(this@NewHouseDetailsActivity)
                        attentionPresenter.setType("5")
                        attentionPresenter.setHouseId(houseId)
                        attentionPresenter.sendCollect()
                    }
                }
            }
        }
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(loginReceiver, filter)

        // headView is inflated before bindHeadClicks and before any data binding, because nearly
        // every later lookup goes through it.
        headView = LayoutInflater.from(this).inflate(R.layout.head_nh_details, null)
        val tvNHName = headView.findViewById<TextView>(R.id.tvNHName)
        tvNHName.text = intent.getStringExtra("houseTitle")
        val houseImage = intent.getStringExtra("houseImage")
        // The caller's image is shown as a placeholder banner until loadBannerImages fades the
        // pager in.
        AppCommonUtils.loadImage(this, houseImage, findViewById<RoundImageView>(R.id.ivBannerBase))
        val tvNHAll = headView.findViewById<ConstraintLayout>(R.id.tvNHAll)
        tvNHAll.setOnClickListener(this)
        val ivNHOffer = headView.findViewById<LinearLayout>(R.id.ivNHOffer)
        ivNHOffer.setOnClickListener(this)
        val tvNHIntroduction = headView.findViewById<LinearLayout>(R.id.tvNHIntroduction)
        tvNHIntroduction.setOnClickListener(this)
        val imgFullHousing = headView.findViewById<LinearLayout>(R.id.imgFullHousing)
        imgFullHousing.setOnClickListener(this)
        val tvNHGroupBuy = headView.findViewById<ConstraintLayout>(R.id.tvNHGroupBuy)
        tvNHGroupBuy.setOnClickListener(this)
        val newIMtv = findViewById<TextView>(R.id.newIMtv)
        newIMtv.setOnClickListener(this)
        val newPhonetv = findViewById<TextView>(R.id.newPhonetv)
        newPhonetv.setOnClickListener(this)
        // Each of these views is dispatched by id in onClick, because the activity is the
        // listener.
        headView.findViewById<View>(R.id.moreAgentLayout).setOnClickListener(this)

        //图片分类
        val imgTypeRV = findViewById<RecyclerView>(R.id.imgTypeRV)
        imgTypeRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imgTypesAdapter = CollectImageTypeAdapter()
        imgTypeRV.adapter = imgTypesAdapter

        // 平均单价、总价、户型的字体
        val typeface = ResourcesCompat.getFont(this, R.font.font_din_medium)
        // Only the typeface is set here. onDetailsLoaded later applies the sized spans to these
        // three values.
        val tvAvgPrice: TextView = headView.findViewById(R.id.tvAvgPrice)
        tvAvgPrice.typeface = typeface
        val tvTotalPrice: TextView = headView.findViewById(R.id.tvTotalPrice)
        tvTotalPrice.typeface = typeface
        val tvHouseType: TextView = headView.findViewById(R.id.tvHouseType)
        tvHouseType.typeface = typeface

        // FlowTag
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // Row direction with wrapping lays the tags out left to right and starts a new line when
        // one fills. Nested scrolling is off so the tag list does not scroll on its own.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        val markRV: RecyclerView = headView.findViewById(R.id.markRV)
        markRV.layoutManager = flexboxLayoutManager
        val markRV2: RecyclerView = headView.findViewById(R.id.markRV)
        markRV2.isNestedScrollingEnabled = false
        flowTagAdapter = FeatureTagAdapter()
        val markRV3: RecyclerView = headView.findViewById(R.id.markRV)
        markRV3.adapter = flowTagAdapter
        buidingTypeAdapter = HouseImageAdapter()
        val rlNHHouseType: RecyclerView = headView.findViewById(R.id.rlNHHouseType)
        rlNHHouseType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val rlNHHouseType2: RecyclerView = headView.findViewById(R.id.rlNHHouseType)
        rlNHHouseType2.adapter = buidingTypeAdapter
        // Each unit-type card opens HouseTypeActivity with that item's id. The items are the
        // hxBuildingimage list set in onDetailsLoaded.
        buidingTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@NewHouseDetailsActivity, HouseTypeActivity::class.java)
                intent.putExtra("housetypeId", (buidingTypeAdapter.data[position] as HXBuildingimage).id)
                JumpActivity(intent)
            }
        })
        // bdViewPage is provided by the base class. loadBannerImages later gives it the page views
        // built from imageBeans.
        detailImageBannerBase.adapter = bdViewPage
        detailImageBannerBase.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Keeps the counter and type tabs in step with the current page. VR and video pages
            // hide the counter; other pages show position + 1 - currentPosition over the photo
            // total. Example: one VR page, two video pages, then five photos give currentPosition
            // 3 and a total of 8 - 2 - 1 = 5, so page 3 shows 1/5 and page 7 shows 5/5.
            override fun onPageSelected(position: Int) {
                val tvImageNumBase = findViewById<TextView>(R.id.tvImageNumBase)
                if (imageBeans.size > 0) {
                    if (imageBeans[position].collectImageType == 11) {
                        tvImageNumBase.visibility = View.GONE
                    } else if (imageBeans[position].collectImageType == 12) {
                        tvImageNumBase.visibility = View.GONE
                    } else {
                        tvImageNumBase.visibility = View.VISIBLE
                        tvImageNumBase.text = String.format("%d/%d", position + 1 - currentPosition, imageBeans.size - videoCount - vrCount)
                    }
                }
                // Every tab whose type equals the current page's type is marked selected and all
                // others are cleared. The tab list is then redrawn.
                val size = imgTypesAdapter.getData().size
                for (i in 0 until size) {
                    val imgTypesBean: ImgTypesBean = imgTypesAdapter.getData().get(i)
                    imgTypesBean.setSelect(imageBeans[position].collectImageType == imgTypesAdapter.getData().get(i).collectImageType)
                }
                imgTypesAdapter.notifyDataSetChanged()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        val callPhoneLayout = findViewById<RelativeLayout>(R.id.call_phone_layout)
        // This call button is the one shown when there is no IM agent, and it does nothing until
        // details load. The house id, phonePosition 4 and the number are sent as JSON along with
        // the call.
        callPhoneLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (this@NewHouseDetailsActivity::nhDetails.isInitialized) {
                    val mdPhoneDateInfo = MDPhoneDateInfo()
                    mdPhoneDateInfo.houseID = "" + getIntent().getLongExtra("houseId", 0)
                    mdPhoneDateInfo.phonePosition = 4
                    mdPhoneDateInfo.agentMobile = nhDetails.data.mobile
                    val json = GsonUtils.toJson(mdPhoneDateInfo)
                    AppCommonUtils.callPhone(this@NewHouseDetailsActivity, nhDetails.data.mobile, json)
                }
            }
        })
        // The dialogs must exist before any click or callback can show them. initNoticeDialog runs
        // before initDiscountDialog because the latter's dismiss listener uses fields the former
        // assigns.
        initNoticeDialog()
        initDiscountDialog()
        initDiscountSuccessDialog()
        initNoticeSuccessDialog()
        initOpenNoticeDialog()
        bindHeadClicks()
        offerPresenter = OfferReservationPresenter()
        offerRequest = OfferReservationRequestBean()
        // Surrounding-facility icons are laid out in six columns, and the first icon starts out
        // selected.
        val gridLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 6)
        val peripheryIconRv = headView.findViewById<RecyclerView>(R.id.peripheryIconRv)
        peripheryIconRv.layoutManager = gridLayoutManager
        val peripheryIconAdapter: BaseQuickAdapter<PeripheryIconBean, BaseViewHolder> = PeripheryIconAdapter()
        val peripheryIconRv1 = headView.findViewById<RecyclerView>(R.id.peripheryIconRv)
        peripheryIconRv1.adapter = peripheryIconAdapter
        val icons = AppCommonUtils.getPeripheryIcons()
        icons[0].setSelect(true)
        peripheryIconAdapter.setNewData(icons)
        // Positions are shifted by one because map position 0 is the whole-map view, opened by
        // imgFullHousing and by the static map image.
        peripheryIconAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                openLocationMap(position + 1)
            }
        })
        // Initial look for the collapsed sheet: dark icons, an invisible top bar, and round
        // backgrounds behind the icons. onSlide reverses these as the sheet opens.
        val ivBack = findViewById<ImageView>(R.id.iv_detail_back)
        ivBack.setImageResource(R.mipmap.icon_black_back)
        val ivCollected = findViewById<ImageView>(R.id.iv_attention)
        ivCollected.setImageResource(R.mipmap.icon_vector_heart)
        val llTop = findViewById<LinearLayout>(R.id.ll_detail_top)
        llTop.alpha = 0f
        val ivShare = findViewById<ImageView>(R.id.iv_share)
        ivShare.setImageResource(R.mipmap.icon_details_share)
        val iv_attention_bg = findViewById<ImageView>(R.id.iv_attention_bg)
        iv_attention_bg.visibility = View.VISIBLE
        val iv_back_bg = findViewById<ImageView>(R.id.iv_back_bg)
        iv_back_bg.visibility = View.VISIBLE
        val iv_share_bg = findViewById<ImageView>(R.id.iv_share_bg)
        iv_share_bg.visibility = View.VISIBLE
        val rlNHDetails = findViewById<RecyclerView>(R.id.rlNHDetails)
        val behavior = BottomSheetBehavior.from(rlNHDetails)
        val activityRootLayout = findViewById<ConstraintLayout>(R.id.activityRootLayout)
        // Posted so that it runs after the root layout is measured; before the first layout pass
        // its height is 0. The sheet then peeks at the root height minus 270 dp. Example: a 2000
        // px root at density 3 gives 2000 - 810 = 1190 px.
        activityRootLayout.post(object : Runnable {
            override fun run() {
                val activityRootLayout = findViewById<ConstraintLayout>(R.id.activityRootLayout)
                val peekHeight = activityRootLayout.height - ConvertUtils.dp2px(270.0f)
                behavior.peekHeight = peekHeight
            }
        })
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // slideOffset runs from 0 (collapsed) to 1 (expanded), so the top bar fades in as the
            // icon backgrounds fade out. At 0.25, for example, the bar is 25% opaque and the
            // backgrounds are 75% opaque.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val topInfoLayout = findViewById<LinearLayout>(R.id.topInfoLayout)
                topInfoLayout.alpha = slideOffset
                val ll_detail_top = findViewById<LinearLayout>(R.id.ll_detail_top)
                ll_detail_top.alpha = slideOffset
                val iv_back_bg = findViewById<ImageView>(R.id.iv_back_bg)
                iv_back_bg.alpha = 1 - slideOffset
                val iv_share_bg = findViewById<ImageView>(R.id.iv_share_bg)
                iv_share_bg.alpha = 1 - slideOffset
                val iv_attention_bg = findViewById<ImageView>(R.id.iv_attention_bg)
                iv_attention_bg.alpha = 1 - slideOffset
                // Above 0.6 the icons switch to the set drawn for the opened top bar. In both
                // halves the heart shows the followed image while tipsShown is true.
                if (slideOffset > 0.6) {
                    val ivBack = findViewById<ImageView>(R.id.iv_detail_back)
                    ivBack.setImageResource(R.mipmap.left_back)
                    val ivShare = findViewById<ImageView>(R.id.iv_share)
                    ivShare.setImageResource(R.mipmap.icon_share)
                    if (tipsShown) {
                        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
                        ivAttention.setImageResource(R.mipmap.icon_collected_heart)
                    } else {
                        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
                        ivAttention.setImageResource(R.mipmap.icon_red_collect)
                    }
                } else {
                    val ivBack = findViewById<ImageView>(R.id.iv_detail_back)
                    ivBack.setImageResource(R.mipmap.icon_black_back)
                    val ivShare = findViewById<ImageView>(R.id.iv_share)
                    ivShare.setImageResource(R.mipmap.icon_details_share)
                    if (tipsShown) {
                        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
                        ivAttention.setImageResource(R.mipmap.icon_collected_heart)
                    } else {
                        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
                        ivAttention.setImageResource(R.mipmap.icon_vector_heart)
                    }
                }
            }
        })
        return headView
    }

    /**
     * Handles the top follow icon, using tipsShown to choose between follow and unfollow. Setting
     * attentionInProgress and clearing openNoticePending makes a successful follow show a toast
     * instead of the notification prompt. When logged out, loginReceiver later sends a follow
     * request, never a cancel.
     */
    override fun AttentionHouseActon(view: View) {
        attentionInProgress = true
        openNoticePending = false
        attentionPresenter.setSourceListener(this)
        attentionPresenter.setType("5")
        attentionPresenter.setHouseId(intent.getLongExtra("houseId", 0).toString())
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

    /**
     * Copies the loaded details into imHouseBean and stores its JSON in the shared
     * BaseAndroidUntils.HouseInfoJson. onResume stores it again, so returning to this page
     * restores this house's card. nhDetails must be assigned before this runs.
     */
    fun fillImHouseInfo() {
        val data = nhDetails.data
        imHouseBean.houseid = "" + data.id
        // housetype is fixed at 4 here, while detailsType elsewhere is 5. syscode and orientation
        // are sent empty.
        imHouseBean.housetype = 4
        imHouseBean.housepurpose = data.project_Type
        imHouseBean.buildingname = data.name
        imHouseBean.imgurl = data.cover_Photo
        imHouseBean.layout = data.huXingStr
        imHouseBean.price = data.totalPriceStr
        // The area range gets a fixed prefix. decorateType and renovation both take
        // project_TypeName.
        imHouseBean.square = "建面" + data.areaRange
        imHouseBean.syscode = ""
        imHouseBean.orientation = ""
        imHouseBean.decorateType = data.project_TypeName
        imHouseBean.renovation = data.project_TypeName
        imHouseBean.areaname = data.areaName
        imHouseBean.shangquanname = data.shangQuanName
        imHouseBean.isManual = false
        imHouseBean.avgprice = nhDetails.data.buildingAvgPrice
        imHouseBean.cityid = nhDetails.data.cityID
        imHouseBean.housepurposeName = nhDetails.data.project_TypeName
        BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean)
    }

    /**
     * Starts the details load with the launch house id, which is 0 if missing. The result arrives
     * in onDetailsLoaded, and onNetError repeats the same load.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        houseDetailPresenter.detailsId = intent.getLongExtra("houseId", 0)
        houseDetailPresenter.nhDetailsCallBack = this
        houseDetailPresenter.loadDetails(tipDialog)
    }

    /**
     * Runs when returning from the preview started with a shared-element transition. The pager
     * moves to the pageIndex extra, or stays on its current item if that extra is absent.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        val detailImageBannerBase = findViewById<ViewPager>(R.id.detailImageBannerBase)
        val currentIndex = data.getIntExtra("pageIndex", detailImageBannerBase.currentItem)
        detailImageBannerBase.currentItem = currentIndex
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The placeholder banner is made fully opaque before the base class's back handling runs.
     */
    override fun onBackPressed() {
        findViewById<RoundImageView>(R.id.ivBannerBase).alpha = 1f
        onSysBackPressed()
    }

    /**
     * Dispatches the header and bottom-bar buttons registered in createHeaderView. Branches that
     * read nhDetails check isInitialized first, because these buttons can be tapped before the
     * details arrive.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivNHOffer -> {
                // Logged in: the request goes out at once with an empty mobile and code, and
                // onOpeningInserted shows the success dialog because editMobile is empty. Logged
                // out: the notice dialog opens with its code button reset, since the shared timer
                // may have been cancelled mid-count.
                if (AppCommonUtils.isLoggedIn()) {
                    insertOpeningRequest.buildingCode = intent.getLongExtra("houseId", 0).toInt()
                    insertOpeningRequest.buildingName = buildingName
                    insertOpeningRequest.editMobile = ""
                    if (this::nhDetails.isInitialized && nhDetails.data != null) {
                        insertOpeningRequest.cityID = nhDetails.data.cityID
                    } else {
                        insertOpeningRequest.cityID = 1
                    }
                    insertOpeningRequest.msgCode = ""
                    insertOpeningPresenter.insertOpeningRequestBean = insertOpeningRequest
                    insertOpeningPresenter.newHouseDetailsCallBack = this
                    insertOpeningPresenter.getHttpData(tipDialog)
                } else {
                    verificationCodeTv.isClickable = true
                    verificationCodeTv.text = "获取验证码"
                    phoneEt.isFocusable = true
                    phoneEt.isFocusableInTouchMode = true
                    phoneEt.requestFocus()
                    noticeDialog.show()
                }
            }
            R.id.tvNHIntroduction -> if (this::nhDetails.isInitialized) {
                // 产品介绍
                val intent = Intent(this, NewHouseInfoActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("nhHouseDetails", nhDetails)
                intent.putExtras(bundle)
                JumpActivity(intent)
            }
            R.id.tvNHGroupBuy -> JumpActivity(GroupBuyingActivity::class.java)
            R.id.tvNHAll -> {
                // 更多户型
                val houseId = intent.getLongExtra("houseId", 0)
                val intent = Intent(this, NewHouseTypeListActivity::class.java)
                // With no house id extra (0) nothing opens. Contact and agent extras are added
                // only after the details load.
                if (houseId > 0) {
                    intent.putExtra("HouseTypeID", houseId)
                    if (this::nhDetails.isInitialized && nhDetails.data != null) {
                        intent.putExtra("Mobile", nhDetails.data.mobile)
                        intent.putExtra("MobileMark", nhDetails.data.mobileMark)
                        intent.putExtra("IsNewHouseIM", nhDetails.data.isNewHouseIM)
                        val bundle = Bundle()
                        bundle.putSerializable("nhAgentInfo", nhDetails.data.agentInfo)
                        intent.putExtras(bundle)
                    }
                    JumpActivity(intent)
                }
            }
            // Position 0 opens the whole-map view; the facility icons use 1 and above.
            R.id.imgFullHousing -> openLocationMap(0)
            R.id.newPhonetv -> if (this::nhDetails.isInitialized) {
                if (nhDetails.data != null) {
                    val mdPhoneDateInfo = MDPhoneDateInfo()
                    mdPhoneDateInfo.houseID = "" + getIntent().getLongExtra("houseId", 0)
                    mdPhoneDateInfo.phonePosition = 4
                    mdPhoneDateInfo.agentMobile = nhDetails.data.mobile
                    if (nhDetails.data.agentInfo != null) {
                        mdPhoneDateInfo.agentID = nhDetails.data.agentInfo.e_Id
                    }
                    val json = GsonUtils.toJson(mdPhoneDateInfo)
                    AppCommonUtils.callPhone(this, nhDetails.data.mobile, json)
                }
            }
            // The agent list screen receives the whole data object under NHDetails.
            R.id.moreAgentLayout -> if (this::nhDetails.isInitialized) {
                if (nhDetails.data != null) {
                    val intent = Intent(this, NewHouseAgentListActivity::class.java)
                    intent.putExtra("NHDetails", nhDetails.data)
                    JumpActivity(intent)
                }
            }
            // isAgent 1 opens an agent chat; any other value opens a user chat with the fixed type
            // 3. Nothing happens when agentInfo is null.
            R.id.newIMtv -> if (this::nhDetails.isInitialized) {
                if (nhDetails.data != null) {
                    if (nhDetails.data.agentInfo != null) {
                        if (nhDetails.data.agentInfo.isAgent == 1) {
                            AppCommonUtils.openChatWithAgent(this, nhDetails.data.agentInfo.e_Guid, nhDetails.data.agentInfo.e_Name, nhDetails.data.agentInfo.mobile, nhDetails.data.agentInfo.e_Id)
                        } else {
                            AppCommonUtils.openChatWithUser(this, nhDetails.data.agentInfo.e_Id, nhDetails.data.agentInfo.e_Guid, nhDetails.data.agentInfo.e_Name, nhDetails.data.agentInfo.mobile, 3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the verification timer and the activity countdown, and unregisters the receiver
     * registered in createHeaderView. countdownMillis is zeroed and the runnable removed, so no
     * pending tick touches the header afterwards.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        //解除广播接收者
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver)
        }
        countdownMillis = 0
        countdownHandler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    /**
     * After the base class handles the error, the same details request is sent again with the same
     * tipDialog.
     */
    override fun onNetError() {
        super.onNetError()
        houseDetailPresenter.loadDetails(tipDialog)
    }

    /**
     * Restores shared state that other screens may have changed while this one was hidden: the
     * property-cost text once data has loaded, and the IM house JSON unless houseid is "0". Any
     * login loading dialog still showing is closed.
     */
    override fun onResume() {
        super.onResume()
        if (dataLoaded) {
            AppCommonUtils.tempText = nhDetails.data.property_cost
        }
        if (imHouseBean != null && !StringUtils.equals(imHouseBean.houseid, "0")) {
            BaseAndroidUntils.HouseInfoJson = GsonUtils.toJson(imHouseBean)
        }
        if (loginManager.loadingDialog != null) {
            if (loginManager.loadingDialog.isShowing) {
                loginManager.loadingDialog.dismiss()
            }
        }
    }

    /**
     * Flattens the image groups into imageBeans (one entry per image) and houseImgBeans (one per
     * group). It records the VR and video sizes and the first photo page, then gives the page
     * views to bdViewPage. An empty list leaves everything unchanged.
     */
    private fun loadBannerImages(buildingimage: List<Buildingimage>) {
        if (buildingimage.size > 0) {
            val groupCount = buildingimage.size
            for (i in 0 until groupCount) {
                // 11：VR，12：视频
                if (buildingimage[i].collectImageType == 11) {
                    // Each assignment replaces the previous value, so if two groups share a type,
                    // only the later group's size is kept.
                    vrCount = buildingimage[i].imgUrl.size
                } else if (buildingimage[i].collectImageType == 12) {
                    videoCount = buildingimage[i].imgUrl.size
                }
                if (buildingimage[i].collectImageType != 11
                        && buildingimage[i].collectImageType != 12) {
                    // currentPosition keeps -1 until the first group that is neither VR nor video
                    // is seen, and then holds the page index of that group's first image. It is
                    // used as the page offset where the photo counter starts at 1.
                    if (currentPosition == -1) {
                        currentPosition = imageBeans.size
                    }
                }
                // Copying into a new list leaves the response's imgUrl list untouched. Every image
                // takes its group's count, name and type.
                val allImageBeans: MutableList<ImgUrl> = ArrayList(buildingimage[i].imgUrl)
                val size = allImageBeans.size
                for (j in 0 until size) {
                    val detailsImageBean = DetailsImageBean()
                    detailsImageBean.setGroupCount(buildingimage[i].pictureTypeNum)
                    detailsImageBean.setImageTypeName(buildingimage[i].pictureTypeName)
                    detailsImageBean.setImageUrl(allImageBeans[j].img_url)
                    detailsImageBean.setCollectImageType(buildingimage[i].collectImageType)
                    imageBeans.add(detailsImageBean)
                }
                val houseImgBean = HouseDetailsResponseBean.DataBean.HouseImgBean()
                houseImgBean.setGroupCount(buildingimage[i].pictureTypeNum)
                houseImgBean.setImageTypeName(buildingimage[i].pictureTypeName)
                houseImgBean.setCollectImageType(buildingimage[i].collectImageType)
                houseImgBeans.add(houseImgBean)
            }
            // ViewPager does not call onPageSelected for the initial page, so the counter is set
            // here. It is set only when the first page is a photo (currentPosition 0).
            if (imageBeans.size > 0) {
                if (currentPosition == 0) {
                    val tvImageNumBase = findViewById<TextView>(R.id.tvImageNumBase)
                    tvImageNumBase.visibility = View.VISIBLE
                    tvImageNumBase.text = String.format("%d/%d", 1, imageBeans.size - videoCount - vrCount)
                }
                // The placeholder fades out while the pager fades in, both over 500 ms. fillAfter
                // keeps each view at its final alpha after the animation ends.
                val alphaOut = AlphaAnimation(1f, 0f)
                alphaOut.duration = 500
                alphaOut.fillAfter = true
                findViewById<RoundImageView>(R.id.ivBannerBase).startAnimation(alphaOut)
                val alphaIn = AlphaAnimation(0f, 1f)
                alphaIn.duration = 500
                alphaIn.fillAfter = true
                findViewById<ViewPager>(R.id.detailImageBannerBase).startAnimation(alphaIn)
            } else {
                // Groups exist but all of them are empty, so the placeholder banner stays fully
                // visible.
                findViewById<RoundImageView>(R.id.ivBannerBase).alpha = 1f
            }
            bdViewPage.setViews(buildImageViews(imageBeans))
        }
    }

    /**
     * Shows the type tabs only when there are at least two types, and selects the first. A tap
     * moves the pager to that type's first image and moves the selection; onPageSelected keeps the
     * tabs in step while the user swipes.
     */
    private fun bindImgTypes(b: List<ImgTypesBean>) {
        val imgTypeRV = findViewById<RecyclerView>(R.id.imgTypeRV)
        if (b != null && b.size > 1) {
            imgTypeRV.visibility = View.VISIBLE
            b[0].setSelect(true)
            imgTypesAdapter.setNewData(b)
        } else {
            imgTypeRV.visibility = View.GONE
        }
        imgTypesAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val size = imageBeans.size
                for (i in 0 until size) {
                    // imageBeans is in group order, so the first match is the start of that type's
                    // group. If no image has the type, the pager stays where it is.
                    if (imageBeans[i].collectImageType == b[position].collectImageType) {
                        findViewById<ViewPager>(R.id.detailImageBannerBase).currentItem = i
                        break
                    }
                }
                val size1 = b.size
                for (i in 0 until size1) {
                    b[i].setSelect(i == position)
                }
                bdViewPage.notifyDataSetChanged()
                imgTypesAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Opens the map screen with this building's coordinates, name, price, address and id;
     * houseType 5 matches detailsType. Nothing happens before the details load.
     */
    private fun openLocationMap(position: Int) {
        val intent = Intent()
        if (this::nhDetails.isInitialized && nhDetails != null) {
            intent.setClass(this, HouseLocationMapActivity::class.java)
            intent.putExtra("Lat", nhDetails.data.latitude)
            intent.putExtra("Lon", nhDetails.data.longitude)
            intent.putExtra("BuildingName", nhDetails.data.name) // 楼盘名称
            intent.putExtra("price", nhDetails.data.buildingAvgPrice) // 均价
            intent.putExtra("Address", nhDetails.data.address) // 地址
            intent.putExtra("BuidingId", nhDetails.data.id)
            intent.putExtra("houseType", 5)
            intent.putExtra("Position", position)
            JumpActivity(intent)
        }
    }

    /**
     * Type code 5. The same value is used for follow requests, sharing, click history and the map
     * screen in this class.
     */
    override val detailsType: Int
        get() = 5

    /**
     * Starts the activity countdown when timeInterval is positive, then binds the coupon button.
     * Logged-in users send the reservation directly with an empty code. Other users get the coupon
     * dialog, with its code button reset and focus on the phone field.
     */
    fun bindDiscountLayout(nIMnhDetails: NHDetailsBean) {
        val timeInterval = nIMnhDetails.data.fixedActivities.timeInterval
        if (timeInterval <= 0) {
            headView.findViewById<View>(R.id.timeLayout).visibility = View.GONE
        } else {
            headView.findViewById<View>(R.id.timeLayout).visibility = View.VISIBLE
            countdownMillis = timeInterval.toLong()
            // From here countdownRunnable re-posts itself on countdownHandler once per second.
            countdownHandler.post(countdownRunnable)
        }
        headView.findViewById<View>(R.id.discountLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (AppCommonUtils.isLoggedIn()) {
                    offerRequest.buildingCode = nIMnhDetails.data.id
                    offerRequest.buildingName = nIMnhDetails.data.name
                    offerRequest.cityID = nIMnhDetails.data.cityID
                    offerRequest.enumNewHouseGetCusType = 1
                    offerRequest.fixedActivitiesId = nIMnhDetails.data.fixedActivities.id
                    offerRequest.msgCode = ""
                    offerRequest.sourceEntry = nIMnhDetails.data.fixedActivities.position
                    offerPresenter.offerReservationRequest = offerRequest
                    offerPresenter.offerReservationCallBack = this@NewHouseDetailsActivity
                    offerPresenter.getHttpData(tipDialog)
                } else {
                    discountLayout!!.findViewById<TextView>(R.id.verificationTv).isClickable = true
                    discountLayout!!.findViewById<TextView>(R.id.verificationTv).text = "获取验证码"
                    discountLayout!!.findViewById<EditText>(R.id.phoneEt).isFocusable = true
                    discountLayout!!.findViewById<EditText>(R.id.phoneEt).isFocusableInTouchMode = true
                    discountLayout!!.findViewById<EditText>(R.id.phoneEt).requestFocus()
                    discountDialog.show()
                }
            }
        })
    }

    /**
     * Each run shows countdownMillis, lowers it by one and schedules itself one second later. Once
     * the value is below zero, it asks mainHandler to stop the countdown and shows the end text.
     * Starting from 2, it shows 2, 1 and 0 seconds, then the end text on the fourth run.
     */
    val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (countdownMillis < 0) {
                val message = Message()
                message.what = 1
                // mainHandler acts only on what value 1.
                mainHandler.sendMessage(message)
                val countDownTv = headView.findViewById<TextView>(R.id.countDownTv)
                countDownTv.text = "活动结束"
            } else {
                updateCountdownViews(countdownMillis)
                countdownMillis--
                countdownHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The tag list is shown when mark is non-empty and hidden otherwise.
     */
    private fun bindMarkTags(nHDetails: NHDetailsBean) {
        val markRV = headView.findViewById<RecyclerView>(R.id.markRV)
        if (!nHDetails.data.mark.isEmpty()) {
            markRV.visibility = View.VISIBLE
            if (flowTagAdapter != null) {
                flowTagAdapter!!.setNewData(nHDetails.data.mark)
            }
        } else {
            markRV.visibility = View.GONE
        }
    }

    /**
     * Receives the tapped banner page. VR pages (type 11) open VRWebViewActivity, video pages
     * (type 12) open TXPlayVideoActivity, and other pages open PreviewImageActivity with the
     * position and both image lists. All three receive the same VR, video and share extras.
     */
    override fun onPosition(position: Int) {
        if (this::nhDetails.isInitialized && nhDetails.data != null) {
            val intent = Intent()
            var name = "全景看房 | "
            name = name + nhDetails.data.name + " "
            intent.putExtra("url", nhDetails.data.houseVRUrl)
            intent.putExtra("image", nhDetails.data.cover_Photo)
            intent.putExtra("content", "看房不出门，一触即到") // 摘要
            intent.putExtra("name", name)
            intent.putExtra("shareUrl", nhDetails.data.shareHouseVRUrl)
            intent.putExtra("videoUrl", nhDetails.data.houseTVUrl)
            intent.putExtra("videoSign", nhDetails.data.houseTVSign)
            if (imageBeans[position].collectImageType == 11) {
                intent.setClass(this, VRWebViewActivity::class.java)
                // With an empty VR url the method returns before starting anything, so tapping
                // that page does nothing.
                if (nhDetails.data.houseVRUrl.length == 0) {
                    return
                }
            } else if (imageBeans[position].collectImageType == 12) {
                intent.setClass(this, TXPlayVideoActivity::class.java)
                JumpActivity(intent)
                return
            } else {
                intent.setClass(this, PreviewImageActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("imageBeans", imageBeans)
                intent.putExtra("houseImgBeans", houseImgBeans as Serializable)
                // On API 21 and above, the current page's image is the shared element named
                // PhotoView, and onActivityReenter restores the page index on return. Earlier
                // releases fall through to a plain JumpActivity.
                val imageView = bdViewPage.getCurrentView()!!.findViewById<RoundImageView>(R.id.riv_preview)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val options = ActivityOptions.makeSceneTransitionAnimation(this, imageView, "PhotoView")
                    startActivity(intent, options.toBundle())
                    return
                }
            }
            JumpActivity(intent)
        }
    }

    /**
     * Shows the unfollowed icons and label, then tells an open concern list to refresh.
     */
    override fun onCancelCollectSuccess(apiResult: BaseApiResult<Any>) {
        tipsShown = false
        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
        ivAttention.setImageResource(R.mipmap.icon_red_collect)
        val ivAttentionBottom = findViewById<ImageView>(R.id.iv_attention_bottom)
        ivAttentionBottom.setImageResource(R.mipmap.icon_bottom_collection)
        val attentionBottomTV = findViewById<TextView>(R.id.attentionBottomTV)
        attentionBottomTV.text = "关注"
        notifyMyConcernUpdated()
    }

    /**
     * Shows the followed icons. If openNoticePending is set, it is cleared and the notification
     * prompt opens with its enable-notifications line refreshed. Otherwise the server message
     * appears as a centred toast.
     */
    override fun onCollectSuccess(apiResult: BaseApiResult<Any>) {
        tipsShown = true
        val ivAttention = findViewById<ImageView>(R.id.iv_attention)
        ivAttention.setImageResource(R.mipmap.icon_collected_heart)
        val ivAttentionBottom = findViewById<ImageView>(R.id.iv_attention_bottom)
        ivAttentionBottom.setImageResource(R.mipmap.icon_transaction)
        val attentionBottomTV = findViewById<TextView>(R.id.attentionBottomTV)
        attentionBottomTV.text = "已关注"
        notifyMyConcernUpdated()
        if (openNoticePending) {
            openNoticePending = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!AppCommonUtils.isNotificationEnabled(this)) {
                    if (openNoticeLayout != null) {
                        val openNoticeTv = openNoticeLayout!!.findViewById<TextView>(R.id.openNoticeTv)
                        if (openNoticeTv != null) {
                            openNoticeTv.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (openNoticeLayout != null) {
                        val openNoticeTv = openNoticeLayout!!.findViewById<TextView>(R.id.openNoticeTv)
                        if (openNoticeTv != null) {
                            openNoticeTv.visibility = View.GONE
                        }
                    }
                }
            }
            if (openNoticeDialog != null) {
                openNoticeDialog!!.show()
            }
        } else {
            AppCommonUtils.setToastCenter()
            ToastUtils.showShort(apiResult.msg)
        }
    }

    /**
     * Broadcasts only when MyConcernActivity is in the back stack, so that list can reload before
     * the user returns to it.
     */
    private fun notifyMyConcernUpdated() {
        if (ActivityUtils.isActivityExistsInStack(MyConcernActivity::class.java)) {
            AppCommonUtils.sendBroadcastAction("updateProperties", this)
        }
    }

    /**
     * Binds every section of the page from the details response. A response without data returns
     * after the optional broadcast, leaving nhDetails unassigned and the page in its initial
     * state. Otherwise nhDetails, dataLoaded, buildingName and the shared IM JSON are set before
     * the sections are filled.
     */
    @SuppressLint("SetTextI18n")
    override fun onDetailsLoaded(details: NHDetailsBean) {
        // This broadcast goes out for logged-in users even when the data turns out to be null.
        if (AppCommonUtils.isLoggedIn()) {
            val intent = Intent()
            intent.action = "updateNews"
            sendBroadcast(intent)
        }
        if (details.data == null) {
            return
        }
        nhDetails = details
        val titelNameTV = findViewById<TextView>(R.id.titelNameTV)
        titelNameTV.text = details.data.name
        val titlePriceTV = findViewById<TextView>(R.id.titlePriceTV)
        // The fixed 价格待定 text is shown as it is; any other value gets the average-price prefix.
        titlePriceTV.text = if (details.data.buildingAvgPrice == "价格待定") details.data.buildingAvgPrice else "均价" + details.data.buildingAvgPrice
        dataLoaded = true
        fillImHouseInfo()
        AppCommonUtils.tempText = details.data.property_cost
        var shareImage = details.data.cover_Photo
        // An empty cover photo is replaced by a fixed placeholder string before the share options
        // are bound.
        if (shareImage.length == 0) {
            shareImage = "jijia"
        }
        bindShareOptions(details.data.cityID, 5, details.data.id, details.data.name + "  " + details.data.buildingAvgPrice, details.data.address, shareImage, details.data.shareUrl, "")
        // Records this visit in the saved click history, with the current time and type 5.
        val clickHistory = ClickHistorySPBean()
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = TimeUtils.getNowString(format)
        clickHistory.CreateDate = date
        clickHistory.InfoID = details.data.id
        clickHistory.InfoType = 5
        AppCommonUtils.saveClickHistory(clickHistory, 5)

        // 判断经纪人是否开通
        if (details.data.agentInfo != null && details.data.agentInfo.e_Guid.length > 0) {
            // An agent with a non-empty e_Guid gets the IM bar with name, service text and avatar.
            // Without one, the plain phone bar is shown and labelled with mobileMark.
            val imLayout = findViewById<RelativeLayout>(R.id.imLayout)
            imLayout.visibility = View.VISIBLE
            val call_phone_layout = findViewById<RelativeLayout>(R.id.call_phone_layout)
            call_phone_layout.visibility = View.GONE
            val tvPhoneCall = findViewById<TextView>(R.id.tvPhoneCall)
            tvPhoneCall.text = "拨打电话"
            val agentNameTv = findViewById<TextView>(R.id.agentNameTv)
            agentNameTv.text = details.data.agentInfo.e_Name
            if (details.data.isNewHouseIM == 1) {
                val newIMtv = findViewById<TextView>(R.id.newIMtv)
                newIMtv.visibility = View.VISIBLE
            } else {
                val newIMtv = findViewById<TextView>(R.id.newIMtv)
                newIMtv.visibility = View.GONE
            }
            val lookNumTV = findViewById<TextView>(R.id.lookNumTV)
            lookNumTV.text = details.data.agentInfo.serviceTimesMark
            AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.ic_icon_defaut_house, details.data.agentInfo.e_HeadImg, findViewById<RoundImageView>(R.id.agentIv))
            val agentIv = findViewById<RoundImageView>(R.id.agentIv)
            // The avatar opens AgentDetailsActivity with a profile URL that depends on isAgent: 1
            // selects the agent path, and any other value selects the new-house agent path.
            agentIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent1 = Intent(this@NewHouseDetailsActivity, AgentDetailsActivity::class.java)
                    if (details.data.agentInfo.isAgent != 1) {
                        intent1.putExtra("url", "http://newhouse-api.example/Agent/NewHouseAgent?id=" + details.data.agentInfo.e_Id)
                        intent1.putExtra("AgentID", details.data.agentInfo.e_Id)
                    } else {
                        intent1.putExtra("url", "http://app-api.example/Agent/Index?id=" + details.data.agentInfo.e_Id)
                        intent1.putExtra("AgentID", details.data.agentInfo.e_Id)
                    }
                    JumpActivity(intent1)
                }
            })
        } else {
            val imLayout = findViewById<RelativeLayout>(R.id.imLayout)
            imLayout.visibility = View.GONE
            val call_phone_layout = findViewById<RelativeLayout>(R.id.call_phone_layout)
            call_phone_layout.visibility = View.VISIBLE
            val tvPhoneCall = findViewById<TextView>(R.id.tvPhoneCall)
            tvPhoneCall.text = "拨打" + details.data.mobileMark
        }
        // Only the followed state changes the icons here. Not followed keeps the defaults set in
        // createHeaderView.
        tipsShown = details.data.isFollow == 1
        if (tipsShown) {
            val ivAttention = findViewById<ImageView>(R.id.iv_attention)
            ivAttention.setImageResource(R.mipmap.icon_collected_heart)
            val ivAttentionBottom = findViewById<ImageView>(R.id.iv_attention_bottom)
            ivAttentionBottom.setImageResource(R.mipmap.icon_transaction)
            val attentionBottomTV = findViewById<TextView>(R.id.attentionBottomTV)
            attentionBottomTV.text = "已关注"
        }
        buildingName = details.data.name
        val tvNHName = headView.findViewById<TextView>(R.id.tvNHName)
        tvNHName.text = details.data.name
        bindMarkTags(details)

        // 均价
        val buildingAvgPrice = details.data.buildingAvgPrice
        // The number before the first 元 is drawn at 1.6 times size, and the rest, unit included,
        // at normal size. For example, 18000元/㎡ gives an enlarged 18000 followed by a normal 元/㎡.
        // Without 元, the whole text is scaled by 1.25.
        if (buildingAvgPrice.contains("元", false)) {
            val tvAvgPrice = headView.findViewById<TextView>(R.id.tvAvgPrice)
            val index = buildingAvgPrice.indexOf("元", 0, false)
            var numberStr = buildingAvgPrice.substring(0, index)
            val AvgPriceStrBuilder = SpanText.of(numberStr)
            AvgPriceStrBuilder.setRelativeSize(1.6f)
            val index2 = buildingAvgPrice.indexOf("元", 0, false)
            val allPriceLen = buildingAvgPrice.length
            numberStr = buildingAvgPrice.substring(index2, allPriceLen)
            AvgPriceStrBuilder.append(numberStr)
            tvAvgPrice.text = AvgPriceStrBuilder.build()
        } else {
            val tvAvgPrice = headView.findViewById<TextView>(R.id.tvAvgPrice)
            val AvgPriceStrBuilder = SpanText.of(buildingAvgPrice)
            AvgPriceStrBuilder.setRelativeSize(1.25f)
            tvAvgPrice.text = AvgPriceStrBuilder.build()
        }

        // 总价
        val totalPriceStr = details.data.totalPriceStr
        // The total price is split the same way at the first 万: for example, 300万起 gives an
        // enlarged 300 followed by a normal 万起.
        if (totalPriceStr.contains("万", false)) {
            val tvTotalPrice = headView.findViewById<TextView>(R.id.tvTotalPrice)
            val index = totalPriceStr.indexOf("万", 0, false)
            var numberStr = totalPriceStr.substring(0, index)
            val TotalPriceStrBuilder = SpanText.of(numberStr)
            TotalPriceStrBuilder.setRelativeSize(1.6f)
            val index2 = totalPriceStr.indexOf("万", 0, false)
            val allPriceLen = totalPriceStr.length
            numberStr = totalPriceStr.substring(index2, allPriceLen)
            TotalPriceStrBuilder.append(numberStr)
            tvTotalPrice.text = TotalPriceStrBuilder.build()
        } else {
            val tvTotalPrice = headView.findViewById<TextView>(R.id.tvTotalPrice)
            val TotalPriceStrBuilder = SpanText.of(totalPriceStr)
            TotalPriceStrBuilder.setRelativeSize(1.25f)
            tvTotalPrice.text = TotalPriceStrBuilder.build()
        }
        val tvHouseType = headView.findViewById<TextView>(R.id.tvHouseType)
        val HouseTypeStrBuilder = SpanText.of(details.data.project_TypeName)
        HouseTypeStrBuilder.setRelativeSize(1.25f)
        tvHouseType.text = HouseTypeStrBuilder.build()
        val tvArea = headView.findViewById<TextView>(R.id.tvArea)
        tvArea.text = details.data.areaRange // 建面（areaRange）
        val tvHouseCount = headView.findViewById<TextView>(R.id.tvHouseCount)
        tvHouseCount.text = details.data.huXingStr //户型（范围） huXingStr
        val tvSpruceUp = headView.findViewById<TextView>(R.id.tvSpruceUp)
        tvSpruceUp.text = details.data.decoration_standard // 装修标准 decoration_standard
        // The opening-time label and value appear only when a time is given; otherwise the layout
        // defaults stay.
        if (details.data.specific_Opening_Time.length > 0) {
            val tvStarTimeName = headView.findViewById<TextView>(R.id.tvStarTimeName)
            tvStarTimeName.visibility = View.VISIBLE
            val tvStarTime = headView.findViewById<TextView>(R.id.tvStarTime)
            tvStarTime.text = details.data.specific_Opening_Time
        }
        val tvAddress = headView.findViewById<TextView>(R.id.tvAddress)
        tvAddress.text = details.data.address
        val tvNHGoodHouse = headView.findViewById<TextView>(R.id.tvNHGoodHouse)
        // Similar buildings are added one at a time to the base class's detailsAdapter.
        if (details.data.goodBuildings.isEmpty()) {
            tvNHGoodHouse.visibility = View.GONE
        } else {
            tvNHGoodHouse.visibility = View.VISIBLE
            val size = details.data.goodBuildings.size
            for (i in 0 until size) {
                detailsAdapter!!.addData(details.data.goodBuildings[i])
            }
        }
        // The unit-type section is hidden when there are no unit images. Otherwise its adapter
        // receives the list that the item click handler reads.
        if (details.data.hxBuildingimage.isEmpty()) {
            val relNHHTLayout = headView.findViewById<RelativeLayout>(R.id.relNHHTLayout)
            relNHHTLayout.visibility = View.GONE
        } else {
            val relNHHTLayout = headView.findViewById<RelativeLayout>(R.id.relNHHTLayout)
            relNHHTLayout.visibility = View.VISIBLE
            buidingTypeAdapter.setNewData(details.data.hxBuildingimage)
        }
        // loadBannerImages runs before bindImgTypes, so the images exist when a tab tap looks for
        // them.
        loadBannerImages(details.data.buildingimage)
        bindImgTypes(details.data.imgTypes)
        if (details.data.hxNum.length > 0) {
            val tvNHTypeNum = headView.findViewById<TextView>(R.id.tvNHTypeNum)
            tvNHTypeNum.text = "全部户型 (" + details.data.hxNum + ")"
        }
        // violationType 1 shows the exit dialog, and the rest of the page is still bound below.
        if (details.data.violationType == 1) {
            showExitDialog("该楼盘已下架！")
        }

        // The static map image is built from the coordinates. Tapping it opens the whole-map view
        // at position 0.
        val staticMapUrl = AppCommonUtils.getStaticMapUrl("" + details.data.latitude, "" + details.data.longitude)
        AppCommonUtils.loadImage(this, staticMapUrl, headView.findViewById<RoundImageView>(R.id.peripheryMapIv))
        val mapCommunityNameTv = headView.findViewById<TextView>(R.id.mapCommunityNameTv)
        mapCommunityNameTv.text = details.data.name
        val mapCommunityAddressTv = headView.findViewById<TextView>(R.id.mapCommunityAddressTv)
        mapCommunityAddressTv.text = details.data.address
        val mapRl = headView.findViewById<RelativeLayout>(R.id.mapRl)
        mapRl.visibility = View.VISIBLE
        val peripheryMapIv = headView.findViewById<RoundImageView>(R.id.peripheryMapIv)
        peripheryMapIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openLocationMap(0)
            }
        })
        // The dynamics block appears only when totalCount is positive. Tapping any item opens the
        // full dynamics list rather than that single item.
        if (details.data.newHouseDynamic != null && details.data.newHouseDynamic.totalCount > 0) {
            val dynamicLayout = headView.findViewById<ConstraintLayout>(R.id.dynamicLayout)
            dynamicLayout.visibility = View.VISIBLE
            val dynamicTitleTV = headView.findViewById<TextView>(R.id.dynamicTitleTV)
            dynamicTitleTV.text = "最新动态（" + details.data.newHouseDynamic.totalCount + ")"
            val dynamicRV = findViewById<RecyclerView>(R.id.dynamicRV)
            dynamicRV.layoutManager = LinearLayoutManager(this)
            val dynamicPreviewAdapter = DynamicPreviewAdapter()
            dynamicRV.adapter = dynamicPreviewAdapter
            dynamicPreviewAdapter.mobile = details.data.mobile
            dynamicPreviewAdapter.mobileMark = details.data.mobileMark
            dynamicPreviewAdapter.houseId = "" + getIntent().getLongExtra("houseId", 0)
            dynamicPreviewAdapter.agentInfo = details.data.agentInfo
            dynamicPreviewAdapter.isNewHouseIM = details.data.isNewHouseIM
            dynamicPreviewAdapter.setNewData(details.data.newHouseDynamic.list)
            dynamicPreviewAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    val intent = Intent()
                    intent.setClass(this@NewHouseDetailsActivity, NHDynamicsActivity::class.java)
                    intent.putExtra("Mobile", details.data.mobile)
                    intent.putExtra("MobileMark", details.data.mobileMark)
                    intent.putExtra("IsNewHouseIM", details.data.isNewHouseIM)
                    intent.putExtra("houseId", "" + getIntent().getLongExtra("houseId", 0))
                    if (details.data.agentInfo != null) {
                        val bundle = Bundle()
                        bundle.putSerializable("nhAgentInfo", details.data.agentInfo)
                        intent.putExtras(bundle)
                    }
                    JumpActivity(intent)
                }
            })
        } else {
            val dynamicLayout = headView.findViewById<ConstraintLayout>(R.id.dynamicLayout)
            dynamicLayout.visibility = View.GONE
        }
        // The activity block is hidden only when both kinds of activity are null. Otherwise each
        // kind shows or hides its own view.
        if (details.data.fixedActivities == null && details.data.coustomActivities == null) {
            val activityLayout = headView.findViewById<ConstraintLayout>(R.id.activityLayout)
            activityLayout.visibility = View.GONE
        } else {
            val activityLayout = headView.findViewById<ConstraintLayout>(R.id.activityLayout)
            activityLayout.visibility = View.VISIBLE
            var discountLayout: RelativeLayout
            var activityIv: RoundImageView
            if (details.data.fixedActivities != null) {
                discountLayout = headView.findViewById(R.id.discountLayout)
                discountLayout.visibility = View.VISIBLE
                val couponTitleTv = headView.findViewById<TextView>(R.id.couponTitleTv)
                var activityName = details.data.fixedActivities.activityName
                // Names longer than eight characters are cut to eight characters plus an ellipsis,
                // so a ten-character name shows only its first eight.
                if (activityName.length > 8) {
                    activityName = activityName.substring(0, 8) + "..."
                }
                couponTitleTv.text = activityName
                bindDiscountLayout(details)
                // A coupon that was already received swaps the icon and makes the coupon button
                // unclickable. onReservationResult does the same after a successful logged-in
                // claim.
                fixedActivityReceived = details.data.fixedActivities.isGetfixedActivities
                if (fixedActivityReceived) {
                    val imageView: ImageView = headView.findViewById(R.id.receiveIv)
                    imageView.setImageResource(R.mipmap.ic_icon_recevied_layer)
                    discountLayout = headView.findViewById(R.id.discountLayout)
                    discountLayout.isClickable = false
                } else {
                    val imageView: ImageView = headView.findViewById(R.id.receiveIv)
                    imageView.setImageResource(R.mipmap.ic_house_get_coupon)
                    discountLayout = headView.findViewById(R.id.discountLayout)
                    discountLayout.isClickable = true
                }
            } else {
                discountLayout = headView.findViewById(R.id.discountLayout)
                discountLayout.visibility = View.GONE
            }
            if (details.data.coustomActivities != null) {
                activityIv = headView.findViewById(R.id.activityIv)
                activityIv.visibility = View.VISIBLE
                val activityImg = details.data.coustomActivities.activityImg
                AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.icon_default_ploading, activityImg, headView.findViewById<RoundImageView>(R.id.activityIv))
                activityIv = headView.findViewById(R.id.activityIv)
                activityIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(this@NewHouseDetailsActivity, WebViewActivity::class.java)
                        intent.putExtra("url", details.data.coustomActivities.activityLink)
                        JumpActivity(intent)
                    }
                })
            } else {
                activityIv = headView.findViewById(R.id.activityIv)
                activityIv.visibility = View.GONE
            }
        }
        // At most three agent rows are shown, and the more link appears only above three. For
        // example, five agents give a title count of 5, three rows, and a visible link that
        // onClick handles.
        if (details.data.agents != null && !details.data.agents.isEmpty()) {
            var moreAgentLayout: RelativeLayout
            if (details.data.agents.size <= 3) {
                moreAgentLayout = headView.findViewById<View>(R.id.newHouseAgentLayout).findViewById(R.id.moreAgentLayout)
                moreAgentLayout.visibility = View.GONE
            } else {
                moreAgentLayout = headView.findViewById<View>(R.id.newHouseAgentLayout).findViewById(R.id.moreAgentLayout)
                moreAgentLayout.visibility = View.VISIBLE
            }
            headView.findViewById<View>(R.id.newHouseAgentLayout).visibility = View.VISIBLE
            val titleTV = headView.findViewById<View>(R.id.newHouseAgentLayout).findViewById<TextView>(R.id.titleTV)
            titleTV.text = "优质置业顾问(" + details.data.agents.size + ")"
            val nhAgentRV = headView.findViewById<View>(R.id.newHouseAgentLayout).findViewById<RecyclerView>(R.id.nhAgentRV)
            nhAgentRV.layoutManager = LinearLayoutManager(this)
            val agentListAdapter = AgentListAdapter(R.layout.layout_agent_list_item)
            if (details.data.agents.size > 3) {
                agentListAdapter.setItemCount(3)
            } else {
                agentListAdapter.setItemCount(details.data.agents.size)
            }
            agentListAdapter.setMode(details.data.isNewHouseIM)
            val nhAgentRV2 = headView.findViewById<View>(R.id.newHouseAgentLayout).findViewById<RecyclerView>(R.id.nhAgentRV)
            nhAgentRV2.adapter = agentListAdapter
            agentListAdapter.setNewData(details.data.agents)
        } else {
            headView.findViewById<View>(R.id.newHouseAgentLayout).visibility = View.GONE
        }
    }

    /**
     * A code was sent for the notice dialog: its button is disabled and the shared timer starts.
     * VerificationCountDownTimer writes the remaining seconds to whichever dialog is showing.
     */
    override fun onMsgSent(bean: ApiSendMsgBean) {
        AppCommonUtils.showToastOrDialog(this, bean.msg)
        verificationCodeTv.isClickable = false
        countDownTimer.start()
    }

    /**
     * Shows the failure text. The buttons and timer stay as they were, so the user can ask again
     * right away.
     */
    override fun onMsgError(msg: String) {
        AppCommonUtils.showToastOrDialog(this, msg)
    }

    /**
     * On success, the coupon button is disabled for logged-in users, the success dialog opens, the
     * booking is reported through BuildBookingPresenter, and the coupon dialog closes. Logged-in
     * users report the saved login number; others report the number typed when they requested the
     * code.
     */
    override fun onReservationResult(response: PublicCallBackBean) {
        if (response.isSuccess) {
            if (AppCommonUtils.isLoggedIn()) {
                val imageView: ImageView = headView.findViewById(R.id.receiveIv)
                imageView.setImageResource(R.mipmap.ic_icon_recevied_layer)
                val discountLayout: RelativeLayout = headView.findViewById(R.id.discountLayout)
                discountLayout.isClickable = false
            }
            if (discountSuccessDialog != null) {
                discountSuccessDialog!!.show()
            }
            if (AppCommonUtils.isLoggedIn()) {
                phoneNumber = SPUtils.getInstance().getString("phoneNum")
            }
            if (nhDetails != null && nhDetails.data != null) {
                val presenter = BuildBookingPresenter()
                presenter.buildName = nhDetails.data.name
                presenter.mobile = phoneNumber
                presenter.number = response.data
                presenter.getHttpData()
            }
            // Dismissing the coupon dialog runs its listener, which clears both dialogs' fields
            // and cancels the timer.
            if (discountDialog.isShowing) {
                discountDialog.dismiss()
            }
        } else {
            AppCommonUtils.showToastOrDialog(this, response.msg)
        }
    }

    /**
     * The coupon dialog's counterpart of onMsgSent: it disables that dialog's code button and
     * starts the same shared timer.
     */
    override fun onDiscountMsgSent(bean: ApiSendMsgBean) {
        AppCommonUtils.showToastOrDialog(this, bean.msg)
        discountLayout!!.findViewById<TextView>(R.id.verificationTv).isClickable = false
        countDownTimer.start()
    }

    /**
     * On success, a dialog-path request closes the notice dialog and shows the server message. A
     * logged-in request, whose editMobile onClick left empty, shows the notice success dialog.
     * Failures show the message.
     */
    override fun onOpeningInserted(insertOpeningCallBackBean: InsertOpeningCallBackBean) {
        if (insertOpeningCallBackBean.isSuccess) {
            if (noticeDialog.isShowing) {
                noticeDialog.dismiss()
                AppCommonUtils.showToastOrDialog(this, insertOpeningCallBackBean.msg)
            }
            if (insertOpeningRequest.editMobile.length == 0) {
                if (noticeSuccessDialog != null) {
                    noticeSuccessDialog!!.show()
                }
            }
        } else {
            AppCommonUtils.showToastOrDialog(this, insertOpeningCallBackBean.msg)
        }
    }

    /**
     * On success the message is shown. On failure, a code of type 3 is requested for the number in
     * the notice dialog's phone field, and the answer arrives in onMsgSent or onMsgError.
     */
    override fun onFeedbackAdded(openingNoticeBean: AddfeedBackBean) {
        if (openingNoticeBean.isSuccess) {
            AppCommonUtils.showToastOrDialog(this, openingNoticeBean.msg)
        } else {
            val phone = phoneEt.text.toString().trim()
            val sendCodePresenter = SendCodePresenter(phone, 3.toString())
            sendCodePresenter.setContext(this)
            sendCodePresenter.setListener(this)
            sendCodePresenter.getHttpData(tipDialog)
        }
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by removing each larger unit
     * in turn. Example: 90061 gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061
     * - 86400 - 3600 - 60 = 1 second. A negative input shows 0 in all four fields and removes the
     * pending tick.
     */
    private fun updateCountdownViews(stampTime: Long) {
        val day: Long
        val hour: Long
        val min: Long
        val sec: Long
        day = stampTime / (24 * 60 * 60)
        hour = stampTime / (60 * 60) - day * 24 // 除去整天后剩余的小时数
        min = stampTime / 60 - day * 24 * 60 - hour * 60 // 除去整天和整小时后剩余的分钟数
        sec = stampTime - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
        if (sec < 0) {
            val dayNumTv = headView.findViewById<TextView>(R.id.dayNumTv)
            dayNumTv.text = "0"
            val hourNumTv = headView.findViewById<TextView>(R.id.hourNumTv)
            hourNumTv.text = "0"
            val minuteNumTv = headView.findViewById<TextView>(R.id.minuteNumTv)
            minuteNumTv.text = "0"
            val secNumTv = headView.findViewById<TextView>(R.id.secNumTv)
            secNumTv.text = "0"
            countdownHandler.removeCallbacks(countdownRunnable)
        } else {
            val dayNumTv = headView.findViewById<TextView>(R.id.dayNumTv)
            dayNumTv.text = day.toString()
            val hourNumTv = headView.findViewById<TextView>(R.id.hourNumTv)
            hourNumTv.text = hour.toString()
            val minuteNumTv = headView.findViewById<TextView>(R.id.minuteNumTv)
            minuteNumTv.text = min.toString()
            val secNumTv = headView.findViewById<TextView>(R.id.secNumTv)
            secNumTv.text = sec.toString()
        }
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Message 1
     * sets countdownMillis to zero and removes countdownRunnable, which ends the activity
     * countdown.
     */
    @SuppressLint("HandlerLeak")
    val mainHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                countdownMillis = 0
                countdownHandler.removeCallbacks(countdownRunnable)
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Drives the 60-second resend wait for whichever code button was pressed. Both methods check
     * noticeDialog before discountDialog, and neither updates anything when no dialog is showing.
     */
    inner class VerificationCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Updates stop while the activity is finishing. Each tick shows the whole seconds
            // left; for example, 42500 ms shows 42s.
            if (!isFinishing) {
                if (noticeDialog.isShowing) {
                    verificationCodeTv.text = (millisUntilFinished / 1000).toString() + "s"
                } else if (discountDialog.isShowing) {
                    discountLayout!!.findViewById<TextView>(R.id.verificationTv).text = (millisUntilFinished / 1000).toString() + "s"
                }
            }
        }

        /**
         * Re-enables the button and restores its label in whichever dialog is still open. A
         * dismissed dialog's button is reset instead when that dialog is shown again.
         */
        override fun onFinish() {
            if (noticeDialog.isShowing) {
                verificationCodeTv.isClickable = true
                verificationCodeTv.text = "获取验证码"
            } else if (discountDialog.isShowing) {
                discountLayout!!.findViewById<TextView>(R.id.verificationTv).isClickable = true
                discountLayout!!.findViewById<TextView>(R.id.verificationTv).text = "获取验证码"
            }
        }
    }

    /**
     * Runs at construction, before createHeaderView. It creates the presenters, request beans and
     * both timing objects so the vals are set. countdownHandler binds to the constructing thread's
     * looper.
     */
    init {
        insertOpeningRequest = InsertOpeningRequestBean()
        insertOpeningPresenter = InsertOpeningPresenter()
        houseDetailPresenter = NewHouseDetailsPresenter()
        buildingName = ""
        attentionPresenter = HouseActionRequest()
        countDownTimer = VerificationCountDownTimer(60000, 1000)
        countdownHandler = Handler()
        imHouseBean = IMHouseBean()
        phoneNumber = ""
    }
}
