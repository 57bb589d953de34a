/*
 * Hosts a two-tab pager of SubscribeFragment pages, plus a notice that appears when system
 * notifications are off for the app. initVariables builds the tabs and gives each fragment a
 * houseType of 2 or 3, along with any incoming SubscribeBean whose subscribeType matches. It then
 * picks the starting tab. onResume calls updateNoticeVisibility every time the screen comes back,
 * so the notice follows the current notification setting, including after the user returns from
 * the settings page the notice opens.
 */
package com.lorronia.fangfaner.activity.personal

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.Html
import android.view.View
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.base.BaseApplication
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.PagerFragmentAdapter
import com.lorronia.fangfaner.entity.MySubscribeBackBean
import com.lorronia.fangfaner.fragment.SubscribeFragment
import kotlinx.android.synthetic.main.activity_subscribe.*

class SubscribeActivity : BaseActivity() {

    // Holds the result of the last notification check. updateNoticeVisibility overwrites it before
    // reading it, so the initial true only lasts until the first onResume.
    private var notificationEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.activity_subscribe
    }

    private fun updateNoticeVisibility() {
        noticeTV.text = Html.fromHtml("您未开启系统通知，可能会错过意向房源！<font color='#5CA52A'>立即开启</font>")
        // Below KITKAT the check is skipped and notifications count as enabled, which keeps the
        // notice hidden on those versions.
        notificationEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) true else BaseAndroidUntils.isNotificationEnabled(this)
        if (notificationEnabled) {
            noticeTV.visibility = View.GONE
        } else {
            noticeTV.visibility = View.VISIBLE
        }
        noticeTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // From API 9 up, the intent targets the app's details page in system settings by
                // package URI. The <=8 branch names the settings details class explicitly.
                // Together the two conditions cover every SDK level.
                if (Build.VERSION.SDK_INT >= 9) {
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

    private val tabTitles = arrayListOf("买房", "租房")
    lateinit var subscribeBuyHouseFragment: SubscribeFragment
    lateinit var subscribeRentHouseFragment: SubscribeFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setSuperLayoutId(R.layout.root_layout)
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {

        val count = tabTitles.size
        for (i in 0 until count) {
            val tTitle: CharSequence = tabTitles[i]
            val tab = QMUITabSegment.Tab(tTitle)

            tab.setTextColor(ContextCompat.getColor(this, R.color.mainback), ContextCompat.getColor(this, R.color.maincolor))
            tab.setTextSize(resources.getDimensionPixelSize(R.dimen.y36))
            this.titleTab.addTab(tab)
        }
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        subscribeVp.offscreenPageLimit = 2
        titleTab.setHasIndicator(false)
        // Passing false keeps the tabs added in the loop above instead of taking titles from the
        // pager adapter.
        titleTab.setupWithViewPager(subscribeVp, false)
        titleTab.mode = QMUITabSegment.MODE_FIXED
        titleTab.selectTab(0)
        this.titleTab.notifyDataChanged()
        val subscribeBean = intent.getSerializableExtra("SubscribeBean")
        val fragments = ArrayList<Fragment>()
        val bundle = Bundle()
        subscribeBuyHouseFragment = SubscribeFragment()
        bundle.putInt("houseType", 2)
        // Each fragment gets its own Bundle, and the incoming bean is routed by type:
        // subscribeType 2 goes only to the houseType 2 page, 3 only to the houseType 3 page, and
        // any other value to neither.
        if (subscribeBean != null && (subscribeBean as MySubscribeBackBean.DataBean.SubscribeBean).subscribeType == 2) {
            bundle.putSerializable("SubscribeBean", subscribeBean)

        }
        subscribeBuyHouseFragment.arguments = bundle
        fragments.add(subscribeBuyHouseFragment)

        val bundle1 = Bundle()
        subscribeRentHouseFragment = SubscribeFragment()
        bundle1.putInt("houseType", 3)
        if (subscribeBean != null && (subscribeBean as MySubscribeBackBean.DataBean.SubscribeBean).subscribeType == 3) {
            bundle1.putSerializable("SubscribeBean", subscribeBean)

        }
        subscribeRentHouseFragment.arguments = bundle1
        fragments.add(subscribeRentHouseFragment)
        val adapter = PagerFragmentAdapter(supportFragmentManager, fragments)
        subscribeVp.adapter = adapter
        ivBack.setOnClickListener {
            finish()
        }
        titleTab.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {

            override fun onDoubleTap(index: Int) {

            }

            override fun onTabUnselected(index: Int) {

            }

            // Selecting or reselecting a tab clears that tab's sign-count badge.
            override fun onTabReselected(index: Int) {
                titleTab.hideSignCountView(index)
            }

            override fun onTabSelected(index: Int) {
                titleTab.hideSignCountView(index)
            }

        })
        var subscribeType = intent.getIntExtra("SubscribeType", 2)
        // && binds tighter than ||, so tab 1 is chosen when the bean's type is 3 or the
        // SubscribeType extra is 3. With no extra, the default of 2 leaves tab 0 selected.
        if (subscribeBean != null && (subscribeBean as MySubscribeBackBean.DataBean.SubscribeBean).subscribeType == 3 || subscribeType == 3) {

            titleTab.selectTab(1)
        }
    }

    override fun onResume() {
        super.onResume()
        updateNoticeVisibility()
    }

}
