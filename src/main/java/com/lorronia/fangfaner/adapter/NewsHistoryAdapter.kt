/*
 * Lists news history entries with their title, news type and creation time. Tapping an entry opens
 * ShareWebDetailsActivity and passes the article's link, image, description, title, id and city id
 * as extras. It also sends a type extra.
 */
package com.lorronia.fangfaner.adapter

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity
import com.lorronia.fangfaner.entity.InformationHistoryBean

/*
* 咨询历史记录
* */
class NewsHistoryAdapter : BaseQuickAdapter<InformationHistoryBean.DataBean,BaseViewHolder>(R.layout.item_news_history){
    override fun convert(helper: BaseViewHolder, item: InformationHistoryBean.DataBean?) {
        helper.setText(R.id.tvItemArticleTitle,item?.title)
        helper.setText(R.id.tvItemArticleFromFrom,item?.newsType)
        helper.setText(R.id.tvItemArticleFromTime,item?.createTimeStr)
        helper.itemView?.setOnClickListener {
            val intent = Intent(mContext,ShareWebDetailsActivity::class.java)
            intent.putExtra("url",item?.newsLink)
            intent.putExtra("image",item?.imageUrl)
            intent.putExtra("content",item?.descriptions)
            intent.putExtra("name",item?.title)
            intent.putExtra("id",item?.id)
            // The type extra is always the fixed string "jx", whatever the item.
            intent.putExtra("type","jx")
            intent.putExtra("cityId",item?.cityID)
            ActivityUtils.startActivity(intent)
        }
    }
}
