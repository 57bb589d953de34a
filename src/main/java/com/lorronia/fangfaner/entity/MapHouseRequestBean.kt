/*
 * Holds the filters for a map-based house search and is converted to JSON by Gson. Fields tagged
 * with SerializedName use the given key, and the untagged ones use their property name as the key.
 * It implements Serializable, so a whole request can go through Java serialization.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Latitude and longitude have no defaults, so every caller must pass them. Every other filter
 * starts at 0 or an empty string, except cityID, which starts at 1.
 */
data class MapHouseRequestBean(
        @SerializedName("HouseType")
        var houseType:Int = 0,//类型
        var LayerId:Int = 0,
        @SerializedName("Latitude")
        var latitude:Double,//纬度
        @SerializedName("Longitude")
        var longitude:Double,//经度
        var AreaID:Int = 0,//商圈id
        var MetroID:Int = 0,//地铁id
        @SerializedName("MetroName")
        var metroName:String = "",//地铁名称
        var MinPrice:Int = 0,//最小价格
        var MaxPrice:Int = 0, //最大价格
        var MinArea:Int = 0, //最小面积
        var MaxArea:Int = 0,//最大面积
        var CountF :String = "",
        var IsSubscription:Int = 0,
        var AimIDs:String = "",
        @SerializedName("CityID")
        var cityID:Int = 1
): Serializable
