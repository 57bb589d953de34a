package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Serializing this requires FeaturesNameAndColor to be Serializable too; every field defaults, so
 * a no-arg constructor exists.
 */
data class HXBuildingimage(
    var Area: String = "",//面积
    var Building: Int = 0,//楼幢号
    var HuxingType: String = "",//房型名称
    var ID: Int = 0,//通用ID
    var ImgUrl: String = "",//房型图片Url
    var OrientationName: String = "",//朝向
    var SellingStatusName: FeaturesNameAndColor= FeaturesNameAndColor(),//销售状态
    var TotalPrice: String = "",//总价
    var TotalPriceStr: String = ""//总价文本
):Serializable
