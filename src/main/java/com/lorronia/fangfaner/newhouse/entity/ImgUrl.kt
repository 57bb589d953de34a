package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Both fields are non-nullable and default to empty strings when omitted.
 */
data class ImgUrl(
        var Create_time: String = "",
        var Img_url: String = ""
) : Serializable
