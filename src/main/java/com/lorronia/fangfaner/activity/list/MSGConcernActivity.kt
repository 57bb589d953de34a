/*
 * Hosts a tabbed pager of followed-listing fragments and can hand an IMHouseBean back to the
 * calling activity. The "IsShowOffice" preference decides whether a third tab and a third fragment
 * are built, so the tab titles and the fragment list grow together and stay in the same order.
 * onCreate swaps in the base QMUI layout before BaseActivity takes over, and initVariables builds
 * the tabs and pages. onClick either closes the screen or returns houseBean as the result.
 */
package com.lorronia.fangfaner.activity.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.PagerFragmentAdapter
import com.lorronia.fangfaner.fragment.ConcernFragment
import com.lorronia.fangfaner.fragment.MsgConcernOfficeFragment
import com.lorronia.fangfaner.fragment.RentConcernFragment
import kotlinx.android.synthetic.main.activity_msg_concert.*

//消息模块 房产
class MSGConcernActivity : BaseActivity(), View.OnClickListener {

    private var tabTitles = ArrayList<String>()
    var houseBean = IMHouseBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate so the value is already in place when BaseActivity's
        // onCreate runs.
        setSuperLayoutId(R.layout.layout_base_qmui)
        super.onCreate(savedInstanceState)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_msg_concert
    }

    lateinit var msgConcernESFragment: ConcernFragment
    lateinit var msgConcernCZFragment: RentConcernFragment
    lateinit var msgConcernStoreFragment: MsgConcernOfficeFragment


    override fun initVariables(savedInstanceState: Bundle?) {
        val isShowOff = SPUtils.getInstance().getBoolean("IsShowOffice")
        setTittile("我的关注")
        send_tv.setOnClickListener(this)
        iv_back_msg.setOnClickListener(this)
        // A limit of 3 covers every page in the three-tab case, so switching tabs keeps the
        // fragments alive instead of rebuilding them.
        msg_concert_vp.offscreenPageLimit = 3
        msg_concert_tab.setHasIndicator(true)
        msg_concert_tab.setIndicatorPosition(false)
        msg_concert_tab.setIndicatorWidthAdjustContent(true)
        tabTitles = if (isShowOff) {
            arrayListOf("二手房", "出租房", "商铺办公")
        } else {
            arrayListOf("二手房", "出租房")
        }
        for (tabTitle in tabTitles) {
            val tab = QMUITabSegment.Tab(tabTitle)
            tab.setTextColor(
                ContextCompat.getColor(this, R.color.mainback),
                ContextCompat.getColor(this, R.color.maincolor)
            )
            tab.textSize = resources.getDimensionPixelSize(R.dimen.y26)
            msg_concert_tab.addTab(tab)
        }
        // Passing false keeps the titles added above instead of taking them from the pager
        // adapter, which is only attached further down.
        msg_concert_tab.setupWithViewPager(msg_concert_vp, false)
        msg_concert_tab.mode = QMUITabSegment.MODE_FIXED
        msg_concert_tab.selectTab(0)
        msg_concert_tab.notifyDataChanged()
        val fragments = ArrayList<Fragment>()
        msgConcernESFragment = ConcernFragment()
        msgConcernCZFragment = RentConcernFragment()
        msgConcernStoreFragment = MsgConcernOfficeFragment()
        fragments.add(msgConcernESFragment)
        fragments.add(msgConcernCZFragment)
        // The third fragment is added only when the flag is on, matching the third title, so page
        // index and tab index line up.
        if (isShowOff) {
            fragments.add(msgConcernStoreFragment)
        }
        val pagerFragmentAdapter = PagerFragmentAdapter(supportFragmentManager, fragments)
        msg_concert_vp.adapter = pagerFragmentAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_msg -> {
                finish()
            }
            R.id.send_tv -> {
                // The result is sent only when houseid is non-empty and not "0"; otherwise the tap
                // leaves the screen open and sets no result.
                if (!StringUtils.isEmpty(houseBean.houseid) &&
                    !StringUtils.equals(houseBean.houseid, "0"))
                {
                    val intent = Intent()
                    intent.putExtra("IMHouseBean", houseBean)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
