/*
 * Record of one building, with average price, distance, house count, coordinates and business-area
 * name; each price and distance value has its own unit string.
 */
package com.lorronia.fangfaner.entity

data class Data(
    //均价
    var AvgPrice: Int = 0,
    //均价单位
    var AvgPriceUnit: String = "",
    var BuildingCode: Int = 0,
    var BuildingName: String = "",
    //距离
    var Distance: Int = 0,
    //距离单位
    var DistanceUnit: String = "",
    //房源数量
    var HouseNum: Int = 0,
    var HouseType: Int = 0,
    var Latitude: Double = 0.0,//纬度
    var Longitude: Double = 0.0,  //经度
    var ShangQuanName: String = ""

)
