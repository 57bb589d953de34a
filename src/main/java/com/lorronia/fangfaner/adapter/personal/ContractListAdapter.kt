/*
 * Binds each contract record into a list row: contract type and code, house name, purpose,
 * formatted area and price, a type-dependent background image and a change-state badge. If the
 * record has an agent, the agent block is shown with avatar, shortened name, brand, city and
 * store, and gets chat and call buttons. Without an agent, that block is hidden and a
 * customer-service call text is shown instead. Taps on the row root and on the avatar are rebound
 * on every bind and open the contract detail and agent detail screens.
 */
package com.lorronia.fangfaner.adapter.personal

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.activity.personal.ConstraintDetailActivity
import com.lorronia.fangfaner.entity.ContractListBean
import com.lorronia.fangfaner.entity.MDPhoneDateInfo
import com.lorronia.fangfaner.utils.AppCommonUtils

class ContractListAdapter : BaseQuickAdapter<ContractListBean.DataBean, BaseViewHolder>(R.layout.item_constrct) {
    /**
     * Called by BaseQuickAdapter for each row being shown. Rows are recycled, so each visual state
     * is set in every branch rather than only when it differs from the layout default.
     */
    override fun convert(helper: BaseViewHolder, item: ContractListBean.DataBean) {
        // The type string is followed by "合同", so a type of "买卖" shows as "买卖合同".
        helper.setText(R.id.tv_constract_name, item.contType + "合同")
        helper.setText(R.id.tv_constract_code, "（合同编号：" + item.code + "）")
        helper.setText(R.id.tv_house_name, item.estateName)
        helper.setText(R.id.tv_house_type, item.housePurpose)
        // Area and price both go through formatPrice. The unit is appended after it: a fixed ㎡ for
        // area and the record's own moneyUnit for price.
        helper.setText(R.id.tv_house_size, AppCommonUtils.formatPrice(item.squareStr) + "㎡")
        helper.setText(R.id.tv_total_price, AppCommonUtils.formatPrice(item.dealPriceStr) + item.moneyUnit)
        // Only the exact string "买卖" selects the buyandsell image. Any other type, including null,
        // falls to tnland.
        if (item.contType == "买卖") {
            helper.setImageResource(R.id.iv_right_bg, R.mipmap.buyandsell)
        } else {
            helper.setImageResource(R.id.iv_right_bg, R.mipmap.tnland)
        }

        // A contChangeState of 1 shows the changed badge and 0 shows the other badge. Any other
        // value sets resource 0, which clears the image so a recycled row does not keep a previous
        // badge.
        if (item.contChangeState == 1) {
            helper.setImageResource(R.id.iv_constrct_status, R.mipmap.iv_haschanged)
        } else if (item.contChangeState == 0) {
            helper.setImageResource(R.id.iv_constrct_status, R.mipmap.iv_differs_changed)
        } else {
            helper.setImageResource(R.id.iv_constrct_status, 0)
        }

        val agent = item.agent
        if (agent != null) {
            // Both views are toggled together in each branch, so exactly one of the agent block
            // and the call-center text is visible.
            helper.setVisible(R.id.rl_constract, true)
            helper.setVisible(R.id.tv_call_center, false)
            // The avatar uses img_header as its placeholder while agent.imageUrl loads.
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.img_header, agent.imageUrl, helper.getView(R.id.iv_agent))

            val agent_name = agent.agentName
            //截取显示经纪人前四位名字,多余省略号显示
            val shortAgentName = if (agent_name.length > 4) agent_name.substring(0, 4) + "..." else agent_name
            helper.setText(R.id.tv_nick_name, shortAgentName)
            helper.setText(R.id.tv_brand_name, agent.brandName)
            // City and store are joined with a single space.
            helper.setText(R.id.tv_store, agent.cityName + " " + agent.storeName)
            //与经纪人聊天
            helper.getView<ImageView>(R.id.iv_chat).setOnClickListener {
                //清空房源信息后打开经纪人聊天
                BaseAndroidUntils.HouseInfoJson = ""
                // The agent's system code, id, name and mobile are read from item.agent when the
                // button is clicked, not when the row is bound.
                AppCommonUtils.openChatWithAgentId(mContext, item.agent.sysCode, item.agent.getID(), item.agent.getAgentName(), item.agent.mobile)
            }

            //一键拨号
            helper.getView<ImageView>(R.id.iv_call).setOnClickListener {
                // The call is described by an MDPhoneDateInfo holding the agent id and the fixed
                // phonePosition 51. GsonUtils serializes it to JSON, and that JSON goes to
                // callPhone with the agent's mobile.
                val phoneDateInfo = MDPhoneDateInfo()
                phoneDateInfo.agentID = item.agent.getID()
                phoneDateInfo.phonePosition = 51
                val phoneDate = GsonUtils.toJson(phoneDateInfo)
                AppCommonUtils.callPhone(mContext, item.agent.mobile, phoneDate)
            }
        } else {
            helper.setVisible(R.id.rl_constract, false)
            helper.setVisible(R.id.tv_call_center, true)
            helper.getView<TextView>(R.id.tv_call_center).setOnClickListener({
                // With no agent, the record's customerService400 number is dialled with an empty
                // extra-data string.
                AppCommonUtils.callPhone(mContext, item.customerService400, "")
            })
        }

        //跳转合同详情
        helper.getView<ConstraintLayout>(R.id.constract_root).setOnClickListener({
            val intent = Intent(mContext, ConstraintDetailActivity::class.java)
            // The contract id travels under the extra key "ConstraintID".
            intent.putExtra("ConstraintID", item.id)
            ActivityUtils.startActivity(intent)
        })

        //跳转经纪人详情页
        helper.getView<ImageView>(R.id.iv_agent).setOnClickListener({
            val intent = Intent(mContext, AgentDetailsActivity::class.java)
            // The agent page URL is built by appending the agent id as the id query value. The
            // same id is also passed on its own under "AgentID".
            intent.putExtra("url", "http://api.houses.example/Agent/Index?id=" + item.agent.getID())
            intent.putExtra("AgentID", item.agent.getID())
            ActivityUtils.startActivity(intent)
        })

    }
}
