package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Java-serializing this bean also requires NHDetailData to implement Serializable.
 */
data class NHDetailsBean(
        var Code: Int = 0,
        var Data: NHDetailData = NHDetailData(),
        var Errors: String = "",
        var Msg: String = "",
        var Success: Boolean = false
) : Serializable
