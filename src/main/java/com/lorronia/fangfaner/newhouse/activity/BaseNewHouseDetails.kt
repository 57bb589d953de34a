/*
 * Base activity for new-house detail screens. It builds a RecyclerView whose header comes from the
 * subclass, adds a fixed footer, and sends list taps to NewHouseDetailsActivity. initVariables
 * must run before ShareAction or bindShareOptions, because it creates the share dialog and its
 * layout. The setup, touch and scroll code all look up views through getCachedView. Subclasses
 * supply the header, the follow action and detailsType, which picks the banner layout in
 * buildImageViews.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.drarodor.androidbaselibrary.R as BaseR
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daasuu.bl.BubbleLayout
import com.squareup.picasso.Picasso
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter2.ViewPagerAdapter
import com.lorronia.fangfaner.adapter5.NewHouseCompactAdapter
import com.lorronia.fangfaner.callback.PositionCallback
import com.lorronia.fangfaner.entity.DetailsImageBean
import com.lorronia.fangfaner.newhouse.entity.NewHouse
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.ScaledBitmapTransform
import com.lorronia.fangfaner.utils.WeChatShareHelper
import com.lorronia.fangfaner.utils.vrAnimationBottom
import com.lorronia.fangfaner.utils.vrAnimationTop
import com.lorronia.fangfaner.view.GyroscopeImageView
import com.zhouyou.http.utils.Utils

/**
 * 新房详情基类
 */
abstract class BaseNewHouseDetails : BaseActivity(), PositionCallback {
    /**
     * 气泡提示的显示标记
     */
    var tipsShown = false
    /**
     * 是否已处理过滚动到底部的提示
     */
    var scrollTipsShown = false
    /**
     * 滚动距离
     */
    var scrollOffset = 0
    /**
     * Image pager adapter; initVariables registers this activity as its item-click callback
     * through PositionCallback.
     */
    lateinit var bdViewPage: ViewPagerAdapter
    lateinit var detailsAdapter: NewHouseCompactAdapter
    lateinit var shareDialogLayout: LinearLayout
    private lateinit var shareDialog: CommonDialog
    /**
     * Read by buildImageViews: 6 selects the VR banner layout, and any other value selects the
     * plain banner layout.
     */
    abstract val detailsType: Int

