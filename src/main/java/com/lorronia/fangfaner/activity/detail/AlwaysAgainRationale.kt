/*
 * PermissionUtils rationale listener that, whenever a rationale step comes up, repeats the
 * permission request at once without showing anything.
 */
package com.lorronia.fangfaner.activity.detail

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

/**
 * 始终再次请求权限
 */
internal object AlwaysAgainRationale : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        shouldRequest.again(true)
    }
}
