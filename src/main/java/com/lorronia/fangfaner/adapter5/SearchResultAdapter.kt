/*
 * Renders search results in one of two layouts, chosen per item by searchType. The sale layout is
 * for searchType 5 and shows a highlighted name and address, a status pill, the project type and
 * the average price. The default layout shows a highlighted name, a category label and a project
 * count. The keyword from setKeyword drives the highlighting in both layouts and is read at bind
 * time, so a new keyword shows only on rows bound after it is set.
 */
package com.lorronia.fangfaner.adapter5

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.newhouse.entity.NewHouseSearchBean

class SearchResultAdapter : BaseQuickAdapter<NewHouseSearchBean.Data, BaseViewHolder>(R.layout.house_search_result_item_layout) {

    /**
     * Starts empty and is used only to highlight matches in the bound name and address texts.
     */
    private  var keyword: String =""
    fun setKeyword(keyword: String){
        this.keyword = keyword
    }
    override fun convert(helper: BaseViewHolder, item: NewHouseSearchBean.Data ?) {

        //searchType 为 5 时显示售卖信息布局
        if(item!=null && item.searchType==5){
            // Both layouts are toggled on every bind because a recycled row may have shown the
            // other kind.
            helper.getView<RelativeLayout>(R.id.default_layout)?.setVisibility(View.GONE)
            helper.getView<RelativeLayout>(R.id.sale_layout)?.setVisibility(View.VISIBLE)
            helper.setText(R.id.tv_name, BaseAndroidUntils.matcherAllSearchTitle(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                item.name.trim(),keyword))
            helper.setText(R.id.tv_address, BaseAndroidUntils.matcherAllSearchTitle(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                item.address.trim(),keyword))
            //SaleStateEnum
            val   statusTv = helper.getView<TextView>(R.id.tv_housestatus)
            // Sale states 1, 3 and 5 show "在售", 4 and 6 show "未开盘", and 2 shows "售罄". Any other
            // value leaves the pill's text and style as the row last had them.
            if (item?.saleStateEnum==1||item?.saleStateEnum==3||item?.saleStateEnum==5){
                statusTv?.setBackgroundResource(R.drawable.shape_round16_maincolor_bg)
                statusTv?.setText("在售")
                statusTv?.setTextColor(mContext.getResources().getColor(com.luck.picture.lib.R.color.white))
            }else if (item?.saleStateEnum==4||item?.saleStateEnum==6){
                statusTv?.setText("未开盘")
                statusTv?.setBackgroundResource(R.drawable.shape_round16_gary_bg)
                statusTv?.setTextColor(mContext.getResources().getColor(com.luck.picture.lib.R.color.white))

            }else if (item?.saleStateEnum==2){
                statusTv?.setText("售罄")
                statusTv?.setBackgroundResource(R.drawable.shape_round16_orange_bg)
                statusTv?.setTextColor(mContext.getResources().getColor(com.luck.picture.lib.R.color.white))

            }
            helper.setText(R.id.tv_housetype, item?.projectType)
            helper.setText(R.id.tv_price, item?.avgPrice)
        }else{
            // A null item also reaches this branch, where item!! below throws.
            helper.getView<RelativeLayout>(R.id.default_layout)?.setVisibility(View.VISIBLE)
            helper.getView<RelativeLayout>(R.id.sale_layout)?.setVisibility(View.GONE)
            helper.setText(R.id.tv_1, BaseAndroidUntils.matcherAllSearchTitle(mContext.resources.getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                item!!.name.trim(),keyword))
            // A searchType of 1, 2 or 4 maps to a label. Any other value, such as 3, gives an
            // empty label.
            helper.setText(R.id.tv_2,
                if (item?.searchType==1){
                    "区域"
                }else if (item?.searchType==2){
                    "商圈"
                }else if (item?.searchType==4){
                    "地铁"
                }else{
                    ""
                }
            )
            // The count is turned into text and suffixed. For example, a count of 7 gives "7个楼盘".
            helper.setText(R.id.tv_3, item?.count?.toString()+"个楼盘")
        }

    }
}
