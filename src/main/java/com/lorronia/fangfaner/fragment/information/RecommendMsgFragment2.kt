/*
 * Shows a pull-to-refresh, paged list of recommended messages below a header with three clickable
 * sections, and gets its data from RecommendPresenter. onCreateView builds the list and header,
 * sets up one shared request bean at page 1 and asks the presenter for data. Results come back
 * through onRecommendMsg or onRecommendEmpty. The pageIndex field ties these paths together:
 * pull-to-refresh resets it to 1 and replaces the list, the adapter's load-more raises it and
 * appends, and an empty result steps it back. Scrolling keeps a running offset to tell the host
 * activity when the list has moved, and keeps a date label in step with the first visible row.
 */
package com.lorronia.fangfaner.fragment.information

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.activity.message.MessageActivityThirdInfo
import com.lorronia.fangfaner.message.RecommendMsgAdapter
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.presenter.RecommendPresenter

/**
 * Implements RecommendMsgCallback so the presenter can deliver pages back here, and
 * View.OnClickListener so the three header sections can share the onClick handler.
 */
class RecommendMsgFragment2 : BaseFragment(), View.OnClickListener, RecommendMsgCallback {
    private var topLayout: RelativeLayout? = null
    private var middleLayout: RelativeLayout? = null
    private var bottomLayout: RelativeLayout? = null

    /**
     * Set in onCreateView by casting the host activity. Click and scroll callbacks use it, so they
     * must not run before onCreateView.
     */
    private lateinit var messageActivityThirdInfo: MessageActivityThirdInfo

    /**
     * One request bean is reused for every call. Only its page index changes after setup, and it
     * is reassigned to the presenter before each request.
     */
    val activitiesRequest: ActivitiesListRequestBean = ActivitiesListRequestBean()
    /**
     * A page number that starts at 1. onRecommendMsg checks for the value 1 to decide between
     * replacing the list and appending to it.
     */
    private var pageIndex: Int = 1
    lateinit var localMSGAdapter: RecommendMsgAdapter

    private var headerView: View? = null
    /**
     * Set to true on the first pull-to-refresh and not reset in this class. After that,
     * onRecommendMsg no longer forces the date label visible.
     */
    private var pendingRefresh = false
    /**
     * Running sum of vertical scroll deltas. It is not reset in this class, so it keeps growing
     * across refreshes.
     */
    var scrollOffset = 0
    private lateinit var contentView: View

