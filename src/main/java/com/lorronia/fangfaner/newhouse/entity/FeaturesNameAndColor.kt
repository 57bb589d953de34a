package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Both colors stay raw strings; empty defaults also give a no-argument constructor.
 */
data class FeaturesNameAndColor(
        var BgColor: String = "",
        var Color: String = "",
        var Name: String = ""
) : Serializable
