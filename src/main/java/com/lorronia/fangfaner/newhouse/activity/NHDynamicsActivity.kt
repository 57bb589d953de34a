/*
 * Shows a new house's paged list of updates and a contact bar for either an agent or a plain phone
 * number. initVariables reads the intent extras and creates a DynamicsPresenter that shares one
 * DynamicListRequestBean with the refresh and load-more listeners. Those listeners change the
 * bean's page index in place before each getHttpData call. Results come back through
 * onDynamicsLoaded, which replaces or appends rows depending on pageIndex. Both call buttons go
 * through sendInfo, which builds a tracking record and passes it as JSON along with the number
 * dialed.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.adapter5.DynamicDetailAdapter
import com.lorronia.fangfaner.callback2.DynamicsCallBack
import com.lorronia.fangfaner.consult.DynamicsPresenter
import com.lorronia.fangfaner.entity.DynamicListRequestBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.newhouse.entity.NHDynamicsBean
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_dynamics.*

class NHDynamicsActivity : BaseActivity() ,DynamicsCallBack{
    override fun getLayoutId() = R.layout.activity_dynamics

    private lateinit var adapter: DynamicDetailAdapter
    // The current page number, starting at 1. It is shared with the request bean and with
    // onDynamicsLoaded: page 1 replaces the list and any higher page appends to it.
    private var pageIndex=1
    private var loading=false
    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("最新动态")
        contentRv.layoutManager = LinearLayoutManager(this)
        val mobile = intent.getStringExtra("Mobile")
        val mobileMark = intent.getStringExtra("MobileMark");
        val houseIdExtra = intent.getStringExtra("houseId")
        val isNewHouseIm = intent.getIntExtra("IsNewHouseIM", 0)
        val nhAgentInfo = intent.getSerializableExtra("nhAgentInfo")

        val dynamicsPresenter = DynamicsPresenter(refreshLayout)
        val dynamicListRequestBean = DynamicListRequestBean()
        dynamicListRequestBean.setNewHouseId(houseIdExtra)
        dynamicListRequestBean.setPageSize(10)
        dynamicListRequestBean.setPageIndex(pageIndex)
        // The presenter keeps this same bean object, so every later getHttpData call sends
        // whatever page index the listeners have set on it.
        dynamicsPresenter.dynamicListRequestBean = dynamicListRequestBean
        dynamicsPresenter.getStateManage(this)
        dynamicsPresenter.dynamicsCallBack = this
        dynamicsPresenter.getHttpData()

        adapter = DynamicDetailAdapter(mobile, intent.getStringExtra("houseId"), mobileMark, nhAgentInfo, isNewHouseIm)
        adapter.bindToRecyclerView(contentRv)
        contentRv.adapter = adapter
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        // Resetting to page 1 makes onDynamicsLoaded replace the whole list instead of appending
        // to it.
        refreshLayout.setOnRefreshListener {
            loading=true
            pageIndex=1
            dynamicListRequestBean.setPageIndex(pageIndex)
            dynamicsPresenter.loading = loading
            dynamicsPresenter.getHttpData()

        }
        // The page is incremented before the request, so after page 1 has loaded, reaching the end
        // of the list asks for page 2 and the reply is appended.
        adapter.setOnLoadMoreListener({
            ++pageIndex
            loading=true
            dynamicsPresenter.loading = loading
            dynamicListRequestBean.setPageIndex(pageIndex)
            dynamicsPresenter.getHttpData()


        }, contentRv)
        // The agent bar appears only when an AgentInfo was passed and its e_Guid is non-empty.
        // Otherwise the phone bar is shown, labelled with mobileMark.
        if (nhAgentInfo != null) {
            // The Serializable extra is cast to AgentInfo; any other type would throw
            // ClassCastException here.
            nhAgentInfo as AgentInfo
            if (nhAgentInfo.e_Guid.length > 0) {
                imLayout.visibility= View.VISIBLE
                call_phone_layout.visibility=View.GONE
                tvPhoneCall.text="拨打电话"
                agentNameTv.text= nhAgentInfo.e_Name
                if (isNewHouseIm == 1) {
                    newIMtv.visibility= View.VISIBLE
                } else {
                    newIMtv.visibility= View.GONE
                }
                lookNumTV.text=nhAgentInfo.serviceTimesMark
                AppCommonUtils.loadImageWithPlaceholder(this, R.drawable.ic_default, nhAgentInfo.e_HeadImg, agentIv)
                agentIv.setOnClickListener {
                    val intent = Intent(this, AgentDetailsActivity::class.java)
                    // isAgent chooses which profile page the details screen loads, and both
                    // branches pass e_Id as AgentID.
                    if(nhAgentInfo.isAgent != 1) {
                        intent.putExtra("url", "http://newhouseapi.example/Agent/NewHouseAgent?id=${nhAgentInfo.e_Id}")
                        intent.putExtra("AgentID", nhAgentInfo.e_Id)
                    } else {
                        intent.putExtra("url", "http://appapi.example/Agent/Index?id=${nhAgentInfo.e_Id}")
                        intent.putExtra("AgentID", nhAgentInfo.e_Id)
                    }
                    JumpActivity(intent)
                }
            } else{ imLayout.visibility= View.GONE
                call_phone_layout.visibility= View.VISIBLE
                tvPhoneCall.text="拨打$mobileMark"
            }
        }else{
            imLayout.visibility= View.GONE
            call_phone_layout.visibility= View.VISIBLE
            tvPhoneCall.text="拨打$mobileMark"
        }

        // The chat entry opens an agent chat when isAgent is 1 and a user chat of type 3
        // otherwise. It does nothing when no AgentInfo was passed.
        newIMtv.setOnClickListener {
            if (nhAgentInfo != null) {
                nhAgentInfo as AgentInfo
                if (nhAgentInfo.isAgent == 1) {
                    AppCommonUtils.openChatWithAgent(this, nhAgentInfo.e_Guid, nhAgentInfo.e_Name, nhAgentInfo.mobile, nhAgentInfo.e_Id)
                } else {
                    AppCommonUtils.openChatWithUser(this, nhAgentInfo.e_Id, nhAgentInfo.e_Guid, nhAgentInfo.e_Name, nhAgentInfo.mobile, 3)
                }
            }
        }
        newPhonetv.setOnClickListener {
            sendInfo(nhAgentInfo, mobile)
        }
        call_phone_layout.setOnClickListener {
            sendInfo(nhAgentInfo,mobile)
        }
    }

    // Calls the agent when it has an IM account, otherwise the given house number, reporting the call source
    private fun sendInfo(nhAgentInfo: Any?,mobile:String) {
        val item = MDPhoneDateInfo()
        item.setHouseID(intent.getStringExtra("houseId"))
        item.setPhonePosition(31)
        // The same condition as the agent bar, a non-empty e_Guid, decides whether the agent's
        // mobile or the passed number is recorded and dialed.
        val nhAgentInfo1 = nhAgentInfo as AgentInfo?
        if (nhAgentInfo1 != null && nhAgentInfo1.e_Guid.length > 0) {
            item.setAgentMobile(nhAgentInfo1.mobile)
            item.setAgentID(nhAgentInfo1.e_Id)
        } else {
            item.setAgentMobile(mobile)
        }
        // The record is serialized to JSON and handed to callPhone together with the number that
        // is dialed.
        val j = GsonUtils.toJson(item)
        if (nhAgentInfo1 != null && nhAgentInfo1.e_Guid.length > 0) {
            AppCommonUtils.callPhone(this, nhAgentInfo1.mobile, j)
        } else {
            AppCommonUtils.callPhone(this, mobile, j)
        }
    }

    override fun onDynamicsLoaded(nhDynamicsBean: NHDynamicsBean) {
        // When page metadata is present, the title shows the total count of items.
        if(nhDynamicsBean.pm!=null){
            val pm = nhDynamicsBean.pm
            setTittile("最新动态(${pm.totalCount})")
        }
        // Page 1 also ends any running refresh animation before replacing the adapter's data.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh()
            adapter.setNewData(nhDynamicsBean.data)
        } else {
            val pm = nhDynamicsBean.pm
            // For example, with pageCount 3, loading page 2 calls loadMoreComplete so further
            // paging stays possible, while page 3 calls loadMoreEnd, which marks the list as
            // finished. A missing pm is treated as the last page.
            if(pm != null && pageIndex<pm.pageCount) {
                adapter?.loadMoreComplete()
            }else{
                adapter?.loadMoreEnd()
            }
            adapter?.addData(nhDynamicsBean.data)

        }



    }

    fun AttentionHouseActon(view:View){

    }


}