    /**
     * Forwards header section clicks to the host activity. A null view or any other id falls into
     * the empty branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //案场活动
            R.id.activityLayout -> {
                messageActivityThirdInfo.onActivityLayoutClick()
            }
            //House Marketing
            R.id.saleLayout -> {
                messageActivityThirdInfo.onSaleLayoutClick()
            }
            //实用版块
            R.id.appLayout -> {
                messageActivityThirdInfo.onAppLayoutClick()
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root layout params in the XML are not applied
        // against the container.
        contentView = inflater.inflate(R.layout.recommend_msg_frag, null)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).apply {
            // Paging is handled by the adapter's load-more listener below, not by the refresh
            // layout's footer.
            setEnableLoadMore(false)
        }
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(context)
        localMSGAdapter = RecommendMsgAdapter()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter = localMSGAdapter
        // Throws ClassCastException if the host activity is not a MessageActivityThirdInfo.
        messageActivityThirdInfo = activity as MessageActivityThirdInfo
        headerView = LayoutInflater.from(context).inflate(
            R.layout.layout_recommend_discovery_head,
            null,false
        )
        val headerLin: LinearLayout? = headerView?.findViewById(R.id.headerLin)
        topLayout = headerView?.findViewById(R.id.saleLayout)
        middleLayout = headerView?.findViewById(R.id.activityLayout)
        bottomLayout = headerView?.findViewById(R.id.appLayout)
        headerView?.findViewById<TextView>(R.id.saleTitleTv)
        headerView?.findViewById<TextView>(R.id.activityTitleTv)
        headerView?.findViewById<TextView>(R.id.appTitleTv)
        // Must run after the three layouts are looked up and after the adapter is created, because
        // it attaches listeners to both.
        bindClickListeners()
        // The header takes the adapter's header slot, so adapter rows are shifted by
        // headerLayoutCount relative to data indices.
        headerView?.let { localMSGAdapter.addHeaderView(it) }

        // This one presenter instance serves the initial load as well as the refresh and load-more
        // closures below.
        val recommendMsgPresenter = RecommendPresenter(contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend))

        //请求BEAN
        activitiesRequest.apply {
            // A page size of 10 matches onRecommendMsg, which ends paging when an appended page
            // has 9 or fewer items.
            setGroupID(2)
            setPageIndex(pageIndex)
            setPageSize(10)
        }
        //设置请求BEAN
        recommendMsgPresenter.activitiesListRequestBean = activitiesRequest
        //设置回调
        recommendMsgPresenter.recommendCallBack = this
        // Initial load of page 1. Its result arrives in onRecommendMsg while pageIndex is still 1.
        recommendMsgPresenter.getHttpData()
        // This listener does nothing. The onRefresh that does the work is in the multi-purpose
        // listener set next.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnRefreshListener(NoOpRefreshListener)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Any header drag reports the list as not scrolled. The date label is hidden while
                // the header is pulled down (offset above 0) and shown again at rest.
                messageActivityThirdInfo.setListScrolled(false)
                if (offset > 0) {
                    contentView.findViewById<TextView>(R.id.tv_date).alpha = 0F
                } else {
                    contentView.findViewById<TextView>(R.id.tv_date).alpha = 1F
                }
            }

            override fun onHeaderFinish(
                header: RefreshHeader?,
                success: Boolean
            ) {
            }

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets to page 1 so that the response replaces the adapter data instead of being
                // appended.
                pageIndex = 1
                pendingRefresh = true

                activitiesRequest.setPageIndex(pageIndex)
                recommendMsgPresenter.activitiesListRequestBean = activitiesRequest

                recommendMsgPresenter.emptyCheckDisabled = pendingRefresh

                recommendMsgPresenter.getHttpData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onFooterFinish(
                footer: RefreshFooter?,
                success: Boolean
            ) {
            }

            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }
        }
        )
        localMSGAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Advances the page before the request. If that page comes back empty,
                // onRecommendEmpty steps it back, so the same page is asked for again. For
                // example, page 3 is requested and comes back empty; pageIndex returns to 2, and
                // the next load-more asks for 3 again.
                pageIndex += 1
                activitiesRequest.setPageIndex(pageIndex)
                recommendMsgPresenter.activitiesListRequestBean = activitiesRequest
                recommendMsgPresenter.getHttpData(tipDialog)
            }
        }, contentView.findViewById<RecyclerView>(R.id.rvRecommend))
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView?,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll events are ignored while the fragment is hidden, so a hidden fragment
                // neither adds to scrollOffset nor reports to the host.
                if (!isHidden) {
                    scrollOffset += dy
                    // Once the running offset passes the y100 dimension, the host is told the list
                    // has scrolled. Scrolling back up does not report false here; only header
                    // movement does.
                    if (scrollOffset > resources.getDimensionPixelSize(R.dimen.y100)) {
                        messageActivityThirdInfo.setListScrolled(true)
                    }
                    val layoutManage = recyclerView?.layoutManager as LinearLayoutManager
                    if (layoutManage is LinearLayoutManager) {
                        val firstVisibleItemPosition = layoutManage.findFirstVisibleItemPosition()
                        // no visible row (e.g. after an empty refresh) reports -1
                        if (firstVisibleItemPosition in localMSGAdapter.data.indices) {
                            contentView.findViewById<TextView>(R.id.tv_date).text = localMSGAdapter.data[firstVisibleItemPosition].date
                        }
                    }
                }
            }
        })
        return contentView
    }

    /**
     * Handles a delivered page. pageIndex decides whether the page replaces the list or is
     * appended to it.
     */
    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {

        if (pageIndex == 1) {
            if (recommendMSGBean.data.activityData.size > 0) {
                // Shows a view that belongs to the host activity's layout when the first page has
                // items. Nothing in this class hides it again.
                messageActivityThirdInfo.findViewById<TextView>(R.id.bdTv).visibility = View.VISIBLE
            }
            if (!pendingRefresh) {
                contentView.findViewById<TextView>(R.id.tv_date).alpha = 1F
            }
            if (recommendMSGBean.data.activityData.size > 0) {
                contentView.findViewById<TextView>(R.id.tv_date).text = recommendMSGBean.data.activityData[0].date
            }
            val height = contentView.findViewById<TextView>(R.id.tv_date).height
            // Ends the pull-to-refresh animation for both the initial load and a refresh.
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
            localMSGAdapter.setNewData(recommendMSGBean.data.activityData)
        } else {
            localMSGAdapter.addData(recommendMSGBean.data.activityData)
            // A size is never negative, so this test reduces to size ≤ 9. A page shorter than the
            // page size of 10 ends paging with loadMoreEnd. For example, 7 items ends paging,
            // while 10 items calls loadMoreComplete so another page can be requested.
            if (recommendMSGBean.data.activityData.size >= 0 && 9 >= recommendMSGBean.data.activityData.size) {
                localMSGAdapter.loadMoreEnd()
            } else {
                localMSGAdapter.loadMoreComplete()
            }
        }
    }

    private fun bindClickListeners() {
        topLayout?.setOnClickListener(this)
        middleLayout?.setOnClickListener(this)
        bottomLayout?.setOnClickListener(this)
        localMSGAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The click position is used as a data index. notifyItemChanged below adds
                // headerLayoutCount to turn it back into an adapter row; with one header, data
                // item 0 is adapter row 1.
                val realPosition = position
                val data = localMSGAdapter.data[realPosition] as RecommendMSGBean.DataBean.ActivityDataBean
                // Raises the local click count and redraws only that row, so the shown count
                // changes without a reload.
                data.clickNum++
                localMSGAdapter.notifyItemChanged(realPosition + localMSGAdapter.headerLayoutCount)
                // The detail screen receives the item's url, title image, description and title as
                // string extras.
                val intent = Intent(context, ShareWebDetailsActivity::class.java)
                intent.putExtra("url", (localMSGAdapter.data[realPosition] as RecommendMSGBean.DataBean.ActivityDataBean?)?.jiXunUrl)
                intent.putExtra("image", (localMSGAdapter.data[realPosition] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitleImg)
                intent.putExtra("content", (localMSGAdapter.data[realPosition] as RecommendMSGBean.DataBean.ActivityDataBean?)?.descriptions)
                intent.putExtra("name", (localMSGAdapter.data[realPosition] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitle)
                ActivityUtils.startActivity(intent)
            }

        })
    }

    /**
     * Called when the presenter has nothing to deliver. It stops the refresh animation, undoes the
     * page advance made by load-more (page 1 is not lowered), and marks load-more as failed so the
     * adapter can offer a retry.
     */
    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        if (pageIndex > 1) pageIndex--
        localMSGAdapter.loadMoreFail()
    }

    /**
     * A singleton used only to satisfy setOnRefreshListener; its onRefresh does nothing.
     */
    private object NoOpRefreshListener : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {}
    }
}
