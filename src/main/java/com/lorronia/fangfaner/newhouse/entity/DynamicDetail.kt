package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * 动态详情
 */
data class DynamicDetail (
    var Content : String = "", // 动态描述
    var CreateTime : String = "", // 动态添加时间
    var NewHouseId : Int = 0, // 楼盘id
    var DynamicTime : String = "", // 动态时间
    var Picture : List<String> = listOf(), // 动态图片路径
    var id : Int = 0 // 动态id
):Serializable
