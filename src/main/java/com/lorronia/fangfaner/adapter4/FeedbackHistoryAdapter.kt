/*
 * Binds one feedback history row: type, time, description, a horizontal strip of attached images,
 * a handled or unhandled status icon and an optional reply bubble. The description is limited to
 * five lines, with a tappable toggle area and arrow. Each data item stores its expand flag through
 * isExpand and setExpand, so the state survives view recycling and is applied again on every bind.
 * Line counts are read in a posted runnable because the TextView has them only after layout.
 */
package com.lorronia.fangfaner.adapter4

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daasuu.bl.BubbleLayout
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.HistoryFeedbackBean

/**
 * Function: 反馈历史记录
 */
class FeedbackHistoryAdapter : BaseQuickAdapter<HistoryFeedbackBean.DataBean, BaseViewHolder>(R.layout.item_feedback_history) {

    override fun convert(helper: BaseViewHolder, bean: HistoryFeedbackBean.DataBean?) {
        helper.setText(R.id.tv_question_type, bean?.getFeedbackType())               //反馈问题类型
        helper.setText(R.id.tv_answer_time,bean?.getStrCreatDate() )           //反馈时间
        //反馈描述
        val tv_contents = helper.getView<TextView>(R.id.tv_contents)
        val ll_root_view = helper.getView<RelativeLayout>(R.id.ll_root_view) //可点击的根布局区域
        val iv_arrow = helper.getView<ImageView>(R.id.iv_arrow)
        tv_contents?.text = bean?.getContents()
        helper.setText(R.id.tv_contents, bean?.getContents())
        //确定文本框是否超出一定的行数 默认超过五行显示展开全部
        tv_contents?.post {
            // The item is looked up by the holder's current layout position when the runnable
            // runs, so it reads the same flag the click listener writes.
            var datasItem = data[helper.layoutPosition]
            when {
                datasItem.isExpand() -> {
                    //展开状态 展开全部就是5行以上
                    //设置行展开显示为TextView的最大行数
                    ll_root_view?.visibility = View.VISIBLE
                    tv_contents?.maxLines = tv_contents.lineCount
                    helper.setText(R.id.tv_expand, "点击收起")
                }
                // A collapsed item with more than five lines, for example seven, is cut to five
                // and shows the expand label. A text of exactly five lines goes to the else
                // branch, which hides the toggle.
                tv_contents!!.lineCount > 5 -> {
                    //超过五行显示原有状况
                    //设置展开全部可见
                    ll_root_view?.visibility = View.VISIBLE
                    //设置最大显示行数
                    tv_contents.maxLines =5
                    //设置展开全部文字
                    helper.setText(R.id.tv_expand, "展开全部")
                }
                else -> {
                    //折叠状态的时候
                    //设置展开全部不可见
                    ll_root_view?.visibility = View.GONE
                    //设置折叠不超过5行
                    tv_contents.maxLines = tv_contents.lineCount
                }
            }
        }
        //设置展开区域的点击监听
        ll_root_view?.setOnClickListener {
            //先重置arrowImageView，清空动画
            iv_arrow?.clearAnimation()
            // 获取当前position的数据
            val datasItem = data[helper.layoutPosition]
            // 更新数据
            when {
                // Collapsing goes back to five lines, clears the flag and turns the arrow from 180
                // to 0 degrees around its own centre.
                datasItem.isExpand() -> {
                    tv_contents?.maxLines = 5;
                    datasItem.setExpand(false);
                    //展开全部按钮的动画
                    val animation = RotateAnimation(180f,0f,Animation.RELATIVE_TO_SELF, 0.5f, 1, 0.5f).apply {
                        duration = 200
                        // fillAfter keeps the arrow at its end angle after the 200 ms turn. The
                        // clearAnimation call above drops that angle before the next turn starts.
                        fillAfter= true
                    }
                    iv_arrow?.startAnimation(animation)

                    helper.setText(R.id.tv_expand, "展开全部");
                }
                else -> {
                    // Expanding removes the line limit and turns the arrow from 0 to 180 degrees.
                    tv_contents?.maxLines = Integer.MAX_VALUE;

                    datasItem.setExpand(true);
                    //收起按钮动画
                    val animation = RotateAnimation(0f,180f,Animation.RELATIVE_TO_SELF, 0.5f, 1, 0.5f).apply {
                        duration = 200
                        fillAfter= true
                    }
                    iv_arrow?.startAnimation(animation)

                    helper.setText(R.id.tv_expand, "点击收起");
                }
            }
        }


        val recycler_view = helper.getView<RecyclerView>(R.id.recycler_view)
        val imageList = bean?.getImageList()
        // A null or empty image list hides the strip. Otherwise a new horizontal image adapter is
        // created and filled on every bind.
        if (imageList != null && imageList.isNotEmpty()) {
           recycler_view?.visibility = View.VISIBLE
            recycler_view?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)
            val historyFeedbackAdapter = HistoryFeedbackImageAdapter()
            recycler_view?.adapter = historyFeedbackAdapter
            historyFeedbackAdapter.setNewData(imageList)
        } else {
            recycler_view?.visibility = View.GONE
        }
        //处理状态图标
        val iv_img_state = helper.getView<ImageView>(R.id.iv_img_state)
        // A result of 1 shows the handled icon and 0 the unhandled one. Any other value, or a null
        // bean, leaves the image as it was.
        if (bean?.getDisposeResult()  == 1){
            iv_img_state?.setImageResource(R.mipmap.feedback_yechuli)
        }else if (bean?.getDisposeResult()  == 0){
            iv_img_state?.setImageResource(R.mipmap.feedback_weichuli)
        }
        val iv_img_bubble_layout = helper.getView<BubbleLayout>(R.id.iv_img_bubble_layout)
        // StringUtils.isEmpty treats both null and an empty string as empty. The reply text is
        // cleared when the bubble is hidden.
        if (!StringUtils.isEmpty(bean?.getDisposeContents()) ){
            iv_img_bubble_layout?.visibility = View.VISIBLE
            helper.setText(R.id.tv_reply_contents, bean?.getDisposeContents())
        }else{
            iv_img_bubble_layout?.visibility = View.GONE
            helper.setText(R.id.tv_reply_contents, "")
        }
    }

}
