/*
 * Shared two-tab screen with a rent list on the left page and a buy list on the right page.
 * storeType holds the current code, from 101 to 106, where odd codes mean rent and even codes mean
 * buy. Its initial value comes from the subclass's getDefaultType. initVariables builds both
 * StoreHouseListFragment pages, passes them the intent's filters and fixes their house types.
 * Subclasses must call setTabTitles after super.initVariables, because checking a tab there is
 * what fires the tab listener and selects the matching page. Tab checks and page swipes keep
 * rgTab, vpStore and storeType in step.
 */
package com.lorronia.fangfaner.store.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.lorronia.fangfaner.BaseLoctionActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.PagerFragmentAdapter
import com.lorronia.fangfaner.store.fragment.StoreHouseListFragment
import kotlinx.android.synthetic.main.activity_bsoffice.*

/**
 * 商铺、写字楼、工业厂房公共页面
 */
abstract class BaseStoreOfficeActivity : BaseLoctionActivity() {
    // Page 0 of vpStore. Created in initVariables and used by the tab listener, so the listener
    // must not fire before then.
    private lateinit var rentStoreFragment : StoreHouseListFragment
    private lateinit var sellStoreFragment : StoreHouseListFragment
    //商铺类型：101租商铺；102买商铺；103租写字楼；104买写字楼；105租厂房；106买厂房
    //具体类型根据具体Activity的不同传入不同的参数
    private var storeType = 101
    fun getStoreType():Int{
        return this.storeType
    }

    // Subclasses read HType from their intent, each with its own rent code as the default.
    abstract fun getDefaultType() : Int;
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        commonTitleTb.visibility = View.GONE
        storeType = getDefaultType()
        // The saved HType is only restored when getDefaultType returns 0. Any non-zero value from
        // the intent wins over saved state.
        if (storeType==0&&savedInstanceState!=null) {
            storeType = savedInstanceState.getInt("HType")
        }
        // Registering the listener before the fragments exist works because nothing is checked
        // until setTabTitles runs after this method.
        initListeners()
        val fragments = java.util.ArrayList<Fragment>()
        rentStoreFragment = StoreHouseListFragment()
        sellStoreFragment = StoreHouseListFragment()
        // Both fragments must be constructed before this call, because the filter and type setters
        // run on them.
        applyIntentParams()
        syncFragmentTypes()
        fragments.add(rentStoreFragment)
        fragments.add(sellStoreFragment)
        vpStore.adapter = PagerFragmentAdapter(supportFragmentManager, fragments)
        vpStore.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Checking a tab here re-enters the rgTab listener. That listener sets the page the
            // user has already reached, so swipes and taps stay in sync without looping.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    rgTab.check(R.id.rbTabLeft)
                }else{
                    rgTab.check(R.id.rbTabRight)
                }
            }

        })
    }

    private fun initListeners() {
        ivBack.setOnClickListener { onBackPressed() }
        rgTab.setOnCheckedChangeListener { _, checkedId ->
            rentStoreFragment.hideScreen()
            sellStoreFragment.hideScreen()
            updateStoreType(checkedId)
            // A storeType outside 101 to 106, for example 0, matches neither branch, so the page
            // does not move.
            when (getStoreType()) {
                101, 103, 105 -> {
                    vpStore.currentItem = 0	//租
                }
                102, 104, 106 -> {
                    vpStore.currentItem = 1	//卖
                }
            }
        }
    }

    // Every extra defaults to 0 when it is absent. Both pages get the city id, but the five filter
    // values go only to the page matching the initial storeType. For example, 104 sends them to
    // sellStoreFragment alone.
    private fun applyIntentParams() {
        val buildingType = intent.getIntExtra("BuildingCode", 0)
        val areaID = intent.getIntExtra("AreaID", 0)
        val shangQuanID = intent.getIntExtra("ShangQuanID", 0)
        val areaRange = intent.getIntExtra("AreaRange", 0)
        val priceRange = intent.getIntExtra("PriceRange", 0)
        val cityId = intent.getIntExtra("CityID", 0)
        sellStoreFragment.setRegionCode(cityId)
        rentStoreFragment.setRegionCode(cityId)

        when (storeType) {
            101, 103, 105 -> {
                rentStoreFragment.setFilterRange(buildingType, areaID, shangQuanID, areaRange, priceRange)
            }
            102, 104, 106 -> {
                sellStoreFragment.setFilterRange(buildingType, areaID, shangQuanID, areaRange, priceRange)
            }
        }
    }

    // Gives each page its own code from the category pair. For example, 103 or 104 sets rent to
    // 103 and sell to 104. Codes outside 101 to 106 leave both pages unset.
    private fun syncFragmentTypes() {
        when(storeType) {
            101,102 ->{
                rentStoreFragment.setHouseType(101)
                sellStoreFragment.setHouseType(102)
            }
            103,104 -> {
                rentStoreFragment.setHouseType(103)
                sellStoreFragment.setHouseType(104)
            }
            105,106 -> {
                rentStoreFragment.setHouseType(105)
                sellStoreFragment.setHouseType(106)
            }
        }
    }

    // Keeps the current category and picks the left (rent) or right (buy) code from the checked
    // tab. For example, 104 with rbTabLeft checked becomes 103. Unknown codes stay unchanged.
    private fun updateStoreType(checkId: Int) {
        when(storeType){
            102 , 101 -> {
                storeType = if (checkId == R.id.rbTabLeft) {
                    101
                } else {
                    102
                }
            }
            104 , 103 -> {
                storeType = if (checkId == R.id.rbTabLeft) {
                    103
                } else {
                    104
                }
            }
            106, 105 -> {
                storeType = if (checkId == R.id.rbTabLeft) {
                    105
                } else {
                    106
                }
            }
        }
    }

    // Stores the current code under HType. This is read back only when getDefaultType returns 0.
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putInt("HType",storeType)
    }

    // Checking the tab that matches storeType triggers the rgTab listener, which selects the
    // initial ViewPager page.
    fun setTabTitles(tabLeft : String,tabRight:String){
        rbTabLeft.text = tabLeft
        rbTabRight.text = tabRight
        when (storeType) {
            101, 103, 105 -> rgTab.check(R.id.rbTabLeft)
            102, 104, 106 -> rgTab.check(R.id.rbTabRight)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bsoffice
    }
}
