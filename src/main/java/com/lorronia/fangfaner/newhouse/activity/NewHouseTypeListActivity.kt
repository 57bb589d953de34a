/*
 * Shows a house's floor-plan list under a horizontal tab strip that filters it, with a contact bar
 * for either an agent or a plain phone number at the bottom. initVariables reads the intent
 * extras, sets up both adapters and hands the house ID to NewHouseTypeListPresenter, which reports
 * back through onTypeListLoaded. That callback fills the tabs and stores the full list in
 * newHouseTypeList, and each later tab click filters from that stored list. The contact bar, and
 * the number callWithPhoneInfo dials, both depend on whether the agent info has a non-empty
 * e_Guid.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.adapter5.HouseTypeTabAdapter
import com.lorronia.fangfaner.adapter5.HouseTypeListAdapter
import com.lorronia.fangfaner.callback2.HouseTypeListCallBack
import com.lorronia.fangfaner.consult.NewHouseTypeListPresenter
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.newhouse.entity.NewHouseTypeListBean
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * 新房户型
 *
 * */
class NewHouseTypeListActivity : BaseActivity(), HouseTypeListCallBack {

    private lateinit var newHouseTypeAdapter: HouseTypeTabAdapter
    private lateinit var newHouseTypeListAdapter: HouseTypeListAdapter
    /**
     * Read from the "HouseTypeID" extra, which defaults to 0. It is sent to the presenter and also
     * written as text into the call record.
     */
    private var houseTypeId: Long = 0
    /**
     * The whole list from the last load. onTypeListLoaded replaces it, and tab 0 shows it
     * unfiltered.
     */
    private var newHouseTypeList = ArrayList<NewHouseTypeListBean.DataBean.HuXingDataListBean>()
    /**
     * Reused on every click of a tab other than the first: it is cleared, then refilled with the
     * matching items.
     */
    private var filteredHouseTypeList = ArrayList<NewHouseTypeListBean.DataBean.HuXingDataListBean>()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("全部户型")

        //intent
        houseTypeId = intent.getLongExtra("HouseTypeID", 0)
        val mobile = intent.getStringExtra("Mobile")
        val mobileMark = intent.getStringExtra("MobileMark")
        val isNewHouseIM = intent.getIntExtra("IsNewHouseIM", 0)
        val info = intent.getSerializableExtra("nhAgentInfo")

        val recyclerView = findViewById<RecyclerView>(R.id.new_house_type_list_rv)
        // The callback is assigned before getHttpData so the loaded data can reach
        // onTypeListLoaded on this activity.
        val presenter = NewHouseTypeListPresenter(recyclerView)
        presenter.houseId = houseTypeId
        presenter.newHouseTypeListCallBack = this
        presenter.getHttpData()

        //type
        findViewById<RecyclerView>(R.id.new_house_type_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        newHouseTypeAdapter = HouseTypeTabAdapter()
        findViewById<RecyclerView>(R.id.new_house_type_rv).adapter = newHouseTypeAdapter


        // Marks only the clicked tab as selected. Position 0 shows every item; any other tab keeps
        // the items whose getHuxingTitle equals that tab's getID. Example: with tabs [all, ID 2,
        // ID 3] and items titled 2, 3, 2, clicking position 1 shows the first and third items.
        newHouseTypeAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            for (i in 0 until newHouseTypeAdapter.data.size) {
                (newHouseTypeAdapter.data[i] as NewHouseTypeListBean.DataBean.HuXingTitileListBean).setSelect(i == position)
            }


            if (position == 0) {
                newHouseTypeListAdapter.setNewData(newHouseTypeList)
            } else {
                filteredHouseTypeList.clear()
                for (i in newHouseTypeList.indices) {
                    if ((newHouseTypeAdapter.data[position] as NewHouseTypeListBean.DataBean.HuXingTitileListBean).getID() == newHouseTypeList[i].getHuxingTitle()) {
                        filteredHouseTypeList.add(newHouseTypeList[i])
                    }
                }
                newHouseTypeListAdapter.setNewData(filteredHouseTypeList)
            }

            // Redraws every tab so the changed selection flags are shown, not just the clicked
            // one.
            newHouseTypeAdapter.notifyDataSetChanged()
        }

        //list
        findViewById<RecyclerView>(R.id.new_house_type_list_rv).layoutManager = LinearLayoutManager(this)
        newHouseTypeListAdapter = HouseTypeListAdapter()
        findViewById<RecyclerView>(R.id.new_house_type_list_rv).adapter = newHouseTypeListAdapter


        // An item with getIs_del equal to 1 only shows a notice and opens nothing. Any other item
        // opens HouseTypeActivity, passing its ID under "housetypeId".
        newHouseTypeListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if ((newHouseTypeListAdapter.data[position] as NewHouseTypeListBean.DataBean.HuXingDataListBean).getIs_del() == 1) {
                //已下架
                AppCommonUtils.showToastOrDialog(this@NewHouseTypeListActivity, "亲，该户型已下架！")
                return@OnItemClickListener
            }

