/*
 * Gson maps six JSON keys, among them Name, Address, HouseTypeImg and TotalPriceStr, into string
 * fields; prices stay text, and absent keys keep empty-string defaults.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

data class FenxiangUrl(
        @SerializedName("BuildingAvgPrice")
        var buildingAvgPrice: String = "",
        @SerializedName("HouseTypeImg")
        var houseTypeImg: String = "",
        @SerializedName("HouseTypeUrl")
        var houseTypeUrl: String = "",
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("Address")
        var address: String = "",
        @SerializedName("TotalPriceStr")
        var totalPriceStr: String = ""
)
