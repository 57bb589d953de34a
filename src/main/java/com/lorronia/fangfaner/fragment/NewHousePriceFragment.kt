/*
 * Drives a two-level price filter for a new-house list. The left list holds price tabs and the
 * right list holds the preset ranges of the selected tab. Two edit fields take a custom range. Tab
 * paramID "1" writes avgMinPrice/avgMaxPrice and "2" writes minPrice/maxPrice on one shared
 * NewHouseListRequest, which is then handed to the callback along with a display label. Each
 * choice is also written back into the HouseScreenBean JSON stored in SPUtils under
 * "NHhouseScreen". setCallback and onCreateView must both run before setRoomPriceBeans or any
 * click, because those paths dereference the callback and the bound views.
 */
package com.lorronia.fangfaner.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.adapter5.BaseFilterAdapter
import com.lorronia.fangfaner.adapter5.PriceFilterAdapter
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest

class NewHousePriceFragment : BaseFragment2() {

    private lateinit var priceOkButton: QMUIRoundButton
    private lateinit var minPriceEdit: EditText
    private lateinit var maxPriceEdit: EditText
    /**
     * Assigned in bindViews; selectPriceLeft dereferences it with !!, so a tab click before
     * onCreateView throws.
     */
    private var unitTextView: TextView? = null
    /**
     * Set only through setCallback; every filtering path calls it with !!, so it must be set
     * before data arrives or the user clicks.
     */
    private var callback: NewHouseListRequestCallBack? = null

    /**
     * Assigned only by setRoomPriceBeans with a non-empty list; refreshPriceFilter reads indices 0
     * and 1, so that list needs at least two tabs.
     */
    private lateinit var roomPriceBeans: MutableList<HouseScreenBean.DataBean.RoomPriceBean>

    /**
     * Index of the selected tab in priceAdapter.data; twoPosition is the index of the selected
     * item in priceAdapterRight.data.
     */
    private var onePosition = 0
    private var twoPosition = 0

    private var priceAdapter = PriceFilterAdapter()
    private var priceAdapterRight = BaseFilterAdapter()

    /**
     * Tab paramID and right-item paramID of the last preset click, kept so that returning to that
     * tab restores its highlight; the OK button clears both.
     */
    private var pendingParamId: String = ""
    private var pendingRightParamId: String = ""