            //跳转至房间户型
            val intent = Intent(this@NewHouseTypeListActivity, HouseTypeActivity::class.java)
            intent.putExtra("housetypeId", (newHouseTypeListAdapter.data[position] as NewHouseTypeListBean.DataBean.HuXingDataListBean).getID())
            JumpActivity(intent)
        }


        //经纪人
        val agentInfo = info as AgentInfo
        // A non-empty e_Guid selects the agent bar: the IM layout is shown, the plain call layout
        // is hidden, and the agent's name, service text and avatar are filled in.
        if (agentInfo.e_Guid.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.GONE
            findViewById<TextView>(R.id.tvPhoneCall).text = "拨打电话"

            findViewById<TextView>(R.id.agentNameTv).text = agentInfo.e_Name


            // The chat entry appears only when the "IsNewHouseIM" extra is 1. It is hidden when
            // the extra is missing, since the default is 0.
            if (isNewHouseIM == 1) {
                findViewById<TextView>(R.id.newIMtv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.newIMtv).visibility = View.GONE
            }


            findViewById<TextView>(R.id.lookNumTV).text = agentInfo.serviceTimesMark
            AppCommonUtils.loadImageWithPlaceholder(this, 2131558413, agentInfo.e_HeadImg, findViewById<RoundImageView>(R.id.agentIv))
            findViewById<RoundImageView>(R.id.agentIv).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@NewHouseTypeListActivity, AgentDetailsActivity::class.java)
                    // isAgent chooses which agent page URL to open. Both branches pass e_Id as
                    // "AgentID".
                    if (agentInfo.isAgent != 1) {
                        intent.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=" + agentInfo.e_Id)
                        intent.putExtra("AgentID", agentInfo.e_Id)
                    } else {
                        intent.putExtra("url", "http://appapi.example/Agent/Index?id=" + agentInfo.e_Id)
                        intent.putExtra("AgentID", agentInfo.e_Id)
                    }
                    JumpActivity(intent)
                }
            })
        } else {
            findViewById<RelativeLayout>(R.id.imLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.VISIBLE
            // With no agent, the call label includes mobileMark when it is not empty, and falls
            // back to the generic label otherwise.
            if (mobileMark.isNotEmpty()) {
                findViewById<TextView>(R.id.tvPhoneCall).text = "拨打$mobileMark"
            } else {
                findViewById<TextView>(R.id.tvPhoneCall).text = "拨打电话"
            }
        }

        //跳聊天
        findViewById<TextView>(R.id.newIMtv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (agentInfo.isAgent == 1) {
                    AppCommonUtils.openChatWithAgent(this@NewHouseTypeListActivity, agentInfo.e_Guid, agentInfo.e_Name, agentInfo.mobile, agentInfo.e_Id)
                } else {
                    AppCommonUtils.openChatWithUser(this@NewHouseTypeListActivity, agentInfo.e_Id, agentInfo.e_Guid, agentInfo.e_Name, agentInfo.mobile, 3)
                }
            }
        })
        //拨打电话
        findViewById<TextView>(R.id.newPhonetv).setOnClickListener(object : View.OnClickListener {
            // The two call buttons share one handler and pass the same agent info and "Mobile"
            // extra.
            override fun onClick(v: View) {
                callWithPhoneInfo(info, mobile)
            }
        })
        //拨打电话
        findViewById<RelativeLayout>(R.id.call_phone_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callWithPhoneInfo(info, mobile)
            }
        })
    }

    /**
     * 电话咨询
     *
     * @param agentInfo
     * @param phoneNum
     */
    private fun callWithPhoneInfo(agentInfo: Any?, phoneNum: String) {
        // Builds the call record. houseID is houseTypeId as text (for example 0 becomes "0"),
        // phonePosition is fixed at 21, and the agent's mobile and ID are used when e_Guid is
        // non-empty; otherwise only the intent's phone number is recorded. The record is turned
        // into JSON and passed to callPhone along with the number.
        val phoneInfor = MDPhoneDateInfo()
        val agent = agentInfo as AgentInfo
        phoneInfor.houseID = "" + houseTypeId
        phoneInfor.phonePosition = 21
        if (agent.e_Guid.isNotEmpty()) {
            phoneInfor.agentMobile = agent.mobile
            phoneInfor.agentID = agent.e_Id
        } else {
            phoneInfor.agentMobile = phoneNum
        }
        val phoneInfoStr = GsonUtils.toJson(phoneInfor)
        // The number dialled is chosen by the same e_Guid test, so it always matches agentMobile
        // in the record.
        if (agent.e_Guid.isNotEmpty()) {
            AppCommonUtils.callPhone(this, agent.mobile, phoneInfoStr)
        } else {
            AppCommonUtils.callPhone(this, phoneNum, phoneInfoStr)
        }
    }

    override fun getLayoutId(): Int {
        return 2131427424
    }

    /**
     * The tab strip is shown only when the title list is non-null and not empty. The first tab is
     * preselected, which matches position 0 showing the full list.
     */
    override fun onTypeListLoaded(newHouseTypeListBean: NewHouseTypeListBean) {
        if (newHouseTypeListBean.data.huXingTitileList != null && newHouseTypeListBean.data.huXingTitileList.size > 0) {
            findViewById<View>(R.id.new_house_type_rv).visibility = View.VISIBLE
            newHouseTypeListBean.data.huXingTitileList[0].setSelect(true)
            newHouseTypeAdapter.setNewData(newHouseTypeListBean.data.huXingTitileList)
        }

        //房源列表
        newHouseTypeList = newHouseTypeListBean.data.huXingDataList as ArrayList<NewHouseTypeListBean.DataBean.HuXingDataListBean>
        // newHouseTypeList was just reassigned to the loaded data, so later tab clicks filter this
        // list rather than an older one.
        newHouseTypeListAdapter.setNewData(newHouseTypeList)
    }
}
