/*
 * Gson-mapped, Serializable record for one floor-plan image entry, holding area, building,
 * orientation, price text and a nested sales-status object; every field has a default, so each
 * constructor argument can be left out.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes the nested sellingStatusName object, so it succeeds only if that
 * type is Serializable too.
 */
data class HXBuildingimage(
    @SerializedName("Area")
    var area: String = "",//面积
    @SerializedName("Building")
    var building: Int = 0,//楼幢号
    @SerializedName("HuxingType")
    var huxingType: String = "",//房型名称
    @SerializedName("ID")
    var id: Int = 0,//通用ID
    @SerializedName("ImgUrl")
    var imgUrl: String = "",//房型图片Url
    @SerializedName("OrientationName")
    var orientationName: String = "",//朝向
    @SerializedName("SellingStatusName")
    var sellingStatusName: FeaturesNameAndColor= FeaturesNameAndColor(),//销售状态
    @SerializedName("TotalPrice")
    var totalPrice: String = "",//总价
    @SerializedName("TotalPriceStr")
    var totalPriceStr: String = ""//总价文本
):Serializable