    /**
     * paramID of the tab last chosen through selectPriceLeft; copied into pendingParamId when a
     * right item is clicked.
     */
    private var currentParamId: String = ""
    /**
     * Reused for every request; each path zeroes the pair it does not use, so at most one of the
     * avg and total pairs is non-zero after a choice.
     */
    private val filterRequest = NewHouseListRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.filter_price, container, false)
        val priceRecyclerView = rootView.findViewById<RecyclerView>(R.id.price_view)
        val priceRightRecyclerView = rootView.findViewById<RecyclerView>(R.id.price_right_listView)
        priceRecyclerView.layoutManager = LinearLayoutManager(myActivity)
        priceRightRecyclerView.layoutManager = LinearLayoutManager(myActivity)
        priceRightRecyclerView.addItemDecoration(
            DividerItemDecoration(
                myActivity,
                LinearLayoutManager.VERTICAL
            )
        )
        priceRecyclerView.adapter = priceAdapter
        priceRightRecyclerView.adapter = priceAdapterRight
        // Must run before the OK button listener is attached below, because priceOkButton is
        // lateinit and only assigned there.
        bindViews(rootView)
        priceAdapter.setOnItemClickListener { _, _, position -> selectPriceLeft(position) }
        priceAdapterRight.setOnItemClickListener { _, _, position -> selectPriceRight(position) }
        priceOkButton.setOnClickListener {
            // Nothing to filter until setRoomPriceBeans has filled the tabs.
            if (priceAdapter.data.size == 0) {
                return@setOnClickListener
            }
            // A custom range replaces any preset choice, so the remembered preset highlight is
            // forgotten.
            pendingParamId = ""
            pendingRightParamId = ""
            var text: String
            // index of the price tab whose range was entered, -1 if none
            var flag = -1
            val leftMin = minPriceEdit.text.toString()
            val leftMax = maxPriceEdit.text.toString()
            // A blank or whitespace-only field counts as 0, which downstream means "no bound" on
            // that side.
            val min = if (StringUtils.isTrimEmpty(leftMin)) "0" else leftMin
            val max = if (StringUtils.isTrimEmpty(leftMax)) "0" else leftMax
            // Both bounds at 0 or below clear every price field and reset the label to the plain
            // "价格" (price). The later save with flag -1 leaves the zeroed stored values as they
            // are.
            if (min.toInt() <= 0 && max.toInt() <= 0) {
                filterRequest.avgMinPrice = 0
                filterRequest.avgMaxPrice = 0
                filterRequest.minPrice = 0
                filterRequest.maxPrice = 0
                priceAdapterRight.data[twoPosition].isSelecte = false
                priceAdapterRight.notifyItemChanged(twoPosition)
                savePriceSettings(false, -1)
                text = "价格"
            } else {
                // Reversed input is swapped. For example, min 500 and max 200 gives the label
                // "200-500" plus the unit, a lower bound of 200 and an upper bound of 500. With
                // max 0, min 300 gives "300<unit>以上" (above), a lower bound of 300 and an upper
                // bound of 0.
                if (min.toInt() > max.toInt()) {
                    text = max.toInt().toString() + "-" + min.toInt() + priceAdapter.data[onePosition].unit
                    if (max.toInt() <= 0) {
                        text = min + priceAdapter.data[onePosition].unit + "以上"
                    }
                    // A tab whose paramID is neither "1" nor "2" leaves the request unchanged and
                    // flag stays -1, though the label is still built.
                    when (priceAdapter.data[onePosition].paramID) {
                        "1" -> {
                            if (max.toInt() <= 0) {
                                filterRequest.avgMinPrice = min.toInt().toLong()
                                filterRequest.avgMaxPrice = max.toInt().toLong()
                            } else {
                                filterRequest.avgMinPrice = max.toInt().toLong()
                                filterRequest.avgMaxPrice = min.toInt().toLong()
                            }
                            filterRequest.minPrice = 0
                            filterRequest.maxPrice = 0
                            priceAdapterRight.data[twoPosition].isSelecte = false
                            priceAdapterRight.notifyItemChanged(twoPosition)
                            flag = 0
                        }
                        "2" -> {
                            filterRequest.avgMinPrice = 0
                            filterRequest.avgMaxPrice = 0
                            if (max.toInt() <= 0) {
                                filterRequest.minPrice = min.toInt().toLong()
                                filterRequest.maxPrice = max.toInt().toLong()
                            } else {
                                filterRequest.minPrice = max.toInt().toLong()
                                filterRequest.maxPrice = min.toInt().toLong()
                            }
                            priceAdapterRight.data[twoPosition].isSelecte = false
                            priceAdapterRight.notifyItemChanged(twoPosition)
                            flag = 1
                        }
                    }
                } else {
                    // Here min <= max and at least one is positive. For example, min 0 and max 300
                    // sets the upper bound to 300 and gives the label "300<unit>以下" (below).
                    if (priceAdapter.data[onePosition].paramID == "1") {
                        filterRequest.avgMinPrice = min.toInt().toLong()
                        filterRequest.avgMaxPrice = max.toInt().toLong()
                        filterRequest.minPrice = 0
                        filterRequest.maxPrice = 0
                        priceAdapterRight.data[twoPosition].isSelecte = false
                        priceAdapterRight.notifyItemChanged(twoPosition)
                        flag = 0
                    } else if (priceAdapter.data[onePosition].paramID == "2") {
                        filterRequest.avgMinPrice = 0
                        filterRequest.avgMaxPrice = 0
                        filterRequest.minPrice = min.toInt().toLong()
                        filterRequest.maxPrice = max.toInt().toLong()
                        priceAdapterRight.data[twoPosition].isSelecte = false
                        priceAdapterRight.notifyItemChanged(twoPosition)
                        flag = 1
                    }
                    text = min.toInt().toString() + "-" + max.toInt() + priceAdapter.data[onePosition].unit
                    if (min.toInt() <= 0) {
                        text = max + priceAdapter.data[onePosition].unit + "以下"
                    }
                }
            }
            // flag picks which tab's stored min/max receive the request values; the other tab's
            // values are zeroed.
            savePriceSettings(true, flag)

            // Sends the updated request, the constant 1 and the label built above.
            callback!!.onListFiltered(filterRequest, 1, text)
        }
        return rootView
    }

    /**
     * An empty list returns before any state is touched, so the previous tabs and selection stay.
     * Otherwise it finds the first tab flagged isSelect and, inside it, the first item flagged
     * isSelecte. The onePosition and twoPosition locals shadow the fields.
     */
    fun setRoomPriceBeans(roomPriceBean: MutableList<HouseScreenBean.DataBean.RoomPriceBean>) {
        if (roomPriceBean.isEmpty()) {
            return
        }
        roomPriceBeans = roomPriceBean
        if (roomPriceBean.isNotEmpty()) {
            priceAdapter.setNewData(roomPriceBean)
        }
        var paramId = "0"
        var onePosition = 0
        var twoPosition = 0
        for ((index, bean) in roomPriceBean.withIndex()) {
            if (bean.isSelect) {
                onePosition = index
                for ((rightIndex, rightBean) in bean.data.withIndex()) {
                    if (rightBean.isSelecte) {
                        twoPosition = rightIndex
                        paramId = bean.data[rightIndex].paramID
                        break
                    }
                }
                break
            }
        }
        // A selected item at index 0, or none at all, means the custom range stored in the beans
        // is replayed; otherwise the preset click is replayed. For example, tab 1 with item 3
        // selected leads to selectPrice(1, item 3's paramID).
        if (twoPosition == 0) {
            this.onePosition = onePosition
            if (priceAdapter.data.isNotEmpty()) {
                // setSelect returns the bean, which is put back into the adapter list. The right
                // list only changes when the tab has items; otherwise it keeps its previous
                // contents.
                priceAdapter.data[onePosition] = roomPriceBean[onePosition].setSelect(true)
                val dataBean = priceAdapter.data[onePosition].data
                if (dataBean != null && dataBean.isNotEmpty()) {
                    priceAdapterRight.setNewData(dataBean)
                }
            }
            refreshPriceFilter()
        } else {
            selectPrice(onePosition, paramId)
        }
    }

    /**
     * Restores the edit fields, request and label from stored min/max values. Tab 1 is checked
     * before tab 0, so if both hold values, tab 1 wins. For example, tab 1 with min 0 and max 200
     * fills the edits with "0" and "200", sets maxPrice 200 and gives "200<unit>以下".
     */
    private fun refreshPriceFilter() {
        val flyDefault = roomPriceBeans[1].minValue > 0 || roomPriceBeans[1].maxValue > 0
        val avgDefault = roomPriceBeans[0].minValue > 0 || roomPriceBeans[0].maxValue > 0

        val filterText: String
        if (flyDefault) {
            minPriceEdit.setText("${roomPriceBeans[1].minValue}")
            maxPriceEdit.setText("${roomPriceBeans[1].maxValue}")
            filterRequest.avgMinPrice = 0
            filterRequest.avgMaxPrice = 0
            filterRequest.minPrice = roomPriceBeans[1].minValue.toLong()
            filterRequest.maxPrice = roomPriceBeans[1].maxValue.toLong()
            filterText = when {
                roomPriceBeans[1].maxValue <= 0 && roomPriceBeans[1].minValue > 0 -> {
                    "${roomPriceBeans[1].minValue}${priceAdapter.data[1].unit}以上"
                }
                roomPriceBeans[1].minValue <= 0 && roomPriceBeans[1].maxValue > 0 -> {
                    "${roomPriceBeans[1].maxValue}${priceAdapter.data[1].unit}以下"
                }
                else -> {
                    "${roomPriceBeans[1].minValue}-${roomPriceBeans[1].maxValue}${priceAdapter.data[1].unit}"
                }
            }
        } else if (avgDefault) {
            minPriceEdit.setText("${roomPriceBeans[0].minValue}")
            maxPriceEdit.setText("${roomPriceBeans[0].maxValue}")
            filterRequest.minPrice = 0
            filterRequest.maxPrice = 0
            filterRequest.avgMinPrice = roomPriceBeans[0].minValue.toLong()
            filterRequest.avgMaxPrice = roomPriceBeans[0].maxValue.toLong()
            filterText = when {
                roomPriceBeans[0].maxValue <= 0 && roomPriceBeans[0].minValue > 0 -> {
                    "${roomPriceBeans[0].minValue}${priceAdapter.data[0].unit}以上"
                }
                roomPriceBeans[0].minValue <= 0 && roomPriceBeans[0].maxValue > 0 -> {
                    "${roomPriceBeans[0].maxValue}${priceAdapter.data[0].unit}以下"
                }
                else -> {
                    "${roomPriceBeans[0].minValue}-${roomPriceBeans[0].maxValue}${priceAdapter.data[0].unit}"
                }
            }
        } else {
            // With no stored values, the request fields are left as they are, but the callback
            // still fires with the plain label.
            filterText = "价格"
        }

        callback!!.onListFiltered(filterRequest, 1, filterText)
    }

    fun setCallback(newHouseMenuCallBack: NewHouseListRequestCallBack) {
        callback = newHouseMenuCallBack
    }

    /**
     * Returns this same fragment; no state changes.
     */
    fun identity(windowIndex: Int): NewHousePriceFragment {
        return this
    }

    /**
     * Marks only the clicked tab as selected, shows its unit and loads its items into the right
     * list. Item highlights survive only when this tab is the one the last preset click came from.
     * For example, after picking item 2 on tab "2", visiting tab "1" clears its highlights, and
     * coming back to "2" highlights item 2 again and sets twoPosition to 2. Neither the request
     * nor the callback is touched here.
     */
    private fun selectPriceLeft(position: Int) {
        onePosition = position
        currentParamId = priceAdapter.data[position].paramID
        for (i in priceAdapter.data.indices) {
            val roomPriceBean = priceAdapter.data[i]
            roomPriceBean.setSelect(i == position)
            priceAdapter.setData(i, roomPriceBean)
        }
        priceAdapter.notifyDataSetChanged()
        unitTextView!!.text = priceAdapter.data[onePosition].unit
        if (priceAdapter.data.isNotEmpty()) {
            val dataBean = priceAdapter.data[position].data
            // Starts at 0 so that a tab with no restored highlight falls back to the first item's
            // index.
            twoPosition = 0
            for (i in dataBean.indices) {
                if (pendingParamId.isNotEmpty() && pendingParamId == currentParamId) {
                    dataBean[i].isSelecte = pendingRightParamId.isNotEmpty() && dataBean[i].paramID == pendingRightParamId
                    if (dataBean[i].isSelecte) {
                        twoPosition = i
                    }
                } else {
                    dataBean[i].isSelecte = false
                }
            }
            if (dataBean.isNotEmpty()) {
                priceAdapterRight.setNewData(dataBean)
            }
        }
    }

    /**
     * Records the click as pending, highlights only this item, copies its min/max into the pair
     * that matches the current tab and empties the custom-range fields. The label is the item's
     * paramName, except at position 0, which keeps "价格".
     */
    private fun selectPriceRight(position: Int) {
        twoPosition = position
        pendingRightParamId = priceAdapterRight.data[position].paramID
        pendingParamId = currentParamId
        for (i in priceAdapterRight.data.indices) {
            val baseDataBean = priceAdapterRight.data[i]
            baseDataBean.isSelecte = i == position
            priceAdapterRight.setData(i, baseDataBean)
        }
        priceAdapterRight.notifyDataSetChanged()
        var text = "价格"
        when (priceAdapter.data[onePosition].paramID) {
            "1" -> {
                filterRequest.avgMinPrice = priceAdapterRight.data[position].minValue.toLong()
                filterRequest.avgMaxPrice = priceAdapterRight.data[position].maxValue.toLong()
                filterRequest.minPrice = 0
                filterRequest.maxPrice = 0
                minPriceEdit.setText("")
                maxPriceEdit.setText("")
                if (position != 0) {
                    text = priceAdapterRight.data[position].paramName
                }
            }
            "2" -> {
                filterRequest.avgMinPrice = 0
                filterRequest.avgMaxPrice = 0
                filterRequest.minPrice = priceAdapterRight.data[position].minValue.toLong()
                filterRequest.maxPrice = priceAdapterRight.data[position].maxValue.toLong()
                minPriceEdit.setText("")
                maxPriceEdit.setText("")
                if (position != 0) {
                    text = priceAdapterRight.data[position].paramName
                }
            }
            else -> text = ""
        }
        // Zeroes every tab's stored custom range, so a stored custom range and a preset choice are
        // never restored together.
        savePriceSettings(false, -1)
        callback!!.onListFiltered(filterRequest, 1, text)
    }

    /**
     * Linear search over the right list currently shown. A paramId that is not found also returns
     * 0, which selects the first item.
     */
    fun findRightIndex(paramId: String): Int {
        for (i in priceAdapterRight.data.indices) {
            if (paramId == priceAdapterRight.data[i].paramID) {
                return i
            }
        }
        return 0
    }

    /**
     * Order matters: selectPriceLeft must load this tab's items into the right adapter before
     * findRightIndex searches them.
     */
    private fun selectPrice(firstId: Int, topId: String) {
        selectPriceLeft(firstId)
        val secondId = findRightIndex(topId)
        selectPriceRight(secondId)
    }

    /**
     * Sets isNhPrice on the request even when nothing is stored. It then writes min/max into the
     * adapter's own beans: index 0 takes the avg pair and clears tab 1, index 1 takes the total
     * pair and clears tab 0, and any other index changes nothing. multiUnit false zeroes all tabs.
     * The price list is saved only when the stored JSON parses to a non-null bean.
     */
    private fun savePriceSettings(multiUnit: Boolean, index: Int) {
        filterRequest.isNhPrice = true
        val houseScreenBean = GsonUtils.toBean(
            SPUtils.getInstance().getString("NHhouseScreen"),
            HouseScreenBean::class.java
        )
        val roomPriceBeans = priceAdapter.data
        if (houseScreenBean != null) {
            if (multiUnit) {
                if (index == 0) {
                    // The Long request values are narrowed to Int to fit the bean fields.
                    roomPriceBeans[index].minValue = filterRequest.avgMinPrice.toInt()
                    roomPriceBeans[index].maxValue = filterRequest.avgMaxPrice.toInt()
                    roomPriceBeans[1].minValue = 0
                    roomPriceBeans[1].maxValue = 0
                } else if (index == 1) {
                    roomPriceBeans[0].minValue = 0
                    roomPriceBeans[0].maxValue = 0
                    roomPriceBeans[index].minValue = filterRequest.minPrice.toInt()
                    roomPriceBeans[index].maxValue = filterRequest.maxPrice.toInt()
                }
            } else {
                for (i in roomPriceBeans.indices) {
                    roomPriceBeans[i].minValue = 0
                    roomPriceBeans[i].maxValue = 0
                }
            }
            // Replaces the whole stored price list with the adapter's list, so the selection flags
            // set by the click handlers are saved as well.
            houseScreenBean.data.price = roomPriceBeans
            val json = GsonUtils.toJson(houseScreenBean)
            SPUtils.getInstance().put("NHhouseScreen", json)
            LogUtils.d(json)
        }
    }

    private fun bindViews(rootView: View) {
        priceOkButton = rootView.findViewById(R.id.qb_price_ok)
        minPriceEdit = rootView.findViewById(R.id.et_price_min)
        maxPriceEdit = rootView.findViewById(R.id.et_price_max)
        val priceInputLayout = rootView.findViewById<LinearLayout>(R.id.ll_coustm_layout)
        unitTextView = rootView.findViewById(R.id.price_unit)
    }

    companion object {
        /**
         * Creates the fragment with no argument bundle; data and the callback come later through
         * setRoomPriceBeans and setCallback.
         */
        fun newInstance(): NewHousePriceFragment =
            NewHousePriceFragment()
    }

}
