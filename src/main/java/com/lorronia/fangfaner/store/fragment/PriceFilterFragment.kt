/*
 * Drives a two-column price filter: the left list holds price types from priceDatas, and the right
 * list holds the options of the chosen type. setPriceDatas must run first, because it installs the
 * data and both click listeners, and screenCallBack must be assigned before any apply. Selection
 * state lives inside the bean objects, so priceItems and both adapters all see the same flags.
 * applyFilter turns the checked options into comma-joined ids in screenParams and reports a label,
 * and restoreSelection rebuilds the lists from those saved ids.
 */
package com.lorronia.fangfaner.store.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter.page.RoomPriceAdapter
import com.lorronia.fangfaner.adapter.page.ScreenParamAdapter
import com.lorronia.fangfaner.callback3.FilterChangeListener
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.fragment.BaseFragment2
import com.lorronia.fangfaner.request.RequestHouseListInfo
import kotlinx.android.synthetic.main.fragment_screen_price.view.*
import java.util.ArrayList

/**
 * 房源价格筛选
 */
class PriceFilterFragment : BaseFragment2() {

    private val priceTypeAdapter = RoomPriceAdapter()
    private val priceItemAdapter = ScreenParamAdapter()
    /**
     * Always points at the data list of one type, so toggling an element here changes the bean
     * held in priceDatas as well.
     */
    var priceItems: List<HouseScreenBean.DataBean.BaseDataBean> = ArrayList()
        private set
    lateinit var screenCallBack: FilterChangeListener
    /**
     * Keeps the last applied ids between openings, so that restoreSelection can read them back.
     */
    private val screenParams = RequestHouseListInfo() // 发送的请求数据实体
    private var priceDatas: List<HouseScreenBean.DataBean.RoomPriceBean> = ArrayList()//数据源
    /**
     * Index into priceDatas of the type shown on the right; applyFilter uses it to pick which id
     * field to fill.
     */
    private var selectedIndex = 0//当前选中的价格类型下标

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_screen_price, container, false)
        view.rlPriceType.layoutManager = LinearLayoutManager(myActivity)
        view.rlPriceItem.layoutManager = LinearLayoutManager(myActivity)
        view.rlPriceType.adapter = priceTypeAdapter
        view.rlPriceItem.adapter = priceItemAdapter

        view.button_clear.setOnClickListener {
            // After the reset only the first option of type 0 is checked, so the listener gets
            // empty ids if that option is named "不限" and its id otherwise.
            resetSelection()
            applyFilter()
        }
        view.button_ok.setOnClickListener { applyFilter() }

        return view
    }

    /**
     * 确定按钮点击事件
     */
    private fun applyFilter() {
        // Items 1 and 3 checked with ids "a" and "b" give ranges "a,b," and rangeIndexs "1,3,",
        // each with a trailing comma.
        var isPriceSelect = false //是否有选中
        val ranges = StringBuffer()
        val rangeIndexs = StringBuffer()
        for (i in priceItems.indices) {
            if (priceItems[i].isSelecte) {
                ranges.append(priceItems[i].paramID)
                ranges.append(",")
                rangeIndexs.append(i)
                rangeIndexs.append(",")
                isPriceSelect = true
            }
        }

        if (isPriceSelect) {
            val dataBeans: List<HouseScreenBean.DataBean.BaseDataBean>
            // Only one of the two id fields is kept non-empty. dataBeans is the other type's list,
            // taken by the fixed positions 1 or 0, and its checks are cleared so the two types
            // never hold selections at once.
            if (priceDatas[selectedIndex].paramID == "PriceRangeID") {
                screenParams.priceRangeId = ranges.toString().substring(0, ranges.length - 1)
                screenParams.unitPriceRangeId = ""
                dataBeans = priceDatas[1].data
            } else {
                screenParams.priceRangeId = ""
                screenParams.unitPriceRangeId = ranges.toString().substring(0, ranges.length - 1)
                dataBeans = priceDatas[0].data

            }
            for (i in dataBeans.indices) {
                dataBeans[i].setSelecte(false)
            }
            // The trailing comma is cut before splitting, so the size equals the number of checked
            // items.
            val rangeArry = ranges.substring(0, ranges.length - 1).split(",")
            val rangeIndexArry = rangeIndexs.substring(0, rangeIndexs.length - 1).split(",")

            // With several items the label is the type name plus the multi-select marker; with one
            // it is that item's own name.
            if (rangeArry.size > 1)
                screenCallBack.onPriceSelected(screenParams, priceDatas[selectedIndex].paramName + "(多选)")
            else if (rangeArry.size == 1) {
                // Only one item is selected here, and its position in priceItems is recorded in
                // rangeIndexs.
                if (priceItems[Integer.valueOf(rangeIndexArry[0])].paramName != "不限") {
                    screenCallBack.onPriceSelected(screenParams, priceItems[Integer.valueOf(rangeIndexArry[0])].paramName)
                } else {
                    screenParams.priceRangeId = ""
                    screenParams.unitPriceRangeId = ""
                    screenCallBack.onPriceSelected(screenParams, "价格")
                }
            }

        } else { // 不限
            // Nothing is checked, so both ids are cleared and every list is returned to its
            // default.
            screenParams.priceRangeId = ""
            screenParams.unitPriceRangeId = ""
            screenCallBack.onPriceSelected(screenParams, "价格")
            resetSelection()
        }

    }

    /**
     * 恢复当前选择，并显示
     */
    fun restoreSelection() {
        resetSelection()
        // Restores only when exactly one field holds ids: unit-price ids go to type 1 and
        // total-range ids to type 0. If both are empty, the reset defaults stay.
        if (screenParams.unitPriceRangeId.isNotEmpty() && screenParams.priceRangeId.isEmpty()) {
            applySavedSelection(1, screenParams.unitPriceRangeId.split(","))
        } else if (screenParams.unitPriceRangeId.isEmpty() && screenParams.priceRangeId.isNotEmpty()) {
            applySavedSelection(0, screenParams.priceRangeId.split(","))
        }
    }

    /**
     * 重置所有数据和选项
     */
    private fun resetSelection() {
        // Every list ends with only its first item checked and type 0 marked. Because the loop
        // leaves priceItems on the last list, it is pointed back at list 0 below.
        for (i in priceDatas.indices) {
            priceItems = priceDatas[i].data
            priceDatas[i].isSelect = i == 0 //当前的数据控制条件，默认为第一个选中状态

            //价格单价的条件选择状态，默认选中不限
            for (j in priceItems.indices) {
                priceItems[j].setSelecte(j == 0)
            }
        }

        //恢复价格单价的默认状态
        if (priceDatas.size <= 0) return
        priceItems = priceDatas[0].data
        selectedIndex = 0
        priceItemAdapter.setNewData(priceItems)
        priceTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 设置选中价格范围
     */
    private fun applySavedSelection(position: Int, list: List<String>) {
        selectedIndex = position

        for (i in priceDatas.indices) {
            priceDatas[i].isSelect = i == position
        }
        priceItems = priceDatas[position].data
        // The default first check is dropped before marking saved ids. For example, the list
        // ["3","5"] checks the items whose paramID is "3" or "5".
        priceItems[0].setSelecte(false)
        for (i in priceItems.indices) {
            if (list.contains(priceItems[i].paramID)) {
                priceItems[i].setSelecte(true)
            }
        }
        priceTypeAdapter.notifyDataSetChanged()
        priceItemAdapter.setNewData(priceItems)
    }

    /**
     * 设置价格范围内容信息
     */
    fun setPriceDatas(priceData: List<HouseScreenBean.DataBean.RoomPriceBean>) {
        priceDatas = priceData
        // An empty list returns early, so the click listeners are never installed.
        if (priceData.size <= 0) return
        priceDatas[0].isSelect = true
        priceTypeAdapter.setNewData(priceDatas)

        loadPriceItems(0)

        // Switching type keeps each list's own checks, since they are stored in the beans.
        priceTypeAdapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            //更新当前Item选择状态
            for (i in priceDatas.indices) {
                priceDatas[i].isSelect = i == position
            }
            priceTypeAdapter.notifyDataSetChanged()

            loadPriceItems(position)
        }

        priceItemAdapter.setOnItemClickListener { _, _, position ->
            //单击的是“不限”
            if (position == 0) {
                //更新选择状态，将所有子项设为未选定
                for (i in priceItems.indices) {
                    priceItems[i].setSelecte(false)
                }
            } else
            //子项“不限”选项置为未选定
                priceItems[0].setSelecte(false)

            priceItems[position].setSelecte(!priceItems[position].isSelecte())
            priceItemAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 设置当前选中下标
     */
    fun setSelectedIndex(index: Int) {
        // Changes only the index; no adapter is refreshed.
        selectedIndex = index
    }

    /**
     * 设置价格范围
     */
    fun selectPriceRange(index: Int) {
        // index is compared as a string with the option ids of the "PriceRangeID" type. For
        // example, 4 checks the option whose paramID is "4" and uses its name as the label, while
        // values of 0 or less do nothing. If no id matches, the label stays empty.
        if (index > 0 && priceDatas.isNotEmpty()) {
            var str = ""
            val mData = priceTypeAdapter.data
            var mNewData: List<HouseScreenBean.DataBean.BaseDataBean> = ArrayList()
            for (i in mData.indices) {
                val bean = mData[i]
                if (bean.paramID == "PriceRangeID") {
                    bean.isSelect = true
                    mNewData = priceDatas[i].data

                    //默认选中对应选项 价格范围
                    priceDatas[i].data[0].setSelecte(false)
                    for (j in priceDatas[i].data.indices) {
                        if (index.toString() == priceDatas[i].data[j].paramID) {
                            priceDatas[i].data[j].setSelecte(true)
                            str = priceDatas[i].data[j].paramName
                        }
                    }
                }
            }

            priceTypeAdapter.setNewData(mData)
            priceItemAdapter.setNewData(mNewData)
            screenParams.priceRangeId = index.toString()
            screenCallBack.onPriceSelected(screenParams,str)
        }
    }

    private fun loadPriceItems(position: Int) {
        // If the newly shown list has no check, its first item is checked so one option always
        // appears chosen.
        priceItems = priceDatas[position].data
        var isPriceSelect = false
        //判断当前列表是否有选中状态
        for (i in priceItems.indices) {
            if (priceItems[i].isSelecte) {
                isPriceSelect = true
                break
            }
        }

        //当前列表没有选中状态，默认选中第一个
        if (!isPriceSelect) priceItems[0].setSelecte(true)
        priceItemAdapter.setNewData(priceItems)
    }
}
