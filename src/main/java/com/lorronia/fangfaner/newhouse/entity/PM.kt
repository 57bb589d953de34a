package com.lorronia.fangfaner.newhouse.entity

/**
 * All fields default to 0, so the class also gets a no-argument constructor.
 */
data class PM(
    var PageCount: Int = 0,
    var PageIndex: Int = 0,
    var PageSize: Int = 0,
    var TotalCount: Int = 0
)
