package com.lorronia.fangfaner.request

/**
 * Paging starts at page 1 with 20 items; range IDs default to empty strings.
 */
data class RequestHouseListInfo(
    var AgentID: Int = 0,
    var AreaID: Int = 0,
    var AreaRangeID: String = "",
    var BuildingID: Int = 0,
    var Latitude: Double = 0.0,
    var Longitude: Double = 0.0,
    var MetroID: Int = 0,
    var MetroSiteID: Int = 0,
    var PageIndex: Int = 1,
    var PriceRangeID: String = "",
    var PurposeType: Int = 0,
    var Radius: Int = 0,
    var ShangQuanID: Int = 0,
    var Sort: Int = 0,
    var UnitPriceRangeID: String = "",
    var PageSize: Int = 20,
    var CityID: Int = 0
)
