/*
 * Lets a user build or edit a house subscription for a purchase (houseType 2) or a rental
 * (houseType 3). The form offers a two-level district or metro picker, a room-count grid, and
 * price and floor-area range bars. Every pick is held in fragment fields. fillSubscribeRequest
 * copies those fields into requestBean, which SubscribeTipsPresenter uses for a live match count
 * once a location and countFS exist, and which SubscribePresenter uses to save on confirm.
 * onCreateView must read houseType and subscribeBean before the init methods run, because those
 * methods branch on both. When no one is logged in, confirm opens an SMS-code login dialog, and a
 * successful login submits the same request.
 */
package com.lorronia.fangfaner.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.personal.SubscribeActivity
import com.lorronia.fangfaner.activity.personal.SubscriptionRecommendationActivity
import com.lorronia.fangfaner.adapter4.HouseLocationAdapter
import com.lorronia.fangfaner.adapter4.HouseTypeAdapter2
import com.lorronia.fangfaner.adapter4.LocationFilterAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.AddUserSubscribeCallback
import com.lorronia.fangfaner.callback.SendMsgLoginCallback
import com.lorronia.fangfaner.callback.SubscribeHouseNumCallback
import com.lorronia.fangfaner.entity.AddUserSubscribeBackBean
import com.lorronia.fangfaner.entity.ApiSendMsgBean
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.entity.LoginBean
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean
import com.lorronia.fangfaner.entity.SubscribeHouseNumBean
import com.lorronia.fangfaner.entity.SubscribeHouseTypeBean
import com.lorronia.fangfaner.presenter.LoginPresenter
import com.lorronia.fangfaner.presenter.SendCodePresenter
import com.lorronia.fangfaner.presenter.SubscribePresenter
import com.lorronia.fangfaner.presenter.SubscribeTipsPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests

/**
 * Acts as the listener for each presenter it creates. Results come back through onAddSubscribe,
 * onSubscribeHouseNum, onLoginResult and onSendMsgResult at the end of the class.
 */
class SubscribeFragment : BaseFragment(), AddUserSubscribeCallback, SubscribeHouseNumCallback, SendMsgLoginCallback {
    /**
     * The six room-count options shown in the house type grid. Index i holds typeId i + 1, so
     * houseTypes[typeId - 1] finds an option by its id.
     */
    val houseTypes = ArrayList<SubscribeHouseTypeBean>()
    /**
     * The child list that received the latest second-level tap, either subAreaList or
     * metroSiteList. It stays null until one of them has been shown and tapped.
     */
    private var currentSubList: List<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean>? = null
    /**
     * Points at areaIds or metroIds, matching the active tab, for the three-selection check in the
     * second-level listener.
     */
    private var selectedSubIds: List<Int>? = null
    /**
     * Read from the "houseType" argument. A value of 2 picks the purchase texts and the esf price
     * bar; 3 picks the rental texts and the czf price bar. It is also sent as subscribeType.
     */
    private var houseType: Int = 0
    /**
     * The saved subscription passed as "SubscribeBean". When it is present, the init methods
     * restore its location, room types, price and area from it.
     */
    private var subscribeBean: MySubscribeBackBean.DataBean.SubscribeBean? = null
    private lateinit var loginDialog: CommonDialog
    private lateinit var loginLayout: LinearLayout
    /**
     * Set in onSendMsgResult. It is cancelled when the login dialog is dismissed and in onDestroy.
     */
    private var countDownTimer: CodeCountDownTimer? = null
    private var isEditing: Boolean = false

    /**
     * Price bounds in the unit of the active bar (万 for purchase, 元/月 for rent), rounded down to
     * multiples of 10 or 100 by the bar listeners. A priceMax of 0 means no upper limit;
     * updateSalePriceText and updateRentPriceText write it when the thumb passes the top
     * threshold.
     */
    private var priceMin: Int = 0
    private var priceMax: Int = 0

    /**
     * Floor-area bounds in m², rounded down to multiples of 10. An areaMax of 0 means no upper
     * limit, as set by updateAreaSeekText.
     */
    private var areaMin: Int = 0
    private var areaMax: Int = 0

    /**
     * Name of the chosen metro line or district. An empty name makes the tab buttons show the
     * first-level list instead of the children.
     */
    private var metroName = ""
    private var areaName = ""

    private lateinit var houseTypeAdapter: HouseTypeAdapter2

    /**
     * Id of the chosen district, as a string. It is cleared when a metro line is picked, and
     * confirm checks it when the area tab is active.
     */
    private var areaId = ""
    /**
     * Ids of the selected children of the chosen district, in tap order, with at most three. They
     * are joined with commas into shangQuanId.
     */
    private var areaIds: MutableList<Int> = ArrayList()
    /**
     * First-level districts from the cached filter data, with the 不限 entry removed in
     * applyHouseScreenBean. The isSlecte flags on these entries and their children hold the
     * on-screen selection.
     */
    private var areaList: MutableList<HouseScreenBean.DataBean.LocationBean.LocationDataBean> = ArrayList()
    private var shangQuanId = ""

    /**
     * metroId, metroIds and metroSiteId mirror areaId, areaIds and shangQuanId for the metro tab.
     */
    private var metroId = ""
    private var metroIds: MutableList<Int> = ArrayList()
    private var metroSiteId = ""
    /**
     * Stays null when the filter data has no group with paramID 2. metroTv is made visible only
     * when that group exists.
     */
    private var metroLineList: MutableList<HouseScreenBean.DataBean.LocationBean.LocationDataBean>? = null
    /**
     * Children of the currently chosen district and metro line. Entry 0 is the default entry,
     * selected whenever its parent is tapped.
     */
    private var subAreaList: MutableList<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean>? = null
    private var metroSiteList: MutableList<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean>? = null

    /**
     * Comma-joined room typeIds in selection order, e.g. "3,1". While it is empty, confirm refuses
     * and no count query is sent.
     */
    private var countFS = ""
    /**
     * Selected typeIds backing countFS, with at most three.
     */
    private var houseTypeIds: MutableList<Int> = ArrayList()

    /**
     * A single request object reused for every count query and for saving. fillSubscribeRequest
     * overwrites its fields before each use.
     */
    private lateinit var requestBean: RequestAddUserSubscribeBean
    /**
     * City read from "city_id". A saved subscription's location is restored only when its cityID
     * equals this value.
     */
    private var cityId: Int = 0

    /**
     * Which location tab is active. Each assignment in this class sets the two flags to opposite
     * values, and fillSubscribeRequest relies on that to send only one tab's ids.
     */
    private var isAreaTab: Boolean = true
    private var isMetroTab: Boolean = false

    private lateinit var contentView: View

