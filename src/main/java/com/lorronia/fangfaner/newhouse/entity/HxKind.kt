/*
 * Holds an id, a name and a count that Gson reads from the capitalized JSON keys shown.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HxKind(
        @SerializedName("HxId")
        var hxId: Int = 0,
        @SerializedName("HxName")
        var hxName: String = "",
        @SerializedName("Num")
        var num: Int = 0
) : Serializable
