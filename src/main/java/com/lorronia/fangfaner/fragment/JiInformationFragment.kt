/*
 * Runs a news tab page: three child fragments (recommend, local, guide) share one container and
 * are switched by show/hide, under a title bar that can collapse and expand. onCreateView must run
 * first, because it sets the lateinit view and child references that every other method reads.
 * Taps on the tabs go through onClick to a select*Tab method, which sets the three selection
 * flags, restyles the tabs via updateTabStyles and shows one child. animateTitleLayout is public
 * and drives animateViewHeight and animateSearchBar. The flags and isExpanded are shared state, so
 * the selected tab's font size matches whether the bar is collapsed or expanded.
 */
package com.lorronia.fangfaner.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.list.InformationHistoryActivity
import com.lorronia.fangfaner.fragment.information.GuideMSGSecFragment
import com.lorronia.fangfaner.fragment.information.LocalMSGSecFragment
import com.lorronia.fangfaner.fragment.information.RecommendMSGSecFragment
import com.lorronia.fangfaner.search.SearchInformationActivity

/**
 * 信息Fragment
 */
class JiInformationFragment : BaseFragment2(), View.OnClickListener {

    /**
     * Root view inflated in onCreateView; every view lookup in this class goes through it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    // 子Fragment引用
    private lateinit var recommendMSGFragment: RecommendMSGSecFragment
    private lateinit var localMSGFragment: LocalMSGSecFragment
    private lateinit var guideMSGFragment: GuideMSGSecFragment
    // 状态变量
    private var isExpanded = false
    /**
     * Exactly one of these three flags is true after any select*Tab call; animateSearchBar reads
     * them to decide which tab label to resize.
     */
    private var dgSelected = false
    private var bdSelected = false
    /**
     * Starts true because onCreateView shows the recommend child by default.
     */
    private var tjSelected = true
    // 防抖动相关变量
    private var lastClickTime: Long = 0
    /**
     * Milliseconds; lastClickTime is shared by both search entries, so a tap on ivSearch 300 ms
     * after a tap on searchRl is ignored too.
     */
    private val clickInterval = 500

    /**
     * 设置点击监听器
     */
    private fun setClickListeners() {
        // Every view registered here reports to onClick through this fragment, which branches on
        // the view id.
        contentView.findViewById<TextView>(R.id.tjTv).setOnClickListener(this)
        contentView.findViewById<TextView>(R.id.bdTv).setOnClickListener(this)
        contentView.findViewById<TextView>(R.id.dgTv).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        contentView.findViewById<RelativeLayout>(R.id.searchRl).setOnClickListener(this)

        // The history entry is not debounced, unlike the two search entries.
        contentView.findViewById<ImageView>(R.id.ivHistorySearch).setOnClickListener(this)
    }

