/*
 * Declares a BaseQuickAdapter for NhMsgDynamicBean rows using adapter_nh_msg_system; its convert
 * writes nothing into the row views.
 */
package com.lorronia.fangfaner.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.NhMsgDynamicBean

class NhMsgDynamicAdapter : BaseQuickAdapter<NhMsgDynamicBean, BaseViewHolder>(R.layout.adapter_nh_msg_system){

    override fun convert(helper: BaseViewHolder, bean: NhMsgDynamicBean?) {
    }


}
