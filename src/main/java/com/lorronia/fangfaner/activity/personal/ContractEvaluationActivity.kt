/*
 * Shows an agent's photo and name, collects three star ratings and an optional comment of up to
 * 100 characters, and submits them as a service evaluation. Intent extras supply the evaluation id
 * and the agent's details. The rating listeners write into the three Int fields, and the submit
 * button checks those fields before copying them into evaluateRequest. The request is handed to
 * ServiceEvaluatePresenter with this activity as its callback, and onRefresh is the path taken
 * after a successful submit.
 */
package com.lorronia.fangfaner.activity.personal

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.callback.RefreshCallback2
import com.lorronia.fangfaner.entity.ServiceEvaluateRequestBean
import com.lorronia.fangfaner.presenter.ServiceEvaluatePresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_contract_evaluation.*

/**
 * 业务：服务评价
 * */
class ContractEvaluationActivity : BaseActivity(), RefreshCallback2 {
    override fun getLayoutId() = R.layout.activity_contract_evaluation

    //专业度
    var professionalism = 0

    //友善度
    var friendliness = 0

    //响应度
    var responsiveness = 0

    // A single request object serves every submit tap, and each tap overwrites its id, content and
    // all three ratings before sending.
    val evaluateRequest = ServiceEvaluateRequestBean()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("评价")
        // If the extra is missing, the id falls back to 0.
        val evaluationId = intent.getIntExtra("EvaluationID", 0)
        val agentImg = intent.getStringExtra("AgentImg")
        val agentName = intent.getStringExtra("AgentName")
        val agentPhone = intent.getStringExtra("AgentPhone")

        customerServiceTV.text = AppCommonUtils.getCustomerServicePhone()
        agentNameTv.text = agentName

        AppCommonUtils.loadImageWithPlaceholder(this, R.mipmap.default_icon, agentImg, agentIv)

        //专业度
        majorRatingBar.setOnRatingChangeListener { ratingCount, _ -> professionalism = ratingCount.toInt() }

        //友善度
        friendlyRatingBar.setOnRatingChangeListener { ratingCount, _ -> friendliness = ratingCount.toInt() }

        //响应度
        responseRatingBar.setOnRatingChangeListener { ratingCount, _ -> responsiveness = ratingCount.toInt() }

        //限100字内
        infoET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text longer than 100 characters is trimmed and then cut to 100 characters, so
                // leading spaces are dropped as well. The setText call fires this watcher again,
                // but the new text is at most 100 characters long, so it does not loop. For
                // example, a 120-character paste is reduced to its first 100 characters.
                if (s != null && s.length > 100) {
                    ToastUtils.showShort("限100字以内")
                    infoET.setText(infoET.text.toString().trim().take(100))
                    // setText moves the cursor to the start of the text, so this puts it back at
                    // the end.
                    infoET.setSelection(infoET.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        phoneIV.setOnClickListener {
            AppCommonUtils.callPhone(this, agentPhone, "")
        }

        //提交
        val presenter = ServiceEvaluatePresenter()
        commit_btn.setOnClickListener {
            // The ratings are checked in a fixed order, and only the first one that is missing is
            // reported.
            if (professionalism < 1) {
                ToastUtils.showShort("专业度最低一星评分哦")
                return@setOnClickListener
            }
            if (friendliness < 1) {
                ToastUtils.showShort("友善度最低一星评分哦")
                return@setOnClickListener
            }
            if (responsiveness < 1) {
                ToastUtils.showShort("响应度最低一星评分哦")
                return@setOnClickListener
            }

            evaluateRequest.id = evaluationId
            evaluateRequest.content = infoET.text.toString().trim()
            evaluateRequest.friendliness = friendliness
            evaluateRequest.professionalism = professionalism
            evaluateRequest.responsiveness = responsiveness
            // The presenter is created once, before the click listener, and is reused for every
            // tap. Its request and callback are set again on each tap before getHttpData runs.
            presenter.serviceEvaluateRequestBean = evaluateRequest
            presenter.serviceEvaluateCallBack = this
            presenter.getHttpData(tipDialog)
        }

        customerServiceTV.setOnClickListener {
            AppCommonUtils.callPhone(this, AppCommonUtils.getCustomerServicePhone(), "")
        }
    }

    // The presenter calls this after a successful submit. RESULT_OK lets the calling screen know
    // that an evaluation was saved.
    override fun onRefresh() {
        ToastUtils.showShort("评价成功")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
