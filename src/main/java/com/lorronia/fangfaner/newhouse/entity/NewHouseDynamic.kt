package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * 项目动态
 */
data class NewHouseDynamic(
        var List: List<DynamicDetail> = emptyList(),
        var TotalCount: Int = 0
) : Serializable
