/*
 * Lists followed new-house projects and lets the user pick one to send back as an IMHouseBean
 * result. ConcernPresenter2, given type 5 and this activity as its callback, fetches the list, and
 * onPropertiesConcern replaces the adapter data with it. Child clicks keep at most one row
 * selected and copy that selection into houseBean. Item clicks open project details, and send_tv
 * returns houseBean only once a selection has filled its houseid. Rows with violationType 1 can be
 * neither selected nor opened.
 */
package com.lorronia.fangfaner.activity.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.entity.IMHouseBean
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.message.PropertiesConcernAdapter
import com.lorronia.fangfaner.callback.PropertiesConcernCallback
import com.lorronia.fangfaner.entity.ConcernCancelBean
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean
import com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity
import com.lorronia.fangfaner.presenter.ConcernPresenter2
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_msg_concert_nh.*

//消息模块  新房
class MSGNHConcernActivity : BaseActivity(), PropertiesConcernCallback {

    var houseBean = IMHouseBean()
    override fun getLayoutId(): Int {
        return R.layout.activity_msg_concert_nh
    }

    private lateinit var propertiesConcernAdapter: PropertiesConcernAdapter
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("我的关注")
        rv_concert_msg_nh.layoutManager = LinearLayoutManager(this)
        propertiesConcernAdapter = PropertiesConcernAdapter()
        rv_concert_msg_nh.adapter = propertiesConcernAdapter
        val concernPresenter2 = ConcernPresenter2(rv_concert_msg_nh)
        concernPresenter2.concernType = 5
        concernPresenter2.propertiesConcernCallback = this
        concernPresenter2.getHttpData()

        // This handler keeps a single selection: the loop clears isSelect on every other row and
        // toggles the tapped one. With B selected, tapping C leaves only C selected and fills
        // houseBean from C, while tapping C again clears it and resets houseBean.
        propertiesConcernAdapter.setOnItemChildClickListener { _, _, position ->
            val size = propertiesConcernAdapter.data.size
            val dataBean =
                propertiesConcernAdapter.data[position] as PropertiesConcernBackBean.DataBean

            // Rows flagged with violationType 1 are skipped before any state changes, so the
            // current selection and houseBean stay as they were.
            if ((propertiesConcernAdapter.data[position] as PropertiesConcernBackBean.DataBean).violationType == 1) {
                return@setOnItemChildClickListener
            }

            for (i in 0 until size) {
                if (i == position) {
                    if ((propertiesConcernAdapter.data[i] as PropertiesConcernBackBean.DataBean).isSelect) {
                        (propertiesConcernAdapter.data[i] as PropertiesConcernBackBean.DataBean).isSelect =
                            false
                        select_type_tv.text = "请先选择楼盘"
                        send_tv.background = ContextCompat.getDrawable(this, R.drawable.shape_25_e5)
                        // A new bean replaces the filled one, so no field from the deselected row
                        // remains for send_tv to return.
                        houseBean = IMHouseBean()
                    } else {
                        // The id is turned into a string by concatenation, since the send check
                        // tests houseid as text.
                        val houseId = "" + dataBean.id
                        houseBean.houseid = houseId
                        //新房  4
                        houseBean.housetype = 4
                        houseBean.housepurpose = dataBean.project_Type
                        houseBean.buildingname = dataBean.name
                        houseBean.imgurl = dataBean.cover_Photo
                        houseBean.layout = ""
                        houseBean.price = dataBean.totalPriceStr
                        houseBean.square = dataBean.areaRange
                        houseBean.syscode = ""
                        houseBean.orientation = ""
                        houseBean.decorateType = dataBean.projectTypeName
                        houseBean.renovation = dataBean.projectTypeName
                        houseBean.areaname = dataBean.areaName
                        houseBean.shangquanname = dataBean.shangQuanName
                        houseBean.setManual(false)
                        houseBean.avgprice = dataBean.buildingAvgPrice
                        houseBean.housepurposeName = dataBean.projectTypeName
                        houseBean.cityid = dataBean.city_ID
                        (propertiesConcernAdapter.data[i] as PropertiesConcernBackBean.DataBean).isSelect =
                            true
                        select_type_tv.text = "已选择1个楼盘"
                        send_tv.background = ContextCompat.getDrawable(this, R.drawable.shape_25_c9)
                    }
                } else {
                    (propertiesConcernAdapter.data[i] as PropertiesConcernBackBean.DataBean).isSelect =
                        false
                }
            }
            // A full refresh is needed because up to two rows change their isSelect state in one
            // tap.
            propertiesConcernAdapter.notifyDataSetChanged()
        }

        // Opens the detail screen with the row id converted to Long under the "houseId" extra. If
        // the row has violationType 1, a notice is shown instead.
        propertiesConcernAdapter.setOnItemClickListener { _, _, position ->
            if ((propertiesConcernAdapter.data[position] as PropertiesConcernBackBean.DataBean).violationType == 1) {
                AppCommonUtils.showToastOrDialog(this@MSGNHConcernActivity, "亲，该楼盘已下架！")
            } else {
                val id = (propertiesConcernAdapter.data[position] as PropertiesConcernBackBean.DataBean).id
                val intent = Intent(this, NewHouseDetailsActivity::class.java)
                intent.putExtra("houseId", id.toLong())
                ActivityUtils.startActivity(intent)
            }
        }

        send_tv.setOnClickListener {
            // Uses the same guard as the selection handler: nothing is returned until houseid
            // holds a non-empty value other than "0", which selecting a row sets from its id.
            if (!StringUtils.isEmpty(houseBean.houseid) &&
                !StringUtils.equals(houseBean.houseid, "0")
            ) {
                val intent = Intent()
                intent.putExtra("IMHouseBean", houseBean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    // Replaces the whole list, so any isSelect marks held by the old rows go with them; houseBean
    // is not reset here.
    override fun onPropertiesConcern(propertiesConcernBackBean: PropertiesConcernBackBean) {
        propertiesConcernAdapter.setNewData(propertiesConcernBackBean.data)
    }

    override fun onConcernCancel(concernCancelBean: ConcernCancelBean) {

    }

}
