/*
 * Maps one building listing from JSON, including a nested list of FeaturesNameAndColor entries,
 * onto a mutable data class that Java serialization can also write.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches keys by exact case, so the id comes from "ID" here. Java serialization of this
 * object also writes the feature list, so it fails unless those elements are serializable.
 */
data class GoodBuilding(
    @SerializedName("AreaName")
    var areaName: String = "",
    @SerializedName("BuildingAvgPrice")
    var buildingAvgPrice: String = "",
    @SerializedName("CoverPhoto")
    var coverPhoto: String = "",
    @SerializedName("FeaturesNameAndColor")
    var featuresNameAndColor: List<FeaturesNameAndColor> = listOf(),
    @SerializedName("ID")
    var id: Long = 0L,
    @SerializedName("BuildingName")
    var buildingName: String = "",
    @SerializedName("ShangQuanName")
    var shangQuanName: String = "",
    @SerializedName("AreaRange")
    var areaRange: String = "",
    @SerializedName("ProjectTypeName")
    var projectTypeName: String = ""
):Serializable
