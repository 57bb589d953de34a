/*
 * Response envelope with a status code, success flag, message and errors around an NHDetailData
 * payload.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys keep these defaults, so data starts as an empty NHDetailData.
 */
data class NHDetailsBean(
        @SerializedName("Code")
        var code: Int = 0,
        @SerializedName("Data")
        var data: NHDetailData = NHDetailData(),
        @SerializedName("Errors")
        var errors: String = "",
        @SerializedName("Msg")
        var msg: String = "",
        @SerializedName("Success")
        var success: Boolean = false
) : Serializable
