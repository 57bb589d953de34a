package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class FixedActivitiesX(
    var ActivityName: String = "",
    var DiscountCode: String = "",
    var EndTime: String = "",
    var TimeNow: String = "",
    var Id: Int = 0,
    var IsGetfixedActivities: Boolean = false,
    var Position: Int = 0,
    var Remark: String = "",
    var TimeInterval: Int = 0
):Serializable
