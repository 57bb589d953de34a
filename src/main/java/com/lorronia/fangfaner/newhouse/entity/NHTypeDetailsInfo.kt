package com.lorronia.fangfaner.newhouse.entity

/**
 * Data is non-null and defaults to an empty details object, whatever Success holds.
 */
data class NHTypeDetailsInfo(
    var Code: Int = 0,
    var Data: NHTypeDetailsData = NHTypeDetailsData(),
    var Errors: String = "",
    var Msg: String = "",
    var Success: Boolean = false
)
