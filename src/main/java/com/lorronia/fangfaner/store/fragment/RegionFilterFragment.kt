/*
 * Shows region filtering as three linked lists: a top level, its children and, for some choices,
 * their children, each bound to its own adapter. setRegionalData loads the tree, keeps a JSON
 * snapshot of it and wires the click handlers. A click on one level rebuilds the level below from
 * the chosen item's data, and selection is held both in the beans' isSlecte flags and in the two
 * position fields. Finished choices are written into one shared RequestHouseListInfo, with
 * coordinates read from SPUtils when the view is created, and passed with a label to
 * screenCallBack.onRegionSelected. screenCallBack has to be assigned before any click or
 * restoreSelection call reaches it.
 */
package com.lorronia.fangfaner.store.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter2.LocationAdapter
import com.lorronia.fangfaner.adapter2.LocationDataAdapter
import com.lorronia.fangfaner.adapter2.LocationDataBeanAdapter
import com.lorronia.fangfaner.callback3.FilterChangeListener
import com.lorronia.fangfaner.entity.HouseScreenBean
import com.lorronia.fangfaner.entity.HouseScreenBean.DataBean.LocationBean
import com.lorronia.fangfaner.fragment.BaseFragment2
import com.lorronia.fangfaner.request.RequestHouseListInfo

/**
 * 区域筛选面板
 */
class RegionFilterFragment : BaseFragment2() {

    lateinit var screenCallBack: FilterChangeListener // 回调接口
    val oneAdapter = LocationAdapter()
    val twoAdapter = LocationDataAdapter()
    val threeAdapter = LocationDataBeanAdapter()
    var regional1s: List<HouseScreenBean.DataBean.LocationBean> = ArrayList()
        private set
    /**
     * JSON copy of the tree passed to setRegionalData; the click handlers parse it again to get
     * fresh items whose isSlecte flags are those originally received.
     */
    var regionalJson: String = ""
        private  set
    private var regional2s: List<HouseScreenBean.DataBean.LocationBean.LocationDataBean> = ArrayList()
    // 第二层选择的位置
    var twoSelectPosition = 0
    // 第一层选择的位置
    private var oneSelectPosition = 0
    var regional3s: List<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean> = ArrayList()
        private set
    /**
     * Shared by all handlers and restoreSelection; each path that reports a choice writes all five
     * of areaId, shangQuanId, metroId, metroSiteId and radius, so nothing from an earlier choice
     * is carried over, while latitude and longitude are only set in onCreateView.
     */
    private val screenParams = RequestHouseListInfo()

    /**
     * 构建第三层数据列表
     */
    private fun buildRegional3() {
        // Takes the children of the second-level item at twoSelectPosition in the current
        // regional2s, so it depends on buildRegional2 having run for the selected first-level
        // item.
        regional3s = regional2s[twoSelectPosition].data
        var firstFlag = true
        // An existing selection is kept; only when no item is flagged does the first one become
        // selected, e.g. flags false,false,false end as true,false,false.
        for (k in regional3s.indices) {
            if (regional3s[k].isSlecte) {
                firstFlag = false
            }
        }
        if (firstFlag && regional3s.isNotEmpty()) {
            regional3s[0].isSlecte = true
        }

        threeAdapter.setNewData(regional3s)
        if (regional3s.size > 0) {
            view?.findViewById<RecyclerView?>(R.id.rl_three)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RecyclerView?>(R.id.rl_three)?.visibility = View.GONE
        }
    }

    /**
     * 构建第二层的数据
     */
    private fun buildRegional2() {
        // Rebuilds the second list from the first-level item at oneSelectPosition; a child already
        // flagged stays selected, otherwise the first child is flagged.
        regional2s = regional1s[oneSelectPosition].data
        // 如果第二层没有进行选中
        var firstFlag = true
        for (k in regional2s.indices) {
            if (regional2s[k].isSlecte) {
                firstFlag = false
            }
        }
        if (firstFlag) {
            regional2s[0].isSlecte = true
        }
        twoAdapter.setNewData(regional2s)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val view = LayoutInflater.from(getMyActivity()).inflate(R.layout.location_show_pub, container, false)

        val rlOne = view.findViewById<RecyclerView>(R.id.rl_one)
        setupRecyclerView(rlOne, oneAdapter)

        val rlTwo = view.findViewById<RecyclerView>(R.id.rl_two)
        setupRecyclerView(rlTwo, twoAdapter)

        val rlThree = view.findViewById<RecyclerView>(R.id.rl_three)
        setupRecyclerView(rlThree, threeAdapter)



        // Coordinates are stored as strings; a value that does not parse as a number throws
        // NumberFormatException, which is caught so the view is still returned and the coordinates
        // keep their prior values.
        try {
            screenParams.latitude = SPUtils.getInstance().getString(("LatStr")).toDouble()
            screenParams.longitude = SPUtils.getInstance().getString("LonStr").toDouble()
        } catch (e: NumberFormatException) {

        }

        return view
    }

