/*
 * Shows a paged list of activity items for group 3, fetched through RecommendPresenter, which
 * answers through onRecommendMsg or onRecommendEmpty. Pull-to-refresh, the adapter's load-more and
 * a "ChangeCity" broadcast each write pageIndex into the shared listRequest before calling
 * getHttpData, and the callbacks read pageIndex to choose between replacing and appending rows.
 * Scrolling and header drags drive the title animation of the parent JiInformationFragment. Item
 * clicks open a detail screen and broadcast "updateNews" so that hidden instances mark the same
 * item as clicked. The receiver is registered in onCreateView and unregistered in onDestroy.
 */
package com.lorronia.fangfaner.fragment.information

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
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.fragment.JiInformationFragment
import com.lorronia.fangfaner.message.RecommendMsgAdapter2
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.presenter.RecommendPresenter
import com.lorronia.fangfaner.utils.DataRequests
import com.lorronia.fangfaner.utils.AppCommonUtils

class GuideMSGSecFragment : BaseFragment(), RecommendMsgCallback {
    /**
     * Sums dy of every scroll while the fragment is visible; nothing shown ever lowers it, so
     * after it passes the threshold each later scroll again calls animateTitleLayout(true).
     */
    var scrollDistance: Int = 0
    lateinit var contentView: View
    private lateinit var presenter: RecommendPresenter
    val listRequest = ActivitiesListRequestBean()
    lateinit var guideMSGAdapter: RecommendMsgAdapter2
    /**
     * The page number is 1-based. onRecommendMsg treats 1 as "replace the list" and any other
     * value as "append", so it must be set before each request.
     */
    private var pageIndex = 1
    private var jiInformationFragment: JiInformationFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        contentView = inflater.inflate(R.layout.recommend_msg_frag, null, false)
        // Paging is driven by the adapter's load-more listener instead, so the refresh layout only
        // handles pull-down.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setEnableLoadMore(false)
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(context)
        guideMSGAdapter = RecommendMsgAdapter2()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter = guideMSGAdapter
        // This cast throws if the fragment is not hosted inside a JiInformationFragment, and later
        // calls use the parent with !!.
        jiInformationFragment = parentFragment as JiInformationFragment
        setItemClickListener()
        // The presenter reads activitiesListRequestBean when getHttpData runs, so the group, page
        // and size are filled in before the first call.
        presenter = RecommendPresenter(contentView.findViewById(R.id.refreshRecommend))
        listRequest.setGroupID(3)
        listRequest.setPageIndex(pageIndex)
        // The page size of 10 matches the "at most 9 items means last page" test in
        // onRecommendMsg.
        listRequest.setPageSize(10)
        presenter.activitiesListRequestBean = listRequest
        presenter.recommendCallBack = this
        presenter.getHttpData()
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnMultiPurposeListener(object:OnMultiPurposeListener{
            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, bottomHeight: Int, extendHeight: Int) {

            }

            override fun onFooterReleased(footer: RefreshFooter?, bottomHeight: Int, extendHeight: Int) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, bottomHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // Any pull on the header passes false, the opposite of the value the scroll
                // listener sends.
                jiInformationFragment!!.animateTitleLayout(false)
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, so onRecommendMsg replaces the adapter data instead
                // of appending.
                pageIndex = 1
                listRequest.setPageIndex(pageIndex)
                presenter.activitiesListRequestBean = listRequest
                presenter.emptyCheckDisabled = true
                presenter.getHttpData()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }
        })

        guideMSGAdapter.setOnLoadMoreListener({
            // The page is advanced before the request. onRecommendEmpty steps it back, so a failed
            // page is asked for again on the next load-more.
            pageIndex++
            listRequest.setPageIndex(pageIndex)
            presenter.activitiesListRequestBean = listRequest
            presenter.getHttpData(tipDialog)
        }, contentView.findViewById(R.id.rvRecommend))
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A hidden instance still scrolls its own list, but it must not move the shared
                // parent title.
                if (!isHidden) {
                    scrollDistance += dy
                    // For example, with a threshold of 150 px, scrolls of 80 and 90 sum to 170,
                    // and the second scroll triggers animateTitleLayout(true).
                    if (scrollDistance > resources.getDimensionPixelSize(R.dimen.y100)) {
                        jiInformationFragment!!.animateTitleLayout(true)
                    }
                }
            }
        })

        //创建广播接收器
        val filter = IntentFilter()
        //更新城市的
        filter.addAction("ChangeCity")
        filter.addAction("updateNews")
        // The same broadcastReceiver instance is unregistered in onDestroy; registering another
        // instance would leave this one attached.
        context?.registerReceiver(broadcastReceiver, filter)
        return contentView
    }

    private fun setItemClickListener() {
        // Each tap raises the local clickNum and sets isClick, redraws that row, opens
        // ShareWebDetailsActivity with the item's fields, reports the view through DataRequests
        // with type 4, and then broadcasts the id.
        guideMSGAdapter.setOnItemClickListener { _, _, position ->
            (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean).clickNum = (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean).clickNum + 1
            (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean).isClick = true
            guideMSGAdapter.notifyItemChanged(position)
            val intent = Intent(context, ShareWebDetailsActivity::class.java)
            intent.putExtra("url", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.jiXunUrl)
            intent.putExtra("image", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitleImg)
            intent.putExtra("content", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.descriptions)
            intent.putExtra("name", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitle)
            intent.putExtra("id", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id)
            intent.putExtra("cityId", (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.cityID)
            intent.putExtra("type", "jx")
            intent.putExtra("className", "MessageActivitySecInfo")
            ActivityUtils.startActivity(intent)
            (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.let { DataRequests.requestInfoDetail(it.id, 4) }
            // The id is sent as text because the receiver reads it with getStringExtra and parses
            // it back with toIntOrNull before comparing it with bean.id.
            AppCommonUtils.sendBroadcastWithExtra("updateNews",context,"NewsID","" + (guideMSGAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id)
        }
    }

    /**
     * Kept in a field so that registerReceiver and unregisterReceiver get the same object.
     */
    private var broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (StringUtils.equals(action, "ChangeCity")) {
                if (presenter != null) {
                    // A city change reloads from page 1, which replaces the list, and passes false
                    // to the parent title.
                    pageIndex = 1
                    listRequest.setGroupID(3)
                    listRequest.setPageIndex(pageIndex)
                    presenter.activitiesListRequestBean = listRequest
                    presenter.getHttpData()
                    jiInformationFragment?.animateTitleLayout(false)
                }

            } else if (StringUtils.equals(action, "updateNews")) {
                // only hidden fragments mark the item; the visible one already did on click
                if(this@GuideMSGSecFragment.isHidden){
                    val id = intent?.getStringExtra("NewsID")
                    if (!StringUtils.isEmpty(id)) {
                        // The id is null if the extra is not a decimal integer.
                        val i = id?.toIntOrNull()
                        if (guideMSGAdapter != null && guideMSGAdapter.data != null && guideMSGAdapter.data.size > 0) {
                            val size = guideMSGAdapter.data.size
                            // The loop does not stop at the first match, so every row carrying
                            // that id is marked and redrawn.
                            for (index in 0 until size) {
                                val bean = guideMSGAdapter.data[index] as RecommendMSGBean.DataBean.ActivityDataBean
                                val id = bean.id
                                if(i!=null){
                                    if(i==id){
                                        val bean = guideMSGAdapter.data[index] as RecommendMSGBean.DataBean.ActivityDataBean
                                        bean.isClick = true
                                        guideMSGAdapter.notifyItemChanged(index)
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // This pairs with the registerReceiver call in onCreateView; the receiver is dropped
        // before the base class tears down.
        context?.unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {
        // The empty-state text dgTv on the parent is only made visible when page 1 has items. An
        // empty first page leaves it unchanged but still clears the list.
        if (pageIndex == 1) {
            if (recommendMSGBean.data.activityData.size > 0) jiInformationFragment!!.contentView.findViewById<TextView>(R.id.dgTv).visibility = View.VISIBLE
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
            guideMSGAdapter.setNewData(recommendMSGBean.data.activityData)
        } else {
            guideMSGAdapter.addData(recommendMSGBean.data.activityData)
            // The lower bound always holds, so any later page with fewer than 10 items ends
            // paging. For example, 7 items call loadMoreEnd, while 10 items call loadMoreComplete
            // and allow another load.
            if ((0 <= recommendMSGBean.data.activityData.size) && ((recommendMSGBean.data.activityData.size <= 9))) {
                guideMSGAdapter.loadMoreEnd()
            } else {
                guideMSGAdapter.loadMoreComplete()
            }
        }
    }

    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        // This undoes the increment from the load-more listener. For example, failing page 3
        // returns pageIndex to 2, so the next load-more asks for page 3 again. Page 1 is never
        // lowered to 0.
        if (pageIndex > 1) pageIndex--
        guideMSGAdapter.loadMoreFail()

    }
}
