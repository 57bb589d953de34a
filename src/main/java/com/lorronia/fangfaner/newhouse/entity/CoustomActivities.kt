/*
 * Gson maps one activity's ActivityImg and ActivityLink JSON keys here; absent keys keep
 * empty-string defaults.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoustomActivities (
    @SerializedName("ActivityImg")
    var activityImg : String = "", // 活动图
    @SerializedName("ActivityLink")
    var activityLink : String = "" // 活动url
):Serializable
