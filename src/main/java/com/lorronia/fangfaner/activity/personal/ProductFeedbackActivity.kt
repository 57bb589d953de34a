/*
 * Feedback hub screen that routes each tap by view id. The back icon closes the screen, and the
 * history text and complaints icon open other screens through JumpActivity. The encourage icon
 * calls OpenMarketGrad, and the customer-service row dials the number from AppCommonUtils. On each
 * resume it reads "FeedBackTipsNum" from shared preferences (default 0) and shows the history
 * marker only when that value is above zero.
 */
package com.lorronia.fangfaner.activity.personal

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_product_feedback.*

class ProductFeedbackActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.activity_tittle)
        super.onCreate(savedInstanceState)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_product_feedback
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        bindListeners()
    }

    private fun bindListeners() {
        feedback_back_iv.setOnClickListener(this)
        history_feedback_tv.setOnClickListener(this)
        encourage_iv.setOnClickListener(this)
        make_complaints_iv.setOnClickListener(this)
        customer_service_num_rl.setOnClickListener(this)

    }

    // A null view matches no branch, so the tap is ignored.
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.feedback_back_iv-> finish()
            R.id.history_feedback_tv-> JumpActivity(HistoryFeedbackActivity::class.java)
            R.id.encourage_iv->{
                BaseAndroidUntils.OpenMarketGrad()
            }
            R.id.make_complaints_iv->JumpActivity(ProblemActivity::class.java)
            R.id.customer_service_num_rl->{
                PhoneUtils.dial(AppCommonUtils.getCustomerServicePhone())
            }
        }
    }


    private var feedbackTipsNum = 0

    override fun onResume() {
        super.onResume()
        // It is read on every resume rather than once, so a value written while another screen was
        // on top is picked up on return.
        feedbackTipsNum = SPUtils.getInstance().getInt("FeedBackTipsNum", 0)
        if (feedbackTipsNum > 0) {
            history_feedback_iv.visibility = View.VISIBLE
        } else {
            history_feedback_iv.visibility = View.GONE
        }
    }

}
