/*
 * Gson maps a nearby housing response: code, Data list, error text, success flag.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

data class NearbyHousingBean(
    var Code: Int = 0,
    @SerializedName("Data")
    var data: List<Data> = listOf(),
    var Errors: String = "",
    var Success: Boolean = false
)
