package com.lorronia.fangfaner.newhouse.entity

/**
 * Every field has a default, so absent values read as empty or zero.
 */
data class Activity(
        var ActivityImg : String = "",
        var ActivityLink : String = "",
        var ActivityName : String = "",
        var ActivityType : Int = 0,
        var Contents : String = "",
        var EndTime : String = "",
        var Sort : Int = 0,
        var ID : Int = 0
)
