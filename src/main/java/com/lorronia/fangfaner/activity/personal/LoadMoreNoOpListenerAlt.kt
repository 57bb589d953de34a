/*
 * A second load-more listener that ignores every request, since its callback body is empty.
 */
package com.lorronia.fangfaner.activity.personal

import com.chad.library.adapter.base.BaseQuickAdapter

internal object LoadMoreNoOpListenerAlt : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
    }
}
