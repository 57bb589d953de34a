package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

/**
 * 楼盘信息表
 */
data class NewHouseListInfo(
    @SerializedName("Code")
    var code : Int = 0 ,
    @SerializedName("Data")
    var data :Data = Data(),
    @SerializedName("Errors")
    var errors : String = "" ,
    @SerializedName("Msg")
    var msg : String = "",
    @SerializedName("PM")
    var pm : PM = PM(),
    @SerializedName("Success")
    var success : Boolean = false
)

/**
 * json order 文档
 * Success bollean
 * Code int
 * Msg string
 * 返回 data
 *
 */
