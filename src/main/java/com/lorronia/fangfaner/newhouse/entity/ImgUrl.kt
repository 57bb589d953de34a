/*
 * Pairs an image address with its creation time as text, both read by Gson from JSON.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImgUrl(
        @SerializedName("Create_time")
        var create_time: String = "",
        @SerializedName("Img_url")
        var img_url: String = ""
) : Serializable
