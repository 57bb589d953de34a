/*
 * Shows the area ranges as a four-column grid of toggle options and reports the chosen ones to a
 * FilterChangeListener. A tap flips an item's isSelecte flag. The reset and confirm buttons both
 * pass through applySelectedAreas, which turns those flags into a comma-joined id string and a
 * title. setAreaItems must supply the list first. selectAreaByParamId can then preselect one
 * range, and screenCallBack must already be assigned when it runs.
 */
package com.lorronia.fangfaner.store.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HouseScreenBean.DataBean.BaseDataBean
import com.lorronia.fangfaner.fragment.BaseFragment2
import com.lorronia.fangfaner.fragment.PriceOptionAdapter
import com.lorronia.fangfaner.callback3.FilterChangeListener
import com.lorronia.fangfaner.request.RequestHouseListInfo

/**
 * 面积筛选Fragment
 */
class AreaFilterFragment : BaseFragment2() {

    /**
     * Receives every area result; being lateinit, it must be set before any button press or before
     * selectAreaByParamId runs with a positive id.
     */
    lateinit var screenCallBack: FilterChangeListener
    /**
     * Setter is private so only setAreaItems replaces it; the same list backs the adapter, so
     * index positions match between the two.
     */
    var areaItems: List<BaseDataBean> = arrayListOf()
        private set
    /**
     * Grid adapter whose click and position indexes areaItems directly.
     */
    var areaAdapter = PriceOptionAdapter()
    /**
     * Own request object; only areaRangeId is ever written on it, the host copies just that field.
     */
    private var requestInfo = RequestHouseListInfo()
    lateinit var recyclerView:RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val rootView: View = inflater.inflate(R.layout.layout_store_area, container, false)

        //recyclerview
        recyclerView = rootView.findViewById(R.id.rlStoreArea)
        recyclerView.layoutManager = GridLayoutManager(this.myActivity, 4)
        recyclerView.adapter = areaAdapter

        // Toggles in place, so multiple ranges can be selected at once; nothing is reported until
        // a button is pressed.
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            areaItems[position].isSelecte = !areaItems[position].isSelecte
            areaAdapter.notifyItemChanged(position)
        }

        //重置
        val button_clear = rootView.findViewById<QMUIRoundButton>(R.id.button_clear)
        // Clears every flag, then reports immediately, which sends an empty areaRangeId and the
        // default title.
        button_clear.setOnClickListener {
            val size = areaItems.size
            for (i in 0 until size) {
                areaItems[i].isSelecte = false
            }
            areaAdapter.notifyDataSetChanged()
            applySelectedAreas()
        }

        //确定按钮
        val button_ok = rootView.findViewById<QMUIRoundButton>(R.id.button_ok)
        button_ok.setOnClickListener {
            applySelectedAreas()
        }
        return rootView
    }

    /**
     * Example: items 0 and 2 selected with paramIDs "3" and "7" give areaRangeId "3,7," (trailing
     * comma kept) and, after trimming it, two ids, so the title becomes the multi-select label.
     */
    private fun applySelectedAreas() {
        val idsBuilder = StringBuffer()
        val idsIndex = StringBuffer()
        val size = areaItems.size
        for (i in 0 until size) {
            if (areaItems[i].isSelecte) {
                idsBuilder.append(areaItems[i].paramID).append(",")
                idsIndex.append(i).append(",")
            }
        }

        // Any selection leaves at least one "id," pair, so after trimming the final comma the
        // split list is never empty.
        if (idsBuilder.isNotEmpty()) {
            requestInfo.areaRangeId = idsBuilder.toString()
            val ids = idsBuilder.substring(0, idsBuilder.toString().length - 1).split(",")
            val index =
                idsIndex.substring(0, idsIndex.toString().length - 1).split(",")
            if (ids.size > 1) {
                screenCallBack.onAreaSelected(requestInfo, "面积(多选)")

            } else if (ids.size == 1) {
                // A single selection uses the recorded index, not the id, to look up that item's
                // display name.
                val title = areaItems[index[0].toInt()].paramName
                screenCallBack.onAreaSelected(requestInfo, title)
            } else {
                screenCallBack.onAreaSelected(requestInfo, "面积")
            }

        } else {
            requestInfo.areaRangeId = ""
            screenCallBack.onAreaSelected(requestInfo, "面积")
        }
    }


    /**
     * Also replaces the adapter's data, so earlier selection flags belong to the old list.
     */
    fun setAreaItems(areaList: List<BaseDataBean>) {
        this.areaItems = areaList
        areaAdapter.setNewData(areaList)
    }

    /**
     * Ignored for zero or negative ids and before any items are loaded.
     */
    fun selectAreaByParamId(paramId: Int) {
        if (paramId > 0 && areaItems.size > 0) {
            var title = ""
            val currentList = areaAdapter.data
            val size = currentList.size
            for (i in 0 until size) {
                // Ids are compared as strings; if several items match, the last one's name becomes
                // the title, and with no match the title stays empty.
                if (paramId.toString() == currentList[i].paramID) {
                    currentList[i].isSelecte = true
                    title = currentList[i].paramName
                }
            }
            areaAdapter.setNewData(currentList)
            // Unlike applySelectedAreas, the id is stored without a trailing comma, and the
            // callback fires even when nothing matched.
            requestInfo.areaRangeId = paramId.toString()
            screenCallBack.onAreaSelected(requestInfo, title)
        }
    }

}
