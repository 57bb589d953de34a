/*
 * A click listener that dials the laterExecutiveMobile of the stage it was built with, passing an
 * empty extra-data string to callPhone.
 */
package com.lorronia.fangfaner.adapter4

import android.view.View
import com.lorronia.fangfaner.entity.ContractProcessBean
import com.lorronia.fangfaner.utils.AppCommonUtils

internal class PhoneCallListener(private val bean: ContractProcessBean.DataBean) : View.OnClickListener {

    override fun onClick(v: View) {
        AppCommonUtils.callPhone(v.context, bean.laterExecutiveMobile, "")
    }
}
