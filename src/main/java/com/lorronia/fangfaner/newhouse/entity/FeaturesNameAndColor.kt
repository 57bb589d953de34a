/*
 * Gson fills a feature label's Name, Color and BgColor keys; each missing key stays an empty
 * string.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeaturesNameAndColor(
        @SerializedName("BgColor")
        var bgColor: String = "",
        @SerializedName("Color")
        var color: String = "",
        @SerializedName("Name")
        var name: String = ""
) : Serializable