    /**
     * Shows a message dialog that cannot be cancelled and has its cancel button hidden, so the
     * exit button is the only way to close it; tapping that button dismisses the dialog and
     * finishes this activity.
     */
    fun showExitDialog(content: String) {
        val commonlayout = LayoutInflater.from(this).inflate(R.layout.layout_logout_dialog, null) as RelativeLayout
        val dialog: CommonDialog = CommonDialog.getDialog(this, R.style.CommonDialogStyle, commonlayout,
                resources.getDimension(BaseR.dimen.x536).toInt(),
                resources.getDimension(BaseR.dimen.y260).toInt(),
                Gravity.CENTER, false)
        commonlayout.findViewById<View>(R.id.back_cancel).visibility = View.GONE
        (commonlayout.findViewById<View>(R.id.tv_logout_dialog_content) as TextView).text = content
        dialog.setCancelable(false)
        dialog.show()
        commonlayout.findViewById<View>(R.id.tv_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                finish()
            }
        })
    }

    /**
     * Every ACTION_UP anywhere on screen hides the bubble tip before the event is dispatched as
     * usual; ACTION_DOWN changes nothing, and the return value always comes from the superclass.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                val tips = getCachedView(R.id.bl_tips) as BubbleLayout
                tips.visibility = View.GONE
            }
            MotionEvent.ACTION_DOWN -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        val activityClassName = javaClass.name
        getActivityName(activityClassName)
        val rlContrast = getCachedView(R.id.rl_contrast) as RelativeLayout
        rlContrast.visibility = View.GONE
        val rvDetails = getCachedView(R.id.rlNHDetails) as RecyclerView
        rvDetails.layoutManager = LinearLayoutManager(this)
        detailsAdapter = NewHouseCompactAdapter(true)
        bdViewPage = ViewPagerAdapter()
        bdViewPage.setOnItemClickListener(this)
        // The header content comes from the subclass through createHeaderView; the footer is a
        // fixed layout.
        detailsAdapter.addHeaderView(createHeaderView())
        val footerView = layoutInflater.inflate(R.layout.layout_house_detail_footer, null)
        detailsAdapter.addFooterView(footerView)
        (getCachedView(R.id.rlNHDetails) as RecyclerView).adapter = detailsAdapter
        (getCachedView(R.id.rlNHDetails) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollOffset is the running sum of vertical deltas, so scrolling down 300 and
                // then up 100 leaves 200; it is positive only after a net downward scroll.
                scrollOffset += dy
                scrollOffset
                val recyclerViewDown = recyclerView?.canScrollVertically(1)
                // 首次滚动到底部时显示提示
                if (scrollOffset > 0 && recyclerViewDown != null && !recyclerViewDown && !scrollTipsShown) {
                    // The flag is set even when the network check fails, so the tip is tried at
                    // most once per activity instance. Example: after scrolling down 500 px to the
                    // end, scrollOffset is 500 and canScrollVertically(1) is false, so the tip
                    // shows.
                    scrollTipsShown = true
                    if (Utils.isNetworkAvailable(this@BaseNewHouseDetails)) {
                        AppCommonUtils.showBubbleTip(getCachedView(R.id.tips_tv) as TextView, getCachedView(R.id.bl_tips) as BubbleLayout, 1, tipsShown, this@BaseNewHouseDetails)
                    }
                }
            }
        })
        detailsAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>?, view: View?, position: Int) {
                val jump_intent = Intent(this@BaseNewHouseDetails, NewHouseDetailsActivity::class.java)
                // position indexes the adapter's data list, whose item is cast to NewHouse; its id
                // is passed on as the houseId extra.
                jump_intent.putExtra("houseId", (detailsAdapter.getData()[position] as NewHouse).id)
                JumpActivity(jump_intent)
            }
        }
        // Creates shareDialog and shareDialogLayout, which ShareAction and bindShareOptions both
        // depend on.
        initShareDialog()
        val noClick = getCachedView(R.id.topInfoLayout) as LinearLayout
        // 消费点击事件，不做处理
        noClick.setOnClickListener { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.layout_new_house_detail_top)
        super.onCreate(savedInstanceState)
    }

    abstract fun createHeaderView(): View
    abstract fun AttentionHouseActon(view: View)
    /**
     * shareDialog is lateinit, so this throws if it is called before initVariables has run
     * initShareDialog.
     */
    fun ShareAction(view: View) {
        shareDialog.show()
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Finds views lazily and stores them by id. A null result is stored too, but the map then
     * returns null, so the next call for that id tries findViewById again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    fun initShareDialog() {
        shareDialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_share, null) as LinearLayout
        // A full-width dialog aligned to the bottom, with its height taken from dimen y360; it
        // passes true as the last argument, while the exit dialog passes false.
        shareDialog = CommonDialog.getDialog(this@BaseNewHouseDetails,
                R.style.Theme_Design_Light_BottomSheetDialog,
                shareDialogLayout, ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(BaseR.dimen.y360).toInt(),
                Gravity.BOTTOM, true)
    }

    /**
     * 构建图片轮播视图
     */
    fun buildImageViews(imageBeans: List<DetailsImageBean>): List<View> {
        val views: MutableList<View> = ArrayList()
        // Chosen once before the loop, because detailsType does not vary from item to item.
        @LayoutRes val layoutId: Int = if (detailsType == 6) R.layout.item_house_vertical_vr else R.layout.item_house_vertical_banner
        val size = imageBeans.size
        // Produces one view per bean in input order, so an empty list gives an empty result.
        // collectImageType 11 gets a gyroscope view, 12 gets a video cover, and any other value
        // gets the banner layout.
        for (position in 0 until size) {
            if (imageBeans[position].collectImageType == 11) {
                val gyroscopeContentView = layoutInflater.inflate(R.layout.item_gyroscope_view, null)
                val vrIcon = gyroscopeContentView.findViewById<ImageView>(R.id.ivVr)
                val ivVrTop = gyroscopeContentView.findViewById<ImageView>(R.id.ivVrTop)
                val ivVrBottom = gyroscopeContentView.findViewById<ImageView>(R.id.ivVrBottom)
                vrAnimationTop(ivVrTop)
                vrAnimationBottom(ivVrBottom)
                val rvPicture = gyroscopeContentView.findViewById<GyroscopeImageView>(R.id.gyroscopeView)
                // The gyroscope image is scaled to the x690 by y518 dimensions, and default_img is
                // shown while it loads and if it fails.
                Picasso.get()
                        .load(imageBeans[position].imageUrl)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .transform(ScaledBitmapTransform(resources.getDimensionPixelSize(BaseR.dimen.x690), resources.getDimensionPixelSize(BaseR.dimen.y518)))
                        .into(rvPicture)
                views.add(gyroscopeContentView)
            } else if (imageBeans[position].collectImageType == 12) {
                // Only the cover image is loaded here, with the defaultimg_w240 placeholder
                // instead of default_img.
                val videoView = layoutInflater.inflate(R.layout.item_house_video, null) as ConstraintLayout
                val video = videoView.findViewById<RoundImageView>(R.id.ivHouseVideo)
                AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.defaultimg_w240, imageBeans[position].imageUrl, video)
                views.add(videoView)
            } else {
                val view = layoutInflater.inflate(layoutId, null) as ConstraintLayout
                val picture = view.findViewById<RoundImageView>(R.id.ivHouseImgBanner)
                AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.default_img, imageBeans[position].imageUrl, picture)
                views.add(view)
            }
        }
        return views
    }

    /**
     * Each call replaces the click listeners, so the most recent arguments are the ones used. Both
     * WeChat buttons call the same helper and differ only in the view id they pass, and every
     * button closes the dialog afterwards. shareDialogLayout must already exist from
     * initShareDialog.
     */
    fun bindShareOptions(shareType: Int, houseId: Int, cityId: Int, tittle: String, content: String, imgUrl: String,
                         shareUrl: String, mobile: String) {
        shareDialogLayout.findViewById<View>(R.id.iv_wx_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WeChatShareHelper.shareHouseDetail(shareType, houseId, cityId, tittle,
                        content, imgUrl, R.id.iv_wx_share, shareUrl, this@BaseNewHouseDetails, mobile)
                shareDialog.dismiss()
            }
        })
        shareDialogLayout.findViewById<View>(R.id.iv_wx_zone_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WeChatShareHelper.shareHouseDetail(shareType, houseId, cityId, tittle,
                        content, imgUrl, R.id.iv_wx_zone_share, shareUrl, this@BaseNewHouseDetails, mobile)
                shareDialog.dismiss()
            }
        })
        shareDialogLayout.findViewById<View>(R.id.tv_share_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                shareDialog.dismiss()
            }
        })
    }

    /**
     * Returns the content layout; onCreate sets the outer layout separately through
     * setSuperLayoutId.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_new_house_details
    }
}
