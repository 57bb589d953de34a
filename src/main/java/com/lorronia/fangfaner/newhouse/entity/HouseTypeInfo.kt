package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

//户型信息
data class HouseTypeInfo (
    @SerializedName("Area")
    var area: String= "",//面积
    @SerializedName("AvgPrice")
    var avgPrice: String= "",//均价
    @SerializedName("HuXingTypeName")
    var huXingTypeName: String= "",//户型名称
    @SerializedName("HuxingType")
    var huxingType:String="",//房型
    @SerializedName("OrientationName")
    var orientationName: String= "",//朝向名称
    @SerializedName("SellingStatusName")
    var sellingStatusName: FeaturesNameAndColor= FeaturesNameAndColor(),//销售状态
    @SerializedName("Is_del")
    var is_del: Int= 0//已删除
)
