/*
 * Lists the agents of a new-house project, read from the NHDetails extra, in a vertical
 * RecyclerView backed by AgentListAdapter.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter5.AgentListAdapter
import com.lorronia.fangfaner.newhouse.entity.NHDetailData

class NewHouseAgentListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return  R.layout.new_house_nh_agent_list
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("更多置业顾问")

        val serializableExtra = intent.getSerializableExtra("NHDetails")

        findViewById<RecyclerView>(R.id.nhAgentRV).let {
            it.layoutManager = LinearLayoutManager(this)

            val adapter = AgentListAdapter(R.layout.agent_item_layout)
            it.adapter = adapter

            // If the NHDetails extra is missing, the adapter stays empty; otherwise it must be an
            // NHDetailData, and its item count, chat mode flag and agent list are passed to the
            // adapter in that order.
            serializableExtra?.let {
                val data = serializableExtra as NHDetailData

                adapter.setItemCount(data.agents.size)
                adapter.setMode(data.isNewHouseIM)
                adapter.setNewData(data.agents)

            }
        }
    }

}
