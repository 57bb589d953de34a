package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 项目动态
 */
data class NewHouseDynamic(
        @SerializedName("List")
        var list: List<DynamicDetail> = emptyList(),
        @SerializedName("TotalCount")
        var totalCount: Int = 0
) : Serializable
