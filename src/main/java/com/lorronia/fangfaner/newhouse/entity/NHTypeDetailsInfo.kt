/*
 * Wraps NHTypeDetailsData in the response envelope with a code, success flag, message and error
 * text; an absent Data key keeps an empty NHTypeDetailsData.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

data class NHTypeDetailsInfo(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: NHTypeDetailsData = NHTypeDetailsData(),
    @SerializedName("Errors")
    var errors: String = "",
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("Success")
    var success: Boolean = false
)
