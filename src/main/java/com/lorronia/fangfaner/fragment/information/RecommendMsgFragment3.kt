/*
 * Shows a pull-to-refresh list of recommendation messages under a header with three rows, and
 * passes taps on those rows to the host MessageActivityThirdInfo. onCreateView builds the list and
 * the header. It then gives one shared ActivitiesListRequestBean to a RecommendPresenter and
 * fetches the first page. Pull-to-refresh and the adapter's load-more later call the same
 * presenter with that same request. Replies come back through RecommendMsgCallback: onRecommendMsg
 * checks the loadingMore flag to either append a page and settle the load-more footer, or put
 * fresh items at the front of the list and flash a short toast.
 */
package com.lorronia.fangfaner.fragment.information

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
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
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.activity.message.MessageActivityThirdInfo
import com.lorronia.fangfaner.message.RecommendMsgAdapter2
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.presenter.RecommendPresenter

import java.util.ArrayList
import java.util.Timer

class RecommendMsgFragment3 : BaseFragment(), RecommendMsgCallback, View.OnClickListener {

    /**
     * Handles what = 0, which showToast posts after a 1500 ms delay, by hiding the toast text
     * again; it ignores any other code.
     */
    private val toastHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    contentView.findViewById<TextView>(R.id.toastTV).visibility = View.GONE
                }
            }
        }
    }

    lateinit var contentView: View

    lateinit var recommendAdapter: RecommendMsgAdapter2

    private lateinit var messageActivity: MessageActivityThirdInfo

    private var headerView: View? = null
    private var firstLayout: RelativeLayout? = null
    private var secondLayout: RelativeLayout? = null
    private var thirdLayout: RelativeLayout? = null

    /**
     * True while a load-more request is pending. onRecommendMsg reads it to choose between
     * appending and prepending, and a refresh sets it back to false.
     */
    private var loadingMore: Boolean = false

    /**
     * Created in onCreateView and cancelled in onDestroy. If onCreateView never ran, onDestroy
     * hits an uninitialized lateinit and throws.
     */
    private lateinit var timer: Timer

    /**
     * Must run after the adapter and the header rows exist, because it reads both. The three rows
     * send their taps to onClick.
     */
    private fun bindListeners() {
        firstLayout?.setOnClickListener(this)
        secondLayout?.setOnClickListener(this)
        thirdLayout?.setOnClickListener(this)

        // position indexes the adapter data, which does not include the header. The tapped item's
        // click count goes up by one before its detail page opens with url, image, content and
        // name extras.
        recommendAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                (recommendAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean).clickNum += 1
                // RecyclerView positions count header views first, so the data index is shifted by
                // headerLayoutCount: with one header, data item 0 is redrawn as row 1.
                recommendAdapter.notifyItemChanged(position + recommendAdapter.headerLayoutCount)
                val intent = Intent(context, ShareWebDetailsActivity::class.java)
                intent.putExtra("url", (recommendAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.jiXunUrl)
                intent.putExtra("image", (recommendAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitleImg)
                intent.putExtra("content", (recommendAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.descriptions)
                intent.putExtra("name", (recommendAdapter.data[position] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitle)
                ActivityUtils.startActivity(intent)
            }
    }


    /**
     * Stops the refresh animation and marks the pending load-more as failed, so neither indicator
     * keeps spinning.
     */
    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        recommendAdapter.loadMoreFail()
    }

    /**
     * Sends a header-row tap to the host activity, chosen by view id. A null view or any other id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.firstLayout -> {
                messageActivity.onFirstLayoutClick()
            }
            R.id.secondLayout -> {
                messageActivity.onSecondLayoutClick()
            }
            R.id.thirdLayout -> {
                messageActivity.onThirdLayoutClick()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.recommend_msg_frag, null)
        // The refresh layout only handles pull-down. Paging is driven by the adapter's load-more
        // listener, which is set further down.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setEnableLoadMore(false)
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(context)
        recommendAdapter = RecommendMsgAdapter2()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter = recommendAdapter
        timer = Timer()



        // The cast throws if the fragment is attached to any other activity. onClick, the
        // listeners and onRecommendMsg all call into this reference.
        messageActivity = activity as MessageActivityThirdInfo


        headerView = LayoutInflater.from(context).inflate(R.layout.header_message, null, false)
        headerView?.findViewById<LinearLayout>(R.id.layoutContent)

        firstLayout = headerView?.findViewById(R.id.firstLayout)
        secondLayout = headerView?.findViewById(R.id.secondLayout)
        thirdLayout = headerView?.findViewById(R.id.thirdLayout)
        headerView?.findViewById<TextView>(R.id.driverTV)
        headerView?.findViewById<TextView>(R.id.dgTv)
        headerView?.findViewById<TextView>(R.id.bdTv)
        recommendAdapter.addHeaderView(headerView)
        bindListeners()

        // The refresh and load-more listeners below both capture this presenter, so all three
        // fetch paths share it.
        var recommendPresenter =  RecommendPresenter(contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend))

        // request is one mutable object reused by every fetch: group 1, pages of 10, with the page
        // index and create time overwritten before each call.
        request.setGroupID(1)
        request.setPageIndex(pageIndex)
        request.setPageSize(10)
        recommendPresenter.activitiesListRequestBean = request

        recommendPresenter.recommendCallBack = this
        // This first fetch runs while loadingMore is false, so onRecommendMsg treats its reply as
        // a refresh.
        recommendPresenter.getHttpData()


        // 处理刷新&加载更多
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // Any drag of the header tells the host activity that the list is not scrolled
                // down.
                messageActivity.setScrolledDown(false)
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            // Goes back to page 1 and sends the newest create time seen so far. It also turns off
            // the presenter's empty check for this call and every later one, because this fragment
            // never sets that flag back.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                request.setPageIndex(pageIndex)
                request.setCreateTime(lastCreateTime)
                recommendPresenter.activitiesListRequestBean = request
                recommendPresenter.emptyCheckDisabled = true
                recommendPresenter.getHttpData()
                // Cleared after the call is made so that the reply is treated as a refresh and
                // prepended rather than appended.
                loadingMore = false
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {

            }

        })
        // Sets loadingMore so the reply is appended, and, unlike the refresh path, passes
        // tipDialog to the presenter.
        val loadMoreRequestListener = BaseQuickAdapter.RequestLoadMoreListener {
            loadingMore = true
            request.setPageIndex(pageIndex)
            request.setCreateTime(lastCreateTime)
            recommendPresenter.activitiesListRequestBean = request
            recommendPresenter.getHttpData(tipDialog)
        }
        recommendAdapter.setOnLoadMoreListener(loadMoreRequestListener, contentView.findViewById<RecyclerView>(R.id.rvRecommend))

        contentView.findViewById<RecyclerView>(R.id.rvRecommend).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The total is summed only while the fragment is visible. Since dy is negative
                // when scrolling up, it holds net distance: 150 down then 60 up leaves 90. Once it
                // passes the y100 dimension, the host is told the list has scrolled down.
                if (!isHidden) {
                    scrollDistance += dy
                    if (scrollDistance > resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y100)) {
                        messageActivity.setScrolledDown(true)
                    }
                }
            }
        })
        return contentView
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    var scrollDistance = 0

    /**
     * Set to 1 on refresh and copied into request before each fetch.
     */
    var pageIndex = 1
    var request = ActivitiesListRequestBean()
    /**
     * Holds the createTime of the first item in the latest non-empty reply, and is sent with every
     * refresh and load-more request.
     */
    private var lastCreateTime = ""
    private fun showToast(s1: String) {
        contentView.findViewById<TextView>(R.id.toastTV).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.toastTV).text = s1
        // Message 0 hides the toast view after 1500 ms. A new text gets its own 1500 ms: the hide
        // still pending for an earlier text is dropped.
        toastHandler.removeMessages(0)
        toastHandler.sendEmptyMessageDelayed(0, 1500)
    }

    /**
     * Handles both refresh and load-more replies, so lastCreateTime comes from whichever non-empty
     * reply arrived last.
     */
    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {
        if (recommendMSGBean.data.activityData.size > 0) {
            lastCreateTime = (recommendMSGBean.data.activityData[0] as (RecommendMSGBean.DataBean.ActivityDataBean)).createTime
        }
        if (loadingMore) {
            recommendAdapter.addData(recommendMSGBean.data.activityData)
            val size: Int = recommendMSGBean.data.activityData.size
            // With pages of 10, a reply of 10 items keeps load-more open, while any size from 0 to
            // 9 ends it. For example, size 10 calls loadMoreComplete and size 4 calls loadMoreEnd.
            if (size < 0 || 9 < size) {
                recommendAdapter.loadMoreComplete() // 满一页时可能还有下一页
            } else {
                recommendAdapter.loadMoreEnd()
            }
        } else {
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()

            // The toast starts as a no-more-items text and is replaced with the number of items
            // found when the reply has any.
            var toastInfo = "没有更多了"
            if (recommendMSGBean.data.activityData.size > 0 ){
                // New items go in front of the current list. A refresh that returns 3 items while
                // 20 are shown gives 23 rows, with the new 3 at the top.
                val newActivityData = ArrayList<RecommendMSGBean.DataBean.ActivityDataBean>();
                newActivityData.addAll(recommendMSGBean.data.activityData)
                if (recommendAdapter.data.size > 0 ) {
                    newActivityData.addAll(recommendAdapter.data)
                }
                recommendAdapter.setNewData(newActivityData)
                toastInfo = "找到${recommendMSGBean.data.activityData.size}条推荐"
            }
            showToast(toastInfo)

            // These counts can only show the two badges. A zero count leaves each badge as it was.
            if (recommendMSGBean.data.localCount > 0) {
                messageActivity.findViewById<TextView>(R.id.bdTv).visibility = View.VISIBLE
            }
            if (recommendMSGBean.data.shoppingCount > 0) {
                messageActivity.findViewById<TextView>(R.id.dgTv).visibility = View.VISIBLE
            }
        }
    }

    /**
     * clearCache runs every time the view is torn down, while timer lives on until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    /**
     * clearCache empties this map but does not discard it, and skips it while it is null.
     */
    private var viewCache: HashMap<*, *>? = null
    // 清除缓存
    fun clearCache() {
        viewCache?.clear()
    }
}
