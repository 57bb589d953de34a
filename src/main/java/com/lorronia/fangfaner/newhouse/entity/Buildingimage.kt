package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Java serialization succeeds only if each ImgUrl element is Serializable.
 */
data class Buildingimage(
    var ID: Int = 0,
    var ImgUrl: List<ImgUrl> = listOf(),
    var PictureTypeName: String="",
    var PictureTypeNum: Int=0,
    var CollectImageType: Int=0,
) : Serializable
