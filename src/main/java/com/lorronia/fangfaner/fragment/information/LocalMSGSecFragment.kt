/*
 * Shows a paged list of recommended activity items loaded through RecommendPresenter, with
 * pull-to-refresh, adapter-driven load-more and a date label that follows the first visible row.
 * Every request reuses one ActivitiesListRequestBean: its page index is set, then the bean is
 * handed to the presenter before getHttpData(). Results return through onRecommendMsg, which
 * replaces the list on page 1 and appends on later pages, or through onRecommendEmpty. Header
 * drags and list scrolling drive the parent JiInformationFragment's title animation. A broadcast
 * receiver reloads page 1 on "ChangeCity", and while this fragment is hidden it marks the item
 * named by an "updateNews" broadcast as clicked, which is the broadcast that tapping an item
 * sends.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarodor.androidbaselibrary.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.message.RecommendMsgAdapter
import com.lorronia.fangfaner.callback.RecommendMsgCallback
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean
import com.lorronia.fangfaner.entity.RecommendMSGBean
import com.lorronia.fangfaner.fragment.JiInformationFragment
import com.lorronia.fangfaner.presenter.RecommendPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.DataRequests

class LocalMSGSecFragment : BaseFragment(), RecommendMsgCallback{

    private lateinit var contentView: View
    lateinit var localMSGAdapter: RecommendMsgAdapter
    /**
     * Net vertical scroll in pixels, summed from each onScrolled dy, so scrolling up subtracts; in
     * this class it is only added to, never reset.
     */
    var scrollDistance =0 
    /**
     * True from a pull-to-refresh until its first-page result arrives; it also sets
     * presenter.emptyCheckDisabled for that span.
     */
    private var refreshing = false
    private lateinit var jiInformationFragment:JiInformationFragment
    lateinit var presenter: RecommendPresenter
    val activitiesRequest = ActivitiesListRequestBean()
    /**
     * 1-based page last requested: load-more raises it before asking, and onRecommendEmpty lowers
     * it again so a retry asks for the same page.
     */
    private var pageIndex= 1
    /**
     * The adapter and parent fragment are set before any listener is attached, and the presenter
     * gets its request bean and callback before the first getHttpData(). The cast fails with an
     * exception unless this fragment sits inside a JiInformationFragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(2131427877,null,false)
        // Paging is driven by the adapter's load-more listener set up below, so the refresh
        // layout's own load-more is turned off.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setEnableLoadMore(false)
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(context)
        localMSGAdapter= RecommendMsgAdapter()
        contentView.findViewById<RecyclerView>(R.id.rvRecommend).adapter=localMSGAdapter
        jiInformationFragment = parentFragment as JiInformationFragment
        bindItemClick()
        presenter = RecommendPresenter(contentView.findViewById(R.id.refreshRecommend))
        // Page size 10 must agree with the 0..9 end-of-list check in onRecommendMsg.
        activitiesRequest.setGroupID(2)
        activitiesRequest.setPageIndex(pageIndex)
        activitiesRequest.setPageSize(10)
        presenter.activitiesListRequestBean = activitiesRequest
        presenter.recommendCallBack = this
        presenter.getHttpData()

        // The actual refresh work happens in onRefresh of the multi-purpose listener set next.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnRefreshListener { }
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).setOnMultiPurposeListener(

                object :OnMultiPurposeListener{
                    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

                    }

                    // Any header movement calls animateTitleLayout(false); the date label is
                    // hidden while the header is pulled down (offset > 0) and shown again once
                    // offset is back to 0.
                    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                        jiInformationFragment.animateTitleLayout(false)
                        if(offset>0){
                            contentView.findViewById<TextView>(R.id.tv_date).setAlpha(0f)
                        }else{
                            contentView.findViewById<TextView>(R.id.tv_date).setAlpha(1f)
                        }

                    }

                    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

                    }

                    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {

                    }

                    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {

                    }

                    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

                    }

                    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

                    }

                    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {

                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {

                    }

                    // Restarts at page 1 and sets refreshing, so onRecommendMsg replaces the list
                    // and leaves the date label's alpha alone.
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        pageIndex=1
                        refreshing =true
                        activitiesRequest.setPageIndex(pageIndex)
                        presenter.activitiesListRequestBean = activitiesRequest
                        presenter.emptyCheckDisabled = refreshing
                        presenter.getHttpData()

                    }

                    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

                    }



                })

        // Example: after the first page, pageIndex goes from 1 to 2 and page 2 is requested, this
        // time passing tipDialog to getHttpData.
        localMSGAdapter.setOnLoadMoreListener({
            pageIndex++
            activitiesRequest.setPageIndex(pageIndex)
            presenter.activitiesListRequestBean = activitiesRequest
            presenter.getHttpData(tipDialog)
        }, contentView.findViewById(R.id.rvRecommend))

        contentView.findViewById<RecyclerView>(R.id.rvRecommend).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A hidden page ignores scrolling, so it cannot drive the shared parent title.
                if(isHidden)
                    return;

                scrollDistance += dy
                // Once the net scroll passes the y100 dimension, animateTitleLayout(true) is
                // called; it is called again on every later scroll while the sum stays above that
                // threshold.
                if(scrollDistance>resources.getDimensionPixelSize(R.dimen.y100)){
                    jiInformationFragment.animateTitleLayout(true)
                }

                val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                if (linearLayoutManager is LinearLayoutManager) {

                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when nothing is visible and can
                    // point past the data, for example at the load-more footer, so only indexes
                    // inside the data list update the label.
                    if (firstItemPosition in 0 until localMSGAdapter.data.size) {
                        contentView.findViewById<TextView>(R.id.tv_date).text = localMSGAdapter.data[firstItemPosition].date
                    }
                }

            }
        })

        val filter = IntentFilter()
        filter.addAction("ChangeCity")
        filter.addAction("updateNews")
        context?.registerReceiver(cityNewsReceiver,filter)
        return contentView
    }

    override fun onDestroy() {
        context?.unregisterReceiver(cityNewsReceiver)
        super.onDestroy()
    }

    /**
     * On page 1 it finishes the refresh animation, replaces the list, shows the parent's bdTv and
     * sets the date label from the first item when data is not empty. Later pages are appended and
     * decide whether paging ends.
     */
    override fun onRecommendMsg(recommendMSGBean: RecommendMSGBean) {
        if(pageIndex==1){

            if(recommendMSGBean.data.activityData.size>0){

                jiInformationFragment.view?.findViewById<TextView>(R.id.bdTv)?.visibility=View.VISIBLE
                contentView.findViewById<TextView>(R.id.tv_date).text = recommendMSGBean.data.activityData.get(0).date
            }
            if(!refreshing){
                contentView.findViewById<TextView>(R.id.tv_date).setAlpha(1f)
            }
            refreshing = false
            presenter.emptyCheckDisabled = refreshing

            contentView.findViewById<TextView>(R.id.tv_date).height
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
            localMSGAdapter.setNewData(recommendMSGBean.data.activityData)

        } else {
            // Example: a second page of 7 items is appended, then loadMoreEnd stops paging; a page
            // of exactly 10 calls loadMoreComplete, so reaching the bottom can ask for page 3.
            localMSGAdapter.addData(recommendMSGBean.data.activityData)
            // fewer than a full page of 10 means the last page was reached
            if(recommendMSGBean.data.activityData.size in 0..9){
                localMSGAdapter.loadMoreEnd()
            }else{
                localMSGAdapter.loadMoreComplete()
            }
        }


    }

    /**
     * Example: if page 3 comes back empty, pageIndex drops to 2, so the next load-more asks for
     * page 3 again; page 1 is never lowered.
     */
    override fun onRecommendEmpty() {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshRecommend).finishRefresh()
        if (pageIndex > 1) pageIndex--
        localMSGAdapter.loadMoreFail()
    }

    /**
     * A tap bumps clickNum, marks the item clicked and redraws its row, opens
     * ShareWebDetailsActivity with the item's fields as extras, fires a detail request and
     * broadcasts the id so other hidden list pages can mark the same item.
     */
    private fun bindItemClick() {
        localMSGAdapter.onItemClickListener = object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // data is indexed by i, while notifyItemChanged takes adapter positions that count
                // header views, so position adds the header count.
                var position = i
                if(localMSGAdapter.headerLayoutCount>0){
                    position+=localMSGAdapter.headerLayoutCount
                }
                val itemBean = localMSGAdapter.data[i]  as RecommendMSGBean.DataBean.ActivityDataBean
                itemBean.clickNum=itemBean.clickNum+1

                localMSGAdapter.data[i].isClick =true
                localMSGAdapter.notifyItemChanged(position)
                var intent = Intent(context, ShareWebDetailsActivity::class.java)
                intent.putExtra("url",(localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.jiXunUrl)
                intent.putExtra("image", (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitleImg)
                intent.putExtra("content", (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.descriptions)
                intent.putExtra("name", (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgTitle)
                // When msgType is 102, requestDetail is called and no "id" extra is added; for any
                // other type the "id" extra is set and requestInfoDetail(id, 4) is called.
                if((localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.msgType==102){
                    (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.let { DataRequests.requestDetail(it.id) }

                }else{
                    intent.putExtra("id", (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id)
                    (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.let { DataRequests.requestInfoDetail(it.id,4) }
                }
                intent.putExtra("type","jx")
                intent.putExtra("cityId",(localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.cityID)
                intent.putExtra("className","MessageActivitySecInfo")
                ActivityUtils.startActivity(intent)
                // The id is sent as text; a null id becomes the string "null", which the
                // receiver's toIntOrNull turns into null, so no row is matched.
                AppCommonUtils.sendBroadcastWithExtra("updateNews",context,"NewsID",""+(localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean?)?.id)
            }

        }
    }

    /**
     * Registered in onCreateView for the "ChangeCity" and "updateNews" actions and unregistered in
     * onDestroy.
     */
    private val cityNewsReceiver= object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {

            // A city change reloads group 2 from page 1 whether or not this page is hidden, and
            // calls animateTitleLayout(false).
            if(StringUtils.equals(intent?.action,"ChangeCity")){

                if(jiInformationFragment!=null&&presenter!=null){
                    pageIndex=1
                    activitiesRequest.setGroupID(2)
                    activitiesRequest.setPageIndex(pageIndex)
                    presenter.activitiesListRequestBean = activitiesRequest
                    presenter.getHttpData()
                    jiInformationFragment.animateTitleLayout(false)
                }
            }else if(StringUtils.equals(intent?.action,"updateNews")){
                // only hidden pages sync the clicked state; the visible page marks it itself
                if(!isHidden)
                    return;
                val newsID  = intent?.getStringExtra("NewsID")
                if(!StringUtils.isEmpty(newsID)){
                    // The id travels as a string in the broadcast and is turned back into an Int
                    // here; it is null if the extra is not a decimal integer.
                    val id = newsID?.toIntOrNull()
                    // Every item whose id matches is marked clicked and its row at index i is
                    // redrawn; items that do not match keep their state.
                    if(localMSGAdapter.data!=null&&localMSGAdapter.data.size>0){
                        for(i in 0 until localMSGAdapter.data.size){
                            var itemBean = localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean

                            if(id!=null&&id==itemBean.id){
                                (localMSGAdapter.data[i] as RecommendMSGBean.DataBean.ActivityDataBean).isClick=true
                                localMSGAdapter.notifyItemChanged(i)
                            }
                        }
                    }

                }
            }
        }
    }

}
