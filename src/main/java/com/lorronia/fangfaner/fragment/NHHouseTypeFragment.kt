/*
 * Shows the house types the user follows, grouped in a RecyclerView, and lets the user select
 * entries and cancel following them. onCreateView wires the views, has a ConcernPresenter2 with
 * concern type 6 load the list, and registers a receiver for three broadcast actions that switch
 * edit mode, refresh the select-all icon or reload. Loaded data arrives through
 * onHouseTypeConcern, which fills the adapter and writes the count into the parent
 * ConcernTabFragment. In edit mode, select-all flips every child's select flag, and cancel sends
 * the selected IDs to ConcernCancelPresenter. onConcernCancel then prunes the selected children
 * and recounts.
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
import com.lorronia.fangfaner.adapter4.HouseTypeConcernAdapter
import com.lorronia.fangfaner.callback.HouseTypeConcernCallback
import com.lorronia.fangfaner.entity.ConcernCancelBean
import com.lorronia.fangfaner.entity.NHHouseTypeConcernBean
import com.lorronia.fangfaner.presenter.ConcernCancelPresenter
import com.lorronia.fangfaner.presenter.ConcernPresenter2

/**
 * Acts as the result callback for both presenters and as the click listener for the select-all row
 * and the cancel text.
 */
class NHHouseTypeFragment : BaseFragment(), HouseTypeConcernCallback, View.OnClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var houseTypeAdapter: HouseTypeConcernAdapter
    /**
     * Set true when a list is loaded and false once cancelling empties the list.
     */
    @JvmField
    var hasData: Boolean = false
    /**
     * Starts as the first group's huXingNumber on load, and after a cancel becomes the number of
     * children that were not selected.
     */
    @JvmField
    var houseTypeCount: Int = 0

    private lateinit var selectedAllLayout: RelativeLayout
    private lateinit var selectAllLayout: RelativeLayout
    private lateinit var selectAllIcon: ImageView
    private lateinit var cancelConcernText: TextView
    /**
     * Maps a group index to the indexes of its selected children; cancelSelected rebuilds it on
     * every call.
     */
    private val selectedIndexMap = HashMap<Int, ArrayList<Int>>()
    private var cookieId: String = ""
    private var unionId: String = ""
    private lateinit var presenter: ConcernPresenter2
    private var allSelected: Boolean = false
    /**
     * Holds the comma-joined IDs of the selected children.
     */
    private var buildingId: String? = null
    private var selectedType: String? = ""

    // Collects the IDs of the selected house types and asks the server to drop them.
    private fun cancelSelected() {
        // Clearing here and resetting buildingId makes each cancel start from an empty selection.
        selectedIndexMap.clear()
        buildingId = ""
        for (i in houseTypeAdapter.data.indices) {
            val selectedList = ArrayList<Int>()
            for (j in (houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList.indices) {
                if ((houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList[j].isSelect) {
                    // Each selected ID is prefixed with a comma, so selected IDs 12 and 15 give
                    // ",12,15".
                    buildingId = buildingId + "," + (houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList[j].getID()
                    selectedList.add(j)
                }
            }
            selectedIndexMap[i] = selectedList
        }

        // Drops the leading comma, turning ",12,15" into "12,15"; with nothing selected the string
        // stays empty.
        if (buildingId?.length!! > 0) {
            buildingId = buildingId?.substring(1)
        }

        // Turns select-all off before the request is sent.
        if (allSelected) {
            allSelected = false
            selectAllIcon.setImageResource(2131558687)
        }
        buildingId?.let {
            // An empty ID string shows a toast instead of a request; type "6" matches the
            // concernType the list was loaded with.
            if(!StringUtils.isEmpty(it))ConcernCancelPresenter(cookieId, it, "6", unionId).apply {
                setCallbackType6(this@NHHouseTypeFragment)
                getHttpData(tipDialog)
            }else{
                ToastUtils.showLong("请选择要取消关注的房源")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nhhouse_type_all_rl -> {
                // The toggled value is written to every child of every group, not just the visible
                // ones.
                allSelected = !allSelected;
                selectAllIcon.setImageResource(if (allSelected) 2131558688 else 2131558687)
                for (position in houseTypeAdapter.data.indices) {
                    for (itemId in (houseTypeAdapter.data[position] as NHHouseTypeConcernBean.DataBean).hxList.indices) {
                        houseTypeAdapter.getItem(position)?.hxList?.get(itemId)?.setSelect(allSelected)
                    }
                }
                houseTypeAdapter.notifyDataSetChanged()
                // The icon is then set again from the actual selection count, which can differ
                // from the toggle.
                updateSelectAllIcon()
            }
            R.id.nhhouse_type_cancel_concert_tv -> {
                cancelSelected()
            }
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // "NHHouseType" shows the activity's edit button and switches edit mode,
            // "NHHouseTypeFragment" recounts the selection, and "updateNewHouse" reloads the list.
            if (StringUtils.equals(intent.action, "NHHouseType")) {
                (activity as MyConcernActivity).editButton.visibility = View.VISIBLE
                selectedType = intent.getStringExtra("NHHouseTypeClick")
                // Edit mode, and with it the select-all bar, is on only when the extra equals
                // "完成".
                houseTypeAdapter.expanded = "完成" == selectedType
                selectedAllLayout.visibility = if ("完成" == selectedType) View.VISIBLE else View.GONE
                houseTypeAdapter.notifyDataSetChanged()
            } else if (StringUtils.equals(intent.action, "NHHouseTypeFragment")) {
                updateSelectAllIcon()
            } else if (StringUtils.equals(intent.action, "updateNewHouse")) {
                presenter.getHttpData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(2131427806, null);
        cookieId = SPUtils.getInstance().getString("CookieId")
        unionId = SPUtils.getInstance().getString("UnionID")
        recyclerView = root.findViewById(R.id.nh_housetype_rv)
        selectedAllLayout = root.findViewById(R.id.nhhouse_type_all_selected_rl);
        selectAllLayout = root.findViewById(R.id.nhhouse_type_all_rl);
        selectAllIcon = root.findViewById(R.id.nhhouse_type_all_selected_iv);
        cancelConcernText = root.findViewById(R.id.nhhouse_type_cancel_concert_tv);
        cancelConcernText.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
        recyclerView.layoutManager = LinearLayoutManager(context)
        houseTypeAdapter = HouseTypeConcernAdapter()
        recyclerView.adapter = houseTypeAdapter
        // The concern type and callback are set before getHttpData so the response is routed to
        // onHouseTypeConcern.
        presenter = ConcernPresenter2(recyclerView)
        presenter.concernType = 6
        presenter.nhHouseTypeConcernCallBack = this@NHHouseTypeFragment
        presenter.getHttpData()
        val filter = IntentFilter()
        filter.addAction("NHHouseType")
        filter.addAction("NHHouseTypeFragment")
        filter.addAction("updateNewHouse")
        // The receiver is registered on the activity and unregistered in onDestroyView, so it
        // lives as long as this view.
        activity?.registerReceiver(receiver, filter)
        return root
    }

    override fun onDestroyView() {
        activity?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    /**
     * Counts selected children across all groups and compares the total with the first group's
     * huXingNumber: with huXingNumber 5, five selected gives icon 2131558688 and four gives
     * 2131558687. An empty list always gets 2131558687.
     */
    fun updateSelectAllIcon() {
        var selectedCount = 0;
        for (position in houseTypeAdapter.data.indices)
            for (i in (houseTypeAdapter.data[position] as NHHouseTypeConcernBean.DataBean).hxList.indices) {
                if (houseTypeAdapter.getItem(position)?.hxList?.get(i)?.isSelect!!) {
                    selectedCount++;
                }
            }
        if (houseTypeAdapter.data.size > 0) {
            selectAllIcon.setImageResource(if (selectedCount == (houseTypeAdapter.data[0] as NHHouseTypeConcernBean.DataBean).huXingNumber) 2131558688 else 2131558687)
        } else {
            selectAllIcon.setImageResource(2131558687)
        }

    }

    /**
     * Replaces the adapter data and takes the count from the first group, so it expects at least
     * one group in the response.
     */
    override fun onHouseTypeConcern(nhouseTypeConcernBean: NHHouseTypeConcernBean) {
        hasData = true;
        houseTypeAdapter.setNewData(nhouseTypeConcernBean.data)
        houseTypeCount = (nhouseTypeConcernBean.data[0] as NHHouseTypeConcernBean.DataBean).getHuXingNumber()
        // Without an activity the fragment is detached, so the parent's count views are not
        // touched; they are also skipped while this fragment is hidden.
        if (activity == null) return
        if (!isHidden) {
            (parentFragment as ConcernTabFragment).countText.text = "" + houseTypeCount;
            (parentFragment as ConcernTabFragment).unitText.text = "套";
        }

    }

    override fun onConcernCancel(concernCancelBean: ConcernCancelBean) {
        if (concernCancelBean.isSuccess) {
            var houseTypeCountTemp = 0;
            // Walks groups and children from the end so that removeAt does not shift the indexes
            // still to be visited.
            for (i in houseTypeAdapter.data.size - 1 downTo 0) {
                for (j in (houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList.size - 1 downTo 0) {
                    if (!(houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList[j].isSelect) {
                        // Only children that stay in the list are counted, so the new total
                        // excludes the cancelled ones.
                        houseTypeCountTemp++;
                    } else {
                        (houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList.removeAt(j);
                        if ((houseTypeAdapter.data[i] as NHHouseTypeConcernBean.DataBean).hxList.size == 0) {
                            // A group is removed once its last child is gone.
                            houseTypeAdapter.data.removeAt(i);
                        }
                        houseTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
            houseTypeCount = houseTypeCountTemp;
            if (!isHidden) {
                (parentFragment as ConcernTabFragment).countText.text = "" + houseTypeCount;
                (parentFragment as ConcernTabFragment).unitText.text = "套";
            }
            // When nothing is left, the list is reloaded and edit mode is closed: the select bar
            // is hidden, the activity's edit button is reset and hidden, and houseTypeEditing is
            // set true.
            if (houseTypeAdapter.data.size == 0) {
                presenter.getHttpData()
                hasData = false;
                houseTypeAdapter.expanded = false;
                selectedAllLayout.visibility = View.GONE;
                (activity as MyConcernActivity).houseTypeEditing = true;
                (activity as MyConcernActivity).editButton.setText("编辑");
                (activity as MyConcernActivity).editButton.visibility = View.GONE;
            }
            // Resets the select-all icon after every successful cancel.
            selectAllIcon.setImageResource(2131558687);
        } else {
            // On failure the list is left unchanged and the server's message is shown.
            ToastUtils.showLong(concernCancelBean.msg)
        }
    }

}
