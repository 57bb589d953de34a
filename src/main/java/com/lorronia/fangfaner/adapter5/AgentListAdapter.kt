/*
 * Binds agent entries into list rows and turns taps into navigation through a chat button, a call
 * button and a whole-row tap that opens a details screen. Two pieces of caller-set state, the
 * display mode and an optional row-count cap, are read when the list lays out and binds. Their
 * setters don't refresh the list themselves, so a change shows only once rows are laid out or
 * bound again. On each bind the item's isAgent flag picks one of two chat paths and one of two
 * detail addresses, and a customer service number stands in when the item has no mobile.
 */
package com.lorronia.fangfaner.adapter5

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity
import com.lorronia.fangfaner.newhouse.entity.AgentInfo
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * 经纪人 列表
 */
class AgentListAdapter(layoutResId: Int) : BaseQuickAdapter<AgentInfo, BaseViewHolder>(layoutResId) {

    /**
     * Read only in convert. Only the value 1 can show the chat button, and any other value behaves
     * as normal mode.
     */
    private var mode = 0 // 0一般模式  1 聊天模式
    /**
     * Null until setItemCount is called; while null, the current data size is used.
     */
    private var itemCount: Int? = null //适配器中条目数量,不设置默认为数据总数，设置值最大为数据总数


    /**
     * 设置适配器中条目数量
     *
     * @param itemCount 不能大于实际数据源中数量
     */
    fun setItemCount(itemCount: Int) {
        // The bound against data.size isn't checked here. For example, a cap of 3 over 10 items
        // lays out rows 0 to 2.
        this.itemCount = itemCount
    }

    /**
     * The row count is the stored value if set, otherwise data.size; keep it at most data.size so
     * every bound position has an item.
     */
    override fun getItemCount(): Int {
        // This replaces the base count entirely, so this value alone decides how many rows are
        // laid out.
        return itemCount ?: data.size
    }

    /**
     * @param mode 0: 普通模式  1:聊天模式
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun convert(helper: BaseViewHolder, item: AgentInfo) {
        // The chat button shows only in mode 1 when e_Guid is non-empty. Mode 1 with an empty
        // e_Guid hides it, the same as mode 0.
        if (mode == 1 && item.e_Guid.isNotEmpty()) {
            helper.setGone(R.id.tv_communication, true)
        } else {
            helper.setGone(R.id.tv_communication, false)
        }

        helper.setText(R.id.tv_company, item.e_Name)
        helper.setText(R.id.tv_times, item.serviceTimesMark)

        AppCommonUtils.loadImageWithPlaceholder(mContext, 2131558413, item.e_HeadImg, helper.getView<ImageView>(R.id.civ_head))
        // Listeners are set again on every bind and replace the ones left from the row's previous
        // item, so each click acts on the item bound at that moment.
        helper.getView<ImageView>(R.id.tv_communication).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // An isAgent of 1 opens the agent chat, which needs mContext to be a BaseActivity
                // for the cast. Any other value opens the user chat with the extra argument 3.
                if (item.isAgent == 1) {
                    AppCommonUtils.openChatWithAgent(
                        mContext as BaseActivity, item!!.e_Guid,
                        item!!.e_Name, item!!.mobile, item!!.e_Id
                    )
                } else {
                    AppCommonUtils.openChatWithUser(
                        mContext,
                        item!!.e_Id,
                        item!!.e_Guid,
                        item!!.e_Name,
                        item!!.mobile,
                        3
                    )
                }
            }
        })
        helper.getView<ImageView>(R.id.iv_call).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // An empty or null mobile dials the customer service number instead of the agent.
                if (StringUtils.isEmpty(item!!.mobile)) {
                    AppCommonUtils.callPhone(
                        mContext,
                        AppCommonUtils.getCustomerServicePhone(),
                        ""
                    )
                } else {
                    AppCommonUtils.callPhone(mContext, item!!.mobile, "")
                }
            }
        })

        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mContext, AgentDetailsActivity::class.java)
                // Both branches put the same AgentID extra. Only the url extra differs by isAgent.
                if (item!!.isAgent != 1) {
                    intent.putExtra(
                        "url",
                        "http://newhouseapi.example/Agent/NewHouseAgent?id=" + item!!.e_Id
                    )
                    intent.putExtra("AgentID", item!!.e_Id)
                } else {
                    intent.putExtra(
                        "url",
                        "http://appapi.example/Agent/Index?id=" + item!!.e_Id
                    )
                    intent.putExtra("AgentID", item!!.e_Id)
                }
                ActivityUtils.startActivity(intent)
            }
        })
    }
}