    /**
     * firstTagAdapter shows districts or metro lines; secTagAdapter shows the children of the one
     * chosen.
     */
    private lateinit var firstTagAdapter: HouseLocationAdapter
    private lateinit var secTagAdapter: LocationFilterAdapter

    /**
     * addUserPresenter saves the subscription; houseNumPresenter fetches how many houses match the
     * current request.
     */
    private lateinit var addUserPresenter: SubscribePresenter
    private lateinit var houseNumPresenter: SubscribeTipsPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.subscribe_frag, null)

        // houseType and subscribeBean must be set before the init calls below, since each of those
        // calls branches on houseType or isEditing. The cast throws if "houseType" is missing or
        // is not an Int.
        houseType = arguments?.get("houseType") as Int
        cityId = SPUtils.getInstance().getInt("city_id", 0)

        if (arguments?.getSerializable("SubscribeBean") != null) {
            subscribeBean = arguments?.getSerializable("SubscribeBean") as MySubscribeBackBean.DataBean.SubscribeBean
        }
        if (subscribeBean != null) {
            isEditing = true
        }
        // Any houseType other than 2 gets the rental header texts and background.
        if (houseType == 2) {
            contentView.findViewById<TextView>(R.id.infoTv1).setText("免费定制您的购房需求")
            contentView.findViewById<TextView>(R.id.infoTv2).setText("填写购房意向")
            contentView.findViewById<RelativeLayout>(R.id.infoLayout).setBackgroundResource(R.drawable.subscribe_buy_icon)
        } else {
            contentView.findViewById<TextView>(R.id.infoTv1).setText("免费定制您的租房需求")
            contentView.findViewById<TextView>(R.id.infoTv2).setText("填写租房意向")
            contentView.findViewById<RelativeLayout>(R.id.infoLayout).setBackgroundResource(R.drawable.subscribe_rent_icon)
        }

        initPriceAndAreaSeekBars()

        initHouseTypeList()

        initListAdapters()

        initListeners()

        initLoginDialog()

        // Created after the listeners are registered. The listeners read requestBean and the
        // presenters only when user events fire.
        requestBean = RequestAddUserSubscribeBean()

        addUserPresenter = SubscribePresenter()
        addUserPresenter.setListener(this)

        houseNumPresenter = SubscribeTipsPresenter()
        houseNumPresenter.subscribeTipsCallBack = this

        return contentView
    }

    private fun initListeners() {
        // Returns the form to a fresh state. It selects the area tab, clears the district and line
        // picks, and restores the default price (50–200万 or 500–2000元/月) and area (50–200 m²). It
        // also unticks the room types and zeroes the location, price and type fields of
        // requestBean. The defaults match those in initPriceAndAreaSeekBars.
        contentView.findViewById<TextView>(R.id.resetTv).setOnClickListener {
            contentView.findViewById<TextView>(R.id.areaTv).setTextColor(context!!.resources.getColor(R.color.mainback))
            contentView.findViewById<TextView>(R.id.metroTv).setTextColor(context!!.resources.getColor(R.color.colorCommon2))

            isAreaTab = true
            isMetroTab = false

            // metroLineList is null when the filter data has no metro group, so the loop is
            // skipped then.
            if (metroLineList != null) {
                for (i in metroLineList!!.indices) {
                    metroLineList!![i].isSlecte = false
                    for (k in metroLineList!![i].data.indices) {
                        metroLineList!![i].data[k].isSlecte = false
                    }
                }
            }

            for (i in areaList.indices) {
                areaList[i].isSlecte = false
                for (k in areaList[i].data.indices) {
                    areaList[i].data[k].isSlecte = false
                }
            }

            // Showing areaList while secTagAdapter is emptied puts the picker back at the district
            // level. The visibility of the two RecyclerViews is left as it is.
            firstTagAdapter.setNewData(areaList)
            secTagAdapter.setNewData(null)

            if (houseType == 2) {
                contentView.findViewById<TextView>(R.id.priceTv).setText("购房预算")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).visibility = View.VISIBLE
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).visibility = View.GONE
                priceMin = 50
                priceMax = 200

                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).setValue(50f, 200f)
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getRightSeekBar().setIndicatorText("200万")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getLeftSeekBar().setIndicatorText("50万")

            } else if (houseType == 3) {
                contentView.findViewById<TextView>(R.id.priceTv).setText("租房预算")

                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).visibility = View.GONE
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).visibility = View.VISIBLE

                priceMin = 500
                priceMax = 2000
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).setValue(500f, 2000f)
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getRightSeekBar().setIndicatorText("2000元/月")
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getLeftSeekBar().setIndicatorText("500元/月")
            }

            areaMin = 50
            areaMax = 200
            contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setValue(50f, 200f)
            contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setIndicatorTextDecimalFormat("1" + "m\u00B2")
            contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getRightSeekBar().setIndicatorText("200m\u00B2")
            contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getLeftSeekBar().setIndicatorText("50m\u00B2")

            for (i in 0 until houseTypes.size) {
                houseTypes[i].isSelect = false
            }
            houseTypeAdapter.notifyDataSetChanged()

            // requestBean.cityID is left as it is; fillSubscribeRequest sets it again before any
            // send.
            requestBean.areaId = ""
            requestBean.areaMax = 0
            requestBean.areaMin = 0
            requestBean.metroID = ""
            requestBean.metroSiteID = ""
            requestBean.priceMax = 0
            requestBean.priceMin = 0
            requestBean.shangQuanId = ""
            requestBean.subscribeType = 0
            requestBean.countFS = ""

            areaId = ""
            countFS = ""
            metroId = ""
            metroSiteId = ""
            shangQuanId = ""
        }
        // Checks that the active tab has a first-level pick and that at least one room type is
        // chosen. It then either saves straight away or, when no one is logged in, opens the login
        // dialog; onLoginResult finishes the save after a successful login.
        contentView.findViewById<TextView>(R.id.confirmTv).setOnClickListener {

            // Only the active tab's id is checked, so a district chosen earlier does not satisfy
            // the metro tab.
            if (isAreaTab) {
                if (StringUtils.isEmpty(areaId)) {
                    ToastUtils.showShort("请选择区域或地铁")

                    return@setOnClickListener
                }
            } else if (isMetroTab) {
                if (StringUtils.isEmpty(metroId)) {
                    ToastUtils.showShort("请选择区域或地铁")

                    return@setOnClickListener
                }
            }

            if (StringUtils.isEmpty(countFS)) {
                ToastUtils.showShort("请选择宜居户型")

                return@setOnClickListener
            }

            if (AppCommonUtils.isLoggedIn()) {
                fillSubscribeRequest()
                addUserPresenter.setRequest(requestBean)
                addUserPresenter.getHttpData(tipDialog)
            } else {
                // Focus and the soft keyboard go to the phone field so the user can start typing
                // at once.
                loginDialog.show()
                loginLayout.findViewById<EditText>(R.id.login_phone_et).setFocusable(true)
                loginLayout.findViewById<EditText>(R.id.login_phone_et).setFocusableInTouchMode(true)
                loginLayout.findViewById<EditText>(R.id.login_phone_et).requestFocus()

                KeyboardUtils.showSoftInput(loginLayout.findViewById<EditText>(R.id.login_phone_et))
            }
        }
    }

    /**
     * Writes the thumb labels for areaMin and areaMax, and turns a top value above 490 into 0,
     * meaning no upper limit. When the thumbs are close, both values go into the right label and
     * the left label is blanked. Examples: 450 and 500 give right "450m²   不限", left "" and
     * areaMax 0. 100 and 150 give right "100m²   150m²". 60 and 300 give left "60m²" and right
     * "300m²".
     */
    private fun updateAreaSeekText() {
        if (areaMax > 490) {
            if (areaMax - areaMin <= 80) {

                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getRightSeekBar().setIndicatorText(areaMin.toString() + "m\u00B2" + "   " + "不限")
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getLeftSeekBar().setIndicatorText("")
            } else {

                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getRightSeekBar().setIndicatorText("不限")
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getLeftSeekBar().setIndicatorText(areaMin.toString() + "m\u00B2")
            }
            // Must stay after the branch above, which compares against the real top value. Callers
            // run this method once per change.
            areaMax = 0
        } else {
            if (areaMax - areaMin <= 70) {
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getRightSeekBar().setIndicatorText(areaMin.toString() + "m\u00B2" + "   " + areaMax + "m\u00B2")
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getLeftSeekBar().setIndicatorText("")
            } else {
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getRightSeekBar().setIndicatorText(areaMax.toString() + "m\u00B2")
                contentView.findViewById<RangeSeekBar>(R.id.areaSeek).getLeftSeekBar().setIndicatorText(areaMin.toString() + "m\u00B2")

            }
        }
    }

    /**
     * Same scheme for the rent bar in 元/月. Above 4900 the top counts as no limit and priceMax
     * becomes 0. The labels merge when the gap is at most 1000 at the top, or at most 800 below
     * it. Examples: 4500 and 5000 give right "4500元/月   不限". 1000 and 1500 give right "1000元/月
     * 1500元/月". 500 and 2000 keep separate labels.
     */
    private fun updateRentPriceText() {
        if (priceMax > 4900) {
            if (priceMax - priceMin <= 1000) {

                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getRightSeekBar().setIndicatorText(priceMin.toString() + "元/月" + "   " + "不限")
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getLeftSeekBar().setIndicatorText("")
            } else {

                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getRightSeekBar().setIndicatorText("不限")
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getLeftSeekBar().setIndicatorText(priceMin.toString() + "元/月")
            }
            priceMax = 0
        } else {
            if (priceMax - priceMin <= 800) {
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getRightSeekBar().setIndicatorText(priceMin.toString() + "元/月" + "   " + priceMax + "元/月")
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getLeftSeekBar().setIndicatorText("")
            } else {
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getRightSeekBar().setIndicatorText(priceMax.toString() + "元/月")
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).getLeftSeekBar().setIndicatorText(priceMin.toString() + "元/月")

            }
        }
    }

    /**
     * Same scheme for the purchase bar in 万, with a top threshold of 490 and merge gaps of 100 at
     * the top and 70 below it. Examples: 450 and 500 give right "450万   不限" and priceMax 0. 300
     * and 500 give left "300万" and right "不限". 100 and 150 give right "100万   150万". 50 and 200
     * keep separate labels.
     */
    private fun updateSalePriceText() {
        if (priceMax > 490) {
            if (priceMax - priceMin <= 100) {

                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getRightSeekBar().setIndicatorText(priceMin.toString() + "万" + "   " + "不限")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getLeftSeekBar().setIndicatorText("")
            } else {

                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getRightSeekBar().setIndicatorText("不限")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getLeftSeekBar().setIndicatorText(priceMin.toString() + "万")
            }
            priceMax = 0
        } else {
            if (priceMax - priceMin <= 70) {
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getRightSeekBar().setIndicatorText(priceMin.toString() + "万" + "   " + priceMax + "万")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getLeftSeekBar().setIndicatorText("")
            } else {
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getRightSeekBar().setIndicatorText(priceMax.toString() + "万")
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).getLeftSeekBar().setIndicatorText(priceMin.toString() + "万")

            }
        }
    }

    /**
     * Copies the form state into requestBean. Only the active tab's location is sent: the area tab
     * blanks metroID and metroSiteID, and the metro tab blanks areaId and shangQuanId. A max value
     * of 0 goes out as no upper limit.
     */
    private fun fillSubscribeRequest() {
        if (isAreaTab) {
            requestBean.metroID = ""
            requestBean.metroSiteID = ""
        } else {
            requestBean.metroID = metroId
            requestBean.metroSiteID = metroSiteId
        }

        if (isMetroTab) {
            requestBean.areaId = ""
            requestBean.shangQuanId = ""
        } else {
            requestBean.areaId = areaId
            requestBean.shangQuanId = shangQuanId
        }

        requestBean.areaMax = areaMax
        requestBean.areaMin = areaMin

        requestBean.countFS = countFS
        // cityID is set only here, so each send carries the city read in onCreateView.
        requestBean.cityID = cityId

        requestBean.priceMax = priceMax
        requestBean.priceMin = priceMin

        requestBean.subscribeType = houseType
    }

    /**
     * Builds the two-level location picker from filter JSON cached in SPUtils under
     * "esfhouseScreenLn" (purchase) and "czfhouseScreenLn" (rent). It also wires the taps that
     * move between districts or lines and their children. Both lists wrap their chips with
     * FlexboxLayoutManager and have nested scrolling turned off.
     */
    private fun initListAdapters() {

        val czfJson = SPUtils.getInstance().getString("czfhouseScreenLn")
        val esfJson = SPUtils.getInstance().getString("esfhouseScreenLn")
        // Each parsed bean is checked for null below. With no cached data for the houseType, the
        // picker starts with an empty areaList.
        val esfHouseScreenBean = GsonUtils.toBean(esfJson, HouseScreenBean::class.java)
        val czfHouseScreenBean = GsonUtils.toBean(czfJson, HouseScreenBean::class.java)

        val manager1 = FlexboxLayoutManager(context)
        manager1.setFlexDirection(FlexDirection.ROW)
        manager1.setFlexWrap(FlexWrap.WRAP)

        contentView.findViewById<RecyclerView>(R.id.firstListRv).setLayoutManager(manager1)
        contentView.findViewById<RecyclerView>(R.id.firstListRv).setNestedScrollingEnabled(false)
        val manager2 = FlexboxLayoutManager(context)
        manager2.setFlexDirection(FlexDirection.ROW)
        manager2.setFlexWrap(FlexWrap.WRAP)
        contentView.findViewById<RecyclerView>(R.id.secondListRv).setLayoutManager(manager2)
        contentView.findViewById<RecyclerView>(R.id.secondListRv).setNestedScrollingEnabled(false)

        firstTagAdapter = HouseLocationAdapter()
        secTagAdapter = LocationFilterAdapter()

        contentView.findViewById<RecyclerView>(R.id.firstListRv).setAdapter(firstTagAdapter)
        contentView.findViewById<RecyclerView>(R.id.secondListRv).setAdapter(secTagAdapter)

        // applyHouseScreenBean fills areaList and metroLineList. When editing, it may already have
        // put a list into firstTagAdapter.
        if (houseType == 2 && esfHouseScreenBean != null) {
            //出售
            applyHouseScreenBean(esfHouseScreenBean)
        } else if (houseType == 3 && czfHouseScreenBean != null) {
            //出租
            applyHouseScreenBean(czfHouseScreenBean)
        }

        // When nothing was restored from an edit, the picker opens on the district level.
        if (firstTagAdapter.data.size == 0) {
            firstTagAdapter.setNewData(areaList)
        }

        // Tapping a district or line selects it alone and shows its children with entry 0
        // preselected. It also resets that tab's id list and joined id string to entry 0's id. The
        // list on screen is identified by comparing adapter.data with areaList and metroLineList.
        // Picking a district clears metroId and picking a line clears areaId, so only one
        // first-level choice is live.
        firstTagAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data == areaList) {
                //区域
                for (i in 0 until areaList.size) {
                    areaList[i].isSlecte = i == position
                }

                // Requires the district to have at least one child. Entry 0 becomes the default
                // selection, and its id becomes the only one in areaIds.
                subAreaList = areaList[position].data
                subAreaList!![0].isSlecte = true
                areaIds.clear()
                areaIds.add(subAreaList!![0].paramID)
                shangQuanId = subAreaList!![0].paramID.toString() + ""

                if (subAreaList!!.size > 0) {
                    for (i in 1 until subAreaList!!.size) {
                        subAreaList!![i].isSlecte = false
                    }
                }
                secTagAdapter.setNewData(subAreaList)
                metroId = ""
                areaId = areaList[position].paramID.toString() + ""

                areaName = areaList[position].paramName

                contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换区域")
                contentView.findViewById<TextView>(R.id.lineTv).setText(areaName)

            } else if (adapter.data == metroLineList) {
                for (i in 0 until metroLineList!!.size) {
                    metroLineList!![i].isSlecte = i == position
                }

                // Same rule for lines: entry 0 of the stations is preselected, and its id alone
                // fills metroIds and metroSiteId.
                metroSiteList = metroLineList!![position].data
                metroSiteList!![0].isSlecte = true
                metroIds.clear()
                metroIds.add(metroSiteList!![0].paramID)
                metroSiteId = metroSiteList!![0].paramID.toString() + ""

                if (metroSiteList!!.size > 0) {
                    for (i in 1 until metroSiteList!!.size) {
                        metroSiteList!![i].isSlecte = false
                    }
                }
                secTagAdapter.setNewData(metroSiteList)

                areaId = ""
                metroId = metroLineList!![position].paramID.toString() + ""

                metroName = metroLineList!![position].paramName
                contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换线路")
                contentView.findViewById<TextView>(R.id.lineTv).setText(metroName)
            }

            // Swaps to the child list and shows the header row with the chosen name and the switch
            // button.
            contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.VISIBLE)
            firstTagAdapter.notifyDataSetChanged()
            contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.GONE)
            contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.VISIBLE)

            // A count is requested only once a room type exists; this tap has just set the
            // location.
            if (!StringUtils.isEmpty(countFS)) {
                fillSubscribeRequest()
                houseNumPresenter.requestBean = requestBean
                houseNumPresenter.getHttpData()
            }
        }

        // Toggles children of the current district or line, with a limit of three, and keeps entry
        // 0 exclusive with the others. The tab's id list is then joined into shangQuanId or
        // metroSiteId. Example on the area tab: areaIds starts as [entry 0 id]. Tapping entries 2
        // and 3 gives their two ids and deselects entry 0. Tapping entry 2 again leaves entry 3.
        // Tapping entry 3 as well empties the list, so entry 0 is selected again.
        secTagAdapter.setOnItemClickListener { adapter, view, position ->

            if (subAreaList != null && adapter.data == subAreaList) {
                currentSubList = subAreaList
            } else if (metroSiteList != null && adapter.data == metroSiteList) {
                currentSubList = metroSiteList
            }
            // Ignores the tap when neither child list matches what the adapter shows.
            if (currentSubList == null) {
                return@setOnItemClickListener
            }

            if (isAreaTab) {
                selectedSubIds = areaIds
            } else {
                selectedSubIds = metroIds
            }

            val selectCount = selectedSubIds!!.size
            // At the limit, tapping an unselected child is refused with a toast, unless it is
            // entry 0. Entry 0 instead clears the others and becomes the only selection.
            if (selectCount >= 3 && !selectedSubIds!!.contains(currentSubList!![position].paramID)) {
                if (position == 0) {
                    for (i in 1 until currentSubList!!.size) {
                        currentSubList!![i].isSlecte = false
                    }
                    currentSubList!![0].isSlecte = true
                    if (isAreaTab) {
                        areaIds.clear()
                        areaIds.add(currentSubList!![0].paramID)
                    } else {

                        metroIds.clear()
                        metroIds.add(currentSubList!![0].paramID)
                    }
                } else {

                    ToastUtils.showShort("最多选择3个")

                    return@setOnItemClickListener
                }
            } else {
                // For any child not named 不限, entry 0 first loses its selection and its id, and
                // then the tapped child toggles. Removing the last id falls back to entry 0.
                if (!currentSubList!![position].paramName.equals("不限")) {
                    if (currentSubList!![0].isSlecte) {
                        currentSubList!![0].isSlecte = false
                        if (isAreaTab) {

                            areaIds.remove(currentSubList!![0].paramID)
                        } else {

                            metroIds.remove(currentSubList!![0].paramID)
                        }
                    }

                    if (currentSubList!![position].isSlecte) {
                        currentSubList!![position].isSlecte = false
                        if (isAreaTab) {

                            areaIds.remove(currentSubList!![position].paramID)
                            if (areaIds.size == 0) {
                                currentSubList!![0].isSlecte = true
                                areaIds.add(currentSubList!![0].paramID)
                            }
                        } else {

                            metroIds.remove(currentSubList!![position].paramID)
                            if (metroIds.size == 0) {
                                currentSubList!![0].isSlecte = true
                                metroIds.add(currentSubList!![0].paramID)
                            }
                        }
                    } else {
                        currentSubList!![position].isSlecte = true
                        if (isAreaTab) {

                            areaIds.add(currentSubList!![position].paramID)
                        } else {

                            metroIds.add(currentSubList!![position].paramID)
                        }
                    }
                } else {
                    // Tapping 不限 clears the other children and records entry 0's id, so this
                    // branch expects 不限 to sit at entry 0.
                    for (i in 1 until currentSubList!!.size) {
                        currentSubList!![i].isSlecte = false
                    }
                    currentSubList!![position].isSlecte = true
                    if (isAreaTab) {
                        areaIds.clear()
                        areaIds.add(currentSubList!![0].paramID)
                    } else {
                        metroIds.clear()
                        metroIds.add(currentSubList!![0].paramID)
                    }
                }
            }

            // Joins the ids in tap order, e.g. [12, 15, 18] becomes "12,15,18"; a single id has no
            // comma.
            var tempID = ""

            if (isAreaTab) {
                for (i in areaIds.indices) {
                    if (areaIds.size > 0) {
                        tempID = tempID + if (i == areaIds.size - 1) {
                            areaIds[i].toString() + ""
                        } else {
                            areaIds[i].toString() + ","
                        }
                    }

                }
            } else {
                for (i in metroIds.indices) {
                    if (metroIds.size > 0) {
                        tempID = tempID + if (i == metroIds.size - 1) {
                            metroIds[i].toString() + ""
                        } else {
                            metroIds[i].toString() + ","
                        }
                    }

                }
            }

            // The joined string goes only to the active tab's field.
            if (isMetroTab) {
                metroSiteId = tempID
            } else if (isAreaTab) {
                shangQuanId = tempID
            }

            if (!StringUtils.isEmpty(countFS)) {
                fillSubscribeRequest()
                houseNumPresenter.requestBean = requestBean
                houseNumPresenter.getHttpData()
            }
            // Redraws the chips after the isSlecte flags changed.
            secTagAdapter.notifyDataSetChanged()

        }

        // Switches to the metro tab. It shows the lines, or, when a line is already chosen
        // (metroName not empty), goes straight to its stations. Area-tab selections are kept, so
        // switching back restores them, and fillSubscribeRequest still sends only the active tab's
        // ids.
        contentView.findViewById<TextView>(R.id.metroTv).setOnClickListener {
            isAreaTab = false
            isMetroTab = true
            contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换线路")
            contentView.findViewById<TextView>(R.id.lineTv).setText(metroName)
            contentView.findViewById<TextView>(R.id.metroTv).setTextColor(context!!.resources.getColor(R.color.mainback))
            contentView.findViewById<TextView>(R.id.areaTv).setTextColor(context!!.resources.getColor(R.color.colorCommon2))

            firstTagAdapter.setNewData(metroLineList)
            if (StringUtils.isEmpty(metroName)) {
                contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.VISIBLE)

                contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.GONE)
                contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.GONE)
            } else {

                contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.VISIBLE)
                contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.GONE)
                contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.VISIBLE)
                if (metroSiteList != null)
                    secTagAdapter.setNewData(metroSiteList)
            }
        }

        // Mirror of the metro tab button for districts, using areaName and subAreaList.
        contentView.findViewById<TextView>(R.id.areaTv).setOnClickListener {
            isAreaTab = true
            isMetroTab = false
            contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换区域")
            contentView.findViewById<TextView>(R.id.lineTv).setText(areaName)

            contentView.findViewById<TextView>(R.id.areaTv).setTextColor(context!!.resources.getColor(R.color.mainback))
            contentView.findViewById<TextView>(R.id.metroTv).setTextColor(context!!.resources.getColor(R.color.colorCommon2))

            firstTagAdapter.setNewData(areaList)

            if (StringUtils.isEmpty(areaName)) {
                contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.VISIBLE)

                contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.GONE)
                contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.GONE)
            } else {

                contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.VISIBLE)
                contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.GONE)
                contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.VISIBLE)
                if (subAreaList != null)
                    secTagAdapter.setNewData(subAreaList)
            }
        }
        // Goes back to the first-level list of the active tab, clearing its selection flags and
        // its first-level id and name. The child id list and joined string keep their values until
        // the next first-level tap resets them. Until a new pick is made, confirm refuses on this
        // tab.
        contentView.findViewById<TextView>(R.id.chanegeLineTV).setOnClickListener {
            contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.VISIBLE)
            contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.GONE)
            contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.GONE)

            if (isAreaTab) {
                for (i in 0 until areaList.size) {
                    areaList[i].isSlecte = false
                    for (k in areaList[i].data.indices) {
                        areaList[i].data[k].isSlecte = false
                    }
                }
                areaId = ""
                areaName = ""
            }

            if (isMetroTab) {
                for (i in 0 until metroLineList!!.size) {
                    metroLineList!![i].isSlecte = false
                    for (k in metroLineList!![i].data.indices) {
                        metroLineList!![i].data[k].isSlecte = false
                    }
                }
                metroId = ""
                metroName = ""
            }

            firstTagAdapter.notifyDataSetChanged()
            secTagAdapter.setNewData(null)
        }
    }

    /**
     * Builds the SMS login dialog. One button requests a code for the phone number, the other logs
     * in with the phone and the code. Dismissing the dialog stops any countdown and restores the
     * code button.
     */
    private fun initLoginDialog() {
        loginLayout = LayoutInflater.from(context).inflate(R.layout.login_view, null) as LinearLayout
        val dialogWidth = resources.getDimension(R.dimen.x580).toInt()
        loginDialog = CommonDialog.getDialog(context, R.style.DialogTheme, loginLayout, dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, true)

        loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setOnClickListener {
            val phoneNum = loginLayout.findViewById<EditText>(R.id.login_phone_et).text.toString().trim()
            // RegexUtils.isMobileSimple checks the number's format. On failure, the toast tells an
            // empty field apart from a malformed number.
            if (RegexUtils.isMobileSimple(phoneNum)) {
                loginLayout.findViewById<EditText>(R.id.login_verification_code_et).setFocusable(true)
                loginLayout.findViewById<EditText>(R.id.login_verification_code_et).setFocusableInTouchMode(true)
                loginLayout.findViewById<EditText>(R.id.login_verification_code_et).requestFocus()

                KeyboardUtils.showSoftInput(loginLayout.findViewById<EditText>(R.id.login_verification_code_et))
                // Sends the code request with the string "1" as the second argument;
                // onSendMsgResult then starts the 60-second countdown.
                val sendCodePresenter = SendCodePresenter(phoneNum, 1.toString() + "")
                sendCodePresenter.setCallback(this)
                sendCodePresenter.setContext(context)
                sendCodePresenter.getHttpData(tipDialog)
            } else {

                if (StringUtils.isEmpty(phoneNum)) {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showShort("请填写手机号码")
                } else {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showShort("手机号码格式不正确")
                }
            }
        }

        loginLayout.findViewById<View>(R.id.login_btn).setOnClickListener {
            val phoneNum = loginLayout.findViewById<EditText>(R.id.login_phone_et).text.toString().trim()
            val verifyCode = loginLayout.findViewById<EditText>(R.id.login_verification_code_et).text.toString().trim()
            if (RegexUtils.isMobileSimple(phoneNum)) {

                if (!StringUtils.isTrimEmpty(verifyCode)) {
                    // The verification code goes in through setPassword and the phone number
                    // through setDeviceId, with "0" as the login name. onLoginResult receives the
                    // answer.
                    val loginPresenter = LoginPresenter()
                    loginPresenter.setListener(this)

                    loginPresenter.setLoginName("0")
                    loginPresenter.setContext(activity)
                    loginPresenter.setPassword(verifyCode)
                    loginPresenter.setDeviceId(phoneNum)
                    loginPresenter.getHttpData(tipDialog)
                } else {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showShort("验证码为空")
                }
            } else {

                if (StringUtils.isEmpty(phoneNum)) {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showShort("请填写手机号码")
                } else {
                    AppCommonUtils.setToastCenter()
                    ToastUtils.showShort("手机号码格式不正确")
                }
            }
        }

        // Cancelling here keeps the timer from relabelling the button after the dialog closes. The
        // button is reset so a reopened dialog can request a code at once.
        loginDialog.setOnDismissListener {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setClickable(true)
                loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setText("获取验证码")
            }
        }
    }

    /**
     * The isInitialized check covers a view that never got as far as initLoginDialog. Cancelling
     * the timer stops further ticks from touching loginLayout.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::loginDialog.isInitialized) {
            loginDialog.dismiss()
        }
        countDownTimer?.cancel()
    }

    /**
     * Fills the four-column room-count grid with typeIds 1 to 5, labelled "<n>室", and typeId 6 for
     * more than five rooms. It restores the saved selection when editing and handles toggles.
     */
    private fun initHouseTypeList() {
        contentView.findViewById<RecyclerView>(R.id.housetypeRv).setLayoutManager(GridLayoutManager(context, 4))
        houseTypeAdapter = HouseTypeAdapter2()
        contentView.findViewById<RecyclerView>(R.id.housetypeRv).setAdapter(houseTypeAdapter)
        for (i in 1..6) {
            val subscribeHouseTypeBean = SubscribeHouseTypeBean()
            if (i == 6) {
                subscribeHouseTypeBean.type = "5室以上"
                subscribeHouseTypeBean.typeId = 6
            } else {
                subscribeHouseTypeBean.type = i.toString() + "室"
                subscribeHouseTypeBean.typeId = i
            }

            houseTypes.add(subscribeHouseTypeBean)
        }
        houseTypeAdapter.setNewData(houseTypes)

        // The stored countFS is a comma list of typeIds 1 to 6, e.g. "2,3" selects
        // houseTypes[1] and houseTypes[2]. A blank entry (no room count) is skipped.
        if (isEditing) {
            countFS = subscribeBean!!.countFS
            val split = countFS.split(",")
            for (i in split.indices) {
                val typeId = split[i].toIntOrNull() ?: continue
                houseTypeIds.add(typeId)
                houseTypes[typeId - 1].isSelect = true
            }
            houseTypeAdapter.notifyDataSetChanged()
        }

        // Toggling keeps houseTypeIds in tap order and at most three long, then rebuilds countFS
        // from it. Example: tapping 3 then 1 gives "3,1", and tapping 3 again gives "1".
        // Deselecting every type leaves countFS empty, which stops count queries and confirm.
        houseTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (houseTypeIds.size >= 3 && !houseTypes[position].isSelect) {
                ToastUtils.showShort("最多选择三种户型")
                return@setOnItemClickListener
            }
            countFS = ""
            if (houseTypes[position].isSelect) {
                houseTypes[position].isSelect = false
                // houseTypeIds is a MutableList<Int>, so remove takes the typeId as an element,
                // not an index; removal by position would be removeAt.
                houseTypeIds.remove(houseTypes[position].typeId)
            } else {
                houseTypes[position].isSelect = true
                houseTypeIds.add(houseTypes[position].typeId)
            }

            var tempID = ""
            for (i in houseTypeIds.indices) {
                if (houseTypeIds.size > 0) {
                    tempID = tempID + if (i == houseTypeIds.size - 1) {
                        houseTypeIds[i].toString() + ""
                    } else {
                        houseTypeIds[i].toString() + ","
                    }
                }

            }
            countFS = tempID

            // A count needs a first-level location on either tab and at least one room type.
            if ((!StringUtils.isEmpty(areaId) || !StringUtils.isEmpty(metroId)) && !StringUtils.isEmpty(countFS)) {
                fillSubscribeRequest()
                houseNumPresenter.requestBean = requestBean
                houseNumPresenter.getHttpData()
            }

            houseTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the price bar for the houseType and sets default ranges (50–200万, 500–2000元/月, 50–200
     * m²), or the saved ones when editing. It then attaches listeners that round values down while
     * dragging and re-query the count when a thumb is released. Each setValue here runs before its
     * listener is attached.
     */
    private fun initPriceAndAreaSeekBars() {
        if (houseType == 2) {
            contentView.findViewById<TextView>(R.id.priceTv).setText("购房预算")
            contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).visibility = View.VISIBLE
            contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).visibility = View.GONE

            priceMin = 50
            priceMax = 200
            contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).setValue(50f, 200f)
            if (isEditing) {
                priceMin = subscribeBean!!.priceMin
                priceMax = subscribeBean!!.priceMax
                // A saved max of 0 means no limit, so the thumb goes to 500. updateSalePriceText
                // then sees 500 > 490, labels it 不限 and sets priceMax back to 0. Example: a saved
                // range of 300 and 0 gives thumbs at 300 and 500, left label "300万" and right
                // label "不限".
                if (priceMax == 0) {
                    priceMax = 500
                }
                contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).setValue(priceMin.toFloat(), priceMax.toFloat())
                updateSalePriceText()
            }
            contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).setIndicatorTextDecimalFormat("1" + "万")
        } else if (houseType == 3) {
            contentView.findViewById<TextView>(R.id.priceTv).setText("租房预算")

            contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).visibility = View.GONE
            contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).visibility = View.VISIBLE

            priceMin = 500
            priceMax = 2000
            contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).setValue(500f, 2000f)
            if (isEditing) {
                priceMin = subscribeBean!!.priceMin
                priceMax = subscribeBean!!.priceMax
                // Same for rent: 0 becomes 5000, which passes the 4900 threshold in
                // updateRentPriceText.
                if (priceMax == 0) {
                    priceMax = 5000
                }
                contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).setValue(priceMin.toFloat(), priceMax.toFloat())
                updateRentPriceText()
            }
            contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).setIndicatorTextDecimalFormat("1" + "元/月")
        }

        areaMin = 50
        areaMax = 200
        contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setValue(50f, 200f)
        if (isEditing) {
            areaMin = subscribeBean!!.areaMin
            areaMax = subscribeBean!!.areaMax
            // Same for area: 0 becomes 500, which passes the 490 threshold in updateAreaSeekText.
            if (areaMax == 0) {
                areaMax = 500
            }
            contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setValue(areaMin.toFloat(), areaMax.toFloat())
            updateAreaSeekText()
        }
        contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setIndicatorTextDecimalFormat("1" + "m\u00B2")

        contentView.findViewById<RangeSeekBar>(R.id.esf_price_seekbar).setOnRangeChangedListener(object : OnRangeChangedListener {
            var esfMax = 200f
            var esfMin = 50f
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

                // Rounds down to a multiple of 10 using the float remainder: 237 gives 230 and 53
                // gives 50. Values already on a multiple pass through unchanged.
                esfMax = if (rightValue % 10.0f != 0.0f) {
                    rightValue - rightValue % 10.0f
                } else {
                    rightValue
                }

                esfMin = if (leftValue % 10.0f != 0.0f) {
                    leftValue - leftValue % 10.0f
                } else {
                    leftValue
                }

                priceMin = esfMin.toInt()
                priceMax = esfMax.toInt()

                // The labels update while dragging; the count query waits for onStopTrackingTouch.
                updateSalePriceText()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                // Queries only when a location on either tab and a room type both exist.
                if (!StringUtils.isEmpty(areaId) || !StringUtils.isEmpty(metroId)) {
                    if (!StringUtils.isEmpty(countFS)) {
                        fillSubscribeRequest()
                        houseNumPresenter.requestBean = requestBean
                        houseNumPresenter.getHttpData()
                    }
                }
            }
        })

        contentView.findViewById<RangeSeekBar>(R.id.czf_price_seekbar).setOnRangeChangedListener(object : OnRangeChangedListener {
            var czfMax = 2000f
            var czfMin = 500f
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

                // Rent rounds down to multiples of 100, e.g. 2350 gives 2300.
                czfMax = if (rightValue % 100.0f != 0.0f) {
                    rightValue - rightValue % 100.0f
                } else {
                    rightValue
                }

                czfMin = if (leftValue % 100.0f != 0.0f) {
                    leftValue - leftValue % 100.0f
                } else {
                    leftValue
                }

                priceMin = czfMin.toInt()
                priceMax = czfMax.toInt()

                updateRentPriceText()

            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                if (!StringUtils.isEmpty(areaId) || !StringUtils.isEmpty(metroId)) {
                    if (!StringUtils.isEmpty(countFS)) {
                        fillSubscribeRequest()
                        houseNumPresenter.requestBean = requestBean
                        houseNumPresenter.getHttpData()
                    }
                }
            }
        })

        contentView.findViewById<RangeSeekBar>(R.id.areaSeek).setOnRangeChangedListener(object : OnRangeChangedListener {
            var areaSeekMax = 200f
            var areaSeekMin = 50f
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

                // Area rounds down to multiples of 10, like the purchase bar.
                areaSeekMax = if (rightValue % 10.0f != 0.0f) {
                    rightValue - rightValue % 10.0f
                } else {
                    rightValue
                }

                areaSeekMin = if (leftValue % 10.0f != 0.0f) {
                    leftValue - leftValue % 10.0f
                } else {
                    leftValue
                }
                areaMin = areaSeekMin.toInt()
                areaMax = areaSeekMax.toInt()

                updateAreaSeekText()

            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                if (!StringUtils.isEmpty(areaId) || !StringUtils.isEmpty(metroId)) {
                    if (!StringUtils.isEmpty(countFS)) {
                        fillSubscribeRequest()
                        houseNumPresenter.requestBean = requestBean
                        houseNumPresenter.getHttpData()
                    }
                }
            }
        })
    }

    /**
     * Splits the filter data into areaList (group paramID 1) and metroLineList (group paramID 2).
     * When editing a subscription of the same city, it marks the saved district or line and its
     * saved children, and fills areaIds or metroIds from them. A matched metro line switches to
     * the metro tab and clears areaId and shangQuanId. The 不限 entry of each group is removed after
     * that group's loop.
     */
    private fun applyHouseScreenBean(houseScreenBean: HouseScreenBean?) {
        // The id lists are rebuilt from the saved subscription below, so they are cleared first,
        // even when no data is given.
        areaIds.clear()
        metroIds.clear()
        if (houseScreenBean == null) {
            return
        }
        var areaBuxianIndex = -1
        var metroBuxianIndex = -1
        for (i in houseScreenBean.data.location.indices) {
            if (houseScreenBean.data.location[i].paramID == 1) {
                areaList = houseScreenBean.data.location[i].data
                for (k in areaList.indices) {
                    if (areaList[k].paramName == "不限") {
                        areaBuxianIndex = k
                    }

                    if (isEditing && subscribeBean!!.cityID == cityId) {

                        if (subscribeBean!!.areaId == areaList[k].paramID.toString() + "") {

                            areaList[k].isSlecte = true
                            areaId = subscribeBean!!.areaId
                            shangQuanId = subscribeBean!!.shangQuanId
                            areaName = subscribeBean!!.areaName

                            contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.GONE)
                            contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.VISIBLE)
                            contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.VISIBLE)

                            contentView.findViewById<TextView>(R.id.lineTv).setText(subscribeBean!!.areaName)
                            contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换区域")

                            // Every part of the saved shangQuanId must be an integer string; toInt
                            // throws NumberFormatException on anything else.
                            val subSelectID = shangQuanId.split(",")

                            subAreaList = areaList[k].data
                            for (j in subAreaList!!.indices) {
                                // Compares each child with each saved id. Every match is selected
                                // and added to areaIds, in child order.
                                for (s in subSelectID.indices) {
                                    if (subAreaList!![j].paramID == subSelectID[s].toInt()) {
                                        subAreaList!![j].isSlecte = true

                                        areaIds.add(subAreaList!![j].paramID)
                                    }
                                }
                            }
                            firstTagAdapter.setNewData(areaList)
                            secTagAdapter.setNewData(subAreaList)
                        }
                    }
                }

                // Removing after the loop keeps k aligned with the indices used for selection. If
                // several entries are named 不限, only the last one found is removed.
                if (areaBuxianIndex > -1) {
                    areaList.removeAt(areaBuxianIndex)
                }
            } else if (houseScreenBean.data.location[i].paramID == 2) {
                // The metro tab button is shown only when the data has a metro group.
                contentView.findViewById<TextView>(R.id.metroTv).setVisibility(View.VISIBLE)
                metroLineList = houseScreenBean.data.location[i].data
                for (k in metroLineList!!.indices) {
                    if (metroLineList!![k].paramName == "不限") {
                        metroBuxianIndex = k
                    }

                    if (isEditing && subscribeBean!!.cityID == cityId) {
                        if (subscribeBean!!.metroID == metroLineList!![k].paramID.toString() + "") {

                            isAreaTab = false
                            isMetroTab = true
                            areaId = ""
                            shangQuanId = ""
                            metroName = subscribeBean!!.metroName
                            contentView.findViewById<TextView>(R.id.metroTv).setTextColor(context!!.resources.getColor(R.color.mainback))
                            contentView.findViewById<TextView>(R.id.areaTv).setTextColor(context!!.resources.getColor(R.color.colorCommon2))

                            metroLineList!![k].isSlecte = true
                            metroId = subscribeBean!!.metroID
                            metroSiteId = subscribeBean!!.metroSiteID

                            contentView.findViewById<RecyclerView>(R.id.firstListRv).setVisibility(View.GONE)
                            contentView.findViewById<RelativeLayout>(R.id.firstSelectRl).setVisibility(View.VISIBLE)
                            contentView.findViewById<RecyclerView>(R.id.secondListRv).setVisibility(View.VISIBLE)

                            contentView.findViewById<TextView>(R.id.lineTv).setText(subscribeBean!!.metroName)
                            contentView.findViewById<TextView>(R.id.chanegeLineTV).setText("切换线路")

                            // The saved metroSiteID follows the same integer-only rule as
                            // shangQuanId above.
                            val subSelectID = metroSiteId.split(",")
                            metroSiteList = metroLineList!![k].data
                            for (j in metroSiteList!!.indices) {
                                for (s in subSelectID.indices) {
                                    if (metroSiteList!![j].paramID == subSelectID[s].toInt()) {
                                        metroSiteList!![j].isSlecte = true

                                        metroIds.add(metroSiteList!![j].paramID)
                                    }
                                }
                            }
                            firstTagAdapter.setNewData(metroLineList)
                            secTagAdapter.setNewData(metroSiteList)
                        }
                    }
                }

                if (metroBuxianIndex > -1) {
                    metroLineList!!.removeAt(metroBuxianIndex)
                }
            }
        }
    }

    /**
     * On success, closes any open SubscriptionRecommendationActivity, broadcasts
     * "SubscribeChange", opens SubscriptionRecommendationActivity and finishes the host. Otherwise
     * it shows the server's msg.
     */
    override fun onAddSubscribe(addUserSubscribeBackBean: AddUserSubscribeBackBean) {
        if (addUserSubscribeBackBean.isSuccess) {
            if (ActivityUtils.isActivityExistsInStack(SubscriptionRecommendationActivity::class.java)) {
                ActivityUtils.finishActivity(SubscriptionRecommendationActivity::class.java)
            }
            AppCommonUtils.sendBroadcastAction("SubscribeChange", getContext())
            JumpActivity(SubscriptionRecommendationActivity::class.java)

            activity?.finish()
            // Asks for the soft keyboard to be hidden as the host finishes.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {

            ToastUtils.showShort(addUserSubscribeBackBean.msg)
        }

    }

    /**
     * Shows the match count only for a successful reply that carries data. A count of 0 gets a
     * toast placed at the bottom with offset 300, saying matching houses will be pushed later.
     */
    override fun onSubscribeHouseNum(subscribeHouseNumBean: SubscribeHouseNumBean) {
        if (subscribeHouseNumBean.isSuccess && subscribeHouseNumBean.data != null) {
            if (subscribeHouseNumBean.data.houseNum > 0) {
                ToastUtils.showShort("系统已为您筛选到" + subscribeHouseNumBean.data.houseNum + "套")
            } else {

                ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 300)
                ToastUtils.showShort("暂未找到合适房源，系统会第一时间为您推送")
            }
        }
    }

    /**
     * Stores the session via AppCommonUtils.saveLoginInfo, reports the login through
     * HttpApi.uploadData and then submits the subscription. The dialog opens only after confirm's
     * checks pass, so the request is already complete. On failure the dialog stays open and shows
     * the server's msg.
     */
    override fun onLoginResult(loginBean: LoginBean) {
        if (loginBean.isSuccess) {
            AppCommonUtils.saveLoginInfo(loginBean.data.cookieId, loginBean.data.userName, loginBean.data.mobile,
                    loginBean.data.userImg, loginBean.data.isWeiXinIsBinding, loginBean.data.weiXinUnionID, loginBean.data.sex,
                    loginBean.data.birthday)

            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(loginBean.data.mobile, 4), 8)
            AppCommonUtils.setToastCenter()
            ToastUtils.showShort("登录成功")

            loginDialog.dismiss()

            fillSubscribeRequest()
            addUserPresenter.setRequest(requestBean)
            addUserPresenter.getHttpData(tipDialog)
        } else {
            AppCommonUtils.setToastCenter()
            ToastUtils.showShort(loginBean.msg)
        }
    }

    /**
     * Starts a 60-second countdown with one-second ticks, and disables the code button until
     * onFinish or a dismiss re-enables it.
     */
    override fun onSendMsgResult(msgBean: ApiSendMsgBean) {
        AppCommonUtils.showToastOrDialog(context, msgBean.msg)
        countDownTimer = CodeCountDownTimer(60000, 1000)
        loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setClickable(false)
        countDownTimer!!.start()
    }

    /**
     * Counts down on the code button; each tick shows the whole seconds left, e.g. 59500 ms gives
     * "59s". The cast in onTick requires the host activity to be SubscribeActivity, and a
     * finishing host skips the update.
     */
    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if ((context as SubscribeActivity).isFinishing) {
                return
            }
            loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setText((millisUntilFinished / 1000).toString() + "s")
        }

        /**
         * Re-enables the button and restores its label so a new code can be requested.
         */
        override fun onFinish() {
            loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setClickable(true)
            loginLayout.findViewById<TextView>(R.id.login_get_verification_code_tv).setText("获取验证码")
        }
    }
}
