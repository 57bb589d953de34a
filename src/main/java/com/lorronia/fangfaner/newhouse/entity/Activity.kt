/*
 * Holds one activity entry read from JSON by Gson, with each property bound to a capitalized JSON
 * key through @SerializedName.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * any key missing from the JSON leaves that property at its empty string or zero.
 */
data class Activity(
        @SerializedName("ActivityImg")
        var activityImg : String = "",
        @SerializedName("ActivityLink")
        var activityLink : String = "",
        @SerializedName("ActivityName")
        var activityName : String = "",
        @SerializedName("ActivityType")
        var activityType : Int = 0,
        @SerializedName("Contents")
        var contents : String = "",
        @SerializedName("EndTime")
        var endTime : String = "",
        @SerializedName("Sort")
        var sort : Int = 0,
        @SerializedName("ID")
        var id : Int = 0
)
