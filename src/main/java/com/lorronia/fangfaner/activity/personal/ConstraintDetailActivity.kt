/*
 * Shows one contract's details. initVariables reads the contract id from the intent, hands it to a
 * presenter with this activity as callback, starts the request and builds the process dialog.
 * onConstraintDetail then fills the views and picks which fields, icons and the process row to
 * show, based on whether contType contains "买卖" and on statusLaterStage and contChangeState.
 * onContractProcess loads the dialog's list and header text, but only once the dialog's views
 * exist. Tapping the contract number copies it, and tapping the process row opens
 * MyContractProcessActivity only while moreIV is visible.
 */
package com.lorronia.fangfaner.activity.personal

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.ClipboardManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarodor.androidbaselibrary.R as BaseR
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter4.ContractProcessAdapter2
import com.lorronia.fangfaner.callback.ConstraintDetailCallback
import com.lorronia.fangfaner.callback.ContractProcessCallback
import com.lorronia.fangfaner.entity.ConstraintDetailBean
import com.lorronia.fangfaner.entity.ContractProcessBean
import com.lorronia.fangfaner.presenter.ConstraintDetailPresenter
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.SpanText
import kotlinx.android.synthetic.main.activity_constraint_detail.*
import kotlinx.android.synthetic.main.contract_process_dialog.view.*
import java.text.DecimalFormat

class ConstraintDetailActivity : BaseActivity(), ConstraintDetailCallback, ContractProcessCallback {
    /**
     * These are set only in initProcessDialog; since they are lateinit, onContractProcess checks
     * isInitialized before touching them.
     */
    private lateinit var processDialog: CommonDialog
    private lateinit var processDialogLayout: View
    private lateinit var processAdapter: ContractProcessAdapter2

    override fun getLayoutId(): Int = R.layout.activity_constraint_detail

