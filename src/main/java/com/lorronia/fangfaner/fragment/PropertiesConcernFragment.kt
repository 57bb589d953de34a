/*
 * Shows the user's followed properties in a list and lets them select items and unfollow them.
 * ConcernPresenter2 loads the list and hands it to onPropertiesConcern, and ConcernCancelPresenter
 * sends the unfollow request. Each adapter item's isSelect flag holds its selection.
 * cancelSelectedConcern records the selected indices in selectedPositions, and onConcernCancel
 * removes those rows on success, so the adapter data must not change between the two. Broadcasts
 * switch edit mode, refresh the select-all icon and trigger a reload. The fragment casts its
 * parent to ConcernTabFragment and its activity to MyConcernActivity, so it only works when hosted
 * by them.
 */
package com.lorronia.fangfaner.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.list.MyConcernActivity
import com.lorronia.fangfaner.adapter4.PropertiesConcernAdapter
import com.lorronia.fangfaner.callback.PropertiesConcernCallback
import com.lorronia.fangfaner.entity.ConcernCancelBean
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter
import com.lorronia.fangfaner.presenter.ConcernPresenter2

import kotlin.jvm.JvmField

class PropertiesConcernFragment : BaseFragment(), PropertiesConcernCallback, View.OnClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var propertiesConcernAdapter: PropertiesConcernAdapter

    private lateinit var propertiesCancelConcertTv: TextView
    private lateinit var propertiesAllRl: RelativeLayout
    private lateinit var propertiesAllSelectedIv: ImageView
    private lateinit var propertiesAllSelectedRl: RelativeLayout


    private var allSelected = false
    private var cache: HashMap<*, *>? = null
    /**
     * Holds the extra from the last "properties" broadcast; edit mode is on only while it equals
     * the literal compared in the receiver.
     */
    private var propertiesClick: String? = ""
    private var cookieId = ""
    private var unionId = ""

    private lateinit var nhFollowPresenter: ConcernPresenter2
    private lateinit var buildingID: String

    /**
     * Indices of selected rows in ascending order, filled by cancelSelectedConcern and read in
     * reverse by onConcernCancel.
     */
    private val selectedPositions = ArrayList<Int>()

    /**
     * Number of items after the last load or removal; it is copied into the parent's count text.
     */
    @JvmField
    var count = 0
    /**
     * Set to true by each successful load and back to false once cancelling empties the list.
     */
    @JvmField
    var loaded : Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_properties_concern, null)
        // These stored ids are not used for loading; they are passed only to the cancel request.
        cookieId = SPUtils.getInstance().getString("CookieId")
        unionId = SPUtils.getInstance().getString("UnionID")
        propertiesAllSelectedRl = view.findViewById(R.id.properties_all_selected_rl)
        propertiesAllRl = view.findViewById(R.id.properties_all_rl)
        propertiesAllSelectedIv = view.findViewById(R.id.properties_all_selected_iv)
        propertiesCancelConcertTv = view.findViewById(R.id.properties_cancel_concert_tv)
        propertiesCancelConcertTv.setOnClickListener(this)
        propertiesAllRl.setOnClickListener(this)
        recyclerView = view.findViewById(R.id.lp_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        propertiesConcernAdapter = PropertiesConcernAdapter()
        recyclerView.adapter = propertiesConcernAdapter
        // The type and callback are set before getHttpData, so the result can be delivered back to
        // this fragment.
        nhFollowPresenter = ConcernPresenter2(recyclerView)
        nhFollowPresenter.concernType = 5
        nhFollowPresenter.propertiesConcernCallback = this
        nhFollowPresenter.getHttpData()

        val filter = IntentFilter()
        filter.addAction("properties")
        filter.addAction("PropertiesConcernFragment")
        filter.addAction("updateProperties")
        // Registered on the activity rather than the fragment, and unregistered in onDestroy.
        activity?.registerReceiver(receiver, filter)
        return view
    }

    override fun onDestroy() {
        activity?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Counts the selected items and shows the all-selected icon only when that count equals the
     * item count; for example, 3 of 4 selected keeps the other icon.
     */
    fun updateAllSelectedIcon() {
        var count = 0
        for (i in 0 until propertiesConcernAdapter.data.size) {
            val dataBean = propertiesConcernAdapter.getItem(i)
            if (dataBean!!.isSelect) {
                count++
            }
        }
        propertiesAllSelectedIv.setImageResource(if (count == propertiesConcernAdapter.data.size) R.drawable.jiaoyipingtaixuanze_xuanzhong else R.drawable.jiaoyipingtaixuanze_weixuanzhong)
    }

    /**
     * Replaces the adapter data with the server list, then copies its size into count.
     */
    override fun onPropertiesConcern(propertiesConcernBackBean: PropertiesConcernBackBean) {
        loaded = true
        propertiesConcernAdapter.setNewData(propertiesConcernBackBean.data)
        count = propertiesConcernAdapter.data.size
        // The parent and activity casts below need an attached fragment, so a result that arrives
        // after detaching only updates the adapter.
        if(activity == null) return
        // With zero items, the parent's count and unit texts keep their previous values.
        if (count > 0) {
            (parentFragment as ConcernTabFragment).countText.text = "" + count
            (parentFragment as ConcernTabFragment).unitText.text = "个"
            if(activity != null)
                // The edit button is shown only while the activity reports its houseTypeTabActive
                // flag as true.
                if ((activity as MyConcernActivity).houseTypeTabActive)
                    (activity as MyConcernActivity).editButton.visibility = View.VISIBLE
        }
    }

    override fun onConcernCancel(concernCancelBean: ConcernCancelBean) {
        if (concernCancelBean.isSuccess) {
            // remove from the end so the remaining positions stay valid
            var i = selectedPositions.size
            while (--i >= 0) {
                propertiesConcernAdapter.remove(selectedPositions[i])
            }
            // Clears the flags on the rows that remain, so the next cancel starts with nothing
            // selected.
            for (j in 0 until propertiesConcernAdapter.data.size) {
                val dataBean = propertiesConcernAdapter.data[j]
                dataBean.isSelect = false
            }
            count = propertiesConcernAdapter.data.size
            (parentFragment as ConcernTabFragment).countText.text = "" + count
            // Once every row is removed, the list is reloaded and edit mode, the select bar and
            // the edit button are reset.
            if (propertiesConcernAdapter.data.size == 0) {
                nhFollowPresenter.getHttpData()
                loaded = false
                propertiesConcernAdapter.setEditMode(false)
                propertiesAllSelectedRl.visibility = View.GONE
                (activity as MyConcernActivity).propertyEditing = true
                (activity as MyConcernActivity).editButton.text = "编辑"
                (activity as MyConcernActivity).editButton.visibility = View.GONE
            }
            propertiesAllSelectedIv.setImageResource(R.drawable.jiaoyipingtaixuanze_weixuanzhong)
        } else {
            // On failure the server message is shown, and the rows and selectedPositions stay as
            // they were.
            ToastUtils.showLong(concernCancelBean.msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * Dispatches on the action. "properties" toggles edit mode, "PropertiesConcernFragment"
     * re-syncs the select-all icon after an item toggles, and "updateProperties" reloads the list.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringUtils.equals(intent.action, "properties")) {
                val editButton = (activity as MyConcernActivity).editButton
                editButton.visibility = View.VISIBLE
                propertiesClick = intent.getStringExtra("propertiesClick")
                // A missing extra compares unequal, so it turns edit mode off and hides the select
                // bar.
                propertiesConcernAdapter.setEditMode(propertiesClick == "完成")
                propertiesAllSelectedRl.visibility = if (propertiesClick != "完成") View.GONE else View.VISIBLE
                propertiesConcernAdapter.notifyDataSetChanged()
            } else if (StringUtils.equals(intent.action, "PropertiesConcernFragment")) {
                updateAllSelectedIcon()
            } else if (StringUtils.equals(intent.action, "updateProperties")) {
                nhFollowPresenter.getHttpData()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.properties_cancel_concert_tv -> cancelSelectedConcern()
            R.id.properties_all_rl -> {
                // This selects every item unless all of them are already selected, based on the
                // current item states. updateAllSelectedIcon below then recomputes the icon from the items themselves.
                allSelected = !propertiesConcernAdapter.data.all { it.isSelect }
                // This icon is set at once, then overwritten by updateAllSelectedIcon, which reads
                // the item flags after they are updated.
                propertiesAllSelectedIv.setImageResource(if (allSelected) R.drawable.jiaoyipingtaixuanze_xuanzhong else R.drawable.jiaoyipingtaixuanze_weixuanzhong)
                for (i in 0 until propertiesConcernAdapter.data.size) {
                    val dataBean = propertiesConcernAdapter.getItem(i)
                    dataBean?.isSelect = allSelected
                }
                propertiesConcernAdapter.notifyDataSetChanged()
                updateAllSelectedIcon()
            }
            else -> {
            }
        }
    }

    /**
     * Builds a comma-joined id list of the selected rows and sends one unfollow request for all of
     * them.
     */
    private fun cancelSelectedConcern() {
        selectedPositions.clear()
        buildingID = ""
        for (i in 0 until propertiesConcernAdapter.data.size) {
            val dataBean = propertiesConcernAdapter.data[i]
            if (dataBean.isSelect) {
                // Every id gets a leading comma; for example, ids 12 and 34 give ",12,34", which
                // the substring below trims to "12,34".
                buildingID = "$buildingID,${dataBean.id}"
                selectedPositions.add(i)
            }
        }
        if (buildingID.isNotEmpty()) {
            buildingID = buildingID.substring(1)
        }
        // allSelected still reflects the last select-all tap, so the icon resets only if that tap
        // selected everything.
        if (allSelected) {
            propertiesAllSelectedIv.setImageResource(R.drawable.jiaoyipingtaixuanze_weixuanzhong)
        }
        if (buildingID.isNotEmpty()) {
            // The category "5" matches the concernType used when loading, and this fragment is
            // passed as the callback.
            val presenter = ConcernCancelPresenter(cookieId, buildingID, "5", unionId)
            presenter.setCallbackType5(this)
            presenter.getHttpData(tipDialog)
        } else {
            ToastUtils.showLong("请选择要取消关注的房源")
        }
    }
}
