package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

/**
 * 自定义模块数据
 */
data class Data (
    @SerializedName("Activity")
    var activity : List<Activity> = listOf(),
    @SerializedName("NewHouse")
    var newHouse : List<NewHouse> = listOf()
)
