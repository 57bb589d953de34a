package com.lorronia.fangfaner.newhouse.entity

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; prices and
 * fees stay as text.
 */
data class BuildingInfo(
    var AreaName: String = "",
    var BuildingAvgPrice: String = "",
    var BuildingStateName: FeaturesNameAndColor = FeaturesNameAndColor(),
    var City_ID: Int=0,
    var Cover_Photo: String="",
    var FeaturesNameAndColor: List<FeaturesNameAndColor> = listOf(),
    var ID: Long=0,
    var Name: String="",
    var PropertyFee: String="",
    var ShangQuanName: String="",
    var ViolationType: Int=0,
    var Project_Type: Int = 0,
    var TotalPrice: String="",
    var TotalPriceUnit: String="",
    var Project_TypeName: String="",
    var AreaRange: String="",
    var IsTvHouse: Boolean = false,
)