    /**
     * 动画改变标题布局
     */
    fun animateTitleLayout(toBigger: Boolean) {

        // When toBigger is true the title shrinks from y215 to y100 while the search bar width
        // goes from x600 to 0; the else branch reverses both.
        if (toBigger) {
            val titleLayout = contentView.findViewById<ConstraintLayout>(R.id.titleLayout)
            // Starts only when the height equals y215 exactly and no height animation is running,
            // so repeated calls during the 400 ms run are ignored.
            if (titleLayout.height == resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y215) && !isAnimating) {
                // Set before the animation starts, so a tab switched mid-animation already gets
                // the y48 size in updateTabStyles.
                isExpanded = true
                // 将 ConstraintLayout 的高度动画到 y100
                animateViewHeight(
                    contentView.findViewById<ConstraintLayout>(R.id.titleLayout),
                    resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y215),
                    resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y100)
                )
                animateSearchBar(toBigger, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x600).toFloat(), 0f)
            }
        } else {
            val titleLayout = contentView.findViewById<ConstraintLayout>(R.id.titleLayout)
            // Reads measuredHeight with <=, unlike the exact height check in the other branch, so
            // any height at or under y100 allows expanding back.
            if (titleLayout.measuredHeight <= resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y100) && !isAnimating) {
                isExpanded = false
                // 将 ConstraintLayout 的高度动画到 y215
                animateViewHeight(
                    contentView.findViewById<ConstraintLayout>(R.id.titleLayout),
                    resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y100),
                    resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y215)
                )
                animateSearchBar(toBigger, 0f, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x600).toFloat())
            }
        }
    }

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tjTv -> {
                selectRecommendTab()
            }
            R.id.bdTv -> {
                selectLocalTab()
            }
            R.id.dgTv -> {
                selectGuideTab()
            }
            R.id.searchRl -> {
                // 防抖动检查
                if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                    return
                }
                lastClickTime = System.currentTimeMillis()

                val intent = Intent(context, SearchInformationActivity::class.java)
                val bdTv = contentView.findViewById<TextView>(R.id.bdTv)
                // The extras report whether each tab label is currently VISIBLE; a missing view
                // counts as false.
                if (bdTv != null && bdTv.visibility == View.VISIBLE) {
                    intent.putExtra("bd", true)
                } else {
                    intent.putExtra("bd", false)
                }
                val dgTv = contentView.findViewById<TextView>(R.id.dgTv)
                if (dgTv != null && dgTv.visibility == View.VISIBLE) {
                    intent.putExtra("dg", true)
                } else {
                    intent.putExtra("dg", false)
                }

                // On API 21 and above the search text field is the shared element for the
                // transition, under the transition name "Search".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        contentView.findViewById<TextView>(R.id.search_et),
                        "Search"
                    ).toBundle())
                } else {
                    // Below API 21 the intent goes through JumpActivity with no transition
                    // options.
                    JumpActivity(intent)
                }
            }
            R.id.ivSearch -> {
                // 防抖动检查
                if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                    return
                }
                lastClickTime = System.currentTimeMillis()

                val intent = Intent(context, SearchInformationActivity::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Here the search icon itself is the shared element, and no bd or dg extras
                    // are added.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        contentView.findViewById<ImageView>(R.id.ivSearch),
                        "Search"
                    ).toBundle())
                } else {
                    JumpActivity(intent)
                }
            }
            R.id.ivHistorySearch -> {
                // 打开搜索历史页面
                JumpActivity(InformationHistoryActivity::class.java)
            }
        }
    }

    /**
     * 创建Fragment视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null root, the layout_* attributes on the XML root are not applied against the
        // container.
        contentView = inflater.inflate(R.layout.frag_ji_information, null)
        
        // 显示当前城市名
        val bdTv = contentView.findViewById<TextView>(R.id.bdTv)
        // Labels the local tab with the city name stored under the key "city_name".
        bdTv.text = SPUtils.getInstance().getString("city_name")

        // 初始化子Fragment
        recommendMSGFragment = childFragmentManager.findFragmentByTag("recommend") as? RecommendMSGSecFragment ?: RecommendMSGSecFragment()
        // Each child is looked up by tag first, so fragments restored by the child FragmentManager
        // after recreation are reused, not added twice; a new instance is made only when the tag
        // is absent or holds another type.
        localMSGFragment = childFragmentManager.findFragmentByTag("local") as? LocalMSGSecFragment ?: LocalMSGSecFragment()
        guideMSGFragment = childFragmentManager.findFragmentByTag("guide") as? GuideMSGSecFragment ?: GuideMSGSecFragment()

        // 添加子Fragment，默认显示推荐
        childFragmentManager.beginTransaction().apply {
            // All three children go into the same container R.id.fl, and later switches only show
            // or hide them, so each keeps its own view state.
            if (!recommendMSGFragment.isAdded) add(R.id.fl, recommendMSGFragment, "recommend")
            if (!localMSGFragment.isAdded) add(R.id.fl, localMSGFragment, "local")
            if (!guideMSGFragment.isAdded) add(R.id.fl, guideMSGFragment, "guide")
            // Every onCreateView resets visibility to the recommend child, which matches
            // tjSelected's initial value.
            show(recommendMSGFragment)
            hide(localMSGFragment)
            hide(guideMSGFragment)
        }.commit()

        // Called after inflation, since it looks views up in contentView.
        setClickListeners()
        return contentView
    }

    /**
     * 当Fragment的隐藏状态改变时调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Only delegates; tab state is not refreshed when this fragment is shown again.
        super.onHiddenChanged(hidden)
    }

    /**
     * 选择Guide标签
     */
    fun selectGuideTab() {
        dgSelected = true
        bdSelected = false
        tjSelected = false

        val dgTv = contentView.findViewById<TextView>(R.id.dgTv)
        val bdTv = contentView.findViewById<TextView>(R.id.bdTv)
        val tjTv = contentView.findViewById<TextView>(R.id.tjTv)

        val dgTitleLine = contentView.findViewById<View>(R.id.dgTitleLine)
        val bdTitleLine = contentView.findViewById<View>(R.id.bdTitleLine)
        val tjTitleLine = contentView.findViewById<View>(R.id.tjTitleLine)

        // The first text and line arguments are the selected ones; the order of the two unselected
        // ones does not matter.
        updateTabStyles(dgTv, bdTv, tjTv, dgTitleLine, bdTitleLine, tjTitleLine)

        // 使用childFragmentManager来管理子Fragment
        val transaction = childFragmentManager.beginTransaction()
        // If the guide child is not added yet, the styles still change but the visible child stays
        // the same.
        if (guideMSGFragment.isAdded) {
            transaction.show(guideMSGFragment)
            transaction.hide(localMSGFragment)
            transaction.hide(recommendMSGFragment)
            // commit() throws IllegalStateException if called after the host saved its state,
            // whereas the recommend tab uses commitAllowingStateLoss.
            transaction.commit()
        }
    }

    /**
     * 选择本地标签
     */
    fun selectLocalTab() {
        dgSelected = false
        bdSelected = true
        tjSelected = false
        val bdTv = contentView.findViewById<TextView>(R.id.bdTv)
        val tjTv = contentView.findViewById<TextView>(R.id.tjTv)
        val dgTv = contentView.findViewById<TextView>(R.id.dgTv)

        val bdTitleLine = contentView.findViewById<View>(R.id.bdTitleLine)
        val tjTitleLine = contentView.findViewById<View>(R.id.tjTitleLine)
        val dgTitleLine = contentView.findViewById<View>(R.id.dgTitleLine)

        // Same pattern as selectGuideTab, with the local tab first.
        updateTabStyles(bdTv, tjTv, dgTv, bdTitleLine, tjTitleLine, dgTitleLine)

        val transaction = childFragmentManager.beginTransaction()
        if (localMSGFragment.isAdded) {
            transaction.show(localMSGFragment)
            transaction.hide(recommendMSGFragment)
            transaction.hide(guideMSGFragment)
            transaction.commit()
        }
    }

    /**
     * 选择推荐标签
     */
    fun selectRecommendTab() {
        dgSelected = false
        bdSelected = false
        tjSelected = true

        val tjTv = contentView.findViewById<TextView>(R.id.tjTv)
        val bdTv = contentView.findViewById<TextView>(R.id.bdTv)
        val dgTv = contentView.findViewById<TextView>(R.id.dgTv)

        val tjTitleLine = contentView.findViewById<View>(R.id.tjTitleLine)
        val bdTitleLine = contentView.findViewById<View>(R.id.bdTitleLine)
        val dgTitleLine = contentView.findViewById<View>(R.id.dgTitleLine)

        updateTabStyles(tjTv, bdTv, dgTv, tjTitleLine, bdTitleLine, dgTitleLine)

        val transaction = childFragmentManager.beginTransaction()
        if (recommendMSGFragment.isAdded) {
            transaction.show(recommendMSGFragment)
            transaction.hide(localMSGFragment)
            transaction.hide(guideMSGFragment)
            // commitAllowingStateLoss lets this switch run even after state has been saved; the
            // change may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 更新选项卡样式
     */
    fun updateTabStyles(
        selectedTv: TextView?, 
        unselectedTv1: TextView?, 
        unselectedTv2: TextView?, 
        selectedLine: View?, 
        unselectedLine1: View?, 
        unselectedLine2: View?
    ) {
        // 设置文本颜色
        selectedTv?.setTextColor(ContextCompat.getColor(context!!, com.drarodor.androidbaselibrary.R.color.mainback))
        // Both unselected labels get the same color and, below, the same y36 size.
        unselectedTv1?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommon2))
        unselectedTv2?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommon2))
        
        // 设置未选中文本大小
        unselectedTv1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y36).toFloat())
        unselectedTv2?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y36).toFloat())
        
        // 设置选中文本大小
        if (isExpanded) {
            // Collapsed (isExpanded true) uses y48 and expanded uses y56, the same sizes
            // animateSearchBar applies when the bar changes state.
            selectedTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y48).toFloat())
        } else {
            selectedTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y56).toFloat())
        }
        
        // 设置线条可见性
        selectedLine?.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the hidden underlines take no layout space.
        unselectedLine1?.visibility = View.GONE
        unselectedLine2?.visibility = View.GONE
    }

    /**
     * 高度动画是否正在执行
     */
    private var isAnimating = false

    /**
     * 动画改变视图高度
     */
    fun animateViewHeight(view: View, startHeight: Int, endHeight: Int) {
        // animateTitleLayout checks this flag to reject new requests until the current run ends.
        isAnimating = true // 动画开始时设置标志为 true

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // ValueAnimator also calls onAnimationEnd after cancel(), so the flag is cleared
                // either way.
                isAnimating = false // 动画结束时设置标志为 false
            }
        })
        // Same 400 ms as animateSearchBar, so the height and width changes finish together.
        animator.duration = 400 // 设置动画的持续时间，可以根据需求调整
        animator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            // Changing layoutParams alone does not remeasure the view; requestLayout makes each
            // new height take effect.
            view.requestLayout()
        }
        animator.start()

    }

    /**
     * 动画改变搜索栏
     */
    private fun animateSearchBar(toBigger: Boolean, startScale: Float, endScale: Float) {
        // Despite the parameter names, the values are pixel widths for the search bar, for example
        // x600 down to 0 when toBigger is true.
        val animator = ValueAnimator.ofFloat(startScale, endScale)
        animator.duration = 400
        animator.addUpdateListener { valueAnimator ->
            // 处理动画进度更新的逻辑，更新 view 的属性
            val animatedValue = valueAnimator.animatedValue as Float
            val rl = contentView.findViewById<RelativeLayout>(R.id.searchRl)
            val layoutParams = rl.layoutParams
            // Writes the width into the search bar's layout params on every frame.
            layoutParams.width = animatedValue.toInt()
        }
        animator.start()

        // Label sizes jump straight to their new values at the start; only the height and width
        // are animated.
        if (toBigger) {
            if (tjSelected)
                contentView.findViewById<TextView>(R.id.tjTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y48).toFloat())
            if (bdSelected)
                contentView.findViewById<TextView>(R.id.bdTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y48).toFloat())
            if (dgSelected)
                contentView.findViewById<TextView>(R.id.dgTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y48).toFloat())

            // iv_search执行渐显动画
            val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            // Made VISIBLE before the fade-in starts, so the animation has something to draw.
            contentView.findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.line).visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.ivSearch).startAnimation(fadeInAnimation)
            contentView.findViewById<View>(R.id.line).startAnimation(fadeInAnimation)
        } else {
            if (tjSelected)
                contentView.findViewById<TextView>(R.id.tjTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y56).toFloat())
            if (bdSelected)
                contentView.findViewById<TextView>(R.id.bdTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y56).toFloat())
            if (dgSelected)
                contentView.findViewById<TextView>(R.id.dgTv)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.y56).toFloat())

           // iv_search执行渐隐动画
           val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
           contentView.findViewById<ImageView>(R.id.ivSearch).startAnimation(fadeOutAnimation)
           contentView.findViewById<View>(R.id.line).startAnimation(fadeOutAnimation)

           // 隐藏iv_search
           contentView.findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE
           contentView.findViewById<View>(R.id.line).visibility = View.GONE
        }
        // The search icon responds to taps only after a toBigger call, that is, in the collapsed
        // state.
        contentView.findViewById<ImageView>(R.id.ivSearch).isClickable = toBigger
    }
}
