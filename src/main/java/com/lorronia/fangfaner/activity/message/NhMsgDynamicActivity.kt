/*
 * Sets up a pull-to-refresh list of new-home updates that keeps a page counter. Pull-to-refresh
 * resets page to 1 and ends the refresh animation after a 2000 ms delay. The adapter's load-more
 * callback only increments page. Neither callback loads data or passes it to the adapter.
 */
package com.lorronia.fangfaner.activity.message

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NhMsgDynamicBean
import com.lorronia.fangfaner.message.NhMsgDynamicAdapter
import kotlinx.android.synthetic.main.activity_nh_msg_dynamic.*

class NhMsgDynamicActivity : BaseActivity() {
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_nh_msg_dynamic
    }

    public override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("新房动态")

        val adapter: BaseQuickAdapter<NhMsgDynamicBean, BaseViewHolder> = NhMsgDynamicAdapter()

        contentRv.layoutManager = LinearLayoutManager(this)
        contentRv.adapter = adapter
        // Load-more on the refresh layout is off. Paging requests come only from the adapter's
        // listener, which is bound to contentRv.
        refreshLayout.setEnableLoadMore(false)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                page = 1
                refreshLayout.finishRefresh(2000)
            }
        })
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {

                page += 1
            }
        }, contentRv)
    }
}
