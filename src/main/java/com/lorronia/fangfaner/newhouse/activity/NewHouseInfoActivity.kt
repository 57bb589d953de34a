/*
 * Shows the detail page of a new housing project from an NHDetailsBean passed in the launching
 * Intent's extras under "nhHouseDetails". initVariables fills five info sections. It hides a whole
 * section when all the fields that section checks are empty, and hides each single row through
 * bindInfoRow when that row's value is empty. It then sets up the bottom bar: an agent panel with
 * chat, phone and profile actions when the bean carries an agent with a non-empty e_Guid,
 * otherwise a plain call button. Every phone action goes through sendAgentPhoneInfo, which packs
 * the house id and agent details into JSON for AppCommonUtils.callPhone.
 */
package com.lorronia.fangfaner.newhouse.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.drarodor.androidbaselibrary.view.RoundImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.newhouse.entity.NHDetailsBean
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * 新房楼盘信息
 */
class NewHouseInfoActivity : BaseActivity() {
    /**
     * Content layout handed to BaseActivity; the bottom bar layout is set separately in onCreate.
     */
    override fun getLayoutId(): Int =
        R.layout.activity_new_house_info

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the bottom layout id is already set when BaseActivity's
        // onCreate runs.
        setSuperLayoutId(R.layout.activity_new_house_bottom)
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        val intent = intent
        val bundle = intent.extras
        // The non-null assertion and the cast throw if the extras or the "nhHouseDetails" entry
        // are missing or of another type, so callers must always put an NHDetailsBean under this
        // key.
        val bean = bundle!!["nhHouseDetails"] as NHDetailsBean
        // When data is null nothing below runs, so no view is filled and no click listener,
        // including the back button's, is attached.
        if (bean.data != null) {
            val titleView = findViewById<TextView>(R.id.title_tv)
            titleView.text = bean.data.name


            // StringUtils.isEmpty treats both null and "" as empty, but a string of spaces counts
            // as content. The section is hidden only when all three fields are empty; if any one
            // has a value, the section shows and each row decides for itself.
            if (StringUtils.isEmpty(bean.data.project_StateName) && StringUtils.isEmpty(bean.data.buildingAvgPrice) && StringUtils.isEmpty(bean.data.specific_Opening_Time)) {
                findViewById<View>(R.id.new_house_info_basic_layout).visibility = View.GONE
            } else {
                findViewById<View>(R.id.new_house_info_basic_layout).visibility = View.VISIBLE
                //楼盘状态
                bindInfoRow(
                    findViewById(R.id.state_title_tv),
                    findViewById(R.id.state_tv),
                    bean.data.project_StateName
                )

                //最新开盘均价
                bindInfoRow(
                    findViewById(R.id.price_title_tv),
                    findViewById(R.id.price_tv),
                    bean.data.buildingAvgPrice
                )

                //最新开盘时间
                bindInfoRow(
                    findViewById(R.id.open_time_title_tv),
                    findViewById(R.id.open_time_tv),
                    bean.data.specific_Opening_Time
                )
                //交房时间
                bindInfoRow(findViewById(R.id.hand_time_title_tv), findViewById(R.id.hand_time_tv), "")


            }

            // Same all-empty rule as above: hxKindName null, areaName "" and address "" together
            // hide the sales section.
            if (StringUtils.isEmpty(bean.data.hxKindName) && StringUtils.isEmpty(bean.data.areaName) && StringUtils.isEmpty(bean.data.address)) {
                findViewById<View>(R.id.new_house_info_sale_layout).visibility = View.GONE
            } else {
                findViewById<View>(R.id.new_house_info_sale_layout).visibility = View.VISIBLE
                //物业类型
                bindInfoRow(
                    findViewById(R.id.sale_type_title_tv),
                    findViewById(R.id.sale_type_tv),
                    bean.data.hxKindName
                )
                //归属区域
                bindInfoRow(
                    findViewById(R.id.location_area_title_tv),
                    findViewById(R.id.location_area_tv),
                    bean.data.areaName
                )
                //售楼地址
                bindInfoRow(
                    findViewById(R.id.sales_address_title_tv),
                    findViewById(R.id.sales_address_tv),
                    bean.data.address
                )
            }

            // All eleven fields must be empty to hide the planning section; one value, such as a
            // plot ratio of "2.5", keeps it visible with only that row shown.
            if (StringUtils.isEmpty(bean.data.developer) && StringUtils.isEmpty(bean.data.investors) && StringUtils.isEmpty(bean.data.years_of_property_rights)
                && StringUtils.isEmpty(bean.data.decoration_standard) && StringUtils.isEmpty(bean.data.project_TypeName) && StringUtils.isEmpty(bean.data.volumetric_rate)
                && StringUtils.isEmpty(bean.data.floor_condition) && StringUtils.isEmpty(bean.data.number_Of_Floor) && StringUtils.isEmpty(bean.data.area_covered)
                && StringUtils.isEmpty(bean.data.architecture_area) && StringUtils.isEmpty(bean.data.project_progress)
            ) {
                findViewById<View>(R.id.new_house_info_architectural_planning_layout).visibility =
                    View.GONE
            } else {
                findViewById<View>(R.id.new_house_info_architectural_planning_layout).visibility =
                    View.VISIBLE
                //开发商
                bindInfoRow(
                    findViewById(R.id.developers_title_tv),
                    findViewById(R.id.developers_tv),
                    bean.data.developer
                )
                //投资商
                bindInfoRow(
                    findViewById(R.id.investor_title_tv),
                    findViewById(R.id.investor_tv),
                    bean.data.investors
                )
                //产权年限
                bindInfoRow(
                    findViewById(R.id.years_title_tv),
                    findViewById(R.id.years_tv),
                    bean.data.years_of_property_rights
                )
                //装修标准
                bindInfoRow(
                    findViewById(R.id.decoration_title_tv),
                    findViewById(R.id.decoration_tv),
                    bean.data.decoration_standard
                )
                //项目类型
                bindInfoRow(
                    findViewById(R.id.project_type_title_tv),
                    findViewById(R.id.project_type_tv),
                    bean.data.project_TypeName
                )
                //容积率
                bindInfoRow(
                    findViewById(R.id.plot_ratio_title_tv),
                    findViewById(R.id.plot_ratio_tv),
                    bean.data.volumetric_rate
                )
                //楼市状况
                bindInfoRow(
                    findViewById(R.id.floor_title_tv),
                    findViewById(R.id.floor_tv),
                    bean.data.floor_condition
                )
                //楼层栋数
                bindInfoRow(
                    findViewById(R.id.floor_num_title_tv),
                    findViewById(R.id.floor_num_tv),
                    bean.data.number_Of_Floor
                )
                //占地面积
                bindInfoRow(
                    findViewById(R.id.area_covered_title_tv),
                    findViewById(R.id.area_covered_tv),
                    bean.data.area_covered
                )
                //建筑面积
                bindInfoRow(
                    findViewById(R.id.built_up_area_title_tv),
                    findViewById(R.id.built_up_area_tv),
                    bean.data.architecture_area
                )
                //项目进度
                bindInfoRow(
                    findViewById(R.id.progress_title_tv),
                    findViewById(R.id.progress_tv),
                    bean.data.project_progress
                )
            }

            // The property section follows the same all-empty rule over its four fields.
            if (StringUtils.isEmpty(bean.data.property_Company) && StringUtils.isEmpty(bean.data.property_cost)
                && StringUtils.isEmpty(bean.data.number_of_parking_spaces) && StringUtils.isEmpty(bean.data.parking_ratio)
            ) {
                findViewById<View>(R.id.new_house_info_property_layout).visibility = View.GONE
            } else {
                findViewById<View>(R.id.new_house_info_property_layout).visibility = View.VISIBLE
                //物业公司
                bindInfoRow(
                    findViewById(R.id.property_company_title_tv),
                    findViewById(R.id.property_company_tv),
                    bean.data.property_Company
                )
                //物业费(元/平米)
                bindInfoRow(
                    findViewById(R.id.property_fee_title_tv),
                    findViewById(R.id.property_fee_tv),
                    bean.data.property_cost
                )
                //车位数
                bindInfoRow(
                    findViewById(R.id.cars_num_title_tv),
                    findViewById(R.id.cars_num_tv),
                    bean.data.number_of_parking_spaces
                )
                //停车位比
                bindInfoRow(
                    findViewById(R.id.parking_ratio_title_tv),
                    findViewById(R.id.parking_ratio_tv),
                    bean.data.parking_ratio
                )
            }

            // Here the title and the content are toggled directly, because the prefixed string
            // passed below is never empty.
            if (StringUtils.isEmpty(bean.data.project_Profile)) {
                findViewById<TextView>(R.id.brief_introduction_tv).visibility = View.GONE
                findViewById<TextView>(R.id.brief_introduction_content_tv).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.brief_introduction_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.brief_introduction_content_tv).visibility = View.VISIBLE
                // The eight leading spaces make the value non-empty even for a blank profile, and
                // they indent the start of the text; the title keeps its layout text since
                // bindInfoRow only sets content.
                bindInfoRow(
                    findViewById<TextView>(R.id.brief_introduction_tv),
                    findViewById<TextView>(R.id.brief_introduction_content_tv),
                    "        " + bean.data.project_Profile
                )
            }


