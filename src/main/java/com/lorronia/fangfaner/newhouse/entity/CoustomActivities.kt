package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * All fields default to empty strings, so Kotlin generates a no-argument constructor.
 */
data class CoustomActivities (
    var ActivityImg : String = "", // 活动图
    var ActivityLink : String = "" // 活动url
):Serializable
