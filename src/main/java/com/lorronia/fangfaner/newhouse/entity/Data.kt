package com.lorronia.fangfaner.newhouse.entity

/**
 * 自定义模块数据
 */
data class Data (
    var Activity : List<Activity> = listOf(),
    var NewHouse : List<NewHouse> = listOf()
)
