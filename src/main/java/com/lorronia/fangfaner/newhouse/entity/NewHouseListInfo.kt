package com.lorronia.fangfaner.newhouse.entity

/**
 * 楼盘信息表
 */
data class NewHouseListInfo(
    var Code : Int = 0 ,
    var Data :Data = Data(),
    var Errors : String = "" ,
    var Msg : String = "",
    var PM : PM = PM(),
    var Success : Boolean = false
)

/**
 * json order 文档
 * Success bollean
 * Code int
 * Msg string
 * 返回 data
 *
 */
