/*
 * Builds a landing screen for shops, offices and factories from a navigation menu the server
 * returns. initVariables sets up the tab strip and the click handlers, then starts the request.
 * When the request succeeds, the callback fills navMenus, passes it to both adapters, adds one tab
 * per entry and then calls setupViewPager to create one HouseListFragment per entry. navMenus is
 * the state they all share: selectPage uses it to keep the tab, the pager and each item's selected
 * flag in step.
 */
package com.lorronia.fangfaner.store.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.chuanglan.shanyan_sdk.R
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.lorronia.fangfaner.adapter.PagerFragmentAdapter
import com.lorronia.fangfaner.adapter.nav.NavMenuAdapter
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.entity.NavMenuBackBean
import com.lorronia.fangfaner.page.adapter.StoreMenuAdapter
import com.lorronia.fangfaner.store.fragment.HouseListFragment
import kotlinx.android.synthetic.main.activity_store_landing_entrance.*

class StorePageIndexActivity : BaseActivity() {
    val navMenuAdapter = NavMenuAdapter()
    val storeAdapter = StoreMenuAdapter()
    // Stays empty until the request succeeds, so listeners that fire earlier loop over nothing.
    var navMenus: List<NavMenuBackBean.DataBean.NavMenuBean> = ArrayList<NavMenuBackBean.DataBean.NavMenuBean>()
    // Each pair of codes opens the same screen, for example 104 opens OfficeActivity.
    private fun startActivityByType(type: Int) {
        val intent = Intent()
        when (type) {
            101, 102 -> intent.setClass(this, StoreActivity::class.java)
            103, 104 -> intent.setClass(this, OfficeActivity::class.java)
            105, 106 -> intent.setClass(this, FactoryActivity::class.java)
        }
        // The raw code goes along as "HType" so the shared target screen can tell the two codes of
        // a pair apart.
        intent.putExtra("HType", type)
        JumpActivity(intent)
    }

    override fun getLayoutId(): Int {
        return com.lorronia.fangfaner.R.layout.activity_store_landing_entrance
    }

