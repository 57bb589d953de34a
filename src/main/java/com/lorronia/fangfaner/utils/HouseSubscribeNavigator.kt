/*
 * Opens TodayHouseActivity when the hasSubscribe preference is true and the user is logged in, and
 * SubscribeActivity otherwise, then plays the forward swipe-back animation on this activity.
 */
package com.lorronia.fangfaner.utils

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.activity.personal.SubscribeActivity
import com.lorronia.fangfaner.activity.personal.TodayHouseActivity

class HouseSubscribeNavigator {
    /**
     * As a member extension, this can only be called where a HouseSubscribeNavigator is in scope
     * as a receiver.
     */
    fun BaseActivity.fromSubHouseNotification() {
        if (SPUtils.getInstance().getBoolean("hasSubscribe") && AppCommonUtils.isLoggedIn()) {
            ActivityUtils.startActivity(TodayHouseActivity::class.java)
        } else {
            ActivityUtils.startActivity(SubscribeActivity::class.java)
        }
        BGASwipeBackHelper.executeForwardAnim(this)
    }
}
