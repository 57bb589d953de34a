/*
 * Holds one picture category of a building, with its type name, type number and image list, as
 * parsed by Gson. It is Serializable so instances can go through Java serialization.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Buildingimage(
    @SerializedName("ID")
    var id: Int = 0,
    @SerializedName("ImgUrl")
    var imgUrl: List<ImgUrl> = listOf(),
    @SerializedName("PictureTypeName")
    var pictureTypeName: String="",
    @SerializedName("PictureTypeNum")
    var pictureTypeNum: Int=0,
    @SerializedName("CollectImageType")
    var collectImageType: Int=0,
) : Serializable
