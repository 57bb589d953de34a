/*
 * Shows a paged list of recommended activity items in a RecyclerView inside a SmartRefreshLayout,
 * with RecommendPresenter fetching the data and calling back into onRecommendMsg or
 * onRecommendEmpty. Pull-to-refresh and the adapter's load-more both reuse one request bean,
 * update its page and create-time fields, and call the presenter. The loadingMore flag then
 * decides whether a response is put in front of the list or added to its end. A broadcast receiver
 * registered in onCreateView and unregistered in onDestroy resets the list when the city changes
 * and marks a row as clicked when its id arrives in an updateNews broadcast. The parent fragment
 * must be a JiInformationFragment, whose title layout and marker views this fragment drives.
 */
package com.lorronia.fangfaner.fragment.information

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.message.RecommendMsgAdapter2
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.fragment.JiInformationFragment
import com.lorronia.fangfaner.presenter.RecommendPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests

import java.util.ArrayList
import java.util.Timer

/**
 * Implements RecommendMsgCallback so the presenter it builds can report results and empty
 * responses back here.
 */
class RecommendMSGSecFragment : BaseFragment(), RecommendMsgCallback {
    lateinit var contentView: View

    lateinit var recommendMSGAdapter: RecommendMsgAdapter2

    /**
     * Running sum of vertical scroll deltas while the fragment is visible; once it passes the y100
     * dimension, each further scroll event asks the parent to animate its title layout.
     */
    var scrollDistance = 0
    /**
     * Page sent with each request; refresh resets it to 1 and load-more sends it as it stands.
     */
    var pageIndex = 1
    /**
     * A single bean is changed in place before every fetch, so the group id and page size set in
     * onCreateView carry into all later requests.
     */
    val request = ActivitiesListRequestBean()

    /**
     * Selects the branch in onRecommendMsg: true adds the response to the end of the list, false
     * puts it in front. Load-more sets it to true; refresh and a city change set it to false.
     */
    private var loadingMore = false

    /**
     * Creation time of the first item in the latest non-empty response, sent with refresh and
     * load-more requests; a city change clears it to an empty string.
     */
    var createTime = ""

    private lateinit var timer: Timer

    private lateinit var jiInformationFragment: JiInformationFragment

    lateinit var presenter: RecommendPresenter


