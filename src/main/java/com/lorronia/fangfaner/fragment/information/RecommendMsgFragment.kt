/*
 * Shows a paged list of recommended activities under a header with three message-type buttons,
 * inside a pull-to-refresh layout. The data is fetched through RecommendPresenter, which reports
 * back through onRecommendMsg or onRecommendEmpty. pageIndex and the shared request object link
 * the refresh, load-more and callback paths: each path changes the page number, puts it on the
 * request and asks the presenter again. Header taps and scrolling are passed on to the host
 * activity, which must be a MessageActivityThirdInfo.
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
import com.lorronia.fangfaner.entity.RecommendMSGBean.DataBean.ActivityDataBean
import com.lorronia.fangfaner.presenter.RecommendPresenter
import com.lorronia.fangfaner.utils.DataRequests

class RecommendMsgFragment : BaseFragment(), View.OnClickListener, RecommendMsgCallback {

    /**
     * Assigned in onCreateView before bindListeners runs; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var guideMSGAdapter: RecommendMsgAdapter2

    private var headerView: View? = null
    /**
     * Taken from the inflated header view; these stay null if the header lacks the ids, and the
     * safe calls in bindListeners then skip them.
     */
    private var firstLayout: RelativeLayout? = null
    private var secondLayout: RelativeLayout? = null
    private var thirdLayout: RelativeLayout? = null
    private lateinit var contentView: View
    /**
     * The host activity cast in onCreateView; header taps and scroll state are forwarded to it.
     */
    private lateinit var messageActivityThirdInfo: MessageActivityThirdInfo
    /**
     * Running total of vertical scroll in pixels, summed from every onScrolled dy while the
     * fragment is visible.
     */
    var scrollY = 0


    /**
     * One request object reused for every fetch; only its page index changes after setup.
     */
    val request = ActivitiesListRequestBean()
    /**
     * 1-based page number; it decides in onRecommendMsg whether results replace the list or are
     * appended.
     */
    private var pageIndex = 1

    /**
     * Must run after the header layouts are found and the adapter is created, since it reads both.
     */
    private fun bindListeners() {

        firstLayout?.setOnClickListener(this)
        secondLayout?.setOnClickListener(this)
        thirdLayout?.setOnClickListener(this)

        // position counts data items only, while the adapter's own positions include the header
        // rows, so the header count is added before notifying the change.
        guideMSGAdapter.setOnItemClickListener { adapter, view, position ->

               (guideMSGAdapter.data[position] as ActivityDataBean).clickNum++
            guideMSGAdapter.notifyItemChanged(position + guideMSGAdapter.headerLayoutCount)


                var intent = Intent(context, ShareWebDetailsActivity::class.java)
                intent.putExtra("url", (guideMSGAdapter.data[position] as ActivityDataBean?)?.jiXunUrl)
                intent.putExtra("image", (guideMSGAdapter.data[position] as ActivityDataBean?)?.msgTitleImg)
                intent.putExtra("content", (guideMSGAdapter.data[position] as ActivityDataBean?)?.descriptions)
                intent.putExtra("name", (guideMSGAdapter.data[position] as ActivityDataBean?)?.msgTitle)
                ActivityUtils.startActivity(intent)
                // The !! throws if the clicked item has a null id, after the detail screen has
                // already been started.
                DataRequests.requestInfoDetail((guideMSGAdapter.data[position] as ActivityDataBean?)?.id!!, 4)
        }
    }


    /**
     * A page that failed or came back empty rolls pageIndex back, so the next load-more asks for
     * the same page again. Example: loading page 3 fails, so pageIndex drops to 2 and the next
     * scroll requests 3 once more.
     */
    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        if (pageIndex > 1) pageIndex--
        guideMSGAdapter.loadMoreFail()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.firstLayout ->
                messageActivityThirdInfo.showFirstMessageType()

            R.id.secondLayout ->
                messageActivityThirdInfo.showSecondMessageType()

            R.id.thirdLayout ->
                messageActivityThirdInfo.showThirdMessageType()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The refresh layout and the RecyclerView are looked up by id from this view throughout
        // the class.
        contentView = inflater.inflate(R.layout.recommend_msg_frag, null)

        val refreshLayout = contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend)
        // The refresh layout is only used for pull-to-refresh; paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false)

        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(context)
        guideMSGAdapter = RecommendMsgAdapter2()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter = guideMSGAdapter

        // Throws ClassCastException if the fragment is hosted by any other activity.
        messageActivityThirdInfo = activity as MessageActivityThirdInfo

        headerView = LayoutInflater.from(context).inflate(R.layout.layout_guide_header_view, null, false)

        val messageTypeLL = headerView?.findViewById<LinearLayout>(R.id.messageTypeLL)

        firstLayout = headerView?.findViewById<RelativeLayout>(R.id.firstLayout)
        secondLayout = headerView?.findViewById<RelativeLayout>(R.id.secondLayout)
        thirdLayout = headerView?.findViewById<RelativeLayout>(R.id.thirdLayout)

        val firstText = headerView?.findViewById<TextView>(R.id.txtdezi)
        val secondTxt = headerView?.findViewById<TextView>(R.id.txteducate)
        val thirdTxt = headerView?.findViewById<TextView>(R.id.txtpolicys)

        guideMSGAdapter.addHeaderView(headerView)

        bindListeners()

        val presenterRefreshLayout = contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend)

        val presenter = RecommendPresenter(presenterRefreshLayout)
        request.setGroupID(3)
        request.setPageIndex(pageIndex)
        request.setPageSize(10)
        presenter.activitiesListRequestBean = request
        presenter.recommendCallBack = this

        // Initial fetch of page 1, done before the refresh and load-more listeners are attached.
        presenter.getHttpData()

        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnMultiPurposeListener(object : OnMultiPurposeListener {

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                // Any pull on the refresh header tells the host the list is no longer scrolled
                // down.
                messageActivityThirdInfo.setScrolledDown(false)
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts again from page 1, so onRecommendMsg replaces the list
                // instead of appending.
                pageIndex = 1
                request.setPageIndex(pageIndex)
                presenter.activitiesListRequestBean = request

                // Set only on pull-to-refresh, never for the first load or load-more.
                presenter.emptyCheckDisabled = true
                presenter.getHttpData()
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {

            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, headerHeight: Int, extendHeight: Int) {

            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {

            }

        })

        // Advances the page before the fetch; onRecommendEmpty undoes this if nothing comes back.
        guideMSGAdapter.setOnLoadMoreListener({
                    pageIndex++
                    request.setPageIndex(pageIndex)
                    presenter.activitiesListRequestBean = request
                    presenter.getHttpData(tipDialog)
                }, contentView.findViewById<RecyclerView>(R.id.rvRecommend))

        contentView.findViewById<RecyclerView>(R.id.rvRecommend)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Hidden fragments do not add to scrollY, so scrolling elsewhere does not
                        // change the host's state.
                        if (!isHidden) {
                            scrollY += dy
                            // Compares the running total against the dimension in pixels. Example:
                            // if y100 is 100px, scrolls of dy 40, 40 and 40 give 40, 80, 120, and
                            // only the third calls setScrolledDown(true).
                            if (scrollY > resources.getDimensionPixelSize(R.dimen.y100))
                                messageActivityThirdInfo.setScrolledDown(true)
                        }
                    }
                })
        return contentView
    }

    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {


        // Page 1 comes from the first load or a refresh, so the list is replaced and the refresh
        // spinner is stopped.
        if (pageIndex == 1) {
            if (recommendMSGBean.data.activityData.size > 0) {
                // The TextView is looked up in the host activity's layout, not in this fragment's
                // view.
                val dgTv = messageActivityThirdInfo.findViewById<TextView>(R.id.dgTv)
                dgTv.visibility = View.VISIBLE
            }
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
            guideMSGAdapter.setNewData(recommendMSGBean.data.activityData)
        } else {
            // Later pages are appended after the items already shown.
            guideMSGAdapter.addData(recommendMSGBean.data.activityData)

            val size = recommendMSGBean.data.activityData.size

            // fewer items than a full page of 10 means there is nothing more to load
            if (size < 0 || 9 < size)
                // Reached when a page holds 10 or more items. Example: 10 items keeps load-more
                // active, while 7 items calls loadMoreEnd and stops further paging.
                guideMSGAdapter.loadMoreComplete()
            else
                guideMSGAdapter.loadMoreEnd()

        }
    }


    /**
     * Adds nothing beyond the base class; the presenter and listeners set up in onCreateView are
     * not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
