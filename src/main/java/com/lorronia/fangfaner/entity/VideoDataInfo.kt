/*
 * Mutable holder for one info record's type, ID and content.
 */
package com.lorronia.fangfaner.entity

data class VideoDataInfo(var infoType: Int = 0, var infoID: String = "", var infoContent: String = "")