            // The project-level number is read once and captured by both phone listeners; it is
            // used only when agentInfo is null.
            val mobile = bean.data.mobile
            // The listener is attached in both branches below, but this layout is only visible
            // when there is no usable agent.
            findViewById<RelativeLayout>(R.id.call_phone_layout).setOnClickListener {
                if (bean.data != null) {
                    sendAgentPhoneInfo(bean.data.agentInfo, mobile, bean.data.id)
                }
            }

            // An agent counts as usable only when agentInfo is present and e_Guid is non-empty. An
            // agent with an empty e_Guid falls through to the plain call layout.
            if (bean.data.agentInfo != null && bean.data.agentInfo.e_Guid.isNotEmpty()) {
                findViewById<RelativeLayout>(R.id.imLayout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.GONE
                val tvPhone = findViewById<TextView>(R.id.tvPhoneCall)
                // With an agent the label is fixed; the other branch builds it from mobileMark
                // instead.
                tvPhone.text = "拨打电话"
                val agent_name_tv = findViewById<TextView>(R.id.agentNameTv)
                agent_name_tv.text = bean.data.agentInfo.e_Name
                // Only the value 1 shows the chat button; any other value hides it.
                if (bean.data.isNewHouseIM == 1) {
                    val tv = findViewById<TextView>(R.id.newIMtv)
                    tv.visibility = View.VISIBLE
                } else {
                    val tv = findViewById<TextView>(R.id.newIMtv)
                    tv.visibility = View.GONE
                }
                val tvSales = findViewById<TextView>(R.id.lookNumTV)
                // serviceTimesMark is shown as given, with no formatting.
                tvSales.text = bean.data.agentInfo.serviceTimesMark
                // The head image loads into agentIv, with the default portrait as placeholder
                // until it arrives.
                AppCommonUtils.loadImageWithPlaceholder(
                    this,
                    R.mipmap.ic_default_agent_portrait,
                    bean.data.agentInfo.e_HeadImg,
                    findViewById<RoundImageView>(R.id.agentIv)
                )
                // Both branches pass the same AgentID; they differ only in the profile url, which
                // depends on whether isAgent equals 1.
                findViewById<RoundImageView>(R.id.agentIv).setOnClickListener {
                    val agentDetailIntent = Intent(this, AgentDetailsActivity::class.java)
                    if (bean.data.agentInfo.isAgent != 1) {
                        agentDetailIntent.putExtra(
                            "url",
                            "http://newhouseapi.example/Agent/NewHouseAgent?id=" + bean.data.agentInfo.e_Id
                        )
                        agentDetailIntent.putExtra("AgentID", bean.data.agentInfo.e_Id)
                    } else {
                        agentDetailIntent.putExtra(
                            "url",
                            "http://appapi.example/Agent/Index?id=" + bean.data.agentInfo.e_Id
                        )
                        agentDetailIntent.putExtra("AgentID", bean.data.agentInfo.e_Id)
                    }
                    // JumpActivity is inherited from BaseActivity and is given the prepared
                    // Intent.
                    JumpActivity(agentDetailIntent)
                }
            } else {
                findViewById<RelativeLayout>(R.id.imLayout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.call_phone_layout).visibility = View.VISIBLE
                val tvPhone = findViewById<TextView>(R.id.tvPhoneCall)
                tvPhone.text = "拨打${bean.data.mobileMark}"
            }
            // The listener is attached even when agentInfo is null, since the null check runs at
            // click time. isAgent equal to 1 opens an agent chat; any other value opens a user
            // chat, with the constant 3 passed as the last argument.
            findViewById<TextView>(R.id.newIMtv).setOnClickListener {
                if (bean.data != null && bean.data.agentInfo != null) {
                    if (bean.data.agentInfo.isAgent == 1) {
                        AppCommonUtils.openChatWithAgent(
                            this,
                            bean.data.agentInfo.e_Guid,
                            bean.data.agentInfo.e_Name,
                            bean.data.agentInfo.mobile,
                            bean.data.agentInfo.e_Id
                        )
                    } else {
                        AppCommonUtils.openChatWithUser(
                            this,
                            bean.data.agentInfo.e_Id,
                            bean.data.agentInfo.e_Guid,
                            bean.data.agentInfo.e_Name,
                            bean.data.agentInfo.mobile,
                            3
                        )
                    }
                }
            }
            // Same action as the call layout, so both phone entry points send the same tracking
            // data.
            findViewById<TextView>(R.id.newPhonetv).setOnClickListener {
                if (bean.data != null) {
                    sendAgentPhoneInfo(bean.data.agentInfo, mobile, bean.data.id)
                }
            }
            // Closing the activity returns to whatever screen launched it.
            findViewById<ImageView>(R.id.back_iv).setOnClickListener { finish() }

        }
    }

    /**
     * obj is typed Any? but is cast to AgentInfo, so any non-null value of another type throws a
     * ClassCastException. For example, id 105 with an agent whose mobile is "138…" gives houseID
     * "105", the agent's mobile and e_Id, and dials the agent's number; with obj null, the passed
     * mobile is used for both the record and the call.
     */
    private fun sendAgentPhoneInfo(obj: Any?, mobile: String?, id: Int) {
        val mimeObj = MDPhoneDateInfo()
        mimeObj.houseID = id.toString()
        // The position code is fixed for every call made from this screen.
        mimeObj.phonePosition = 22
        if (obj != null) {
            val agentInfo = obj as AgentInfo
            mimeObj.agentMobile = agentInfo.mobile
            // agentID is set only in the agent branch; without an agent it keeps whatever
            // MDPhoneDateInfo starts with.
            mimeObj.agentID = (obj as AgentInfo).e_Id
        } else {
            mimeObj.agentMobile = mobile
        }
        // The record is serialized before dialing so callPhone receives both the number and its
        // JSON description.
        val json = GsonUtils.toJson(mimeObj)
        if (obj != null) {
            // The dialed number comes from the same source as agentMobile in the record, so the
            // two always match.
            AppCommonUtils.callPhone(this, (obj as AgentInfo).mobile, json)
        } else {
            AppCommonUtils.callPhone(this, mobile, json)
        }
    }


    /**
     * Shows or hides a label and value pair together, so a row never shows a title with no value.
     * null and "" hide both views; any other string, even " ", shows both and sets only the
     * content text, leaving the title text from the layout.
     */
    private fun bindInfoRow(title: TextView, content: TextView, str: String?) {
        if (StringUtils.isEmpty(str)) {
            title.visibility = View.GONE
            content.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            content.visibility = View.VISIBLE
            content.text = str
        }
    }
}
