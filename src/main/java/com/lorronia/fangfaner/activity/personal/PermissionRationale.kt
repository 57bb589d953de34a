/*
 * Rationale listener that answers every permission rationale by telling the library to request the
 * permission again at once.
 */
package com.lorronia.fangfaner.activity.personal

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

object PermissionRationale:PermissionUtils.OnRationaleListener{
    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        shouldRequest.again(true)
    }
}
