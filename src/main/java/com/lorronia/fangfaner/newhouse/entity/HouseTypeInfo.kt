package com.lorronia.fangfaner.newhouse.entity

//户型信息
data class HouseTypeInfo (
    var Area: String= "",//面积
    var AvgPrice: String= "",//均价
    var HuXingTypeName: String= "",//户型名称
    var HuxingType:String="",//房型
    var OrientationName: String= "",//朝向名称
    var SellingStatusName: FeaturesNameAndColor= FeaturesNameAndColor(),//销售状态
    var Is_del: Int= 0//已删除
)
