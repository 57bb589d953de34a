package com.lorronia.fangfaner.newhouse.entity

/**
 * Unlike its sibling entities, this is not Serializable; every field defaults empty.
 */
data class FenxiangUrl(
        var BuildingAvgPrice: String = "",
        var HouseTypeImg: String = "",
        var HouseTypeUrl: String = "",
        var Name: String = "",
        var Address: String = "",
        var TotalPriceStr: String = ""
)
