/*
 * Rationale handler used by the image-replace flow that always lets the camera permission request
 * go ahead again without explaining first.
 */
package com.lorronia.fangfaner.activity.personal

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity

internal object ProblemCameraRationale : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, request: PermissionUtils.OnRationaleListener.ShouldRequest) {
        request.again(true)
    }
}
