package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Serializing this fails unless each FeaturesNameAndColor in the list is itself Serializable.
 */
data class GoodBuilding(
    var AreaName: String = "",
    var BuildingAvgPrice: String = "",
    var CoverPhoto: String = "",
    var FeaturesNameAndColor: List<FeaturesNameAndColor> = listOf(),
    var ID: Long = 0L,
    var BuildingName: String = "",
    var ShangQuanName: String = "",
    var AreaRange: String = "",
    var ProjectTypeName: String = ""
):Serializable
