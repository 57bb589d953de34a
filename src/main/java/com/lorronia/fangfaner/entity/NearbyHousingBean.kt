package com.lorronia.fangfaner.entity

data class NearbyHousingBean(
    var Code: Int = 0,
    var Data: List<Data> = listOf(),
    var Errors: String = "",
    var Success: Boolean = false
)