    private fun loadNavMenu() {
         HttpApi.getInstance()
            .getShopOfficeNavMenu()
            .execute(object : AppCallBack<String>(tipDialog) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val backBean = GsonUtils.toBean(s, NavMenuBackBean::class.java)
                    navMenus = backBean.data.navMenu
                    // With an empty menu the method returns before the grid, tabs or pager are set
                    // up.
                    if (navMenus.size<=0)
                        return
                    // The server's navCol sets the grid's column count and is also passed to the
                    // adapter, so both use the same span.
                    rlStoreMenu.layoutManager = GridLayoutManager(this@StorePageIndexActivity,backBean.data.navCol)
                    rlStoreMenu.adapter = navMenuAdapter
                    navMenuAdapter.setSpanCount(backBean.data.navCol)
                    // The first entry is flagged as selected, to match selectTab(0) below.
                    navMenus[0].setSelecte(true)

                    navMenuAdapter.setNewData(navMenus)
                    storeAdapter.setNewData(navMenus)
                    for (i in 0 until navMenus.size){
                        var tab = QMUITabSegment.Tab(
                            navMenus[i].navName)
                        tab.setTextColor(resources.getColor(R.color.gray), resources.getColor(com.luck.picture.lib.R.color.black))
                        tab.textSize = resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y30)
                        rlStoreTab.addTab(tab)
                    }
                    val itemSpaceInScrollMode = resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.x60).toInt()
                    val sidePadding = resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.x30).toInt()
                    // Five or fewer tabs use fixed mode, and more tabs scroll with side padding.
                    // The same limit of 5 decides whether onTabSelected scrolls.
                    if (navMenus.size <= 5) {
                        rlStoreTab.setMode(QMUITabSegment.MODE_FIXED)
                    } else {
                        rlStoreTab.setMode(QMUITabSegment.MODE_SCROLLABLE)
                        rlStoreTab.setPadding(sidePadding, 0, sidePadding, 0)
                        rlStoreTab.setItemSpaceInScrollMode(itemSpaceInScrollMode)
                    }
                    rlStoreTab.selectTab(0)
                    rlStoreTab.notifyDataChanged()
                    // The pager is built only after the data and tabs exist, because it creates
                    // one fragment per entry in navMenus.
                    setupViewPager()

                }

            })
    }

    private fun setupViewPager() {
        var fragments:MutableList<Fragment> = ArrayList<Fragment>()
        for (i in 0 until navMenus.size){
            var fragment = HouseListFragment()
            // navUrl is parsed as an Int, so a value that is not numeric throws
            // NumberFormatException. The same code picks the "see more" text, and codes outside
            // 101–106 keep the fragment's default text.
            fragment.houseType = navMenus[i].navUrl.toInt()
            when(navMenus[i].navUrl.toInt()){
                101-> {
                    fragment.lookMoreText = "查看更多出租商铺"
                }
                102->{
                    fragment.lookMoreText = "查看更多出售商铺"
                }
                103->{
                    fragment.lookMoreText = "查看更多出租写字楼"
                }
                104->{
                    fragment.lookMoreText = "查看更多出售写字楼"
                }
                105->{
                    fragment.lookMoreText = "查看更多出租厂房"
                }
                106->{
                    fragment.lookMoreText = "查看更多出售厂房"
                }
            }
            fragments.add(fragment)
        }
        vpHouseList.adapter = PagerFragmentAdapter(
            supportFragmentManager,
            fragments
        )
        // Keeps up to five pages on each side alive instead of recreating them on every swipe.
        vpHouseList.offscreenPageLimit=5
        vpHouseList.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe goes through selectPage so the tab strip and the grid's highlight follow the
            // pager.
            override fun onPageSelected(position: Int) {
                selectPage(position)
            }
        })
        // Tapping a grid item moves the pager and updates the selection the same way a swipe does.
        storeAdapter.setOnItemClickListener { adapter, view, position ->
            vpHouseList.setCurrentItem(position)
            selectPage(position)
        }
    }

    // Marks only the entry at position as selected, for example position 2 of 4 gives the flags
    // false, false, true, false, and then redraws the grid.
    fun selectPage(position: Int) {
        rlStoreTab.selectTab(position)
        for (i in 0 until navMenus.size){
            navMenus[i].setSelecte(i==position)
        }
        storeAdapter.notifyDataSetChanged()
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("商铺办公")
        loadNavMenu()
        rlStoreTab.setHasIndicator(true);
       rlStoreTab.setIndicatorPosition(false); // 设置 indicator 的显示位置
        rlStoreTab.setIndicatorWidthAdjustContent(true);
        rlStoreTab.setupWithViewPager(vpHouseList, false);
        rlStoreTab.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                rlStoreTab.hideSignCountView(index)
                // In fixed mode every tab is already visible, so there is nothing to scroll.
                if (navMenus.size <= 5) {
                    return
                }
                // In scroll mode, scroll so that a tab past the middle moves towards the center
                var tab = rlStoreTab.getTab(index)
                var x = (tab.contentLeft).toFloat()
                var adjust = (rlStoreTab.getTab(index).getContentWidth() / 2).toFloat()
                var center = (rlStoreTab.width / 2).toFloat()


                // Example: strip width 1080 gives center 540; with contentLeft 700 and content
                // width 200, adjust is 100 and the scroll target is 700 + x30 − 540 + 50. Tabs
                // left of center reset the scroll to 0.
                if (x > center) {
                    rlStoreTab.smoothScrollTo((x + resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.x30).toInt() - center + adjust / 2).toInt(), 0)
                } else {
                    rlStoreTab.smoothScrollTo(0,  0)
                }
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
                rlStoreTab.hideSignCountView(index)
            }

            override fun onDoubleTap(index: Int) {
            }
        })

        // Turns on the badge that the code below clears.
        navMenuAdapter.isShowBadge = true
        navMenuAdapter.setOnItemClickListener { adapter, view, position ->

           var navcode =  (navMenuAdapter.data.get(position) as NavMenuBackBean.DataBean.NavMenuBean).navUrl
           // The badge is cleared only on the first click per navUrl. The flag is saved in SPUtils
           // under that code, so later clicks skip this block, and only the changed cell is
           // redrawn.
           if (!SPUtils.getInstance().getBoolean(navcode)){
               SPUtils.getInstance().put(navcode, true)
               (navMenuAdapter.data.get(position) as NavMenuBackBean.DataBean.NavMenuBean).navIsHot = 0
               navMenuAdapter.notifyItemChanged(position)
           }
            // Navigation happens on every click, whether or not the badge was just cleared.
            startActivityByType(navcode.toInt())
        }
    }
}
