/*
 * Carries a search request: coordinates as nullable strings, a search type, two ids and a metro
 * name.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

data class RequestLoaction(
    @SerializedName("lat")
    var lat: String? = "",
    var SearchType: Int = 0,
    @SerializedName("lon")
    var lon: String? = "",
    var SearchId: Int = 0,
    var SearchSuperId: Int = 0,
    var metroName: String = ""
)