    /**
     * Message what 0 hides the toast TextView; showToast queues that message.
     */
    private val toastHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                contentView.findViewById<TextView>(R.id.toastTV).visibility = View.GONE
            }
        }
    }

    /**
     * Needs recommendMSGAdapter to exist already, so onCreateView calls it only after creating the
     * adapter.
     */
    private fun initItemClickListener() {
        recommendMSGAdapter.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    i: Int
                ) {
                    (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean).apply {
                        // Every row in the adapter is cast to ActivityDataBean, so any other row
                        // type would throw here.
                        clickNum += 1
                    }
                    (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean).isClick =
                        true
                    // Redraws only the clicked row so its new click count and clicked state show
                    // at once.
                    recommendMSGAdapter.notifyItemChanged(i)
                    // The detail screen gets the row's url, image, description, title, id, city
                    // and a fixed type and class name as string extras.
                    val intent = Intent(context, ShareWebDetailsActivity::class.java)


                    intent.putExtra(
                        "url",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.jiXunUrl
                    )
                    intent.putExtra(
                        "image",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitleImg
                    )
                    intent.putExtra(
                        "content",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.descriptions
                    )
                    intent.putExtra(
                        "name",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitle
                    )
                    intent.putExtra(
                        "id",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id
                    )
                    intent.putExtra("type", "jx")
                    intent.putExtra(
                        "cityId",
                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.cityID
                    )
                    intent.putExtra(
                        "className",
                        "MessageActivitySecInfo"
                    )
                    ActivityUtils.startActivity(intent)


                    // The detail request is sent only when the cast row is not null.
                    val shareData =
                        recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?
                    if (shareData != null) {
                        DataRequests.requestInfoDetail(shareData.id, 4)
                    }


                    // Also reaches this fragment's own receiver, which acts only while hidden. A
                    // null id is sent as the text "null", which toIntOrNull turns into null, so no
                    // row matches.
                    AppCommonUtils.sendBroadcastWithExtra(
                        "updateNews",
                        context,
                        "NewsID",
                        "" + (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id
                    )
                }
            }
    }

    /**
     * Stops the refresh header and marks the adapter's load-more as failed, so both spinners end
     * when no data comes back.
     */
    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        recommendMSGAdapter.loadMoreFail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment's container attaches the returned view.
        contentView = inflater.inflate(R.layout.recommend_msg_frag, null, false)
        // The layout's own footer is off because paging runs through the adapter's load-more
        // listener, which is why onLoadMore below is empty.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend)
            .setEnableLoadMore(false)
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager =
            LinearLayoutManager(context)
        recommendMSGAdapter = RecommendMsgAdapter2()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter =
            recommendMSGAdapter
        // If the view is created again, the earlier timer is cancelled before a new one replaces
        // it.
        if (::timer.isInitialized) timer.cancel()
        timer = Timer()
        initItemClickListener()
        // Throws if the parent fragment is not a JiInformationFragment.
        jiInformationFragment = parentFragment as JiInformationFragment

        presenter =
            RecommendPresenter(contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend))
        // The page size of 10 matters later: an appended page shorter than that ends load-more.
        request.setGroupID(1)
        request.setPageIndex(pageIndex)
        request.setPageSize(10)
        presenter.activitiesListRequestBean = request
        presenter.recommendCallBack = this
        // loadingMore is still false, so this first response goes through the branch that puts
        // items in front of the list.
        presenter.getHttpData()

        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend)
            .setOnMultiPurposeListener(object : OnMultiPurposeListener {
                // Refresh asks for page 1 with the newest known create time, and its result is put
                // in front of the rows already shown.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageIndex = 1
                    request.setPageIndex(pageIndex)
                    request.setCreateTime(createTime)
                    presenter.activitiesListRequestBean = request
                    // A pull refresh turns the presenter's empty check off; a city change turns it
                    // back on.
                    presenter.emptyCheckDisabled = true
                    presenter.getHttpData()
                    loadingMore = false
                }

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // Any header movement calls animateTitleLayout with false, the same call the
                    // city-change path makes.
                    jiInformationFragment.animateTitleLayout(
                        false
                    )
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {}

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {}

                override fun onFooterReleased(footer: RefreshFooter?, i: Int, i1: Int) {}

                override fun onHeaderReleased(header: RefreshHeader?, i: Int, i1: Int) {}

                override fun onFooterStartAnimator(footer: RefreshFooter?, i: Int, i1: Int) {}

                override fun onHeaderStartAnimator(header: RefreshHeader?, i: Int, i1: Int) {}

                override fun onFooterMoving(
                    footer: RefreshFooter?, isDragging: Boolean, percent: Float,
                    offset: Int, footerHeight: Int, maxDragHeight: Int
                ) {

                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout, oldState: RefreshState,
                    newState: RefreshState
                ) {

                }
            })


        // The adapter calls this when the list nears its end; setting loadingMore first sends the
        // response to the append branch.
        recommendMSGAdapter.setOnLoadMoreListener({
            loadingMore = true
            request.setPageIndex(pageIndex)
            request.setCreateTime(createTime)
            presenter.activitiesListRequestBean = request
            presenter.getHttpData(tipDialog)
        }, contentView.findViewById<RecyclerView>(R.id.rvRecommend))

        contentView.findViewById<RecyclerView>(R.id.rvRecommend).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling while hidden does not add to the distance.
                    if (!isHidden) {
                        scrollDistance += dy
                        if (scrollDistance > resources.getDimensionPixelSize(R.dimen.y100)) {
                            jiInformationFragment.animateTitleLayout(
                                true
                            )
                        }

                    }
                }
            }
        )
        // Both actions go to one receiver; it is unregistered in onDestroy.
        val filter = IntentFilter();
        filter.addAction("ChangeCity")
        filter.addAction("updateNews")
        context?.registerReceiver(broadcastReceiver, filter)

        return contentView
    }

    override fun onDestroy() {
        // Cancels the timer and unregisters the receiver registered in onCreateView before the
        // base class tears down.
        timer!!.cancel()
        context?.unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Shows the text in the in-layout toast view, which toastHandler hides again 1500 ms after the
     * latest call.
     */
    private fun showToast(s1: String) {
        contentView.findViewById<TextView>(R.id.toastTV).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.toastTV).text = s1
        // A new text gets its own 1500 ms: the hide still pending for an earlier text is dropped.
        toastHandler.removeMessages(0)
        toastHandler.sendEmptyMessageDelayed(0, 1500)
    }

    /**
     * Runs once per successful fetch; loadingMore decides between refreshing in front and
     * appending at the end.
     */
    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {
        if (recommendMSGBean.data.activityData.size > 0)
            // Taken from the first item whatever the branch, so an appended page also moves
            // createTime.
            createTime = recommendMSGBean.data.activityData[0].createTime
        if (!loadingMore) {
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
            // The toast text reports how many items arrived, or a fixed message when none did.
            val str: String = if (recommendMSGBean.data.activityData.size > 0) {

                // new items go in front of the ones already shown
                val list: ArrayList<RecommendMSGBean.DataBean.ActivityDataBean> = ArrayList()
                list.addAll(recommendMSGBean.data.activityData)
                if (recommendMSGAdapter.data.size > 0) {
                    list.addAll(recommendMSGAdapter.data)
                }
                // For example, 3 new items and 10 shown give 13 rows, with the new ones at
                // positions 0 to 2.
                recommendMSGAdapter.setNewData(list)
                "找到${recommendMSGBean.data.activityData.size}条推荐"
            } else {
                "没有更多了"
            }

            showToast(str)
            // A positive localCount shows bdTv in the parent and a positive shoppingCount shows
            // dgTv; only the ChangeCity broadcast hides them again.
            if (jiInformationFragment != null) {
                if (recommendMSGBean.data.localCount > 0) {
                    (jiInformationFragment.contentView.findViewById<TextView>(
                        R.id.bdTv
                    ))?.visibility = View.VISIBLE
                }

            }
            if (jiInformationFragment != null) {
                if (recommendMSGBean.data.shoppingCount > 0) {
                    (jiInformationFragment.contentView.findViewById<TextView>(
                        R.id.dgTv
                    ))?.visibility = View.VISIBLE
                }

            }
        } else {
            // Append branch: rows are added even when the page is empty, and loadMoreEnd then
            // stops further paging.
            recommendMSGAdapter.addData(recommendMSGBean.data.activityData)
            // Compared with the page size of 10: 7 rows end load-more, while 10 rows leave it open
            // for another page.
            when (recommendMSGBean.data.activityData.size) {
                0, in 1..9 -> recommendMSGAdapter.loadMoreEnd()
                else -> {
                    recommendMSGAdapter.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView registers
     * it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A city change writes the saved city name into bdTv, hides both markers and title
            // lines, and selects the recommend tab. It then clears the list and create time and
            // fetches again, so the response fills the empty list.
            if (StringUtils.equals(intent?.action, "ChangeCity")) {
                if (jiInformationFragment != null) {
                    jiInformationFragment.contentView.findViewById<TextView>(
                        R.id.bdTv
                    ).text = SPUtils.getInstance().getString("city_name")
                    jiInformationFragment.contentView.findViewById<TextView>(
                        R.id.bdTv
                    ).visibility = View.GONE
                    jiInformationFragment.contentView.findViewById<TextView>(
                        R.id.dgTv
                    ).visibility = View.GONE
                    jiInformationFragment.contentView.findViewById<View>(
                        R.id.bdTitleLine
                    ).visibility = View.GONE
                    jiInformationFragment.contentView.findViewById<View>(
                        R.id.dgTitleLine
                    ).visibility = View.GONE
                    jiInformationFragment.selectRecommendTab()
                    if (presenter != null) {
                        // Clearing the data before the fetch means the front-insert branch builds
                        // the list from the new city's items only.
                        recommendMSGAdapter.setNewData(null)
                        createTime = ""
                        request.setCreateTime(createTime)
                        loadingMore = false
                        presenter.emptyCheckDisabled = false
                        presenter.getHttpData()
                        jiInformationFragment.animateTitleLayout(false)
                    }
                }
            } else if (StringUtils.equals(intent?.action, "updateNews")) {
                // Only a hidden fragment applies the update; when visible, a click in this list
                // has already marked its row directly.
                if (isHidden) {
                    val newsID = intent?.getStringExtra("NewsID")
                    if (!StringUtils.isEmpty(newsID)) {
                        val id =
                            if (newsID != null) {
                                // For example, "12" becomes 12, while "null" or any non-numeric
                                // text becomes null and marks nothing.
                                newsID.toIntOrNull()
                            } else {
                                null
                            }
                        if (recommendMSGAdapter.data != null) {
                            if (recommendMSGAdapter.data.size > 0) {
                                // Checks every row, so all rows that share the id are marked and
                                // redrawn.
                                for (i in 0 until recommendMSGAdapter.data.size) {
                                    val msgId =
                                        (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean).id
                                    if (id != null)
                                        if (id == msgId) {
                                            (recommendMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean).isClick =
                                                true
                                            recommendMSGAdapter.notifyItemChanged(i)
                                        }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
