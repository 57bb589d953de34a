/*
 * Draws a vertical timeline of past deals, one node per row. The row's position picks the node
 * styling: the first row hides its upper connector and is highlighted, the last row hides its
 * lower connector, and middle rows show both. Each row then shows the total price in 万, the
 * signing date and the average price per square meter.
 */
package com.lorronia.fangfaner.deal.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean
import com.lorronia.fangfaner.utils.AppCommonUtils

class HistoryDealAdapter : BaseQuickAdapter<DealDetailBean.DataBean.HistoryDealBean, BaseViewHolder>(R.layout.item_history_sing) {
    override fun convert(helper: BaseViewHolder, item: DealDetailBean.DataBean.HistoryDealBean?) {
        val view = helper.itemView
        val ivCircle = view.findViewById<QMUIRadiusImageView>(R.id.ivCircle)
        // The inner circle is reset to a white fill on every bind.
        ivCircle.setImageResource(com.luck.picture.lib.R.color.white)
        val ivStartCircle = helper.getView<QMUIRadiusImageView>(R.id.ivStartCircle)

        if (helper.adapterPosition == 0){
            val viewTopLine = view.findViewById<View>(R.id.viewTopLine)
            viewTopLine.visibility = View.INVISIBLE

            val viewBottommLine = view.findViewById<View>(R.id.viewBottommLine)
            // A list with a single item is both first and last, so its bottom line is hidden as
            // well.
            viewBottommLine.visibility = if (helper.adapterPosition == data.size -1) View.INVISIBLE else View.VISIBLE

            ivStartCircle.setBorderColor(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor))
            val tvHistoyTitle = view.findViewById<TextView>(R.id.tvHistoyTitle)
            tvHistoyTitle.setTextColor(Color.parseColor("#5CA52A"))
        }else{
            val viewTopLine = view.findViewById<View>(R.id.viewTopLine)
            viewTopLine.visibility = View.VISIBLE
            // The last row is found by comparing with data.size - 1 on each bind, so with 5 items,
            // position 4 hides its bottom line.
            if (helper.adapterPosition == data.size -1){
                val viewBottommLine = view.findViewById<View>(R.id.viewBottommLine)
                viewBottommLine.visibility = View.INVISIBLE
            }else{
                val viewBottommLine = view.findViewById<View>(R.id.viewBottommLine)
                viewBottommLine.visibility = View.VISIBLE
            }

            ivStartCircle.setBorderColor(mContext.resources.getColor(R.color.bottomline))
            val tvHistoyTitle = view.findViewById<TextView>(R.id.tvHistoyTitle)
            tvHistoyTitle.setTextColor(Color.parseColor("#222222"))
        }

        val tvHistoyTitle = view.findViewById<TextView>(R.id.tvHistoyTitle)
        // The price is formatted as a number and then given the 万成交 suffix.
        tvHistoyTitle.text = AppCommonUtils.formatNumber(item!!.price)+"万成交"

        val tvHistoyTime = view.findViewById<TextView>(R.id.tvHistoyTime)
        tvHistoyTime.text = item.signContractDateStr

        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        tvPrice.text = AppCommonUtils.formatPrice(item.avgPrice)+"元/m²"
    }
}