    /**
     * 设置三层区域数据并绑定各层的点击事件
     */
    fun setRegionalData(rationals: List<HouseScreenBean.DataBean.LocationBean>) {
        // The snapshot is taken before the first-level item is flagged below, so its copies carry
        // the flags as received.
        regionalJson = GsonUtils.toJson(rationals)
        regional1s = rationals
        regional1s[oneSelectPosition].isSlecte = true
        oneAdapter.setNewData(regional1s)
        buildRegional2()

        // A first-level click moves the flag to the clicked item, hides the third list and
        // rebuilds the second list; nothing is reported to screenCallBack here.
        oneAdapter.setOnItemClickListener { _, _, position ->
            // 点击item时记录第一次的位置，因为在三层级联时会用到
            oneSelectPosition = position
            // 设置三级分类隐藏
            view?.findViewById<RecyclerView?>(R.id.rl_three)?.visibility = View.GONE
            // 设置item选择效果
            for (k in regional1s.indices) {
                // Exactly one item ends flagged, e.g. clicking position 1 of three leaves
                // false,true,false.
                regional1s[k].isSlecte = k == position
            }
            oneAdapter.notifyDataSetChanged()
            buildRegional2()

        }

        // A second-level click first replaces every first-level item except the selected one with
        // a fresh copy from the snapshot, dropping flags set while browsing other branches, then
        // flags the clicked child and either reports a choice or opens the third level.
        twoAdapter.setOnItemClickListener { _, _, position ->
            twoSelectPosition = position
            // 重新解析原始数据
            val regional = GsonUtils.parseJsonArrayWithGson(
                regionalJson,
                Array<HouseScreenBean.DataBean.LocationBean>::class.java
            )
            // 还原第一层中未选中项的数据
            for (k in regional1s.indices) {
                if (k != oneSelectPosition) {
                    (regional1s as MutableList<LocationBean>)[k] = regional[k]
                }
            }
            // 选择第二层第一项时隐藏第三层
            if (twoSelectPosition == 0) {
                view?.findViewById<RecyclerView?>(R.id.rl_three)?.visibility = View.GONE
            }

            // item的选择效果
            for (k in regional2s.indices) {
                regional2s[k].isSlecte = k == position
            }
            twoAdapter.notifyDataSetChanged()

            // 第一层选择第三项时按半径筛选
            if (oneSelectPosition == 2) {
                // In this branch the child's paramID goes to radius and every other id is cleared;
                // paramID 0 is reported with the label 区域, any other with the child's name, e.g.
                // paramID 3000 reports radius 3000 and its paramName.
                screenParams.radius = regional2s[position].paramID
                screenParams.areaId = 0
                screenParams.shangQuanId = 0
                screenParams.metroId = 0
                screenParams.metroSiteId = 0
                if (regional2s[position].paramID == 0) {
                    screenCallBack.onRegionSelected(screenParams, "区域")
                } else {
                    screenCallBack.onRegionSelected(
                        screenParams,
                        regional2s[position].paramName
                    )
                }
            } else {
                // 第二层选择第一项时直接回调
                if (twoSelectPosition == 0) { // 直接回调
                    // Outside the radius branch, the first second-level item clears all five ids
                    // and reports 区域 without building a third level.
                    screenParams.areaId = 0
                    screenParams.radius = 0
                    screenParams.shangQuanId = 0
                    screenParams.metroId = 0
                    screenParams.metroSiteId = 0
                    screenCallBack.onRegionSelected(screenParams, "区域")
                } else { // 构建并显示第三层筛选
                    // Any other second-level item shows its children, and the choice is reported
                    // only once a third-level item is clicked.
                    buildRegional3()
                }
            }
        }

        // A third-level click refreshes from the snapshot, in every first-level item, all
        // second-level children except the one at twoSelectPosition, then flags the clicked item.
        threeAdapter.setOnItemClickListener { _, _, position ->
            val regional = GsonUtils.parseJsonArrayWithGson(
                regionalJson,
                Array<HouseScreenBean.DataBean.LocationBean>::class.java
            )
            // 同二级分类，还原未选中项的数据
            for (k in regional1s.indices) {
                for (m in regional1s[k].data.indices) {
                    if (m != twoSelectPosition) {
                        regional1s[k].data[m] = regional[k].data[m]
                    }
                }
            }

            for (k in regional3s.indices) {
                regional3s[k].isSlecte = k == position
            }
            threeAdapter.notifyDataSetChanged()

            // 第一层选择的是第一项
            if (oneSelectPosition == 0) {
                // With the first first-level item selected, the two lower ids are sent as area and
                // shangQuan ids; otherwise as metro and metro site ids. E.g. second paramID 12 and
                // third paramID 40 under item 0 give areaId 12 and shangQuanId 40.
                screenParams.areaId = regional2s[twoSelectPosition].paramID
                screenParams.shangQuanId = regional3s[position].paramID
                screenParams.metroId = 0
                screenParams.metroSiteId = 0
            } else {
                screenParams.areaId = 0
                screenParams.shangQuanId = 0
                screenParams.metroId = regional2s[twoSelectPosition].paramID
                screenParams.metroSiteId = regional3s[position].paramID
            }
            screenParams.radius = 0
            val des: String
            if (regional3s[position].paramID == 0) { // 第三层ID为0时使用第二层名称
                des = regional2s[twoSelectPosition].paramName
            } else {
                des = regional3s[position].paramName
            }
            screenCallBack.onRegionSelected(screenParams, des)
        }

    }

