/*
 * Maps one fixed-activity JSON record, keyed by the SerializedName strings, onto a mutable data
 * class that Java serialization can also write.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties have defaults, giving Gson a no-argument constructor; keys absent from the JSON
 * keep these empty or zero values.
 */
data class FixedActivitiesX(
    @SerializedName("ActivityName")
    var activityName: String = "",
    @SerializedName("DiscountCode")
    var discountCode: String = "",
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("TimeNow")
    var timeNow: String = "",
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("IsGetfixedActivities")
    var isGetfixedActivities: Boolean = false,
    @SerializedName("Position")
    var position: Int = 0,
    @SerializedName("Remark")
    var remark: String = "",
    @SerializedName("TimeInterval")
    var timeInterval: Int = 0
):Serializable
