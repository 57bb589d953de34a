package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 动态详情
 */
data class DynamicDetail (
    @SerializedName("Content")
    var content : String = "", // 动态描述
    @SerializedName("CreateTime")
    var createTime : String = "", // 动态添加时间
    @SerializedName("NewHouseId")
    var newHouseId : Int = 0, // 楼盘id
    @SerializedName("DynamicTime")
    var dynamicTime : String = "", // 动态时间
    @SerializedName("Picture")
    var picture : List<String> = listOf(), // 动态图片路径
    var id : Int = 0 // 动态id
):Serializable
