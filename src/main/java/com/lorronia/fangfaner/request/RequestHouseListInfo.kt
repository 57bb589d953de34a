package com.lorronia.fangfaner.request

import com.google.gson.annotations.SerializedName

/**
 * Paging starts at page 1 with 20 items; range IDs default to empty strings. Each value goes out
 * under the name in its @SerializedName.
 */
data class RequestHouseListInfo(
    @SerializedName("AgentID") var agentId: Int = 0,
    @SerializedName("AreaID") var areaId: Int = 0,
    @SerializedName("AreaRangeID") var areaRangeId: String = "",
    @SerializedName("BuildingID") var buildingId: Int = 0,
    @SerializedName("Latitude") var latitude: Double = 0.0,
    @SerializedName("Longitude") var longitude: Double = 0.0,
    @SerializedName("MetroID") var metroId: Int = 0,
    @SerializedName("MetroSiteID") var metroSiteId: Int = 0,
    @SerializedName("PageIndex") var pageIndex: Int = 1,
    @SerializedName("PriceRangeID") var priceRangeId: String = "",
    @SerializedName("PurposeType") var purposeType: Int = 0,
    @SerializedName("Radius") var radius: Int = 0,
    @SerializedName("ShangQuanID") var shangQuanId: Int = 0,
    @SerializedName("Sort") var sort: Int = 0,
    @SerializedName("UnitPriceRangeID") var unitPriceRangeId: String = "",
    @SerializedName("PageSize") var pageSize: Int = 20,
    @SerializedName("CityID") var cityId: Int = 0
)
