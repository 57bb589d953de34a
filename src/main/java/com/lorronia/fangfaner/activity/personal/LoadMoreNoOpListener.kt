/*
 * Load-more listener with an empty callback, so a load-more request triggers no action.
 */
package com.lorronia.fangfaner.activity.personal

import com.chad.library.adapter.base.BaseQuickAdapter

internal object LoadMoreNoOpListener : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
    }
}
