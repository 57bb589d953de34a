/*
 * Binds each navigation menu entry to an item_nav_menu row: the entry's name goes into tvContent,
 * and its isSelecte flag picks the text size and weight. The adapter only reads the flag, so
 * selecting another entry means changing the beans and rebinding the rows.
 */
package com.lorronia.fangfaner.page.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NavMenuBackBean

class StoreMenuAdapter : BaseQuickAdapter<NavMenuBackBean.DataBean.NavMenuBean, BaseViewHolder>(R.layout.item_nav_menu) {
    override fun convert(helper: BaseViewHolder, item: NavMenuBackBean.DataBean.NavMenuBean) {
        val textView = helper.getView<TextView>(R.id.tvContent)
        // A row layout without tvContent is left as inflated.
        if (textView != null) {
            textView.text = item.navName
            // Selected item is 20sp bold, others 15sp normal. The textSize setter takes sp, and
            // both branches reset recycled views.
            if (item.isSelecte){
                textView.textSize =20f;
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                textView.textSize =15f;
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

        }
    }
}
