package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists; Java serialization also needs
 * each FeaturesNameAndColor element to be Serializable.
 */
data class NewHouse(
    var AreaName: String = "",
    var Area_ID: Int = 0,
    var BuildingAvgPrice: String = "",
    var Business_District_ID: Int = 0,
    var City_ID: Int = 0,
    var Cover_Photo: String = "",
    var Features_enum: String = "",
    var ID: Long = 0,
    var Name: String = "",
    var Project_Number: String = "",
    var Project_State: Int = 0,
    var Project_StateName: String = "",
    var Project_Type: String = "",
    var ProjectTypeName: String = "",
    var ShangQuanName: String = "",
    var ImgMark: String = "",
    var FeaturesNameAndColor: List<FeaturesNameAndColor> = emptyList(),
    var OtherCityName: String = "",
    var AreaRange: String = "",
    var IsTvHouse: Boolean = false

): Serializable
