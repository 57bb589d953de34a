/*
 * Holds one building listing parsed from JSON by Gson, with each field bound to the key in its
 * @SerializedName annotation. Prices, fees and areas stay as strings, and the state name uses the
 * same FeaturesNameAndColor shape as the feature tags.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * which leaves the defaults in place for missing keys. IsTvHouse has no annotation, so it binds by
 * its own field name.
 */
data class BuildingInfo(
    @SerializedName("AreaName")
    var areaName: String = "",
    @SerializedName("BuildingAvgPrice")
    var buildingAvgPrice: String = "",
    @SerializedName("BuildingStateName")
    var buildingStateName: FeaturesNameAndColor = FeaturesNameAndColor(),
    @SerializedName("City_ID")
    var city_ID: Int=0,
    @SerializedName("Cover_Photo")
    var cover_Photo: String="",
    @SerializedName("FeaturesNameAndColor")
    var featuresNameAndColor: List<FeaturesNameAndColor> = listOf(),
    @SerializedName("ID")
    var id: Long=0,
    @SerializedName("Name")
    var name: String="",
    @SerializedName("PropertyFee")
    var propertyFee: String="",
    @SerializedName("ShangQuanName")
    var shangQuanName: String="",
    @SerializedName("ViolationType")
    var violationType: Int=0,
    @SerializedName("Project_Type")
    var project_Type: Int = 0,
    @SerializedName("TotalPrice")
    var totalPrice: String="",
    @SerializedName("TotalPriceUnit")
    var totalPriceUnit: String="",
    @SerializedName("Project_TypeName")
    var project_TypeName: String="",
    @SerializedName("AreaRange")
    var areaRange: String="",
    var IsTvHouse: Boolean = false,
)