    /**
     * 筛选恢复后的选择
     */
    fun restoreSelection(oneParamId: Int, twoParamId: Int) {
        // Stays empty when no child id matches, and is then reported as the label.
        var description = ""
        // Only the first first-level item is searched: the child whose paramID equals oneParamId
        // is flagged and named, and when twoParamId is positive its own child with that paramID is
        // flagged, shown and named instead. E.g. oneParamId 5 and twoParamId 0 report the name of
        // child 5 with areaId 5 and shangQuanId 0. Zero or less changes and reports nothing.
        if (oneParamId > 0) {
            // 选中第一层的第一项
            (oneAdapter.data[0] as LocationBean).isSlecte = true
            // 遍历二层数据列表，第二层数据选择
            regional2s = (oneAdapter.data[0] as LocationBean).data
            for (k in regional2s.indices) {
                // 如果两个ID相同
                if (oneParamId == regional2s[k].paramID) {
                    // 第二层被选择的位置
                    twoSelectPosition = k
                    // 设置第二层列表该item被选择
                    for (m in regional2s.indices) regional2s[m].isSlecte = m == k
                    // 回调描述等于第二层的名称
                    description = regional2s[k].paramName
                    // 如果第三层列表ID大于0
                    if (twoParamId > 0) {
                        // 第三层数据绑定筛选内容
                        regional3s = regional2s[k].data
                        for (g in regional3s.indices) {
                            if (twoParamId == regional3s[g].paramID) {
                                regional3s[g].isSlecte = true
                                // 描述换位第三层名称
                                description = regional3s[g].paramName
                                // 设置三级分类的数据
                                threeAdapter.setNewData(regional3s)
                                view?.findViewById<RecyclerView?>(R.id.rl_three)?.visibility = View.VISIBLE
                                break
                            }
                        }
                    } else {
                        // Without a third-level id the search ends at the first matching
                        // second-level child.
                        break
                    }
                }
            }
            // 显示第二层的数据列表
            twoAdapter.setNewData(regional2s)
            // 设置筛选参数
            screenParams.areaId = oneParamId
            // The ids are sent as area and shangQuan ids whether or not a child matched.
            screenParams.shangQuanId = twoParamId
            screenParams.metroId = 0
            screenParams.metroSiteId = 0
            screenParams.radius = 0
            screenCallBack.onRegionSelected(screenParams, description)
        }
    }

    /**
     * 初始化RecycleView
     */
    private fun setupRecyclerView(view: RecyclerView, adapter: BaseQuickAdapter<*,*>) {
        // Each of the three lists gets a vertical layout and a divider between items.
        view.layoutManager = LinearLayoutManager(getMyActivity())
        val decoration = DividerItemDecoration(getMyActivity(), LinearLayout.VERTICAL)
        view.addItemDecoration(decoration)
        view.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