    /**
     * Builds the dialog once from an inflated layout, with width and height read from dimension
     * resources and centred by Gravity.CENTER; it is kept for reuse rather than rebuilt.
     */
    private fun initProcessDialog() {
        processDialogLayout = LayoutInflater.from(this).inflate(R.layout.contract_process_dialog, null)
        processDialog = CommonDialog.getDialog(
            this,
            R.style.dialog_white,
            processDialogLayout,
            resources.getDimension(BaseR.dimen.x606).toInt(),
            resources.getDimension(BaseR.dimen.y820).toInt(),
            Gravity.CENTER,
            true
        )
        // The list needs a layout manager and adapter before onContractProcess feeds rows into it
        // through setNewData.
        processDialogLayout.contentRV.layoutManager = LinearLayoutManager(this)
        processAdapter = ContractProcessAdapter2()
        processDialogLayout.contentRV.adapter = processAdapter
        // Closing only dismisses the dialog, so the dialog, its layout and the adapter stay alive
        // for later updates.
        processDialogLayout.closeIV.setOnClickListener {
            processDialog.dismiss()
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("我的合同")
        // Falls back to 0 when the extra is missing; the value is kept for the "flowID" extra
        // passed on from the process row.
        constraintId = intent.getIntExtra("ConstraintID", 0)
        // The presenter's id and callback are set before getHttpData, so the fetched result comes
        // back to onConstraintDetail.
        val presenter = ConstraintDetailPresenter(contentLayout)
        presenter.constraintDetailId = constraintId
        presenter.constraintDetailCallBack = this
        presenter.getHttpData()
        // The dialog is built after the request is issued, which is why onContractProcess guards
        // its lateinit fields.
        initProcessDialog()
    }

    private var constraintId: Int = 0
    @SuppressLint("SetTextI18n")
    override fun onConstraintDetail(constraintDetailBean: ConstraintDetailBean) {
        val data = constraintDetailBean.data

        // moreIV shows only for stage 3 or 5 with contChangeState not 1. For example, stage 3 with
        // change state 0 shows it, and stage 5 with change state 1 hides it. That visibility later
        // decides whether the process row reacts to taps.
        if (data.statusLaterStage == 3 || data.statusLaterStage == 5) {
            if (data.contChangeState == 1) {
                moreIV.visibility = View.GONE
            } else {
                moreIV.visibility = View.VISIBLE
            }

            // Stage 5 gets fixed completion text, and stage 3 shows the planned day or blank.
            // Other stages leave tvFinishTime as it was.
            if (data.statusLaterStage == 5) {
                tvFinishTime.text = "所有流程已全部完成"
            } else {
                if (data.specifiedDay.isNotEmpty()) {
                    tvFinishTime.text = "(计划" + data.specifiedDay + "完成)"
                } else {
                    tvFinishTime.text = ""
                }
            }
        } else {
            moreIV.visibility = View.GONE
        }

        // The icon colour depends only on contChangeState, whatever the stage.
        if (data.contChangeState == 1) {
            singleIv.setImageResource(R.mipmap.ic_single_yellow)
        } else {
            singleIv.setImageResource(R.mipmap.ic_single_green)
        }

        val df = DecimalFormat("0.##")
        // This is a substring match on the contract type. Matching contracts show the buyer-side
        // fields, and every other type gets the tenant layout with the process row hidden.
        if (data.contType.contains("买卖")) {
            tvCredential.visibility = View.VISIBLE
            tvMortgage.visibility = View.VISIBLE
            tvPropertyRightId.visibility = View.VISIBLE
            tvSigningTime.visibility = View.GONE
            tvPaymentMethod.visibility = View.VISIBLE
            textView8.visibility = View.VISIBLE
            tvBuyerAgent.visibility = View.VISIBLE
            tvBuyerAgentMobile.visibility = View.VISIBLE
            textView6.visibility = View.VISIBLE
            tvProxyName.visibility = View.VISIBLE
            tvProxyPhoneNumber.visibility = View.VISIBLE

            // This repeats the moreIV rule, so the process row shows exactly when moreIV would be
            // visible.
            if (data.statusLaterStage == 5 || data.statusLaterStage == 3) {
                if (data.contChangeState != 1) {
                    processLayout.visibility = View.VISIBLE
                } else {
                    processLayout.visibility = View.GONE
                }
            } else {
                processLayout.visibility = View.GONE
            }
            textView4.text = "买方信息"
            // tvRangType holds the signing date for a matching type and the rental mode otherwise.
            tvRangType.text = formatLabel("签约日期 : ", data.signDate)
        } else {
            tvCredential.visibility = View.GONE
            tvMortgage.visibility = View.GONE
            tvPropertyRightId.visibility = View.GONE
            tvSigningTime.visibility = View.VISIBLE
            processLayout.visibility = View.GONE
            tvPaymentMethod.visibility = View.GONE
            textView8.visibility = View.GONE
            tvBuyerAgent.visibility = View.GONE
            tvBuyerAgentMobile.visibility = View.GONE
            textView6.visibility = View.GONE
            tvProxyName.visibility = View.GONE
            tvProxyPhoneNumber.visibility = View.GONE
            textView4.text = "租客信息"
            tvRangType.text = formatLabel("租赁方式 : ", data.rentTypeInt)
        }
        purposenameTV.text = data.housePurpose
        titleTV.text = data.estateName
        // The shape and a "/" are prefixed only when shape is non-empty, so an empty shape yields
        // just the formatted area followed by "㎡".
        areaTV.text = (if (StringUtils.isEmpty(data.shape)) "" else data.shape + "/") + AppCommonUtils.formatPrice(data.squareStr) + "㎡"
        priceTv.text = AppCommonUtils.formatPrice(data.dealPriceStr) + data.moneyUnit
        tvBuildingName.text = formatLabel("小区名称 : ", data.estateName)
        tvArea.text = formatLabel("建筑面积 : ", AppCommonUtils.formatPrice(data.squareStr) + "㎡")
        tvCredential.text = formatLabel("两证情况 : ", data.cardSituation)
        tvMortgage.text = formatLabel("抵押情况 : ", data.mortgageSituation)
        tvPrice.text = formatLabel("价格 : ", AppCommonUtils.formatPrice(data.dealPriceStr) + data.moneyUnit)
        tvPropertyRightId.text = formatLabel("权属证号 : ", data.ownershipNumber)
        tvPropertyAddress.text = data.address
        // Colours are set after each appended piece, in the same pattern as formatLabel: the label
        // gets colorCommon2, the code (or "--") gets colorTitle2 and the copy hint gets
        // md_green_500. The hint is appended only when a code exists.
        val span = SpanText.of("合同编号 : ")
        span.setForegroundColor(AppCommonUtils.getColor2(this, BaseR.color.colorCommon2))
        span.append(if (StringUtils.isEmpty(data.code)) "--" else data.code)
        span.setForegroundColor(AppCommonUtils.getColor2(this, R.color.colorTitle2))
        span.append(if (StringUtils.isEmpty(data.code)) "" else "    复制")
        span.setForegroundColor(AppCommonUtils.getColor2(this, R.color.md_green_500))
        tvContractId.text = span.build()
        tvTransactionType.text = formatLabel("交易类型 : ", data.contType)
        tvSigningTime.text = formatLabel("签约日期 : ", data.signDate)
        tvName.text = formatLabel("姓名 : ", data.buyerName)
        tvPaymentMethod.text = formatLabel("付款方式 : ", data.buyerPaymentMethod)
        tvLoanBank.text = formatLabel("贷款银行 : ", data.stagesBankName)
        tvLoanPrice.text = formatLabel("贷款金额 : ", data.loanAmount + data.moneyUnit)
        // "年" is appended only to a non-empty term, so an empty loanTerm reaches formatLabel empty
        // and shows "--".
        tvLoanYear.text = formatLabel("贷款年限 : ", if (data.loanTerm.isNotEmpty()) data.loanTerm + "年" else "")
        tvOwnersName.text = formatLabel("姓名 : ", data.ownerName)
        tvWhetherToInherit.text = formatLabel("是否析产（或继承） : ", data.isExtend)
        tvProxyName.text = formatLabel("姓名 : ", data.sellerAgentName)
        tvProxyPhoneNumber.text = formatLabel("联系电话 : ", data.sellerAgentMobileStr)

        tvProcessName.text = if (data.progressName.isEmpty()) "--" else data.progressName
        tvPrincipal.text = formatLabel("负责人 : ", data.executiveName)
        val principalName = if (data.executiveName.isEmpty()) "--" else data.executiveName
        val principalMobile = if (data.executiveMobile.isEmpty()) "--" else data.executiveMobile
        // With no executive name the line is blank. Otherwise it shows the name and the mobile,
        // with "--" standing in for a missing mobile.
        tvPrincipalPhoneNumber.text = if (data.executiveName.isEmpty()) "" else "$principalName    $principalMobile  （负责人）"

        tvBuyerAgent.text = formatLabel("姓名 : ", data.buyerAgentName)
        tvBuyerAgentMobile.text = formatLabel("联系电话 : ", data.buyerAgentMobileStr)
        tvBuyerMoblie.text = formatLabel("联系电话 : ", data.buyerMobileStr)
        tvOwnersMobile.text = formatLabel("联系电话 : ", data.ownerMobileStr)

        // The handler does nothing when the code is empty, which matches the missing copy hint in
        // the text.
        tvContractId.setOnClickListener {
            if (!StringUtils.isEmpty(data.code)) {
                val cmb = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = data.code
                ToastUtils.showShort("复制成功")
            }
        }

        // The listener is set again on every callback and reads the latest bean, so the extras
        // always come from the most recent data. It reuses the moreIV rule as its enable
        // condition.
        processLayout.setOnClickListener {
            if (moreIV.visibility == View.VISIBLE) {
                val intent = Intent(this, MyContractProcessActivity::class.java)
                intent.putExtra("flowID", constraintId)
                intent.putExtra("extra_agent_name", constraintDetailBean.data.executiveName)
                intent.putExtra("extra_agent_phone", constraintDetailBean.data.executiveMobile)
                intent.putExtra("extra_agent_img", constraintDetailBean.data.executiveImageUrl)
                intent.putExtra("ContractState", constraintDetailBean.data.statusLaterStage)
                intent.putExtra("PlanCompleteDate", constraintDetailBean.data.specifiedDay)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a two-colour label and value, replacing an empty value with "--". For example,
     * formatLabel("姓名 : ", "") gives "姓名 : --".
     */
    private fun formatLabel(label: String, value: String): CharSequence {
        val span = SpanText.of(label)
        span.setForegroundColor(AppCommonUtils.getColor2(this, BaseR.color.colorCommon2))
        span.append(if (StringUtils.isEmpty(value)) "--" else value)
        span.setForegroundColor(AppCommonUtils.getColor2(this, R.color.colorTitle2))
        return span.build()
    }

    override fun onContractProcess(contractProcessBean: ContractProcessBean) {
        // The callback may arrive before the process dialog has been set up
        if (this::processAdapter.isInitialized) {
            // The adapter is given the whole list even when it is empty. The header text below
            // changes only for a non-empty list.
            processAdapter.setNewData(contractProcessBean.data)
            if (contractProcessBean.data.size > 0) {
                if (this::processDialogLayout.isInitialized) {
                    // Only the first entry's statusLaterStage decides the header: 1 shows the
                    // finished text, and any other value shows the in-progress text.
                    val process = contractProcessBean.data[0]
                    if (process.statusLaterStage == 1) {
                        processDialogLayout.stateTV.text = "已完成！"
                        processDialogLayout.infoTV.text = "恭喜您，合同全部流程已完毕"
                    } else {
                        processDialogLayout.stateTV.text = "合同进行中..."
                        processDialogLayout.infoTV.text = "耐心等待，详情请拨打右侧电话"
                    }
                }
            }
        }
    }
}
