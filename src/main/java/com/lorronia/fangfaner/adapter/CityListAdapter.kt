/*
 * Binds each city row and handles choosing a city. The row shows the city name and its pinyin
 * index letter, and hides that letter when the previous city has the same one. A closing footer
 * appears only on the last row. Tapping a row saves the city's coordinates, id, name and service
 * fields with SPUtils, sends the "ChangeCity" and "SelectCity" broadcasts in that order, and then
 * finishes the host activity. The context must be a SelectCityActivity, or the casts at the end
 * throw.
 */
package com.lorronia.fangfaner.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.list.SelectCityActivity
import com.lorronia.fangfaner.entity.IndexCityBean

class CityListAdapter: BaseQuickAdapter<IndexCityBean.DataBean.CitiesBean,BaseViewHolder>(R.layout.item_city_list) {
    override fun convert(helper: BaseViewHolder, item: IndexCityBean.DataBean.CitiesBean?) {
        helper.setText(R.id.tvCityName,item?.cityName)
        helper.setText(R.id.tvWordIndex,item?.getPinYinJIAN())
        val word = helper.getView<TextView>(R.id.tvWordIndex)

        // With zero or one city, the index letter is always shown.
        if (data.size>1){
            // The row at layoutPosition is treated as data[layoutPosition - 1], so
            // data[layoutPosition - 2] is the city before it. For example, the row at
            // layoutPosition 3 is compared with data[1], and rows at 0 or 1 always show the
            // letter.
            if (helper.layoutPosition-1>0){
                val bean = data[helper.layoutPosition - 2]
                //排序字母
                val listIndex = bean.pinYinJIAN
                if(item?.pinYinJIAN==listIndex ){
                    word?.visibility = View.GONE
                }else{
                    word?.visibility = View.VISIBLE
                }
            }else{
                word?.visibility = View.VISIBLE
            }
        }else{
            word?.visibility = View.VISIBLE
        }

        //判断是否是最后一个
        if (helper.layoutPosition>0 && helper.layoutPosition == data.size){
            val finish = helper.getView<TextView>(R.id.tvFinishText)
            finish?.visibility = View.VISIBLE
            val view1 = helper.getView<View>(R.id.addpadding)
            view1?.visibility = View.VISIBLE
        }else{
            val finish = helper.getView<TextView>(R.id.tvFinishText)
            finish?.visibility = View.GONE
            val view1 = helper.getView<View>(R.id.addpadding)
            view1?.visibility = View.GONE
        }

        helper.itemView?.setOnClickListener {
            SPUtils.getInstance().put("City_Lat",item?.latitude.toString())
            SPUtils.getInstance().put("City_Lon",item?.longitude.toString())
            // The !! operators throw if the item or its cityID is null.
            SPUtils.getInstance().put("city_id",item!!.cityID!!)
            SPUtils.getInstance().put("city_name",item?.cityName)
            SPUtils.getInstance().put("CustomerService400",item?.customerService400)
            SPUtils.getInstance().put("IsNewHouseIM",item.isNewHouseIM)

            var intent = Intent()
            intent.action = "ChangeCity"
            mContext.sendBroadcast(intent)

            // The second broadcast carries the chosen name and id as extras.
            var varIntent = Intent()
            varIntent.putExtra("cityName",item?.cityName)
            varIntent.putExtra("cityId",item!!.cityID!!)
            varIntent.action = "SelectCity"
            mContext.sendBroadcast(varIntent)

            (mContext as SelectCityActivity).finish()
            (mContext as SelectCityActivity).overridePendingTransition(R.anim.selectcity_activity_start_anim,R.anim.activity_exit_anim_game)
        }
    }
}
