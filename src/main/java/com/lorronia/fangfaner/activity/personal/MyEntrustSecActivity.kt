/*
 * Hosts four entrust lists (sell house, rent out, buy house, rent house) as fragments in a
 * ViewPager tied to a QMUITabSegment. initVariables builds the tabs, creates the fragments, binds
 * listeners, builds a re-entrust dialog and finally registers a broadcast receiver. That order
 * matters, because the listeners and the receiver dereference the lateinit fragment fields
 * assigned there. A broadcast carrying one of four action strings switches to the matching tab and
 * asks that fragment's presenter to reload. The re-entrust button, shown only when the current
 * page's fragment reports loaded data, opens the creation form for the selected tab's type.
 */
package com.lorronia.fangfaner.activity.personal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.PagerFragmentAdapter
import com.lorronia.fangfaner.fragment.MyEntrustFragment
import com.lorronia.fangfaner.fragment.MyEntrustLeaseFragment
import com.lorronia.fangfaner.fragment.MyEntrustOverviewFragment
import com.lorronia.fangfaner.fragment.MyEntrustRentFragment

class MyEntrustSecActivity : BaseActivity(), View.OnClickListener {
    /**
     * The list position is the tab index used throughout: 0 sell house, 1 rent out, 2 buy house, 3
     * rent house. The fragment order in initVariables and every when branch in this class must
     * follow it.
     */
    private val tabTitles = arrayListOf("卖房", "出租", "买房", "租房")
    /**
     * The four fragment fields are assigned only in initVariables; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var entrustSaleFragment: MyEntrustFragment
    private lateinit var entrustGoRentFragment: MyEntrustRentFragment
    private lateinit var entrustBuyFragment: MyEntrustOverviewFragment
    private lateinit var entrustRentHouseFragment: MyEntrustLeaseFragment
    /**
     * Built in initEntrustDialog.
     */
    private lateinit var entrustDialog: CommonDialog
    /**
     * Maps each action string to its tab index, selects that tab, then reloads that fragment's
     * data. Broadcasts reach it only after registerReceiver at the end of initVariables, when all
     * four fragments are assigned. If a presenter is null, the ?. call skips the reload but the
     * tab still switches.
     */
    private val entrustReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            val receiverAction = p1?.getAction()
            // StringUtils.equals tolerates a null action and returns false for it, so an intent
            // with no action matches no branch.
            if (StringUtils.equals(receiverAction, "EntrustSale")) {
                findViewById<QMUITabSegment>(R.id.myEntrustTab).selectTab(0)
                entrustSaleFragment.getPresenter()?.getHttpData()
            } else if (StringUtils.equals(receiverAction, "EntrustGoRent")) {
                findViewById<QMUITabSegment>(R.id.myEntrustTab).selectTab(1)
                entrustGoRentFragment.myEntrustPresenter?.getHttpData()
            } else if (StringUtils.equals(receiverAction, "EntrustBuy")) {
                findViewById<QMUITabSegment>(R.id.myEntrustTab).selectTab(2)
                entrustBuyFragment.myEntrustPresenter?.getHttpData()
            }else if (StringUtils.equals(receiverAction, "EntrustRent")) {
                findViewById<QMUITabSegment>(R.id.myEntrustTab).selectTab(3)
                entrustRentHouseFragment.myEntrustPresenter?.getHttpData()
            }
        }
    }

    override fun getLayoutId() = 2131427419

    /**
     * 绑定事件
     */
    private fun bindListeners() {
        findViewById<ImageView>(R.id.backIV).setOnClickListener(this)
        findViewById<TextView>(R.id.entrustAgainTv).setOnClickListener(this)
        findViewById<QMUITabSegment>(R.id.myEntrustTab).addOnTabSelectedListener(object :
                QMUITabSegment.OnTabSelectedListener {
            override fun onDoubleTap(index: Int) {

            }

            override fun onTabSelected(index: Int) {
                // Removes the badge count on a tab once the user opens it.
                findViewById<QMUITabSegment>(R.id.myEntrustTab).hideSignCountView(index)
            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {
                findViewById<QMUITabSegment>(R.id.myEntrustTab).hideSignCountView(index)
            }

        })
        findViewById<ViewPager>(R.id.myEntrustVp).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                // Shows the re-entrust button only if the new page's fragment has loaded data. For
                // example, swiping to page 2 while the buy fragment reports no data hides the
                // button. Visibility is recomputed only here, on a page change; nothing in this
                // file sets it for the first page.
                when (p0) {
                    0 -> {
                        if (entrustSaleFragment.isDataLoaded()) {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.GONE
                        }
                    }

                    1 -> {
                        if (entrustGoRentFragment.isDataLoaded()) {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.GONE
                        }
                    }

                    2 -> {
                        if (entrustBuyFragment.isDataLoaded()) {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.GONE
                        }
                    }

                    3 -> {
                        if (entrustRentHouseFragment.isDataLoaded()) {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.entrustAgainTv).visibility = View.GONE
                        }
                    }
                }
            }

        })
    }

    /**
     * 初始化再次委托Dialog
     */
    private fun initEntrustDialog() {
        // Inflated with no parent. The dialog size comes from the CommonDialog arguments instead:
        // width from the x516 dimension, wrap-content height, centered.
        val dialogView = LayoutInflater.from(this).inflate(2131427519, null) as RelativeLayout
        entrustDialog = CommonDialog.getDialog(this, 2131755210, dialogView, resources.getDimension(R.dimen.x516).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, false)
        // Each option dismisses the dialog first, then starts the form with an entrust_type extra.
        // The mapping matches onClick: sell and lease go to RentOutSellHouseActivity, buy and
        // renting go to RentingBuyHouseActivity.
        dialogView.findViewById<View>(R.id.sale_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                entrustDialog.dismiss()
                val intent = Intent(this@MyEntrustSecActivity, RentOutSellHouseActivity::class.java)
                intent.putExtra("entrust_type", "sellhouse")
                startActivity(intent)
            }
        })
        dialogView.findViewById<View>(R.id.leasehouse_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                entrustDialog.dismiss()
                val intent = Intent(this@MyEntrustSecActivity, RentOutSellHouseActivity::class.java)
                intent.putExtra("entrust_type", "leasehouse")
                startActivity(intent)
            }
        })
        dialogView.findViewById<View>(R.id.buyhouse_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                entrustDialog.dismiss()
                val intent = Intent(this@MyEntrustSecActivity, RentingBuyHouseActivity::class.java)
                intent.putExtra("entrust_type", "buyhouse")
                startActivity(intent)
            }
        })
        dialogView.findViewById<View>(R.id.rentinghouse_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                entrustDialog.dismiss()
                val intent = Intent(this@MyEntrustSecActivity, RentingBuyHouseActivity::class.java)
                intent.putExtra("entrust_type", "rentinghouse")
                startActivity(intent)
            }
        })
        // Cancel only closes the dialog.
        dialogView.findViewById<View>(R.id.cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                entrustDialog.dismiss()
            }
        })
    }


    override fun initVariables(p0: Bundle?) {
        // A limit of 4 exceeds the three other pages, so none of the four fragments is torn down
        // while the user swipes between them.
        findViewById<ViewPager>(R.id.myEntrustVp).offscreenPageLimit = 4
        findViewById<QMUITabSegment>(R.id.myEntrustTab).setHasIndicator(false) // 设置下划线
        for (i in 0 until tabTitles.size) {
            val tab = QMUITabSegment.Tab(tabTitles[i])
            tab.setTextColor(resources.getColor(R.color.colorCommon2), resources.getColor(R.color.maincolor))
            tab.setTextSize(resources.getDimensionPixelSize(R.dimen.y36))
            findViewById<QMUITabSegment>(R.id.myEntrustTab).addTab(tab)
        }
        // Passing false keeps the tabs added above instead of building tabs from the pager
        // adapter's titles.
        findViewById<QMUITabSegment>(R.id.myEntrustTab).setupWithViewPager(findViewById<ViewPager>(R.id.myEntrustVp), false)
        findViewById<QMUITabSegment>(R.id.myEntrustTab).setMode(QMUITabSegment.MODE_FIXED) // 设置tab模式
        findViewById<QMUITabSegment>(R.id.myEntrustTab).selectTab(0) // 设置默认显示
        findViewById<QMUITabSegment>(R.id.myEntrustTab).notifyDataChanged() // 更新Tab
        // Fragment order must match tabTitles, so tab index i shows fragment i.
        val fragmentList = ArrayList<Fragment>()
        entrustSaleFragment = MyEntrustFragment()
        fragmentList.add(entrustSaleFragment)
        entrustGoRentFragment = MyEntrustRentFragment()
        fragmentList.add(entrustGoRentFragment)
        entrustBuyFragment = MyEntrustOverviewFragment()
        fragmentList.add(entrustBuyFragment)
        entrustRentHouseFragment = MyEntrustLeaseFragment()
        fragmentList.add(entrustRentHouseFragment)
        val adapter = PagerFragmentAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.myEntrustVp).adapter = adapter
        // Runs after the fragments are assigned, because the page-change listener reads the
        // lateinit fragment fields.
        bindListeners()
        initEntrustDialog()
        val entrustFilter = IntentFilter()
        entrustFilter.addAction("EntrustBuy")
        entrustFilter.addAction("EntrustSale")
        entrustFilter.addAction("EntrustGoRent")
        entrustFilter.addAction("EntrustRent")
        // Registered last so any incoming broadcast finds every fragment initialized. It is
        // matched by unregisterReceiver in onDestroy.
        registerReceiver(entrustReceiver, entrustFilter)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.backIV -> {
                finish()
            }

            R.id.entrustAgainTv -> {
                // The selected tab, not the pager page, decides which form opens. Any index
                // outside 0..3 returns without starting an activity.
                val index = findViewById<QMUITabSegment>(R.id.myEntrustTab).selectedIndex
                val intent = Intent()
                when(index){
                    0->{
                        intent.setClass(this,RentOutSellHouseActivity::class.java)
                        intent.putExtra("entrust_type", "sellhouse")
                    }

                    1->{
                        intent.setClass(this,RentOutSellHouseActivity::class.java)
                        intent.putExtra("entrust_type", "leasehouse")
                    }

                    2->{
                        intent.setClass(this,RentingBuyHouseActivity::class.java)
                        intent.putExtra("entrust_type", "buyhouse")
                    }

                    3->{
                        intent.setClass(this,RentingBuyHouseActivity::class.java)
                        intent.putExtra("entrust_type", "rentinghouse")
                    }

                    else->{
                        return
                    }
                }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(2131427363)
        super.onCreate(savedInstanceState)
    }

    /**
     * Unregisters the receiver registered in initVariables before the base class finishes
     * destroying the activity.
     */
    override fun onDestroy() {
        if (entrustReceiver != null) {
            unregisterReceiver(entrustReceiver)
        }
        super.onDestroy()
    }
}
