/*
 * Draws a vertical timeline of contract stages. The row at position 0 is styled as the current
 * stage: red circle, main-colour step name, and no connector above it. Every other row gets a gray
 * circle and mainback colours, and the last row also loses its lower connector. Then each row
 * fills its date column, sets its step and executive text, and attaches a PhoneCallListener bound
 * to that row's bean, so the phone view dials that row's executive.
 */
package com.lorronia.fangfaner.adapter4

import android.view.View
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseApplication
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.ContractProcessBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class ContractProcessAdapter2 : BaseQuickAdapter<ContractProcessBean.DataBean, BaseViewHolder>(R.layout.item_constract_process) {

    override fun convert(helper: BaseViewHolder, item: ContractProcessBean.DataBean) {
        // adapterPosition picks the first-row styling here, while bindOtherItem uses
        // layoutPosition to find the last row.
        val adapterPosition = helper.adapterPosition
        if (adapterPosition == 0) {
            bindFirstItem(helper, item)
        } else {
            bindOtherItem(helper)
        }
        // Only the first row with statusLaterStage 0 shows "进行中", and its year is blank.
        if (adapterPosition == 0 && item.statusLaterStage == 0) {
            helper.setText(R.id.tv_date, "进行中")
            helper.setText(R.id.tv_year, "")
        } else if (item.laterCompleteDate.length > 5) {
            helper.setText(R.id.tv_date, item.laterCompleteDate.substring(5, item.laterCompleteDate.length))
            helper.setText(R.id.tv_year, item.laterCompleteDate.substring(0, 4))
        } else {
            // The fields are cleared explicitly so a recycled row does not show a previous stage's
            // date.
            helper.setText(R.id.tv_date, "")
            helper.setText(R.id.tv_year, "")
        }
        val tvTel = helper.itemView.findViewById<View>(R.id.tv_tel)
        // The executive's mobile is stored as tv_tel's tag, next to the listener attached below.
        tvTel.tag = item.laterExecutiveMobile
        helper.setText(R.id.tv_process_step, item.laterStageName)
        // The executive name is shown after the "负责人:" label.
        helper.setText(R.id.tv_process_name, "负责人:" + item.laterExecutiveName)
        // A new listener is created on each bind and captures this row's bean, so a recycled view
        // dials the current row's executive.
        tvTel.setOnClickListener(PhoneCallListener(item))
    }

    /**
     * 绑定第一个条目数据
     */
    private fun bindFirstItem(holder: BaseViewHolder, bean: ContractProcessBean.DataBean) {
        val itemView = holder.itemView
        // The line1 id comes from the com.daasuu.bl library's R class, while line2 uses the app's
        // own R.
        val line1 = itemView.findViewById<View>(com.daasuu.bl.R.id.line1)
        val line2 = itemView.findViewById<View>(R.id.line2)
        // The first row hides the connector above its circle and keeps the one below, so the
        // timeline starts at this row.
        line1.visibility = View.GONE
        line2.visibility = View.VISIBLE
        val imageView = itemView.findViewById<View>(R.id.iv_status)
        imageView.setBackgroundResource(R.mipmap.process_circle_red)
        val tvProcessStep = itemView.findViewById<View>(R.id.tv_process_step) as TextView
        tvProcessStep.setTextColor(AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.maincolor))
        // The first row's year uses maincolor while its stage has statusLaterStage 0, and mainback
        // otherwise.
        if (bean.statusLaterStage == 0) {
            holder.setTextColor(R.id.tv_year,
                    AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.maincolor))
        } else {
            holder.setTextColor(R.id.tv_year,
                    AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.mainback))
        }
    }

    /**
     * 绑定其他条目数据
     */
    private fun bindOtherItem(holder: BaseViewHolder) {
        val itemView = holder.itemView
        val line1 = itemView.findViewById<View>(com.daasuu.bl.R.id.line1)
        val line2 = itemView.findViewById<View>(R.id.line2)
        line1.visibility = View.VISIBLE
        // The last row hides its lower connector so the line ends at its circle. With 4 stages,
        // that is layoutPosition 3.
        if (holder.layoutPosition == data.size - 1) {
            line2.visibility = View.GONE
        } else {
            line2.visibility = View.VISIBLE
        }
        val imageView = itemView.findViewById<View>(R.id.iv_status)
        imageView.setBackgroundResource(R.mipmap.process_circle_gray)
        val tvProcessStep = itemView.findViewById<View>(R.id.tv_process_step) as TextView
        // This colour is resolved through the BaseApplication instance instead of mContext, using
        // the same resource id as the year colour below.
        tvProcessStep.setTextColor(AppCommonUtils.getColor2(BaseApplication.getInstance(), com.drarodor.androidbaselibrary.R.color.mainback))
        holder.setTextColor(R.id.tv_year,
                AppCommonUtils.getColor2(mContext, com.drarodor.androidbaselibrary.R.color.mainback))
    }
}
