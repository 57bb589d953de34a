/*
 * Holds one new-housing project as read from JSON by Gson, with each @SerializedName tying a
 * property to its JSON key. The single data class carries the project's area, price, city, photo,
 * state, type and feature values and shares no state with other code.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewHouse(
    @SerializedName("AreaName")
    var areaName: String = "",
    @SerializedName("Area_ID")
    var area_ID: Int = 0,
    @SerializedName("BuildingAvgPrice")
    var buildingAvgPrice: String = "",
    @SerializedName("Business_District_ID")
    var business_District_ID: Int = 0,
    @SerializedName("City_ID")
    var city_ID: Int = 0,
    @SerializedName("Cover_Photo")
    var cover_Photo: String = "",
    @SerializedName("Features_enum")
    var features_enum: String = "",
    @SerializedName("ID")
    var id: Long = 0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Project_Number")
    var project_Number: String = "",
    @SerializedName("Project_State")
    var project_State: Int = 0,
    @SerializedName("Project_StateName")
    var project_StateName: String = "",
    @SerializedName("Project_Type")
    var project_Type: String = "",
    @SerializedName("ProjectTypeName")
    var projectTypeName: String = "",
    @SerializedName("ShangQuanName")
    var shangQuanName: String = "",
    @SerializedName("ImgMark")
    var imgMark: String = "",
    @SerializedName("FeaturesNameAndColor")
    var featuresNameAndColor: List<FeaturesNameAndColor> = emptyList(),
    @SerializedName("OtherCityName")
    var otherCityName: String = "",
    @SerializedName("AreaRange")
    var areaRange: String = "",
    var IsTvHouse: Boolean = false

): Serializable
